package unnamed;

/**
 * A lit model, as the scene draws it: its vertices, its faces with their lit colours and alphas,
 * and the label groups of vertices and faces that animation frames move. Some files use the name
 * for a sprite: width by height pixels (RGB, 0 for transparent).
 */
public class Model2 extends Renderable {
   /** The origin that rotations and scales of the current frame are about. */
   static int transformOriginX;
   static int transformOriginY;
   static int transformOriginZ;
   int vertexCount;
   int[] verticesX;
   int[] verticesY;
   int[] verticesZ;
   /** For each label, the vertices it groups. */
   int[][] vertexLabels;
   int faceCount;
   int[] faceVerticesA;
   int[] faceVerticesB;
   int[] faceVerticesC;
   /** The lit colour at each corner of each face (Model.light). */
   int[] faceColorsA;
   int[] faceColorsB;
   int[] faceColorsC;
   short[] faceTextures;
   byte[] faceAlphas;
   /** For each label, the faces it groups. */
   int[][] faceLabels;
   int width;
   int height;
   int[] pixels;
   /** Each face's depth bias (drawn 2 units nearer per step); null for none. */
   byte[] faceDepthBias;
   /** The model being drawn, projected: each vertex's screen point and depth, each face's need of near-plane clipping and render flag. */
   static int[] vertexScreenX = new int[4096];
   static int[] vertexScreenY = new int[4096];
   static int[] vertexDepths = new int[4096];
   static boolean[] faceNeedsClip = new boolean[4096];
   static int[] faceRenderFlags = new int[4096];

   /**
    * A copy that can be moved without changing this model: its own vertices, and its own alphas
    * too when copyAlphas; the faces and labels are shared.
    */
   Model2 copy(boolean copyAlphas) {
      Model2 copy = new Model2();
      copy.vertexCount = this.vertexCount;
      copy.verticesX = this.verticesX.clone();
      copy.verticesY = this.verticesY.clone();
      copy.verticesZ = this.verticesZ.clone();
      // Labels and faces are shared because transforms only read them.
      copy.vertexLabels = this.vertexLabels;
      copy.faceCount = this.faceCount;
      copy.faceVerticesA = this.faceVerticesA;
      copy.faceVerticesB = this.faceVerticesB;
      copy.faceVerticesC = this.faceVerticesC;
      copy.faceColorsA = this.faceColorsA;
      copy.faceColorsB = this.faceColorsB;
      copy.faceColorsC = this.faceColorsC;
      copy.faceTextures = this.faceTextures;
      // Without copyAlphas the copy shares its alphas, so a type 5 transform on the copy changes
      // the source too.
      copy.faceAlphas = copyAlphas && this.faceAlphas != null ? this.faceAlphas.clone() : this.faceAlphas;
      copy.faceLabels = this.faceLabels;
      return copy;
   }

   /** copy under the name PlayerAppearance calls. */
   Model2 shareCopy(boolean copyAlphas) {
      return this.copy(copyAlphas);
   }

   /**
    * Draws a face that crosses the near plane: it is left out, as a corner behind the camera has
    * no screen point.
    */
   static void drawClippedFace(Model2 model, int face) {
   }

