package unnamed;

/** A world map element of one 8-tile chunk. */
public class ThirdKindElement extends WorldMapElement {
   ThirdKindElement() {
      // Every instance passes kind 3 and false to WorldMapElement.
      super(3, false);
   }
}
