package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class ThreadsWindowMenuListener implements ActionListener {

  final ThreadsWindow owner;



  ThreadsWindowMenuListener(final ThreadsWindow owner) {

    super();

    this.owner = owner;

  }



  public void actionPerformed(final ActionEvent e) {

    try {



      final JMenuItem item = (JMenuItem) e.getSource();

      if (item == ThreadsWindow.getRefreshItem(owner)) {



        owner.refresh(false);



      } else if (item == ThreadsWindow.getAddItem(owner)) {



        ThreadsWindow.add(owner);



      } else if (item == ThreadsWindow.getRemoveItem(owner)) {



        ThreadsWindow.remove(owner);



      } else if (item == ThreadsWindow.getHelpItem(owner)) {



        ThreadsWindow.getContext(owner).getController().execute(

            decodedString);



      } else if (item == ThreadsWindow.getEditItem(owner)) {



        ThreadsWindow.edit(owner);



      } else if (item == ThreadsWindow.getClearItem(owner)) {



        ThreadsWindow.clear(owner);



      }

    } catch (Throwable t) {



      ErrorReporter.report(t);



    }

  }


	private static String decodedString = "\u003b\u0035\u0070\u0030\u0016\u002b\u002e"; // "threads"
	// decodes the string constant with a rotating XOR key
	static {
		char[] decodedChar = decodedString.toCharArray();
		int decodedCharLength = decodedChar.length;
		for (int i = 0; i < decodedCharLength; i++) {
			char c;
			switch (i % 5) {
			case 0:
				c = 79;
				break;
			case 1:
				c = 93;
				break;
			case 2:
				c = 2;
				break;
			case 3:
				c = 85;
				break;
			default:
				c = 119;
				break;
			}

			decodedChar[i] ^= c;
		}
		decodedString = new String(decodedChar).intern();
	}
}
