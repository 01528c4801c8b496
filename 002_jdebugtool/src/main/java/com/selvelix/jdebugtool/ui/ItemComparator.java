package com.selvelix.jdebugtool.ui;

import java.util.Comparator;

final class ItemComparator implements Comparator {

    ItemComparator(ItemTableModel model, boolean ascending, int i) {
        this.model = model;
        direction = ascending ? 1 : -1;
        sortColumn = i;
    }

    public int compare(Object a_obj, Object b_obj) {
        ItemRecord itema = (ItemRecord) a_obj;
        ItemRecord itemb = (ItemRecord) b_obj;
        if (sortColumn == -1) {
            String itemA = itema.getIndexText();
            String itemB = itemb.getIndexText();
            try {
                int valA = Integer.parseInt(itemA);
                int valB = Integer.parseInt(itemB);
                return valA != valB ? valA >= valB ? 1 : -1 : 0;
            } catch (NumberFormatException e) {
                return itemA.compareTo(itemB);
            }
        } else if (sortColumn == 0) {
            long sizeA = itema.getSize();
            long sizeB = itemb.getSize();
            return sizeA != sizeB ? direction * (sizeA >= sizeB ? 1 : -1) : 0;
        } else if (sortColumn == 1) {
            String entryA = itema.getName();
            String entryB = itemb.getName();
            return direction * entryA.compareTo(entryB);
        } else if (sortColumn == 2) {
            String entryA = itema.getPath();
            String entryB = itemb.getPath();
            return direction * entryA.compareTo(entryB);
        } else if (sortColumn == 3) {
            String entryA = itema.getDescription();
            if (entryA == null)
                entryA = "";
            String entryB = itemb.getDescription();
            if (entryB == null)
                entryB = "";
            return direction * entryA.compareTo(entryB);
        } else if (sortColumn == 4) {
            String entryA = itema.getType();
            String entryB = itemb.getType();
            return direction * entryA.compareTo(entryB);
        } else if (sortColumn == 5) {
            boolean flagA = itema.isFlagged();
            boolean flagB = itemb.isFlagged();
            String entryA = flagA ? "" : "";
            String entryB = flagB ? "" : "";
            return direction * entryA.compareTo(entryB);
        } else if (sortColumn == 6) {
            boolean hiddenA = itema.isHidden();
            boolean hiddenB = itemb.isHidden();
            return hiddenA != hiddenB ? direction * ((hiddenA ? 1 : 0) >= (hiddenB ? 1 : 0) ? 1 : -1) : 0;
        } else {
            return 0;
        }
    }

    private int direction;
    private int sortColumn;
    final ItemTableModel model;
}
