package com.selvelix.jdebugtool.jdi;

public class PositionInfo {

    /** The line of this position. */
	private int line;
    /** The index of this position, -1 when not given. */
	private int index;
    /** The filename of this position. */
    private String name;
    private WatchEntry source;


    PositionInfo(final int line, final int index, final String filename, final WatchEntry source) {
        this.line = line;
        this.index = index;
        this.name = filename;
        this.source = source;
    }


    PositionInfo(final int line, final String filename) {
        this.line = line;
        this.index = -1;
        this.name = filename;
        this.source = null;
    }


    /**
     * @return index.
     */
    public final int getIndex() {
        return index;
    }


    /**
     * @return name.
     */
    public final String getName() {
        return name;
    }


    /**
     * @return source.
     */
    public final WatchEntry getSource() {
        return source;
    }


    /**
     * @return line.
     */
    public final int getLine() {
        return line;
    }

}
