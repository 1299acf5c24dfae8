package asn1;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1String;

/**
 * An ASN.1 string type (UTF8String, PrintableString, IA5String, ...).
 */
public class StringValue extends PrimitiveValue {

    /**
     * @param primitive a BouncyCastle string object (one implementing ASN1String)
     */
    public StringValue(ASN1Primitive primitive) {
        super(primitive);
    }

    public String getString() {
        return ((ASN1String) primitive).getString();
    }
}
