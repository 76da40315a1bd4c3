/*
 * Sends every drawing call of the abstract rasterizer straight to one of three static Camera fill
 * routines: rasterizeFlat for calls with one colour, rasterizeShaded for calls with a colour per
 * corner, and rasterizeTextured for calls with texture coordinates. The class keeps no state of
 * its own beyond the viewport handed to the base class. It reports itself always ready and never
 * busy, so callers can issue draws in any order without waiting between them.
 */
package unnamed;

/**
 * The concrete software rasterizer: every triangle kind is filled by the triangle filler (Camera)
 * into the pixel buffer, flat ones in their RGB colour, the others shaded between their three
 * packed HSL colours (textures are drawn in their colours).
 */
class SoftwareRasterizer extends AbstractRasterizer implements net.runelite.api.Rasterizer {
   /**
    * The no-argument form gives the base class a new Viewport of its own; the other form shares
    * the viewport the caller passes in.
    */
   SoftwareRasterizer() {
      super(new Viewport());
   }

   SoftwareRasterizer(Viewport viewport) {
      super(viewport);
   }

   /**
    * Returns true in every case, because nothing has to be loaded or set up before drawing.
    */
   @Override
   boolean checkReady() {
      return true;
   }

   @Override
   boolean isBusy() {
      // Returns false in every case, so a caller polling for completion never waits on this
      // rasterizer.
      return false;
   }

   /**
    * Visibility is read from the viewport's flag each time it is asked, so a change to the
    * viewport takes effect at once.
    */
   @Override
   boolean isVisible() {
      return this.viewport.visible;
   }

   /**
    * Although it is named flat, this call passes all three corner colours to rasterizeShaded,
    * exactly as drawShaded and drawPolygonStrip do.
    */
   @Override
   void drawFlatTriangle(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int colorA, int colorB, int colorC) {
      Camera.rasterizeShaded(x1, y1, z1, x2, y2, z2, x3, y3, z3, colorA, colorB, colorC);
   }

   @Override
   void drawShaded(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int colorA, int colorB, int colorC) {
      Camera.rasterizeShaded(x1, y1, z1, x2, y2, z2, x3, y3, z3, colorA, colorB, colorC);
   }

   @Override
   void drawPolygonStrip(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int colorA, int colorB, int colorC) {
      Camera.rasterizeShaded(x1, y1, z1, x2, y2, z2, x3, y3, z3, colorA, colorB, colorC);
   }

   /**
    * drawTriangleFlat, drawTriangleBatch, drawSpanSimple and drawSpanAlpha all pass their single
    * colour, unchanged, to rasterizeFlat.
    */
   @Override
   void drawTriangleFlat(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int color) {
      Camera.rasterizeFlat(x1, y1, z1, x2, y2, z2, x3, y3, z3, color);
   }

   @Override
   void drawTriangleBatch(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int color) {
      Camera.rasterizeFlat(x1, y1, z1, x2, y2, z2, x3, y3, z3, color);
   }

   @Override
   void drawSpanSimple(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int color) {
      Camera.rasterizeFlat(x1, y1, z1, x2, y2, z2, x3, y3, z3, color);
   }

   @Override
   void drawSpanAlpha(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int color) {
      Camera.rasterizeFlat(x1, y1, z1, x2, y2, z2, x3, y3, z3, color);
   }

   /**
    * The textured calls pass every argument to rasterizeTextured unchanged and in the same order,
    * including the fog level and both alpha values.
    */
   @Override
   void drawTexturedTriangle(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int u1, int v1, int u2, int v2, int u3, int v3, int texId, int color1, int color2, int color3, int fogLevel, int alpha1, int alpha2) {
      Camera.rasterizeTextured(x1, y1, z1, x2, y2, z2, x3, y3, z3, u1, v1, u2, v2, u3, v3, texId, color1, color2, color3, fogLevel, alpha1, alpha2);
   }

