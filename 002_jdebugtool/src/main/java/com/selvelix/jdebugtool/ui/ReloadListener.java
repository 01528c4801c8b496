package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReloadListener implements ActionListener {
    final IntegerStringCache owner;

    private ReloadListener(IntegerStringCache integerstringcache) {
	owner = integerstringcache;
    }

    public final void actionPerformed(ActionEvent actionevent) {
	try {
	    IntegerStringCache.reload(owner);
	} catch (Throwable throwable) {
	    ErrorReporter.report(throwable);
	}
    }

    ReloadListener(IntegerStringCache integerstringcache,
		   PlaceholderB3 placeholderb3) {
	this(integerstringcache);
    }
}
