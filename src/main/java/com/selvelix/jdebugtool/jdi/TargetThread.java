package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ThreadGroupReference;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.request.EventRequestManager;
import com.sun.jdi.request.MethodEntryRequest;
import com.sun.jdi.request.MethodExitRequest;

final class TargetThread {
   private static String[] strings;
   private ViewRefresher viewRefresher;
   private boolean nameResolved;
   private int status;
   private long uniqueId;
   private boolean active = true;
   private String name;
   private boolean marked;
   private ValueListener listener;
   private ThreadReference thread;
   private DebugSession context;
   private EventRequests eventRequests;
   private StackContext stackContext;
   private int index;
   private MethodEntryRequest entryRequest;
   private MethodExitRequest exitRequest;
   private String groupPath;
   private EventHandler eventHandler;
   private ThreadGroupReference threadGroup;
   private boolean initialized;
   private PathCache pathCache;

   TargetThread(
      DebugSession context,
      ValueListener listener,
      ThreadReference thread,
      EventRequests eventRequests,
      PathCache pathCache,
      ViewRefresher viewRefresher,
      EventHandler eventHandler
   ) {
      this.context = context;
      this.listener = listener;
      this.thread = thread;
      this.eventRequests = eventRequests;
      this.pathCache = pathCache;
      this.viewRefresher = viewRefresher;
      this.eventHandler = eventHandler;
      this.uniqueId = thread.uniqueID();
   }

   final void releaseStack() {
      if (this.stackContext != null) {
         this.stackContext.release();
      }
   }

   // Builds the dotted thread group path, outermost group first.
   final void updateGroupPath(StringBuffer buffer) {
      if (this.threadGroup == null) {
         this.groupPath = strings[0];
      } else {
         buffer.setLength(0);

         try {
            ThreadGroupReference group = this.threadGroup;

            while (group != null) {
               String groupName = group.name();
               if (buffer.length() > 0) {
                  buffer.insert(0, '.');
               }

               buffer.insert(0, groupName);
               group = group.parent();
            }

            this.groupPath = buffer.toString();
         } catch (ObjectCollectedException e) {
            this.groupPath = strings[0];
         }
      }
   }

   final void loadThreadGroup() {
      try {
         this.threadGroup = this.thread.threadGroup();
      } catch (ObjectCollectedException e) {
      }
   }

   final void updateStatus(boolean enabled) {
      if (!enabled) {
         this.status = 0;
      } else {
         try {
            this.status = toStatusCode(this.thread.status());
         } catch (ObjectCollectedException e) {
            this.status = 0;
         }
      }
   }

   final void deleteMethodRequests(VirtualMachine vm) {
      if (vm != null) {
         EventRequestManager manager = vm.eventRequestManager();
         if (this.entryRequest != null) {
            manager.deleteEventRequest(this.entryRequest);
            this.entryRequest = null;
         }

         if (this.exitRequest != null) {
            manager.deleteEventRequest(this.exitRequest);
            this.exitRequest = null;
         }
      }
   }

   final void loadStack(boolean force) {
      if (this.stackContext == null) {
         this.stackContext = new StackContext(
            this.thread, this.eventRequests, this.pathCache, this.viewRefresher, this.context, this.listener, this.eventHandler
         );
         this.stackContext.load(force, true);
      } else {
         this.stackContext.reload(force);
      }
   }

   final boolean selectFrame(int frameIndex) {
      return this.stackContext == null ? true : this.stackContext.selectFrame(frameIndex);
   }

   final boolean isMarked() {
      return this.marked;
   }

   final String getGroupPath() {
      return this.groupPath;
   }

   final ThreadGroupReference getThreadGroup() {
      return this.threadGroup;
   }

   final int getStatus() {
      return this.status;
   }

   final WatchEntry toWatchEntry() {
      WatchEntry entry = new WatchEntry(this.name, this.groupPath, this.status, this.uniqueId);
      entry.setEnabled(this.entryRequest != null);
      entry.setPinned(this.exitRequest != null);
      return entry;
   }

   final boolean isStackEmpty() {
      return this.stackContext != null ? this.stackContext.isEmpty() : true;
   }

   final boolean hasMoreFrames() {
      return this.stackContext != null ? this.stackContext.hasMoreFrames() : false;
   }

   final int getIndex() {
      return this.index;
   }

   final boolean isActive() {
      return this.active;
   }

   final String getName() {
      return this.name;
   }

   final StackContext getStackContext() {
      return this.stackContext;
   }

   // Returns true if already initialized.
   final boolean initialize() {
      if (this.initialized) {
         return true;
      } else {
         this.loadName();
         this.loadThreadGroup();
         this.initialized = true;
         return false;
      }
   }

   final ThreadReference getThread() {
      return this.thread;
   }

   final void loadName() {
      if (!this.nameResolved) {
         this.nameResolved = true;

         try {
            this.name = this.thread.name();
         } catch (ObjectCollectedException e) {
            this.name = strings[0];
         }
      }
   }

   final void reset() {
      this.nameResolved = false;
      this.active = false;
      this.stackContext = null;
   }

   final ReferenceContext getReferenceContext() {
      return this.stackContext == null ? null : this.stackContext.getReferenceContext();
   }

   final long getUniqueId() {
      return this.uniqueId;
   }

   final VariableInfo evaluate(
      String name, int index, int mode, ThreadReference invocationThread, int sessionId, boolean flag
   ) throws EvaluationException {
      return this.stackContext == null
         ? null
         : this.stackContext.evaluate(name, index, mode, invocationThread, sessionId, flag);
   }

   final VariableInfo findVariable(
      String name, boolean fieldsOnly, int mode, ThreadReference invocationThread, int sessionId, boolean flag
   ) {
      return this.stackContext == null
         ? null
         : this.stackContext.findVariable(name, fieldsOnly, mode, invocationThread, sessionId, flag);
   }

