package asn1;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * An ASN.1 UniversalString; its getString is the '#'-hex form of its encoding, not text.
 */
public class UniversalStringValue extends StringValue {

    public UniversalStringValue(ASN1Primitive primitive) {
        super(primitive);
    }
}
