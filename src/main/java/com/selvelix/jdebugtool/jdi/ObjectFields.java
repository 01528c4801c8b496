/*
 * Lazily loads and caches the fields of one object, or the static fields of a class when no
 * instance is given. refresh drives the work: it reads the field list once, fetches all values in
 * one call, and formats a display string per field. It then reports names, strings and type names
 * to the owner through notifyListener. Other accessors read parallel arrays by field position and
 * return null until values are loaded. invalidate makes the next refresh refetch values while
 * keeping the field list.
 */
package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ArrayReference;
import com.sun.jdi.ArrayType;
import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.ClassNotPreparedException;
import com.sun.jdi.ClassType;
import com.sun.jdi.Field;
import com.sun.jdi.InvalidTypeException;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.Type;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.Value;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ObjectFields
{
  private boolean fieldsLoaded;
  private boolean valuesLoaded;
  /**
   * Once set, no later refresh retries; it only reports the failure.
   */
  private boolean loadFailed;
  private DebugSession context;
  private ValueListener owner;
  private ObjectReference instance;
  private ClassType classType;
  /**
   * names, typeNames, values and displayValues share positions with the fields list.
   */
  private String[] names;
  private String[] typeNames;
  private Value[] values;
  private String[] displayValues;
  private List fields;
  /**
   * Passed to the owner on success so it can tell which node loaded.
   */
  private int index;

  private boolean hasListener;
  private DebugListener listener;

  ObjectFields(
    int index,
    DebugSession context,
    ValueListener owner,
    ObjectReference instance,
    ClassType classType)
  {
    this.index = index;
    this.context = context;
    this.owner = owner;
    this.instance = instance;
    this.classType = classType;
  }

  final void clearListener()
  {
    listener = null;
  }

  /**
   * Has two outcomes: it appends a placeholder to sb and returns null, or it returns a string for
   * the caller to use. Expandable object references are formatted through ToStringFormatter.
   */
  final String appendValue(
    StringBuffer sb, int i, int sessionId, ValueFormatter formatter)
  {
    if (!valuesLoaded)
    {
      sb.append(messages[4]);
      return null;
    }

    Value v = values[i];

    // A null value returns its message instead of appending it.
    if (v == null)
      return messages[6];

    if (!(v instanceof ObjectReference))
    {
      sb.append(messages[5]);
      return null;
    }

    ObjectReference ref = (ObjectReference)v;
    String name = names[i];
    String typeName = typeNames[i];
    if (Messages.isExpandable(v, typeName))
    {
      return new ToStringFormatter(context, sessionId).formatValue(sb, ref, owner, typeName, name, formatter);
    }

    return displayValues[i];
  }

  final void refresh(boolean immediate)
  {
    if (valuesLoaded || loadFailed)
    {
      notifyListener(immediate);
      return;
    }

    // Load field information, if needed.
    if (!fieldsLoaded)
    {
      // The field list is read only once; after invalidate only values are refetched.
      loadFields();
      if (loadFailed)
      {
        notifyListener(immediate);
        return;
      }
    }

    int nfields = fields.size();

    // If empty object, then nothing to load.
    if (nfields <= 0)
    {
      // An object with no fields counts as loaded with empty arrays.
      valuesLoaded = true;
      notifyListener(immediate);
      return;
    }

    // Load values.
    Map values = null;
    // Either caught exception leaves the map null, which is handled as a failed load.
    try
    {
      // One batched getValues call; an instance reads its own fields, a class reads statics.
      if (instance != null)
          values = instance.getValues(fields);
      else
          values = classType.getValues(fields);
    }
    catch (ObjectCollectedException e)
    {
    }
    catch (VMDisconnectedException e)
    {
    }
    if (values == null)
    {
      loadFailed = true;
      notifyListener(immediate);
      return;
    }

    // Construct strings describing each field.
    for (int i = 0; i < nfields; i++)
    {
      Field field = (Field)fields.get(i);
      Value v = (Value)values.get(field);
      // Written through this because the local map shadows the field array.
      this.values[i] = v;
      // Stays 0 for primitive and null values.
      long id = 0;
      if (v instanceof ObjectReference)
        id = ((ObjectReference)v).uniqueID();
      displayValues[i] = Messages.format(
        v, typeNames[i], id);
    }

    valuesLoaded = true;
    notifyListener(immediate);
  }
  
  final int getValueType(int i)
  {
    // Returns -1 until values are loaded.
    if (!valuesLoaded)
      return -1;
    return NodeFactory.lengthOf(values[i]);
  }

  final ReferenceContext createNode()
  {
    if (!valuesLoaded)
      return null;

    return new ReferenceContext(classType, instance, this);
  }

  /**
   * The value string is null for a null value, and the type is null when its class is not loaded,
   * so a label can still be built.
   */
  final String describe(int i, boolean isExpanded)
  {
    String name = names[i];
    Value v = values[i];
    String typeName = typeNames[i];
    String valueString = values[i] == null ? null : displayValues[i];

    Field field = (Field)fields.get(i);
    Type type = null;
    try
    {
      type = field.type();
    }
    catch (ClassNotLoadedException e)
    {
    }

    return Messages.label(
      name, typeName,
      valueString, v, type,
      isExpanded);
  }

  final void invalidate()
  {
    valuesLoaded = false;
  }

  /**
   * Linear search by name that returns the first match, or null when values are not loaded or no
   * field has that name.
   */
  final VariableInfo getFieldNode(
    String fieldName,
    int mode,
    ThreadReference thread,
    int sessionId,
    boolean isContainer)
  {
    if (!valuesLoaded)
      return null;

    // Find node.
    int nfields = names.length;
    for (int i = 0; i < nfields; ++i)
    {
      String name = names[i];
      if (!name.equals(fieldName))
        continue;

      Value v = values[i];
      String typeName = typeNames[i];

      String valueString = values[i] == null ? null : displayValues[i];

      Field field = (Field)fields.get(i);
      Type type = null;
      try
      {
        type = field.type();
      }
      catch (ClassNotLoadedException e)
      {
      }

      VariableInfo vinfo = VariableFactory.createVariable(
        name, typeName,
        valueString, v, type,
        mode,
        context, thread, sessionId, isContainer);
      // Records the owning instance, field and class on the new variable.
      if (vinfo != null)
        vinfo.setArrayObjects(instance, field, classType);
      return vinfo;
    }

    return null;
  }

  /**
   * Finds the named array field and builds a variable for one element. A null field value throws,
   * and a non-array value continues the search.
   */
  final VariableInfo getElement(
    String fieldName,
    int index,
    int mode,
    ThreadReference thread,
    int sessionId,
    boolean isContainer) throws EvaluationException
  {
    if (!valuesLoaded)
      return null;

    // Find node.
    int nfields = names.length;
    for (int i = 0; i < nfields; ++i)
    {
      String name = names[i];
      if (!name.equals(fieldName))
        continue;

      Value v = values[i];
      if (v == null)
      {
        throw new EvaluationException(
          messages[0] +
          fieldName +
          messages[3]);
      }

      // A negative NodeFactory.lengthOf result ends the lookup with null.
      if (NodeFactory.lengthOf(v) < 0)
        return null;

      if (!(v instanceof ArrayReference))
          continue;

      ArrayReference array = (ArrayReference)v;
      ArrayType arrayType = (ArrayType)array.type();
      String typeName = null;
      Type type = null;
      try
      {
        v = array.getValue(index);
        typeName = typeNames[i];
        // Removes the trailing brackets, so "int[]" becomes "int" and "String[][]" becomes
        // "String[]".
        typeName = typeName.substring(0, typeName.length() - 2);
        type = arrayType.componentType();
      }
      catch (ClassNotLoadedException e)
      {
      }
      catch (ObjectCollectedException e)
      {
        return null;
      }
      catch (IndexOutOfBoundsException e)
      {
        // An index outside the array is reported as an evaluation error, not a null result.
        throw new EvaluationException(
          messages[2] +
          index +
          messages[1]);
      }

      int vtype = NodeFactory.lengthOf(v);

      long id = 0;
      if (v instanceof ObjectReference)
        id = ((ObjectReference)v).uniqueID();
      String valueString = v == null ? null :
        Messages.format(v, typeName, id);

      VariableInfo vinfo = VariableFactory.createVariable(
        fieldName + '[' + index + ']', typeName, valueString,
        v, type,
        mode,
        context, thread, sessionId, isContainer);
      // Ties the variable to its array slot.
      if (vinfo != null)
        vinfo.setValue(array, index);
      return vinfo;
    }

    return null;
  }

  final void setListener(DebugListener listener)
  {
    hasListener = true;
    this.listener = listener;
  }

  /**
   * Builds an array node covering length elements from offset; the type name loses its "[]" as in
   * getElement.
   */
  final Object getFormattedValue(
    int i, int offset, int length)
  {
    if (!valuesLoaded)
      return null;

    Value v = values[i];
    String name = names[i];
    String typeName = typeNames[i];
    typeName = typeName.substring(0, typeName.length() - 2);

    return NodeFactory.createArrayNode(
      context,
      owner,
      name,
      v,
      offset,
      length,
      typeName);
  }

  final Object getValueObject(int i)
  {
    if (!valuesLoaded)
      return null;

    Value v = values[i];
    String name = names[i];
    String typeName = typeNames[i];

    return NodeFactory.createObjectNode(
        context,
        owner,
        v,
        name,
        typeName);
  }

  /**
   * Returns false only when the value was written. It returns true when nothing is loaded, the
   * name is not found, or JDI rejects the value.
   */
  final boolean setFieldValue(StringBuffer sb, String name, Value v)
  {
    if (names == null || fields == null)
      return true;

    int n = names.length;
    int idx = -1;
    for (int i = 0; i < n; i++)
    {
      if (names[i].equals(name))
      {
        idx = i;
        break;
      }
    }

    if (idx < 0)
      return true;

    try
    {
      Field field = (Field)fields.get(idx);
      if (instance != null)
        instance.setValue(field, v);
      else
        classType.setValue(field, v);
    }
    catch (IllegalArgumentException e)
    {
      return true;
    }
    catch (InvalidTypeException e)
    {
      return true;
    }
    catch (ClassNotLoadedException e)
    {
      return true;
    }

    return false;
  }

  private final void loadFields()
  {
    try
    {
      List clsFields = classType.fields();
      int nfields = clsFields.size();

      // If object, pre-allocate for all fields.
      // If class, need to filter out non-static.
      if (instance == null)
      {
        // For a class, arrays are sized to the static fields only: three fields with one static
        // give arrays of length 1.
        nfields = 0;
        for (int i = 0; i < clsFields.size(); i++)
        {
          Field field = (Field)clsFields.get(i);
          if (field.isStatic())
            nfields++;
        }
      }

      fields = new ArrayList(nfields);
      names = new String[nfields];
      typeNames = new String[nfields];
      values = new Value[nfields];
      displayValues = new String[nfields];

      // Get name and type of each field.
      int j = 0;
      // j advances separately from i, so skipped instance fields leave no gaps in the arrays.
      for (int i = 0; i < clsFields.size(); i++)
      {
        Field field = (Field)clsFields.get(i);

        // Skip non-static fields, if loading a class.
        if (instance == null && !field.isStatic())
          continue;

        typeNames[j] = field.typeName();
        names[j] = field.name();
        fields.add(field);
        j++;
      }
      fieldsLoaded = true;
    }
    catch (ClassNotPreparedException e)
    {
      loadFailed = true;
    }
    catch (ObjectCollectedException e)
    {
      loadFailed = true;
    }
  }


  /**
   * Silent until setListener is called; a failed load is reported with index -1 and null arrays.
   */
  private final void notifyListener(boolean immediate)
  {
    if (!hasListener)
      return;
    if (loadFailed)
      owner.onNodeValuesLoaded(immediate, listener,
        -1, null, null, null);
    else
      owner.onNodeValuesLoaded(immediate, listener,
        index, names, displayValues, typeNames);
  }

  /**
   * Decoded once when the class loads.
   */
  private static String[] messages = new String[] {
    decode(""),
    decode(""),
    decode(""),
    decode(""),
    decode(""),
    decode(""),
    decode("")
  };

  // Messages are stored masked with a repeating five-value XOR key.
  private static String decode(String s)
  {
    // Each char is XORed with the key chosen by its position modulo 5, so position 7 uses key 106.
    // Running the routine twice returns the input.
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      int key;
      switch (i % 5)
      {
        case 0:
          key = 10;
          break;
        case 1:
          key = 16;
          break;
        case 2:
          key = 106;
          break;
        case 3:
          key = 53;
          break;
        default:
          key = 14;
          break;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    // Interned so equal messages share one instance.
    return new String(chars).intern();
  }
}
