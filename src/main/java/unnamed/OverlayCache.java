package unnamed;

import java.util.List;

/** The current list of found rows that the scripts walk and narrow. */
public class OverlayCache {
   static List values;
}
