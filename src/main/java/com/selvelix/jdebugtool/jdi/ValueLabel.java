/*
 * Renders a name, a value and a type into one label string by joining stored fragments around them
 * in a fixed order.
 */
package com.selvelix.jdebugtool.jdi;

final class ValueLabel {
	private boolean isResolved;
	private String typeSig;
	private String name;
	private String text;
	private static String[] strings;
	static {
		String[] obfStrings = new String[8];
		for (int i = 0; i < obfStrings.length; i++) {
			obfStrings[i] = decode("");
		}
		strings = obfStrings;
	}

	// Reverses the XOR key applied to the stored string constants.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 52;
				break;
			case 1:
				key = 38;
				break;
			case 2:
				key = 17;
				break;
			case 3:
				key = 59;
				break;
			default:
				key = 85;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	ValueLabel(String name, String typeSig, String text, boolean resolveValue) {
		this.name = name;
		this.typeSig = typeSig;
		this.text = text;
		this.isResolved = resolveValue;
	}

	/**
	 * Order: fragment 6, name, fragment 1, value, fragment 7, simple type name, fragment 3. The
	 * value is opened with fragment 0 or 4 and closed with fragment 5, and a special type is
	 * wrapped in fragments 0 and 5.
	 */
	final String toLabel() {
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append(strings[6]);
		sBuilder.append(this.name);
		sBuilder.append(strings[1]);
		// A null value is replaced by fragment 2; otherwise it is formatted for its type only when
		// the resolve flag was set. Either result is stored back into the field.
		if (this.text == null) {
			this.text = strings[2];
		} else if (this.isResolved) {
			this.text = TextUtils.formatValue(this.text, this.typeSig);
		}
		boolean specialValue = TextUtils.isSpecialValue(this.text);
		boolean quoted = TextUtils.isQuotedType(this.typeSig);
		// A special value takes fragment 0 even when its type is also quoted.
		if (specialValue) {
			sBuilder.append(strings[0]);
		} else if (quoted) {
			sBuilder.append(strings[4]);
		}
		sBuilder.append(this.text);
		if (specialValue || quoted) {
			sBuilder.append(strings[5]);
		}
		sBuilder.append(strings[7]);
		boolean specialType = TextUtils.isSpecialType(this.typeSig);
		if (specialType) {
			sBuilder.append(strings[0]);
		}
		sBuilder.append(TextUtils.simpleTypeName(this.typeSig));
		if (specialType) {
			sBuilder.append(strings[5]);
		}
		sBuilder.append(strings[3]);
		return sBuilder.toString();
	}
}
