/*
 * Tree cell renderer that colors LoadedClassTreeNode rows by their kind. It adds a count to the
 * titles of two kinds and gives every row the font from FontCache.getDefaultFont. The superclass
 * sets up the label first, and this class then overrides color, text, font and opacity. Errors
 * after the superclass call are reported, and the label is still returned with whatever changes
 * were already applied.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

final class TreeNodeRenderer extends DefaultTreeCellRenderer {

    private TreeNodeRenderer(TreeBrowser browser) {
        owner = browser;
    }

    @Override
    public final Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
    	// This call sits outside the try, so its failures are not caught here.
    	Component result = super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        try {
            if(result instanceof JLabel) {
                JLabel label = (JLabel)result;
                // Black is used for any other value and for node kinds the switch doesn't list.
                Color color    = ColorPalette.black; 
                if(value instanceof LoadedClassTreeNode) {
                	LoadedClassTreeNode node = (LoadedClassTreeNode)value;
                    int nodeKind         = node.getKind();
                    // Several kinds share a color: KIND_ROOT and KIND_8 are magenta, KIND_PACKAGE
                    // and KIND_CLASS purple, KIND_METHODS and KIND_7 red. KIND_METHOD and KIND_10
                    // use Color.blue, not a ColorPalette entry.
                    switch(nodeKind) {
                    case LoadedClassTreeNode.KIND_ROOT:
                    	color = ColorPalette.magenta;               	
                    	break;
                    	
                    case LoadedClassTreeNode.KIND_1: 
                    	color = ColorPalette.green;  
                        break;
                        
                    case LoadedClassTreeNode.KIND_PACKAGE: 
                    case LoadedClassTreeNode.KIND_CLASS: 
                    	color = ColorPalette.purple; 
                        break;
                        
                    case LoadedClassTreeNode.KIND_3: 
                    	color = ColorPalette.orange;  
                        break;
                        
                    case LoadedClassTreeNode.KIND_METHODS: 
                    case LoadedClassTreeNode.KIND_7: 
                    	color = ColorPalette.red;   
                        break;
                        
                    case LoadedClassTreeNode.KIND_8: 
                    	color = ColorPalette.magenta;   
                        break;
                        
                    case LoadedClassTreeNode.KIND_METHOD: 
                    case LoadedClassTreeNode.KIND_10:
                    	color = Color.blue;                      
                        break;
                        
                    default:
                    	break;
                    }            

                    
                    // For these two kinds the text becomes title, then separator, then count, then
                    // a closing parenthesis, replacing the text the superclass set.
                    if (nodeKind == LoadedClassTreeNode.KIND_5 || nodeKind == LoadedClassTreeNode.KIND_PACKAGE) {
                      StringBuilder buff = new StringBuilder();
                      buff.setLength(0);
                      buff.append(node.getTitle());
                      buff.append(separator);
                      buff.append(node.getCount());
                      buff.append(')');
                      label.setText(buff.toString());
                    }
                }        
                // getDefaultFont builds the font on its first call and returns the cached one
                // after that.
                label.setFont(FontCache.getDefaultFont());
           
                // Swing reuses this one renderer for every row, so opacity and colors must be set
                // on each call; otherwise settings from the last row would carry over.
                if (!selected) {
                    label.setForeground(color);
                    label.setBackground(ColorPalette.white);
                    label.setOpaque(true);                  
                } else {
                	// Not opaque, so the label skips its own background fill, and the selection
                	// look comes from DefaultTreeCellRenderer's painting.
                	label.setOpaque(false);                  
                }
            }
        } catch(Throwable ex) {
            ErrorReporter.report(ex);
        }

        return result;
    }

    TreeNodeRenderer(TreeBrowser browser, TreeAccessTag tag) {
        this(browser);
    }
    
    final TreeBrowser owner;
    
    /**
     * Text placed between a node title and its count; assigned only by the static block below.
     */
    private static String separator;

    static { 
    	// Built once at class load: each character of the literal is XORed with the key the switch
    	// picks for its index mod 5, and the result is interned. The boxing into Object[] and the
    	// cast back only yield ix % 5.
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
