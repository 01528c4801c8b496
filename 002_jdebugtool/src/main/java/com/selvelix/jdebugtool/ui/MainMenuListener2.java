package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class MainMenuListener2 implements ActionListener {

  final ColumnSettings owner;



  MainMenuListener2(final ColumnSettings owner) {

    super();

    this.owner = owner;

  }



  public void actionPerformed(final ActionEvent e) {

    try {



      final JMenuItem mi = (JMenuItem) e.getSource();

      if (mi == ColumnSettings.getRefreshItem(owner)) {



        owner.refresh(false);



      } else if (mi == ColumnSettings.getAddItem(owner)) {



        ColumnSettings.add(owner);



      } else if (mi == ColumnSettings.getRemoveItem(owner)) {



        ColumnSettings.remove(owner);



      } else if (mi == ColumnSettings.getHelpItem(owner)) {



        ColumnSettings.getContext(owner).getController().execute(

            decodedString);



      } else if (mi == ColumnSettings.getEditItem(owner)) {



        ColumnSettings.edit(owner);



      } else if (mi == ColumnSettings.getClearItem(owner)) {



        ColumnSettings.clear(owner);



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
