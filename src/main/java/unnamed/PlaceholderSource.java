package unnamed;

/**
 * An in-game UI component (a widget): its id and parent, its flags, its size, and the offsets,
 * rotation and scaled sizes of a model it shows. Several ints are stored multiplied (see reads).
 */
public class PlaceholderSource {
   int key;
   int group;
   int parentGroup;
   int parentId;
   PlaceholderSource parent;
   int flags;
   boolean ready;
   int width;
   int height;
   int offsetX;
   int offsetY;
   int offsetZ;
   int rotation;
   int scaledWidth;
   int scaledHeight;
   int scaledDepth;
   int scaledExtra;
   final Info info = new Info();

   /** What the component has to send: payload is null while there is nothing. */
   static final class Info {
      byte[] payload;
   }

   Info getInfo(byte guard) {
      return this.info;
   }

   /** Its text input, the filter of the keys it takes, and how it takes text; null for a component without. */
   TextEditor textInput;
   KeyFilter keyFilter;
   InputBinding binding;

   TextInput getTextInput(int guard) {
      return this.textInput;
   }

   KeyFilter getKeyFilter(byte guard) {
      return this.keyFilter;
   }

   InputBinding getBinding(byte guard) {
      return this.binding;
   }

   /**
    * The model it shows and how (Category.handleCameraPacket): its content type (read as
    * contentType * 1889823193), its sprites, the camera's pitch, yaw and zoom and the style.
    */
   int contentType;
   int spriteId;
   int alternateSpriteId;
   int pitch;
   int yaw;
   int zoom;
   int style;
   /** Its drawing mode (Pixels.setMode) and the size its encoded state may take (BufferRecord.flushPending). */
   int mode;
   int MAX_ENCODED_SIZE;

   /** Marks it as not ready, so that its content is made again. */
   void invalidate(int guard) {
      this.ready = false;
   }

   /** Asks for it to be drawn again: the client draws every frame anew, so there is nothing to keep. */
   void refresh(byte guard) {
   }
}
