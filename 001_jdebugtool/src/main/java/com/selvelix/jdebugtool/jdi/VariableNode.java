package com.selvelix.jdebugtool.jdi;

public final class VariableNode
extends NodeBase {

    private boolean label;
    private String genericSignature;
    private AddRequest attachedRef;
    private String request;
    private boolean listening;
    private String callback;

    VariableNode(int n, String string, boolean visible, AddRequest callbackData, ObjectCache cache) {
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

    public final AddRequest getDescriptor() {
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
