/*
 * Describes one local variable by name, signature, generic signature and index, all filled through
 * package-private setters after the no-argument constructor.
 */
package com.selvelix.jdebugtool.jdi;

public final class LocalInfo {

    private int index;
    private String name;
    private String signature;
    private String genericSignature;
    private SourceLocation descriptor;

    LocalInfo() {
    }

    public final String getName() {
        return this.name;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final int getIndex() {
        return this.index;
    }

    /**
     * Built from name, signature and index on the first call and then cached, so setters called
     * afterwards do not change the returned SourceLocation; set all three before the first call.
     */
    public final SourceLocation getDescriptor() {
        if (this.descriptor == null) {
            this.descriptor = new SourceLocation(this.name, this.signature, this.index);
        }
        return this.descriptor;
    }

    public final String getGenericSignature() {
        return this.genericSignature;
    }

    final void setName(String name) {
        this.name = name;
    }

    final void setSignature(String signature) {
        this.signature = signature;
    }

    final void setIndex(int index) {
        this.index = index;
    }

    final void setGenericSignature(String genericSignature) {
        this.genericSignature = genericSignature;
    }
}
