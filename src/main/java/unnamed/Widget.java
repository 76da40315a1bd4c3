package unnamed;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Frame;

/** The game shell: its window, the Canvas the game draws into (by_2) and that Canvas's last size (jy_2). */
public abstract class Widget {
   Frame frame;
   Canvas by_2;
   Dimension jy_2;
}
