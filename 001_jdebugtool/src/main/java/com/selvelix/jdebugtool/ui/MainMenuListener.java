package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class MainMenuListener implements ActionListener {

	final ColumnModel owner;

	private MainMenuListener( final ColumnModel owner ) {
		super();
		this.owner = owner;
	}

	MainMenuListener( final ColumnModel owner, final ColumnModelAccess access ) {
		this( owner );
	}

	public void actionPerformed( final ActionEvent ev ) {
		try {
			final JMenuItem source = (JMenuItem) ev.getSource();
			if ( source == ColumnModel.firstMenuItem(owner) ) {
				ColumnModel.firstAction(owner);
			} else if ( source == ColumnModel.secondMenuItem(owner) ) {
				ColumnModel.secondAction(owner);
			} else if ( source == ColumnModel.thirdMenuItem(owner) ) {
				ColumnModel.thirdAction(owner);
			} else if ( source == ColumnModel.fourthMenuItem(owner) ) {
				ColumnModel.fourthTarget(owner).getCommandHandler().handle( per );
			} else if ( source == ColumnModel.fifthMenuItem(owner) ) {
				ColumnModel.fifthAction(owner);
			} else if ( source == ColumnModel.sixthMenuItem(owner) ) {
				ColumnModel.sixthAction(owner);
			} else if ( source == ColumnModel.seventhMenuItem(owner) ) {
				ColumnModel.seventhAction(owner);
			} else if ( source == ColumnModel.eighthMenuItem(owner) ) {
				ColumnModel.applyFlag(owner, false );
			} else if ( source == ColumnModel.ninthMenuItem(owner) ) {
				ColumnModel.applyFlag(owner, true );
			} else if ( source == ColumnModel.tenthMenuItem(owner) ) {
				ColumnModel.tenthAction(owner);
			} else if ( source == ColumnModel.eleventhMenuItem(owner) ) {
				ColumnModel.eleventhAction(owner);
			}
		} catch ( final Throwable ex ) {
			ErrorLog.log(ex);
		}
	}

	private static String per = "";
	static {
        char[] chars = per.toCharArray();
        for (int i = 0, count = chars.length; i < count; i++) {
            switch (i % 5) {
            case 0:
                chars[i] = (char) (chars[i] ^ 17);
                break;
            case 1:
                chars[i] = (char) (chars[i] ^ 61);
                break;
            case 2:
                chars[i] = (char) (chars[i] ^ 17);
                break;
            case 3:
                chars[i] = (char) (chars[i] ^ 91);
                break;
            default:
                chars[i] = (char) (chars[i] ^ 105);
                break;
            }
        }
        per = new String(chars).intern();
	}
}
