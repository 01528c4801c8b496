/*
 * Numbers each BorderLayout panel from a shared static counter at construction; assignId later
 * replaces that number with the next one.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;

import javax.swing.JPanel;

abstract class IdentifiedPanel extends JPanel {
  private int instanceId;
  private static int instanceCounter;

  IdentifiedPanel() {
    super(new BorderLayout());
    instanceId = instanceCounter++;
  }

  final int getInstanceId() {
    return instanceId;
  }

  final void assignId() {
    instanceId = instanceCounter++;
  }
}
