/*
 * Saves and puts back the references held by one of two sets of static terrain holders: the
 * alternate set beside client.altHeights or the primary set beside client.heights. capture reads
 * the set chosen by its flag, and restore assigns each field back to the matching holder of that
 * same set, so a snapshot never crosses between sets. Only references are kept, not copies, so
 * in-place edits made to the arrays after capture remain; only reassignment of the holders is
 * undone.
 */
package unnamed;

class SceneSnapshot {
	public final int[][][] heights;
	public final byte[][] overlayIds;
	public final int[][] hslLookup;
	public final byte[][] textureIds;
	public final int[] shadeBuffer;
	public final int[] underlays;
	public final int[] texCoords;
	public final boolean smoothing;
	public final boolean isSaved;

	public void restore() {
		if (isSaved) {
			client.altSmoothing = smoothing;
			client.altHeights = heights;
			AltHslHolder.hslLookup = hslLookup;
			AltUnderlayHolder.underlays = underlays;
			AltTexCoordHolder.texCoords = texCoords;
			AltShadeHolder.shadeBuffer = shadeBuffer;
			AltOverlayHolder.overlayIds = overlayIds;
			AltTextureHolder.textureIds = textureIds;
		} else {
			// Holds for every snapshot made by capture(false); a snapshot built directly with
			// isSaved false and smoothing false fails here when assertions are enabled.
			assert smoothing;

			client.heights = heights;
			HslHolder.hslLookup = hslLookup;
			UnderlayHolder.underlays = underlays;
			TexCoordHolder.texCoords = texCoords;
			ShadeHolder.shadeBuffer = shadeBuffer;
			OverlayHolder.overlayIds = overlayIds;
			TextureHolder.textureIds = textureIds;
		}
	}

	public static SceneSnapshot capture(boolean unsmoothedBuffer) {
		if (unsmoothedBuffer) {
			return new SceneSnapshot(
				unsmoothedBuffer,
				client.altSmoothing,
				client.altHeights,
				AltHslHolder.hslLookup,
				AltUnderlayHolder.underlays,
				AltTexCoordHolder.texCoords,
				AltShadeHolder.shadeBuffer,
				AltOverlayHolder.overlayIds,
				AltTextureHolder.textureIds
			);
		} else {
			// Records true rather than reading any flag, which is what restore's assertion
			// expects.
			return new SceneSnapshot(
				unsmoothedBuffer,
				true,
				client.heights,
				HslHolder.hslLookup,
				UnderlayHolder.underlays,
				TexCoordHolder.texCoords,
				ShadeHolder.shadeBuffer,
				OverlayHolder.overlayIds,
				TextureHolder.textureIds
			);
		}
	}

	public SceneSnapshot(boolean isSaved, boolean smoothGround, int[][][] heights, int[][] hslTable, int[] underlays, int[] texCoords, int[] shadeBuffer, byte[][] overlayIds, byte[][] textureIds) {
		this.isSaved = isSaved;
		this.smoothing = smoothGround;
		this.heights = heights;
		this.hslLookup = hslTable;
		this.underlays = underlays;
		this.texCoords = texCoords;
		this.shadeBuffer = shadeBuffer;
		this.overlayIds = overlayIds;
		this.textureIds = textureIds;
	}

}
