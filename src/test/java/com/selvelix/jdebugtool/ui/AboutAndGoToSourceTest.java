package com.selvelix.jdebugtool.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;

import org.junit.Test;


// Help > About (the trial's days left), the trial-over dialog, the Threads menu, and Go to Source for a
// method breakpoint still pending.
public class AboutAndGoToSourceTest extends WindowDriver {

    @Test
    public void aboutShowsTheTrialDaysLeftAndContinueKeepsTheWindow() throws Exception {
        menu("About JDebugTool...");
        Dialog about = dialog("About JDebugTool");
        String text = text(onEdt(() -> find(about, JLabel.class, l -> true)));
        assertTrue(text, text.matches(".*\\d+ days of the 31-day trial left.*"));
        click(button(about, "Continue"));
        waitUntil("the dialog closed", () -> !about.isShowing());
        assertTrue(onEdt(() -> window.isShowing()));
    }

    @Test
    public void theThreadsMenuShowsItsHelp() throws Exception {
        menu("Help on Threads");
        waitUntil("the threads page", () -> LogOptionsHelpTest.helpWindow() != null
                && "JDebugTool Help - threads".equals(LogOptionsHelpTest.helpWindow().getTitle()));
    }

    // a method breakpoint typed before a launch, its class's file open, another file shown
    private JTable pendingMethodBreakpoint(String method) throws Exception {
        open("BreakTarget.java");
        menu("Method Breakpoint...");
        Dialog d = dialog("Method Breakpoint");
        onEdt(() -> find(d, JComboBox.class, c -> true).getEditor().setItem(JDI + "BreakTarget." + method));
        click(button(d, "OK"));
        waitUntil("the dialog closed", () -> !d.isShowing());
        JTable list = tab("Breakpoints", JTable.class);
        waitUntil("one breakpoint", () -> list.getRowCount() == 1);
        open("ThreadTarget.java");
        onEdt(() -> list.setRowSelectionInterval(0, 0));
        return list;
    }

    private static void goToSource(JTable list) throws Exception {
        click(onEdt(() -> find(list.getComponentPopupMenu(), JMenuItem.class, m -> "Go to Source".equals(m.getText()))));
    }

    private LineNumberPane shownGutter() throws Exception {
        return onEdt(() -> find(window.getContentPane(), LineNumberPane.class, p -> p.isShowing()));
    }

    @Test
    public void goToSourceOfAPendingMethodBreakpointShowsTheMethodInItsFile() throws Exception {
        JTable list = pendingMethodBreakpoint("twice(int)");
        LineNumberPane other = shownGutter();
        goToSource(list);
        waitUntil("BreakTarget.java shown", () -> !other.isShowing());
    }

    @Test
    public void goToSourceOfAMethodTheFileLacksStaysWhereItIs() throws Exception {
        JTable list = pendingMethodBreakpoint("thrice");
        LineNumberPane other = shownGutter();
        goToSource(list);
        Thread.sleep(500);
        assertTrue(onEdt(() -> other.isShowing()));
        assertFalse(onEdt(() -> StartTest.showing(ErrorDialog.class) != null));
    }
}
