package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

final class WatchListRowComparator
    implements Comparator
{

    public int compare(Object obj, Object obj1)
    {
        ItemInfo iteminfo = (ItemInfo)obj;
        ItemInfo iteminfo1 = (ItemInfo)obj1;
        if(column == -1)
        {
            String s = iteminfo.getTitle();
            String s1 = iteminfo1.getTitle();
            int i = 0;
            int j = 0;
            try
            {
                i = Integer.parseInt(s);
                j = Integer.parseInt(s1);
            }
            catch(NumberFormatException numberformatexception)
            {
                return s.compareTo(s1);
            }
            if(i == j)
                return 0;
            return i >= j ? 1 : -1;
        }
        if(column == 0)
        {
            String s2 = iteminfo.getLabel();
            String s4 = iteminfo1.getLabel();
            return direction * s2.compareTo(s4);
        }
        if(column == 1)
        {
            String s3 = iteminfo.getUri();
            String s5 = iteminfo1.getUri();
            return direction * s3.compareTo(s5);
        }
        if(column == 2)
        {
            String s7 = iteminfo.getDetail();
            if(s7 == null)
                s7 = "";
            String s8 = iteminfo1.getDetail();
            if(s8 == null)
                s8 = "";
            return direction * s7.compareTo(s8);
        } else
        {
            return 0;
        }
    }

    WatchListRowComparator(WatchTableModel entrytablemodel2, boolean flag, int i)
    {
        owner = entrytablemodel2;
        direction = flag ? 1 : -1;
        column = i;
    }

    private int direction;
    private int column;
    final WatchTableModel owner;
}
