/*
 * Holds a pending-login record for the RuneLite PendingLogin interface, plus two separate static
 * routines: one projects and draws a model, and the other resets the session and closes the active
 * connection. A PendingWorldLogin stores a profile name, a world number narrowed to short, and a
 * login time built from NpcCache.currentTime divided by 1000. drawModel culls the model against
 * depth and screen clip bounds, works out whether the mouse is over it, projects each vertex into
 * camera space and hands the results to the model's finishDraw.
 */
package unnamed;

import net.runelite.api.PendingLogin;

public class PendingWorldLogin extends Node implements PendingLogin {

   /**
    * Stored multiplied by a constant factor rather than as a plain time value.
    */
   public int loginTime;
   public PlayerName profile;
   public short world;

   /**
    * The short cast keeps only the low 16 bits of world, so values beyond the short range wrap.
    * refresh runs last and adjusts loginTime right after it is set.
    */
   PendingWorldLogin(PlayerName profile, int world) {
      this.loginTime = (int)(NpcCache.currentTime((byte) 15) / 1000L) * 30504305;
      this.profile = profile;
      this.world = (short) world;
      this.refresh(profile, world);
   }

   //Interface methods
   @Override
   public String getName() { return this.getProfile().getName(); }

   @Override
   public short getWorld() { return this.world; }


   public PlayerName getProfile() { return profile; }

   /**
    * Ignores both arguments; it only recomputes loginTime from its current stored value.
    */
   public void refresh(PlayerName newProfile, int world) {
      this.loginTime = (this.loginTime * -1064653935 + 5) * 30504305;
   }

