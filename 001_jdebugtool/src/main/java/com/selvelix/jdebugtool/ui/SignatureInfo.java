package com.selvelix.jdebugtool.ui;

final class SignatureInfo {
	
	private String Name;
	
	private boolean Flag;
	
	private String Label;
	
	private String describe;
	
	private String value;
	
	private String result;
	
	private String[] l;
	
	private String sig;
	
	final ClassModel owner;
	
	SignatureInfo(final ClassModel owner, final String key, final String name, final String value, final boolean flag, final String label, final String sig, final String[] l) {
		super ();
		this.owner = owner;
		Label = key;
		Name = name;
		this.value = value;
		Flag = flag;
		describe = label;
		this.sig = sig;
		this.l = l;
	}
	
	final boolean isFlag() {
		return Flag;
	}
	
	/**
	 * @return the parts
	 */
	final String[] getParts() {
		return l;
	}
	
	/**
	 * @return the suffix
	 */
	final String getSuffix() {
		return sig;
	}
	
	/**
	 * Return the formatted text of this signatureInfo, built once and cached.
	 */
	final String render() {
		if (result == null) {
			final StringBuilder sb = new StringBuilder();
			sb.append(per[0]);
			if (sig != null || l.length > 0) {
				sb.append(per[4]);
			}
			sb.append(Name);
			if (sig != null || l.length > 0) {
				sb.append(per[3]);
			}
			if (sig != null) {
				sb.append(per[5]);
				sb.append(per[6]);
				sb.append(sig);
			}
			if (l.length > 0) {
				sb.append(per[2]);
			}
			for (int i = 0; i < l.length; i++) {
				sb.append(per[6]);
				sb.append(l[i]);
			}
			sb.append(per[1]);
			result = sb.toString();
		}
		return result;
	}
	
	/**
	 * Return the signatureInfo name.
	 */
	final String getName() {
		return Name;
	}
	
	/**
	 * Return the signatureInfo description.
	 */
	final String getDescription() {
		return describe;
	}
	
	/**
	 * Return the signatureInfo label.
	 */
	final String getLabel() {
		return Label;
	}
	
	/**
	 * Return the signatureInfo value.
	 */
	final String getValue() {
		return value;
	}
	
	/**
	 * Set the flag.
	 */
	final void setFlag(final boolean borderline) {
		Flag = borderline;
	}
	
	final void setSuffixAndParts(final String string, final String[] l2) {
		sig = string;
		l = l2;
		result = null;
	}
	
	/**
	 * Set the signatureInfo description.
	 */
	final void setDescription(final String string) {
		describe = string;
	}
	
	static private String[] per = {"", "", "", "", "", "", ""};
	static {
		for (int n = 0; n < per.length; n++) {
			char[] chars = per[n].toCharArray();
			for (int i = 0, count = chars.length; i < count; i++) {
				switch (i % 5) {
				case 0:
					chars[i] = (char) (chars[i] ^ 12);
					break;
				case 1:
					chars[i] = (char) (chars[i] ^ 11);
					break;
				case 2:
					chars[i] = (char) (chars[i] ^ 46);
					break;
				case 3:
					chars[i] = (char) (chars[i] ^ 55);
					break;
				default:
					chars[i] = (char) (chars[i] ^ 120);
					break;
				}
			}
			per[n] = new String(chars).intern();
		}
	}
}
