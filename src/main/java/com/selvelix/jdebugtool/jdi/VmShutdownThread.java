/*
 * When started, suspends the debuggee, asks it to exit with the stored code, then disposes the
 * connection.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.VirtualMachine;

final class VmShutdownThread extends Thread
{
  private VirtualMachine vm;
  private int exitCode;
  final DebugSession session;

  VmShutdownThread(
    DebugSession session, VirtualMachine vm, int exitCode)
  {
    super();
    this.session = session;
    this.vm = vm;
    this.exitCode = exitCode;
  }

  @Override
  public final void run()
  {
    try
    {
      vm.suspend();
      vm.exit(exitCode);
    }
    catch (VMDisconnectedException e)
    {
    }
    catch (Throwable e)
    {
      e.printStackTrace();
    }

    try
    {
      vm.dispose();
    }
    catch (VMDisconnectedException e)
    {
    }
    catch (Throwable e)
    {
      e.printStackTrace();
    }
  }
}