   /**
    * Skips the model when mode 1 is active and the model has no renderData. pitch indexes the
    * tables held in the *Yaw locals and yaw indexes those in the *Pitch locals. Integer table
    * values are combined with >> 16 shifts, so they carry 16 fractional bits, while the float
    * tables drive the per-vertex transform.
    */
   public static void drawModel(Model2 model, int orientation, int pitch, int yaw, int x, int y, int z, long flags) {

      if(Projection.settings.mode == 1 && model.renderData == null) {
         return;
      }

      int projCosYaw = Projection.cosineTable[pitch];
      int projSinYaw = Projection.sineTable[pitch];
      int projCosPitch = Projection.cosineTable[yaw];
      int projSinPitch = Projection.sineTable[yaw];
      float sinYaw = Projection.sineTableF[pitch];
      float cosYaw = Projection.cosineTableF[pitch];
      float sinPitch = Projection.sineTableF[yaw];
      float cosPitch = Projection.cosineTableF[yaw];

      // Bounds are recomputed only when boundsState is not 1, before radius and the extents are
      // read below.
      if(model.boundsState != 1) {
         model.computeBounds();
      }

      model.applyOrientation(orientation);

      // rotatedZ is the position turned by the yaw-index angle. centerDepth is its depth after the
      // pitch-index turn, and modelDepth adds the radius term to give the larger depth used for
      // culling.
      int rotatedZ = (z * projSinPitch - x * projCosPitch) >> 16;
      int centerDepth = (y * projCosYaw + rotatedZ * projSinYaw) >> 16;
      int projCenterDepth = model.radius * projSinYaw >> 16;
      int modelDepth = centerDepth + projCenterDepth;

      // Drawing goes ahead only when the model reaches past depth 50 and its centre is nearer than
      // ViewSettings.maxDepth().
      if(modelDepth > 50 && centerDepth < ViewSettings.maxDepth()) {

         // Cull against the projected horizontal bounds
         int rotatedX = (z * projCosPitch + x * projSinPitch) >> 16;
         int modelLeft = (rotatedX - model.radius) * Projection.zoom();
         // Each edge is projected by multiplying by zoom and dividing by modelDepth. The model is
         // dropped once an edge lies wholly past the opposite clip bound, for example when its
         // left edge is at or beyond clipMaxX.
         if(modelLeft / modelDepth >= Projection.clipMaxX()) {
            return;
         }
         int modelRight = (rotatedX + model.radius) * Projection.zoom();
         if(modelRight / modelDepth <= Projection.clipMinX()) {
            return;
         }

         // Cull against the projected vertical bounds
         int rotatedY = (y * projSinYaw - rotatedZ * projCosYaw) >> 16;
         int projRadiusY = model.radius * projCosYaw >> 16;
         int modelBottom = (rotatedY + (projRadiusY + (model.lowerExtent * projSinYaw >> 16))) * Projection.zoom();
         if(modelBottom / modelDepth <= Projection.clipMinY()) {
            return;
         }
         int modelTop = (rotatedY - (projRadiusY + (model.upperExtent * -1272589951 * projSinYaw >> 16))) * Projection.zoom();
         if(modelTop / modelDepth >= Projection.clipMaxY()) {
            return;
         }

         int nearExtent = projCenterDepth + (model.upperExtent * -1272589951 * projCosYaw >> 16);
         // clipped is passed to projectVertex for every vertex. It is true when the near extent
         // comes within depth 50 of the camera or clipData is present.
         boolean clipped = centerDepth - nearExtent <= 50 || model.clipData != null;

         boolean hovered = false;

         // Process mouse hover states
         int mouseX = MouseInput.getX(-898143006);
         int mouseY = MouseMotion.getY(1942381054);
         boolean hoverEnabled = HoverState.enabled;
         // Hover is tested only when it is enabled and the flags allow it. preciseHitTest picks
         // the exact test through HitTest over the box estimate below.
         boolean hoverPermitted = TagRules.isHoverable(flags);
         boolean containsMouse = false;
         if(hoverPermitted && hoverEnabled) {

            if(Model2.preciseHitTest) {
               containsMouse = HitTest.contains(model, orientation, x, y, z, sinYaw, cosYaw, sinPitch, cosPitch, Projection.centerX(), Projection.centerY(), Projection.zoom(), 1331036881);
            } else {
               int nearDepth = centerDepth - projCenterDepth;
               // nearDepth is clamped to at least 50, so the divisions below never divide by zero
               // or a negative depth.
               if(nearDepth <= 50) {
                  nearDepth = 50;
               }

               int hitboxLeft;
               int hitboxRight;
               // Each edge is divided by the larger depth on the side nearer the centre and by the
               // smaller depth on the far side, which widens the box. Example: rotatedX 10,
               // modelLeft 1000, modelRight 3000, modelDepth 200 and nearDepth 100 give left 5 and
               // right 30.
               if(rotatedX > 0) {
                  hitboxLeft = modelLeft / modelDepth;
                  hitboxRight = modelRight / nearDepth;
               } else {
                  hitboxRight = modelRight / modelDepth;
                  hitboxLeft = modelLeft / nearDepth;
               }

               int hitboxTop;
               int hitboxBottom;
               if(rotatedY > 0) {
                  hitboxTop = modelTop / modelDepth;
                  hitboxBottom = modelBottom / nearDepth;
               } else {
                  hitboxBottom = modelBottom / modelDepth;
                  hitboxTop = modelTop / nearDepth;
               }

               int cameraRelMouseX = mouseX - Projection.centerX();
               int cameraRelMouseY = mouseY - Projection.centerY();
               // The comparisons are strict, so the mouse must lie inside the box, not on its
               // edge, measured from the projection centre.
               if(cameraRelMouseX > hitboxLeft && cameraRelMouseX < hitboxRight && cameraRelMouseY > hitboxTop && cameraRelMouseY < hitboxBottom) {
                  containsMouse = true;
               }
            }

            if(containsMouse) {
               // Models that record depth log the flags with a depth estimate through
               // HoverRecorder instead of setting hovered.
               if(model.recordsDepth) {
                  int camRelX = z * projSinPitch - x * projCosPitch >> 16;
                  int modelHeightHalf = y - model.upperExtent * -1272589951 / 2;
                  int camRelY = modelHeightHalf * projCosYaw + camRelX * projSinYaw >> 16;
                  camRelY -= model.radius;
                  HoverRecorder.record(flags, camRelY, -1143204075);
               } else {
                  hovered = true;
               }
            }
         }

         int originX = Projection.centerX();
         int originY = Projection.centerY();
         float sin = 0.0F;
         float cos = 0.0F;
         // For orientation 0, sin and cos stay 0 and the per-vertex rotation is skipped.
         if(orientation != 0) {
            sin = Projection.sineTableF[orientation];
            cos = Projection.cosineTableF[orientation];
         }

         boolean onScreen = false;

         for(int vertex = 0; vertex < model.vertexCount; ++vertex) {
            float vertexX = (float)((int)model.verticesX[vertex]);
            float vertexY = (float)((int)model.verticesY[vertex]);
            float vertexZ = (float)((int)model.verticesZ[vertex]);

            if(orientation != 0) {
               float newX = vertexZ * sin + vertexX * cos;
               vertexZ = vertexZ * cos - vertexX * sin;
               vertexX = newX;
            }

            // Each vertex is turned by orientation, moved to the model position, then rotated by
            // the two camera angles in the same form as the integer math above.
            vertexX += (float)x;
            vertexY += (float)y;
            vertexZ += (float)z;
            float cameraX = vertexZ * sinPitch + vertexX * cosPitch;
            float cameraZ = vertexZ * cosPitch - vertexX * sinPitch;
            float cameraY = vertexY * cosYaw - cameraZ * sinYaw;
            cameraZ = vertexY * sinYaw + cameraZ * cosYaw;
            // onScreen becomes true if any vertex projection reports true.
            onScreen |= model.projectVertex(vertex, cameraX, cameraY, cameraZ, centerDepth, originX, originY, clipped);
         }

         // An Exception raised by finishDraw is discarded, so it does not propagate out of
         // drawModel.
         try {
            model.finishDraw(onScreen, hovered, model.recordsDepth, flags);
         } catch (Exception ignored) {
            ;
         }

      }
   }

   /**
    * Resets session state before closing the active connection, if there is one. The argument is
    * unused, and runtime failures are rethrown through ExceptionWrapper.
    */
   static final void logoutWorld(short ignored) {
      try {
         SessionState.reset(1141102591);
         if(null != Connections.active) {
            Connections.active.close((byte) -18);
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "tj.oi(" + ')');
      }
   }
}
