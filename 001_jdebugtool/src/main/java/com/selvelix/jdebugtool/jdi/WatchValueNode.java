package com.selvelix.jdebugtool.jdi;

public final class WatchValueNode
extends PositionInfo {

    private boolean label;
    private String genericSignature;
    private QueryRequest attachedRef;
    private String request;
    private boolean listening;
    private String callback;

    WatchValueNode(int n, String string, boolean visible, QueryRequest callbackData, WatchEntry cache) {
        super(0, n, string, cache);
        this.listening = visible;
        this.attachedRef = callbackData;
    }

    public final String getLabel() {
        return this.callback;
    }

    public final String getGenericSignature() {
        return this.genericSignature;
    }

    public final QueryRequest getDescriptor() {
        return this.attachedRef;
    }

    public final String getPath() {
        return this.request;
    }

    public final boolean isFinished() {
        return this.label;
    }

    public final boolean isVisible() {
        return this.listening;
    }

    final void setLabel(String string) {
        this.callback = string;
    }

    final void setTypeName(String string) {
        this.genericSignature = string;
    }

    final void markFinished() {
        this.label = true;
    }

    final void setPath(String string) {
        this.request = string;
    }
}
