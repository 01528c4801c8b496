package com.selvelix.jdebugtool.ui;

import javax.swing.text.BadLocationException;
import javax.swing.text.Style;

final class AppendTextTask implements Runnable {


	
	 AppendTextTask(final LogPane2 pane, final String text, final Style style) {
	        this.owner = pane;
	        this.text = text;
	        this.style = style;
	    }
	
	    public final void run() {
	        try {
	        	LogPane2.flushPending(this.owner);
	            int tabSize = -1;
	            LogPane2.getBuffer(this.owner).setLength(0);
	            int length = this.text.length();
	            int column = 0;
	
	            // expand tabs to spaces up to the next tab stop
	            for(int i = 0; i < length; ++i) {
	                char ch = this.text.charAt(i);
	                if(ch == '\t') {
	                    if(tabSize < 0) {
	                        tabSize = LayoutMetrics.getTabSize();
	                    }
	
	                    int padding = tabSize - column % tabSize;
	
	                    for(int p = 0; p < padding; ++p) {
	                    	LogPane2.getBuffer(this.owner).append(' ');
	                        ++column;
	                    }
	                } else {
	                	LogPane2.getBuffer(this.owner).append(ch);
	                    ++column;
	                }
	            }
	
	            String expanded = LogPane2.getBuffer(this.owner).toString();
	            LogPane2.getDocument3(this.owner).insertString(LogPane2.getDocument3(this.owner).getLength(), expanded, this.style);
	            LogPane2.trackLinesOf(this.owner, expanded);
	            int lineCount = LogPane2.getLineLengths(this.owner).size();
	            if(lineCount > LogPane2.getMaxLines(this.owner)) {
	                int excess = lineCount - LogPane2.getMaxLines(this.owner);
	                LogPane2.removeOldLinesOf(this.owner, excess);
	            }
	        } catch (BadLocationException e) { 
        		;
	        } catch(Throwable ex) {
	            ErrorReporter.report(ex);
	        }
	
	    }
	    
	    final LogPane2 owner; 
	    
	    private Style style;
	    
	    private String text; 
    
}
