/*
 * Per-field settings for a ThisFieldsTableModel. Name, type name and label are set once in the
 * constructor; default value, visibility, index and width can change. visible, index and width
 * keep Java's defaults (false, 0, 0) until their setters run.
 */
package com.selvelix.jdebugtool.ui;

final class FieldDescriptor {

    /**
     * defaultValue is only the starting value; setDefaultValue can replace it later.
     */
    FieldDescriptor(ThisFieldsTableModel model, String name, String typeName, String label, String defaultValue) {
        this.owner = model;
        this.name = name;
        this.typeName = typeName;
        this.label = label;
        this.defaultValue = defaultValue;
    }

    final int getWidth() {
        return this.width;
    }

    final String getTypeName() {
        return this.typeName;
    }

    final String getName() {
        return this.name;
    }

    final int getIndex() {
        return this.index;
    }

    final String getLabel() {
        return this.label;
    }

    final String getDefaultValue() {
        return this.defaultValue;
    }

    final boolean isVisible() {
        return this.visible;
    }

    final void setVisible(boolean visible) {
        this.visible = visible;
    }

    final void setWidth(int width) {
        this.width = width;
    }

    final void setIndex(int index) {
        this.index = index;
    }

    final void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    private String defaultValue;
    
    private boolean visible;
    
    private int index; 
     
    private int width;
     
    private String typeName; 
    private String label; 
    private String name;
    
    /**
     * The model this descriptor belongs to, fixed at construction.
     */
    final ThisFieldsTableModel owner;

	

}
