/*
 * Tracks one exception breakpoint for a class that may not be loaded yet. requestClassPrepare
 * registers a class-prepare request, and handlePrepare deletes it when its event arrives.
 * requestExceptions then creates the exception request for the loaded type, which makes the
 * breakpoint active. Filter and enable changes made later are pushed into the live exception
 * request when one exists.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ReferenceType;
import com.sun.jdi.VirtualMachine;
import com.sun.jdi.request.ClassPrepareRequest;
import com.sun.jdi.request.EventRequest;
import com.sun.jdi.request.ExceptionRequest;

final class ClassBreakpoint
{
  private String className;
  private int kind;
  private String classPattern;
  /**
   * Must be non-null before updateFilters or requestExceptions run, since both read its length.
   */
  private String[] exclusions= null;
  private ClassPrepareRequest prepareRequest = null;
  private ExceptionRequest exceptionRequest = null;
  /**
   * The type the exception request was built for, kept so updateFilters can rebuild the request.
   */
  private ReferenceType referenceType;
  /**
   * User-facing flag, kept while no exception request exists and applied when one is created.
   */
  private boolean enabled = true;

  ClassBreakpoint(
    String className,
    int kind,
    String classPattern,
    String[] exclusions,
    boolean enabled)
  {
    this.className = className;
    this.kind = kind;
    this.classPattern = classPattern;
    this.exclusions = exclusions;
    this.enabled = enabled;
  }

  /**
   * Does nothing while a prepare request is pending or the breakpoint is active. Suspending all
   * threads lets the exception request be installed before the class runs.
   */
  final void requestClassPrepare(VirtualMachine vm)
  {
    if (exceptionRequest != null)
      return;

    if (prepareRequest != null)
      return;

    prepareRequest = vm.eventRequestManager().createClassPrepareRequest();
    prepareRequest.addClassFilter(className);
    prepareRequest.setSuspendPolicy(
      EventRequest.SUSPEND_ALL);
    prepareRequest.enable();
  }

  /**
   * Compares by identity, so only this breakpoint's own request matches; it is deleted because one
   * prepare event is enough.
   */
  final boolean handlePrepare(ClassPrepareRequest request)
  {
    if (request == prepareRequest)
    {
      request.virtualMachine().eventRequestManager().
        deleteEventRequest(prepareRequest);
      prepareRequest = null;
      return true;
    }
    return false;
  }

  /**
   * Deletes the pending prepare request if there is one, otherwise the exception request; the
   * enabled flag is left as is.
   */
  final void disable()
  {
    if (prepareRequest != null)
    {
      prepareRequest.virtualMachine().eventRequestManager().
          deleteEventRequest(prepareRequest);
      prepareRequest = null;
    }
    else if (exceptionRequest != null)
    {
      exceptionRequest.virtualMachine().eventRequestManager().
        deleteEventRequest(exceptionRequest);
      exceptionRequest = null;
      referenceType = null;
    }
  }

  /**
   * Drops the references without calling the event request manager.
   */
  final void reset()
  {
    prepareRequest = null;
    exceptionRequest = null;
    referenceType = null;
  }

  /**
   * Returns true only when the pattern or exclusions changed; two null patterns count as equal.
   * Example: exclusions ["java.*"] replaced by ["java.*", "sun.*"] differ in length, so the
   * filters are stored and true is returned.
   */
  final boolean updateFilters(String classPattern, String[] exclusions)
  {
    boolean isSame;
    if (this.classPattern != null && classPattern != null)
    {
      isSame = this.classPattern.equals(classPattern);
    }
    else if (this.classPattern == null && classPattern == null)
    {
      isSame = true;
    }
    else
    {
      isSame = false;
    }

    if (this.exclusions.length == exclusions.length)
    {
      for (int i = 0; i < this.exclusions.length; i++)
      {
        if (!this.exclusions[i].equals(exclusions[i]))
        {
          isSame = false;
          break;
        }
      }
    }
    else
    {
      isSame = false;
    }

    if (isSame)
      return false;

    this.classPattern = classPattern;
    this.exclusions = exclusions;

    // Need to reset if really active.
    if (exceptionRequest != null && referenceType != null)
    {
      // Copied first because disable clears referenceType.
      ReferenceType type = referenceType;
      disable();
      // JDI filters can only be added before a request is enabled, so new filters need a fresh
      // request.
      requestExceptions(type);
    }

    return true;
  }

  /**
   * Returns false when the flag is unchanged; while inactive the value is only stored.
   */
  final boolean setEnabled(boolean value)
  {
    if (enabled == value)
      return false;

    enabled = value;

    // Need to set flag if really active.
    if (exceptionRequest != null)
    {
      exceptionRequest.setEnabled(enabled);
    }

    return true;
  }

  final String getClassName() { return className; }
  final int getKind() { return kind; }
  final boolean isEnabled() { return enabled; }

  final boolean isActive()
  {
    return exceptionRequest != null;
  }

  /**
   * Returns false if already active; the two true arguments report both caught and uncaught
   * exceptions.
   */
  final boolean requestExceptions(ReferenceType type)
  {
    if (exceptionRequest != null)
      return false;

    referenceType = type;

    exceptionRequest = referenceType.virtualMachine().eventRequestManager().
      createExceptionRequest(type, true, true);
    exceptionRequest.setSuspendPolicy(
      EventRequest.SUSPEND_ALL);

    // Need to add filters.
    if (classPattern != null)
      exceptionRequest.addClassFilter(classPattern);
    for (int i = 0; i < exclusions.length; i++)
      exceptionRequest.addClassExclusionFilter(exclusions[i]);

    // Enabled only after all filters are added, which JDI requires.
    exceptionRequest.setEnabled(enabled);
    return true;
  }

  /**
   * Changes the target without touching any request that already exists.
   */
  final void setTarget(String className, String classPattern, String[] exclusions)
  {
    this.className = className;
    this.classPattern = classPattern;
    this.exclusions = exclusions;
  }
}
