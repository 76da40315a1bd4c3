package unnamed;

/**
 * The 3D view's projection: sine and cosine of 2048 steps to the turn (scaled by 65536, and as
 * floats), the view's size and its zoom; the clip edges are relative to the view's centre.
 */
public class Projection {
   static ViewSettings settings = new ViewSettings();
   static final int[] sineTable = TrigTables.SINE;
   static final int[] cosineTable = TrigTables.COSINE;
   /**
    * The float tables are built here; the int tables come from TrigTables.
    */
   static final float[] sineTableF = new float[2048];
   static final float[] cosineTableF = new float[2048];
   static int width = 512;
   static int height = 334;
   static int scale = 512;

   static {
      for (int i = 0; i < 2048; ++i) {
         // i * PI / 1024 splits the turn into 2048 steps; i 512 is a quarter turn, sine 1.
         sineTableF[i] = (float) Math.sin(i * Math.PI / 1024.0D);
         cosineTableF[i] = (float) Math.cos(i * Math.PI / 1024.0D);
      }
   }

   static int zoom() {
      return scale;
   }

   static int centerX() {
      // Integer halving: an odd width puts the extra pixel right of centre. For example, width 513
      // clips from -256 to 257.
      return width / 2;
   }

   static int centerY() {
      return height / 2;
   }

   static int clipMinX() {
      return -centerX();
   }

   static int clipMaxX() {
      return width - centerX();
   }

   static int clipMinY() {
      return -centerY();
   }

   static int clipMaxY() {
      return height - centerY();
   }
}
