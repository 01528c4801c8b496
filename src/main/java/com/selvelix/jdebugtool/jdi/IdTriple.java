/*
 * Mutable holder for three long ids, each starting at -1 until its setter is called; the setters
 * accept any value and the getters return it unchanged.
 */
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

    public final void setFirstId(long id) {
        this.firstId = id;
    }

    public final void setSecondId(long id) {
        this.secondId = id;
    }

    public final void setThirdId(long id) {
        this.thirdId = id;
    }
}
