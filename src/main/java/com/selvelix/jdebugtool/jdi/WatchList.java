package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ArrayReference;
import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.ClassType;
import com.sun.jdi.Field;
import com.sun.jdi.InvalidStackFrameException;
import com.sun.jdi.InvalidTypeException;
import com.sun.jdi.LocalVariable;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;

import java.util.ArrayList;
import java.util.List;

/**
 * This class contains a list of watch entries, which are evaluated
 * against a stack frame and reported to a listener.
 */
final class WatchList
{
	/**
	 * The persistence flag of this list, the evaluator, the listener,
	 * the watch entries and the setter for local variables.
	 */
	private boolean persistent;
	private DebugSession evaluator;
	private ValueListener listener;
	private final List items;
	private CommandGuard localSetter;
  // the string table is decoded with a repeating XOR key
  static
  {
    String[] decoded = new String[4];
    String[] encoded = { "", "", "", "" };
    int[] key = { 26, 52, 71, 16, 32 };
    for (int n = 0; n < decoded.length; n++)
    {
      char[] chars = encoded[n].toCharArray();
      for (int i = 0; i < chars.length; i++)
        chars[i] = (char) (chars[i] ^ key[i % 5]);
      decoded[n] = new String(chars).intern();
    }
    strings = decoded;
  }
  private static String[] strings;
  /**
   * The constructor indicates whether the WatchList is persistent or not,
   * and is initialized to an ArrayList with some small initial size.
   *
   * @param persistent - the persistence flag passed to the listener
   * @param evaluator - the evaluator used for the watch entries
   * @param listener - an interface that handles changes in the watch list
   */
  WatchList(boolean persistent, DebugSession evaluator,
    ValueListener listener)
  {
    this.items = new ArrayList(10);
    this.persistent = persistent;
    this.evaluator = evaluator;
    this.listener = listener;
  }

  /**
   * Add a new WatchedVariable to the list.
   *
   * @param item - a new WatchedVariable with name and ID parameters
   */
  final void addItem(WatchedVariable item)
  {
    items.add(item);
    listener.onWatchAdded(persistent, item);
  }

  /**
   * Describe the watch entry at the given position. If its value is an
   * object that can be expanded, the formatted value is returned,
   * otherwise the saved value text.
   *
   * @param sb - a reusable StringBuffer to hold an error string
   * @param index - the position of the entry in the list
   * @param sessionId - a value passed on to the value formatter
   * @param formatter - the formatter passed on to the value formatter
   */
  final String describeItem(StringBuffer sb, int index, int sessionId, ValueFormatter formatter)
  {
    int size = items.size();
    if ((index < 0) || (index >= size))
    {
      sb.append(strings[3]);
      return (null);
    }
    WatchedVariable item = (WatchedVariable) items.get(index);
    // not evaluated, or its evaluation failed: the text saved
    if (item.getReference() == null)
      return (item.getValueText());
    Value value = (Value) item.getReference().getNestedObject();
    if (value == null)
      return (strings[1]);
    if ((value instanceof ObjectReference) != true)
    {
      sb.append(strings[2]);
      return (null);
    }
    ObjectReference ref = (ObjectReference) value;
    String current = item.getName();
    String type = item.getTypeName();
    if (Messages.isExpandable(ref, type))
    {
      return (new ToStringFormatter(evaluator, sessionId).formatValue(sb, ref, listener, type, current, formatter));
    }
    else
      return (item.getValueText());
  }
  /**
   * Reset and evaluate every entry in this watch list, then pass copies
   * of the evaluated entries to the listener.
   *
   * @param clear - a flag passed on to the listener
   * @param frame - the stack frame to evaluate in
   */
  final void evaluateAll(boolean clear, StackContext frame)
  {
    int size = items.size();
    if (size <= 0)
    {
      listener.onWatchesEvaluated(persistent, clear, null);
      return; 
    }
    WatchedVariable item;
    WatchedVariable[] array = new WatchedVariable[size];
    VariableInfo value;
    String text;
    for (int i = 0; i < size; i++)
    {
      value = null;
      item = (WatchedVariable) items.get(i);
      // reset the fields for
      // this item
      item.reset();
      try
      {
        value = evaluator.evaluate(null,
	  frame, item.getName(), 2, false);
      }
      catch (EvaluationException exceptional)
      {
        item.setValueText(exceptional.getMessage());
      }
      if (value != null)
      {
        text = value.getTypeSignature();
        item.setValueText((text == null) ? strings[1] : text);
        item.setTypeName(value.getName());
        item.setReference(value);
      }
      array[i] = new WatchedVariable(item);
    }
    listener.onWatchesEvaluated(persistent, clear, array);
  }

