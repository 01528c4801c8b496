/*
 * Stores one variable tree node: a value expression, two source locations, an id, and links to a
 * parent node and a list of children that are set after construction.
 */
package com.selvelix.jdebugtool.jdi;

import java.util.List;

public final class VariableNode extends PositionInfo {

	VariableNode(int index, String data, String name, SourceLocation key, SourceLocation value,
			WatchEntry context, long id) {

		// The name argument goes to the superclass with kind code 3, while data is kept in this
		// class's name field and returned by getValueExpression.
		super(3, index, name, context);
		this.name = data;
		this.key = key;
		this.value = value;
		this.id = id;
	}

	public final List getChildren() {
		return children;
	}

	public final String getValueExpression() {
		return name;
	}

	public final SourceLocation getKey() {
		return key;
	}

	public final SourceLocation getValue() {
		return value;
	}

	public final VariableNode getParent() {
		return parent;
	}

	public final long getId() {
		return id;
	}

	final void setChildren(List children) {
		this.children = children;
	}

	final void setParent(VariableNode parent) {
		this.parent = parent;
	}

	private String name;
	private SourceLocation key;
	private SourceLocation value;
	private VariableNode parent;
	private List children;
	private long id;
}
