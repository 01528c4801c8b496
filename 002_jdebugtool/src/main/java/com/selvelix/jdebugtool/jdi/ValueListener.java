package com.selvelix.jdebugtool.jdi;

// What the engine tells the ui; ui.SwingCallbackDispatcher carries each call onto the Swing thread.
public interface ValueListener {

    // a state of the target VM that holds at once, with a message for the user
    void onPageLoaded(int state, String text);

    // a passing state of the target VM, shown after a short delay
    void onIndexAction(int state);

    // a line of the target's output; flag: from its error stream
    void onStringFlag(String text, boolean flag);

    void onError(Throwable error);
}
