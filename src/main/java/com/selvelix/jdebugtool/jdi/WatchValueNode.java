package com.selvelix.jdebugtool.jdi;

public final class WatchValueNode
extends PositionInfo {

    private boolean finished;
    private String genericSignature;
    private SourceLocation descriptor;
    private String path;
    private boolean visible;
    private String label;

    WatchValueNode(int index, String type, boolean visible, SourceLocation descriptor, WatchEntry cache) {
        super(0, index, type, cache);
        this.visible = visible;
        this.descriptor = descriptor;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getGenericSignature() {
        return this.genericSignature;
    }

    public final SourceLocation getDescriptor() {
        return this.descriptor;
    }

    public final String getPath() {
        return this.path;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    final void setLabel(String label) {
        this.label = label;
    }

    final void setTypeName(String typeName) {
        this.genericSignature = typeName;
    }

    final void markFinished() {
        this.finished = true;
    }

    final void setPath(String path) {
        this.path = path;
    }
}