   /**
    * Fills the face's triangle on RasterState's target in its first corner's colour (a packed HSL
    * colour, Rasterizer.palette), blended by the current alpha; faces are drawn far to near, so
    * the depths are not tested.
    */
   void rasterizeFace(int face, int xA, int xB, int xC, int yA, int yB, int yC, float zA, float zB, float zC, int colorA, int colorB, int colorC) {
      RasterState state = RasterState.current;
      // Twice the signed area; 0 marks a degenerate triangle, which draws nothing, and both
      // windings are drawn.
      int area = (xB - xA) * (yC - yA) - (xC - xA) * (yB - yA);
      if (state.pixels == null || area == 0) {
         return;
      }
      // Only the first corner's colour is used, so the face is flat.
      int rgb = Rasterizer.palette[colorA & 65535];
      int keep = state.alpha;
      // The box is clamped to the target, so a face with corners off the target draws only its
      // part inside.
      int bottom = Math.min(state.pixels.length / state.width - 1, Math.max(yA, Math.max(yB, yC)));
      int right = Math.min(state.width - 1, Math.max(xA, Math.max(xB, xC)));
      for (int y = Math.max(0, Math.min(yA, Math.min(yB, yC))); y <= bottom; ++y) {
         for (int x = Math.max(0, Math.min(xA, Math.min(xB, xC))); x <= right; ++x) {
            // Edge tests: a pixel is inside when all three share the area's sign; pixels on an
            // edge count as inside, so a shared edge can be filled twice.
            int a = (xB - x) * (yC - y) - (xC - x) * (yB - y);
            int b = (xC - x) * (yA - y) - (xA - x) * (yC - y);
            int c = area - a - b;
            if (area > 0 ? a < 0 || b < 0 || c < 0 : a > 0 || b > 0 || c > 0) {
               continue;
            }
            int old = state.pixels[y * state.width + x];
            // Alpha 0 writes the face colour and 256 keeps the old pixel; red and blue blend
            // together under 0xff00ff, green on its own, and the top byte comes out 0.
            state.pixels[y * state.width + x] = ((rgb & 0xff00ff) * (256 - keep) + (old & 0xff00ff) * keep >> 8 & 0xff00ff) | ((rgb & 0xff00) * (256 - keep) + (old & 0xff00) * keep >> 8 & 0xff00);
         }
      }
   }

   /** Scales the vertices by x, y and z out of 128. */
   static void scale(Model2 model, int x, int y, int z) {
      for (int i = 0; i < model.vertexCount; ++i) {
         // Multiply before dividing: 100 * 64 / 128 = 50; the division rounds toward zero.
         model.verticesX[i] = model.verticesX[i] * x / 128;
         model.verticesY[i] = model.verticesY[i] * y / 128;
         model.verticesZ[i] = model.verticesZ[i] * z / 128;
      }
   }

   /** A quarter turn about the vertical axis: (x, z) becomes (z, -x). */
   void rotate90() {
      for (int i = 0; i < this.vertexCount; ++i) {
         int x = this.verticesX[i];
         // (3, 5) becomes (5, -3); four calls bring the vertices back.
         this.verticesX[i] = this.verticesZ[i];
         this.verticesZ[i] = -x;
      }
   }

   void flipX() {
      for (int i = 0; i < this.vertexCount; ++i) {
         this.verticesX[i] = -this.verticesX[i];
      }
   }

   void flipY() {
      for (int i = 0; i < this.vertexCount; ++i) {
         this.verticesY[i] = -this.verticesY[i];
      }
   }

   void flipZ() {
      for (int i = 0; i < this.vertexCount; ++i) {
         this.verticesZ[i] = -this.verticesZ[i];
      }
   }

   /** Moves the vertices so that the middle of their extent on each axis is the origin. */
   void recenter() {
      int[][] axes = {this.verticesX, this.verticesY, this.verticesZ};
      for (int[] axis : axes) {
         int min = Integer.MAX_VALUE;
         int max = Integer.MIN_VALUE;
         for (int i = 0; i < this.vertexCount; ++i) {
            min = Math.min(min, axis[i]);
            max = Math.max(max, axis[i]);
         }
         for (int i = 0; i < this.vertexCount; ++i) {
            // Uses the midpoint of the extent, not the mean: x from -10 to 30 shifts by 10.
            axis[i] -= (min + max) / 2;
         }
      }
   }

