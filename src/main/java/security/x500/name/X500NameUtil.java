/*
 * Turns X.500 attribute values into escaped text and canonical strings for comparing names.
 * valueToString gives text or '#' plus DER hex, and canonicalValue passes that through
 * canonicalizeString. canonicalizeString decodes '#' values back to strings where it can,
 * lowercases, strips escaped edge spaces and collapses space runs. avaEquals and rdnEquals compare
 * on those canonical strings, and appendRdn and appendAva build the "type=value" text with '+'
 * between the values of one RDN.
 */
package security.x500.name;

import java.io.IOException;
import java.util.Hashtable;

import org.bouncycastle.util.Strings;

import asn1.EncodableValue;
import asn1.PrimitiveValue;
import asn1.StringValue;
import asn1.UniversalStringValue;
import encoders.HexCodec;
import x500.AttributeValueAssertion;
import x500.RelativeDistinguishedName;

/**
 * X500所使用的工具类
 */
public abstract class X500NameUtil {

	/**
	 * Append the RDN's attribute values, separated by '+'.
	 * 
	 * 追加区分属性
	 */
	public static void appendRdn(StringBuffer buf, RelativeDistinguishedName _rdn,
			Hashtable oidSymbols) {
		if (_rdn.isMultiValued()) {
			AttributeValueAssertion[] atv = _rdn.getAttributeValues();
			boolean firstAtv = true;

			for (int j = 0; j != atv.length; j++) {
				if (firstAtv) {
					firstAtv = false;
				}
				else {
					buf.append('+');
				}

				appendAva(buf, atv[j], oidSymbols);
			}
		}
		else {
			if ( _rdn.getFirst() != null ) {
				appendAva(buf, _rdn.getFirst(), oidSymbols);
			}
		}
	}

	public static void appendAva(StringBuffer buf, AttributeValueAssertion atv, Hashtable atrrOids) {
		// A symbol from the table is preferred; when the type has none, its dotted identifier is
		// written instead.
		String type = (String) atrrOids.get(atv.getType());

		if (type != null) {
			buf.append(type);
		} else {
			buf.append(atv.getType().getId());
		}

		buf.append('=');

		buf.append(valueToString(atv.getValue()));
	}

	/**
	 * Compare two attribute value tuples for equivalence.
	 * 比较两个对象值是否相同
	 */
	public static boolean avaEquals(AttributeValueAssertion _ava1, AttributeValueAssertion _ava2) {
		// The same reference, including both null, is equal; after that, a single null makes them
		// unequal.
		if (_ava1 == _ava2) {
			return true;
		}

		if (_ava1 == null || _ava2 == null) {
			return false;
		}
		if (!_ava1.getType().matches(_ava2.getType()))
			return false;
		if (!canonicalValue(_ava1.getValue()).equals(
				canonicalValue(_ava2.getValue()))) {
			return false;
		}

		return true;
	}

	public static String canonicalValue(EncodableValue value) {
		return canonicalizeString(valueToString(value));
	}

	/*
	 * Canonicalizes a value string for comparison.
	 */
	public static String canonicalizeString(String s) {
		int length = s.length();
		// A '#' value is decoded. Only string values replace s; other values keep the '#hex' text,
		// which is then lowercased.
		if (length > 0 && s.charAt(0) == '#') {
			PrimitiveValue derValue = decodeSharpValue(s);
			if ( derValue instanceof StringValue ) {
				StringValue p = (StringValue)derValue;
				s = p.getString();
			}
		}
		
		s = Strings.toLowerCase(s);
		
		length = s.length();
		
		if (length < 2) {
			return s;
		}

		// strip escaped leading and trailing spaces
		int ei = length - 1;

		int begin = 0;
		int end = ei;
		// Each step removes one backslash-space pair. E.g. for backslash-space, backslash-space,
		// abc, backslash-space (length 9), begin moves from 0 to 4 and end from 8 to 6, leaving
		// abc.
		while (begin < end && s.charAt(begin) == '\\'
				&& s.charAt(begin + 1) == ' ') {
			begin += 2;
		}
		while (end > begin + 1 && s.charAt(end - 1) == '\\'
				&& s.charAt(end) == ' ') {
			end -= 2;
		}

		if (begin > 0 || end < ei) {
			s = s.substring(begin, end + 1);
		}

		return collapseSpaces(s);
	}

