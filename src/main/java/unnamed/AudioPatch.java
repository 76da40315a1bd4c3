/*
 * Reads a bit-packed layout that splits a sample range into equal partitions, each with a class
 * number, and then decodes up to eight passes of vectors and adds them into a float buffer. The
 * constructor must run first on the BitReader because it fills every field that the render methods
 * read: the range, the partition size, the class count, the waveform carrying the class numbers,
 * and the table that maps each class and pass to a waveform. Each render call then reads class
 * values and vectors from the same stream, interleaved in a fixed order.
 */
package unnamed;

public class AudioPatch
{

	int sampleCount;
	int offset;
	/**
	 * 0 spreads each vector's entries across its partition, and any other value writes them side
	 * by side.
	 */
	int mode;
	/**
	 * Stored as the read value plus 1, so it is at least 1 and the partition-count division never
	 * divides by zero.
	 */
	int stride;
	int radix;
	int startIndex;
	/**
	 * Waveform index at class*8+pass, or -1 when that class contributes nothing in that pass.
	 */
	int[] table;


	/**
	 * Zeroes a[0..len) and, unless skip is set, adds every decoded partition into a at offset +
	 * k*stride. The += writes depend on that zeroing, and a must reach offset + n*stride.
	 */
	void renderTrack(float[] a, int len, boolean skip, BitReader input, Waveform[] waves) {

		for (int i = 0; i < len; i++) {
			a[i] = 0.0F;
		}

		if (skip == true) {
			return;
		}

		int count = waves[startIndex].sampleCount;
		// The partition count rounds down; e.g. offset 0, sampleCount 100 and stride 32 give n =
		// 3, so entries 96..99 stay zero.
		int n = (sampleCount - offset) / stride;
		int[] idx = new int[n];

		for (int j = 0; j < 8; j++) {
			for (int k = 0; k < n;) {
				if (j == 0) {
					int v = Decoder.readValue(waves[startIndex], input);
					// Takes digits from the low end into the highest slot first; e.g. radix 3,
					// count 2 and v 7 give idx[k+1] = 1 and idx[k] = 2. Digits that fall past n
					// are divided out but dropped.
					for (int w = count - 1; w >= 0; w--) {
						if (k + w < n) {
							idx[k + w] = v % radix;
						}
						v /= radix;
					}
				}
				// Walks the same group of count partitions whose classes were just read, so in
				// pass 0 the reads alternate between a class value and its vectors; later passes
				// reuse idx.
				for (int w = 0; w < count; w++) {
					int t = idx[k];
					int m = table[t * 8 + j];
					if (m >= 0) {
						int off = offset + k * stride;
						Waveform h = waves[m];
						if (mode == 0) {
							// Spread placement: e.g. stride 8 and a 2-entry vector give off2 4, so
							// for y 0..3 entry 0 goes to off+y and entry 1 goes to off+y+4.
							int off2 = stride / h.sampleCount;
							for (int y = 0; y < off2; y++) {
								float[] b = h.readVector(input);
								for (int z = 0; z < h.sampleCount; z++) {
									a[off + y + z * off2] += b[z];
								}
							}
						} else {
							// Side-by-side placement: y counts every added entry, so stride 8 with
							// 4-entry vectors takes two reads, filling 0..3 and then 4..7.
							for (int y = 0; y < stride;) {
								float[] b = h.readVector(input);
								for (int z = 0; z < h.sampleCount; z++) {
									a[off + y] += b[z];
									y++;
								}
							}
						}
					}
					k++;
					// Ends a group early when n is not a multiple of count.
					if (k >= n) {
						break;
					}
				}
			}
		}
	}

	/**
	 * Reads input and fills a exactly as renderTrack does.
	 */
	void renderTrackCopy(float[] a, int len, boolean skip, BitReader input, Waveform[] waves) {

		for (int i = 0; i < len; i++) {
			a[i] = 0.0F;
		}

		if (skip == true) {
			return;
		}

		int count = waves[startIndex].sampleCount;
		int n = (sampleCount - offset) / stride;
		int[] idx = new int[n];

		for (int j = 0; j < 8; j++) {
			for (int k = 0; k < n;) {
				if (j == 0) {
					int v = Decoder.readValue(waves[startIndex], input);
					for (int w = count - 1; w >= 0; w--) {
						if (k + w < n) {
							idx[k + w] = v % radix;
						}
						v /= radix;
					}
				}
				for (int w = 0; w < count; w++) {
					int t = idx[k];
					int m = table[t * 8 + j];
					if (m >= 0) {
						int off = offset + k * stride;
						Waveform h = waves[m];
						if (mode == 0) {
							int off2 = stride / h.sampleCount;
							for (int y = 0; y < off2; y++) {
								float[] b = h.readVector(input);
								for (int z = 0; z < h.sampleCount; z++) {
									a[off + y + z * off2] += b[z];
								}
							}
						} else {
							for (int y = 0; y < stride;) {
								float[] b = h.readVector(input);
								for (int z = 0; z < h.sampleCount; z++) {
									a[off + y] += b[z];
									y++;
								}
							}
						}
					}
					k++;
					if (k >= n) {
						break;
					}
				}
			}
		}
	}

