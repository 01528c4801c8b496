package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class AttachDialogOkCancelListener implements ActionListener {

  final AttachDialog owner;



  private AttachDialogOkCancelListener(final AttachDialog owner) {

    super();

    this.owner = owner;

  }



  public final void actionPerformed(final ActionEvent e) {

    try {



      final JButton btn = (JButton) e.getSource();

      if (btn == AttachDialog.getOkButton(owner)) {



        AttachDialog.apply(owner);



      } else if (btn == AttachDialog.getCancelButton(owner)) {



        owner.cancel();



      }

    } catch (Throwable t) {



      ErrorReporter.report(t);



    }

  }



}
