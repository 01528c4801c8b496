package com.selvelix.jdebugtool;

import com.selvelix.jdebugtool.ui.DebugContext;
import com.selvelix.jdebugtool.ui.ErrorReporter;

public class Main
  {
  public final static String decodedLabel;
  private static boolean showDebug, showTrace, showWarn, showInfo;

  private static final String[] strings;
  // the strings are stored XOR-encoded with a five character key
  static
    {
    String[] kludge = new String[5];
    char[] chars = "".toCharArray();
    int length;
    for(int i = 0, max = length = chars.length; i<max; i++)
        {
        chars[i] = (char)(chars[i] ^ ("\u0061\u0069\u0058\u0050\u004e").charAt(i%5));
        }
    decodedLabel = ((new String(chars)).intern());
    chars = "\u0034\u0007\u0033\u003e\u0021\u0016\u0007\u0078\u003f\u003e\u0015\u0000\u0037\u003e\u0074\u0041".toCharArray(); // "Unknown option: "
    for(int i = 0, max = length = chars.length; i<max; i++)
        {
        chars[i] = (char)(chars[i] ^ ("\u0061\u0069\u0058\u0050\u004e").charAt(i%5));
        }
    kludge[0] = ((new String(chars)).intern());
    chars = "\u004c\u001e\u0039\"\u0020".toCharArray(); // "-warn"
    for(int i = 0, max = length = chars.length; i<max; i++)
        {
        chars[i] = (char)(chars[i] ^ ("\u0061\u0069\u0058\u0050\u004e").charAt(i%5));
        }
    kludge[1] = ((new String(chars)).intern());
    chars = "\u004c\u0000\u0036\u0036\u0021".toCharArray(); // "-info"
    for(int i = 0, max = length = chars.length; i<max; i++)
        {
        chars[i] = (char)(chars[i] ^ ("\u0061\u0069\u0058\u0050\u004e").charAt(i%5));
        }
    kludge[2] = ((new String(chars)).intern());
    chars = "\u004c\u001d\u002a\u0031\u002d\u0004".toCharArray(); // "-trace"
    for(int i = 0, max = length = chars.length; i<max; i++)
        {
        chars[i] = (char)(chars[i] ^ ("\u0061\u0069\u0058\u0050\u004e").charAt(i%5));
        }
    kludge[3] = ((new String(chars)).intern());
    chars = "\u004c\r\u003d\u0032\u003b\u0006".toCharArray(); // "-debug"
    for(int i = 0, max = length = chars.length; i<max; i++)
        {
        chars[i] = (char)(chars[i] ^ ("\u0061\u0069\u0058\u0050\u004e").charAt(i%5));
        }
    kludge[4] = ((new String(chars)).intern());
    strings = kludge;
    }

  public static void main(String args[]) 
    {
    String name = null;
    try
      {
      for(int i = 0; i<args.length; i++)
        {
        String arg = args[i];
        if(isOption(arg))
          parseOption(arg);
        else
          name = arg;
        }
      new DebugContext(name, showDebug, showTrace, showInfo, showWarn);
      }
    catch(Throwable t)
      {
      ErrorReporter.report(t);
      }
    }
    
  private static final void parseOption(final String option) 
    {
    if(option.equals(strings[4]))
      showDebug = true;
    else if (option.equals(strings[3]))
      showTrace = true;
    else if (option.equals(strings[2]))
      showInfo = true;
    else if (option.equals(strings[1]))
      showWarn = true;
    else
      System.err.println(strings[0] + option);
    }

  private static final boolean isOption(String arg)
    { return arg.startsWith("-"); }

  } // main
