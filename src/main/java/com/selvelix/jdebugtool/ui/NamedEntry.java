/*
 * Pairs a display label with a value, so lists show the label through toString while getValue
 * returns the value.
 */
package com.selvelix.jdebugtool.ui;

final class NamedEntry
{
  private String label, value;
  final EntryModel owner;
  
  // ctor
  private NamedEntry(EntryModel owner, String label, String value)
    {
    this.owner = owner;
    this.label = label;
    this.value = value;
    }
  
  final String getValue()
    { return value; }
    
  @Override
  public final String toString()
    { return label; }

  } // NamedEntry
