/*
 * Exercises the X.500 name helpers: escaping attribute values into string form, reducing them to a
 * canonical form for comparison, and testing equality of single assertions and of relative names.
 * It also covers writing a relative name and matching whole distinguished names. Values are built
 * from Bouncy Castle string and integer types wrapped in the asn1 value classes, and the ava and
 * rdn helpers keep each case short. The last test checks that a malformed hex value and a value
 * without an encoding are refused with the expected exception types.
 */
package security.x500.name;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.Hashtable;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERPrintableString;
import org.bouncycastle.asn1.DERUTF8String;
import org.junit.Test;

import asn1.EncodableValue;
import asn1.ObjectIdentifier;
import asn1.PrimitiveValue;
import asn1.StringValue;
import x500.AttributeValueAssertion;
import x500.DistinguishedName;
import x500.RelativeDistinguishedName;

public class X500NamePartsTest {
    /**
     * The standard X.500 attribute types commonName, organizationName and countryName.
     */
    private static final ObjectIdentifier CN = new ObjectIdentifier("2.5.4.3");
    private static final ObjectIdentifier O = new ObjectIdentifier("2.5.4.10");
    private static final ObjectIdentifier C = new ObjectIdentifier("2.5.4.6");

    private static AttributeValueAssertion ava(ObjectIdentifier type, String text) {
        return new AttributeValueAssertion(type, new StringValue(new DERUTF8String(text)));
    }

    private static RelativeDistinguishedName rdn(AttributeValueAssertion... values) {
        return new RelativeDistinguishedName(values);
    }

    /**
     * An empty anonymous subclass gives an instance on which to call the matcher's instance
     * methods.
     */
    private final X500NameMatcher matcher = new X500NameMatcher() { };

    @Test
    public void valueToStringEscapesSpecialCharsLeadingSharpAndEdgeSpaces() {
        // Commas, plus signs and equals signs are backslash-escaped wherever they occur.
        assertEquals("a\\,b\\+c\\=d", X500NameUtil.valueToString(new StringValue(new DERUTF8String("a,b+c=d"))));
        // A leading '#' is escaped, and so is a space at either end.
        assertEquals("\\#x", X500NameUtil.valueToString(new StringValue(new DERUTF8String("#x"))));
        assertEquals("\\ x\\ ", X500NameUtil.valueToString(new StringValue(new DERUTF8String(" x "))));
        // A value that is not a string is written as '#' followed by the hex of its encoded form.
        assertEquals("#020105", X500NameUtil.valueToString(new PrimitiveValue(new ASN1Integer(5))));
    }

    @Test
    public void canonicalFormLowersCollapsesStripsAndDecodesHex() {
        // The canonical form lower-cases the text and collapses each run of inner spaces to one.
        assertEquals("alice smith", X500NameUtil.canonicalValue(new StringValue(new DERUTF8String("Alice   Smith"))));
        // Escaped spaces at the edges are unescaped and then trimmed away.
        assertEquals("bob", X500NameUtil.canonicalizeString("\\ Bob\\ "));
        // A '#' hex form is decoded to its string before it is canonicalised.
        assertEquals("abc", X500NameUtil.canonicalizeString("#0c03414243"));
    }

    @Test
    public void avaAndRdnEqualityUseTypeAndCanonicalValue() {
        AttributeValueAssertion printable = new AttributeValueAssertion(CN, new StringValue(new DERPrintableString("Alice")));
        // PrintableString and UTF8String values compare equal here, since only the type OID and
        // the canonical value count.
        assertTrue(X500NameUtil.avaEquals(printable, ava(CN, "alice")));
        assertFalse(X500NameUtil.avaEquals(ava(O, "alice"), ava(CN, "alice")));
        // Two nulls are equal, but null against a value is not.
        assertTrue(X500NameUtil.avaEquals(null, null));
        assertFalse(X500NameUtil.avaEquals(printable, null));
        // RDNs match when their assertions match case-insensitively, and a missing assertion makes
        // them differ.
        assertTrue(X500NameUtil.rdnEquals(rdn(ava(CN, "A"), ava(O, "B")), rdn(ava(CN, "a"), ava(O, "b"))));
        assertFalse(X500NameUtil.rdnEquals(rdn(ava(CN, "A"), ava(O, "B")), rdn(ava(CN, "a"))));
    }

    @Test
    public void appendRdnWritesSymbolsOrOidsJoinedByPlus() {
        Hashtable<ObjectIdentifier, String> symbols = new Hashtable<>();
        symbols.put(CN, "CN");
        StringBuffer buf = new StringBuffer();
        // CN is in the table and is written by its symbol, while O is not, so its dotted OID is
        // used. The assertions are joined with '+', and the comma in the value is escaped.
        X500NameUtil.appendRdn(buf, rdn(ava(CN, "Alice"), ava(O, "Acme, Inc")), symbols);
        assertEquals("CN=Alice+2.5.4.10=Acme\\, Inc", buf.toString());
    }

    @Test
    public void matcherEqualsNamesInEitherOrderWithSameHash() {
        DistinguishedName forward = new DistinguishedName(rdn(ava(C, "CN")), rdn(ava(O, "Acme")), rdn(ava(CN, "Alice")));
        DistinguishedName reversed = new DistinguishedName(rdn(ava(CN, "alice")), rdn(ava(O, "ACME")), rdn(ava(C, "cn")));
        // The two names hold the same RDNs in opposite order and different letter case, yet the
        // matcher treats them as equal and gives them equal hash codes.
        assertTrue(matcher.areEqual(forward, reversed));
        assertEquals(matcher.calculateHashCode(forward), matcher.calculateHashCode(reversed));
        // The comparison leaves the argument's RDN array with its three entries.
        assertEquals(3, reversed.getRdns().length);

        // A name with fewer RDNs, or with one differing value, is unequal.
        assertFalse(matcher.areEqual(forward, new DistinguishedName(rdn(ava(C, "CN")), rdn(ava(O, "Acme")))));
        assertFalse(matcher.areEqual(forward,
                new DistinguishedName(rdn(ava(C, "CN")), rdn(ava(O, "Acme")), rdn(ava(CN, "Bob")))));

        Hashtable<String, String> table = new Hashtable<>();
        table.put("k", "v");
        // The copy is a new table with equal entries whose values are the same objects, not
        // copies.
        Hashtable<?, ?> copy = X500NameMatcher.copyHashtable(table);
        assertEquals(table, copy);
        assertNotSame(table, copy);
        assertSame(table.get("k"), copy.get("k"));
    }

    @Test
    public void badEncodingsAreRefused() {
        try {
            // A malformed hex value fails with IllegalStateException rather than yielding a
            // partial string.
            X500NameUtil.decodeSharpValue("#0c05ab");
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().startsWith("unknown encoding in name"));
        }
        // getEncoded throws, so this value has no hex form to fall back on, and valueToString
        // reports that as IllegalArgumentException.
        EncodableValue unencodable = new PrimitiveValue(null) {
            @Override
            public byte[] getEncoded(String encoding) throws IOException {
                throw new IOException("no encoding");
            }
        };
        try {
            X500NameUtil.valueToString(unencodable);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Other value has no encoded form", e.getMessage());
        }
    }
}
