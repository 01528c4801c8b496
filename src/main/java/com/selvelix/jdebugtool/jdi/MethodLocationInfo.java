package com.selvelix.jdebugtool.jdi;

public class MethodLocationInfo extends PositionInfo {

	MethodLocationInfo(boolean isAbstract, boolean isNative, int modifiers, int kind, int index, String methodName,
			WatchEntry context) {

		super(kind, index, methodName, context);

		this.isAbstract = isAbstract;
		this.isNative = isNative;
		this.modifiers = modifiers;
	}

	final void setLocation(long address, String fileName, String methodName, String className, String sourceName) {

		this.address = address;
		this.fileName = fileName;
		this.methodName = methodName;
		this.className = className;
		this.source = sourceName;
	}

	public final String getClassName() {
		return className;
	}

	public final String getMethodName() {
		return methodName;
	}

	public final String getFileName() {
		return fileName;
	}

	public final String getSignature() {
		return signature;
	}

	public final long getAddress() {
		return address;
	}

	public final String getSourcePath() {
		return source;
	}

	public final int getModifiers() {
		return modifiers;
	}

	public final boolean isAbstract() {
		return isAbstract;
	}

	public final boolean isNative() {
		return isNative;
	}

	final void setSignature(String signature) {
		this.signature = signature;
	}

	private boolean isAbstract;
	private boolean isNative;
	private int modifiers;
	private long address;
	private String methodName;
	private String className;
	private String fileName;
	private String signature;
	private String source;
}