   /**
    * Applies one group of a frame to the vertices (or, for type 5, the faces) of the given labels:
    * 0 sets the origin to their centre plus (dx, dy, dz), 1 moves them, 2 turns them about the
    * origin by angles of 2048 steps to the turn (dz about z, then dx about x, then dy about y), 3
    * scales them about the origin (128 keeps the size), and 5 adds dx to the faces' alpha.
    */
   void transform(int type, int[] labels, int dx, int dy, int dz) {
      if (type == 5) {
         if (this.faceLabels != null && this.faceAlphas != null) {
            for (int label : labels) {
               if (label < this.faceLabels.length) {
                  for (int face : this.faceLabels[label]) {
                     // Clamped to 0..255 and stored as a byte; labels past faceLabels are skipped.
                     this.faceAlphas[face] = (byte) Math.max(0, Math.min(255, (this.faceAlphas[face] & 255) + dx));
                  }
               }
            }
         }
         return;
      }
      if (type == 0) {
         int count = 0;
         // The origin becomes the mean of the labelled vertices; with no such vertices, only the
         // offset remains.
         transformOriginX = transformOriginY = transformOriginZ = 0;
         for (int label : labels) {
            if (label < this.vertexLabels.length) {
               for (int vertex : this.vertexLabels[label]) {
                  transformOriginX += this.verticesX[vertex];
                  transformOriginY += this.verticesY[vertex];
                  transformOriginZ += this.verticesZ[vertex];
                  ++count;
               }
            }
         }
         if (count > 0) {
            // Vertices at x = 10 and 30 with dx 5 give origin x 25.
            transformOriginX = transformOriginX / count + dx;
            transformOriginY = transformOriginY / count + dy;
            transformOriginZ = transformOriginZ / count + dz;
         } else {
            transformOriginX = dx;
            transformOriginY = dy;
            transformOriginZ = dz;
         }
         return;
      }
      for (int label : labels) {
         if (label >= this.vertexLabels.length) {
            continue;
         }
         for (int vertex : this.vertexLabels[label]) {
            if (type == 1) {
               this.verticesX[vertex] += dx;
               this.verticesY[vertex] += dy;
               this.verticesZ[vertex] += dz;
            } else if (type == 2) {
               int x = this.verticesX[vertex] - transformOriginX;
               int y = this.verticesY[vertex] - transformOriginY;
               int z = this.verticesZ[vertex] - transformOriginZ;
               // The & 2047 wraps any angle, negative ones too, into the tables; the >> 16 treats
               // their values as fixed point with 16 fraction bits.
               int turn = x * TrigTables.COSINE[dz & 2047] - y * TrigTables.SINE[dz & 2047] >> 16;
               y = x * TrigTables.SINE[dz & 2047] + y * TrigTables.COSINE[dz & 2047] >> 16;
               // turn holds the new x so that the old x is still used for y.
               x = turn;
               turn = y * TrigTables.COSINE[dx & 2047] - z * TrigTables.SINE[dx & 2047] >> 16;
               z = y * TrigTables.SINE[dx & 2047] + z * TrigTables.COSINE[dx & 2047] >> 16;
               y = turn;
               turn = x * TrigTables.COSINE[dy & 2047] + z * TrigTables.SINE[dy & 2047] >> 16;
               z = z * TrigTables.COSINE[dy & 2047] - x * TrigTables.SINE[dy & 2047] >> 16;
               x = turn;
               this.verticesX[vertex] = x + transformOriginX;
               this.verticesY[vertex] = y + transformOriginY;
               this.verticesZ[vertex] = z + transformOriginZ;
            } else if (type == 3) {
               // 256 doubles each distance from the origin, and 64 halves it.
               this.verticesX[vertex] = (this.verticesX[vertex] - transformOriginX) * dx / 128 + transformOriginX;
               this.verticesY[vertex] = (this.verticesY[vertex] - transformOriginY) * dy / 128 + transformOriginY;
               this.verticesZ[vertex] = (this.verticesZ[vertex] - transformOriginZ) * dz / 128 + transformOriginZ;
            }
         }
      }
   }

