package com.selvelix.jdebugtool.ui;

/**
 * An int key whose text form is cached.
 */
final class CachedIntKey {
	
	private int value;
	
	private String cached;
	
	final IntegerStringCache owner;
	
	CachedIntKey(final IntegerStringCache owner, final int value) {
		super ();
		this.owner = owner;
		this.value = value;
	}
	
	/**
	 * Check whether the given object is of the same class and holds the same value as the current instance.
	 */
	@Override
	public final boolean equals(final Object obj) {
		if (!(obj instanceof CachedIntKey)) {
			return false;
		}
		final CachedIntKey o = (CachedIntKey) obj;
		return value == o.getValue();
	}
	
	final int getValue() {
		return value;
	}
	
	/**
	 * Return the value of the instance as text.
	 */
	@Override
	public final String toString() {
		// built once with the owner's shared builder, then reused
		if (cached != null) {
			return cached;
		}
		IntegerStringCache.getBuilder(owner).setLength(0);
		IntegerStringCache.getBuilder(owner).append(value);
		cached = IntegerStringCache.getBuilder(owner).toString();
		return cached;
	}
	
}
