package com.selvelix.jdebugtool.ui;

import java.awt.event.KeyEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.text.StyleContext;

final class DetailsDialog extends ModalDialog {

    DetailsDialog(DebugContext context, StyleContext styleContext) {
        super(context, strings[0], false);
        this.context = context;
        getContentPane().add(strings[1], createTextPane(styleContext));
        HelpKeyBinding.bindHelpKey(context, getRootPane(), strings[2]);
        setSize(550, 400);
    }

    final void appendDetails(String first, String type, String name, String value) {
        textPane.appendSegments(first, type, name, value);
    }

    @Override
    final void closeDialog() {
        super.closeDialog();
        context.onClose();
    }

    private JScrollPane createTextPane(StyleContext styleContext) {
        textPane = new StyledTextPane(styleContext);
        JScrollPane scrollPane = new JScrollPane(textPane);
        textPane.addMouseListener(new PopupMouseListener(createPopupMenu()));
        textPane.setBackground(ColorPalette.white);
        scrollPane.getViewport().setBackground(ColorPalette.white);
        return scrollPane;
    }

    private JPopupMenu createPopupMenu() {
        DetailsDialogMenuListener listener = new DetailsDialogMenuListener(this, null);
        JPopupMenu menu = new JPopupMenu(strings[0]);
        closeItem = new JMenuItem(strings[4], KeyEvent.VK_C);
        closeItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false));
        closeItem.addActionListener(listener);
        menu.add(closeItem);
        menu.addSeparator();
        helpItem = new JMenuItem(strings[3], KeyEvent.VK_H);
        helpItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, false));
        helpItem.addActionListener(listener);
        menu.add(helpItem);
        return menu;
    }

    static JMenuItem getCloseItem(DetailsDialog dialog) {
        return dialog.closeItem;
    }

    static JMenuItem getHelpItem(DetailsDialog dialog) {
        return dialog.helpItem;
    }

    static DebugContext getOwner(DetailsDialog dialog) {
        return dialog.context;
    }

    // Reverses the XOR mask applied to the string constants.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 16;
                    break;
                case 1:
                    key = 121;
                    break;
                case 2:
                    key = 38;
                    break;
                case 3:
                    key = 56;
                    break;
                default:
                    key = 110;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    private JMenuItem closeItem;
    private JMenuItem helpItem;
    private DebugContext context;
    private StyledTextPane textPane;
    private static String strings[];
    static {

        strings = (new String[] {
            decode("\u0054\u001c\u0052\u0059\u0007\u007c\n"), // "Details"
            decode("\u0053\u001c\u0048\u004c\u000b\u0062"), // "Center"
            decode("\u0074\u001c\u0052\u0059\u0007\u007c\n"), // "details"
            decode("\u0058\u001c\u004a\u0048"), // "Help"
            decode("\u0053\u0015\u0049\u004b\u000b") // "Close"
        });

    }
}
