package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ArrayReference;
import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.InvalidTypeException;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.Value;

import java.util.List;

/**
 * This class is used for holding the long object array of the display.
 */
final class ArrayPageModel implements OpenValueNode
{
	/**The debug listener. */
	private DebugListener listener;
	/**The current value. */
	private Value[] values;
	/**The current values. */
	private String[] displayValues;
	/**The data model. */
	private ValueListener sink;
	/**The eval model. */
	private DebugSession context;
	/**the array object. */
	private ArrayReference array;
	/**the start index and the item count. */
	private int offset, count;
	/**the expression. */
	private String expression;
	/**the type name. */
	private String typeName;
	
	private final StringBuffer builder = new StringBuffer();
	
	private static String[] strings;
	static
	{
		//decode the lookup strings, each character with its own key.
		int m;
		int n;
		char[] arr;
		arr = "".toCharArray();
		for (int j = 0; (n = arr.length) > j; ++j)
		{
			switch (j % 5)
			{
			    case 0:
					m = 125;
					break;
			    case 1:
			    	m = 77;
					break;
			    case 2:
			    	m = 112;
					break;
			    case 3:
			    	m = 111;
					break;
			    default:
			    	m = 58;
			    	break;
			}
			arr[j] ^= m;
		}
		String strings1 = new String(arr).intern();
		arr = "".toCharArray();
		for (int j = 0; (n = arr.length) > j; ++j)
		{
			switch (j % 5)
			{
			    case 0:
					m = 125;
					break;
			    case 1:
			    	m = 77;
					break;
			    case 2:
			    	m = 112;
					break;
			    case 3:
			    	m = 111;
					break;
			    default:
			    	m = 58;
			    	break;
			}
			arr[j] ^= m;
		}
		String strings2 = new String(arr).intern();
		arr = "".toCharArray();
		for (int j = 0; (n = arr.length) > j; ++j)
		{
			switch (j % 5)
			{
			    case 0:
					m = 125;
					break;
			    case 1:
			    	m = 77;
					break;
			    case 2:
			    	m = 112;
					break;
			    case 3:
			    	m = 111;
					break;
			    default:
			    	m = 58;
			    	break;
			}
			arr[j] ^= m;
		}
		String strings3 = new String(arr).intern();
		strings = new String[] { strings1, strings2, strings3 };
	}
	
	/**
	 * Create the array page model.
	 * @param model the data model.
	 * @param listener the notification listener.
	 * @param array the array object.
	 * @param expression the expression for array.
	 * @param offset the start index.
	 * @param count the item count.
	 * @param clazz the class of item.
	 */
	ArrayPageModel(DebugSession model, ValueListener listener,
			ArrayReference array, String expression, int offset, int count, String clazz)
	{
		this.context = model;
		this.sink = listener;
		this.array = array;
		this.expression = expression;
		this.offset = offset;
		this.count = count;
		this.typeName = clazz;
		this.values = new Value[count];
		this.displayValues = new String[count];
		reload(true);
	}
	
	/**
	 * Get the value as a string formatted for editing.
	 * @param index the index at row.
	 * @param depth the expand depth.
	 * @return the item value.
	 */
	final String describeElement(StringBuffer buffer, int index, int depth)
	{
		if (values == null)
		{
			//not initialized.
			buffer.append(strings[0]);
			return null;
		}
		Value value = values[index];
		if (value == null)
		{
			//null array.
			return strings[2];
		}
		if (value instanceof ObjectReference)
		{
			//is a normal object.
			ObjectReference reference = (ObjectReference)value;
			//and matches the signature.
			if (Messages.isExpandable(value, typeName))
			{
				ToStringFormatter formatter = new ToStringFormatter(context, depth);
				builder.setLength(0);
				builder.append(expression);
				builder.append('[');
				//input index in the array.
				//need to consider the offset.
				builder.append(offset + index);
				builder.append(']');
				return formatter.formatValue(buffer, reference, sink, typeName, builder.toString(), null);
			}
			//array.
			return displayValues[index];
		}
		buffer.append(strings[1]);
		return null;
	}
	
