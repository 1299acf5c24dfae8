package x500;

/**
 * One component of a distinguished name: one or more type=value pairs joined by '+'.
 */
public class RelativeDistinguishedName {
    public final AttributeValueAssertion[] values;

    public RelativeDistinguishedName(AttributeValueAssertion... values) {
        this.values = values.clone();
    }

    /**
     * The first pair, or null for an empty component.
     */
    public AttributeValueAssertion getFirst() {
        return values.length == 0 ? null : values[0];
    }

    /**
     * A copy of the pairs, in order.
     */
    public AttributeValueAssertion[] getAttributeValues() {
        return values.clone();
    }

    public boolean isMultiValued() {
        return values.length > 1;
    }

    public int size() {
        return values.length;
    }
}
