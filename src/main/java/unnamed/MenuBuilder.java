package unnamed;

import java.util.ArrayList;

/** The menu of list entries open at an area, and the default int value of a script type. */
public class MenuBuilder {
   static ArrayList entries;
   static int x;
   static int y;
   static int width;
   static int height;
   static boolean pinned;

   /** Opens a menu of the entries at the area. */
   static void build(ArrayList entries, int x, int y, int width, int height, boolean pinned, int guard) {
      // Keeps the list itself, not a copy, so later changes to it show in the open menu.
      MenuBuilder.entries = entries;
      MenuBuilder.x = x;
      MenuBuilder.y = y;
      MenuBuilder.width = width;
      MenuBuilder.height = height;
      MenuBuilder.pinned = pinned;
   }

   /** The value a missing int of the type stands for: 0 for an int ('i'), -1 for any other type. */
   static int getIntValue(int type, int guard) {
      // The type is compared against a char code, so pass the type char, not an index.
      return type == 'i' ? 0 : -1;
   }
}