   /**
    * Moves the vertices of each label group by the bone of the same index: by its inverse bind
    * pose, then its pose in the scene (ModelFrames.getThirdWorldPose), as row vectors.
    */
   void applyBones(SlotTable bones, SceneState scene) {
      // A model without label groups is left unmoved.
      if (this.vertexLabels == null) {
         return;
      }
      // Labels beyond the bone count stay where they are.
      for (int label = 0; label < this.vertexLabels.length && label < bones.size(); ++label) {
         float[] m = bones.getSlot(label, -146335463).getThirdWorldPose(scene, 0).values;
         for (int vertex : this.vertexLabels[label]) {
            float x = this.verticesX[vertex];
            float y = this.verticesY[vertex];
            float z = this.verticesZ[vertex];
            // Row-vector product with the translation in m[12..14], rounded to the nearest unit.
            this.verticesX[vertex] = Math.round(x * m[0] + y * m[4] + z * m[8] + m[12]);
            this.verticesY[vertex] = Math.round(x * m[1] + y * m[5] + z * m[9] + m[13]);
            this.verticesZ[vertex] = Math.round(x * m[2] + y * m[6] + z * m[10] + m[14]);
         }
      }
   }

   /** Ends a frame's transforms. */
   void finishTransform() {
   }

   /** transform under the name Packet calls. */
   void addFace(int type, int[] labels, int dx, int dy, int dz) {
      this.transform(type, labels, dx, dy, dz);
   }

   /** finishTransform under the name Packet calls. */
   void reset() {
      this.finishTransform();
   }

   /** Moves the model to a frame of the frame set. */
   void animate(SkeletalAnimation frames, int frame) {
      AnimationFrame.applyFrame(this, frames, frame);
   }

   /** Moves the model to a frame of one set, with the masked groups from a frame of another. */
   void animateMergedWith(SkeletalAnimation primary, int frame, SkeletalAnimation secondary, int otherFrame, int[] mask) {
      Packet.applyTransform(this, primary, frame, secondary, otherFrame, mask);
   }

   Model2() {
   }

   /** A blank sprite of width by height pixels. */
   Model2(int width, int height) {
      this.width = width;
      this.height = height;
      this.pixels = new int[width * height];
   }

   /** Makes the sprite RasterOps' target. */
   static void reset(Model2 sprite) {
      // The target is the sprite's own array, so drawing writes straight into it.
      RasterOps.setTarget(sprite.pixels, sprite.width, sprite.height);
   }

   /** Draws the sprite at (x, y) on RasterOps' target, its 0 pixels clear. */
   void setLocation(int x, int y) {
      this.scale(x, y, this.width, this.height);
   }

   /** setLocation under the names copies call. */
   void translate(int x, int y) {
      this.setLocation(x, y);
   }

   void place(int x, int y) {
      this.setLocation(x, y);
   }

   /** Draws the sprite scaled to width by height at (x, y) on RasterOps' target, its 0 pixels clear. */
   void scale(int x, int y, int width, int height) {
      for (int row = 0; row < height; ++row) {
         for (int col = 0; col < width; ++col) {
            // Nearest-neighbour scaling; a width or height of 0 draws nothing.
            int pixel = this.pixels[row * this.height / height * this.width + col * this.width / width];
            if (pixel != 0) {
               // A vertical line of length 1 is a single pixel.
               RasterOps.drawVLine(x + col, y + row, 1, pixel);
            }
         }
      }
   }

   // Drawing a lit model at a place of the 3D view (PendingWorldLogin.drawModel).
   /** Whether the mouse test goes by the model's faces (HitTest) rather than by its bounding box. */
   static boolean preciseHitTest;
   /** What a GPU renderer keeps of the model (view mode 1), and the model's clip planes: null for none. */
   Object renderData;
   Object clipData;
   /** Whether a mouse hit is recorded with its depth (HoverRecorder) rather than as the model hovered. */
   boolean recordsDepth;
   /**
    * 1 once the bounds are computed: the radius about the vertical axis, and how far the model
    * reaches below and above its origin (upperExtent stored multiplied: read as upperExtent * -1272589951).
    */
   int boundsState;
   int radius;
   int lowerExtent;
   int upperExtent;
   /** The turn it is drawn at. */
   int orientation;

