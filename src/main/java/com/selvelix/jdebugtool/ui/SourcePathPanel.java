package com.selvelix.jdebugtool.ui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import com.selvelix.jdebugtool.jdi.DebugSession;

// The source-path editor: the ordered list of source directories (add, remove, up, down); apply makes it the engine's
// source path, whose roots FileTreeModel then holds; reset reads those roots back.
final class SourcePathPanel extends JPanel {
    private DebugContext application;
    private DebugSession engine;
    private FileTreeModel roots;
    private SourcePathModel model = new SourcePathModel();
    private JTable table;
    private DirectoryChooserPanel chooser;
    private KeyValue selection = new KeyValue("", "");
    private File source = new File("");
    private JButton addButton;
    private JButton removeButton;
    private JButton upButton;
    private JButton downButton;
    private JButton applyButton;
    private JButton resetButton;
    private JButton helpButton;

    SourcePathPanel(DebugContext application, DebugSession engine, FileTreeModel roots) {
        super(new BorderLayout());
        this.application = application;
        this.engine = engine;
        this.roots = roots;
        SourcePathColumnModel columns = new SourcePathColumnModel(this);
        table = new JTable(model, columns);
        table.setTableHeader(new SortableHeader(this, columns));
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getSelectionModel().addListSelectionListener(new SourcePathSelectionListener(this, null));
        add(new JScrollPane(table), BorderLayout.CENTER);
        ToolbarActionListener listener = new ToolbarActionListener(this, null);
        JPanel buttons = new JPanel(new GridLayout(0, 2));
        addButton = new JButton("Add...");
        removeButton = new JButton("Remove");
        upButton = new JButton("Up");
        downButton = new JButton("Down");
        applyButton = new JButton("Apply");
        resetButton = new JButton("Reset");
        helpButton = new JButton("Help");
        JButton[] all = {addButton, removeButton, upButton, downButton, applyButton, resetButton, helpButton};
        for (int i = 0; i < all.length; i++) {
            all[i].addActionListener(listener);
            buttons.add(all[i]);
        }
        add(buttons, BorderLayout.SOUTH);
        refreshSelection(this);
    }

    // makes the list the engine's source path
    final void apply() {
        engine.clearSourcePaths();
        StringBuffer message = new StringBuffer();
        for (int i = 0; i < model.getRowCount(); i++) {
            engine.addSourcePath(message, model.keyAt(i));
        }
        if (message.length() > 0) {
            JOptionPane.showMessageDialog(application, message.toString(), "Source Path", JOptionPane.WARNING_MESSAGE);
        }
    }

    // adds a directory chosen by the user at the end of the list
    final void execute() {
        if (chooser == null) {
            chooser = new DirectoryChooserPanel();
        }
        if (chooser.showDialog(application, "Add") == JFileChooser.APPROVE_OPTION) {
            File directory = chooser.getSelectedFile();
            model.add(new KeyValue(directory.getPath(), directory.getName()));
            table.setRowSelectionInterval(model.getRowCount() - 1, model.getRowCount() - 1);
        }
    }

    // the list again as the source roots are
    final void reset() {
        model.clear();
        for (int i = 0; i < roots.countRoots(); i++) {
            File directory = new File(roots.getRootAt(i).getLabel());
            model.add(new KeyValue(directory.getPath(), directory.getName()));
        }
    }

    private void removeSelected() {
        int row = table.getSelectedRow();
        if (row >= 0) {
            model.remove(row);
        }
    }

    private void move(int by) {
        int row = table.getSelectedRow();
        if (row >= 0 && row + by >= 0 && row + by < model.getRowCount()) {
            model.swap(by < 0 ? row - 1 : row);
            table.setRowSelectionInterval(row + by, row + by);
        }
    }

    private void updateSelection() {
        int row = table.getSelectedRow();
        selection = row < 0 ? new KeyValue("", "") : model.getRow(row);
        source = new File(selection.getKey());
        removeButton.setEnabled(row >= 0);
        upButton.setEnabled(row > 0);
        downButton.setEnabled(row >= 0 && row < model.getRowCount() - 1);
        table.repaint();
    }

    static void refreshSelection(SourcePathPanel owner) {
        owner.updateSelection();
    }

    static String getColumnToolTip(SourcePathPanel owner, int column) {
        return column == 0 ? "The directory" : column == 1 ? "Its path; the source path is searched from the top" : null;
    }

    static SourcePathModel getModel(SourcePathPanel owner) {
        return owner.model;
    }

    static KeyValue getSelection(SourcePathPanel owner) {
        return owner.selection;
    }

    static File getSource(SourcePathPanel owner) {
        return owner.source;
    }

    static DebugContext getApplication(SourcePathPanel owner) {
        return owner.application;
    }

    static JButton getAddButton(SourcePathPanel owner) {
        return owner.addButton;
    }

    static JButton getRemoveButton(SourcePathPanel owner) {
        return owner.removeButton;
    }

    static JButton getUpButton(SourcePathPanel owner) {
        return owner.upButton;
    }

    static JButton getDownButton(SourcePathPanel owner) {
        return owner.downButton;
    }

    static JButton getApplyButton(SourcePathPanel owner) {
        return owner.applyButton;
    }

    static JButton getResetButton(SourcePathPanel owner) {
        return owner.resetButton;
    }

    static JButton getHelpButton(SourcePathPanel owner) {
        return owner.helpButton;
    }

    static void add(SourcePathPanel owner) {
        owner.execute();
    }

    static void remove(SourcePathPanel owner) {
        owner.removeSelected();
    }

    static void moveUp(SourcePathPanel owner) {
        owner.move(-1);
    }

    static void moveDown(SourcePathPanel owner) {
        owner.move(1);
    }

    static void reset(SourcePathPanel owner) {
        owner.reset();
    }
}
