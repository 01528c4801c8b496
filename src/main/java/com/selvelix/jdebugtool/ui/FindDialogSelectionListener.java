package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class FindDialogSelectionListener implements ListSelectionListener {

  final FindDialog owner;



  private FindDialogSelectionListener(final FindDialog owner) {

    super();

    this.owner = owner;

  }



  public final void valueChanged(final ListSelectionEvent e) {

    try {



      if (!e.getValueIsAdjusting()) {



        owner.updateSelection();



      }

    } catch (Throwable t) {



      ErrorReporter.report(t);



    }

  }



}
