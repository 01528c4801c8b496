package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

final class ComboPopupToggleListener5 implements ActionListener {

	ComboPopupToggleListener5(ComboHost host, JComboBox comboBox) {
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
    
    final ComboHost owner; 
    
    private JComboBox comboBox; 
    
}
