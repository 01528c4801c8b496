/*
 * Base class for the tool's dialogs. Both constructors turn off the platform's own close handling
 * and send window closing and the Escape key to listener objects. Subclasses build their content
 * with the row helpers or layOutChoices. layOutChoices packs the dialog, and showCentered reads
 * getSize(), so layout and pack should come before showCentered. A private cancelled flag starts
 * false, is set by markCancelled and is read through the static isCancelled.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

class ModalDialog extends JDialog {

	ModalDialog(Frame parent, String title, boolean modal) {
		super(parent, title, modal);
		// With DO_NOTHING_ON_CLOSE the title-bar close button does not hide the dialog by itself;
		// what happens is left to the WindowCloseListener added next.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowCloseListener(this, null));
		// WHEN_IN_FOCUSED_WINDOW fires Escape from whichever component inside the dialog has
		// focus, not only from the root pane.
		getRootPane().registerKeyboardAction(new DialogCloseActionListener(this, null), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/**
	 * Same setup as the Frame constructor, for dialogs opened from another dialog.
	 */
	ModalDialog(Dialog parent, String title, boolean modal) {
		super(parent, title, modal);
	
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowCloseListener(this, null));
	
		getRootPane().registerKeyboardAction(new DialogCloseActionListener(this, null), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	/**
	 * Hides the dialog first, then releases its native resources; calling pack or showing it again
	 * makes it displayable once more.
	 */
	void closeDialog() {
		setVisible(false);
		dispose();
	}

	// Centers the dialog over its parent, keeping it at least 20 pixels inside the screen.
	void showCentered() {
		Container parent = getParent();
		// getLocationOnScreen throws when the parent isn't showing, so in that case the dialog is
		// shown wherever it already is.
		if (!parent.isShowing()) {
			setVisible(true);
			return;
		}
		Dimension screen = getToolkit().getScreenSize();
		Point origin = parent.getLocationOnScreen();
		Dimension parentSize = parent.getSize();
		Dimension size = getSize();
		int x = 0;
		int y = 0;
		// Example: parent at (100, 50) sized 800x600 and dialog 400x300 gives x = (800-400)/2+100
		// = 300 and y = (600-300)/2+50 = 200. A dialog at least as wide as its parent lines up
		// with the parent's left edge instead.
		if (parentSize.width > size.width) {
			x = (parentSize.width - size.width) / 2 + origin.x;
		} else {
			x = origin.x;
		}
		// The upper clamp runs before the lower one, so the left margin wins on a too-small
		// screen. Example: screen 1000 wide and dialog 990 gives -10 here, then 20 below.
		if (x > (screen.width - size.width - 20) )
			x = screen.width - size.width - 20;
		if (x < 20) x = 20;
			
		// Same rule for y: centered when the parent is taller, otherwise aligned to the parent's
		// top, then kept 20 pixels from the bottom and the top.
		if (parentSize.height > size.height) {
			y = (parentSize.height - size.height) / 2 + origin.y;
		} else {
			y = origin.y;
		}
		if (y > (screen.height - size.height - 20) )
			y = screen.height - size.height - 20;
		if (y < 20) y = 20;
		
		setLocation(x, y);
		
		setVisible(true);
	}

	// a button with its listener, added to a row of buttons
	static JButton addButton(JPanel panel, String text, ActionListener listener) {
		// The button is returned so the caller can set a mnemonic or keep it for a later source
		// check.
		JButton button = new JButton(text);
		button.addActionListener(listener);
		panel.add(button);
		return button;
	}

	// a column chooser: the check boxes one under another, OK and Cancel under them; the two buttons, OK first
	final JButton[] layOutChoices(JCheckBox[] boxes, ActionListener listener) {
		// One row per box at equal height, with an empty border adding 2 pixels on the left and
		// right. An empty array gives GridLayout(0, 1), which Swing accepts.
		JPanel choices = new JPanel(new GridLayout(boxes.length, 1));
		choices.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
		for (int i = 0; i < boxes.length; i++) {
			boxes[i].setForeground(ColorPalette.blue);
			choices.add(boxes[i]);
		}
		JPanel buttons = new JPanel();
		// The one listener gets events from both buttons, so it has to tell them apart by event
		// source.
		JButton ok = addButton(buttons, "OK", listener);
		ok.setMnemonic('O');
		// As the default button, OK is triggered by Enter from anywhere in the dialog.
		getRootPane().setDefaultButton(ok);
		JButton cancel = addButton(buttons, "Cancel", listener);
		cancel.setMnemonic('C');
		getContentPane().add(choices, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// pack sizes the dialog to its content, giving showCentered a real size to center.
		pack();
		return new JButton[] {ok, cancel};
	}

	// the label and the editable combo box (a history) of a command dialog, in one row
	static JPanel comboRow(String label, JComboBox combo) {
		// Editable, so the user can type a new entry as well as pick one from the list.
		combo.setEditable(true);
		JPanel row = new JPanel(new BorderLayout(5, 5));
		row.add(new JLabel(label), BorderLayout.WEST);
		row.add(combo, BorderLayout.CENTER);
		return row;
	}

	/**
	 * Once set, the flag stays true; nothing here clears it.
	 */
	void markCancelled() {
		this.cancelled = true;
	}

	static boolean isCancelled(ModalDialog dialog) {
		return dialog.cancelled;
	}

	private boolean cancelled; 
	
}
