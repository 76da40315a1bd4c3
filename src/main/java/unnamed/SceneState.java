/*
 * Groups a render target, a byte buffer, three render buffers and a growable table of layer
 * holders that setLayer fills from a RenderBuffer. A shared EMPTY instance built from
 * RenderTarget's static defaults is the starting value of current.
 */
package unnamed;

import java.util.Arrays;

public class SceneState {
	public int bitOffset;
	public RenderBuffer primaryBuffer;
	public int count;
	public RenderBuffer tertiaryBuffer;
	public float scaleX;
	public float scaleY;
	public float scaleZ;
	public RenderTarget config;
	public RenderBuffer secondaryBuffer;
	public byte[] byteBuffer;
	public int length;
	public RenderBufferHolder[] tiles = new RenderBufferHolder[128];

	public SceneState() {
		config = new RenderTarget();
		byteBuffer = new byte[1];
		primaryBuffer = new RenderBuffer();
		secondaryBuffer = new RenderBuffer();
		tertiaryBuffer = new RenderBuffer();
	}

	public void setLayer(RenderBuffer scn2base, int index) {
		// Grows to exactly index + 1, so index 130 on a 128-slot table gives 131 slots; a negative
		// index still throws.
		if (index >= this.tiles.length) {
			this.tiles = Arrays.copyOf(this.tiles, index + 1);
		}

		RenderBufferHolder holder = this.tiles[index];
		if (holder == null) {
			holder = this.tiles[index] = new RenderBufferHolder();
		}

		// The holder keeps its own secondRy and takes scn2base's state through copyFrom, then both
		// flags are set on every call.
		holder.secondRy.copyFrom(scn2base);
		holder.flagA = true;
		holder.flagB = true;
	}

	/**
	 * Must stay declared before current, since static fields initialise in text order and current
	 * would otherwise read null.
	 */
	public static final SceneState EMPTY = new SceneState(true);

	/** The scene state that poses are read from: EMPTY, the one SlotTable applies frames to. */
	public static SceneState current = EMPTY;

	// Shares the render target's static default instances instead of allocating new ones
	public SceneState(boolean empty) {
		config = RenderTarget.emptyTarget;
		byteBuffer = RenderTarget.emptyBytes;
		primaryBuffer = RenderTarget.emptyPrimary;
		secondaryBuffer = RenderTarget.emptySecondary;
		tertiaryBuffer = RenderTarget.emptyTertiary;
	}

}