   @Override
   void drawTexturedQuad(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int u1, int v1, int u2, int v2, int u3, int v3, int texId, int color1, int color2, int color3, int fogLevel, int alpha1, int alpha2) {
      Camera.rasterizeTextured(x1, y1, z1, x2, y2, z2, x3, y3, z3, u1, v1, u2, v2, u3, v3, texId, color1, color2, color3, fogLevel, alpha1, alpha2);
   }

   @Override
   void drawTexturedPolygon(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int u1, int v1, int u2, int v2, int u3, int v3, int texId, int color1, int color2, int color3, int fogLevel, int alpha1, int alpha2) {
      Camera.rasterizeTextured(x1, y1, z1, x2, y2, z2, x3, y3, z3, u1, v1, u2, v2, u3, v3, texId, color1, color2, color3, fogLevel, alpha1, alpha2);
   }

   @Override
   void drawPolygonFan(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int u1, int v1, int u2, int v2, int u3, int v3, int texId, int color1, int color2, int color3, int fogLevel, int alpha1, int alpha2) {
      Camera.rasterizeTextured(x1, y1, z1, x2, y2, z2, x3, y3, z3, u1, v1, u2, v2, u3, v3, texId, color1, color2, color3, fogLevel, alpha1, alpha2);
   }

   /**
    * Only the three corner colours are kept here. The texture coordinates, texture id, render
    * mode, margin and param are dropped, so the sprite is filled as a shaded triangle.
    */
   @Override
   void drawSpriteTriangle(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int u1, int v1, int u2, int v2, int u3, int v3, int texId, int color1, int color2, int color3, int renderMode, int margin, int param) {
      Camera.rasterizeShaded(x1, y1, z1, x2, y2, z2, x3, y3, z3, color1, color2, color3);
   }

   /**
    * Of the nine colours, only the first three (one per corner) reach the filler, and p1 to p4 are
    * not used. drawQuadGouraud below behaves the same way.
    */
   @Override
   void drawGouraudTriangle(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int color1, int color2, int color3, int color4, int color5, int color6, int color7, int color8, int color9, int p1, int p2, int p3, int p4) {
      Camera.rasterizeShaded(x1, y1, z1, x2, y2, z2, x3, y3, z3, color1, color2, color3);
   }

   @Override
   void drawQuadGouraud(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int color1, int color2, int color3, int color4, int color5, int color6, int color7, int color8, int color9, int p1, int p2, int p3, int p4) {
      Camera.rasterizeShaded(x1, y1, z1, x2, y2, z2, x3, y3, z3, color1, color2, color3);
   }

   /**
    * Only the first colour set (colorA1, colorB1, colorC1) is drawn. The second set, blend factor,
    * alphas, texture id and flags have no effect on the pixels, and the same holds for
    * drawTriangleFan.
    */
   @Override
   void drawTriangleShadedBlend(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int colorA1, int colorB1, int colorC1, int colorA2, int colorB2, int colorC2, int blendFactor, int alpha1, int alpha2, int alpha3, int textureId, int flags, int unused0) {
      Camera.rasterizeShaded(x1, y1, z1, x2, y2, z2, x3, y3, z3, colorA1, colorB1, colorC1);
   }

   @Override
   void drawTriangleFan(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int colorA1, int colorB1, int colorC1, int colorA2, int colorB2, int colorC2, int blendFactor, int alpha1, int alpha2, int alpha3, int textureId, int flags, int unused0) {
      Camera.rasterizeShaded(x1, y1, z1, x2, y2, z2, x3, y3, z3, colorA1, colorB1, colorC1);
   }

   /**
    * The three colours go to rasterizeShaded and every later parameter is ignored. As with every
    * call here, only the three vertices passed in are filled.
    */
   @Override
   void drawQuadFlat(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int colorA, int colorB, int colorC, int blendFactor, int alpha1, int alpha2, int alpha3, int textureId, int flags, int unused0, int unused1, int unused2, int unused3) {
      Camera.rasterizeShaded(x1, y1, z1, x2, y2, z2, x3, y3, z3, colorA, colorB, colorC);
   }
}
