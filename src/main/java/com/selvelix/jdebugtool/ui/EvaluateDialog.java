package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import com.selvelix.jdebugtool.jdi.DebugSession;
import com.selvelix.jdebugtool.jdi.VariableInfo;

// The evaluate window: the values of names in the current frame, evaluated again at will or after a step.
final class EvaluateDialog extends ModalDialog {
    private final DebugContext context;
    private final DebugSession session;
    private final JTextField expression = new JTextField(30);
    private final JTextArea results = new JTextArea(12, 40);
    private final JPopupMenu popup = new JPopupMenu();
    // the names evaluated, in order
    private final List names = new ArrayList();
    private JMenuItem openItem;
    private JMenuItem saveItem;
    private JMenuItem closeItem;
    private JMenuItem helpItem;

    EvaluateDialog(DebugContext context, DebugSession session) {
        super(context, "Evaluate", false);
        this.context = context;
        this.session = session;
        EvaluateWindowMenuListener menuListener = new EvaluateWindowMenuListener(this);
        JMenuBar bar = new JMenuBar();
        JMenu file = new JMenu("File");
        openItem = Util.addItem(file, "Open...", menuListener);
        saveItem = Util.addItem(file, "Save...", menuListener);
        closeItem = Util.addItem(file, "Close", menuListener);
        bar.add(file);
        JMenu help = new JMenu("Help");
        helpItem = Util.addItem(help, "Help", menuListener);
        bar.add(help);
        setJMenuBar(bar);
        expression.addActionListener(new EvaluateFieldListener(this, null));
        JPanel top = new JPanel(new BorderLayout());
        top.add(new JLabel("Name: "), BorderLayout.WEST);
        top.add(expression, BorderLayout.CENTER);
        getContentPane().add(top, BorderLayout.NORTH);
        results.setEditable(false);
        JMenuItem again = new JMenuItem("Evaluate Again");
        again.addActionListener(new EvaluateRefreshListener(this, null));
        popup.add(again);
        results.addMouseListener(new PopupTriggerListener(this, popup));
        getContentPane().add(new JScrollPane(results), BorderLayout.CENTER);
        JPanel south = new JPanel(new BorderLayout());
        JPanel left = new JPanel();
        JButton step = new JButton("Step Over");
        step.addActionListener(new StepActionListener(this, null));
        left.add(step);
        JButton refresh = new JButton("Evaluate Again");
        refresh.addActionListener(new EvaluateRefreshListener(this, null));
        left.add(refresh);
        south.add(left, BorderLayout.WEST);
        south.add(new EvaluateButtonPanel(this), BorderLayout.EAST);
        getContentPane().add(south, BorderLayout.SOUTH);
        pack();
    }

    // evaluates the name typed and keeps it
    final void apply() {
        String name = expression.getText().trim();
        if (name.length() == 0) {
            return;
        }
        names.add(name);
        show(name);
        expression.setText("");
    }

    private void show(String name) {
        VariableInfo info = session.lookupVariable(null, name, 0, false);
        results.append(name + " = " + (info == null ? "(no value)" : info.getTypeSignature()) + "\n");
    }

    // evaluates every kept name again
    final void refresh() {
        results.setText("");
        for (int i = 0; i < names.size(); i++) {
            show((String) names.get(i));
        }
    }

    final void step() {
        String refused = session.stepOver();
        if (refused != null) {
            JOptionPane.showMessageDialog(this, refused, "Step Over", JOptionPane.ERROR_MESSAGE);
        }
    }

    // reads names from a file, one a line, and evaluates them
    final void open() throws Exception {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        BufferedReader in = new BufferedReader(new FileReader(chooser.getSelectedFile()));
        try {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                if (line.trim().length() > 0) {
                    names.add(line.trim());
                }
            }
        } finally {
            in.close();
        }
        refresh();
    }

    // writes the kept names to a file, one a line
    final void save() throws Exception {
        JFileChooser chooser = new JFileChooser();
        if (chooser.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File file = chooser.getSelectedFile();
        FileWriter out = new FileWriter(file);
        try {
            for (int i = 0; i < names.size(); i++) {
                out.write(names.get(i) + System.getProperty("line.separator"));
            }
        } finally {
            out.close();
        }
    }

    final void close() {
        closeDialog();
    }

    static JPopupMenu getPanel(EvaluateDialog owner) {
        return owner.popup;
    }

    static DebugContext getContext(EvaluateDialog owner) {
        return owner.context;
    }

    static JMenuItem getOpenItem(EvaluateDialog owner) {
        return owner.openItem;
    }

    static JMenuItem getSaveItem(EvaluateDialog owner) {
        return owner.saveItem;
    }

    static JMenuItem getCloseItem(EvaluateDialog owner) {
        return owner.closeItem;
    }

    static JMenuItem getHelpItem(EvaluateDialog owner) {
        return owner.helpItem;
    }
}
