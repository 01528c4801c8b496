package com.selvelix.jdebugtool.jdi;

// An open object or array node whose values the ui shows.
public interface OpenValueNode extends ValueProvider {
    public long getUniqueId();

    public void setListener(DebugListener listener);

    public void refresh(int index);
}
