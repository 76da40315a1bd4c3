package unnamed;

/** Holds three {@link RenderBuffer} instances and two flags. */
class RenderBufferHolder {
   public RenderBuffer firstRy;
   public boolean flagA;

   public RenderBufferHolder() {
      firstRy = new RenderBuffer();
      thirdRy = new RenderBuffer();
   }

   public RenderBuffer secondRy = new RenderBuffer();
   public boolean flagB;
   public RenderBuffer thirdRy;
}