	/**
	 * Reads input and fills a exactly as renderTrack does.
	 */
	void renderTrackDup(float[] a, int len, boolean skip, BitReader input, Waveform[] waves) {

		for (int i = 0; i < len; i++) {
			a[i] = 0.0F;
		}

		if (skip == true) {
			return;
		}

		int count = waves[startIndex].sampleCount;
		int n = (sampleCount - offset) / stride;
		int[] idx = new int[n];

		for (int j = 0; j < 8; j++) {
			for (int k = 0; k < n;) {
				if (j == 0) {
					int v = Decoder.readValue(waves[startIndex], input);
					for (int w = count - 1; w >= 0; w--) {
						if (k + w < n) {
							idx[k + w] = v % radix;
						}
						v /= radix;
					}
				}
				for (int w = 0; w < count; w++) {
					int t = idx[k];
					int m = table[t * 8 + j];
					if (m >= 0) {
						int off = offset + k * stride;
						Waveform h = waves[m];
						if (mode == 0) {
							int off2 = stride / h.sampleCount;
							for (int y = 0; y < off2; y++) {
								float[] b = h.readVector(input);
								for (int z = 0; z < h.sampleCount; z++) {
									a[off + y + z * off2] += b[z];
								}
							}
						} else {
							for (int y = 0; y < stride;) {
								float[] b = h.readVector(input);
								for (int z = 0; z < h.sampleCount; z++) {
									a[off + y] += b[z];
									y++;
								}
							}
						}
					}
					k++;
					if (k >= n) {
						break;
					}
				}
			}
		}
	}

	/**
	 * Reads input and fills a exactly as renderTrack does.
	 */
	void renderTrackAgain(float[] a, int len, boolean skip, BitReader input, Waveform[] waves) {

		for (int i = 0; i < len; i++) {
			a[i] = 0.0F;
		}

		if (skip == true) {
			return;
		}

		int count = waves[startIndex].sampleCount;
		int n = (sampleCount - offset) / stride;
		int[] idx = new int[n];

		for (int j = 0; j < 8; j++) {
			for (int k = 0; k < n;) {
				if (j == 0) {
					int v = Decoder.readValue(waves[startIndex], input);
					for (int w = count - 1; w >= 0; w--) {
						if (k + w < n) {
							idx[k + w] = v % radix;
						}
						v /= radix;
					}
				}
				for (int w = 0; w < count; w++) {
					int t = idx[k];
					int m = table[t * 8 + j];
					if (m >= 0) {
						int off = offset + k * stride;
						Waveform h = waves[m];
						if (mode == 0) {
							int off2 = stride / h.sampleCount;
							for (int y = 0; y < off2; y++) {
								float[] b = h.readVector(input);
								for (int z = 0; z < h.sampleCount; z++) {
									a[off + y + z * off2] += b[z];
								}
							}
						} else {
							for (int y = 0; y < stride;) {
								float[] b = h.readVector(input);
								for (int z = 0; z < h.sampleCount; z++) {
									a[off + y] += b[z];
									y++;
								}
							}
						}
					}
					k++;
					if (k >= n) {
						break;
					}
				}
			}
		}
	}

	/**
	 * Returns s.index multiplied by a fixed constant, with int overflow wrapping.
	 */
	public static int getIndex(Slot s) {
		return s.index * -132553189;
	}

	AudioPatch(BitReader input) {
		
		// Fields must be read in this order because each read consumes the next bits of the
		// stream.
		mode = BitReader.readBits(input, 16, -978050246);
		offset = BitReader.readBits(input, 24, -631044094);
		sampleCount = BitReader.readBits(input, 24, 547900971);
		stride = BitReader.readBits(input, 24, -1449184764) + 1;
		radix = BitReader.readBits(input, 6, -1494344049) + 1;
		startIndex = BitReader.readBits(input, 8, -1315985433);
		
		int[] t = new int[radix];
		for (int j = 0; j < radix; j++) {
			int v = 0;
			// The three low pass bits are always present, and the five high bits follow only when
			// the flag bit is set; otherwise they are 0.
			int i = BitReader.readBits(input, 3, 1857827658);
			boolean hasOverflow = BitReader.readBit(input, (byte) 4) != 0;
			if (hasOverflow) {
				v = BitReader.readBits(input, 5, 1421042591);
			}
			// Builds the pass mask for class j; e.g. i 5, flag set and v 2 give (2<<3)|5 = 21,
			// which has bits 0, 2 and 4 set, so passes 0, 2 and 4 read data.
			t[j] = (v << 3) | i;
		}
		// bit (j & 7) of flags t[j >> 3] tells whether a waveform index follows for that pass
		table = new int[radix * 8];
		for (int j = 0; j < radix * 8; j++) {
			if ((t[j >> 3] & (1 << (j & 7))) != 0) {
				table[j] = BitReader.readBits(input, 8, -1604620392);
			} else {
				table[j] = -1;
			}
		}
	}
}
