/*
 * Checks the string-resource helpers behind the secure configuration readers, running them against
 * a context whose resources come from an in-test map. StoredStrings files each value under a
 * resource name made of a prefix and the SHA-256 hex of its key. This lets ResourceUtils,
 * ReaderStrategy and SecurityResourcesReader be driven without real resource files. The tests
 * cover plain lookups and misses, the hashed lookup, which reader the strategy picks, and how the
 * reader caches values and defaults.
 */
package secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecureResourcesTest {
    private static final String PKG = "com.example.config";

    /** Context whose string resources in PKG are the entries of a map. */
    private static final class StoredStrings extends ContextWrapper {
        /**
         * byName maps a resource name to its value, while names keeps insertion order so that a
         * name's position can serve as its id.
         */
        final Map<String, String> byName = new HashMap<>();
        final List<String> names = new ArrayList<>();
        private final Resources resources;

        StoredStrings(Context base) {
            super(base);
            Resources real = base.getResources();
            resources = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
                @Override
                public int getIdentifier(String name, String type, String pkg) {
                    // Ids are the 1-based position in names and 0 means not found, so a real id
                    // never equals the miss value; the first stored name gets id 1.
                    return PKG.equals(pkg) && "string".equals(type) && byName.containsKey(name)
                            ? names.indexOf(name) + 1 : 0;
                }

                @Override
                public String getString(int id) {
                    // Reverses getIdentifier: id 1 reads the value of names[0].
                    return byName.get(names.get(id - 1));
                }
            };
        }

        void store(String key, String value) throws Exception {
            // The UTF-8 key is hashed, and its 32 digest bytes become 64 lowercase hex digits
            // after the prefix.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder("agc_plugin_");
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            // Storing the same key twice appends its name again, but indexOf returns the first
            // position and the map holds the latest value, so lookups see the newest value.
            names.add(name.toString());
            byName.put(name.toString(), value);
        }

        @Override
        public Resources getResources() {
            return resources;
        }
    }

    /**
     * JUnit builds a new test instance for each test, so each test starts with an empty store.
     */
    private final StoredStrings context = new StoredStrings(RuntimeEnvironment.getApplication());

    @Test
    public void stringResourceLookupByNameAndMisses() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(android.R.string.ok), ResourceUtils.getStringResource(app, "android", "ok"));
        // An empty or unknown name comes back as null rather than throwing.
        assertNull(ResourceUtils.getStringResource(app, "android", ""));
        assertNull(ResourceUtils.getStringResource(app, "android", "no_such_string_here"));
        assertEquals(32, ResourceUtils.sha256(new byte[0]).length);
    }

    @Test
    public void hashedLookupFindsValueUnderPrefixPlusSha256Hex() throws Exception {
        context.store("api_key", "stored-value");
        assertEquals("stored-value", ResourceUtils.getHashedStringResource(context, PKG, "agc_plugin_", "api_key"));
        assertNull(ResourceUtils.getHashedStringResource(context, PKG, "agc_plugin_", "other"));
    }

    @Test
    public void strategyPicksKeystoreReaderOnlyWhenCryptoResourceExists() throws Exception {
        // With no "crypto" entry stored the legacy reader is chosen, and storing one switches the
        // choice to the keystore reader.
        assertTrue(new ReaderStrategy(context, PKG).reader instanceof LegacyReader);
        context.store("crypto", "c2VjcmV0");
        assertTrue(new ReaderStrategy(context, PKG).reader instanceof KeystoreReader);
    }

    @Test
    public void readerHandsBackStoredValueOrDefaultAndCachesIt() throws Exception {
        context.store("api_key", "stored-value");
        SecurityResourcesReader reader = new SecurityResourcesReader(context, PKG);
        assertEquals("stored-value", reader.getString("api_key", "fallback"));
        // Every stored value is changed, yet the first answer stays, which shows the reader cached
        // it.
        context.byName.replaceAll((name, value) -> "changed");
        assertEquals("stored-value", reader.getString("api_key", "fallback"));

        // A miss with a null default is not cached: once the key is stored, the next call finds
        // it.
        assertNull(reader.getString("missing", null));
        context.store("missing", "arrived");
        assertEquals("arrived", reader.getString("missing", null));

        // A non-null default is cached on a miss, so a later call with another default still gets
        // "first".
        assertEquals("first", reader.getString("absent", "first"));
        assertEquals("first", reader.getString("absent", "second"));
    }
}
