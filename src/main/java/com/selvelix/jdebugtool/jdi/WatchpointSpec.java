/*
 * Holds the settings of one field watchpoint (class, field, expression, count, limit, timeout,
 * enabled) and the JDI access or modification request created for it. The modification flag, fixed
 * at construction, decides which of the two requests getRequest returns, while the requests and
 * handler are attached later through package-private setters.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.request.AccessWatchpointRequest;
import com.sun.jdi.request.EventRequest;
import com.sun.jdi.request.ModificationWatchpointRequest;

public class WatchpointSpec {

	WatchpointSpec(boolean enabled, boolean modification, int limit, int count, long timeout, String expression,
			String className, String fieldName) {
		this.enabled = enabled;
		this.modification = modification;
		this.limit = limit;
		this.count = count;
		this.timeout = timeout;
		this.expression = expression;
		this.className = className;
		this.fieldName = fieldName;
	}

	final AccessWatchpointRequest getAccessRequest() {
		return accessRequest;
	}

	public final ValueEdit getHandler() {
		return handler;
	}

	final EventRequest getRequest() {
		// Returns the modification request when the modification flag is set, otherwise the access
		// request; either is null until its setter has run.
		return (this.modification ? this.modificationRequest : this.accessRequest);
	}

	public final String getClassName() {
		return className;
	}

	public final String getFieldName() {
		return fieldName;
	}

	public final String getExpression() {
		return expression;
	}

	public final int getCount() {
		return count;
	}

	public final long getTimeout() {
		return timeout;
	}

	public final int getLimit() {
		return limit;
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final boolean isModification() {
		return modification;
	}

	final ModificationWatchpointRequest getModificationRequest() {
		return modificationRequest;
	}

	final void setAccessRequest(AccessWatchpointRequest accessRequest) {
		this.accessRequest = accessRequest;
	}

	/**
	 * Only updates the flag; the stored JDI request is not touched here.
	 */
	final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	final void setHandler(ValueEdit handler) {
		this.handler = handler;
	}

	final void setModificationRequest(ModificationWatchpointRequest modificationRequest) {
		this.modificationRequest = modificationRequest;
	}

	/**
	 * Fixed at construction; chooses between the two request fields.
	 */
	private boolean enabled;
	private boolean modification;
	private int count;
	private int limit;
	private long timeout;
	private String className;
	private String fieldName;
	private String expression;
	private AccessWatchpointRequest accessRequest;
	private ModificationWatchpointRequest modificationRequest;
	private ValueEdit handler;
}
