package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

/**
 * PropertyTableModel comparator class, used for sorting the property records
 * 
 * @see PropertyTableModel
 */
final class PropertyRowComparator implements Comparator {

  private int direction;
  private int column;

  final PropertyTableModel owner;


  /**
   * creates comparator
   * 
   * @param owner the table model that I've been born within
   * @param ascending sorting direction
   * @param column column to sort by
   */
    PropertyRowComparator(final PropertyTableModel owner,
                 final boolean    ascending,
                 final int        column)
    {

	super();
    this.owner     = owner;
    this.direction = ascending ? 1 : -1;
    this.column    = column;
  }

  /**
   * compares two items
   * 
   * @param first first object to compare
   * @param second second object to compare
   * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
   */
  public int compare(final Object first, final Object second)
  {

    final StringPair prop1 = (StringPair) first;
    final StringPair prop2 = (StringPair) second;
    

    if (column == 0) {



      final String name = prop1.getName();
      final String otherName = prop2.getName();
      return direction * name.compareTo(otherName);



    } else if (column == 1) {



      final String value = prop1.getValue();
      final String otherValue = prop2.getValue();
      return direction * value.compareTo(otherValue);



    } else {



      return 0;


    }
  }


}
