/*
 * Holds shared software-rasterizer state and a set of triangle, span and shape entry points.
 * Static wrappers forward straight to inherited RasterOps routines or to Camera's rasterize
 * methods without touching any color. Instance draw methods first fold the viewport's fade
 * settings into packed 16-bit colors and then call an abstract draw method that a subclass
 * supplies: three-color paths blend every corner and call drawFlatTriangle, while palette paths
 * blend one color, look it up in palette and call drawTriangleFlat. One static mode value is
 * shared by every instance and is read and written through several interchangeable accessors.
 */
package unnamed;

import net.runelite.api.Rasterizer;

public abstract class AbstractRasterizer extends RasterOps {
    /**
     * Static, so one value for the whole class; getMode, getLevel, getDepth and getCount all
     * return it, and the setter family all overwrite it.
     */
    static int mode = 0;
    static final int MAX_VERTICES = 3500;
    static final int CHANNEL_COUNT = 3;
    /**
     * Same value as the multiplier in the setScaledMode methods, but those methods write the
     * literal 210, so editing this constant does not change them.
     */
    static final int SCALE_FACTOR = 210;
    static final int FADE_LEVEL = 14;
    static final float GAMMA = 1.5f;
    static final int THRESHOLD = 50;
    boolean dirty = false;
    /**
     * Holds the same array object as Camera.colorPalette at construction time; later element
     * changes are seen here, but reassigning Camera.colorPalette afterwards does not update this
     * field.
     */
    int[] palette = Camera.colorPalette;
    /**
     * Created once during class initialization and shared by every caller of this field.
     */
    public static final Rasterizer rasterizer = new SoftwareRasterizer();
    /**
     * Read again on every fade-aware draw, so changes to its bounds take effect on the next call;
     * a null viewport makes those draws throw NullPointerException.
     */
    Viewport viewport;

    public static void resetRasterizer() {
        // The method itself clears no field of this class; mode keeps its value.
        Camera.reset();
    }

    AbstractRasterizer(Viewport viewport) {
        this.viewport = viewport;
    }

    public static void drawTriangleRaw(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int color) {
        // No viewport fade is applied on this path, unlike the instance draw methods.
        Camera.rasterizeFlat(x1, y1, z1, x2, y2, z2, x3, y3, z3, color);
    }

    public static void drawLineRun(int dstOffset, int srcOffset, int count, int stride, int color) {
        plotLineRun(dstOffset, srcOffset, count, stride, color);
    }

    // Moves each packed color component toward its target by amount/128; a target of -1 keeps the component.
    static int blendColor(int color, byte targetRed, byte targetGreen, byte targetBlue, byte amount) {
        // The packed color has three fields: bits 10-15 (6 bits), bits 7-9 (3 bits) and bits 0-6
        // (7 bits).
        int red = (color >> 10) & 0x3f;
        int green = (color >> 7) & 0x7;
        int blue = color & 0x7f;
        // amount is read unsigned, 0 to 255, and 128 lands exactly on the target; the instance
        // callers pass only a positive byte, 1 to 127, so each component moves only part way.
        int alpha = amount & 0xff;
        if (targetRed != -1) {
            // The multiply runs before the shift and >> rounds toward negative infinity; for
            // example, red 20 toward 40 at amount 64 gives 20 + (20*64 >> 7) = 30, and blue 64
            // toward 0 gives 64 + (-64*64 >> 7) = 32.
            red += (targetRed - red) * alpha >> 7;
        }
        if (targetGreen != -1) {
            green += (targetGreen - green) * alpha >> 7;
        }
        if (targetBlue != -1) {
            blue += (targetBlue - blue) * alpha >> 7;
        }
        // Bits above 15 are dropped; with green 3 kept, the example gives (30<<10)|(3<<7)|32 =
        // 31136.
        return ((red << 10 | green << 7 | blue) & 0xffff);
    }

