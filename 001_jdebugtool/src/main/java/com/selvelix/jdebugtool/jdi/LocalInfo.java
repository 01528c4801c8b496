package com.selvelix.jdebugtool.jdi;

public final class LocalInfo {

    private int callback;
    private String attachedRef;
    private String request;
    private String signature;
    private QueryRequest listening;

    LocalInfo() {
    }

    public final String getName() {
        return this.attachedRef;
    }

    public final String getSignature() {
        return this.request;
    }

    public final int getIndex() {
        return this.callback;
    }

    public final QueryRequest getDescriptor() {
        if (this.listening == null) {
            this.listening = new QueryRequest(this.attachedRef, this.request, this.callback);
        }
        return this.listening;
    }

    public final String getGenericSignature() {
        return this.signature;
    }

    final void setName(String string) {
        this.attachedRef = string;
    }

    final void setSignature(String string) {
        this.request = string;
    }

    final void setIndex(int n) {
        this.callback = n;
    }

    final void setGenericSignature(String string) {
        this.signature = string;
    }
}
