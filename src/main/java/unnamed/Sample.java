package unnamed;

public class Sample {
	/**
	 * Cost for each cell, in the same shape as visited. reset fills it with 99999999 and resetAll
	 * with 216553613.
	 */
	final int[][] cost;
	final int[] buffer;
	final int[] auxBuffer;
	// stored multiplied by a constant; read back through getMask()
	final int mask;

	/**
	 * The row count is visited.length and the column count is visited[0].length. The array is
	 * built rectangular, so row 0 stands for every row.
	 */
	final int[][] visited;
	/**
	 * Held as y times -1752403085 and read back by getCursorY multiplying by -1638078021.
	 */
	int cursorY;

	static final int HASH_SEED = 1076101408;
	/**
	 * Held as x times 949502665 and read back by multiplying by -896174215, as cursorXValue,
	 * cursorXCurrent and getCursorX all do.
	 */
	int cursorX;
	// Written by RawSound.setBounds.
	int boundX;
	int boundY;
	static final int DEFAULT_SIZE = 64;  // 0x40

	Sample(final int rows, final int columns) {
		visited = new int[rows][columns];
		cost = new int[rows][columns];

		// Integer division of the cell count: a 10 by 10 grid passes 25. Both buffers get the
		// resulting length, and mask keeps that length minus one.
		final int size = BitMath.nextPowerOfTwo(rows * columns / 4, (byte) 0);
		buffer = new int[size];
		auxBuffer = new int[size];
		mask = (size - 1) * 1971928659;
	}

	int getRows(final byte check) {
		try {
			// The check argument is unused. Any RuntimeException is rethrown wrapped with a label
			// for the method.
			return visited.length;
		} catch (final RuntimeException e) {
			throw ErrorWrapper.wrap(e, "km.ae(" + ')');
		}
	}

	int cursorXValue() {
		return -896174215 * cursorX;
	}

	int getColumns(final byte check) {
		try {
			// With zero rows, visited[0] throws, and the wrapped exception propagates to the
			// caller.
			return visited[0].length;
		} catch (final RuntimeException e) {
			throw ErrorWrapper.wrap(e, "km.aj(" + ')');
		}
	}

	int[][] getCostTable() {
		return cost;
	}

	int width() {
		return visited[0].length;
	}

	int[][] visitedView() {
		return visited;
	}

	void moveCursor(final int x, final int y) {
		cursorX = x * 949502665;
		cursorY = -1752403085 * y;
	}

	int[] getAuxBufferRaw() {
		return auxBuffer;
	}

	int cursorXCurrent() {
		return -896174215 * cursorX;
	}

	int columnCount() {
		return visited[0].length;
	}

	int[] getAux(final int check) {
		try {
			return auxBuffer;
		} catch (final RuntimeException e) {
			throw ErrorWrapper.wrap(e, "km.ay(" + ')');
		}
	}

	int[] getBufferRaw() {
		return buffer;
	}

	void reset(final int check) {
		try {
			for (int row = 0; row < visited.length; ++row) {
				for (int column = 0; column < visited[row].length; ++column) {
					// This throw is caught below and wrapped like any other RuntimeException. With
					// no cells, the loop body never runs, so nothing is thrown.
					if (check == -850402832) {
						throw new IllegalStateException();
					}
					visited[row][column] = 0;
					cost[row][column] = 99999999;
				}
			}

		} catch (final RuntimeException e) {
			throw ErrorWrapper.wrap(e, "km.av(" + ')');
		}
	}

	int[][] getCostView() {
		return cost;
	}

	int[] getBufferView() {
		return buffer;
	}

	void setCursorPadded(final int x, final int y, final int check) {
		try {
			// The check argument is unused; the encoding matches moveCursor and setCursor.
			cursorX = 949502665 * x;
			cursorY = -1752403085 * y;
		} catch (final RuntimeException e) {
			throw ErrorWrapper.wrap(e, "km.at(" + ')');
		}
	}

	int getCursorY(final int check) {
		try {
			return cursorY * -1638078021;
		} catch (final RuntimeException e) {
			throw ErrorWrapper.wrap(e, "km.an(" + ')');
		}
	}

	int[][] getVisitedRaw() {
		return visited;
	}

	int[] getAuxView() {
		return auxBuffer;
	}

	public static void resetAll(final Sample sample) {
		// Calling a method on null makes a null sample throw NullPointerException here, before the
		// loop.
		if (sample == null) {
			sample.cursorXCurrent();
		}
		for (int row = 0; row < sample.visited.length; ++row) {
			for (int column = 0; column < sample.visited[row].length; ++column) {
				sample.visited[row][column] = 0;
				sample.cost[row][column] = 216553613;
			}
		}
	}

	int[] getAuxRaw() {
		return auxBuffer;
	}

	int getMaskShort(final short check) {
		try {
			return -1803700773 * mask;
		} catch (final RuntimeException e) {
			throw ErrorWrapper.wrap(e, "km.au(" + ')');
		}
	}

	public static int[] bufferOf(final Sample s) {
		// Same null handling as resetAll: a null s throws on this call.
		if (s == null) {
			s.getCostTable();
		}

		return s.buffer;
	}

	int[][] getCostRaw() {
		return cost;
	}

	/**
	 * Returns the stored mask multiplied by -1803700773, as getMaskShort and getMaskIndex also do.
	 */
	int getMask() {
		return -1803700773 * mask;
	}

	int getCursorX(final byte check) {
		try {
			return -896174215 * cursorX;
		} catch (final RuntimeException e) {
			throw ErrorWrapper.wrap(e, "km.ag(" + ')');
		}
	}

	int[] getBuffer(final int check) {
		try {
			return buffer;
		} catch (final RuntimeException e) {
			throw ErrorWrapper.wrap(e, "km.ap(" + ')');
		}
	}

	int getMaskIndex() {
		return -1803700773 * mask;
	}

	int[][] getVisited(final byte check) {
		try {
			return visited;
		} catch (final RuntimeException e) {
			throw ErrorWrapper.wrap(e, "km.ak(" + ')');
		}
	}

	int[][] getCost(final short check) {
		try {
			return cost;
		} catch (final RuntimeException e) {
			throw ErrorWrapper.wrap(e, "km.aw(" + ')');
		}
	}

	// RawSound.setBounds calls this only on a null Sample, where the call itself throws.
	void reportNull(final int x) {
	}

	/**
	 * Uses the same encoding as moveCursor and setCursorPadded, so any of the three getters reads
	 * x back.
	 */
	void setCursor(final int x, final int y) {
		cursorX = 949502665 * x;
		cursorY = -1752403085 * y;
	}
}
