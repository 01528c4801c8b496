package com.selvelix.jdebugtool.jdi;

import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;

// A session whose listener records each call as "method arg|arg|...", for the tests to wait on.
public abstract class EngineFixture {
    protected final BlockingQueue<String> calls = new LinkedBlockingQueue<String>();
    protected final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
    protected final ValueListener listener = (ValueListener) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {ValueListener.class}, (proxy, method, args) -> {
                StringBuilder call = new StringBuilder(method.getName());
                for (int i = 0; args != null && i < args.length; i++) {
                    call.append(i == 0 ? " " : "|").append(format(args[i]));
                }
                seen.add(call.toString());
                calls.add(call.toString());
                return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
            });
    protected final DebugSession session = new DebugSession(listener, new EventHandler(false, false, false, false));

    protected String format(Object arg) {
        return arg instanceof Object[] ? Arrays.toString((Object[]) arg) : String.valueOf(arg);
    }

    protected static String classPath() throws Exception {
        return new File(TargetProgram.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
    }

    // Waits for the next call that starts with prefix, passing over the others.
    protected String await(String prefix) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        for (String call; (call = calls.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null;) {
            if (call.startsWith(prefix)) {
                return call;
            }
        }
        assertNotNull("no call " + prefix, null);
        return null;
    }

    @After
    public void killTarget() {
        session.kill();
    }
}
