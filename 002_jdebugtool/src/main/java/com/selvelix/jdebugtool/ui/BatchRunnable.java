/*
 * Looks up the line of the named method with the given argument strings in the owner's source view
 * and, when a line is found, shows that location there.
 */
package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.SourceLocation;

final class BatchRunnable implements Runnable
{
  private String name, args[];
  final SwingCallbackDispatcher owner;
  
  // ctor
  BatchRunnable(final SwingCallbackDispatcher owner, String queryName, String queryArgs[]) 
    {
    this.owner = owner;
    name = queryName;
    args = queryArgs;
    }
      
  public final void run()
    {
    int line = SwingCallbackDispatcher.getSourceView(owner).findMethodLine(name, args, null);
    // A result of zero or below means no line was found, so the view is left unchanged.
    if(line>0)
      {
      SwingCallbackDispatcher.getSourceView(owner).show(false, false, false, new SourceLocation(name, null, line), null, 2);
      }
    } // run
  } // BatchRunnable
