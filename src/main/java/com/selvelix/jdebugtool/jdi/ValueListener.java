package com.selvelix.jdebugtool.jdi;

import java.io.File;

// What the engine tells the ui; ui.SwingCallbackDispatcher carries each call onto the Swing thread.
public interface ValueListener {

    // a state of the target VM that holds at once, with a message for the user
    void onVmStateSet(int state, String text);

    // a passing state of the target VM, shown after a short delay
    void onPassingVmState(int state);

    // a line of the target's output; flag: from its error stream
    void onTargetOutput(String text, boolean flag);

    void onError(Throwable error);

    // breakpoints: a breakpoint added: id, text id, description, state, enabled, where it stops (null while pending), class, method, method name and argument types, line
    void onBreakpointAdded(int id, String first, String second, String third, boolean flag, SourceLocation request, String fourth, String fifth, String[] values, int count);

    // a breakpoint resolved or refused: id, state or why not, where it stops
    void onBreakpointResolved(int index, String text, SourceLocation request);

    // a breakpoint removed
    void onBreakpointRemoved(int index);

    // the breakpoints of a text (null: all) removed
    void onTextBreakpointsRemoved(String text);

    // a breakpoint enabled or disabled
    void onBreakpointEnabled(int level, boolean flag);

    // the breakpoints of a text (null: all) enabled or disabled
    void onTextBreakpointsEnabled(boolean flag, String text);

    // a breakpoint whose class was unloaded, waiting again
    void onBreakpointPendingAgain(int index);

    // a source location to show (the target stopped there); file: its source when known
    void onShowLocation(boolean flag, SourceLocation request, File file);

    // an event to show, e.g. the exception the target stopped at (EventInfo)
    void onShowEvent(PositionInfo node);

    // a field watchpoint added
    void onWatchpointAdded(WatchpointSpec spec);

    // threads, stack and values
    // a thread got another name: its id, its former name
    void onThreadRenamed(long id, String name);

    // the locals of the selected frame: their provider, class, method, names, value texts, types, object ids
    void onLocalsLoaded(ValueProvider provider, boolean flag, String first, String second, String[] names, String[] types, String[] values, long[] ids);

    // the values of an open object or array node: its listener, class level (-1: none), names, value texts, types
    void onNodeValuesLoaded(boolean flag, DebugListener listener, int count, String[] names, String[] types, String[] values);

    // an object node's class levels (or null), the one shown, the object's id
    void onNodeClassLevels(DebugListener listener, java.util.List items, int count, long time);

    // the node a listener shows
    void onNodeAttached(DebugListener listener, OpenValueNode request);

    // an object's text, from its toString in the target: text, type, name, object id
    void onObjectTextLoaded(String first, String second, String third, long time, ValueFormatter formatter);

    // a watch added to a list (flag: which list)
    void onWatchAdded(boolean flag, WatchedVariable entry);

    // the watches of a list evaluated (null: none)
    void onWatchesEvaluated(boolean first, boolean second, WatchedVariable[] entries);

    // a watch removed from a list: the list, its id
    void onWatchRemoved(boolean flag, int index);

    // the watches of a list removed
    void onWatchesCleared(boolean flag);

    // thread start and death trace settings: mode, class, method, death mode, thread id, names
    void onThreadBreaksSet(int id, String name, String type, int count, long time, String first, String second);

    // a method the traced thread entered (flag) or left: class, method, thread id
    void onTracedCall(String first, String second, long time, boolean flag);

    // the threads of the target (WatchEntry each)
    void onThreadsChanged(java.util.List items, boolean flag);

    // the thread the target stopped in, or the one chosen, is the current one; flag: it can be chosen (suspended)
    void onCurrentThread(boolean flag, long threadId);

    // the frames of the current thread, the top one first: class, method, "File.java:line" and where each stands;
    // selected: the frame shown
    void onFramesLoaded(boolean flag, int selected, String[] classes, String[] methods, String[] locations, SourceLocation[] wheres);

    // the target runs on: no frames to show
    void onFramesCleared();

    // source paths (SourcePaths, a guess at the ui methods): a path added (its id), removed, all removed
    void onSourcePathAdded(int index, String text);

    void onSourcePathRemoved(int index);

    void onSourcePathsCleared();

    // a class loaded in the target, for the loaded classes tree
    void onClassLoaded(String text);
}