    // Scales the low 7 bits by intensity/128, clamped to 2..126.
    static final int applyShade(int color, int intensity) {
        // Example: color 0x1234 has low field 52, and intensity 192 gives 192*52 >> 7 = 78, so the
        // result is 0x1200 + 78 = 4686.
        int shade = (intensity * (color & 0x7f)) >> 7;
        if (shade < 0x02) {
            shade = 0x02;
        } else if (shade > 0x7e) {
            shade = 0x7e;
        }
        // Bits 7-15 stay as they were; because the shade is at most 126, adding it never carries
        // into them.
        return (color & 0xff80) + shade;
    }

    /**
     * The subclass supplies this; nothing in this class calls it.
     */
    abstract void drawTexturedTriangle(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int u1, int v1, int u2, int v2, int u3, int v3, int texId, int color1, int color2, int color3, int fogLevel, int alpha1, int alpha2);

    /**
     * Any int is accepted and stored unchanged; resetMode, setModeIndex and setModeLevel do the
     * same thing.
     */
    static void setMode(int mode) {
        AbstractRasterizer.mode = mode;
    }

    /**
     * Subclass readiness test; isReady simply returns its result.
     */
    abstract boolean checkReady();

    abstract void drawGouraudTriangle(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int color1, int color2, int color3, int color4, int color5, int color6, int color7, int color8, int color9, int p1, int p2, int p3, int p4);

    public static void copyPixelRow(int srcOffset, int dstOffset, int count, int[] srcBuffer, int[] dstBuffer) {
        copyPixels(srcOffset, dstOffset, count, srcBuffer, dstBuffer);
    }

    void drawTriangleShaded(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int colorA, int colorB, int colorC) {
        // A count of zero or below skips blending, so the three colors reach drawFlatTriangle
        // unchanged.
        byte fade = viewport.bounds.count;
        if (fade > 0) {
            byte tr = viewport.bounds.first;
            byte tg = viewport.bounds.second;
            byte tb = viewport.bounds.third;
            // Every corner is pulled toward the same targets by the same amount, so the colors
            // converge while their packed layout is kept.
            colorA = blendColor(colorA, tr, tg, tb, fade);
            colorB = blendColor(colorB, tr, tg, tb, fade);
            colorC = blendColor(colorC, tr, tg, tb, fade);
        }
        // Despite its name, the subclass hook receives three separate corner colors.
        drawFlatTriangle(x1, y1, z1, x2, y2, z2, x3, y3, z3, colorA, colorB, colorC);
    }

    /**
     * Target of the three fade-aware triangle methods; it gets colors that are already blended.
     */
    abstract void drawFlatTriangle(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int colorA, int colorB, int colorC);

    /**
     * Target of the palette paths; its color is a palette entry when fade is active and the raw
     * packed value otherwise.
     */
    abstract void drawTriangleFlat(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int color);

    public boolean isReady() {
        return checkReady();
    }

    public static float computeScale(float value) {
        // Example: value 225 gives 1.0100503 + 150.75377 / 151.50754 ≈ 2.005; value 75 divides by
        // 0.0 and yields Infinity rather than throwing.
        return 1.0100503f + 150.75377f / ((value - 75.0f) * 1.0100503f);
    }

    public static void fillRect(int x1, int y1, int x2, int y2, int color) {
        fillRectangle(x1, y1, x2, y2, color);
    }

    abstract void drawShaded(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int colorA, int colorB, int colorC);

    void drawWithPalette(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int color) {
        if (viewport.bounds.count > 0) {
            // The blended value is used as an index, which can be as large as 0xffff; an index
            // beyond palette's length throws ArrayIndexOutOfBoundsException.
            int index = blendColor(color, viewport.bounds.first, viewport.bounds.second, viewport.bounds.third, viewport.bounds.count);
            // Only this branch converts through the palette; with a fade count of zero or below,
            // the packed color is passed on as is.
            color = palette[index];
        }
        drawTriangleFlat(x1, y1, z1, x2, y2, z2, x3, y3, z3, color);
    }