  /**
   * Remove the watch entry with the given ID from this watch list.
   *
   * @param id - the ID of the watch entry
   * @return <B>false</B> if the entry was removed, <B>true</B> if it was not found
   */
  final boolean removeItem(int id)
  {
    int size = items.size();
    for (int i = 0; i < size; i++)
    {
      if (id == ((WatchedVariable) items.get(i)).getId())
      {
        items.remove(i);
        listener.onWatchRemoved(persistent, id);
        return (false);
      }
    }
    return (true);
  }

  /**
   * Clear all entries of this watch list.
   *
   */
  final void clearItems()
  {
    if (items.size() <= 0)
      return;
    else
    {
      items.clear();
      listener.onWatchesCleared(persistent);
    }
  }

  /**
   * Member method to reset all of the WatchedVariable values of this watch
   * list to null.  The only values which will still exist are the
   * variable names and IDs.
   *
   */
  final void resetValues()
  {
    int length = items.size();
    if (length < 0)
      return;
    for (int i = 0; i < length; i++)
      ((WatchedVariable) items.get(i)).reset();
  }

  /**
   * Return <B>true</B> if this list contains an entry with the given name.
   *
   * @param name - a string containing the name of some variable or expression
   * @return boolean <B>true</B> if this watch list contains the specified watch
   */
  final boolean containsName(String name)
  {
    boolean containsName;
    containsName = false;
    int length = items.size();
    for (int i = 0; i < length; i++)
    {
      if (((WatchedVariable) items.get(i)).getName().equals(name))
      {
        containsName = true;
        break; // end for loop
      }
    }
    return (containsName);
  }

  /**
   * Mutator to set the CommandGuard used to set local variables.
   *
   * @param guard - the CommandGuard for local variables
   */
  final void setLocalSetter(CommandGuard guard)
  {
    localSetter = guard;
  }

  /**
   * Member method to set the watch entry with the specified
   * <CODE>name</CODE> to the value resolved from <CODE>newValue</CODE>.
   * The method returns 1 for a local variable, 2 for a field, 3 for an
   * array element, and 0 if nothing was set.
   *
   * @param sb - a StringBuffer passed on when setting a local variable
   * @param name - the name of the watch entry
   * @param newValue - resolves the new value in the virtual machine
   * @param forced - a flag passed on when setting a local variable
   * @param vm - the target virtual machine
   * @return int indicating the kind of location set, or 0
   */
  final int setValue(StringBuffer sb, String name, ValueEdit newValue,
    boolean forced, VirtualMachine vm)
  {
    // try the local variable first,
    // then the field, then the array element
    int result = 0;
    int length = items.size();
    WatchedVariable item = null;
    for (int i = 0; i < length; i++)
    {
      WatchedVariable current = (WatchedVariable) items.get(i);
      if ((current.getName().equals(name)))
      {
        item = current;
        break; // end for loop
      }
    }
    if (item == null)
      return (0);
    VariableInfo where = item.getReference();
    if (where == null)
      return (0);
    Value valueRef = newValue.resolve(vm);
    LocalVariable local = (LocalVariable) where.getExtraObject();
    ObjectReference object = (ObjectReference) where.getArrayObject();
    Field field = (Field) where.getFieldObject();
    ClassType cls = (ClassType) where.getTypeObject();
    ArrayReference array = (ArrayReference) where.getValueObject();
    int index = where.getKind();
    try
    {
      if (local != null)
      {
        result = 1;
        localSetter.invokeOnVm(sb, forced, vm, name, newValue);
      }
      else if (field != null)
      {
        if (object != null)
          object.setValue(field, valueRef);
        else if (cls != null)
          cls.setValue(field, valueRef);
        else
          return (0);
        result = 2;
      }
      else if ((array != null))
      {
        result = 3;
        array.setValue(index, valueRef);
      }
      else
        result = 0;
    }
    catch (IllegalArgumentException exceptional)
    {
      result = 0;
    }
    catch (InvalidTypeException exceptional)
    {
      result = 0;
    }
    catch (ClassNotLoadedException exceptional)
    {
      result = 0;
    }
    catch (InvalidStackFrameException exceptional)
    {
      System.out.println(strings[0] + exceptional);
      result = 0;
    }
    catch (IndexOutOfBoundsException exceptional)
    {
      result = 0;
    }
    return (result);
  }

}
