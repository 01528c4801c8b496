package com.selvelix.jdebugtool.ui;

// What the object tree hands the value of the node the user chose.
interface TreeValueListener {
    void select(String value);
}
