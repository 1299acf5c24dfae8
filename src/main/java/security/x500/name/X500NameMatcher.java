/*
 * Provides the name-comparison half of a NameStyle. Two distinguished names count as equal when
 * they have the same number of RDNs and every RDN of the first can be paired with a distinct equal
 * RDN of the second. consumeMatchingRdn finds each pair and marks the used candidate null. The
 * hash is built with XOR over attribute types and canonical values, so it does not depend on RDN
 * order, in step with this order-tolerant equality. Value comparison and canonical forms come from
 * X500NameUtil.
 */
package security.x500.name;

import java.util.Enumeration;
import java.util.Hashtable;

import asn1.EncodableValue;
import x500.AttributeValueAssertion;
import x500.DistinguishedName;
import x500.NameStyle;
import x500.RelativeDistinguishedName;

public abstract class X500NameMatcher
    implements NameStyle
{
	/**
	 * Shallow copy: keys and values are the same objects as in the input, and an empty table gives
	 * an empty one.
	 */
	public static Hashtable copyHashtable(Hashtable tableIn) {
		Hashtable tableOut = new Hashtable();
		Enumeration e = tableIn.keys();

		while ( e.hasMoreElements() ){
			Object key = e.nextElement();
			Object obj = tableIn.get(key);
			tableOut.put(key, obj);
		}
		return tableOut;
	}

    @Override
    public int calculateHashCode(DistinguishedName name)
    {
        RelativeDistinguishedName[] rdns = name.getRdns();

        int hashCodeValue = 0;
        for (int j=0; j!=rdns.length; j++)
        {
			if (rdns[j].isMultiValued()) {
				AttributeValueAssertion[] values = rdns[j].getAttributeValues();
				for (int k=0; k!=values.length; k++)
				{
					// XOR makes the result independent of order. Hashing the canonical value means
					// values that differ only in case, escaped edge spaces or runs of spaces hash
					// alike.
					hashCodeValue ^= values[k].getType().hashCode();
					hashCodeValue ^= canonicalValueHash(values[k].getValue());
				}
			} else {
				hashCodeValue ^= rdns[j].getFirst().getType().hashCode();
				hashCodeValue ^= canonicalValueHash(rdns[j].getFirst().getValue());
			}
        }

        return hashCodeValue;
    }

    public final int canonicalValueHash(EncodableValue value)
    {
        return X500NameUtil.canonicalValue(value).hashCode();
    }

    /**
     * Compare 2 names the equals() way.
     * 比较2个名字
     */
    @Override
    public boolean areEqual(DistinguishedName _name1, DistinguishedName _name2)
    {
        if (_name1.size() != _name2.size())
        {
            return false;
        }

        RelativeDistinguishedName[] name1Rdns = _name1.getRdns();
        RelativeDistinguishedName[] name2Rdns = _name2.getRdns();

        // If the first RDN types differ, search the candidates from the end.
        AttributeValueAssertion name1Rdn0 = name1Rdns[0].getFirst();
        AttributeValueAssertion name2Rdn0 = name2Rdns[0].getFirst();

        // Reverse scanning is chosen only when both first RDNs exist and their types differ, which
        // suits two names that list the same RDNs in opposite orders.
        boolean reverse = name1Rdn0 != null && name2Rdn0 != null
            && !name1Rdn0.getType().matches(name2Rdn0.getType());

        // Matched entries are marked off in name2Rdns.
        for (int i = 0; i != name1Rdns.length; i++)
        {
            // Because matched candidates are nulled, a repeated RDN in the first name needs its
            // own copy in the second.
            if (!consumeMatchingRdn(reverse, name1Rdns[i], name2Rdns))
            {
                return false;
            }
        }
        return true;
    }

    public final boolean consumeMatchingRdn(boolean reverse, RelativeDistinguishedName rdn,
                                       RelativeDistinguishedName[] candidates)
    {
        if (reverse)
        {
            // 倒序遍历
            for (int i = candidates.length - 1; i >= 0; i--)
            {
                if (candidates[i] != null
                    && rdnEquals(rdn, candidates[i]))
                {
                    candidates[i] = null;
                    return true;
                }
            }
        }
        else
        {
            // 顺序遍历
            for (int i = 0; i != candidates.length; i++)
            {
                if (candidates[i] != null
                    && rdnEquals(rdn, candidates[i]))
                {
                    candidates[i] = null;
                    return true;
                }
            }
        }
        return false;
    }

	/**
	 * 判断2个区分组成是否相同
	 */
	public boolean rdnEquals(RelativeDistinguishedName _rdn1, RelativeDistinguishedName _rdn2) {
		return X500NameUtil.rdnEquals(_rdn1, _rdn2);
	}

}
