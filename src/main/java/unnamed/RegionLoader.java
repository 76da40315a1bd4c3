/*
 * Loads map regions from one archive and tiles from another, keeping both in a single cache keyed
 * by packed coordinates. Region lookups pick an (x, y) group/file pair from the archive's layout,
 * return a cached sound when present, and otherwise decode one, cache it and charge its pixel
 * count to an optional one-element budget. Tile lookups follow the same cache-then-load path but
 * build Tile objects from TileSource data. The class also holds unrelated static helpers: viewport
 * resizing, a 256-entry gradient palette builder and a floor definition lookup.
 */
package unnamed;

import java.io.File;

public class RegionLoader {
	static final int blockSize = 64;
	/**
	 * Tiles are read from this archive through TileSource.load; region queries consult its group
	 * and file counts.
	 */
	Archive landArchive;
	static File cacheDirectory;
	/**
	 * Regions are decoded from this archive through RegionDecoder; the region selectors also read
	 * its group and file counts.
	 */
	Archive mapArchive;
	public static final int maxLoaded = 20;
	static final int tileSize = 16;
	/**
	 * Holds both decoded regions and tiles; the two kinds use keys that differ in bit 32 (see
	 * cacheKey), so the same (x, y) never mixes them.
	 */
	LruCache2 cache = new LruCache2(256);

