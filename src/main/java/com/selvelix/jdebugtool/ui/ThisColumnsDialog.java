package com.selvelix.jdebugtool.ui;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

final class ThisColumnsDialog extends ModalDialog {

    ThisColumnsDialog(DebugContext context)
    {
        super(context, labels[8], true);
        getContentPane().add(labels[7], createOptionsPanel());
        getContentPane().add(labels[6], createButtonPanel());
        pack();
    }

    private JPanel createOptionsPanel()
    {
        JPanel panel = new JPanel(new GridLayout(3, 1));
        panel.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
        nameBox = new JCheckBox(labels[4]);
        nameBox.setMnemonic('N');
        nameBox.setForeground(ColorPalette.blue);
        panel.add(nameBox);
        typeBox = new JCheckBox(labels[5]);
        typeBox.setMnemonic('R');
        typeBox.setForeground(ColorPalette.blue);
        panel.add(typeBox);
        valueBox = new JCheckBox(labels[3]);
        valueBox.setMnemonic('E');
        valueBox.setForeground(ColorPalette.blue);
        panel.add(valueBox);
        return panel;
    }

    private JPanel createButtonPanel()
    {
        ThisColumnsDialogOkCancelListener listener = new ThisColumnsDialogOkCancelListener(this, null);
        JPanel panel = new JPanel();
        okButton = new JButton(labels[2]);
        okButton.setMnemonic('O');
        okButton.addActionListener(listener);
        okButton.setToolTipText(labels[2]);
        panel.add(okButton);
        getRootPane().setDefaultButton(okButton);
        cancelButton = new JButton(labels[0]);
        cancelButton.setMnemonic('C');
        cancelButton.addActionListener(listener);
        cancelButton.setToolTipText(labels[1]);
        panel.add(cancelButton);
        return panel;
    }

    final boolean isConfirmed()
    {
        return confirmed;
    }

    final boolean isNameColumnChosen()
    {
        return nameBox.isSelected();
    }

    final boolean isTypeColumnChosen()
    {
        return typeBox.isSelected();
    }

    final boolean isValueColumnChosen()
    {
        return valueBox.isSelected();
    }

    final void setOptions(boolean nameShown, boolean typeShown, boolean valueShown)
    {
        nameBox.setSelected(nameShown);
        typeBox.setSelected(typeShown);
        valueBox.setSelected(valueShown);
    }

    static JButton getOkButton(ThisColumnsDialog dialog)
    {
        return dialog.okButton;
    }

    static boolean setConfirmed(ThisColumnsDialog dialog, boolean confirmed)
    {
        return dialog.confirmed = confirmed;
    }

    static JButton getCancelButton(ThisColumnsDialog dialog)
    {
        return dialog.cancelButton;
    }

    private JButton okButton;
    private JButton cancelButton;
    private JCheckBox nameBox;
    private JCheckBox typeBox;
    private JCheckBox valueBox;
    private boolean confirmed;
    private static String labels[] = new String[9];

    static 
    {
        String as[] = labels;
        char ac[] = "\u0058\u0067\u0072\u003f\u0030\u0077".toCharArray(); // "Cancel"
        int i = ac.length;
        for(int j = 0; j < (i = i); j++)
            ac[j] ^= "\033\006\034\\U".charAt(j % 5);

        as[0] = (new String(ac)).intern();
        as = labels;
        ac = "\u0058\u006a\u0073\u002f\u0030\u003b\u0071\u0075\u0028\u003d\u0074\u0073\u0068\u007c\u0034\u003b\u0065\u0074\u003d\u003b\u007c\u0063".toCharArray(); // "Close without a change"
        i = ac.length;
        for(int k = 0; k < (i = i); k++)
            ac[k] ^= "\033\006\034\\U".charAt(k % 5);

        as[1] = (new String(ac)).intern();
        as = labels;
        ac = "\u0054\u004d".toCharArray(); // "OK"
        i = ac.length;
        for(int l = 0; l < (i = i); l++)
            ac[l] ^= "\033\006\034\\U".charAt(l % 5);

        as[2] = (new String(ac)).intern();
        as = labels;
        ac = "\u004d\u0067\u0070\u0029\u0030".toCharArray(); // "Value"
        i = ac.length;
        for(int i1 = 0; i1 < (i = i); i1++)
            ac[i1] ^= "\033\006\034\\U".charAt(i1 % 5);

        as[3] = (new String(ac)).intern();
        as = labels;
        ac = "\u0055\u0067\u0071\u0039".toCharArray(); // "Name"
        i = ac.length;
        for(int j1 = 0; j1 < (i = i); j1++)
            ac[j1] ^= "\033\006\034\\U".charAt(j1 % 5);

        as[4] = (new String(ac)).intern();
        as = labels;
        ac = "\u004f\u007f\u006c\u0039".toCharArray(); // "Type"
        i = ac.length;
        for(int k1 = 0; k1 < (i = i); k1++)
            ac[k1] ^= "\033\006\034\\U".charAt(k1 % 5);

        as[5] = (new String(ac)).intern();
        as = labels;
        ac = "\u0048\u0069\u0069\u0028\u003d".toCharArray(); // "South"
        i = ac.length;
        for(int l1 = 0; l1 < (i = i); l1++)
            ac[l1] ^= "\033\006\034\\U".charAt(l1 % 5);

        as[6] = (new String(ac)).intern();
        as = labels;
        ac = "\u0058\u0063\u0072\u0028\u0030\u0069".toCharArray(); // "Center"
        i = ac.length;
        for(int i2 = 0; i2 < (i = i); i2++)
            ac[i2] ^= "\033\006\034\\U".charAt(i2 % 5);

        as[7] = (new String(ac)).intern();
        as = labels;
        ac = "\u0058\u0069\u0070\u0029\u0038\u0075\u0075\u003c\u0033\u0033\u003b\u0052\u0074\u0035\u0026".toCharArray(); // "Columns of This"
        i = ac.length;
        for(int j2 = 0; j2 < (i = i); j2++)
            ac[j2] ^= "\033\006\034\\U".charAt(j2 % 5);

        as[8] = (new String(ac)).intern();
    }
}