    abstract void drawTexturedQuad(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int u1, int v1, int u2, int v2, int u3, int v3, int texId, int color1, int color2, int color3, int fogLevel, int alpha1, int alpha2);

    static final int applyShadeLimit(int color, int intensity) {
        // Same arithmetic, clamp and mask as applyShade; applyShadeMasked and shadeColor repeat it
        // too.
        int shade = (intensity * (color & 0x7f)) >> 7;
        if (shade < 0x02) {
            shade = 0x02;
        } else if (shade > 0x7e) {
            shade = 0x7e;
        }
        return (color & 0xff80) + shade;
    }

    static int mixColor(int color, byte targetRed, byte targetGreen, byte targetBlue, byte amount) {
        // Same blend as blendColor, including the -1 skip and the 0xffff mask; mixColorMasked and
        // mixColorAlpha repeat it as well.
        int red = (color >> 10) & 0x3f;
        int green = (color >> 7) & 0x7;
        int blue = color & 0x7f;
        int alpha = amount & 0xff;
        if (targetRed != -1) {
            red += (targetRed - red) * alpha >> 7;
        }
        if (targetGreen != -1) {
            green += (targetGreen - green) * alpha >> 7;
        }
        if (targetBlue != -1) {
            blue += (targetBlue - blue) * alpha >> 7;
        }
        return ((red << 10 | green << 7 | blue) & 0xffff);
    }

    static final int getMode() {
        // getLevel, getDepth and getCount return this same static field.
        return mode;
    }

    static final int applyShadeMasked(int color, int intensity) {
        int shade = (intensity * (color & 0x7f)) >> 7;
        if (shade < 0x02) {
            shade = 0x02;
        } else if (shade > 0x7e) {
            shade = 0x7e;
        }
        return (color & 0xff80) + shade;
    }

    static final int shadeColor(int color, int intensity) {
        int shade = (intensity * (color & 0x7f)) >> 7;
        if (shade < 0x02) {
            shade = 0x02;
        } else if (shade > 0x7e) {
            shade = 0x7e;
        }
        return (color & 0xff80) + shade;
    }

    static int mixColorMasked(int color, byte targetRed, byte targetGreen, byte targetBlue, byte amount) {
        int red = (color >> 10) & 0x3f;
        int green = (color >> 7) & 0x7;
        int blue = color & 0x7f;
        int alpha = amount & 0xff;
        if (targetRed != -1) {
            red += (targetRed - red) * alpha >> 7;
        }
        if (targetGreen != -1) {
            green += (targetGreen - green) * alpha >> 7;
        }
        if (targetBlue != -1) {
            blue += (targetBlue - blue) * alpha >> 7;
        }
        return ((red << 10 | green << 7 | blue) & 0xffff);
    }

    static final int getLevel() {
        return mode;
    }

    public static void fillSpan(int srcOffset, int dstOffset, int count, int srcStride, int dstStride) {
        // Like the other static wrappers here, this forwards its arguments unchanged to an
        // inherited RasterOps routine.
        fillSpans(srcOffset, dstOffset, count, srcStride, dstStride);
    }

    static final int getDepth() {
        return mode;
    }

    public static void drawTexturedQuadBatch(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int u1, int v1, int u2, int v2, int u3, int v3, int texId, int color1, int color2, int color3, int fogLevel, int alpha1, int alpha2) {
        // Goes straight to Camera.rasterizeTextured with no fade applied.
        Camera.rasterizeTextured(x1, y1, z1, x2, y2, z2, x3, y3, z3, u1, v1, u2, v2, u3, v3, texId, color1, color2, color3, fogLevel, alpha1, alpha2);
    }

    static final int getCount() {
        return mode;
    }

    public static void copyRegion(int x1, int y1, int x2, int y2, int width, int height, int srcStride, int dstStride) {
        copyArea(x1, y1, x2, y2, width, height, srcStride, dstStride);
    }

