package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class FilesMenuListener implements ActionListener {

  final FilesMenu owner;



  FilesMenuListener(final FilesMenu owner) {

    super();

    this.owner = owner;

  }



  public final void actionPerformed(final ActionEvent e) {

    try {



      final JMenuItem mi = (JMenuItem) e.getSource();

      if (mi == FilesMenu.getRefreshItem(owner)) {



        owner.refresh(true);



      } else if (mi == FilesMenu.getHelpItem(owner)) {



        FilesMenu.getContext(owner).getController().execute(

            decodedString);



      }

    } catch (Throwable t) {



      ErrorReporter.report(t);



    }

  }


	private static String decodedString = "\u0061\u0011\u0016\u0019\u0026"; // "files"
	// decodes the string constant with a rotating XOR key
	static {
		char[] decodedChar = decodedString.toCharArray();
		int decodedCharLength = decodedChar.length;
		for (int i = 0; i < decodedCharLength; i++) {
			char c;
			switch (i % 5) {
			case 0:
				c = 7;
				break;
			case 1:
				c = 120;
				break;
			case 2:
				c = 122;
				break;
			case 3:
				c = 124;
				break;
			default:
				c = 85;
				break;
			}

			decodedChar[i] ^= c;
		}
		decodedString = new String(decodedChar).intern();
	}
}