   final boolean appendDescription(StringBuffer buffer) {
      if (this.stackContext == null) {
         buffer.append(strings[1]);
         return true;
      } else {
         return this.stackContext.appendDescription(buffer);
      }
   }

   // Re-reads the thread name and notifies the listener with the previous name when it changed.
   final void refreshName() {
      if (!this.nameResolved) {
         String currentName;
         try {
            currentName = this.thread.name();
         } catch (ObjectCollectedException e) {
            currentName = strings[0];
         }

         if (!currentName.equals(this.name)) {
            this.listener.onThreadRenamed(this.uniqueId, this.name);
         }

         this.name = currentName;
         this.nameResolved = true;
      }
   }

   final boolean popFrames(int frameIndex) {
      return this.stackContext == null ? true : this.stackContext.popFrames(frameIndex);
   }

   final boolean refreshFrame(int frameIndex) {
      return this.stackContext == null ? true : this.stackContext.refreshFrame(frameIndex);
   }

   final void setMarked(boolean marked) {
      this.marked = marked;
   }

   final void setMethodEntryTracking(VirtualMachine vm, EventRequests requests, boolean enabled) {
      try {
         EventRequestManager manager = vm.eventRequestManager();
         if (enabled) {
            if (this.entryRequest == null) {
               this.entryRequest = manager.createMethodEntryRequest();
               this.entryRequest.addThreadFilter(this.thread);
               requests.setMethodEntryRequest(this.entryRequest);
               this.entryRequest.enable();
            }
         } else if (this.entryRequest != null) {
            manager.deleteEventRequest(this.entryRequest);
            this.entryRequest = null;
         }
      } catch (VMDisconnectedException e) {
      }
   }

   final void setMethodExitTracking(VirtualMachine vm, EventRequests requests, boolean enabled) {
      try {
         EventRequestManager manager = vm.eventRequestManager();
         if (enabled) {
            if (this.exitRequest == null) {
               this.exitRequest = manager.createMethodExitRequest();
               this.exitRequest.addThreadFilter(this.thread);
               requests.setMethodExitRequest(this.exitRequest);
               this.exitRequest.enable();
            }
         } else if (this.exitRequest != null) {
            manager.deleteEventRequest(this.exitRequest);
            this.exitRequest = null;
         }
      } catch (VMDisconnectedException e) {
      }
   }

   final void setGroupPath(String groupPath) {
      this.groupPath = groupPath;
   }

   final void setIndex(int index) {
      this.index = index;
   }

   final void setName(String name) {
      this.nameResolved = true;
      this.name = name;
   }

   final void setStackContext(StackContext stackContext) {
      this.stackContext = stackContext;
   }

   final void setActive(boolean active) {
      this.active = active;
   }

   final void clearCache() {
      if (this.stackContext != null) {
         this.stackContext.clearCache();
      }
   }

   final boolean updateFrame(int frameIndex) {
      return this.stackContext == null ? true : this.stackContext.updateFrame(frameIndex);
   }

   final void refreshStack(boolean locals, boolean fields) {
      if (this.stackContext != null) {
         this.stackContext.refresh(false, locals, fields);
      }
   }

   final void discardValues() {
      if (this.stackContext != null) {
         this.stackContext.discardValues();
      }
   }

   final void refreshView() {
      if (this.stackContext != null) {
         this.viewRefresher.refresh(false, this.stackContext);
      }
   }

   final boolean setLocalValue(StringBuffer buffer, String variableName, Value value) {
      return this.stackContext == null ? true : this.stackContext.setLocalValue(buffer, variableName, value);
   }

   final boolean setFieldValue(StringBuffer buffer, String variableName, Value value) {
      return this.stackContext == null ? true : this.stackContext.setFieldValue(buffer, variableName, value);
   }

   // Maps a JDI thread status (ThreadReference.THREAD_STATUS_*) to the internal status code.
   static final int toStatusCode(int threadStatus) {
      switch (threadStatus) {
         case ThreadReference.THREAD_STATUS_UNKNOWN:
            return 0;
         case ThreadReference.THREAD_STATUS_ZOMBIE:
            return 1;
         case ThreadReference.THREAD_STATUS_RUNNING:
            return 2;
         case ThreadReference.THREAD_STATUS_SLEEPING:
            return 3;
         case ThreadReference.THREAD_STATUS_MONITOR:
            return 4;
         case ThreadReference.THREAD_STATUS_WAIT:
            return 5;
         case ThreadReference.THREAD_STATUS_NOT_STARTED:
            return 6;
         default:
            return 0;
      }
   }

   // Decodes the string table.
   static {
      String[] decoded = new String[2];
      char[] chars = "".toCharArray();
      int length = chars.length;
      int position = 0;

      while (length > position) {
         char current = chars[position];
         byte key;
         switch (position % 5) {
            case 0:
               key = 27;
               break;
            case 1:
               key = 54;
               break;
            case 2:
               key = 98;
               break;
            case 3:
               key = 20;
               break;
            default:
               key = 114;
         }

         chars[position++] = (char)(current ^ key);
      }

      decoded[0] = new String(chars).intern();
      chars = "".toCharArray();
      length = chars.length;
      position = 0;

      while (length > position) {
         char current = chars[position];
         byte key;
         switch (position % 5) {
            case 0:
               key = 27;
               break;
            case 1:
               key = 54;
               break;
            case 2:
               key = 98;
               break;
            case 3:
               key = 20;
               break;
            default:
               key = 114;
         }

         chars[position++] = (char)(current ^ key);
      }

      decoded[1] = new String(chars).intern();
      strings = decoded;
   }
}
