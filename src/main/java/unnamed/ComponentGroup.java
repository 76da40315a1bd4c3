package unnamed;

/** Four components that Rect.resetComponents resets together. */
public class ComponentGroup {
   Component ap;
   Component ay;
   Component au;
   Component az;

   static class Component {
      void reset() {
      }
   }
}
