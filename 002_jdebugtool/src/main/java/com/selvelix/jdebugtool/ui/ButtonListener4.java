package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ButtonListener4 implements ActionListener {

  final ButtonHost owner;



  private ButtonListener4(final ButtonHost owner) {

    super();

    this.owner = owner;

  }



  public final void actionPerformed(final ActionEvent e) {

    try {



      final JButton btn = (JButton) e.getSource();

      if (btn == ButtonHost.getOkButton(owner)) {



        ButtonHost.accept(owner);



      } else if (btn == ButtonHost.getCancelButton(owner)) {



        ButtonHost.cancel(owner);



      }

    } catch (Throwable t) {



      ErrorReporter.report(t);



    }

  }



}
