package com.selvelix.jdebugtool.ui;

// Constructor tag of the breakpoint list's listeners (MenuActionListener9/10, SelectionListener2).
final class CellStyleSourceAccess {}
