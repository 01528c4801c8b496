package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

final class WatchListRowComparator
    implements Comparator
{

    public int compare(Object a, Object b)
    {
        ItemInfo itemA = (ItemInfo)a;
        ItemInfo itemB = (ItemInfo)b;
        if(column == -1)
        {
            String idTextA = itemA.getTitle();
            String idTextB = itemB.getTitle();
            int idA = 0;
            int idB = 0;
            try
            {
                idA = Integer.parseInt(idTextA);
                idB = Integer.parseInt(idTextB);
            }
            catch(NumberFormatException e)
            {
                return idTextA.compareTo(idTextB);
            }
            if(idA == idB)
                return 0;
            return idA >= idB ? 1 : -1;
        }
        if(column == 0)
        {
            String nameA = itemA.getLabel();
            String nameB = itemB.getLabel();
            return direction * nameA.compareTo(nameB);
        }
        if(column == 1)
        {
            String valueA = itemA.getUri();
            String valueB = itemB.getUri();
            return direction * valueA.compareTo(valueB);
        }
        if(column == 2)
        {
            String typeA = itemA.getDetail();
            if(typeA == null)
                typeA = "";
            String typeB = itemB.getDetail();
            if(typeB == null)
                typeB = "";
            return direction * typeA.compareTo(typeB);
        } else
        {
            return 0;
        }
    }

    WatchListRowComparator(WatchTableModel model, boolean ascending, int column)
    {
        owner = model;
        direction = ascending ? 1 : -1;
        this.column = column;
    }

    private int direction;
    private int column;
    final WatchTableModel owner;
}
