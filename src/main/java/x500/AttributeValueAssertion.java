/*
 * Holds one attribute type, an object identifier, and its encoded value; both are fixed in the
 * constructor and read through the public fields or the getters.
 */
package x500;

import asn1.EncodableValue;
import asn1.ObjectIdentifier;

/**
 * One "type=value" pair of a distinguished name, e.g. CN=Alice.
 */
public class AttributeValueAssertion {
    public final ObjectIdentifier type;
    public final EncodableValue value;

    public AttributeValueAssertion(ObjectIdentifier type, EncodableValue value) {
        this.type = type;
        this.value = value;
    }

    public ObjectIdentifier getType() {
        return type;
    }

    public EncodableValue getValue() {
        return value;
    }
}
