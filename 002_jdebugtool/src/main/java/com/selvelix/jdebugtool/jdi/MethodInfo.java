/*
 * Describes one method of a ClassInfo owner. The constructor folds the name and parameter types
 * into a display signature. The match methods find the method either by name plus source location
 * or by name plus exact parameter types. getQuery builds a SourceLocation from the owner's type
 * and file name and this method's own location.
 */
package com.selvelix.jdebugtool.jdi;

// A method of a loaded class (ClassInfo): its signature and where it starts.
public final class MethodInfo {
	final ClassInfo owner;
	private int modifiers;
	private String methodName;
	/**
	 * Display name, which setName can replace; both match methods compare methodName instead.
	 */
	private String name;
	private String signature;
	private int location;
	/**
	 * When nonzero, matchesLocation compares against this value instead of location.
	 */
	private int lineHint;
	private String[] paramTypes;
	private boolean flagged;

	MethodInfo(ClassInfo owner, int modifiers, String name, String methodName, String[] paramTypes, int location, boolean flagged) {
		this.owner = owner;
		this.modifiers = modifiers;
		this.name = name;
		this.methodName = methodName;
		this.paramTypes = paramTypes;
		this.location = location;
		this.flagged = flagged;
		// paramTypes[0] is the method name and the rest are parameter types, so
		// {"run","int","String"} gives "run(int,String)". A non-null array must hold at least one
		// element, and a null array leaves signature null.
		if (paramTypes != null) {
			StringBuffer stringBuffer = new StringBuffer();
			stringBuffer.append(paramTypes[0]);
			stringBuffer.append('(');
			for (int i = 1; i < paramTypes.length; i++) {
				if (i > 1) {
					stringBuffer.append(",");
				}
				stringBuffer.append(paramTypes[i]);
			}
			stringBuffer.append(')');
			this.signature = stringBuffer.toString();
		}
	}

	final String getName() {
		return this.name;
	}

	final int getModifiers() {
		return this.modifiers;
	}

	final int getLocation() {
		return this.location;
	}

	// where the method starts
	public final SourceLocation getQuery() {
		SourceLocation where = this.owner.getQuery();
		return new SourceLocation(where.getTypeName(), where.getFileName(), this.location);
	}

	public final String getSignature() {
		return this.signature;
	}

	final boolean isFlagged() {
		return this.flagged;
	}

	final boolean matchesLocation(String otherName, int loc) {
		if (this.methodName.equals(otherName)) {
			return this.lineHint == 0 ? this.location == loc : this.lineHint == loc;
		}
		return false;
	}

	final boolean matchesSignature(String otherName, String[] otherTypes) {
		return this.methodName.equals(otherName) && TextUtils.equalArrays(this.paramTypes, otherTypes);
	}

	final void setLineHint(int lineHint) {
		this.lineHint = lineHint;
	}

	final void setFlagged(boolean flagged) {
		this.flagged = flagged;
	}

	final void setName(String name) {
		this.name = name;
	}
}
