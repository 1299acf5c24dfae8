package asn1;

/**
 * A value with an ASN.1 form, as held in a distinguished name's attribute.
 */
public abstract class EncodableValue {
    /**
     * The value as an ASN.1 primitive, ready to be encoded.
     */
    public abstract PrimitiveValue toPrimitive();
}
