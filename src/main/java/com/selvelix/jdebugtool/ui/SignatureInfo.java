/*
 * Holds one method signature's label, name, value, flag, description, suffix and parts for an
 * owning MethodTableModel, and renders name, suffix and parts as one string. render builds that
 * text on its first call and caches it in result. setSuffixAndParts clears the cache so the next
 * render rebuilds it. setFlag and setDescription leave the cache alone, since render reads neither
 * field. The fixed text pieces come from the per table, which a static initializer fills once when
 * the class loads.
 */
package com.selvelix.jdebugtool.ui;

final class SignatureInfo {
	
	private String name;
	
	private boolean flag;
	
	private String label;
	
	private String description;
	
	private String value;
	
	private String result;
	
	private String[] parts;
	
	private String suffix;
	
	final MethodTableModel owner;
	
	SignatureInfo(final MethodTableModel owner, final String label, final String name, final String value, final boolean flag, final String description, final String suffix, final String[] parts) {
		super ();
		this.owner = owner;
		this.label = label;
		this.name = name;
		this.value = value;
		this.flag = flag;
		this.description = description;
		this.suffix = suffix;
		this.parts = parts;
	}
	
	final boolean isFlag() {
		return flag;
	}
	
	/**
	 * @return the parts
	 */
	final String[] getParts() {
		return parts;
	}
	
	/**
	 * @return the suffix
	 */
	final String getSuffix() {
		return suffix;
	}
	
	/**
	 * Return the formatted text of this signatureInfo, built once and cached.
	 */
	final String render() {
		// A null result means the text was never built or was cleared by setSuffixAndParts.
		if (result == null) {
			final StringBuilder sb = new StringBuilder();
			sb.append(per[0]);
			// parts must not be null, or parts.length throws NullPointerException. An empty array
			// counts as having no parts.
			if (suffix != null || parts.length > 0) {
				sb.append(per[4]);
			}
			sb.append(name);
			if (suffix != null || parts.length > 0) {
				sb.append(per[3]);
			}
			// With suffix "s" and parts {"a","b"}, the pieces go per[0], per[4], name, per[3],
			// per[5], per[6], s, per[2], per[6], a, per[6], b, per[1].
			if (suffix != null) {
				sb.append(per[5]);
				sb.append(per[6]);
				sb.append(suffix);
			}
			if (parts.length > 0) {
				sb.append(per[2]);
			}
			for (int i = 0; i < parts.length; i++) {
				sb.append(per[6]);
				sb.append(parts[i]);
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
		return name;
	}
	
	/**
	 * Return the signatureInfo description.
	 */
	final String getDescription() {
		return description;
	}
	
	/**
	 * Return the signatureInfo label.
	 */
	final String getLabel() {
		return label;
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
	final void setFlag(final boolean flag) {
		this.flag = flag;
	}
	
	final void setSuffixAndParts(final String suffix, final String[] parts) {
		this.suffix = suffix;
		this.parts = parts;
		// Dropping the cached text makes the next render use the new suffix and parts.
		result = null;
	}
	
	/**
	 * Set the signatureInfo description.
	 */
	final void setDescription(final String description) {
		this.description = description;
	}
	
	static private String[] per = {"", "", "", "", "", "", ""};
	static {
		// Each entry is rewritten by XORing every char with a key chosen by its index mod 5, then
		// interned.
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
