package com.selvelix.jdebugtool.ui;

import com.selvelix.jdebugtool.jdi.WatchEntry;
import com.selvelix.jdebugtool.jdi.PositionInfo;

final class LogRowData {
  private String title;
  private String summary;
  private String detail;
  private String source;
  private String timestamp;
  private LogTableModel model;
  private PositionInfo request;
  private WatchEntry response;

  final String getTitle() {
    return title;
  }

  final PositionInfo getRequest() {
    return request;
  }

  final WatchEntry getResponse() {
    return response;
  }

  final String getSummary() {
    return summary;
  }

  final String getDetail() {
    return detail;
  }

  final String getSource() {
    return source;
  }

  final String getTimestamp() {
    return timestamp;
  }

  final LogTableModel getModel() {
    return model;
  }

  final void setTitle(String title0) {
    title = title0;
  }

  final void setRequest(PositionInfo request0) {
    request = request0;
  }

  final void setSummary(String summary0) {
    summary = summary0;
  }

  final void setDetail(String detail0) {
    detail = detail0;
  }

  final void setSource(String source0) {
    source = source0;
  }

  final void setTimestamp(String timestamp0) {
    timestamp = timestamp0;
  }

  final void setModel(LogTableModel model0) {
    model = model0;
  }

  final void setResponse(WatchEntry response0) {
    response = response0;
  }
}
