package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonListener4 implements ActionListener {

  final ClearController owner;



  private ButtonListener4(final ClearController owner) {

    super();

    this.owner = owner;

  }



  public final void actionPerformed(final ActionEvent e) {

    try {



      final JButton btn = (JButton) e.getSource();

      if (btn == ClearController.getOkButton(owner)) {



        ClearController.apply(owner);



      } else if (btn == ClearController.getCancelButton(owner)) {



        owner.cancel();



      }

    } catch (Throwable t) {



      ErrorReporter.report(t);



    }

  }



}
