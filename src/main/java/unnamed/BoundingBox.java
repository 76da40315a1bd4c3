/*
 * Precomputes the four rotated corners and the axis-aligned bounds of a rectangle at 16 evenly
 * spaced orientations, so callers such as PooledQuad can place a rotated footprint by table lookup
 * instead of trigonometry. The rectangle comes from the inherited halfWidth and halfLength fields,
 * each scaled by a constant, offset by xScale and yScale. The constructor fills every table once,
 * and the accessors then index them by orientation row (0-15) and corner (0-3).
 */
package unnamed;

public class BoundingBox extends BoxShape {

	/**
	 * First index is the orientation row 0-15 and second the corner 0-3; vertexX below holds the
	 * matching x values.
	 */
	final int[][] vertexY;
	final int[][] vertexX;
	/**
	 * Absolute x projection of the rotated half-length, shifted right 16 out of fixed point;
	 * extentY holds the y projection.
	 */
	final int[] extentX;
	/**
	 * Box around corners 2 and 3 plus the rotated offset point (x0, y0); leftBounds does the same
	 * for corners 0 and 1.
	 */
	final Rect[] rightBounds;
	/**
	 * Axis-aligned rectangle enclosing all four corners of each orientation row.
	 */
	final Rect[] fullBounds;
	final int[] extentY;
	final Rect[] leftBounds;

	/**
	 * Any RuntimeException, such as an index outside 0-15 or 0-3, is rethrown wrapped by
	 * ErrorWrapper.wrap with a tag string.
	 */
	int getVertexY(int i, int i1, byte b) {
		try {
			return this.vertexY[i][i1];
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vt.at(" + ')');
		}
	}

	int getVertexX(int i, int i1, byte b) {
		try {
			return this.vertexX[i][i1];
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vt.av(" + ')');
		}
	}

	/**
	 * Unchecked lookups: an out-of-range index throws ArrayIndexOutOfBoundsException directly.
	 */
	int getVertexXAt(int i, int i1) {
		return this.vertexX[i][i1];
	}

	int getVertexYAt(int i, int i1) {
		return this.vertexY[i][i1];
	}

	int getVertexXAlt(int i, int i1) {
		return this.vertexX[i][i1];
	}

	int getVertexXFast(int i, int i1) {
		return this.vertexX[i][i1];
	}

	BoundingBox(int x, int y, int xScale, int yScale, int flags, int offset) {
		super(x, y, xScale, yScale, flags, offset);
		this.vertexX = new int[16][4];
		this.vertexY = new int[16][4];
		this.extentX = new int[16];
		this.extentY = new int[16];
		this.fullBounds = new Rect[16];
		this.rightBounds = new Rect[16];
		this.leftBounds = new Rect[16];

		// Precompute the rotated corners and bounds for each of the 16 orientations.
		for (int idx = 0; idx < 16; idx++) {
			// idx*128 steps through 0, 128, ..., 1920, so the 16 rows split a 2048-unit angle
			// range evenly; & 2047 keeps the sine index inside the table.
			int angle = idx * 128;
			int sin = TrigTables.SINE[angle & 2047];
			int cos = TrigMath.cos(angle, 340995275);
			// Sine and cosine are fixed point, so each product is shifted right 16 back to plain
			// units; (x0, y0) is the xScale/yScale offset rotated by the angle.
			int x0 = -(sin * xScale - cos * yScale >> 16);
			int y0 = xScale * cos + sin * yScale >> 16;
			int rx1 = (this.halfWidth * 299509079 * sin - cos * (this.halfLength * -1524422205)) >> 16;
			int ry1 = (this.halfLength * -1524422205 * sin + cos * (this.halfWidth * 299509079)) >> 16;
			int rx2 = (this.halfWidth * 299509079 * sin + -1524422205 * this.halfLength * cos) >> 16;
			int ry2 = (-1524422205 * this.halfLength * sin - cos * (this.halfWidth * 299509079)) >> 16;
			this.vertexX[idx] = new int[4];
			this.vertexY[idx] = new int[4];
			// Corners 0 and 2 are the centre minus and plus (rx1, -ry1), and corners 1 and 3 are
			// plus and minus (rx2, ry2), so opposite corners mirror through (x0, y0). For example,
			// with x0=10 and rx1=3, corner 0 has x 7 and corner 2 has x 13.
			this.vertexX[idx][0] = x0 - rx1;
			this.vertexY[idx][0] = y0 + ry1;
			this.vertexX[idx][1] = rx2 + x0;
			this.vertexY[idx][1] = y0 + ry2;
			this.vertexX[idx][2] = x0 + rx1;
			this.vertexY[idx][2] = y0 - ry1;
			this.vertexX[idx][3] = x0 - rx2;
			this.vertexY[idx][3] = y0 - ry2;
			this.extentX[idx] = Math.abs(cos * (-1524422205 * this.halfLength)) >> 16;
			this.extentY[idx] = Math.abs(-1524422205 * this.halfLength * sin) >> 16;
			int min = Math.min(this.vertexX[idx][0], Math.min(this.vertexX[idx][1], Math.min(this.vertexX[idx][2], this.vertexX[idx][3])));
			int max = Math.max(this.vertexX[idx][0], Math.max(this.vertexX[idx][1], Math.max(this.vertexX[idx][2], this.vertexX[idx][3])));
			int minY = Math.min(this.vertexY[idx][0], Math.min(this.vertexY[idx][1], Math.min(this.vertexY[idx][2], this.vertexY[idx][3])));
			int maxY = Math.max(this.vertexY[idx][0], Math.max(this.vertexY[idx][1], Math.max(this.vertexY[idx][2], this.vertexY[idx][3])));
			this.fullBounds[idx] = new Rect(min, minY, max - min, maxY - minY);
			// Each half box includes the centre point, so it spans one side of the rectangle up to
			// its middle.
			int min2 = Math.min(this.vertexX[idx][2], Math.min(this.vertexX[idx][3], x0));
			int max2 = Math.max(this.vertexX[idx][2], Math.max(this.vertexX[idx][3], x0));
			int min2Y = Math.min(this.vertexY[idx][2], Math.min(this.vertexY[idx][3], y0));
			int max2Y = Math.max(this.vertexY[idx][2], Math.max(this.vertexY[idx][3], y0));
			this.rightBounds[idx] = new Rect(min2, min2Y, max2 - min2, max2Y - min2Y);
			int min3 = Math.min(this.vertexX[idx][0], Math.min(this.vertexX[idx][1], x0));
			int max3 = Math.max(this.vertexX[idx][0], Math.max(this.vertexX[idx][1], x0));
			int min3Y = Math.min(this.vertexY[idx][0], Math.min(this.vertexY[idx][1], y0));
			int max3Y = Math.max(this.vertexY[idx][0], Math.max(this.vertexY[idx][1], y0));
			this.leftBounds[idx] = new Rect(min3, min3Y, max3 - min3, max3Y - min3Y);
		}
	}

	public BoundingBox(int x, int y, int xScale, int yScale) {
		// Fixes the last two super arguments to a constant flags value and an offset of 0.
		this(x, y, xScale, yScale, 2359552, 0);
	}

	int getVertexYAlt(int i, int i1) {
		return this.vertexY[i][i1];
	}

	int getVertexYFast(int i, int i1) {
		return this.vertexY[i][i1];
	}
}
