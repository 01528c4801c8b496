package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MouseClickHandler2 extends MouseAdapter {
    final ClickTarget owner;

    @Override
    public final void mouseClicked(MouseEvent me) {
        ClickTarget.handleClick(owner);
    }

    private MouseClickHandler2(ClickTarget target) {
        super();
        this.owner = target;
    }

    MouseClickHandler2(ClickTarget target,UiContext nullCheck) {
        this(target);
    }
}
