package unnamed;

/** The world view (RenderRequest) under the name some files use; SceneView extends it in turn. */
public class Scene extends RenderRequest {
   /** The level shown, stored multiplied: read as plane * 2115028565. */
   int plane;

   /**
    * plane starts at 0, which also reads back as level 0.
    */
   Scene(int id, int width, int length) {
      super(id, width, length);
   }
}
