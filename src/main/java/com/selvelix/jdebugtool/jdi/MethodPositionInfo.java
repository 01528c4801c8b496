package com.selvelix.jdebugtool.jdi;

public class MethodPositionInfo extends PositionInfo {
   private boolean isPublic;
   private boolean isPrivate;
   private int modifiers;
   private long address;
   private String name;
   private String signature;
   private String typeName;
   private String declaringClass;
   private String sourcePath;

   MethodPositionInfo(boolean isPublic, boolean isPrivate, int modifiers, int line, int column, String sourceName, WatchEntry cache) {
      super(line, column, sourceName, cache);
      this.isPublic = isPublic;
      this.isPrivate = isPrivate;
      this.modifiers = modifiers;
   }

   final void populate(long address, String typeName, String signature, String name, String sourcePath) {
      this.address = address;
      this.typeName = typeName;
      this.signature = signature;
      this.name = name;
      this.sourcePath = sourcePath;
   }

   public final String getMethodName() {
      return this.name;
   }

   public final String getSignature() {
      return this.signature;
   }

   public final String getTypeName() {
      return this.typeName;
   }

   public final String getDeclaringClass() {
      return this.declaringClass;
   }

   public final long getAddress() {
      return this.address;
   }

   public final String getSourcePath() {
      return this.sourcePath;
   }

   public final int getModifiers() {
      return this.modifiers;
   }

   public final boolean isPublic() {
      return this.isPublic;
   }

   public final boolean isPrivate() {
      return this.isPrivate;
   }

   final void setDeclaringClass(String declaringClass) {
      this.declaringClass = declaringClass;
   }
}
