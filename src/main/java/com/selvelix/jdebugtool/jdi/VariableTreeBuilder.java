package com.selvelix.jdebugtool.jdi;

import com.sun.jdi.ArrayReference;
import com.sun.jdi.ClassType;
import com.sun.jdi.Field;
import com.sun.jdi.IntegerValue;
import com.sun.jdi.ObjectCollectedException;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.StringReference;
import com.sun.jdi.Value;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used for parsing the locals data.
 */
final class VariableTreeBuilder
{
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
					m = 9;
					break;
			    case 1:
			    	m = 2;
					break;
			    case 2:
			    	m = 32;
					break;
			    case 3:
			    	m = 1;
					break;
			    default:
			    	m = 30;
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
					m = 9;
					break;
			    case 1:
			    	m = 2;
					break;
			    case 2:
			    	m = 32;
					break;
			    case 3:
			    	m = 1;
					break;
			    default:
			    	m = 30;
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
					m = 9;
					break;
			    case 1:
			    	m = 2;
					break;
			    case 2:
			    	m = 32;
					break;
			    case 3:
			    	m = 1;
					break;
			    default:
			    	m = 30;
			    	break;
			}
			arr[j] ^= m;
		}
		String strings3 = new String(arr).intern();
		arr = "".toCharArray();
		for (int j = 0; (n = arr.length) > j; ++j)
		{
			switch (j % 5)
			{
			    case 0:
					m = 9;
					break;
			    case 1:
			    	m = 2;
					break;
			    case 2:
			    	m = 32;
					break;
			    case 3:
			    	m = 1;
					break;
			    default:
			    	m = 30;
			    	break;
			}
			arr[j] ^= m;
		}
		String strings4 = new String(arr).intern();
		arr = "".toCharArray();
		for (int j = 0; (n = arr.length) > j; ++j)
		{
			switch (j % 5)
			{
			    case 0:
					m = 9;
					break;
			    case 1:
			    	m = 2;
					break;
			    case 2:
			    	m = 32;
					break;
			    case 3:
			    	m = 1;
					break;
			    default:
			    	m = 30;
			    	break;
			}
			arr[j] ^= m;
		}
		String strings5 = new String(arr).intern();
		arr = "".toCharArray();
		for (int j = 0; (n = arr.length) > j; ++j)
		{
			switch (j % 5)
			{
			    case 0:
					m = 9;
					break;
			    case 1:
			    	m = 2;
					break;
			    case 2:
			    	m = 32;
					break;
			    case 3:
			    	m = 1;
					break;
			    default:
			    	m = 30;
			    	break;
			}
			arr[j] ^= m;
		}
		String strings6 = new String(arr).intern();
		arr = "".toCharArray();
		for (int j = 0; (n = arr.length) > j; ++j)
		{
			switch (j % 5)
			{
			    case 0:
					m = 9;
					break;
			    case 1:
			    	m = 2;
					break;
			    case 2:
			    	m = 32;
					break;
			    case 3:
			    	m = 1;
					break;
			    default:
			    	m = 30;
			    	break;
			}
			arr[j] ^= m;
		}
		String strings7 = new String(arr).intern();
		arr = "".toCharArray();
		for (int j = 0; (n = arr.length) > j; ++j)
		{
			switch (j % 5)
			{
			    case 0:
					m = 9;
					break;
			    case 1:
			    	m = 2;
					break;
			    case 2:
			    	m = 32;
					break;
			    case 3:
			    	m = 1;
					break;
			    default:
			    	m = 30;
			    	break;
			}
			arr[j] ^= m;
		}
		String strings8 = new String(arr).intern();
		arr = "".toCharArray();
		for (int j = 0; (n = arr.length) > j; ++j)
		{
			switch (j % 5)
			{
			    case 0:
					m = 9;
					break;
			    case 1:
			    	m = 2;
					break;
			    case 2:
			    	m = 32;
					break;
			    case 3:
			    	m = 1;
					break;
			    default:
			    	m = 30;
			    	break;
			}
			arr[j] ^= m;
		}
		String strings9 = new String(arr).intern();
		arr = "".toCharArray();
		for (int j = 0; (n = arr.length) > j; ++j)
		{
			switch (j % 5)
			{
			    case 0:
					m = 9;
					break;
			    case 1:
			    	m = 2;
					break;
			    case 2:
			    	m = 32;
					break;
			    case 3:
			    	m = 1;
					break;
			    default:
			    	m = 30;
			    	break;
			}
			arr[j] ^= m;
		}
		String strings10 = new String(arr).intern();
		arr = "".toCharArray();
		for (int j = 0; (n = arr.length) > j; ++j)
		{
			switch (j % 5)
			{
			    case 0:
					m = 9;
					break;
			    case 1:
			    	m = 2;
					break;
			    case 2:
			    	m = 32;
					break;
			    case 3:
			    	m = 1;
					break;
			    default:
			    	m = 30;
			    	break;
			}
			arr[j] ^= m;
		}
		String strings11 = new String(arr).intern();
		arr = "".toCharArray();
		for (int j = 0; (n = arr.length) > j; ++j)
		{
			switch (j % 5)
			{
			    case 0:
					m = 9;
					break;
			    case 1:
			    	m = 2;
					break;
			    case 2:
			    	m = 32;
					break;
			    case 3:
			    	m = 1;
					break;
			    default:
			    	m = 30;
			    	break;
			}
			arr[j] ^= m;
		}
		String strings12 = new String(arr).intern();
		strings = new String[] { strings1, strings2, strings3, strings4, strings5, strings6, strings7, strings8, strings9, strings10, strings11, strings12 };
	}

	/**
	 * Parse the local variables of the object.
	 * @param model the data model.
	 * @param parent the parent node.
	 * @param valueEx the value text.
	 * @param level the sub variable level.
	 * @param target the object references.
	 * @param current the current object.
	 * @param descriptor the descriptor.
	 * @param genericDescriptor the generic descriptor.
	 */
	VariableTreeBuilder(ValueListener model, ThreadEntry parent, String valueEx, int level, ReferenceType target, ObjectReference current, SourceLocation descriptor, SourceLocation genericDescriptor)
    {
    	try
    	{
    		long id = current == null ? -1 : current.uniqueID();
    		//find and locate the class.
    		ClassType clazz = findBaseClass(target);
	    	if (clazz == null)
	    	{
				return;
			}
			List<Field> fields = clazz.fields();
			//just read the 'name' field.
			String name = readNameField(current, fields);
			WatchEntry cache = parent == null ? null : parent.toSnapshot();
			ReferenceNode parentNode = new ReferenceNode(level, valueEx, name, descriptor, genericDescriptor, cache, id);
			parentNode.setParent(readReferencedObject(current, fields, id));
			model.onShowEvent(parentNode);
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
    }
	
	/**
	 * Read the 'name' field of the object to show it.
	 * @param current the object reference.
	 * @param fields the field list.
	 * @return the field text.
	 */
	private final String readNameField(ObjectReference current, List<Field> fields)
	{
		try
		{
			//find by the field name.
			Field field = findFieldByName(fields, strings[1]);
			if (field == null)
			{
				//find by the type name.
				field = findFieldByTypeName(fields, strings[0]);
			}
			if (field == null)
			{
				return null;
			}
			return readStringValue(current, field);
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Find the field by the name.
	 * @param fields the fields to find.
	 * @param name the name of field.
	 * @return the field.
	 */
	private final Field findFieldByName(List<Field> fields, String name)
	{
		Field field;
		for (int i = 0, count = fields.size(); i < count; ++i)
		{
			field = fields.get(i);
			String fieldName = field.name();
			if (fieldName != null && fieldName.equals(name))
			{
				return field;
			}
		}
		return null;
	}
	
	/**
	 * Find the field by the type.
	 * @param fields the fields to find.
	 * @param name the type name of field.
	 * @return the field.
	 */
	private final Field findFieldByTypeName(List<Field> fields, String name)
	{
		Field field;
		for (int i = 0, count = fields.size(); i < count; ++i)
		{
			field = fields.get(i);
			String fieldTypeName = field.typeName();
			if (fieldTypeName != null && fieldTypeName.equals(name))
			{
				return field;
			}
		}
		return null;
	}
	
	/**
	 * Read the reference as a string.
	 * @param current the value reference.
	 * @param field the field.
	 * @return the string value.
	 */
	private String readStringValue(ObjectReference current, Field field)
	{
		Value value = current.getValue(field);
		if (!(value instanceof StringReference))
		{
			return null;
		}
		StringReference stringReference = (StringReference)value;
		return stringReference == null ? null : stringReference.value();
	}
	
	/**
	 * Read the children values.
	 * @param fields the fields.
	 * @param current the object.
	 * @return the response data.
	 */
	@SuppressWarnings("unchecked")
	private final List<LocalInfo> readChildren(List<Field> fields, ObjectReference current)
	{
		try
		{
			//find by the field names.
			Field field = findFieldByName(fields, strings[11]);
			if (field == null)
			{
				//find by the field type names.
				field = findFieldByTypeName(fields, strings[8]);
			}
			if (field == null)
			{
				return null;
			}
			Value fieldValue = current.getValue(field);
			if (!(fieldValue instanceof ArrayReference))
			{
				return null;
			}
			ArrayReference array = (ArrayReference)fieldValue;
			//the array length.
			int length = array.length();
			List<LocalInfo> response = new ArrayList<LocalInfo>(length);
			for (int i = 0; i < length; ++i)
			{
				//read the element.
				Value element = array.getValue(i);
				if (!(element instanceof ObjectReference))
				{
					//not an object.
					continue;
				}
				ObjectReference elementReference = (ObjectReference)element;
				ReferenceType type = elementReference.referenceType();
				if (type instanceof ClassType)
				{
					ClassType childClass = (ClassType)type;
					//read all values: name, signature and index.
					List<Field> childFields = childClass.fields();
					LocalInfo data = new LocalInfo();
					//find the name field.
					Field childField = findFieldByName(childFields, strings[7]);
					String name = null;
					if (childField != null)
					{
						name = readStringValue(elementReference, childField);
						//set the name.
						data.setName(name);
					}
					//find the signature field.
					childField = findFieldByName(childFields, strings[9]);
					if (childField != null)
					{
						String signature = readStringValue(elementReference, childField);
						//set the signature field.
						data.setSignature(signature);
					}
					//find the index field.
					childField = findFieldByName(childFields, strings[10]);
					if (childField != null)
					{
						Value value = elementReference.getValue(childField);
						if (value instanceof IntegerValue)
						{
							IntegerValue integerValue = (IntegerValue)value;
							data.setIndex(integerValue.value());
						}
					}
					//find the generic signature field.
					childField = findFieldByName(childFields, strings[5]);
					if (childField != null)
					{
						String genericSignature = readStringValue(elementReference, childField);
						if (genericSignature != null)
						{
							if (genericSignature.equals(strings[6]))
							{
								if (name != null)
								{
									//convert to normal signature.
									genericSignature = Messages.toSignature(name);
								}
							}
						}
						data.setGenericSignature(genericSignature);
					}
					//add the information to the list.
					response.add(data);
				}
			}
			return response;
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Find the base object class.
	 * @param type the object class
	 * @return the object class.
	 */
	private final ClassType findBaseClass(ReferenceType type)
	{
		//is the super reference type.
		if (!(type instanceof ClassType))
		{
			return null;
		}
		ClassType current = (ClassType)type;
		while (current != null)
		{
			//move to the super class.
			current = current.superclass();
			if (current == null)
			{
				//no more super class.
				return current;
			}
			String name = current.name();
			if (name != null && name.equals(strings[2]))
			{
				return current;
			}
		}
		return null;
	}
	
	/**
	 * Read the referenced object.
	 * @param current the object reference.
	 * @param fields the fields.
	 * @param parentId the parent ID.
	 * @return the reference object.
	 */
	@SuppressWarnings("unchecked")
	private final ReferenceNode readReferencedObject(ObjectReference current,
			List<Field> fields, long parentId)
	{
		try
		{
			//find by field name.
			Field field = findFieldByName(fields, strings[4]);
			if (field == null)
			{
				//find by field type names.
				field = findFieldByTypeName(fields, strings[2]);
			}
			if (field == null)
			{
				return null;
			}
			Value fieldValue = current.getValue(field);
			if (fieldValue == null)
			{
				return null;
			}
			if (!(fieldValue instanceof ObjectReference))
			{
				return null;
			}
			ObjectReference reference = (ObjectReference)fieldValue;
			long id = reference.uniqueID();
			if (current == reference)
			{
				return null;
			}
			if (parentId == id)
			{
				return null;
			}
			ReferenceType type = reference.referenceType();
			String typeName;
			try
			{
				//read the class name.
				typeName = type.name();
			}
			catch (ObjectCollectedException ooce)
			{
				//no type name is ok.
				typeName = strings[3];
			}
			//read the super base class.
			ClassType clazz = findBaseClass(type);
			if (clazz == null)
			{
				return null;
			}
			List<Field> childFields = clazz.fields();
			String name = readNameField(reference, childFields);
			ReferenceNode node = new ReferenceNode(-1, typeName, name, null, null, null, id);
			//read the children.
			node.setChildren(readChildren(childFields, reference));
			//find the parent node for the current one.
			node.setParent(readReferencedObject(reference, childFields, id));
			return node;
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
		return null;
	}
}
