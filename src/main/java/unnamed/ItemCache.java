package unnamed;

/** An item definition: its model and how its icon shows it, its colors, name and value. */
public class ItemCache {
   int model;
   int zoom2d;
   int xan2d;
   int yan2d;
   int zan2d;
   int offsetX2d;
   int offsetY2d;
   short[] recolorFrom;
   short[] recolorTo;
   short[] retextureFrom;
   short[] retextureTo;
   String name;
   String examineText;
   boolean members;
   int price;
   int stackable;

   int getZan2d() {
      return this.zan2d;
   }
}
