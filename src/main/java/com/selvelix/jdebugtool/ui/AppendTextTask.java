/*
 * Appends one piece of text to a LogPane. When run, it first writes the pane's timestamp. It then
 * builds a tab-expanded copy of the text in the pane's buffer and inserts that copy at the end of
 * the pane's document in the given style. Last, it updates the pane's line count and trims lines
 * through doTrimLines once the count passes the pane's maximum.
 */
package com.selvelix.jdebugtool.ui;

import javax.swing.text.BadLocationException;
import javax.swing.text.Style;

final class AppendTextTask implements Runnable {


	
	 AppendTextTask(final LogPane pane, final String text, final Style style) {
	        this.owner = pane;
	        this.text = text;
	        this.style = style;
	    }
	
	    public final void run() {
	        try {
	        	LogPane.doAppendTimestamp(this.owner);
	            // -1 means not looked up yet, so the tab size is fetched once and only if the text
	            // contains a tab.
	            int tabSize = -1;
	            // The buffer belongs to the pane and is reused, so it is emptied before each
	            // build.
	            LogPane.bufferOf(this.owner).setLength(0);
	            int length = this.text.length();
	            int column = 0;
	
	            // expand tabs to spaces up to the next tab stop
	            for(int i = 0; i < length; ++i) {
	                char ch = this.text.charAt(i);
	                if(ch == '\t') {
	                    if(tabSize < 0) {
	                        tabSize = LayoutMetrics.getTabSize();
	                    }
	
	                    // Example with tab size 8: at column 3 the padding is 5, landing on column
	                    // 8; at column 8 the padding is a full 8.
	                    int padding = tabSize - column % tabSize;
	
	                    for(int p = 0; p < padding; ++p) {
	                    	LogPane.bufferOf(this.owner).append(' ');
	                        ++column;
	                    }
	                } else {
	                	LogPane.bufferOf(this.owner).append(ch);
	                    ++column;
	                }
	            }
	
	            String expanded = LogPane.bufferOf(this.owner).toString();
	            // Inserting at getLength() places the text after everything already in the
	            // document.
	            LogPane.documentOf(this.owner).insertString(LogPane.documentOf(this.owner).getLength(), expanded, this.style);
	            LogPane.doCountLines(this.owner, expanded);
	            int lineCount = LogPane.lineLengthsOf(this.owner).size();
	            // Example: a maximum of 500 with 503 recorded lines gives an excess of 3 for
	            // doTrimLines.
	            if(lineCount > LogPane.maxLinesOf(this.owner)) {
	                int excess = lineCount - LogPane.maxLinesOf(this.owner);
	                LogPane.doTrimLines(this.owner, excess);
	            }
	        } catch (BadLocationException e) { 
        		;
	        } catch(Throwable ex) {
	            ErrorReporter.report(ex);
	        }
	
	    }
	    
	    final LogPane owner; 
	    
	    private Style style;
	    
	    private String text; 
    
}
