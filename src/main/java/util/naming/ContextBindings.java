package util.naming;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;

/**
 * Static registries shared by the whole JVM. Hashtable makes each single get or put synchronized.
 */
public abstract class ContextBindings {
	// ---------------------------------------------------------- Constants
	/**
	 * The string manager for this package.
	 */
	public static final LocalStringManager logger = LocalStringManager
			.forClass(ContextBindings.class);

	// ---------------------------------------------------------- Static Variables
	public static final Hashtable objectFactoryCache = new Hashtable();
	public static final Hashtable stateFactoryCache = new Hashtable();
	public static final Hashtable urlContextFactoryCache = new Hashtable();
	/**
	 * Naming context bound to each class loader.
	 */
	public static final Hashtable contextsByClassLoader = new Hashtable();
	public static final Hashtable providerCache = new Hashtable();

	// ---------------------------------------------------------- Public Methods
	/**
	 * Look up the context bound to the class loader associated with the
	 * currently executing thread.
	 * 
	 * @exception NamingException
	 *                if no naming context can be found
	 */
	public static Context getContextForCurrentLoader() throws NamingException {
		// A null context class loader makes the first Hashtable.get throw NullPointerException.
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

		// Traverse up the class loader parent chain
		do {
			Context ncontext = (Context) contextsByClassLoader.get(classLoader);
			if (ncontext != null) {
				return ncontext;
			}
			classLoader = classLoader.getParent();
		} while (classLoader != null);

		// The message can be null when the package's LocalStrings bundle could not be loaded.
		throw new NamingException(logger.getString("contextBindings.noContextBoundToCL"));
	}
}