    static void resetMode(int mode) {
        AbstractRasterizer.mode = mode;
    }

    abstract void drawTexturedPolygon(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int u1, int v1, int u2, int v2, int u3, int v3, int texId, int color1, int color2, int color3, int fogLevel, int alpha1, int alpha2);

    static void setModeLevel(int level) {
        mode = level;
    }

    abstract void drawTriangleBatch(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int color);

    public static void flushBuffers() {
        // RenderContext.current is read at call time; if it is null, this throws
        // NullPointerException.
        RenderContext.current.flush();
    }

    static void setScaledMode(int level) {
        // Example: level 3 stores 630; levels above 10,226,112 overflow int and wrap. The Small,
        // Large and Base variants compute the same thing.
        setMode(level * 210);
    }

    static void setModeIndex(int mode) {
        AbstractRasterizer.mode = mode;
    }

    abstract boolean isBusy();

    static int mixColorAlpha(int color, byte targetRed, byte targetGreen, byte targetBlue, byte amount) {
        int red = (color >> 10) & 0x3f;
        int green = (color >> 7) & 0x7;
        int blue = color & 0x7f;
        int alpha = amount & 0xff;
        if (targetRed != -1) {
            red += (targetRed - red) * alpha >> 7;
        }
        if (targetGreen != -1) {
            green += (targetGreen - green) * alpha >> 7;
        }
        if (targetBlue != -1) {
            blue += (targetBlue - blue) * alpha >> 7;
        }
        return ((red << 10 | green << 7 | blue) & 0xffff);
    }

    void drawShadedTriangle(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int colorA, int colorB, int colorC) {
        // Same logic as drawTriangleShaded; applyShadeTriangle is the static form that takes the
        // rasterizer explicitly.
        byte fade = viewport.bounds.count;
        if (fade > 0) {
            byte tr = viewport.bounds.first;
            byte tg = viewport.bounds.second;
            byte tb = viewport.bounds.third;
            colorA = blendColor(colorA, tr, tg, tb, fade);
            colorB = blendColor(colorB, tr, tg, tb, fade);
            colorC = blendColor(colorC, tr, tg, tb, fade);
        }
        drawFlatTriangle(x1, y1, z1, x2, y2, z2, x3, y3, z3, colorA, colorB, colorC);
    }

    static void setScaledModeSmall(int level) {
        setMode(level * 210);
    }

    void drawPaletteFlat(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int color) {
        if (viewport.bounds.count > 0) {
            int index = blendColor(color, viewport.bounds.first, viewport.bounds.second, viewport.bounds.third, viewport.bounds.count);
            color = palette[index];
        }
        drawTriangleFlat(x1, y1, z1, x2, y2, z2, x3, y3, z3, color);
    }

    public static void drawTriangleTextured(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int colorA, int colorB, int colorC) {
        // Forwards three colors to Camera.rasterizeShaded without fade blending.
        Camera.rasterizeShaded(x1, y1, z1, x2, y2, z2, x3, y3, z3, colorA, colorB, colorC);
    }

    public static void fillSpanRect(int x1, int y1, int x2, int y2) {
        fillSpanArea(x1, y1, x2, y2);
    }

    void drawPaletteSpan(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int color) {
        // Same logic as drawWithPalette, including the raw-color pass-through when the fade count
        // is zero or below.
        if (viewport.bounds.count > 0) {
            int index = blendColor(color, viewport.bounds.first, viewport.bounds.second, viewport.bounds.third, viewport.bounds.count);
            color = palette[index];
        }
        drawTriangleFlat(x1, y1, z1, x2, y2, z2, x3, y3, z3, color);
    }

    abstract void drawPolygonStrip(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int colorA, int colorB, int colorC);

    public static void flushRaster() {
        // Forwards to the inherited flushPixels with no state change of its own.
        flushPixels();
    }

    abstract void drawQuadGouraud(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int color1, int color2, int color3, int color4, int color5, int color6, int color7, int color8, int color9, int p1, int p2, int p3, int p4);