	/**
	 * Detach the model.
	 */
	final void detach()
	{
		this.listener = null;
	}
	
	@Override
    public final int mapIndex(int index)
    {
        return NodeFactory.lengthOf(values[index]);
    }

	@Override
    public final long getUniqueId()
    {
        return array.uniqueID();
    }

	/**
	 * Create the column model for the sub range.
	 * @param from the start index.
	 * @param count the item count.
	 * @return the array model.
	 */
	final ArrayPageModel subRange(int from, int count)
	{
		return new ArrayPageModel(
				context, sink, array, expression, from, count, typeName);
	}
	
	@Override
    public final void refresh(int index)
    {
    }
	
	@Override
	public final void setListener(DebugListener listener)
	{
		this.listener = listener;
		long uniqueId = 0;
		if (array != null)
		{
			uniqueId = array.uniqueID();
		}
		sink.onNodeClassLevels(listener, null, -1, uniqueId);
		//update the array.
		sink.onNodeValuesLoaded(false, listener, -1, null, displayValues, null);
	}
	
	@Override
    public final Object fetchValue(int index, int offset, int count)
    {
		if (values == null)
		{
			return null;
		}
        Value value = values[index];
        builder.setLength(0);
        builder.append(expression);
        builder.append('[');
        //input index in the array.
        //need to consider the offset.
        builder.append(this.offset + index);
        builder.append(']');
        return NodeFactory.createArrayNode(
                context, sink, builder.toString(), value, offset, count, typeName);
    }

	@Override
    public final Object fetchByIndex(int index)
    {
		if (values == null)
		{
			return null;
		}
        Value value = values[index];
        builder.setLength(0);
        builder.append(expression);
        builder.append('[');
        //input index in the array.
        //need to consider the offset.
        builder.append(offset + index);
        builder.append(']');
        return NodeFactory.createObjectNode(
                context, sink, value, builder.toString(), typeName);
    }
    
    public final String describe(int index, boolean verbose)
    {
        builder.setLength(0);
        builder.append(expression);
        builder.append('[');
        builder.append(offset + index);
        builder.append(']');
        Value value = values[index];
        return Messages.label(builder.toString(), typeName, value == null ? null : displayValues[index], value, null, verbose);
    }

    public final Object fetchByName(String key, String label)
    {
        return null;
    }
    
    /**
     * Reload the data.
     */
    final void reload(boolean immediate)
    {
    	if (values == null)
    	{
    		return;
    	}
    	List<Value> collection = null;
    	try
    	{
    		collection = array.getValues(offset, count);
    	}
    	catch (ObjectCollectedException oce)
    	{
    	}
    	catch (IndexOutOfBoundsException ioobe)
    	{
    	}
    	catch (VMDisconnectedException vde)
    	{
    	}
    	if (collection == null)
    	{
    		//fail to read the fields.
    		values = null;
    		displayValues = null;
    		//clear the node.
    		sink.onNodeValuesLoaded(immediate, listener, -1, null, null, null);
    		return;
    	}
    	for (int i = 0; i < count; ++i)
    	{
    		Value value = collection.get(i);
    		values[i] = value;
    		long uniqueId = 0;
    		if (value instanceof ObjectReference)
    		{
    			ObjectReference reference = (ObjectReference)value;
    			uniqueId = reference.uniqueID();
    		}
    		displayValues[i] = Messages.format(
				value, typeName, uniqueId);
    	}
    	if (listener != null)
    	{
    		//update the array.
    		sink.onNodeValuesLoaded(immediate, listener, -1, null, displayValues, null);
    	}
    }
    
    /**
     * Update the item value.
     * @param index the item index.
     * @param value the field value.
     */
	final boolean setElement(StringBuffer buffer, int index, Value value)
	{
		if (index >= 0 && index < count)
		{
			try
			{
				array.setValue(offset + index, value);
				//ok to write the values.
				return false;
			}
			catch (IndexOutOfBoundsException ioobe)
			{
			}
			catch (InvalidTypeException ite)
			{
			}
			catch (ClassNotLoadedException cnle)
			{
			}
		}
		return true;
	}
}
