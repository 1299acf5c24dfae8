package x500;

/**
 * An X.500 name: its components in order.
 */
public class DistinguishedName {
    public final RelativeDistinguishedName[] rdns;

    public DistinguishedName(RelativeDistinguishedName... rdns) {
        this.rdns = rdns.clone();
    }

    /**
     * A copy of the components, so a caller may clear entries while matching.
     */
    public RelativeDistinguishedName[] getRdns() {
        return rdns.clone();
    }

    public int size() {
        return rdns.length;
    }
}
