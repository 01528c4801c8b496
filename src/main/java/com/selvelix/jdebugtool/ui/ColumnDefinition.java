/*
 * Describes one table column. Its key, title and format are fixed at construction, while label,
 * selection, width and order can change. The registry passed in is kept in owner.
 */
package com.selvelix.jdebugtool.ui;

final class ColumnDefinition {

	private boolean selected;

	private int width;

	private int order;

	private String key;

	private String title;

	private String format;

	private String label;

	/**
	 * Final and package-visible, so the registry link is fixed for the life of the column.
	 */
	final ColumnRegistry owner;

	/**
	 * Width and order stay 0 and selected stays false until their setters run.
	 */
	ColumnDefinition( final ColumnRegistry registry, final String key, final String title, final String format, final String label ) {
		super();
		owner = registry;
		this.key = key;
		this.title = title;
		this.format = format;
		this.label = label;
	}

	final int getWidth() {
		return width;
	}

	final String getTitle() {
		return title;
	}

	final String getKey() {
		return key;
	}

	final int getOrder() {
		return order;
	}

	final String getFormat() {
		return format;
	}

	final String getLabel() {
		return label;
	}

	final boolean isSelected() {
		return selected;
	}

	final void setSelected( final boolean selected ) {
		this.selected = selected;
	}

	final void setWidth( final int w ) {
		width = w;
	}

	/**
	 * Assign the order for that column.
	 */
	final void setOrder( final int order ) {
		this.order = order;
	}

	/**
	 * Assign the label for that column.
	 */
	final void setLabel( final String label ) {
		this.label = label;
	}

}
