/*
 * Holds one method's declaring class, name, source file, descriptor, enabled flag, return type and
 * parameter types for a MethodTableModel owner, and renders them as a display signature.
 * toSignature builds the signature from seven decoded fragments and caches it. updateSignature
 * replaces the return and parameter types and clears that cache, so the next toSignature call
 * rebuilds it. The other setters change fields the signature does not read, so they leave the
 * cache untouched.
 */
package com.selvelix.jdebugtool.ui;

final class MethodDescriptor {

	private String returnType;
	private String declaringClass;
	private String descriptor;
	private String name;
	private String sourceFile;
	private boolean enabled;
	private String[] parameterTypes;
	private String cachedSignature;
	final MethodTableModel owner;
	private static String[] strings;

	static
	{
		String[] decoded = new String[7];
		decoded[0] = decode("");
		decoded[1] = decode("");
		decoded[2] = decode("");
		decoded[3] = decode("");
		decoded[4] = decode("");
		decoded[5] = decode("");
		decoded[6] = decode("");
		strings = decoded;
	}

	// Signature fragments are stored XOR-masked with a repeating five-value key
	private static String decode(String masked)
	{
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 102;
					break;
				case 1:
					key = 31;
					break;
				case 2:
					key = 118;
					break;
				case 3:
					key = 78;
					break;
				default:
					key = 40;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	MethodDescriptor(MethodTableModel owner, String declaringType, String name, String sourceFile, boolean enabled, String descriptor, String returnName, String[] parameters)
	{
		this.owner = owner;
		this.declaringClass = declaringType;
		this.name = name;
		this.sourceFile = sourceFile;
		this.enabled = enabled;
		this.descriptor = descriptor;
		this.returnType = returnName;
		parameterTypes = parameters;
	}
	
	final String getSourceFile()
	{
		return sourceFile;
	}
	
	final void setDescriptor(String descriptor)
	{
		this.descriptor = descriptor;
	}
	
	final void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}
	
	final boolean isEnabled()
	{
		return enabled;
	}
	
	final String getDeclaringClass()
	{
		return declaringClass;
	}
	
	final String getName()
	{
		return name;
	}
	
	final String getDescriptor()
	{
		return descriptor;
	}
	
	final String getReturnType()
	{
		return returnType;
	}
	
	final void updateSignature(String returnName, String[] parameters)
	{
		returnType = returnName;
		parameterTypes = parameters;
		cachedSignature = null;
	}
	
	final String[] getParameterTypes()
	{
		return parameterTypes;
	}
	
	final String toSignature()
	{
		if (cachedSignature == null) {
			StringBuilder sb = new StringBuilder();
			sb.append(strings[5]);
			// Fragments 4 and 3 surround the name only when there is a return type or at least one
			// parameter. With a null return type and an empty array, the result is just fragment
			// 5, the name, then fragment 6.
			if (returnType != null || parameterTypes.length > 0) {
				sb.append(strings[4]);
			}
			sb.append(name);
			if (returnType != null || parameterTypes.length > 0) {
				sb.append(strings[3]);
			}
			if (returnType != null) {
				sb.append(strings[0]);
				sb.append(strings[1]);
				sb.append(returnType);
			}
			// For a return type and two parameters, the order is fragment 0, fragment 1, the
			// return type, fragment 2, then fragment 1 before each parameter, and fragment 6 last.
			// parameterTypes must be non-null because its length is read unconditionally.
			if (parameterTypes.length > 0) {
				sb.append(strings[2]);
			}
			for (int i = 0; i < parameterTypes.length; i++) {
				sb.append(strings[1]);
				sb.append(parameterTypes[i]);
			}
			sb.append(strings[6]);
			cachedSignature = sb.toString();
		}
		return cachedSignature;
	}
	
}
