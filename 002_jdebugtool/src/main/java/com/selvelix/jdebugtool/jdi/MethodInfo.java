package com.selvelix.jdebugtool.jdi;

// A method of a loaded class (ClassInfo): its signature and where it starts.
public final class MethodInfo {
	final ClassInfo owner;
	private int modifiers;
	private String methodName;
	private String name;
	private String signature;
	private int location;
	private int lineHint;
	private String[] paramTypes;
	private boolean flagged;

	MethodInfo(ClassInfo owner, int m, String str, String str2, String[] strArr, int l, boolean flagged) {
		this.owner = owner;
		this.modifiers = m;
		this.name = str;
		this.methodName = str2;
		this.paramTypes = strArr;
		this.location = l;
		this.flagged = flagged;
		if (strArr != null) {
			StringBuffer stringBuffer = new StringBuffer();
			stringBuffer.append(strArr[0]);
			stringBuffer.append('(');
			for (int i = 1; i < strArr.length; i++) {
				if (i > 1) {
					stringBuffer.append(",");
				}
				stringBuffer.append(strArr[i]);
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

	final boolean matchesSignature(String str, String[] strArr) {
		return this.methodName.equals(str) && TextUtils.equalArrays(this.paramTypes, strArr);
	}

	final void setLineHint(int i) {
		this.lineHint = i;
	}

	final void setFlagged(boolean z) {
		this.flagged = z;
	}

	final void setName(String str) {
		this.name = str;
	}
}
