package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

final class ExceptionBreakpointDialogListener implements ActionListener {

    private ExceptionBreakpointDialogListener(ExceptionBreakpointDialog dialog) {
        owner = dialog;
    }

    public final void actionPerformed(ActionEvent event) {
        try {
            JButton source = (JButton)event.getSource();
            if(source == ExceptionBreakpointDialog.getDisableButton(owner)) {
                ExceptionBreakpointDialog.setEnabledState(owner, false);
            } else if(source == ExceptionBreakpointDialog.getApplyButton(owner)) {
                owner.apply();
            } else if(source == ExceptionBreakpointDialog.getResetButton(owner)) {
                ExceptionBreakpointDialog.reset(owner);
            } else if(source == ExceptionBreakpointDialog.getCommandButton(owner)) {
                ExceptionBreakpointDialog.getController(owner).getController().execute(commandName);
            } else if(source == ExceptionBreakpointDialog.getEnableButton(owner)) {
                ExceptionBreakpointDialog.setEnabledState(owner, true);
            }
        } catch(Throwable ex) {
            ErrorReporter.report(ex);
        }

    }

    ExceptionBreakpointDialogListener(ExceptionBreakpointDialog dialog, ExceptionBreakpointsDialogAccess access) {
        this(dialog);
    }
    
    private static String commandName;
    
    final ExceptionBreakpointDialog owner; 
    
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
