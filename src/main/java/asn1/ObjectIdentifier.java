package asn1;

/**
 * An attribute type's object identifier in dotted form, e.g. "2.5.4.3" for the common name.
 */
public final class ObjectIdentifier {
    public final String id;

    public ObjectIdentifier(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * True when other names the same identifier.
     */
    public boolean matches(ObjectIdentifier other) {
        return other != null && id.equals(other.id);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectIdentifier && matches((ObjectIdentifier) o);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
