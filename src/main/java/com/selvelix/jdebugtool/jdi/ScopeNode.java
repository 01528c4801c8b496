package com.selvelix.jdebugtool.jdi;

import java.util.ArrayList;
import java.util.List;

public final class ScopeNode
{
	/**
	 * This class represents a scope, and can contain a named index header,
	 * a list of named entries in the scope, and a list of child nodes.
	 */
	private static int nextId;
	private List children;
	private List variables;
	private DebugSession owner;
	private NamedIndex header;
	private int id;
  // the string table is decoded with a repeating XOR key
  static
  {
    String[] decoded = new String[4];
    String[] encoded = { "\u0028\u0056\u0025\u0058\u003c\u0029\u0057\u003f\u0042\u003c\u0032\\\u0035", // "NOT_CONNECTED"
      "\u0025\u0056\u003f\u0049\u003a\u0025\u004d\u0038\u0049\u0038", "", "" }; // "CONNECTING"
    int[] key = { 102, 25, 113, 7, 127 };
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

//++++
//
//methods
//
//----

  /**
   * Constructor. The <CODE>owner</CODE>
   * field is a reference to the current debug session owning this scope.
   *
   * @param owner - the current debug session
   */
  ScopeNode(DebugSession owner)
  {
    this.variables = new ArrayList();
    this.children = new ArrayList();
    this.owner = owner;
    this.id = nextId++;
  }

  /**
   * Internal method to add a new named entry to this scope.
   *
   * @param variable - a named entry in the scope
   */
  final void addEntry(NamedIndex variable)
  {
    variables.add(variable);
  }

  /**
   * Internal method to add a child node to this scope.
   *
   * @param node - a child node in this scope
   */
  final void addChild(ChildNode node)
  {
    children.add(node);
  }

  /**
   * Diagnostic method to display the data saved in this scope.
   *
   */
  public final void dump()
  {
    System.out.println();
    if (header != null)
      System.out.println(strings[3] + header.getName());
    int length = variables.size();
    String name;
    for (int i = 0; i < length; i++)
    {
      name = ((NamedIndex) variables.get(i)).getName();
      System.out.println(strings[2] + name);
    }
    length = children.size();
    for (int i = 0; i < length; i++)
      ((ChildNode) children.get(i)).dump();
  }

  /**
   * Return the node of the child whose name matches the part of
   * indexText before a '$'. The part after the '$', if any, is passed
   * on to the child together with the arguments.
   *
   * @param indexText - a child name, optionally followed by '$' and a suffix
   * @param arguments - the arguments passed on to the matching child
   */
  public final SignatureNode dispatch(String indexText, String[] arguments)
  {
    int index = indexText.indexOf('$');
    String matching = indexText;
    if (index > 0)
      matching = indexText.substring(0, index);
    SignatureNode match = null;
    ChildNode node;
    int length = children.size();
    for (int i = 0; i < length; i++)
    {
      node = (ChildNode) children.get(i);
      if (node.getName().equals(matching))
      {
        String signature = null;
        if ((index > 0) && ((index + 1) < indexText.length()))
          signature = indexText.substring(index + 1);
        match = node.dispatch(signature, arguments);
        break; // end for loop
      }
    }
    return match;
  }

  /**
   * Internal method to refresh the child nodes in this scope.
   *
   */
  final void refresh()
  {
    String packageName = null;
    if (header != null)
      packageName = header.getName();
    ChildNode node;
    // refresh child list
    int length = children.size();
    String state = owner.getState();
    if (state.equals(strings[1])
      || state.equals(strings[0]))
      length = 0;
    for (int i = 0; i < length; i++)
    {
      node = (ChildNode) children.get(i);
      node.refresh(node);
      node.setPackageName(packageName);
    }
    length = children.size();
    for (int i = 0; i < length; i++)
    {
      node = (ChildNode) children.get(i);
      node.update(packageName, 1);
    }
  }
  /**
   * Return the current ID for this scope.
   *
   * @return int current ID for this scope
   */
  public final int getId()
  {
    return id;
  }

  /**
   * Ask each child node in turn for a description and return the first
   * one that is not <B>null</B>.
   *
   * @param line - the source line passed to each child
   * @param method - true for the signature of the line's method, false for its class
   * @return the first description found, or <B>null</B>
   */
  public final String describe(int line, boolean method)
  {
    String description = null;
    ChildNode child;
    int length = children.size();
    for (int i = 0; i < length; i++)
    {
      child = (ChildNode) children.get(i);
      if ((description = child.describe(line, method)) != null)
        break; // end for loop
    }
    return (description);
  }

  /**
   * Return the complete list of named entries in this scope.
   *
   * @return List current entries in this scope
   */
  public final List getVariables()
  {
    return variables;
  }

  /**
   * Return the complete list of child nodes under this scope.
   *
   * @return List current child nodes in this scope
   */
  public final List getChildren()
  {
    return children;
  }

  /**
   * Accessor to return the header index in this scope.
   *
   * @return NamedIndex header index in code scope
   */
  public final NamedIndex getHeader()
  {
    return header;
  }

  /**
   * Accessor to determine if this scope contains a child node whose
   * name matches the given name.
   *
   * @return boolean <B>true</B> if this scope contains the name
   */
  public final boolean hasChild(String nodeName)
  {
    boolean hasChild;
    hasChild = false;
    ChildNode child;
    int length = children.size();
    for (int i = 0; i < length; i++)
    {
      child = (ChildNode) children.get(i);
      if (child.getName().equals(nodeName))
      {
        hasChild = true;
        break; // end for loop
      }
    }
    return (hasChild);
  }

  /**
   * Set the header index for this scope.
   *
   * @param header - the header index
   */
  final void setHeader(NamedIndex header)
  {
    this.header = header;
  }

}
