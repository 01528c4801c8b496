package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class FindComboEnterListener implements ActionListener {

	FindComboEnterListener(FindDialog host, JComboBox comboBox) {
		this.owner = host;
		this.comboBox = comboBox;
	}

    public final void actionPerformed(ActionEvent event) {
        try {
            if(this.comboBox.isPopupVisible()) {
                this.comboBox.hidePopup();
            } else {
                this.owner.showPopup();
            }
        } catch(Throwable ex) {
            ErrorReporter.report(ex);
        }

    }
    
    final FindDialog owner; 
    
    private JComboBox comboBox; 
    
}
