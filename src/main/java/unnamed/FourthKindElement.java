package unnamed;

/** A world map element of a rectangle of 8-tile chunks. */
public class FourthKindElement extends WorldMapElement {
   FourthKindElement() {
      // Both arguments belong to WorldMapElement; this kind differs in each from FirstKindElement.
      super(3, true);
   }
}