    public static void fillBlock(int srcOffset, int dstOffset, int count, int color) {
        fillPixelBlock(srcOffset, dstOffset, count, color);
    }

    abstract boolean isVisible();

    public static void drawBox(int x1, int y1, int x2, int y2) {
        outlineBox(x1, y1, x2, y2);
    }

    public static void drawEllipse(int x, int y, int width, int height, int color) {
        fillEllipse(x, y, width, height, color);
    }

    static void setScaledModeLarge(int level) {
        setMode(level * 210);
    }

    public static void drawPixelSpan(int x1, int y1, int x2, int y2, int clipBounds) {
        plotPixelSpan(x1, y1, x2, y2, clipBounds);
    }

    abstract void drawTriangleShadedBlend(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int colorA1, int colorB1, int colorC1, int colorA2, int colorB2, int colorC2, int blendFactor, int alpha1, int alpha2, int alpha3, int textureId, int flags, int unused0);

    static void setScaledModeBase(int level) {
        setMode(level * 210);
    }

    public static void drawRectOutline(int x, int y, int width, int height, int color, int clipBounds) {
        outlineRect(x, y, width, height, color, clipBounds);
    }

    void transformVertices(int[] vertices, int offset, int count, float[] out) {
        // Instance entry that hands the vertex array, range and output buffer to the inherited
        // projectVertices.
        projectVertices(vertices, offset, count, out);
    }

    abstract void drawSpriteTriangle(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int u1, int v1, int u2, int v2, int u3, int v3, int texId, int color1, int color2, int color3, int renderMode, int margin, int param);

    public static void applyShadeTriangle(AbstractRasterizer rasterizer, float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int colorA, int colorB, int colorC) {
        // Reads the fade from the given rasterizer's viewport rather than this class's state; a
        // null rasterizer throws NullPointerException.
        byte fade = rasterizer.viewport.bounds.count;
        if (fade > 0) {
            byte tr = rasterizer.viewport.bounds.first;
            byte tg = rasterizer.viewport.bounds.second;
            byte tb = rasterizer.viewport.bounds.third;
            colorA = blendColor(colorA, tr, tg, tb, fade);
            colorB = blendColor(colorB, tr, tg, tb, fade);
            colorC = blendColor(colorC, tr, tg, tb, fade);
        }
        // Dispatches to the argument's own subclass implementation of drawFlatTriangle.
        rasterizer.drawFlatTriangle(x1, y1, z1, x2, y2, z2, x3, y3, z3, colorA, colorB, colorC);
    }

    abstract void drawTriangleFan(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int colorA1, int colorB1, int colorC1, int colorA2, int colorB2, int colorC2, int blendFactor, int alpha1, int alpha2, int alpha3, int textureId, int flags, int unused0);

    public static void drawLineSegment(int x1, int y1, int x2, int y2, int color) {
        plotLineSegment(x1, y1, x2, y2, color);
    }

    public static void drawCircle(int x, int y, int radius, int innerRadius, int color, int clipBounds) {
        fillCircle(x, y, radius, innerRadius, color, clipBounds);
    }

    abstract void drawPolygonFan(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int u1, int v1, int u2, int v2, int u3, int v3, int texId, int color1, int color2, int color3, int fogLevel, int alpha1, int alpha2);

    /**
     * Subclass hook for a single-color triangle; none of the fade-aware methods here calls it.
     */
    abstract void drawSpanSimple(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int color);

    abstract void drawSpanAlpha(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int color);

    /**
     * Subclass hook with the widest parameter list here; nothing in this class calls it.
     */
    abstract void drawQuadFlat(float x1, float y1, float z1, float x2, float y2, float z2, float x3, float y3, float z3, int colorA, int colorB, int colorC, int blendFactor, int alpha1, int alpha2, int alpha3, int textureId, int flags, int unused0, int unused1, int unused2, int unused3);
}
