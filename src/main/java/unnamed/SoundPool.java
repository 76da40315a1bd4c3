package unnamed;

/** A list of nodes walked with first and next (a RenderTile), such as the emitters left to fade out. */
public class SoundPool extends RenderTile {
   /** Appends the node, taking it out of any list it was in. */
   void add(ArrayBase node) {
      node.qi();
      node.previousNode = this.av.previousNode;
      node.nextNode = this.av;
      node.previousNode.nextNode = node;
      this.av.previousNode = node;
   }
}
