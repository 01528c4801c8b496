/*
 * Describes one field watchpoint. The constructor fixes its class, field and type names, its
 * access and modification flags, and a priority, count and request id. The JDI request objects and
 * a ValueEdit callback are attached later through package-private setters. getRequest chooses
 * between the two stored requests using only the modification flag.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.request.AccessWatchpointRequest;
import com.sun.jdi.request.EventRequest;
import com.sun.jdi.request.ModificationWatchpointRequest;

public class WatchpointInfo {
   private String className;
   private String fieldName;
   private String typeName;
   private AccessWatchpointRequest accessRequest;
   private ModificationWatchpointRequest modificationRequest;
   private int priority;
   private boolean access;
   private boolean modification;
   private long requestId;
   private int count;
   private ValueEdit callback;

   /**
    * Argument order matters: typeName comes before className and fieldName, and all three are
    * Strings, so swapping them compiles silently.
    */
   WatchpointInfo(boolean access, boolean modification, int priority, int count, long requestId, String typeName, String className, String fieldName) {
      this.access = access;
      this.modification = modification;
      this.priority = priority;
      this.count = count;
      this.requestId = requestId;
      this.typeName = typeName;
      this.className = className;
      this.fieldName = fieldName;
   }

   final AccessWatchpointRequest getAccessRequest() {
      return this.accessRequest;
   }

   public final ValueEdit getCallback() {
      return this.callback;
   }

   /**
    * If modification is true, this returns modificationRequest even when access is also true;
    * otherwise it returns accessRequest. Either may still be null if its setter was never called.
    * For example, with access=true and modification=false, the access request is returned.
    */
   final EventRequest getRequest() {
      return this.modification ? this.modificationRequest : this.accessRequest;
   }

   public final String getClassName() {
      return this.className;
   }

   public final String getFieldName() {
      return this.fieldName;
   }

   public final String getTypeName() {
      return this.typeName;
   }

   public final int getCount() {
      return this.count;
   }

   public final long getRequestId() {
      return this.requestId;
   }

   public final int getPriority() {
      return this.priority;
   }

   public final boolean isAccess() {
      return this.access;
   }

   public final boolean isModification() {
      return this.modification;
   }

   final ModificationWatchpointRequest getModificationRequest() {
      return this.modificationRequest;
   }

   final void setAccessRequest(AccessWatchpointRequest accessRequest) {
      this.accessRequest = accessRequest;
   }

   final void setCallback(ValueEdit callback) {
      this.callback = callback;
   }

   final void setModificationRequest(ModificationWatchpointRequest modificationRequest) {
      this.modificationRequest = modificationRequest;
   }
}
