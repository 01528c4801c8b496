package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class EvaluateWindowMenuListener implements ActionListener {

  final EvaluateDialog owner;



  EvaluateWindowMenuListener(final EvaluateDialog owner) {

    super();

    this.owner = owner;

  }



  public final void actionPerformed(final ActionEvent e) {

    try {



      final JMenuItem mi = (JMenuItem) e.getSource();

      if (mi == EvaluateDialog.getOpenItem(owner)) {



        owner.open();



      } else if (mi == EvaluateDialog.getSaveItem(owner)) {



        owner.save();



      } else if (mi == EvaluateDialog.getCloseItem(owner)) {



        owner.close();



      } else if (mi == EvaluateDialog.getHelpItem(owner)) {



        EvaluateDialog.getContext(owner).getController().execute(

            decodedString);



      }

    } catch (Throwable t) {



      ErrorReporter.report(t);



    }

  }


	private static String decodedString = "\u0063\u003a\u002f\u000c\u005a\u0067\u0038\u002b"; // "evaluate"
	// decodes the string constant with a rotating XOR key
	static {
		char[] decodedChar = decodedString.toCharArray();
		int decodedCharLength = decodedChar.length;
		for (int i = 0; i < decodedCharLength; i++) {
			char c;
			switch (i % 5) {
			case 0:
				c = 6;
				break;
			case 1:
				c = 76;
				break;
			case 2:
				c = 78;
				break;
			case 3:
				c = 96;
				break;
			default:
				c = 47;
				break;
			}

			decodedChar[i] ^= c;
		}
		decodedString = new String(decodedChar).intern();
	}
}
