package com.selvelix.jdebugtool.jdi;

public final class IdTriple {
    private long firstId = -1L;
    private long secondId = -1L;
    private long thirdId = -1L;

    public final long getFirstId() {
        return this.firstId;
    }

    public final long getSecondId() {
        return this.secondId;
    }

    public final long getThirdId() {
        return this.thirdId;
    }

    public final void setFirstId(long l) {
        this.firstId = l;
    }

    public final void setSecondId(long l) {
        this.secondId = l;
    }

    public final void setThirdId(long l) {
        this.thirdId = l;
    }
}
