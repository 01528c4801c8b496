package com.selvelix.jdebugtool.jdi;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/*
 * This class looks up source files through the source paths and keeps
 * a list of paths that were tried without success.
 */
final class PathCache
{
	/** 
	 * The source path store, a reusable text buffer and the list of
	 * paths tried without success.
	 */
	private SourcePaths store;
	private final StringBuffer buffer;
	private final java.util.List paths;
  // the string table is decoded with a repeating XOR key
  static
  {
    String[] decoded = new String[4];
    String[] encoded = { "", "", "", "" };
    int[] key = { 83, 8, 30, 27, 16 };
    for (int n = 0; n < decoded.length; n++)
    {
      char[] chars = encoded[n].toCharArray();
      for (int i = 0; i < chars.length; i++)
        chars[i] = (char) (chars[i] ^ key[i % 5]);
      decoded[n] = new String(chars).intern();
    }
    strings = decoded;
  }
  private static String[] strings;

//+++
//
//constructors
//
//---

  /**
   * The only internal constructor.
   *
   * @param listener - listener passed on to the source path store
   */
  PathCache(ValueListener listener)
  {
    this.buffer = new StringBuffer();
    this.paths = new ArrayList(30);
    this.store = new SourcePaths(listener);
  }

//++++
//
//methods
//
//----

  /**
   * Add a path to the source path store.
   *
   * @param out - a StringBuffer passed on to the store
   * @param name - the path to add
   * @return the result of the store
   */
  final synchronized boolean appendText(StringBuffer out,
    String name)
  {
    return (store.addPath(out, name));
  }

  /**
   * Remove the path with the given index from the source path store,
   * and write a message with the index if it was removed.
   *
   * @param out - a StringBuffer for the message
   * @param index - the index of the path
   * @return <B>true</B> if the path was removed
   */
  final synchronized boolean appendIndex(StringBuffer out, int index)
  {
    if (store.removePath(index))
    {
      out.append(strings[3]);
      out.append(index);
      out.append('!');
      return (true);
    }
    return (false);
  }

  /**
   * Member method to return the source file for the argument
   * SourceLocation object.  If no source file is found then the method
   * returns <B>null</B>.
   *
   * @param where - the request with a type name and a file name
   * @return a File containing the source, or <B>null</B>
   */
  final synchronized File resolveFile(SourceLocation where)
  {
    if (where == null)
      return (null);
    String fileName = where.getFileName();
    String typeName = where.getTypeName();
    if (typeName == null)
      return (null);
    String shortFile = TextUtils.toFileName(typeName, fileName);
    String pathName = TextUtils.toPath(typeName);
    buffer.setLength(0);
    buffer.append(pathName);
    buffer.append(File.separatorChar);
    buffer.append(shortFile);
    String fullPath = buffer.toString();
    // try to see if we can find it
    // as the expanded file
    File file = store.findFile(fullPath);
    if (file != null)
      return (file);
    if (shortFile == null)
      return (null);
    // try again without the file name
    shortFile = TextUtils.toFileName(typeName, null);
    buffer.setLength(0);
    buffer.append(pathName);
    buffer.append(File.separatorChar);
    buffer.append(shortFile);
    pathName = buffer.toString();
    if (fullPath.equals(pathName) == true)
      return (null);
    return (store.findFile(pathName));
  }

  /**
   * Member method to return the source file for the argument
   * SourceLocation object, unless one of its candidate paths was already
   * tried without success.  If no source file is found then the method
   * returns <B>null</B>.
   *
   * @param where - the request with a type name and a file name
   * @return a File containing the source, or <B>null</B>
   */
  final synchronized File resolveAltFile(SourceLocation where)
  {
    if (where == null)
      return (null);
    String typeName = where.getTypeName();
    if (typeName == null)
      return (null);
    String fileName = where.getFileName();
    String shortFile = TextUtils.toFileName(typeName, fileName);
    String pathName = TextUtils.toPath(typeName);
    buffer.setLength(0);
    buffer.append(pathName);
    buffer.append(File.separatorChar);
    buffer.append(shortFile);
    String fullPath = buffer.toString();
    shortFile = TextUtils.toFileName(typeName, null);
    buffer.setLength(0);
    buffer.append(pathName);
    buffer.append(File.separatorChar);
    buffer.append(shortFile);
    pathName = buffer.toString();
    String trying;
    int length = paths.size();
    for (int i = 0; i < length; i++)
    {
      trying = (String) paths.get(i);
      if ((trying.equals(fullPath) == true) ||
        (trying.equals(pathName) == true))
        return (null);
    }
    File file = store.findFile(fullPath);
    if (file != null)
      return (file);
    if (fullPath.equals(pathName) == true)
      return (null);
    return (store.findFile(pathName));
  }

  /**
   * Clear the source path store if the name matches the reset command,
   * otherwise write a message with the name.
   *
   * @param out - a StringBuffer for the message
   * @param name - the command or name
   * @return <B>false</B> if the store was cleared, otherwise <B>true</B>
   */
  final synchronized boolean appendOrReset(StringBuffer out, String name)
  {
    if (name.equals(strings[1]) == true)
    {
      store.clear();
      return (false);
    }
    out.append(strings[0] + name + strings[2]);
    return (true);
  }

  /**
   * Mark a String path as tried but not successful.
   *
   * @param name - the path
   */
  final synchronized void addPath(String name)
  {
      String trying;
      int length = paths.size();
      for (int i = 0; i < length; i++)
      {
        trying = (String) paths.get(i);
        if ((trying.equals(name) == true))
	  return;
      }
    paths.add(name);
  }

  /**
   * Remove a String path from the paths tried without success.
   *
   * @param name - the path
   */
  final synchronized void removePath(String name)
  {
      String trying;
      int length = paths.size();
      for (int i = 0; i < length; i++)
      {
	trying = (String) paths.get(i);
        if ((trying.equals(name) == true))
        {
	  paths.remove(i);
	  return;
        }
      }
  }

  /**
   * Method to clear all of the paths previously defined by addPath()
   *
   */
  final synchronized void clearPaths()
  {
    paths.clear();
  }

  /**
   * Clear the source path store and the paths tried without success.
   *
   */
  final synchronized void clear()
  {
    store.clear();
    paths.clear();
  }
}
