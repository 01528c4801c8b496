package com.selvelix.jdebugtool.jdi;

import java.util.List;

public final class VariableNode extends PositionInfo {

	VariableNode(int index, String data, String name, QueryRequest key, QueryRequest value,
			WatchEntry context, long id) {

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

	public final QueryRequest getKey() {
		return key;
	}

	public final QueryRequest getValue() {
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
	private QueryRequest key;
	private QueryRequest value;
	private VariableNode parent;
	private List children;
	private long id;
}
