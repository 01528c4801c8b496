package com.selvelix.jdebugtool.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.prefs.Preferences;

import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.selvelix.jdebugtool.Main;

// Runs under the test Preferences store that the build names (java.util.prefs.userRoot).
public class StartTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    static Window showing(Class type) {
        for (Window w : Window.getWindows()) {
            if (type.isInstance(w) && w.isShowing()) {
                return w;
            }
        }
        return null;
    }

    static Window waitFor(Class type) throws InterruptedException {
        for (int i = 0; i < 200 && showing(type) == null; i++) {
            Thread.sleep(50);
        }
        return showing(type);
    }

    static void close(final Window w) throws Exception {
        SwingUtilities.invokeAndWait(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
    }

    @Test
    public void startOpensTheMainWindowAndClosingSavesItsBounds() throws Exception {
        File settings = new File(folder.getRoot(), "settings");
        Main.main(new String[] {settings.getPath()});
        Window main = waitFor(DebugContext.class);
        assertNotNull("main window", main);
        close(main);
        assertFalse(main.isDisplayable());
        String saved = new String(Files.readAllBytes(settings.toPath()));
        assertTrue(saved, saved.matches("(?s)(.*\\n)?main\\|\\d+x\\d+@\\d+,\\d+\\n.*"));
    }

    @Test
    public void unknownOptionIsReported() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            Main.main(new String[] {"-verbose", "-debug", new File(folder.getRoot(), "s").getPath()});
        } finally {
            System.setErr(err);
        }
        assertTrue(out.toString(), out.toString().contains("Unknown option: -verbose"));
        assertFalse(out.toString(), out.toString().contains("-debug"));
        close(waitFor(DebugContext.class));
    }

    @Test
    public void trialRefusesAStartPastItsLimit() throws Exception {
        Preferences node = Preferences.userRoot().node("com/selvelix/jdebugtool");
        long firstRun = System.currentTimeMillis() - 32L * 24 * 60 * 60 * 1000;
        node.putLong("firstRun", Util.countDifferingLongBits(firstRun, 5132518177993628883L));
        try {
            Main.main(new String[] {new File(folder.getRoot(), "s").getPath()});
            Dialog message = (Dialog) waitFor(Dialog.class);
            assertNotNull("trial message", message);
            assertTrue(WindowDriver.find(message, JEditorPane.class, p -> true).getText().contains("trial"));
            assertNull(showing(DebugContext.class));
            SwingUtilities.invokeAndWait(() -> message.dispose());
        } finally {
            node.remove("firstRun");
            node.flush();
        }
    }
}
