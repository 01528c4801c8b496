package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ArrayReference;
import com.sun.jdi.ClassType;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.VMDisconnectedException;
import com.sun.jdi.Value;

/**
 * This class is used for creating a real node.
 */
final class NodeFactory
{
	/**
	 * Create an array data node.
	 * @param model the data model.
	 * @param listener the notification listener.
	 * @param expression the expression.
	 * @param value the array.
	 * @param offset the start index.
	 * @param length the length to build.
	 * @param signature the item signature.
	 * @return the data node.
	 */
	static final Object createArrayNode(DebugSession model, ValueListener listener,
			String expression, Value value, int offset, int length, String signature)
	{
		if (value == null)
		{
			//no normal object.
			return null;
		}
		if (value instanceof ArrayReference)
		{
			ArrayReference array = (ArrayReference)value;
	    	return new ArrayVariable(model, listener, array, expression, offset, length, signature);
    	}
		return null;
	}
	
	/**
	 * Create the object node to expand.
	 * @param model the data model.
	 * @param listener the notification listener.
	 * @param value the value of the object.
	 * @param valueEx the data with format.
	 * @param signature the object signature.
	 * @return the data node.
	 */
	static final Object createObjectNode(DebugSession model, ValueListener listener,
			Value value, String valueEx, String signature)
	{
		if (value == null)
		{
			//no object for the node.
			return null;
		}
		if (!(value instanceof ObjectReference))
		{
			//no normal object.
			return null;
		}
		if (value instanceof ArrayReference)
		{
			//is an array.
			return null;
		}
		ObjectReference reference = (ObjectReference)value;
    	ObjectHierarchyView node = new ObjectHierarchyView(model, listener);
    	//set and wait for sub node to expand.
    	node.setObject(reference, signature, null);
    	return node;
	}
	
	/**
	 * Create a typed node.
	 * @param model the data model.
	 * @param listener the notification listener.
	 * @param reference the object reference.
	 * @param signature the object reference signature.
	 * @param type the type of object.
	 * @return the object node.
	 */
	static final Object createTypedObjectNode(DebugSession model, ValueListener listener,
			ObjectReference reference, String signature, ClassType type)
	{
		if (signature == null)
		{
			//no text for the node.
			return null;
		}
    	ObjectHierarchyView node = new ObjectHierarchyView(model, listener);
    	//set and wait for sub node to expand.
    	node.setObject(reference, signature, type);
    	return node;
	}
	
	/**
	 * Get the array length.
	 * @param value the array value.
	 * @return the array length.
	 */
	public static int lengthOf(Value value)
	{
		if (value == null)
		{
			return -1;
		}
		if (value instanceof ArrayReference)
		{
			ArrayReference array = (ArrayReference)value;
			try
	        {
				return array.length();
	        }
			catch (ObjectCollectedException oce)
	        {
		        return -1;
	        }
	        catch (VMDisconnectedException vde)
	        {
		        return -1;
	        }
		}
		return -1;
	}
}
