package unnamed;

/** A world map element of a rectangle of 64-tile squares. */
public class SecondKindElement extends WorldMapElement {
   SecondKindElement() {
      super(6, true);
   }
}
