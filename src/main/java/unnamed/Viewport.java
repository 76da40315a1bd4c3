/*
 * Models a width by height rectangle around a center point. halfWidth and halfHeight hold the
 * center offset, and left, right, top and bottom are the edges relative to it. The updateBounds
 * family places the center at width/2 and height/2. The setBounds family places it at x - originX
 * and y - originY. The checkOutOfBounds methods set clipped when any of three coordinates falls
 * outside 0..width. The other members read or set visibility, scroll speed and the edges.
 */
package unnamed;

public class Viewport
{
  int mode;
  static final int MODE_NONE = 0;
  static final int MODE_ACTIVE = 1;
  static final int MODE_CLAMP = 2;
  static final int MODE_DOUBLE = 2;
  int width;
  int height;
  int halfWidth;
  int halfHeight;
  int left;
  int right;
  int top;
  int bottom;
  /**
   * Starts with slots at -1 and count 0, so its validity checks report false until it is assigned.
   */
  StateSlots bounds;
  boolean clipped;
  public boolean visible;
  int state;
  public int scrollSpeed;
  public ViewportListener listener;
  int prevIndex;
  int selectedIndex;
  static final float MAX_RANGE = 15000.0f;
  static final int MAX_ITEMS = 512;
  static final int TILE_SIZE = 128;
  public static final float ZOOM_STEP = 150.75377f;
  static final float SPEED_SCALE = 75.0f;
  static final int FLAG_NONE = 0;
  static final int NO_VALUE = -1;
  public static final float ZOOM_RATIO = 1.0100503f;
  public static final float MAX_OFFSET = 14925.0f;
  int[] history = new int[1024];

  /**
   * The center comes from the differences x - originX and y - originY. For example, x 30, originX
   * 10 and width 100 give halfWidth 20, left -20 and right 80. width and height must be set
   * beforehand, because the edges are computed from them.
   */
  void setBoundsSpanned(int x, int originX, int y, int originY) {
    this.halfWidth = x - originX;
    this.halfHeight = y - originY;
    this.left = -this.halfWidth;
    this.right = this.width - this.halfWidth;
    this.top = -this.halfHeight;
    this.bottom = this.height - this.halfHeight;
  }

  /**
   * Integer division rounds the half down, so width 5 gives halfWidth 2, left -2 and right 3. In
   * every bounds method, right - left equals width and bottom - top equals height.
   */
  void updateBounds() {
    this.halfWidth = this.width / 2;
    this.halfHeight = this.height / 2;
    this.left = -this.halfWidth;
    this.right = this.width - this.halfWidth;
    this.top = -this.halfHeight;
    this.bottom = this.height - this.halfHeight;
  }

  void checkOutOfBoundsAlt(int x, int y, int z) {
    // The test is inclusive at both ends: a coordinate equal to 0 or to width still counts as
    // inside.
    this.clipped = x < 0 || x > this.width || (y < 0 || y > this.width) || z < 0 || z > this.width;
  }

  /**
   * This is the same inclusive 0..width test as checkOutOfBoundsAlt. The different grouping of the
   * or-terms does not change the result.
   */
  void checkOutOfBounds(int x, int y, int z) {
    this.clipped = x < 0 || x > this.width || (y < 0 || y > this.width || z < 0 || z > this.width);
  }

  public int getHalfWidth() {
    return this.halfWidth;
  }

  void resetBounds() {
    this.halfWidth = this.width / 2;
    this.halfHeight = this.height / 2;
    this.left = -this.halfWidth;
    this.right = this.width - this.halfWidth;
    this.top = -this.halfHeight;
    this.bottom = this.height - this.halfHeight;
  }

  public int getScrollSpeed() {
    return this.scrollSpeed;
  }

  void setBoundsCentered(int x, int originX, int y, int originY) {
    this.halfWidth = x - originX;
    this.halfHeight = y - originY;
    this.left = -this.halfWidth;
    this.right = this.width - this.halfWidth;
    this.top = -this.halfHeight;
    this.bottom = this.height - this.halfHeight;
  }

  void setBoundsAt(int x, int originX, int y, int originY) {
    this.halfWidth = x - originX;
    this.halfHeight = y - originY;
    this.left = -this.halfWidth;
    this.right = this.width - this.halfWidth;
    this.top = -this.halfHeight;
    this.bottom = this.height - this.halfHeight;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public void setScrollSpeed(int scrollSpeed) {
    this.scrollSpeed = scrollSpeed;
  }

  public int getRight() {
    return this.right;
  }

  /**
   * Static form of checkOutOfBounds that writes clipped on the given viewport.
   */
  public static void setOutOfBounds(Viewport viewport, int x, int y, int z) {
    if (viewport == null) {
      viewport.getLeft();
    }
    viewport.clipped = x < 0 || x > viewport.width || (y < 0 || y > viewport.width || z < 0 || z > viewport.width);
  }

  /**
   * The constructor never computes width, height or the edges, so they stay 0 until updateBounds
   * or one of the setBounds methods runs.
   */
  Viewport() {
    this.mode = 2;
    this.bounds = new StateSlots();
    this.clipped = false;
    this.visible = true;
    this.state = 0;
    this.scrollSpeed = 512;
    this.selectedIndex = -1;
    this.prevIndex = -1;
  }

  public int getBottom() {
    return this.bottom;
  }

  public int getTop() {
    return this.top;
  }

  public boolean isVisible() {
    return this.visible;
  }

  public int getLeft() {
    return this.left;
  }

  public int getHalfHeight() {
    return this.halfHeight;
  }

  void recalcBounds() {
    this.halfWidth = this.width / 2;
    this.halfHeight = this.height / 2;
    this.left = -this.halfWidth;
    this.right = this.width - this.halfWidth;
    this.top = -this.halfHeight;
    this.bottom = this.height - this.halfHeight;
  }

  void refreshBounds() {
    this.halfWidth = this.width / 2;
    this.halfHeight = this.height / 2;
    this.left = -this.halfWidth;
    this.right = this.width - this.halfWidth;
    this.top = -this.halfHeight;
    this.bottom = this.height - this.halfHeight;
  }

  void checkOutOfBoundsXY(int x, int y, int z) {
    this.clipped = x < 0 || x > this.width || (y < 0 || y > this.width || z < 0 || z > this.width);
  }
}
