package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ToolbarActionListener6 implements ActionListener {

    private ToolbarActionListener6(ComboPanel panel) {
        owner = panel;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            JButton source = (JButton)event.getSource();
            if(source == ComboPanel.getDisableButton(owner)) {
                ComboPanel.setEnabledState(owner, false);
            } else if(source == ComboPanel.getApplyButton(owner)) {
                owner.apply();
            } else if(source == ComboPanel.getResetButton(owner)) {
                ComboPanel.reset(owner);
            } else if(source == ComboPanel.getCommandButton(owner)) {
                ComboPanel.getController(owner).getController().execute(commandName);
            } else if(source == ComboPanel.getEnableButton(owner)) {
                ComboPanel.setEnabledState(owner, true);
            }
        } catch(Throwable ex) {
            ErrorReporter.report(ex);
        }

    }

    ToolbarActionListener6(ComboPanel panel, PlaceholderFive marker) {
        this(panel);
    }
    
    private static String commandName;
    
    final ComboPanel owner; 
    
    static {
        char[] chars      = "\u006c\u0059\u007e\u0016\u0035\u007d\u0048\u0072\u001d\u0036".toCharArray(); // "exceptions"
        int len               = chars.length; for(int ix = 0; ix < len; ix++) { 
        char thisChar        = chars[ix];
        Object[] boxed    = new Object[]{ix % 5};
        Object boxedKey      = boxed[0];
        int key         = ((Integer)boxedKey).intValue();
        switch(key) {
        case 0:
            key         = 9;
            break;
        case 1:
            key         = 33;
            break;
        case 2:
            key         = 29;
            break;
        case 3:
            key         = 115;
            break;
        default:
            key         = 69;
        }
        thisChar ^= key;
        chars[ix]       = thisChar; } 
        commandName      = new String(chars);
        commandName      = commandName.intern();
    }
}
