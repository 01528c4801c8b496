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
   * @param o1 first object to compare
   * @param o2 second object to compare
   * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
   */
  public int compare(final Object o1, final Object o2)
  {

    final StringPair prop1 = (StringPair) o1;
    final StringPair prop2 = (StringPair) o2;
    

    if (column == 0) {



      final String o1val = prop1.getName();
      final String o2val = prop2.getName();
      return direction * o1val.compareTo(o2val);



    } else if (column == 1) {



      final String o1val = prop1.getValue();
      final String o2val = prop2.getValue();
      return direction * o1val.compareTo(o2val);



    } else {



      return 0;


    }
  }


}
