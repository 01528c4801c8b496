package com.selvelix.jdebugtool.jdi;

/**
 * This class holds a value node under a WatchEntry parent node.
 */
public final class ValueItem extends PositionInfo
{

  private boolean changed;
  private boolean editable;
  private String text;
  private String signature;
  private String expression;
  private SourceLocation location;

//++++
//
//constructors
//
//----

  /**
   * Constructor using the list <CODE>tag</CODE>, the type, the editable
   * flag, the <CODE>location</CODE> and the <CODE>parent</CODE> node for
   * the value item.
   *
   * @param tag - a tag passed on to the base node
   * @param type - a type passed on to the base node
   * @param editable - true if this item can be edited by the user
   * @param location - the location of this item
   * @param parent - the parent node for this value item
   */
  ValueItem(int tag, String type, boolean editable, SourceLocation location,
            WatchEntry parent)
  {
    super(0, tag, type, parent);
    this.editable = editable;
    this.location = location;
  }

//++++
//
//methods
//
//----

  /**
   * Accessor for the text field.
   *
   * @return the text field of this value item
   */
  public final String getText()
  {
    return text;
  }

  /**
   * Accessor for the signature field.
   *
   * @return the signature field of this value item
   */
  public final String getSignature()
  {
    return signature;
  }

  /**
   * Accessor for the location field.
   *
   * @return the location field of this value item
   */
  public final SourceLocation getLocation()
  {
    return location;
  }

  /**
   * Accessor for the saved text expression field.
   *
   * @return the saved text expression field of this value item
   */
  public final String getExpression()
  {
    return expression;
  }

  /**
   * Accessor for the value changed flag field.
   *
   * @return boolean true if this item has been marked as changed
   */
  public final boolean isChanged()
  {
    return changed;
  }

  /**
   * Accessor for the value editable flag field.
   *
   * @return boolean true if this item can be edited by the user
   */
  public final boolean isEditable()
  {
    return editable;
  }

  /**
   * Mutator for the text field of this value item
   *
   * @param text - a new String which will become this item's text field
   */
  final void setText(String text)
  {
    this.text = text;
  }

  /**
   * Mutator for the signature field of this value item
   *
   * @param signature - a new String which will become this item's signature field
   */
  final void setSignature(String signature)
  {
    this.signature = signature;
  }

  /**
   * Mark this item as changed.
   *
   */
  final void markChanged()
  {
    this.changed = true;
  }

  /**
   *  Mutator for the saved text expression field of this value item
   *
   *  @param expression - the saved text expression of this value item
   */
  final void setExpression(String expression)
  {
    this.expression = expression;
  }

}
