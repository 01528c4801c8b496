package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SimpleActionListener implements ActionListener {

    private SimpleActionListener(ColumnSource source) {
        columnSource = source;
    }

    public final void actionPerformed(ActionEvent actionevent) {
        try {
            columnSource.execute();
        } catch (Throwable throwable) {
            ErrorReporter.report(throwable);
        }
    }

    SimpleActionListener(ColumnSource source, ColumnSourceAccess access) {
        this(source);
    }

    final ColumnSource columnSource;

}
