package com.selvelix.jdebugtool.jdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BreakpointTest extends EngineFixture {
    private static final String TARGET = BreakTarget.class.getName();
    private static final String LATER = "com.selvelix.jdebugtool.jdi.LaterTarget";
    private static final int NO_CODE = 8;
    private static final int BLANK = 18;
    private static final int WRITES_COUNTER = 9;
    private static final int THROWS = 12;
    private static final int IN_TWICE = 20;
    private static final int IN_LATER = 27;
    private static final int IN_JOIN = 32;

    private void launch() throws Exception {
        session.launch(TARGET, "-cp " + classPath());
    }

    private String awaitStop() throws InterruptedException {
        return await("onVmStateSet " + DebugSession.SUSPENDED + "|").substring(15);
    }

    @Test
    public void stopsAtALineBreakpointThenAtAMethodBreakpoint() throws Exception {
        session.addBreakpoint("", TARGET, null, WRITES_COUNTER, true);
        session.addBreakpoint("", TARGET, "twice(int)", 0, true);
        launch();
        assertEquals("onShowLocation false|" + TARGET + ":" + WRITES_COUNTER + "|null", await("onShowLocation"));
        assertEquals("Breakpoint hit at " + TARGET + ".main:" + WRITES_COUNTER, awaitStop());
        session.resume();
        assertEquals("Breakpoint hit at " + TARGET + ".twice:" + IN_TWICE, awaitStop());
        session.resume();
        await("onVmStateSet 0|");
    }

    @Test
    public void aBreakpointInAClassNotLoadedYetStopsOnceItLoads() throws Exception {
        session.addBreakpoint("", TARGET, null, WRITES_COUNTER, true);
        launch();
        awaitStop();
        assertFalse(((Breakpoint) session.addBreakpoint("", LATER, null, IN_LATER, true)).isRegistered());
        assertTrue(await("onBreakpointAdded 1|").endsWith("|pending|true|null|" + LATER + "|null|null|" + IN_LATER));
        session.resume();
        assertEquals("onBreakpointResolved 1|set|" + LATER + ":" + IN_LATER, await("onBreakpointResolved 1|"));
        assertEquals("Breakpoint hit at " + LATER + ".run:" + IN_LATER, awaitStop());
    }

    @Test
    public void aLineWithNoCodeIsRefused() throws Exception {
        session.addBreakpoint("", TARGET, null, WRITES_COUNTER, true);
        session.addBreakpoint("", TARGET, null, NO_CODE, true);
        launch();
        assertEquals("onBreakpointResolved 1|No code at line " + NO_CODE + " of " + TARGET + "|null", await("onBreakpointResolved 1|"));
        awaitStop();
        assertEquals("No code at line " + BLANK + " of " + TARGET, session.addBreakpoint("", TARGET, null, BLANK, true));
    }

    @Test
    public void anExceptionBreakpointStopsAtAThrownExceptionButNotAtAnExcludedOne() throws Exception {
        session.addExceptionBreakpoint(IllegalStateException.class.getName(),
                DebugSession.EXCEPTION_CAUGHT | DebugSession.EXCEPTION_UNCAUGHT, "com.selvelix.jdebugtool.jdi.*",
                new String[] {"com.selvelix.jdebugtool.jdi.ExcludedThrower"}, true);
        launch();
        assertTrue(await("onShowEvent").contains(EventInfo.class.getName()));
        assertEquals("Caught java.lang.IllegalStateException thrown at " + TARGET + ".main:" + THROWS, awaitStop());
        session.resume();
        await("onVmStateSet " + DebugSession.RUNNING + "|");
        assertTrue(await("onVmStateSet ").startsWith("onVmStateSet " + DebugSession.NOT_CONNECTED + "|"));
    }

    @Test
    public void anUncaughtExceptionBreakpointLetsACaughtOnePass() throws Exception {
        session.addExceptionBreakpoint(IllegalStateException.class.getName(), DebugSession.EXCEPTION_UNCAUGHT, null, null, true);
        launch();
        await("onVmStateSet " + DebugSession.RUNNING + "|");
        assertTrue(await("onVmStateSet ").startsWith("onVmStateSet " + DebugSession.NOT_CONNECTED + "|"));
    }

    @Test
    public void aModificationWatchpointStopsAtAFieldWrite() throws Exception {
        assertTrue(session.addWatchpoint(TARGET, "counter", true, true, null) instanceof WatchpointSpec);
        launch();
        assertEquals("Field " + TARGET + ".counter modified at " + TARGET + ".main:" + WRITES_COUNTER, awaitStop());
        session.resume();
        assertEquals("Field " + TARGET + ".counter modified at " + LATER + ".run:" + IN_LATER, awaitStop());
    }

    @Test
    public void aMethodBreakpointMatchesTheArgumentTypes() throws Exception {
        session.addBreakpoint("", LATER, "join(int)", 0, true);
        session.addBreakpoint("", LATER, "join(String[], int)", 0, true);
        launch();
        assertEquals("onBreakpointResolved 0|No method join in " + LATER + "|null", await("onBreakpointResolved 0|"));
        assertEquals("Breakpoint hit at " + LATER + ".join:" + IN_JOIN, awaitStop());
    }

    @Test
    public void aDisabledOrRemovedBreakpointDoesNotStop() throws Exception {
        session.addBreakpoint("", TARGET, null, WRITES_COUNTER, true);
        session.addBreakpoint("", TARGET, "twice", 0, true);
        session.addBreakpoint("", LATER, null, IN_LATER, true);
        session.setEnabled(0, false);
        assertEquals("onBreakpointEnabled 0|false", await("onBreakpointEnabled"));
        launch();
        assertEquals("Breakpoint hit at " + TARGET + ".twice:" + IN_TWICE, awaitStop());
        session.removeBreakpoint(2);
        assertEquals("onBreakpointRemoved 2", await("onBreakpointRemoved"));
        session.resume();
        await("onVmStateSet " + DebugSession.RUNNING + "|");
        assertTrue(await("onVmStateSet ").startsWith("onVmStateSet " + DebugSession.NOT_CONNECTED + "|"));
    }
}
