package unnamed;

/** Holds three {@link RenderBuffer} instances and two flags. */
class RenderBufferHolder {
   public RenderBuffer firstBuffer;
   public boolean flagA;

   public RenderBufferHolder() {
      firstBuffer = new RenderBuffer();
      thirdBuffer = new RenderBuffer();
   }

   public RenderBuffer secondBuffer = new RenderBuffer();
   public boolean flagB;
   public RenderBuffer thirdBuffer;
}
