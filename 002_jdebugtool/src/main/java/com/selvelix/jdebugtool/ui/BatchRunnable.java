package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.QueryRequest;

final class BatchRunnable implements Runnable
{
  private String name, args[];
  final QueryView owner;
  
  // ctor
  BatchRunnable(final QueryView owner, String queryName, String queryArgs[]) 
    {
    this.owner = owner;
    name = queryName;
    args = queryArgs;
    }
      
  public final void run()
    {
    int i = QueryView.getEngine(owner).runQuery(name, args, null);
    if(i>0)
      {
      QueryRequest request = new QueryRequest(name, null, i);
      QueryView.getEngine(owner).showResult(false, false, false, request, null, 2);
      }
    } // run
  } // BatchRunnable
