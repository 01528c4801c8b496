package com.selvelix.jdebugtool.ui;

// The owner NamedEntry names (a model of label/value items shown by label); nothing in either part creates it.
final class EntryModel {
}
