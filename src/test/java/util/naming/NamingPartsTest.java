/*
 * Checks that ContextBindings finds a naming Context by the current thread's class loader, and
 * covers LocalStringManager's per-package message bundles. The binding test registers a context
 * under a loader's parent, puts a child loader on the thread, and undoes both afterwards, because
 * contextsByClassLoader is shared static state.
 */
package util.naming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;

import javax.naming.Context;
import javax.naming.NamingException;

import org.junit.Test;

public class NamingPartsTest {

    private static Context someContext() {
        // Every method of this proxy returns null, and only its identity is checked.
        return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(),
                new Class<?>[] {Context.class}, (p, m, a) -> null);
    }

    @Test
    public void contextIsFoundThroughTheParentOfTheThreadsLoader() throws Exception {
        Thread thread = Thread.currentThread();
        ClassLoader saved = thread.getContextClassLoader();
        // Having no URLs, the loader adds no classes and serves only to build the parent chain.
        ClassLoader parent = new URLClassLoader(new URL[0], saved);
        Context context = someContext();
        // The context is bound to the parent only, so finding it proves the lookup climbs from the
        // thread's loader to its parents.
        ContextBindings.contextsByClassLoader.put(parent, context);
        try {
            thread.setContextClassLoader(new URLClassLoader(new URL[0], parent));
            assertSame(context, ContextBindings.getContextForCurrentLoader());
        } finally {
            thread.setContextClassLoader(saved);
            ContextBindings.contextsByClassLoader.remove(parent);
        }
    }

    @Test
    public void noBoundContextFailsWithBundleMessage() {
        try {
            // With nothing bound for the thread's loader or any of its parents, the lookup fails
            // with the bundle's message.
            ContextBindings.getContextForCurrentLoader();
            fail();
        } catch (NamingException e) {
            assertEquals("No naming context is bound to this class loader or its parents", e.getMessage());
        }
    }

    @Test
    public void stringManagerIsOnePerPackageAndReadsItsBundle() {
        LocalStringManager manager = LocalStringManager.forClass(ContextBindings.class);
        // forClass resolves the class's package, and both calls yield the same instance.
        assertSame(manager, LocalStringManager.forPackage("util.naming"));
        assertEquals("No naming context is bound to this class loader or its parents",
                manager.getString("contextBindings.noContextBoundToCL"));
    }

    @Test
    public void stringManagerMissesGiveNullAndNullKeyIsRefused() {
        // An unknown key, or a package with no bundle, gives null instead of throwing.
        assertNull(LocalStringManager.forPackage("util.naming").getString("no.such.key"));
        assertNull(LocalStringManager.forPackage("no.such.pkg").getString("any"));
        try {
            // A null key is refused rather than treated as a miss.
            LocalStringManager.forPackage("util.naming").getString(null);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("key may not have a null value", e.getMessage());
        }
    }
}
