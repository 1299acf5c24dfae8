package app.util2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The request signature: sorted key=value pairs, the secret key last, MD5 in upper-case hex. */
public class SignUtils2Test {

    @Test
    public void signsSortedPairsWithTheSecretKeyLast() {
        String json = "{\"timestamp\":\"100\",\"nonce\":\"n2\",\"appId\":\"A1\",\"empty\":null}";

        assertEquals("A3E04B7F57119FD342F4278E9F9840B5", SignUtils2.sign("k3", json));
    }

    @Test
    public void numbersAreSignedAsGsonReadsThem() {
        // Gson reads a JSON number into the map as a Double, so 1 is signed as "1.0".
        assertEquals("FF33E04AE2A64622E09B6483515D49EE", SignUtils2.sign("k", "{\"a\":1}"));
    }

    @Test
    public void md5IsUpperCaseHexWithLeadingZeros() {
        // MD5("a") = 0cc175b9c0f1b6a831c399e269772661: the leading zero byte must stay.
        assertEquals("0CC175B9C0F1B6A831C399E269772661", SignUtils2.md5("a"));
    }
}
