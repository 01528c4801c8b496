/*
 * Shows errors to the user in one shared dialog on the Swing event thread. record stores the top
 * stack frame of a throwable, and showErrorDialog skips any throwable whose top frame matches a
 * stored entry on exception class, class name, method and line. init supplies the context and
 * state that the dialog is built with, so it should run before the first error is shown.
 */
package com.selvelix.jdebugtool.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

public class ErrorReporter {

  private static DebugContext m_ctx = null;

  private static AppState m_appState = null;

  private static ErrorDialog m_errorDlg = null;

  /**
   * Holds the entries added by record; nothing in this class removes them.
   */
  private static final List errors = new ArrayList();

  static final void init(DebugContext context, AppState appState) {
    m_ctx = context;
    m_appState = appState;
  }

  static final void record(Throwable t) {
    StackTraceElement[] trace = t.getStackTrace();
    // A throwable with an empty stack trace is not recorded, and isReported also returns false for
    // it, so such errors are never suppressed.
    if (trace.length > 0) {
      StackTraceElement el = trace[0];
      int line = el.getLineNumber();
      String method = el.getMethodName();
      String file = el.getClassName();
      String error = t.getClass().getName();
      errors.add(new TraceEntry(error, file, method, line));
    }
  }

  public static final void report(Throwable t) {
    // Anything thrown while reporting is caught and dropped, so report itself never throws to its
    // caller.
    try {
      t.printStackTrace();
      if (SwingUtilities.isEventDispatchThread()) {
        showErrorDialog(t);
      } else {
        // Off the event thread the dialog work is queued with invokeLater instead of being run
        // directly.
        SwingUtilities.invokeLater(new ErrorDialogTask(t));
      }
    } catch (Throwable tr) {
    }
  }

  // True when the top stack frame matches a recorded entry.
  private static final boolean isReported(Throwable t) {
    StackTraceElement[] trace = t.getStackTrace();
    if (trace.length > 0) {
      StackTraceElement el = trace[0];
      int line = el.getLineNumber();
      String method = el.getMethodName();
      String file = el.getClassName();
      String error = t.getClass().getName();
      int size = errors.size();
      for (int i = 0; i < size; i++) {
        TraceEntry entry = (TraceEntry) (errors.get(i));
        int entryLine = entry.getCount();
        String entryMethod = entry.getType();
        String entryFile = entry.getLabel();
        String entryError = entry.getValue();
        if (entryLine == line && entryMethod.equals(method) && entryFile.equals(file) && entryError.equals(error)) {
          return true;
        }
      }
    }
    return false;
  }

  private static final void showErrorDialog(Throwable t) {
    if (isReported(t)) {
      return;
    }
    // The dialog is created on first use and reused for later errors; if init has not run, null
    // context and state are passed to it.
    if (m_errorDlg == null) {
      m_errorDlg = new ErrorDialog(m_ctx, m_appState);
    }
    m_errorDlg.setError(t);
    m_errorDlg.showDialog();
  }

  static void showReport(Throwable t) {
    showErrorDialog(t);
  }
}