	/**
	 * Chooses the coordinates from the archive layout: with exactly one group it fetches (0, id);
	 * otherwise with two files in group id it fetches (id, 1), with one file (id, 0), and any
	 * other count throws.
	 */
	public static RawSound loadRegion(RegionLoader loader, int id, int[] budget, byte guard) {
		if (loader == null) {
			loader.loadRegionFromArchives(id, budget, guard);
		}
		try {
			if (loader.mapArchive.groupCount(1187554420) == 1) {
				if (guard > 0) {
					return loader.fetchRegion(0, id, budget, 1746275493);
				}
				throw new IllegalStateException();
			}
			// fileCount - 1 == 1 means the group holds exactly two files.
			if (Archive.fileCount(loader.mapArchive, id, (byte) -15) - 1 == 1) {
				return loader.fetchRegion(id, 1, budget, 2109994822);
			}
			if (Archive.fileCount(loader.mapArchive, id, (byte) -27) - 1 == 0) {
				if (guard > 0) {
					return loader.fetchRegion(id, 0, budget, 1768365620);
				}
				throw new IllegalStateException();
			}
			// Reached when group id holds zero or three or more files, which no branch handles.
			throw new RuntimeException();
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ds.ag(" + ')');
		}
	}

	public RegionLoader(Archive mapArchive, Archive landArchive) {
		cache = new LruCache2(256);
		this.mapArchive = mapArchive;
		this.landArchive = landArchive;
	}

	/**
	 * Guard must exceed 1357438925, otherwise a cache hit, a budget check or a missing decoder
	 * throws IllegalStateException; the full decode path runs without checking it.
	 */
	RawSound fetchRegion(int x, int y, int[] budget, int guard) {
		try {
			// Region keys use tileKey false, so they never match a tile key for the same
			// coordinates.
			long key = cacheKey(x, y, false, (byte) 32);
			Tile cached = (Tile) cache.get(key);
			if (null != cached) {
				if (guard > 1357438925) {
					return Tile.getSound(cached, (short) 1621);
				}
				throw new IllegalStateException();
			}
			// An exhausted budget (0 or below) refuses new decodes but not cache hits, so already
			// loaded regions stay available.
			if (budget != null) {
				if (guard > 1357438925) {
					if (budget[0] <= 0) {
						return null;
					}
				} else {
					throw new IllegalStateException();
				}
			}
			RegionDecoder decoder = RegionDecoder.load(mapArchive, x, y);
			if (decoder == null) {
				if (guard > 1357438925) {
					return null;
				}
				throw new IllegalStateException();
			}
			RawSound decoded = RegionDecoder.decode(decoder);
			// Cached before the budget is charged; a later call for the same key returns from the
			// cache without charging again.
			cache.put(new Tile(decoded), key);
			// The budget can go negative: with 1000 left and a decode of 4096 pixels it becomes
			// -3096, and the next uncached request returns null.
			if (budget != null) {
				budget[0] -= decoded.pixels.length;
			}
			return decoded;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ds.av(" + ')');
		}
	}

	/**
	 * Same cache, budget and decode steps as fetchRegion, with no guard argument.
	 */
	RawSound fetchCachedRegion(int x, int y, int[] budget) {
		long key = cacheKey(x, y, false, (byte) 32);
		Tile cached = (Tile) cache.get(key);
		if (null != cached) {
			return Tile.getSound(cached, (short) 1621);
		}
		// Null budget means unlimited; otherwise decoding proceeds only while budget[0] is
		// positive.
		if (budget == null || budget[0] > 0) {
			RegionDecoder decoder = RegionDecoder.load(mapArchive, x, y);
			if (decoder == null) {
				return null;
			}
			RawSound decoded = RegionDecoder.decode(decoder);
			cache.put(new Tile(decoded), key);
			if (budget != null) {
				budget[0] -= decoded.pixels.length;
			}
			return decoded;
		}
		return null;
	}

	/**
	 * Tile counterpart of loadRegion: one group in the land archive gives tile (0, id), exactly
	 * one file in group id gives (id, 0), and anything else throws; guard must exceed -2079702875.
	 */
	public static Tile getTile(RegionLoader loader, int id, int guard) {
		if (loader == null) {
			return loader.getTileFromMap(id, id);
		}
		try {
			if (loader.landArchive.groupCount(767668456) == 1) {
				if (guard > -2079702875) {
					return loader.getTileOrEmpty(0, id, 115684603);
				}
				throw new IllegalStateException();
			}
			if (Archive.fileCount(loader.landArchive, id, (byte) -27) == 1) {
				if (guard > -2079702875) {
					return loader.getTileOrEmpty(id, 0, -670821186);
				}
				throw new IllegalStateException();
			}
			throw new RuntimeException();
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ds.an(" + ')');
		}
	}

	/**
	 * Passes 99, which satisfies loadRegion's positive-guard checks, and no budget.
	 */
	public RawSound getRegion(int id, byte guard) {
		try {
			return loadRegion(this, id, (int[]) null, (byte) 99);
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ds.ae(" + ')');
		}
	}

	/**
	 * With tileKey true the guard must be 32; every caller in this class passes 32.
	 */
	long cacheKey(int x, int y, boolean tileKey, byte guard) {
		try {
			// Java evaluates this as (y ^ ((x << 4 & 0xFFFF) | x >> 12)) | (x << 16) in int, then
			// sign-extends to long; for x = 1, y = 2 this is (2 ^ 16) | 65536 = 65554.
			long key = (long) (y ^ (x << 4 & 65535 | x >> 12) | x << 16);
			if (tileKey) {
				if (guard != 32) {
					throw new IllegalStateException();
				} else {
					// Flipping bit 32 separates tile keys from region keys: x = 1, y = 2 gives
					// 65554 for a region and 4295032850 for a tile.
					return key ^ 4294967296L;
				}
			} else {
				return key;
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ds.aj(" + ')');
		}
	}

	/**
	 * Static form of the key packing with no guard check; results match cacheKey for the same
	 * arguments.
	 */
	public static long cacheKeyStatic(RegionLoader loader, int x, int y, boolean tileKey) {
		if (loader == null) {
			loader.getRegionById(x);
		}
		long key = (long) (y ^ (x << 4 & 65535 | x >> 12) | x << 16);
		if (tileKey) {
			return key ^ 4294967296L;
		}
		return key;

	}

	/**
	 * Static form of fetchCachedRegion working on the given loader's cache and map archive.
	 */
	public static RawSound loadCachedRegion(RegionLoader loader, int x, int y, int[] budget) {
		if (loader == null) {
			loader.getTileOrEmpty(x, x, x);
		}
		long key = loader.cacheKey(x, y, false, (byte) 32);
		Tile cached = (Tile) loader.cache.get(key);
		if (null != cached) {
			return Tile.getSound(cached, (short) 1621);
		}

		// Only a non-null budget at 0 or below blocks decoding.
		if (budget != null && budget[0] <= 0) {
			return null;
		}

		RegionDecoder decoder = RegionDecoder.load(loader.mapArchive, x, y);
		if (decoder == null) {
			return null;
		}

		RawSound decoded = RegionDecoder.decode(decoder);
		loader.cache.put(new Tile(decoded), key);

		if (budget != null) {
			budget[0] -= decoded.pixels.length;
		}

		return decoded;
	}

	/**
	 * Returns the cached tile, else loads one from the land archive and caches it.
	 */
	Tile getTileCached(int x, int y) {
		long key = cacheKey(x, y, true, (byte) 32);
		Tile cached = (Tile) cache.get(key);
		if (null != cached) {
			return cached;
		} else {
			TileSource source = TileSource.load(landArchive, x, y);
			// The empty Tile for missing data is not cached, so every later call for these
			// coordinates tries TileSource.load again.
			if (null == source) {
				return new Tile();
			} else {
				cached = new Tile(source);
				cache.put(cached, key);
				return cached;
			}
		}
	}

	/**
	 * Same path as fetchCachedRegion; a miss with an exhausted budget returns null.
	 */
	RawSound fetchRegionAlt(int x, int y, int[] budget) {
		long key = cacheKey(x, y, false, (byte) 32);
		Tile cached = (Tile) cache.get(key);
		if (null != cached) {
			return Tile.getSound(cached, (short) 1621);
		}

		if (budget != null) {
			if (budget[0] <= 0) {
				return null;
			}
		}

		RegionDecoder decoder = RegionDecoder.load(mapArchive, x, y);
		if (decoder == null) {
			return null;
		}

		RawSound sound = RegionDecoder.decode(decoder);
		cache.put(new Tile(sound), key);

		if (budget != null) {
			budget[0] -= sound.pixels.length;
		}

		return sound;
	}

	/**
	 * Identical packing to cacheKeyStatic.
	 */
	public static long keyForTile(RegionLoader loader, int x, int y, boolean tileKey) {
		if (loader == null) {
			loader.getTileFromMap(x, x);
		}
		long key = (long) (y ^ (x << 4 & 65535 | x >> 12) | x << 16);
		if (tileKey) {
			return key ^ 4294967296L;
		}
		return key;

	}

	/**
	 * Same cache, budget and decode steps as fetchCachedRegion.
	 */
	RawSound fetchRegionB(int x, int y, int[] budget) {
		long key = cacheKey(x, y, false, (byte) 32);
		Tile cached = (Tile) cache.get(key);
		if (null != cached) {
			return Tile.getSound(cached, (short) 1621);
		}
		if (budget == null || budget[0] > 0) {
			RegionDecoder decoder = RegionDecoder.load(mapArchive, x, y);
			if (decoder == null) {
				return null;
			}
			RawSound decoded = RegionDecoder.decode(decoder);
			cache.put(new Tile(decoded), key);
			if (budget != null) {
				budget[0] -= decoded.pixels.length;
			}
			return decoded;
		}
		return null;
	}

	/**
	 * Instance form of the key packing without the guard check used by cacheKey.
	 */
	long hashKey(int x, int y, boolean tileKey) {
		long key = (long) (y ^ (x << 4 & 65535 | x >> 12) | x << 16);
		if (tileKey) {
			return key ^ 4294967296L;
		}
		return key;

	}

	/**
	 * Same layout selection as loadRegion without a guard parameter; the fetchRegion guards passed
	 * here all exceed 1357438925.
	 */
	RawSound loadOverlay(int id, int[] budget) {
		if (mapArchive.groupCount(1033707977) == 1) {
			return fetchRegion(0, id, budget, 1861227909);
		}
		if (Archive.fileCount(mapArchive, id, (byte) -76) - 1 == 1) {
			return fetchRegion(id, 1, budget, 1599284394);
		}
		if (Archive.fileCount(mapArchive, id, (byte) -112) - 1 == 0) {
			return fetchRegion(id, 0, budget, 1566482848);
		}
		throw new RuntimeException();
	}

	/**
	 * Static form of loadOverlay for a given loader.
	 */
	public static RawSound loadRegionDirect(RegionLoader loader, int x, int[] budget) {
		if (loader.mapArchive.groupCount(1211949972) == 1) {
			return loader.fetchRegion(0, x, budget, 1623025523);
		}
		if (Archive.fileCount(loader.mapArchive, x, (byte) -71) - 1 == 1) {
			return loader.fetchRegion(x, 1, budget, 1560838488);
		}
		if (Archive.fileCount(loader.mapArchive, x, (byte) -23) - 1 == 0) {
			return loader.fetchRegion(x, 0, budget, 1631126790);
		}
		throw new RuntimeException();
	}

	/**
	 * Passes 118, a positive guard, and no budget, so no budget limit applies.
	 */
	public RawSound getRegionById(int id) {
		return loadRegion(this, id, null, (byte) 118);
	}

	/**
	 * Static form of getTileCached on the given loader.
	 */
	public static Tile getTileStatic(RegionLoader loader, int x, int y) {
		if (loader == null) {
			loader.getRegionById(x);
		}
		long key = loader.cacheKey(x, y, true, (byte) 32);
		Tile cached = (Tile) loader.cache.get(key);
		if (null != cached) {
			return cached;
		}
		TileSource source = TileSource.load(loader.landArchive, x, y);
		if (null == source) {
			return new Tile();
		}
		cached = new Tile(source);
		loader.cache.put(cached, key);
		return cached;
	}

	/**
	 * Same selection rule as loadOverlay with different guard constants.
	 */
	RawSound loadSmallRegion(int winreg, int[] budget) {
		if (mapArchive.groupCount(1393827824) == 1) {
			return this.fetchRegion(0, winreg, budget, 2131161080);
		} else if (Archive.fileCount(mapArchive, winreg, (byte) -108) - 1 == 1) {
			return this.fetchRegion(winreg, 1, budget, 1543870198);
		} else if (Archive.fileCount(mapArchive, winreg, (byte) -111) - 1 == 0) {
			return this.fetchRegion(winreg, 0, budget, 1377741951);
		} else {
			throw new RuntimeException();
		}
	}

	/**
	 * Same selection rule again; the result depends only on the map archive layout and winreg.
	 */
	RawSound loadLargeRegion(int winreg, int[] budget) {
		if (mapArchive.groupCount(-753805066) == 1) {
			return this.fetchRegion(0, winreg, budget, 2002225813);
		} else if (Archive.fileCount(mapArchive, winreg, (byte) -58) - 1 == 1) {
			return this.fetchRegion(winreg, 1, budget, 1495356166);
		} else if (Archive.fileCount(mapArchive, winreg, (byte) -95) - 1 == 0) {
			return this.fetchRegion(winreg, 0, budget, 1886904508);
		} else {
			throw new RuntimeException();
		}
	}

	/**
	 * Looks id up in the table returned by Options.getTable; a miss returns FloorType.DEFAULT when
	 * guard is below 1 and throws otherwise.
	 */
	static FloorType loadDefinition(int id, byte guard) {
		try {
			FloorType definition = (FloorType) ListUtil.find(Options.getTable((byte) 14), id, (byte) 1);
			if (definition == null) {
				if (guard >= 1) {
					throw new IllegalStateException();
				}
				definition = FloorType.DEFAULT;
			}

			return definition;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ds.aj(" + ')');
		}
	}

	/**
	 * Static form of getTileAt for a given loader.
	 */
	public static Tile getTileAtLevel(RegionLoader loader, int level) {
		if (loader.landArchive.groupCount(-796830813) == 1) {
			return loader.getTileOrEmpty(0, level, -1565787624);
		}
		if (Archive.fileCount(loader.landArchive, level, (byte) -48) == 1) {
			return loader.getTileOrEmpty(level, 0, -864655566);
		}
		throw new RuntimeException();
	}

	/**
	 * Fits a viewport of at least 1x1 into the given rectangle, choosing a zoom from the height
	 * and, when the aspect ratio leaves the allowed range, shrinking the area with bars drawn only
	 * when hasTitleBar is set.
	 */
	static final void resizeViewport(int x, int y, int width, int height, boolean hasTitleBar,
									 int guard) {
		if (hasTitleBar) {
			SoundPlayer.prepare(ConfigTable.sharedDescriptor);
		}

		if (width < 1) {
			width = 1;
		}

		if (height < 1) {
			height = 1;
		}

		// Heights from 334 to 433 interpolate zoom linearly: height 384 gives offset 50, halfway
		// between minHeightZoom and maxHeightZoom.
		int heightOffset = height - 334;
		double zoom;
		if (heightOffset < 0) {
			zoom = client.minHeightZoom;
		} else if (heightOffset >= 100) {
			zoom = client.maxHeightZoom;
		} else {
			zoom = (client.maxHeightZoom - client.minHeightZoom) * heightOffset / 100 + client.minHeightZoom;
		}

		// Compares height * zoom * 512 against width * 334 to see whether the view is too wide or
		// too tall.
		double ratio = height * zoom * 512.0 / (width * 334);
		double limit;
		int border;
		if (ratio < client.minViewRatio) {
			limit = client.minViewRatio;
			// Zoom that would bring the ratio exactly to the minimum.
			zoom = limit * width * 334.0 / (height * 512);
			if (zoom > client.maxZoom) {
				zoom = client.maxZoom;
				// side bars keep the view within the zoom limit
				border = (int) ((width - height * zoom * 512.0 / (limit * 334.0)) / 2.0);
				if (hasTitleBar) {
					AbstractRasterizer.flushRaster();
					AbstractRasterizer.drawLineRun(x, y, border, height, -16777216);
					AbstractRasterizer.drawLineRun(x + width - border, y, border, height, -16777216);
				}

				// Narrows the area to the part between the bars so the later size fields exclude
				// them.
				x += border;
				width -= border * 2;
			}
		} else if (ratio > client.maxViewRatio) {
			limit = client.maxViewRatio;
			zoom = limit * width * 334.0 / (height * 512);
			if (zoom < client.minZoom) {
				zoom = client.minZoom;
				// top and bottom bars keep the view within the zoom limit
				border = (int) ((height - limit * width * 334.0 / (zoom * 512.0)) / 2.0);
				if (hasTitleBar) {
					AbstractRasterizer.flushRaster();
					AbstractRasterizer.drawLineRun(x, y, width, border, -16777216);
					AbstractRasterizer.drawLineRun(x, height + y - border, width, border, -16777216);
				}

				y += border;
				height -= border * 2;
			}
		}

		client.viewportZoom = (int) (height * zoom / 334.0) * -1881477815;
		// Runs before the viewport fields are overwritten below, so the comparison uses the
		// previous size and resizeCanvas is called only when it changed.
		if (width != client.viewportWidth * 164941911 || height != client.viewportHeight * 620574401) {
			client.resizeCanvas(width, height);
		}

		client.viewportX = x * 375280273;
		client.viewportY = y * -839518845;
		client.viewportWidth = width * -1787749529;
		client.viewportHeight = height * 1252809025;
	}

	/**
	 * Builds four 64-entry gradients, c0 to c1, c1 to c2, c2 to c3 and c3 to c4, filling indices
	 * 0-63, 64-127, 128-191 and 192-255.
	 */
	static int[] buildPalette(int c0, int c1, int c2, int c3, int c4, byte guard) {
		try {
			int[] palette = new int[256];

			int step;
			// Guard must be positive; otherwise the first iteration throws IllegalStateException
			// before any later loop runs.
			for (step = 0; step < 64; ++step) {
				if (guard > 0) {
					palette[step] = Interpolator.blend(c0, c1, step, -1940838705);
				} else {
                    throw new IllegalStateException();
                }
			}

			for (step = 0; step < 64; ++step) {
				if (guard > 0) {
					palette[step + 64] = Interpolator.blend(c1, c2, step, -2041081507);
				} else {
                    throw new IllegalStateException();
                }
			}

			for (step = 0; step < 64; ++step) {
				palette[step + 128] = Interpolator.blend(c2, c3, step, -2032310249);
			}

			for (step = 0; step < 64; ++step) {
				if (guard > 0) {
					palette[step + 192] = Interpolator.blend(c3, c4, step, -2137134261);
				} else {
                    throw new IllegalStateException();
                }
			}

			return palette;
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ds.av(" + ')');
		}
	}

	/**
	 * Guard must be below 340712311 to return a cached tile or an empty one; a freshly loaded tile
	 * is cached and returned without that check.
	 */
	Tile getTileOrEmpty(int x, int y, int guard) {
		try {
			long key = cacheKey(x, y, true, (byte) 32);
			Tile cached = (Tile) cache.get(key);
			if (null != cached) {
				if (guard < 340712311) {
					return cached;
				}
				throw new IllegalStateException();
			} else {
				TileSource source = TileSource.load(landArchive, x, y);
				// Missing land data yields an uncached empty Tile, so the load is retried on the
				// next call.
				if (null == source) {
					if (guard < 340712311) {
						return new Tile();
					}
					throw new IllegalStateException();
				} else {
					cached = new Tile(source);
					cache.put(cached, key);
					return cached;
				}
			}
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ds.at(" + ')');
		}
	}

	/**
	 * Tile selection without a guard: one land group gives (0, level), one file in group level
	 * gives (level, 0), otherwise it throws.
	 */
	public Tile getTileAt(int level) {
		if (landArchive.groupCount(381480782) == 1) {
			return getTileOrEmpty(0, level, -690805161);
		}
		if (Archive.fileCount(landArchive, level, (byte) -71) == 1) {
			return getTileOrEmpty(level, 0, -1986860431);
		}
		throw new RuntimeException();
	}

	/**
	 * Same steps as loadCachedRegion.
	 */
	public static RawSound loadRegionWithFallback(RegionLoader loader, int x, int y, int[] budget) {
		if (loader == null) {
			loader.getTileAt(x);
		}
		long key = loader.cacheKey(x, y, false, (byte) 32);
		Tile cached = (Tile) loader.cache.get(key);
		if (null != cached) {
			return Tile.getSound(cached, (short) 1621);
		}

		if (budget != null && budget[0] <= 0) {
			return null;
		}

		RegionDecoder decoder = RegionDecoder.load(loader.mapArchive, x, y);
		if (decoder == null) {
			return null;
		}

		RawSound decoded = RegionDecoder.decode(decoder);
		loader.cache.put(new Tile(decoded), key);

		if (budget != null) {
			budget[0] -= decoded.pixels.length;
		}

		return decoded;
	}

	/**
	 * Instance form of loadRegion with the same selection and guard rules.
	 */
	RawSound loadRegionFromArchives(int id, int[] budget, byte guard) {
		try {
			if (mapArchive.groupCount(1187554420) == 1) {
				if (guard > 0) {
					return fetchRegion(0, id, budget, 1746275493);
				}
				throw new IllegalStateException();
			}
			if (Archive.fileCount(mapArchive, id, (byte) -15) - 1 == 1) {
				return fetchRegion(id, 1, budget, 2109994822);
			}
			if (Archive.fileCount(mapArchive, id, (byte) -27) - 1 == 0) {
				if (guard > 0) {
					return fetchRegion(id, 0, budget, 1768365620);
				}
				throw new IllegalStateException();
			}
			throw new RuntimeException();
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ds.ag(" + ')');
		}
	}

	/**
	 * Unlike getTile, this reads indexSize of the land archive and the file count of the map
	 * archive to choose tile (0, id) or (id, 0).
	 */
	public Tile getTileFromMap(int id, int guard) {
		try {
			if (landArchive.indexSize(767668456) == 1) {
				if (guard > -2079702875) {
					return getTileOrEmpty(0, id, 115684603);
				}
				throw new IllegalStateException();
			}
			if (Archive.fileCount(mapArchive, id, (byte) -27) == 1) {
				if (guard > -2079702875) {
					return getTileOrEmpty(id, 0, -670821186);
				}
				throw new IllegalStateException();
			}
			throw new RuntimeException();
		} catch (RuntimeException ex) {
			throw ErrorWrapper.wrap(ex, "ds.an(" + ')');
		}
	}
}
