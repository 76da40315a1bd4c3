/*
 * Declares abstract hooks that subclasses implement to read a body from a ByteBuffer, write to
 * one, and apply to or process a Context, next to static helpers that use no instance state. The
 * helpers convert HSL to a packed RGB int, flush PendingRegistry's pending entries to its
 * listeners, hand out PointPool objects under a lock on the pool array, test rectangle corners
 * against a squared distance, copy a widget's style values and reverse an array range. Each helper
 * catches RuntimeException and rethrows it through ErrorWrapper.wrap with a short label.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class BufferRecord extends Node {
	public static final int ONE = 1;

	BufferRecord() {
	}

	// Converts hue, saturation and lightness to a packed RGB int
	public static final int hslToRgb(double h, double s, double l) {
		try {
			double red = l;
			double green = l;
			double blue = l;
			// Zero saturation skips the hue math, so all three channels keep l and the result is
			// grey: l = 0.5 gives 128 per channel, 0x808080.
			if(0.0D != s) {
				double q;
				if(l < 0.5D) {
					q = l * (s + 1.0D);
				} else {
					q = s + l - l * s;
				}
				double p = l * 2.0D - q;
				double redHue = h + 0.3333333333333333D;
				if(redHue > 1.0D) {
					redHue -= 1.0D;
				}
				double greenHue = h;
				double blueHue = h - 0.3333333333333333D;
				if(blueHue < 0.0D) {
					blueHue += 1.0D;
				}
				// Each channel rises linearly over the first sixth of its hue, holds q until one
				// half, falls until two thirds and sits at p beyond. Example h = 0, s = 1, l =
				// 0.25: q = 0.5 and p = 0; red's hue 1/3 holds at 0.5, green's hue 0 gives 0,
				// blue's hue 2/3 gives p = 0.
				if(redHue * 6.0D < 1.0D) {
					red = p + (q - p) * 6.0D * redHue;
				} else if(redHue * 2.0D < 1.0D) {
					red = q;
				} else if(redHue * 3.0D < 2.0D) {
					red = p + (q - p) * (0.6666666666666666D - redHue) * 6.0D;
				} else {
					red = p;
				}
				if(greenHue * 6.0D < 1.0D) {
					green = p + (q - p) * 6.0D * greenHue;
				} else if(greenHue * 2.0D < 1.0D) {
					green = q;
				} else if(greenHue * 3.0D < 2.0D) {
					green = p + (q - p) * (0.6666666666666666D - greenHue) * 6.0D;
				} else {
					green = p;
				}
				if(blueHue * 6.0D < 1.0D) {
					blue = p + 6.0D * (q - p) * blueHue;
				} else if(blueHue * 2.0D < 1.0D) {
					blue = q;
				} else if(blueHue * 3.0D < 2.0D) {
					blue = p + 6.0D * ((0.6666666666666666D - blueHue) * (q - p));
				} else {
					blue = p;
				}
			}
			// Channels are scaled by 256 and truncated, then packed with red from bit 16, green
			// from bit 8 and blue low, so the example above packs 128 << 16 = 0x800000.
			int blueByte = (int)(blue * 256.0D);
			int greenByte = (int)(green * 256.0D);
			int redByte = (int)(red * 256.0D);
			int redShifted = redByte << 16;
			int greenShifted = greenByte << 8;
			int redGreen = greenShifted + redShifted;
			int rgb = redGreen + blueByte;
			return rgb;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fm.av(" + ')');
		}
	}

	abstract void readFrom(ByteBuffer buffer, byte b);

	abstract void apply(Context context, byte b);

	abstract void writeTo(ByteBuffer buffer);

	abstract void readBody(ByteBuffer buffer);

	/**
	 * Null entries are skipped. Each other entry has its component invalidated, refreshed, set to
	 * mode 0 and its MAX_ENCODED_SIZE zeroed, then every listener gets onMove with the entry's
	 * scaled x and y. The list is cleared only after the loop, so a failure part-way leaves it
	 * filled.
	 */
	static void flushPending(int b) {
		try {
			Iterator iterator = PendingRegistry.pending.iterator();
			while(iterator.hasNext()) {
				if(b == 205505544)
					throw new IllegalStateException();
				ListEntry listEntry = (ListEntry)iterator.next();
				if(null == listEntry) {
					if(b == 205505544)
						throw new IllegalStateException();
					continue;
				}
				listEntry.component.invalidate(1806462691);
				listEntry.component.refresh((byte)9);
				Pixels.setMode(listEntry.component, 0, (byte)-15);
				listEntry.component.MAX_ENCODED_SIZE = 0;
				int x = -1778393937 * listEntry.x;
				int y = listEntry.y * -1740472291;
				for(Listener listener : (List<Listener>)PendingRegistry.listeners)
					listener.onMove(x, y, (byte)8);
			}
			PendingRegistry.pending.clear();
		} catch (RuntimeException runtimeException) {
			throw ErrorWrapper.wrap(runtimeException, "fm.au(" + ')');
		}
	}

	// Takes an instance from the shared pool, or creates one when the pool is empty
	public static PointPool acquire(int token) {
		try {
			// The pool array's lock keeps the size check, the size update and the slot read
			// together; an empty pool yields a new PointPool instead.
			synchronized(PointPool.pool) {
				if(-603351739 * PointPool.poolSize == 0) {
					if(token == 1101374545)
						throw new IllegalStateException();
					return new PointPool();
				}
				PointPool.reset(PointPool.pool[(PointPool.poolSize -= -1125927539) * -603351739], -1845539078);
				PointPool pooled = PointPool.pool[PointPool.poolSize * -603351739];
				return pooled;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "fm.av(" + ')');
		}
	}

	// Checks whether any corner of the rectangle lies within range of the quad's base point
	static boolean isWithinRadius(PooledQuad quad, int x1, int y1, int x2, int y2, byte token) {
		try {
			int radiusSquared = PooledQuad.getPlane(quad, (byte)-97);
			int baseX = quad.getBaseXChecked((byte)63);
			int baseY = quad.getBaseYChecked(-1412419434);
			// The value from getPlane is compared with squared distances. Corners are tried as
			// (x1,y1), (x2,y1), (x1,y2), (x2,y2), stopping at the first within range, and equality
			// counts: base (0,0), threshold 25 and corner (3,4) give 9 + 16 = 25, so true.
			int dx1 = baseX - x1;
			int dy1 = baseY - y1;
			int distance1 = dx1 * dx1 + dy1 * dy1;
			boolean within;
			if(distance1 <= radiusSquared) {
				if(token != 0)
					throw new IllegalStateException();
				within = true;
			} else {
				int dx2 = baseX - x2;
				int dy1Again = baseY - y1;
				int distance2 = dx2 * dx2 + dy1Again * dy1Again;
				if(distance2 <= radiusSquared) {
					if(token != 0)
						throw new IllegalStateException();
					within = true;
				} else {
					int dy2 = baseY - y2;
					int distance3 = dy2 * dy2 + dx1 * dx1;
					if(distance3 <= radiusSquared) {
						within = true;
					} else {
						within = dy2 * dy2 + dx2 * dx2 <= radiusSquared;
					}
				}
			}
			return within;
		} catch (RuntimeException runtimeException) {
			throw ErrorWrapper.wrap(runtimeException, "fm.an(" + ')');
		}
	}

	/**
	 * Copies seventeen values from target.style onto target, each multiplied by its own fixed
	 * constant; a null style fails and is rethrown wrapped.
	 */
	static void copyStyle(StyledWidget target, int token) {
		try {
			target.color = target.style.color * -1901835949;
			target.shadowColor = 1666184505 * target.style.shadowColor;
			target.hoverColor = target.style.hoverColor * 93189339;
			target.borderColor = 650487725 * target.style.borderColor;
			target.fillColor = target.style.fillColor * 719945105;
			target.opacity = -1675120777 * target.style.opacity;
			target.fontId = target.style.fontId * -1249502057;
			target.textAlign = target.style.textAlign * -1265256995;
			target.verticalAlign = target.style.verticalAlign * 439988313;
			target.lineHeight = target.style.lineHeight * -1869969605;
			target.paddingLeft = target.style.paddingLeft * 1291878125;
			target.paddingTop = target.style.paddingTop * -1708433833;
			target.paddingRight = target.style.paddingRight * -652243923;
			target.paddingBottom = target.style.paddingBottom * -309955177;
			target.spriteId = target.style.spriteId * 1188776937;
			target.offsetX = target.style.offsetX * 374920771;
			target.offsetY = target.style.offsetY * 115366583;
		} catch (RuntimeException runtimeException) {
			throw ErrorWrapper.wrap(runtimeException, "fm.ll(" + ')');
		}
	}

	/**
	 * Reverses o from from to to, both inclusive, swapping ends inward: [a,b,c,d] with 0 and 3
	 * becomes [d,c,b,a]. Swaps run only when b equals one fixed value; any other b returns with
	 * the array untouched.
	 */
	static void reverse(Object[] o, int from, int to, int b) {
		try {
			for(; from < to; --to) {
				if(b != 2108391709)
					return;
				Object object = o[from];
				o[from] = o[to];
				o[to] = object;
				++from;
			}
		} catch (RuntimeException runtimeException) {
			throw ErrorWrapper.wrap(runtimeException, "fm.bg(" + ')');
		}
	}

	abstract void process(Context context);
}
