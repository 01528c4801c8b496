package com.selvelix.jdebugtool.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class MouseClickHandler2 extends MouseAdapter {
    final ClickTarget owner;

    @Override
    public final void mouseClicked(MouseEvent me) {
        ClickTarget.handleClick(owner);
    }

    private MouseClickHandler2(ClickTarget clickHandler) {
        super();
        this.owner = clickHandler;
    }

    MouseClickHandler2(ClickTarget clickHandler,UiContext nullCheck) {
        this(clickHandler);
    }
}
