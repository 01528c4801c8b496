package com.selvelix.jdebugtool.jdi;

import java.util.List;

/**
 * This class handles a parent tree node with a String label and an
 * optional list of child nodes.
 */
public final class GroupItem extends PositionInfo
{

  private List children;
  private boolean flagged;
  private String label;

//+++
//
// constructors
//
//---

  /**
   * Constructor which sets the flag argument for this item, and
   * the label of the node.
   *
   * @param flagged - selects the kind passed to the base node
   * @param label - the label of this item
   * @param type - a type passed on to the base node
   * @param parent - the watch entry parent for this item
   */
  GroupItem(boolean flagged, String label, String type, WatchEntry parent)
  {
    super((flagged ? 1 : 2), -1, type, parent);
    this.flagged = flagged;
    this.label = label;
  }

//++++
//
// methods
//
//---

  /**
   * Accessor for the children list of this item.
   *
   * @return a List containing the child nodes
   */
  public final List getChildren()
  {
    return children;
  }

  /**
   * Accessor for the label field.
   *
   * @return the label field of this item
   */
  public final String getLabel()
  {
    return label;
  }

  /**
   * Accessor for the flag given to the constructor.
   *
   * @return boolean the <CODE>flagged</CODE> value
   */
  public final boolean isFlagged()
  {
    return flagged;
  }

  /**
   *  Mutator for the children list field in this item.
   *
   * @param list - a new List containing the children for this group
   */
  final void setChildren(List list)
  {
    children = list;
  }

}
