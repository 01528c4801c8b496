package com.selvelix.jdebugtool.jdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;

import org.junit.Test;

public class DebugSessionTest extends EngineFixture {

    @Test
    public void launchedTargetShowsItsOutputThenItsExitCode() throws Exception {
        session.launch(TargetProgram.class.getName(), "-cp " + classPath());
        await("onVmStateSet 3|");
        assertEquals("onVmStateSet 0|" + TargetProgram.class.getName() + " exited with code 3", await("onVmStateSet 0|"));
        assertTrue(seen.contains("onTargetOutput hello from the target|false"));
        assertTrue(seen.contains("onTargetOutput and its errors|true"));
        assertFalse(session.isConnected());
    }

    @Test
    public void launchingAClassThatDoesNotExistReportsTheError() throws Exception {
        session.launch("no.such.Program", "-cp " + classPath());
        assertTrue(await("onTargetOutput").contains("no.such.Program|true"));
        assertEquals("onVmStateSet 0|no.such.Program exited with code 1", await("onVmStateSet 0|"));
    }

    @Test
    public void killEndsTheTarget() throws Exception {
        session.launch(TargetProgram.class.getName() + " wait", "-cp " + classPath());
        await("onVmStateSet 3|");
        session.kill();
        assertTrue(await("onVmStateSet 0|").endsWith("exited with code 1"));
        assertTrue(seen.stream().noneMatch(c -> c.contains("hello")));
    }

    @Test
    public void attachesToAVmThatListensOnASocket() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Process target = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-agentlib:jdwp=transport=dt_socket,server=y,suspend=y,address=127.0.0.1:" + port,
                "-cp", classPath(), TargetProgram.class.getName()).start();
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(target.getInputStream()));
            assertTrue(out.readLine().startsWith("Listening for transport dt_socket"));
            session.attach("127.0.0.1", port);
            await("onVmStateSet 3|");
            assertEquals("hello from the target", out.readLine());
            assertEquals("onVmStateSet 0|127.0.0.1:" + port + " has ended", await("onVmStateSet 0|"));
            assertEquals(3, target.waitFor());
        } finally {
            target.destroyForcibly();
        }
    }
}
