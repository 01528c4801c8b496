/*
 * Front end for a RequestFilterList that collects method entry, method exit and step requests
 * together with the name patterns they filter on. Text commands go first to TextUtils and then,
 * unless told to skip, to the request list, while handleKeyword handles two pattern keywords
 * itself.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.request.MethodEntryRequest;
import com.sun.jdi.request.MethodExitRequest;
import com.sun.jdi.request.StepRequest;

import java.util.List;

final class EventRequests {
   private RequestFilterList requests = new RequestFilterList();
   private static String[] constants = new String[]{"".intern(), "".intern(), "".intern(), "".intern()};

   boolean handleCommand(StringBuffer buffer, String command, boolean skipRegistry) {
      // TextUtils wins when it returns true; with skipRegistry set, an unmatched command returns
      // false without consulting the request list.
      return TextUtils.handleCommand(buffer, command)?true:(skipRegistry?false:this.requests.handleKeyword(buffer, command));
   }

   void setItems(List items) {
      this.requests.setItems(items);
   }

   boolean hasRequest(String name) {
      return this.requests.contains(name);
   }

   void setMethodEntryRequest(MethodEntryRequest request) {
      this.requests.addMethodEntryRequest(request);
   }

   void setMethodExitRequest(MethodExitRequest request) {
      this.requests.addMethodExitRequest(request);
   }

   List getSnapshot() {
      return this.requests.snapshot();
   }

   void setStepRequest(StepRequest request) {
      this.requests.addStepRequest(request);
   }

   /**
    * The two recognised keywords reset the patterns to defaults or clear them, and return false;
    * any other keyword appends a message naming it to buffer and returns true.
    */
   boolean handleKeyword(StringBuffer buffer, String keyword) {
      if(keyword.equals(constants[1])) {
         this.requests.applyDefaultPatterns();
         return false;
      } else if(keyword.equals(constants[0])) {
         this.requests.clearPatterns();
         return false;
      } else {
         buffer.append(constants[3] + keyword + constants[2]);
         return true;
      }
   }
}
