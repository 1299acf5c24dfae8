package asn1;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.ASN1UniversalString;

/**
 * An ASN.1 primitive, parsed and encoded by BouncyCastle.
 */
public class PrimitiveValue extends EncodableValue {
    public final ASN1Primitive primitive;

    public PrimitiveValue(ASN1Primitive primitive) {
        this.primitive = primitive;
    }

    /**
     * Parses one DER/BER encoded object. String types come back as StringValue (UniversalString as
     * UniversalStringValue).
     *
     * @throws IOException if the bytes are not one complete ASN.1 object
     */
    public static PrimitiveValue fromBytes(byte[] data) throws IOException {
        ASN1Primitive parsed = ASN1Primitive.fromByteArray(data);
        if (parsed instanceof ASN1UniversalString) {
            return new UniversalStringValue(parsed);
        }
        if (parsed instanceof ASN1String) {
            return new StringValue(parsed);
        }
        return new PrimitiveValue(parsed);
    }

    /**
     * @param encoding "DER" or "BER"
     */
    public byte[] getEncoded(String encoding) throws IOException {
        return primitive.getEncoded(encoding);
    }

    @Override
    public PrimitiveValue toPrimitive() {
        return this;
    }
}
