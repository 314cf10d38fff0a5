package ergo.ui;

import java.awt.Canvas;

/** A special purpose Canvas class that remembers its last drawn
 *  size and whether it needs a full redisplay.
 */
public class ErgoCanvas extends Canvas {

  protected boolean needsRedisplay = true;
  protected int width;
  protected int height;

  /**
   * Forces a full redraw on the next update.
   */
  public void refresh() {
    needsRedisplay = true;
    repaint();
  }

}
