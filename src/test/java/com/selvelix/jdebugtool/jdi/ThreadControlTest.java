package com.selvelix.jdebugtool.jdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

// Thread start and death breaks, method tracing of a thread, and suspending the VM or one thread, on ThreadTarget.
public class ThreadControlTest extends EngineFixture {
    private static final String TARGET = ThreadTarget.class.getName();
    private static final int CALLS_WORK = 16;

    // a thread list shows as [name#id, ...]; other lists (a class list) as they are
    @Override
    protected String format(Object arg) {
        if (!(arg instanceof List) || !((List<?>) arg).stream().allMatch(e -> e instanceof WatchEntry)) {
            return super.format(arg);
        }
        List<String> names = new ArrayList<String>();
        for (Object entry : (List<?>) arg) {
            names.add(((WatchEntry) entry).getExpression() + "#" + ((WatchEntry) entry).getOffset());
        }
        return names.toString();
    }

    private String awaitStop() throws InterruptedException {
        return await("onVmStateSet " + DebugSession.SUSPENDED + "|").substring(15);
    }

    // the id of the thread named name in the last thread list
    private long threadId(String name) {
        String list = null;
        for (String call : new ArrayList<String>(seen)) {
            list = call.startsWith("onThreadsChanged ") ? call : list;
        }
        Matcher id = Pattern.compile("[\\[ ]" + name + "#(\\d+)").matcher(list);
        assertEquals(list, true, id.find());
        return Long.parseLong(id.group(1));
    }

    // stops at the start of thread first
    private void launchToFirst() throws Exception {
        assertFalse(session.applyThreadBreaks(new StringBuffer(), 2, "first", "", 0, -1, "", ""));
        session.launch(TARGET, "-cp " + classPath());
        assertEquals("Thread started: first", awaitStop());
    }

    @Test
    public void threadBreaksStopOnlyAtTheThreadsTheirFiltersName() throws Exception {
        assertFalse(session.applyThreadBreaks(new StringBuffer(), 2, "second", "", 2, -1, "first", ""));
        session.launch(TARGET, "-cp " + classPath());
        assertEquals("Thread ended: first", awaitStop());
        session.resume();
        assertEquals("Thread started: second", awaitStop());
        session.resume();
        await("onTargetOutput done");
    }

    @Test
    public void aDeathBreakAloneStopsAtAThreadThatStartedMeanwhile() throws Exception {
        assertFalse(session.applyThreadBreaks(new StringBuffer(), 0, "", "", 2, -1, "second", ""));
        session.launch(TARGET, "-cp " + classPath());
        assertEquals("Thread ended: second", awaitStop());
    }

    @Test
    public void theMethodsATracedThreadEntersAndLeavesAreReportedWithoutAStop() throws Exception {
        launchToFirst();
        long first = threadId("first");
        session.setChecked(first, true);
        session.setMarked(first, true);
        session.resume();
        await("onTargetOutput done");
        List<String> traced = new ArrayList<String>();
        for (String call : new ArrayList<String>(seen)) {
            if (call.startsWith("onTracedCall ")) {
                traced.add(call.substring(13));
            }
        }
        assertEquals(Arrays.asList(TARGET + "|run|" + first + "|true", TARGET + "|work|" + first + "|true",
                TARGET + "|work|" + first + "|false", TARGET + "|run|" + first + "|false"), traced);
    }

    @Test
    public void aSuspendedThreadStaysSuspendedWhenTheVmResumesAndTheVmSuspends() throws Exception {
        launchToFirst();
        long first = threadId("first");
        long main = threadId("main");
        session.addBreakpoint("", TARGET, null, CALLS_WORK, true);
        session.resume();
        assertEquals("Breakpoint hit at " + TARGET + ".run:" + CALLS_WORK, awaitStop());
        assertNull(session.suspendThread());
        session.resume();
        assertNull(session.selectThread(first));
        assertFalse("first runs", session.currentStack().isEmpty());
        session.suspend();
        assertNull(session.selectThread(main));
        assertFalse("main runs", session.currentStack().isEmpty());
        session.removeBreakpoint(0);
        session.resume();
        assertNull(session.selectThread(first));
        assertNull(session.resumeThread());
        await("onTargetOutput done");
    }
}
