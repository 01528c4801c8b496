/*
 * Updates the host from its check box, but only when the action event comes from that exact check
 * box.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

final class CheckBoxListener implements ActionListener {

  final CheckBoxHost owner;



  CheckBoxListener(final CheckBoxHost owner) {

    super();

    this.owner = owner;

  }



  public final void actionPerformed(final ActionEvent e) {

    // The cast assumes the source is a JCheckBox; any other source throws ClassCastException
    // before the identity check.
    final JCheckBox chk = (JCheckBox) e.getSource();

    if (chk == CheckBoxHost.getCheckBox(owner)) {



      CheckBoxHost.updateFromCheckBox(owner);



    }

  }



}