   void computeBounds() {
      int radius = 0;
      int lower = 0;
      int upper = 0;
      for (int i = 0; i < this.vertexCount; ++i) {
         // Squared in int, so x and z must stay within 32767 either way.
         radius = Math.max(radius, this.verticesX[i] * this.verticesX[i] + this.verticesZ[i] * this.verticesZ[i]);
         // Y grows downward, so the largest y is the lower extent and the largest -y the upper;
         // both stay at least 0.
         lower = Math.max(lower, this.verticesY[i]);
         upper = Math.max(upper, -this.verticesY[i]);
      }
      // Rounded up so that the radius reaches the farthest vertex.
      this.radius = (int) Math.ceil(Math.sqrt(radius));
      this.lowerExtent = lower;
      this.upperExtent = upper * -689148287;
      this.boundsState = 1;
   }

   void applyOrientation(int orientation) {
      this.orientation = orientation;
   }

   /**
    * Projects a vertex from the camera's space onto the view about its origin: its screen point
    * and its depth from the model's centre. A vertex nearer than 50 has no screen point; its faces
    * are clipped where the model is. Whether the point is in the view.
    */
   boolean projectVertex(int vertex, float x, float y, float z, int centerDepth, int originX, int originY, boolean clipped) {
      // The depth is kept even for vertices that get no screen point, so face sorting still counts
      // them.
      vertexDepths[vertex] = (int) z - centerDepth;
      // The cutoff also keeps the divide below away from zero and negative depths.
      if (z < 50.0F) {
         // MIN_VALUE marks a vertex with no screen point; finishDraw tests for it.
         vertexScreenX[vertex] = Integer.MIN_VALUE;
         return false;
      }
      // x 100 at depth 200 with zoom 512 lands 256 right of the origin.
      vertexScreenX[vertex] = originX + (int) (x * Projection.zoom() / z);
      vertexScreenY[vertex] = originY + (int) (y * Projection.zoom() / z);
      return vertexScreenX[vertex] >= 0 && vertexScreenX[vertex] < Projection.width && vertexScreenY[vertex] >= 0 && vertexScreenY[vertex] < Projection.height;
   }

   /**
    * Draws the projected model's faces far to near, the opaque ones then the translucent ones
    * (PlayerAppearance.drawFace); a face with a corner that has no screen point is clipped. A
    * hovered model's tag is recorded.
    */
   void finishDraw(boolean onScreen, boolean hovered, boolean recordsDepth, long tag) {
      if (!onScreen) {
         return;
      }
      Integer[] order = new Integer[this.faceCount];
      for (int face = 0; face < this.faceCount; ++face) {
         order[face] = face;
         faceNeedsClip[face] = vertexScreenX[this.faceVerticesA[face]] == Integer.MIN_VALUE || vertexScreenX[this.faceVerticesB[face]] == Integer.MIN_VALUE || vertexScreenX[this.faceVerticesC[face]] == Integer.MIN_VALUE;
      }
      // Farthest first; the object sort is stable, so faces of equal depth keep their index order.
      java.util.Arrays.sort(order, (a, b) -> this.faceDepth(b) - this.faceDepth(a));
      // Every face is offered in both passes; the pass number tells drawFace which faces to draw
      // in each.
      for (RasterState.current.pass = 0; RasterState.current.pass < 2; ++RasterState.current.pass) {
         for (int face : order) {
            PlayerAppearance.drawFace(this, face);
         }
      }
      RasterState.current.pass = 0;
      if (hovered) {
         HoverRecorder.record(tag, 0, 0);
      }
   }

   int faceDepth(int face) {
      // The sum of the three depths orders faces the same as their mean.
      return vertexDepths[this.faceVerticesA[face]] + vertexDepths[this.faceVerticesB[face]] + vertexDepths[this.faceVerticesC[face]];
   }
}
