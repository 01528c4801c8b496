package com.selvelix.jdebugtool.jdi;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

import com.selvelix.jdebugtool.ui.SourceDocument;

// The source outline, asked as the source view asks it: a line to its class and method.
public class OutlineTest extends EngineFixture {
    private static final String SAMPLE = "com.selvelix.jdebugtool.jdi.OutlineSample";
    // lines of OutlineSample.java
    private static final int COUNT_DECLARED = 10;
    private static final int COUNT_RETURN = 15; // after braces in a string, a char and comments
    private static final int NEW_RUNNABLE = 19;
    private static final int RUN_BODY = 21;
    private static final int STEP_BODY = 28;
    private static final int AFTER_BODY = 33;

    private ScopeNode outline(String text) {
        TreeBuilder builder = new TreeBuilder(session);
        String error = builder.parse(text, new SourceDocument(SAMPLE, "OutlineSample.java", text));
        assertEquals(null, error);
        return builder.getOutput();
    }

    @Test
    public void mapsALineToItsClassAndMethod() throws Exception {
        ScopeNode outline = outline(new String(Files.readAllBytes(
                Paths.get("src/test/java/com/selvelix/jdebugtool/jdi/OutlineSample.java")), "UTF-8"));
        assertEquals(SAMPLE, outline.describe(COUNT_RETURN, false));
        assertEquals("count(String,int[])", outline.describe(COUNT_RETURN, true));
        assertEquals(SAMPLE, outline.describe(NEW_RUNNABLE, false));
        assertEquals("task()", outline.describe(NEW_RUNNABLE, true));
        assertEquals(SAMPLE + "$1", outline.describe(RUN_BODY, false));
        assertEquals("run()", outline.describe(RUN_BODY, true));
        assertEquals(SAMPLE + "$Inner", outline.describe(STEP_BODY, false));
        assertEquals("step()", outline.describe(STEP_BODY, true));
        assertEquals("after()", outline.describe(AFTER_BODY, true));
        // and back: a method breakpoint's class and method to its source line
        assertEquals(COUNT_DECLARED, outline.dispatch(SAMPLE, new String[] {"count", "String", "int[]"}).getLineNumber());
    }

    @Test
    public void anUnclosedClassIsAnError() {
        String error = new TreeBuilder(session).parse("class A {\n void f() {\n", new SourceDocument("A", null, ""));
        assertEquals("Syntax error: line 3: '}' expected", error);
    }
}
