package com.selvelix.jdebugtool.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

final class TreeNodeRenderer extends DefaultTreeCellRenderer {

    private TreeNodeRenderer(TreeBrowser view) {
        owner = view;
    }

    @Override
    public final Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
    	Component result = super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        try {
            if(result instanceof JLabel) {
                JLabel label = (JLabel)result;
                Color color    = ColorPalette.black; 
                if(value instanceof LoadedClassTreeNode) {
                	LoadedClassTreeNode node = (LoadedClassTreeNode)value;
                    int nodeKind         = node.getKind();
                    switch(nodeKind) {
                    case 0:
                    	color = ColorPalette.magenta;               	
                    	break;
                    	
                    case 1: 
                    	color = ColorPalette.green;  
                        break;
                        
                    case 2: 
                    case 4: 
                    	color = ColorPalette.purple; 
                        break;
                        
                    case 3: 
                    	color = ColorPalette.orange;  
                        break;
                        
                    case 6: 
                    case 7: 
                    	color = ColorPalette.red;   
                        break;
                        
                    case 8: 
                    	color = ColorPalette.magenta;   
                        break;
                        
                    case 9: 
                    case 10:
                    	color = Color.blue;                      
                        break;
                        
                    default:
                    	break;
                    }            

                    
                    if (nodeKind == 5 || nodeKind == 2) {
                      StringBuilder buff = new StringBuilder();
                      buff.setLength(0);
                      buff.append(node.getTitle());
                      buff.append(separator);
                      buff.append(node.getCount());
                      buff.append(')');
                      label.setText(buff.toString());
                    }
                }        
                label.setFont(FontCache.getDefaultFont());
                Color labelBG = label.getBackground();
           
                if (!selected) {
                    label.setForeground(color);
                    label.setBackground(ColorPalette.white);
                    label.setOpaque(true);                  
                } else {
                	label.setOpaque(false);                  
                }
            }
        } catch(Throwable ex) {
            ErrorReporter.report(ex);
        }

        return result;
    }

    TreeNodeRenderer(TreeBrowser view, TreeAccessTag tag) {
        this(view);
    }
    
    final TreeBrowser owner;
    
    private static String separator;

    static { 
    	char[] charArray = "\u0065\u004b".toCharArray(); // " ("
    	int len = charArray.length; for(int ix = 0; ix < len; ix++) { 
    	char thisChar = charArray[ix];
    	Object[] deckOfCards = {(ix % 5)}; 
    	Object obj = deckOfCards[0];
    	int cardValue = (int)obj;
    	switch(cardValue) {
    	case 0:
    		cardValue = 'E';
    		break;
    	case 1:
    		cardValue = 'c';
    		break;
    	case 2:
    		cardValue = 'y';
    		break;
    	case 3:
    		cardValue = '(';
    		break;
    	default:
    		cardValue = 'A';
    	}
    	thisChar ^= cardValue;
    	charArray[ix] = thisChar; } 
    	separator = new String(charArray);   	
    	separator = separator.intern();    	
	}
    

}
