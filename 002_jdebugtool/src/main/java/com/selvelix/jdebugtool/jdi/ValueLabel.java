package com.selvelix.jdebugtool.jdi;

final class ValueLabel {
	private boolean isResolved;
	private String typeSig;
	private String prefix;
	private String name;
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

	ValueLabel(String str, String str2, String str3, boolean resolveValue) {
		this.prefix = str;
		this.typeSig = str2;
		this.name = str3;
		this.isResolved = resolveValue;
	}

	final String toLabel() {
		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append(strings[6]);
		sBuilder.append(this.prefix);
		sBuilder.append(strings[1]);
		if (this.name == null) {
			this.name = strings[2];
		} else if (this.isResolved) {
			this.name = TextUtils.formatValue(this.name, this.typeSig);
		}
		boolean flag = TextUtils.isSpecialValue(this.name);
		boolean c = TextUtils.isQuotedType(this.typeSig);
		if (flag) {
			sBuilder.append(strings[0]);
		} else if (c) {
			sBuilder.append(strings[4]);
		}
		sBuilder.append(this.name);
		if (flag || c) {
			sBuilder.append(strings[5]);
		}
		sBuilder.append(strings[7]);
		boolean flag2 = TextUtils.isSpecialType(this.typeSig);
		if (flag2) {
			sBuilder.append(strings[0]);
		}
		sBuilder.append(TextUtils.simpleTypeName(this.typeSig));
		if (flag2) {
			sBuilder.append(strings[5]);
		}
		sBuilder.append(strings[3]);
		return sBuilder.toString();
	}
}
