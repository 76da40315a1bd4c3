package unnamed;

/** A packet to the server about a component: the component and the payload it carries. */
public class PacketWriter2 {
   PlaceholderSource source;
   Object payload;

   void setSource(PlaceholderSource source, short guard) {
      this.source = source;
   }

   void setPayload(Object payload, int guard) {
      this.payload = payload;
   }
}
