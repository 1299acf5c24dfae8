package x500;

/**
 * How distinguished names are compared and hashed.
 */
public interface NameStyle {
    /**
     * A hash code that is equal for names that areEqual accepts.
     */
    int calculateHashCode(DistinguishedName name);

    boolean areEqual(DistinguishedName name1, DistinguishedName name2);
}
