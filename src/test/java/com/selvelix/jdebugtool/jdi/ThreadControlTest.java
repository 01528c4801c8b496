package com.selvelix.jdebugtool.jdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;

// Thread start and death breaks, method tracing of a thread, and suspending the VM or one thread, on ThreadTarget.
public class ThreadControlTest extends EngineFixture {
    private static final String TARGET = ThreadTarget.class.getName();
    private static final int CALLS_WORK = 16;

    // like the fixture's listener, but a thread list shows as [name#id, ...]
    private final ValueListener threadListener = (ValueListener) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {ValueListener.class}, (proxy, method, args) -> {
                StringBuilder call = new StringBuilder(method.getName());
                for (int i = 0; args != null && i < args.length; i++) {
                    Object arg = args[i];
                    if (arg instanceof List) {
                        List<String> names = new ArrayList<String>();
                        for (Object entry : (List<?>) arg) {
                            names.add(((WatchEntry) entry).getExpression() + "#" + ((WatchEntry) entry).getOffset());
                        }
                        arg = names;
                    }
                    call.append(i == 0 ? " " : "|").append(arg instanceof Object[] ? Arrays.toString((Object[]) arg) : String.valueOf(arg));
                }
                seen.add(call.toString());
                calls.add(call.toString());
                return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
            });
    private final DebugSession debug = new DebugSession(threadListener, new EventHandler(false, false, false, false));

    @After
    public void killDebugged() {
        debug.kill();
    }

    private String awaitStop() throws InterruptedException {
        return await("onPageLoaded " + DebugSession.SUSPENDED + "|").substring(15);
    }

    // the id of the thread named name in the last thread list
    private long threadId(String name) {
        String list = null;
        for (String call : new ArrayList<String>(seen)) {
            list = call.startsWith("onListChanged ") ? call : list;
        }
        Matcher id = Pattern.compile("[\\[ ]" + name + "#(\\d+)").matcher(list);
        assertEquals(list, true, id.find());
        return Long.parseLong(id.group(1));
    }

    // stops at the start of thread first
    private void launchToFirst() throws Exception {
        assertFalse(debug.applyFilters(new StringBuffer(), 2, "first", "", 0, -1, "", ""));
        debug.launch(TARGET, "-cp " + classPath());
        assertEquals("Thread started: first", awaitStop());
    }

    @Test
    public void threadBreaksStopOnlyAtTheThreadsTheirFiltersName() throws Exception {
        assertFalse(debug.applyFilters(new StringBuffer(), 2, "second", "", 2, -1, "first", ""));
        debug.launch(TARGET, "-cp " + classPath());
        assertEquals("Thread ended: first", awaitStop());
        debug.resume();
        assertEquals("Thread started: second", awaitStop());
        debug.resume();
        await("onStringFlag done");
    }

    @Test
    public void aDeathBreakAloneStopsAtAThreadThatStartedMeanwhile() throws Exception {
        assertFalse(debug.applyFilters(new StringBuffer(), 0, "", "", 2, -1, "second", ""));
        debug.launch(TARGET, "-cp " + classPath());
        assertEquals("Thread ended: second", awaitStop());
    }

    @Test
    public void theMethodsATracedThreadEntersAndLeavesAreReportedWithoutAStop() throws Exception {
        launchToFirst();
        long first = threadId("first");
        debug.setChecked(first, true);
        debug.setMarked(first, true);
        debug.resume();
        await("onStringFlag done");
        List<String> traced = new ArrayList<String>();
        for (String call : new ArrayList<String>(seen)) {
            if (call.startsWith("onTimedEvent ")) {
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
        debug.addBreakpoint("", TARGET, null, CALLS_WORK, true);
        debug.resume();
        assertEquals("Breakpoint hit at " + TARGET + ".run:" + CALLS_WORK, awaitStop());
        assertNull(debug.suspendThread());
        debug.resume();
        assertNull(debug.selectThread(first));
        assertFalse("first runs", debug.currentStack().isEmpty());
        debug.suspend();
        assertNull(debug.selectThread(main));
        assertFalse("main runs", debug.currentStack().isEmpty());
        debug.removeBreakpoint(0);
        debug.resume();
        assertNull(debug.selectThread(first));
        assertNull(debug.resumeThread());
        await("onStringFlag done");
    }
}
