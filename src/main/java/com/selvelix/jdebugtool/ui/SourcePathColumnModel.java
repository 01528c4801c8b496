package com.selvelix.jdebugtool.ui;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

final class SourcePathColumnModel extends DefaultTableColumnModel {
    
	SourcePathColumnModel(SourcePathPanel editor) {
		this.owner = editor;
        TableColumn col = new TableColumn(0);
        col.setHeaderValue(headerNames[1]);
        col.setCellRenderer(new TextCellRenderer(editor, null));
        this.addColumn(col);
        col = new TableColumn(1);
        col.setHeaderValue(headerNames[0]);
        col.setCellRenderer(new SourcePathCellRenderer(editor, null));
        this.addColumn(col);
    }

    private static String[] headerNames;

    static {
        String[] names = new String[2];
        char[] charArray = "\u0059\u0012\u002b\u0054".toCharArray(); // "Path"
        for(int ix = 0; ix < charArray.length; ix++) {
            int key;
            switch(ix % 5) {
            case 0:
                key = 9;
                break;
            case 1:
                key = 115;
                break;
            case 2:
                key = 95;
                break;
            case 3:
                key = 60;
                break;
            default:
                key = 10;
            }
            charArray[ix] = (char)(charArray[ix] ^ key);
        }
        names[0] = new String(charArray).intern();
        char[] charArray2 = "\u004d\u001a\u002d\u0059\u0069\u007d\u001c\u002d\u0045".toCharArray(); // "Directory"
        for(int ix = 0; ix < charArray2.length; ix++) {
            int key;
            switch(ix % 5) {
            case 0:
                key = 9;
                break;
            case 1:
                key = 115;
                break;
            case 2:
                key = 95;
                break;
            case 3:
                key = 60;
                break;
            default:
                key = 10;
            }
            charArray2[ix] = (char)(charArray2[ix] ^ key);
        }
        names[1] = new String(charArray2).intern();
        headerNames = names;
    }
	
	final SourcePathPanel owner; 
	
}
