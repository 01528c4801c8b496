/*
 * Provides a frame that remembers its size and position between showings. The first showWindow
 * call reads a stored layout string of the form widthxheight@x,y through LayoutMetrics, or else
 * centres the frame at its default size, and then clamps the bounds onto the screen; later calls
 * only restore the frame. hideWindow saves the current bounds under the same key before hiding.
 */
package com.selvelix.jdebugtool.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.util.StringTokenizer;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

class PersistentFrame extends JFrame {
  private boolean initialized = false;

  /**
   * True after showWindow or restoreWindow until hideWindow runs; hideWindow does nothing while it
   * is false.
   */
  private boolean shown = false;

  private int x = 0;

  private int y = 0;

  private int frameWidth = 0;

  private int frameHeight = 0;

  private int defaultWidth = 0;

  private int defaultHeight = 0;

  private DebugContext ctx = null;

  private String layoutKey = null;

  PersistentFrame(DebugContext _ctx, String _title, String _layoutKey, int _defaultWidth, int _defaultHeight) {
    super(_title);
    ctx = _ctx;
    layoutKey = _layoutKey;
    defaultWidth = _defaultWidth;
    defaultHeight = _defaultHeight;
    ImageIcon icon = (ImageIcon) ResourceManager.getInstance().getFrameIcon();
    setIconImage(icon.getImage());
    // The close button does not hide or dispose the frame itself; closing is left to the window
    // listener.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowEventHandler(this, null));
  }

  // Stores the current bounds under the layout key, then hides the frame.
  void hideWindow() {
    if (!shown) {
      return;
    }
    Point loc = getLocation();
    x = loc.x;
    y = loc.y;
    frameWidth = getWidth();
    frameHeight = getHeight();
    setVisible(false);
    shown = false;
    // For example, an 800 by 600 frame at 10,20 is saved as 800x600@10,20, which is the format
    // loadBounds parses.
    String layout = "" + frameWidth + "x" + frameHeight + "@" + x + "," + y;
    LayoutMetrics.save(layoutKey, layout);
  }

  void onStart() {

  }

  void onStop() {

  }

  void onRefresh() {

  }

  void restoreWindow() {
    // A minimized frame is set back to normal state before it is made visible.
    if (getExtendedState() == Frame.ICONIFIED) {
      setExtendedState(Frame.NORMAL);
    }
    setVisible(true);
    shown = true;
  }

  // First call places the frame from the stored layout (or centered), later calls just restore it.
  void showWindow() {
    if (initialized) {
      restoreWindow();
      return;
    }
    initialized = true;
    Dimension screen = getToolkit().getScreenSize();
    boolean loaded = loadBounds();
    if (!loaded) {
      frameWidth = defaultWidth;
      frameHeight = defaultHeight;
      // A default size larger than the screen gives a negative centre position here, which the
      // clamps below reset.
      x = (screen.width - frameWidth) / 2;
      y = (screen.height - frameHeight) / 2;
    }
    // Size is clamped before position so that the frame can fit. On a 1280x800 screen, a saved
    // 1000x600@500,300 becomes x 280 and y 200.
    if (frameWidth > screen.width) {
      frameWidth = screen.width;
    }
    if (frameHeight > screen.height) {
      frameHeight = screen.height;
    }
    if (x < 0) {
      x = 0;
    }
    if (y < 0) {
      y = 0;
    }
    if ((x + frameWidth) > screen.width) {
      x = screen.width - frameWidth;
    }
    if ((y + frameHeight) > screen.height) {
      y = screen.height - frameHeight;
    }
    setBounds(x, y, frameWidth, frameHeight);
    setVisible(true);
    shown = true;
  }

  private boolean loadBounds() {
    String layout = LayoutMetrics.load(layoutKey);
    if (layout == null) {
      return false;
    }
    StringTokenizer tok = new StringTokenizer(layout, "@");
    // Any malformed part, such as a wrong token count or a non-integer value, makes loadBounds
    // return false. showWindow then overwrites all four fields with the centred default, so partly
    // parsed values are not kept. Empty tokens are skipped, so x600 counts as one token.
    if (tok.countTokens() != 2) {
      return false;
    }
    String layoutSize = tok.nextToken();
    String layoutLoc = tok.nextToken();
    String sWidth = "";
    String sHeight = "";
    String sX = "";
    String sY = "";
    StringTokenizer tSize = new StringTokenizer(layoutSize, "x");
    if (tSize.countTokens() != 2) {
      return false;
    }
    sWidth = tSize.nextToken();
    sHeight = tSize.nextToken();
    StringTokenizer tLoc = new StringTokenizer(layoutLoc, ",");
    if (tLoc.countTokens() != 2) {
      return false;
    }
    sX = tLoc.nextToken();
    sY = tLoc.nextToken();
    try {
      frameWidth = Integer.parseInt(sWidth);
      frameHeight = Integer.parseInt(sHeight);
      x = Integer.parseInt(sX);
      y = Integer.parseInt(sY);
    } catch (NumberFormatException nfe) {
      return false;
    }
    return true;
  }
}
