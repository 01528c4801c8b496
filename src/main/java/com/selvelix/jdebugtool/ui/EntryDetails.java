/*
 * Mutable holder for one entry's data: name, label, type, value and description strings, plus a
 * PositionInfo, a WatchEntry and an owning ThreadsWindow.Rows. It has only the default
 * constructor, so every field stays null until its setter runs. Each getter returns the value last
 * stored.
 */
package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.PositionInfo;
import com.selvelix.jdebugtool.jdi.WatchEntry;

final class EntryDetails {

    /**
     * No setter checks its argument, so null is accepted and read back as null.
     */
    private String name;
    private String label;
    private String type;
    private String value;
    private String description;
	private ThreadsWindow.Rows owner; 
    private PositionInfo source;

	private WatchEntry target;

    final String getName() {
        
    	return name;
        
    }
    
    final PositionInfo getSource() {
        
    	return source;
        
    }

    final WatchEntry getTarget() {
        
    	return target;
        
    }

    final String getLabel() {
        
    	return label;
        
    }

    final String getType() {
        
    	return type;
        
    }

    final String getValue() {
        
    	return value;
        
    }

    final String getDescription() {
        
    	return description;
        
    }

    final ThreadsWindow.Rows getOwner() {
        
    	return owner;
        
    }

    /**
     * Setters store the reference as given, so later changes to a passed PositionInfo or
     * WatchEntry show through the getters.
     */
    final void setName(String name) {
        
    	this.name = name;
        
    }

    final void setSource(PositionInfo source) {
        
    	this.source = source;
        
    }

    final void setLabel(String label) {
        
    	this.label = label;
        
    }

    final void setType(String type) {
        
    	this.type = type;
        
    }

    final void setValue(String value) {
        
    	this.value = value;
        
    }

    final void setDescription(String description) {
        
    	this.description = description;
        
    }

    final void setOwner(ThreadsWindow.Rows owner) {
        
    	this.owner = owner;
        
    }

    final void setTarget(WatchEntry target) {
        
    	this.target = target;
        
    }
    
}