	/**
	 * Collapse internal whitespace to a single space
	 */
	public static String collapseSpaces(String str) {
		// Strip consecutive spaces 移除空格符
		if (str.indexOf("  ") < 0) {
			return str;
		}
		// Only the space character is collapsed, so "a   b" becomes "a b" while tabs stay.
		StringBuffer buf = new StringBuffer();
		char lstC = str.charAt(0);
		buf.append(lstC);

		for (int i = 1; i < str.length(); i++) {
			char c = str.charAt(i);
			if (lstC != ' ' || c != ' ') {
				buf.append(c);
				lstC = c;
			}
		}

		return buf.toString();
	}

	/**
	 * Attempt to obtain a string from the value. If the value
	 * is a string value, its contents are returned with special
	 * characters escaped. Otherwise '#' followed by the hex of
	 * its DER encoding is returned.
	 * 
	 * 尝试从这个值里面获取字符串，如果这个值是一个字符串就返回转义后的内容，
	 * 否则返回 '#' 加上 DER 编码的十六进制
	 */
	public static String valueToString(EncodableValue derVal) {
		StringBuffer vBuf = new StringBuffer();

		// 如果是字符串
		if ( derVal instanceof StringValue && !(derVal instanceof UniversalStringValue) ) {
			StringValue s = (StringValue) derVal;
			String value = s.getString();
			if (value.length() > 0 && value.charAt(0) == '#') { // escape '#'
				vBuf.append('\\');
			}
			vBuf.append(value);
		} else {
			try {
				byte[] encoded = derVal.toPrimitive().getEncoded("DER"); // 获取ASN1编码
				vBuf.append('#');
				vBuf.append(HexCodec.encode(encoded));
			} catch (IOException ex) {
				throw new IllegalArgumentException("Other value has no encoded form");
			}
		}

		int end = vBuf.length();
		// escape special characters
		boolean escapeFirstSharp = vBuf.length() >= 2 
			&& vBuf.charAt(0) == '\\' && vBuf.charAt(1) == '#';

		// Skipping the first two characters keeps the backslash added before a leading '#' from
		// being escaped again.
		int index = escapeFirstSharp ? 2 : 0;
		for ( ; index != end; index++) {
			char c = vBuf.charAt(index);
			if (c == '"' || c == '\\' || c == '+' || c == ','
					|| c == ';' || c == '<' || c == '>' || c == '=') {
				// index++ moves past the inserted backslash so the original character isn't
				// checked twice, and end grows with the buffer; e.g. a,b becomes a\,b.
				vBuf.insert(index++, "\\");
				end++;
			}
		}

		int begin = 0;
		if (vBuf.length() > 0) {
			// 转义开头的空格
			while (vBuf.length() > begin && vBuf.charAt(begin) == ' ') {
				vBuf.insert(begin, "\\");
				begin += 2;
			}
		}

		index = vBuf.length() - 1;
		// Stopping at begin keeps leading spaces that were already escaped from being escaped
		// twice. A value of two spaces becomes backslash-space twice.
		while (index >= begin && vBuf.charAt(index) == ' ') { // 转义结尾的空格
			vBuf.insert(index, '\\');
			index--;
		}

		return vBuf.toString();
	}

	public static PrimitiveValue decodeSharpValue(String encoded) {
		try {
			// The hex characters after the '#' are decoded and parsed as one primitive; a bad
			// encoding surfaces as IllegalStateException.
			return PrimitiveValue.fromBytes(HexCodec.decode(encoded, 1, encoded.length() - 1));
		} catch (IOException ex) {
			throw new IllegalStateException("unknown encoding in name: " + ex);
		}
	}

	/**
	 * Compare two relative distinguished names value by value, in order.
	 * 
	 * 比较2个组成是否相同
	 */
	public static boolean rdnEquals(RelativeDistinguishedName  _rdn1, RelativeDistinguishedName _rdn2) {
		// AVAs are compared by position, so a multi-valued RDN holding the same values in another
		// order is not equal.
		if (_rdn1.size() != _rdn2.size()) {
			return false;
		}
		AttributeValueAssertion[] atv1 = _rdn1.getAttributeValues();
		AttributeValueAssertion[] atv2 = _rdn2.getAttributeValues();

		if (atv1.length != atv2.length) {
			return false;
		}

		// 顺序遍历比较
		for (int i = 0; i != atv1.length; i++) {
			if (!avaEquals(atv1[i], atv2[i])) {
				return false;
			}
		}

		return true;
	}
}
