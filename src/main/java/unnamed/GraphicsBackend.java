/*
 * Declares the rendering backend's operations as abstract methods and adds three static helpers.
 * One helper is a factory that chooses between GL and software backends, one queues a command
 * packet carrying a text and an int, and one adds a model to the scene at an offset from the focus
 * point.
 */
package unnamed;

public abstract class GraphicsBackend {
   public abstract void release();
   public abstract void flush();
   public abstract int blend(int src, int dst, int fancy);
   public abstract int compute(int red, int green);

   GraphicsBackend() {
   }

   public abstract void reset();
	public int blendDefault(int src, int dst) {
	   // The third argument is fixed, so this is blend with a default mode.
	   return this.blend(src, dst, 205232251);
	}
   public abstract int sample(int fancy, int u);
   public abstract void setScale(int interpolation);
   static final int defaultQuality = 9;

   static final void sendNamedCommand(String text, int value, int marker) {
      try {
         Packet packet = PacketBuilder.create(TextureLoader.commandPacket, client.packetWriter.listener, -2047326196);
         // The leading byte is the text's encoded length plus one, and the order of the writes
         // here is the order of the fields in the packet.
         packet.model.writeByte(BackingFile.encodedLength(text, 1440712140) + 1, (short)-3067);
         ByteBuffer.writeInt(packet.model, value, (short)-9943);
         packet.model.writeString(text, 998990159);
         PacketWriter.queuePacket(client.packetWriter, packet, -1771370198);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jx.ap(" + ')');
      }
   }
   
   /**
    * Creates the GL backend, falling back to the software backend when the
    * GL one cannot be created.
    *
    * @return A GraphicsBackend instance
    */
   public static GraphicsBackend createBackend() {
      try {
         return new GlBackend();
      } catch (Throwable cause) {
         // fall through to the software backend
      }
      return new SoftBackend();
   }
   
   static void renderTile(Scene scene, int tile, Model2 model, byte flag) {
      try {
         int limit = 512;
         final float scale = client.zoom * 620574401 / 334.0F;
         // The distance shrinks as pitch grows but never drops below 512; if the expression gives
         // 300, 512 is used.
         int maxValue = Math.max(limit, (int) (1400.0F - 4.0F * (1624872185 * client.pitch) / scale));
         int x = client.focusX * -361115983 - (int) (SinTable.sin(tile, 840102612) / 65536.0 * maxValue);
         int y = -291215063 * client.focusY - (int) (CacheI.cos(tile, 192801641) * maxValue);
         // The packed tag uses the tile coordinates of the offset position, while addEntity takes
         // the raw position.
         long projection = ProjectionMath.packTag(scene.plane * 2115028565, MathUtil.toTile(x, (byte) -90), MathUtil.toTile(y, (byte) -28), 5, false, -1, 577964535 * scene.id, -1329739818);
         scene.scene.addEntity(2115028565 * scene.plane, x, y, client.focusHeight * -852488123, 60, model, tile, projection, false);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "jx.jn(" + ')');
      }
   }
}
