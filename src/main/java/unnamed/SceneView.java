package unnamed;

/**
 * The world view (RenderRequest) under its third name. Views are made as SceneViews, so that
 * each one is a Scene and a RenderRequest too.
 */
public class SceneView extends Scene {
   /**
    * Every world view is built through this constructor, and RenderRequest.iterator casts to this
    * type.
    */
   SceneView(int id, int width, int length) {
      super(id, width, length);
   }
}
