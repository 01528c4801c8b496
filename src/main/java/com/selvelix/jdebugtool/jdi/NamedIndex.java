package com.selvelix.jdebugtool.jdi;

/**
 * This class contains a name and an index.
 */
public final class NamedIndex
{

  private String name;
  private int index;

//+++
//
// constructors
//
//---

  /**
   * Constructor with parameters for <CODE>method</CODE>, the name, and
   * <CODE>index</CODE>, the index stored with that name.
   *
   * @param method - the name
   * @param index - the index
   */
  NamedIndex(String method, int index)
  {
    this.name = method;
    this.index = index;
  }

//++++
//
// methods
//
//---

  /**
   * Accessor for the index.
   *
   * @return the index stored with this name
   */
  public final int getIndex()
  {
    return index;
  }

  /**
   * Accessor for the name.
   *
   * @return the name
   */
  public final String getName()
  {
    return name;
  }

}
