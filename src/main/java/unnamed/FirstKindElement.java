package unnamed;

/** A world map element of one 64-tile square. */
public class FirstKindElement extends WorldMapElement {
   FirstKindElement() {
      // Both arguments belong to WorldMapElement; this kind differs in each from
      // FourthKindElement.
      super(6, false);
   }
}
