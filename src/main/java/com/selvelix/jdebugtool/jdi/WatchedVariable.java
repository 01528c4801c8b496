package com.selvelix.jdebugtool.jdi;

/**
 * This class represents a watched variable. It contains the name of the
 * watched variable and its ID, along with the type, value text and
 * variable reference found by the last evaluation.
 */
public final class WatchedVariable
{

  private String name;
  private String typeName;
  private String valueText;
  private VariableInfo reference;
  private int id;

//+++
//
//constructors
//
//---

  /**
   * Constructor using the <CODE>name</CODE> parameter for the variable name
   * and the <CODE>id</CODE> parameter for the ID; both will be stored in the
   * resulting new WatchedVariable object.
   *
   * @param name - name of the watch variable
   * @param id - current ID of the variable
   */
  WatchedVariable(String name, int id)
  {
    this.name = name;
    this.id = id;
  }

  /**
   * Copy constructor. All of the watch record fields are copied from the
   * <CODE>copy</CODE> parameter.
   *
   * @param copy - a watch record containing all of the parameter fields
   */
  WatchedVariable(WatchedVariable copy)
  {
    this.name = copy.getName();
    this.id = copy.getId();
    this.valueText = copy.getValueText();
    this.typeName = copy.getTypeName();
    this.reference = copy.getReference();
  }

//++++
//
//methods
//
//----

  /**
   * Clear all of the fields except for the name and ID of the
   * variable.
   *
   */
  final void reset()
  {
    valueText = null;
    typeName = null;
    reference = null;
  }

  /**
   *  Accessor for the ID of the variable.
   *
   *  @return the current ID of the variable
   */
  public final int getId()
  {
    return id;
  }

  /**
   *  Accessor for the name of the watched variable
   *
   *  @return the name of the watched variable
   */
  public final String getName()
  {
    return name;
  }

  /**
   *  Accessor for the variable reference of the watched variable
   *
   *  @return the variable reference of the watched variable
   */
  public final VariableInfo getReference()
  {
    return reference;
  }

  /**
   *  Accessor for the type name of the watched variable
   *
   *  @return the type name of the watched variable
   */
  public final String getTypeName()
  {
    return typeName;
  }

  /**
   *  Accessor for the value text of the watched variable
   *
   *  @return the value text of the watched variable
   */
  public final String getValueText()
  {
    return valueText;
  }

  /**
   *  Set the ID for this watch entry.
   *
   *  @param id - the new ID in this record
   */
  final void setId(int id)
  {
    this.id = id;
  }

  /**
   *  Set the name of this watch entry.
   *
   *  @param name - the new name in this record
   */
  final void setName(String name)
  {
    this.name = name;
  }

  /**
   *  Set the variable reference of the watched variable
   *
   *  @param value - new variable reference for watched variable
   */
  final void setReference(VariableInfo value)
  {
    this.reference = value;
  }

  /**
   * Set the String value containing the type of the watched variable.
   *
   * @param typeName - new string value with the type
   */
  final void setTypeName(String typeName)
  {
    this.typeName = typeName;
  }

  /**
   * Set the String value containing the value of the watched variable.
   *
   * @param value - new string value with the watch variable
   */
  final void setValueText(String value)
  {
    this.valueText = value;
  }

}
