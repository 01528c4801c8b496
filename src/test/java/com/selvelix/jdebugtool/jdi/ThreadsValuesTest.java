package com.selvelix.jdebugtool.jdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;

// Stepping, locals, fields, statics, arrays, setting a value, watches and toString, on ValuesTarget.
public class ThreadsValuesTest extends EngineFixture {
    private static final String TARGET = ValuesTarget.class.getName();
    private static final int NEW_TARGET = 10;
    private static final int CALLS_ADD = 11;
    private static final int PRINTS_TOTAL = 12;
    private static final int ADD_FIRST = 18;
    private static final int ADD_RETURNS = 19;
    private static final int CHECK_RETURNS = 24;

    // like the fixture's listener, but a watch shows as name=value text
    private final ValueListener watchListener = (ValueListener) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {ValueListener.class}, (proxy, method, args) -> {
                StringBuilder call = new StringBuilder(method.getName());
                for (int i = 0; args != null && i < args.length; i++) {
                    Object arg = args[i];
                    if (arg instanceof WatchedVariable[]) {
                        StringBuilder entries = new StringBuilder();
                        for (WatchedVariable entry : (WatchedVariable[]) arg) {
                            entries.append(entries.length() == 0 ? "" : ", ").append(entry.getName()).append('=').append(entry.getValueText());
                        }
                        arg = "[" + entries + "]";
                    }
                    call.append(i == 0 ? " " : "|").append(arg instanceof Object[] ? Arrays.toString((Object[]) arg) : String.valueOf(arg));
                }
                calls.add(call.toString());
                return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
            });
    private final DebugSession debug = new DebugSession(watchListener, new EventHandler(false, false, false, false));

    @After
    public void killDebugged() {
        debug.kill();
    }

    // the locals and the watches are shown before the stop is
    private void launchTo(int line) throws Exception {
        launch(line);
        assertTrue(awaitStop().endsWith(":" + line));
    }

    private void launch(int line) throws Exception {
        debug.addBreakpoint("", TARGET, null, line, true);
        debug.launch(TARGET, "-cp " + classPath());
    }

    private String awaitStop() throws InterruptedException {
        return await("onVmStateSet " + DebugSession.SUSPENDED + "|").substring(15);
    }

    private StackContext stack() {
        return debug.currentStack();
    }

    private String valueOf(String expression) throws EvaluationException {
        return debug.evaluate(null, stack(), expression, 2, false).getTypeSignature();
    }

    @Test
    public void stepOverIntoAndOutMoveToTheExpectedLines() throws Exception {
        launchTo(NEW_TARGET);
        assertNull(debug.stepOver());
        assertEquals("Step completed at " + TARGET + ".main:" + CALLS_ADD, awaitStop());
        assertNull(debug.stepInto());
        assertEquals("Step completed at " + TARGET + ".add:" + ADD_FIRST, awaitStop());
        assertNull(debug.stepOut());
        assertEquals("Step completed at " + TARGET + ".main:" + CALLS_ADD, awaitStop());
        assertNull(debug.stepOver());
        assertEquals("Step completed at " + TARGET + ".main:" + PRINTS_TOTAL, awaitStop());
    }

    @Test
    public void stepIntoPassesOverTheJavaLibrary() throws Exception {
        launchTo(PRINTS_TOTAL);
        assertNull(debug.stepInto());
        assertEquals("Step completed at " + TARGET + ".main:" + 13, awaitStop());
    }

    @Test
    public void atAStopTheLocalsHoldTheTargetsValues() throws Exception {
        launch(ADD_RETURNS);
        String locals = await("onLocalsLoaded ");
        assertTrue(locals, locals.contains("|true|" + TARGET + "|add|[n, sum]|[2, 5]|[int, int]|"));
    }

    @Test
    public void aFieldAStaticAndAnArrayElementAreReadAndAnArrayIsPaged() throws Exception {
        launchTo(ADD_RETURNS);
        assertEquals("3", valueOf("count"));
        assertEquals("7", valueOf("limit"));
        assertEquals("30", valueOf("numbers[2]"));
        ObjectHierarchyView self = stack().getThisView();
        OpenValueNode page = (OpenValueNode) debug.open(self, 2, 1, 3);
        page.setListener(null);
        assertEquals("onNodeValuesLoaded false|null|-1|null|[20, 30, 40]|null", await("onNodeValuesLoaded false|"));
    }

    @Test
    public void anArrayIndexOutOfItsBoundsIsAnError() throws Exception {
        launchTo(ADD_RETURNS);
        try {
            valueOf("numbers[5]");
        } catch (EvaluationException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("5"));
            return;
        }
        throw new AssertionError("numbers[5] was read");
    }

    @Test
    public void aValueSetInTheTargetIsTheOneTheTargetThenUses() throws Exception {
        launchTo(CHECK_RETURNS);
        ValueEdit edit = new ValueEdit();
        edit.set("5", "int");
        StringBuffer why = new StringBuffer();
        assertEquals(why.toString(), false, debug.applyEdit(why, "value", edit));
        assertEquals("5", valueOf("value"));
        debug.resume();
        assertEquals("onTargetOutput checked 500|false", await("onTargetOutput checked"));
    }

    @Test
    public void aFieldSetInTheTargetIsTheOneTheTargetThenUses() throws Exception {
        launchTo(ADD_FIRST);
        ValueEdit edit = new ValueEdit();
        edit.set("40", "int");
        assertEquals(false, debug.applyEdit(new StringBuffer(), "count", edit));
        debug.resume();
        assertEquals("onTargetOutput total 42|false", await("onTargetOutput total"));
    }

    @Test
    public void aWatchIsEvaluatedAtEachStopAndAnUnknownNameIsAnError() throws Exception {
        debug.addWatch(false, "sum");
        debug.addWatch(false, "nothing");
        debug.addBreakpoint("", TARGET, null, ADD_RETURNS, true);
        launch(ADD_FIRST);
        assertEquals("onWatchesEvaluated false|false|[sum=Unknown name: sum, nothing=Unknown name: nothing]", await("onWatchesEvaluated false|"));
        awaitStop();
        debug.resume();
        assertEquals("onWatchesEvaluated false|false|[sum=5, nothing=Unknown name: nothing]", await("onWatchesEvaluated false|"));
    }

    @Test
    public void anObjectsValueIsItsToString() throws Exception {
        launchTo(CALLS_ADD);
        debug.addWatch(true, "target");
        await("onWatchesEvaluated true|");
        ValueFormatter request = new ValueFormatter();
        assertEquals("", debug.formatValue(new StringBuffer(), true, 0, request));
        assertTrue(await("onObjectTextLoaded").startsWith("onObjectTextLoaded ValuesTarget with 3|"));
    }
}
