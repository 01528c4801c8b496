package com.selvelix.jdebugtool.ui;

import java.util.StringTokenizer;

final class LogSectionFilter implements LogController {

  private String headerKey;
  private String headerValue;
  private boolean written;

  LogSectionFilter(String headerKey, String headerValue) {
    this.headerKey = headerKey;
    this.headerValue = headerValue;
  }

  public final void clear() {
    LogBuffer.getBuffer().setLength(0);
  }

  /**
   * Copies the line into the buffer, replacing the first line whose key equals
   * the header key with the new header value.
   */
  public final boolean matches(String line) {
    if (!written) {
      StringTokenizer tokens = new StringTokenizer(line, "|"); 
      boolean match = false;
      if (tokens.hasMoreTokens()) {
        String key = tokens.nextToken();
        match = key.equals(headerKey);
      }
      if (match) {
        written = true;
        LogBuffer.getBuffer().append(headerKey);
        LogBuffer.getBuffer().append('|');
        LogBuffer.getBuffer().append(headerValue);
        LogBuffer.getBuffer().append('\n');
        return false;
      }
    }
    LogBuffer.getBuffer().append(line);
    LogBuffer.getBuffer().append('\n');
    return false;
  }

  /**
   * Prepends the header line when no existing line carried the header key.
   */
  public final void refresh() {
    if (!written) {
      StringBuilder buf = new StringBuilder();
      buf.append(headerKey);
      buf.append('|');
      buf.append(headerValue);
      buf.append('\n');
      LogBuffer.getBuffer().insert(0, buf.toString());
    }
  }
}
