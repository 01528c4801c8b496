package com.selvelix.jdebugtool.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;


final class SourceEditorMenuListener
    implements ActionListener
{

    private static String text;
    // Reverses the XOR mask applied to the string constant.
    static {
        char[] chars = "\u0000\u0069\u0000\u006d\u0059\u0016".toCharArray(); // "source"
        int length = chars.length;
        for(int idx = 0; length > idx; idx++) {
          char c = chars[idx];
          int key;
          switch(idx % 5) {
          case 0:
            key = 115;
            break;

          case 1:
            key = 6;
            break;

          case 2:
            key = 117;
            break;

          case 3:
            key = 31;
            break;

          default:
            key = 58;
          }
          chars[idx] = (char)(c ^ key);
        }

        text = new String(chars).intern();
    }

    private SourceEditorMenuListener(EditorHost editorHost)
    {
        host = editorHost;
    }

    public final void actionPerformed(ActionEvent event)
    {
        try
        {
            JMenuItem item = (JMenuItem)event.getSource();
            if(item == EditorHost.getFindNextItem(host))
                host.showRows(true, -1);
            else
            if(item == EditorHost.getClearItem(host))
                host.clear();
            else
            if(item == EditorHost.getHelpItem(host))
                EditorHost.getContext(host).getController().execute(text);
            else
            if(item == EditorHost.getToggleItem(host))
                EditorHost.toggle(host);
            else
            if(item == EditorHost.getShowValueItem(host))
                host.showDetails();
            else
            if(item == EditorHost.getAddWatchItem(host))
                host.edit();
            else
            if(item == EditorHost.getFindPreviousItem(host))
                host.showRows(false, -1);
            else
            if(item == EditorHost.getRemoveItem(host))
                EditorHost.remove(host);
            else
            if(item == EditorHost.getEnableItem(host))
                host.setOption(true);
            else
            if(item == EditorHost.getDisableItem(host))
                host.setOption(false);
        }
        catch(Throwable throwable)
        {
            ErrorReporter.report(throwable);
        }
    }

    SourceEditorMenuListener(EditorHost editorHost, EditorHostAccess access)
    {
        this(editorHost);
    }

    final EditorHost host;
}
