package com.selvelix.jdebugtool.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionListener3 implements ListSelectionListener {

  final ComboHost owner;



  private SelectionListener3(final ComboHost owner) {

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
