package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class ToggleMenuListener implements ActionListener {

  final ToggleHost owner;



  ToggleMenuListener(final ToggleHost owner) {

    super();

    this.owner = owner;

  }



  public final void actionPerformed(final ActionEvent e) {

    try {



      final JMenuItem mi = (JMenuItem) e.getSource();

      if (mi == ToggleHost.getRefreshItem(owner)) {



        owner.refresh(true);



      } else if (mi == ToggleHost.getHelpItem(owner)) {



        ToggleHost.getContext(owner).getController().execute(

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
