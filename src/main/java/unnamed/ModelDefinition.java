/*
 * Loads model definitions from archive, decodes each from an opcode stream, and builds lit models
 * from them, adjusted per frame. The static lookups check definitionCache first; on a miss they
 * read file 13/id, decode it and cache the result. The model builders check modelCache under the
 * definition's id, load the raw model from modelArchive, apply the recolour and retexture pairs,
 * light it and cache it. The transform methods take that shared model, produce a separate result
 * through a texture frame or a copy, then scale and rotate that result. The class also holds a
 * buffer range removal, a table lookup and a login state update.
 */
package unnamed;

public class ModelDefinition extends Animable {

	/**
	 * Source of definition files; it must be assigned before any of the id lookups run, since they
	 * call getFile on it without a null check.
	 */
	public static Archive archive;
	/**
	 * Source of raw model data passed to Model.load by every model builder; it must be assigned
	 * before a model is built.
	 */
	public static Archive modelArchive;
	int modelId;
	/**
	 * Holds up to 30 lit models, keyed by the definition's id, and shared by every builder method,
	 * so a model is lit once and then reused.
	 */
	static LruCache modelCache = new LruCache(30);
	int definitionId;
	/**
	 * Holds up to 64 decoded definitions keyed by the raw id, shared by getById, loadById,
	 * fetchById and cacheById.
	 */
	static LruCache definitionCache = new LruCache(64);
	public int textureId = -1815877065;
	int rotation;
	short[] recolorTo;
	short[] retextureFrom;
	short[] retextureTo;
	int scaleX = -838522240;
	int scaleY = 1459620480;
	short[] recolorFrom;
	int ambient;
	int contrast;

	/**
	 * Returns the cached definition if present; otherwise builds a new one, decodes it if the file
	 * exists, and caches it before returning.
	 */
	public static ModelDefinition getById(int id) {
		ModelDefinition cached = (ModelDefinition) CacheLookup.get(definitionCache, id);
		if (cached != null) {
			return cached;
		}
		// A missing file gives null bytes, and the definition then keeps the defaults set by the
		// field initialisers and the constructor.
		byte[] bytes = archive.getFile(13, id, -154107223);
		ModelDefinition def = new ModelDefinition();
		def.definitionId = -599588673 * id;
		if (null != bytes) {
			def.decode(new ByteBuffer(bytes), 3367135);
		}
		// Runs even when nothing was decoded, so a missing file is cached as a default definition
		// and is not read again until the cache evicts it or is cleared.
		definitionCache.put(def, id);
		return def;
	}

	/**
	 * Reads one opcode byte at a time and hands each to decodeOpcode until it reads opcode 0,
	 * which ends the record; the guard argument is not checked here.
	 */
	void decode(ByteBuffer in, int guard) {
		try {
			while (true) {
				int opcode = in.readUnsignedByte(-1082451101);
				if (opcode == 0) {
					return;
				}
				// Opcodes that decodeOpcode does not recognise read no payload, so the next byte
				// is taken as the following opcode.
				decodeOpcode(in, opcode, -768977623);
			}
		} catch (RuntimeException e) {
			// Any RuntimeException from reading, such as running past the end of the buffer, is
			// rethrown through ErrorWrapper with a tag naming this method.
			throw ErrorWrapper.wrap(e, "hm.ag(" + ')');
		}
	}

	// Reads the value of one opcode; guard must carry the expected constant.
	void decodeOpcode(ByteBuffer in, int opcode, int guard) {
		try {
			// Opcodes 1, 2, 4, 5 and 6 each read one unsigned short, 7 and 8 read one unsigned
			// byte, and 40 and 41 read a count byte followed by that many pairs of shorts.
			if (opcode == 1) {
				if (guard != -768977623) {
					throw new IllegalStateException();
				}
				modelId = 1900444521 * ByteBuffer.readUnsignedShort(in, (byte) 5);
			} else if (opcode == 2) {
				textureId = 1815877065 * ByteBuffer.readUnsignedShort(in, (byte) 5);
			} else if (opcode == 4) {
				if (guard != -768977623) {
					throw new IllegalStateException();
				}
				scaleX = -1315173803 * ByteBuffer.readUnsignedShort(in, (byte) 5);
			} else if (opcode == 5) {
				if (guard != -768977623) {
					throw new IllegalStateException();
				}
				scaleY = -1834090475 * ByteBuffer.readUnsignedShort(in, (byte) 5);
			} else if (opcode == 6) {
				if (guard != -768977623) {
					throw new IllegalStateException();
				}
				rotation = -528729373 * ByteBuffer.readUnsignedShort(in, (byte) 5);
			} else if (7 == opcode) {
				ambient = 1854994067 * in.readUnsignedByte(-1603323530);
			} else if (8 == opcode) {
				if (guard != -768977623) {
					throw new IllegalStateException();
				}
				contrast = 1085044145 * in.readUnsignedByte(2146671823);
			} else if (40 == opcode) {
				if (guard != -768977623) {
					throw new IllegalStateException();
				}
				// The count is an unsigned byte, so from 0 to 255 pairs; a count of 0 leaves two
				// empty arrays, which the model builders skip over.
				int count = in.readUnsignedByte(1952944941);
				recolorFrom = new short[count];
				recolorTo = new short[count];
				for (int index = 0; index < count; index++) {
					// Values from 32768 to 65535 wrap to negative shorts in the cast; recolor
					// receives them as stored.
					recolorFrom[index] = (short) ByteBuffer.readUnsignedShort(in, (byte) 5);
					recolorTo[index] = (short) ByteBuffer.readUnsignedShort(in, (byte) 5);
				}
			} else if (41 == opcode) {
				// A wrong guard on opcode 41 returns without reading its count or pairs, unlike
				// the other opcodes, which throw.
				if (guard != -768977623) {
					return;
				}
				int count = in.readUnsignedByte(319299481);
				retextureFrom = new short[count];
				retextureTo = new short[count];
				for (int index = 0; index < count; index++) {
					if (guard != -768977623) {
						throw new IllegalStateException();
					}
					retextureFrom[index] = (short) ByteBuffer.readUnsignedShort(in, (byte) 5);
					retextureTo[index] = (short) ByteBuffer.readUnsignedShort(in, (byte) 5);
				}
			}
			return;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hm.an(" + ')');
		}
	}

	/**
	 * Returns the shared lit model, building it on a cache miss; b must exceed 5 on a miss, or
	 * IllegalStateException is thrown.
	 */
	public final Model2 getModel(byte b) {
		try {
			Model2 model = (Model2) CacheLookup.get(modelCache, definitionId * -1647284417);
			if (model == null) {
				if (b <= 5) {
					throw new IllegalStateException();
				}
				// If the raw model cannot be loaded, null is returned and nothing is cached, so a
				// later call tries the load again.
				Model base = Model.load(modelArchive, modelId * -553794343, 0);
				if (base == null) {
					return null;
				}
				// Recolour pairs go first and then retexture pairs, each in array order; recolorTo
				// has the same length as recolorFrom because decoding creates both with one count.
				if (null != recolorFrom) {
					for (int i = 0; i < recolorFrom.length; i++) {
						if (b <= 5) {
							throw new IllegalStateException();
						}
						base.recolor(recolorFrom[i], recolorTo[i]);
					}
				}
				if (retextureFrom != null) {
					if (b <= 5) {
						throw new IllegalStateException();
					}
					for (int i = 0; i < retextureFrom.length; i++) {
						if (b <= 5) {
							throw new IllegalStateException();
						}
						Model.retexture(base, retextureFrom[i], retextureTo[i]);
					}
				}
				// Lighting gets 64 plus the ambient value and 850 plus the contrast value, with
				// three fixed arguments of -30, -50 and -30; with both at their default 0 these
				// are 64 and 850.
				model = Model.light(base, 64 + ambient * 1682872219, 442807121 * contrast + 850, -30, -50, -30);
				// Cached under the same key the lookup above uses, so later calls for this
				// definition get this lit instance.
				modelCache.put(model, -1647284417 * definitionId);
			}
			return model;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hm.aj(" + ')');
		}
	}

	/**
	 * Same steps and cache as getById: look up by id, decode on a miss, and cache the result even
	 * when the file is missing.
	 */
	public static ModelDefinition loadById(int id) {
		ModelDefinition cached = (ModelDefinition) CacheLookup.get(definitionCache, id);
		if (cached != null) {
			return cached;
		}
		byte[] bytes = archive.getFile(13, id, -1798204485);
		ModelDefinition def = new ModelDefinition();
		def.definitionId = -599588673 * id;
		if (null != bytes) {
			def.decode(new ByteBuffer(bytes), 3367135);
		}
		definitionCache.put(def, id);
		return def;
	}

	/**
	 * Rotation, ambient and contrast start at 0, so a definition with no data has no rotation and
	 * lights with 64 and 850.
	 */
	ModelDefinition() {
		rotation = 0;
		ambient = 0;
		contrast = 0;
	}

	/**
	 * Same steps and cache as getById.
	 */
	public static ModelDefinition fetchById(int id) {
		ModelDefinition cached = (ModelDefinition) CacheLookup.get(definitionCache, id);
		if (cached != null) {
			return cached;
		}
		byte[] bytes = archive.getFile(13, id, -743126646);
		ModelDefinition def = new ModelDefinition();
		def.definitionId = -599588673 * id;
		if (null != bytes) {
			def.decode(new ByteBuffer(bytes), 3367135);
		}
		definitionCache.put(def, id);
		return def;
	}

	/**
	 * Static form of getBaseModel that takes the definition as an argument; it shares modelCache,
	 * so either route returns the same cached instance for a definition.
	 */
	public static Model2 buildBaseModel(ModelDefinition def) {
		if (def == null) {
			def.getVariantModel();
		}
		Model2 model = (Model2) CacheLookup.get(modelCache, def.definitionId * -1647284417);
		if (model == null) {
			Model base = Model.load(modelArchive, def.modelId * -553794343, 0);
			if (base == null) {
				return null;
			}
			if (null != def.recolorFrom) {
				for (int i = 0; i < def.recolorFrom.length; i++) {
					base.recolor(def.recolorFrom[i], def.recolorTo[i]);
				}
			}
			if (def.retextureFrom != null) {
				for (int i = 0; i < def.retextureFrom.length; i++) {
					Model.retexture(base, def.retextureFrom[i], def.retextureTo[i]);
				}
			}
			model = Model.light(base, 64 + def.ambient * 1682872219, 442807121 * def.contrast + 850, -30, -50, -30);
			modelCache.put(model, -1647284417 * def.definitionId);
		}
		return model;
	}

	/**
	 * Handles the same opcodes and payloads as decodeOpcode but has no guard checks and does not
	 * wrap exceptions.
	 */
	void decodeLegacy(ByteBuffer in, int opcode) {
		if (opcode == 1) {
			modelId = 1900444521 * ByteBuffer.readUnsignedShort(in, (byte) 5);
		} else if (opcode == 2) {
			textureId = 1815877065 * ByteBuffer.readUnsignedShort(in, (byte) 5);
		} else if (opcode == 4) {
			scaleX = -1315173803 * ByteBuffer.readUnsignedShort(in, (byte) 5);
		} else if (opcode == 5) {
			scaleY = -1834090475 * ByteBuffer.readUnsignedShort(in, (byte) 5);
		} else if (opcode == 6) {
			rotation = -528729373 * ByteBuffer.readUnsignedShort(in, (byte) 5);
		} else if (7 == opcode) {
			ambient = 1854994067 * in.readUnsignedByte(1535642036);
		} else if (8 == opcode) {
			contrast = 1085044145 * in.readUnsignedByte(496021248);
		} else if (40 == opcode) {
			int count = in.readUnsignedByte(522590035);
			recolorFrom = new short[count];
			recolorTo = new short[count];
			for (int index = 0; index < count; index++) {
				recolorFrom[index] = (short) ByteBuffer.readUnsignedShort(in, (byte) 5);
				recolorTo[index] = (short) ByteBuffer.readUnsignedShort(in, (byte) 5);
			}
		} else if (41 == opcode) {
			int count = in.readUnsignedByte(1511463824);
			retextureFrom = new short[count];
			retextureTo = new short[count];
			for (int index = 0; index < count; index++) {
				retextureFrom[index] = (short) ByteBuffer.readUnsignedShort(in, (byte) 5);
				retextureTo[index] = (short) ByteBuffer.readUnsignedShort(in, (byte) 5);
			}
		}
	}

	/**
	 * Clears definitions and lit models together, so the next lookups read and decode again and
	 * the next model requests load and light again.
	 */
	public static void clearCaches() {
		definitionCache.clear();
		modelCache.clear();
	}

	/**
	 * Does the same as clearCaches.
	 */
	public static void flushCaches() {
		definitionCache.clear();
		modelCache.clear();
	}

	/**
	 * Same loop as decode, without the exception wrapping.
	 */
	void decodeLoop(ByteBuffer in) {
		while (true) {
			int opcode = in.readUnsignedByte(-769614916);
			if (opcode == 0) {
				return;
			}
			decodeOpcode(in, opcode, -768977623);
		}
	}

	/**
	 * Same loop as decodeLoop.
	 */
	void decodeLoopAlt(ByteBuffer in) {
		while (true) {
			int opcode = in.readUnsignedByte(709950240);
			if (opcode == 0) {
				return;
			}
			decodeOpcode(in, opcode, -768977623);
		}
	}

	/**
	 * Deletes count elements starting at offset by moving the tail down over them and shrinking
	 * the buffer by count; out-of-range arguments end in a wrapped RuntimeException.
	 */
	public static void removeRange(ByteBuffer2 buf, int count, int offset, int guard) {
		try {
			BufferChecks.verify(buf, null, true, -928498657);
			// A count of 0 changes nothing, whatever offset holds.
			if (0 == count) {
				if (guard != -1027917603) {
					throw new IllegalStateException();
				}
			} else {
				if (offset >= 0) {
					if (guard != -1027917603) {
						throw new IllegalStateException();
					}
					// The arguments are valid when offset is at least 0 and below the size, count
					// is at least 0, and offset plus count does not pass the size; other cases
					// fall through to the throw below.
					if (offset < 1583568339 * buf.size && count >= 0) {
						if (guard != -1027917603) {
							throw new IllegalStateException();
						}
						if (offset + count <= buf.size * 1583568339) {
							// When the range reaches the end of the buffer, there is no tail to
							// move and only the resize runs.
							if (offset < 1583568339 * buf.size - count) {
								if (guard != -1027917603) {
									throw new IllegalStateException();
								}
								// With 10 elements, offset 2 and count 3, the 5 elements from
								// index 5 move to index 2, and the resize below leaves 7.
								ArrayUtil.copy(buf, offset + count, buf, offset, 1583568339 * buf.size - (count + offset), (byte) 2);
							}
							buf.resize(buf.size * 1583568339 - count, (byte) -95);
							return;
						}
						if (guard != -1027917603) {
							throw new IllegalStateException();
						}
					}
				}
				// Reached for a negative offset, an offset at or past the size, a negative count,
				// or a range running past the end.
				throw new RuntimeException();
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hm.af(" + ')');
		}
	}

	/**
	 * Static form of getTransformedModel, with the same guard rule: guard must exceed 399255337
	 * whenever a checked branch runs.
	 */
	public static Model2 buildTransformedModel(ModelDefinition def, int frame, int guard) {
		if (def == null) {
			return def.getTransformedModel(frame, frame);
		}
		try {
			// The shared cached model; scaling and rotation below act on result, not on this
			// instance.
			Model2 model = def.getModel((byte) 99);
			if (null == model) {
				if (guard <= 399255337) {
					throw new IllegalStateException();
				}
				return null;
			}
			Model2 result;
			// A texture frame is applied only when textureId is set and frame is not -1; in every
			// other case result comes from model.copy(true).
			if (def.textureId * -508160903 != -1) {
				if (guard <= 399255337) {
					throw new IllegalStateException();
				}
				if (frame != -1) {
					if (guard <= 399255337) {
						throw new IllegalStateException();
					}
					result = TextureLoader.get(def.textureId * -508160903, 1831851595).applyFrame(model, frame, -1088717506);
				} else {
					result = model.copy(true);
				}
			} else {
				result = model.copy(true);
			}
			// Scaling is skipped only when both scaleX and scaleY read as 128; scaleX is passed
			// for both the first and third axes.
			if (def.scaleX * -1858034947 == 128) {
				if (guard <= 399255337) {
					throw new IllegalStateException();
				}
				if (128 != 1708511037 * def.scaleY) {
					if (guard <= 399255337) {
						throw new IllegalStateException();
					}
					Model2.scale(result, -1858034947 * def.scaleX, def.scaleY * 1708511037, def.scaleX * -1858034947);
				}
			} else {
				Model2.scale(result, -1858034947 * def.scaleX, def.scaleY * 1708511037, def.scaleX * -1858034947);
			}
			// Only 90, 180 and 270 trigger turns, as one, two or three rotate90 calls; any other
			// nonzero value leaves the model unturned.
			if (0 != def.rotation * -1496786229) {
				if (guard <= 399255337) {
					throw new IllegalStateException();
				}
				if (90 == def.rotation * -1496786229) {
					if (guard <= 399255337) {
						throw new IllegalStateException();
					}
					result.rotate90();
				}
				if (180 == def.rotation * -1496786229) {
					result.rotate90();
					result.rotate90();
				}
				if (def.rotation * -1496786229 == 270) {
					if (guard <= 399255337) {
						throw new IllegalStateException();
					}
					result.rotate90();
					result.rotate90();
					result.rotate90();
				}
			}
			return result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hm.ae(" + ')');
		}
	}

	/**
	 * Same transform as getTransformedModel, without guard checks or exception wrapping: frame,
	 * then scale, then rotation.
	 */
	public final Model2 getRotatedModel(int frame) {
		Model2 model = getModel((byte) 7);
		if (null == model) {
			return null;
		}
		Model2 result;
		// With frame -1, or with no textureId, result comes from a copy instead, so the steps
		// below never reach the cached instance.
		if (textureId * -508160903 != -1 && frame != -1) {
			result = TextureLoader.get(textureId * -508160903, 370312197).applyFrame(model, frame, -488747552);
		} else {
			result = model.copy(true);
		}
		// Skipped only when both scales read as 128.
		if (scaleX * -1858034947 != 128 || 128 != 1708511037 * scaleY) {
			Model2.scale(result, -1858034947 * scaleX, scaleY * 1708511037, scaleX * -1858034947);
		}
		// For example, rotation 270 gives three rotate90 calls; 45 gives none.
		if (0 != rotation * -1496786229) {
			if (90 == rotation * -1496786229) {
				result.rotate90();
			}
			if (180 == rotation * -1496786229) {
				result.rotate90();
				result.rotate90();
			}
			if (rotation * -1496786229 == 270) {
				result.rotate90();
				result.rotate90();
				result.rotate90();
			}
		}
		return result;
	}

	/**
	 * Does the same as getRotatedModel.
	 */
	public final Model2 getScaledModel(int frame) {
		Model2 model = getModel((byte) 53);
		if (null == model) {
			return null;
		}
		Model2 result;
		if (textureId * -508160903 != -1 && frame != -1) {
			result = TextureLoader.get(textureId * -508160903, 1821314167).applyFrame(model, frame, 1715701468);
		} else {
			result = model.copy(true);
		}
		if (scaleX * -1858034947 != 128 || 128 != 1708511037 * scaleY) {
			Model2.scale(result, -1858034947 * scaleX, scaleY * 1708511037, scaleX * -1858034947);
		}
		if (0 != rotation * -1496786229) {
			if (90 == rotation * -1496786229) {
				result.rotate90();
			}
			if (180 == rotation * -1496786229) {
				result.rotate90();
				result.rotate90();
			}
			if (rotation * -1496786229 == 270) {
				result.rotate90();
				result.rotate90();
				result.rotate90();
			}
		}
		return result;
	}

	/**
	 * Same steps and cache as getById.
	 */
	public static ModelDefinition cacheById(int id) {
		ModelDefinition cached = (ModelDefinition) CacheLookup.get(definitionCache, id);
		if (cached != null) {
			return cached;
		}
		byte[] bytes = archive.getFile(13, id, -1288566589);
		ModelDefinition def = new ModelDefinition();
		def.definitionId = -599588673 * id;
		if (null != bytes) {
			def.decode(new ByteBuffer(bytes), 3367135);
		}
		definitionCache.put(def, id);
		return def;
	}

	/**
	 * Same steps as getModel without the guard checks: a cache hit returns the shared instance,
	 * and a miss loads, recolours, retextures, lights and caches.
	 */
	public final Model2 getBaseModel() {
		Model2 model = (Model2) CacheLookup.get(modelCache, definitionId * -1647284417);
		if (model == null) {
			Model base = Model.load(modelArchive, modelId * -553794343, 0);
			if (base == null) {
				return null;
			}
			if (null != recolorFrom) {
				for (int i = 0; i < recolorFrom.length; i++) {
					base.recolor(recolorFrom[i], recolorTo[i]);
				}
			}
			if (retextureFrom != null) {
				for (int i = 0; i < retextureFrom.length; i++) {
					Model.retexture(base, retextureFrom[i], retextureTo[i]);
				}
			}
			model = Model.light(base, 64 + ambient * 1682872219, 442807121 * contrast + 850, -30, -50, -30);
			modelCache.put(model, -1647284417 * definitionId);
		}
		return model;
	}

	/**
	 * Does the same as getBaseModel and returns the same shared cached instance, not a copy.
	 */
	public final Model2 getBaseModelCopy() {
		Model2 model = (Model2) CacheLookup.get(modelCache, definitionId * -1647284417);
		if (model == null) {
			Model base = Model.load(modelArchive, modelId * -553794343, 0);
			if (base == null) {
				return null;
			}
			if (null != recolorFrom) {
				for (int i = 0; i < recolorFrom.length; i++) {
					base.recolor(recolorFrom[i], recolorTo[i]);
				}
			}
			if (retextureFrom != null) {
				for (int i = 0; i < retextureFrom.length; i++) {
					Model.retexture(base, retextureFrom[i], retextureTo[i]);
				}
			}
			model = Model.light(base, 64 + ambient * 1682872219, 442807121 * contrast + 850, -30, -50, -30);
			modelCache.put(model, -1647284417 * definitionId);
		}
		return model;
	}

	/**
	 * Returns Tables.values[index]; an index outside the array surfaces as a wrapped
	 * ArrayIndexOutOfBoundsException, and guard is not used.
	 */
	public static int getTableValue(int index, int guard) {
		try {
			return Tables.values[index];
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hm.at(" + ')');
		}
	}

	/**
	 * Moves the login screen to state 2 when the current session is neither busy, closed nor
	 * disabled, and to state 10 otherwise; code must stay below 4617 on the checked paths.
	 */
	static void updateLoginState(boolean flag, short code) {
		try {
			if (!Session.current.isBusy(-2042293580)) {
				if (code >= 4617) {
					throw new IllegalStateException();
				}
				if (!Session.current.isClosed((byte) -10)) {
					if (code >= 4617) {
						throw new IllegalStateException();
					}
					if (!Session.current.isDisabled(-189963047)) {
						// Copies the three login message lines into CacheL before switching state,
						// so the state 2 screen shows them.
						CacheL.messageTop = LoginMessages.top;
						CacheL.messageMiddle = LoginMessages.middle;
						CacheL.messageBottom = LoginMessages.bottom;
						LoginScreen.setState(2, 1247927067);
						// When flag is true, the password is reset to the empty string.
						if (flag) {
							if (code >= 4617) {
								throw new IllegalStateException();
							}
							CacheL.password = "";
						}
						// Fall back to the stored username when none has been entered.
						if (CacheL.username == null || CacheL.username.isEmpty()) {
							// A saved username fills the field, moves focus and sets
							// rememberUsername; without one, rememberUsername is cleared, and a
							// username already entered is kept unchanged.
							if (ClientState.preferences.savedUsername(1058487559) != null) {
								if (code >= 4617) {
									throw new IllegalStateException();
								}
								CacheL.username = ClientState.preferences.savedUsername(1719852167);
								client.updateFocus(-1);
								client.rememberUsername = true;
							} else {
								client.rememberUsername = false;
							}
						} else if (code >= 4617) {
							throw new IllegalStateException();
						}
						LoginRenderer.refresh((byte) 8);
						return;
					}
					if (code >= 4617) {
						throw new IllegalStateException();
					}
				}
			}
			// Reached when the session is busy, closed or disabled.
			LoginScreen.setState(10, 542199972);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hm.as(" + ')');
		}
	}

	/**
	 * Builds a per-frame model from the shared cached one: apply the texture frame or copy, then
	 * scale, then turn in 90-degree steps. guard must exceed 399255337 whenever a checked branch
	 * runs, and null is returned when the base model cannot be loaded.
	 */
	public final Model2 getTransformedModel(int frame, int guard) {
		try {
			Model2 model = getModel((byte) 99);
			if (null == model) {
				if (guard <= 399255337) {
					throw new IllegalStateException();
				}
				return null;
			}
			Model2 result;
			// A textureId of -1 means no texture frame is applied.
			if (textureId * -508160903 != -1) {
				if (guard <= 399255337) {
					throw new IllegalStateException();
				}
				if (frame != -1) {
					if (guard <= 399255337) {
						throw new IllegalStateException();
					}
					result = TextureLoader.get(textureId * -508160903, 1831851595).applyFrame(model, frame, -1088717506);
				} else {
					result = model.copy(true);
				}
			} else {
				result = model.copy(true);
			}
			// A scaleX of 128 with a scaleY other than 128 still scales; only 128 on both skips
			// the call.
			if (scaleX * -1858034947 == 128) {
				if (guard <= 399255337) {
					throw new IllegalStateException();
				}
				if (128 != 1708511037 * scaleY) {
					if (guard <= 399255337) {
						throw new IllegalStateException();
					}
					Model2.scale(result, -1858034947 * scaleX, scaleY * 1708511037, scaleX * -1858034947);
				}
			} else {
				Model2.scale(result, -1858034947 * scaleX, scaleY * 1708511037, scaleX * -1858034947);
			}
			// For example, rotation 180 gives two rotate90 calls.
			if (0 != rotation * -1496786229) {
				if (guard <= 399255337) {
					throw new IllegalStateException();
				}
				if (90 == rotation * -1496786229) {
					if (guard <= 399255337) {
						throw new IllegalStateException();
					}
					result.rotate90();
				}
				if (180 == rotation * -1496786229) {
					result.rotate90();
					result.rotate90();
				}
				if (rotation * -1496786229 == 270) {
					if (guard <= 399255337) {
						throw new IllegalStateException();
					}
					result.rotate90();
					result.rotate90();
					result.rotate90();
				}
			}
			return result;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "hm.ae(" + ')');
		}
	}

	/**
	 * Static form of getBaseModel without a null check on def; it shares modelCache with the
	 * instance builders.
	 */
	public static Model2 buildCachedModel(ModelDefinition def) {
		Model2 model = (Model2) CacheLookup.get(modelCache, def.definitionId * -1647284417);
		if (model == null) {
			Model base = Model.load(modelArchive, def.modelId * -553794343, 0);
			if (base == null) {
				return null;
			}
			if (null != def.recolorFrom) {
				for (int i = 0; i < def.recolorFrom.length; i++) {
					base.recolor(def.recolorFrom[i], def.recolorTo[i]);
				}
			}
			if (def.retextureFrom != null) {
				for (int i = 0; i < def.retextureFrom.length; i++) {
					Model.retexture(base, def.retextureFrom[i], def.retextureTo[i]);
				}
			}
			model = Model.light(base, 64 + def.ambient * 1682872219, 442807121 * def.contrast + 850, -30, -50, -30);
			modelCache.put(model, -1647284417 * def.definitionId);
		}
		return model;
	}

	/**
	 * Does the same as getBaseModel; getModel, getBaseModel, getBaseModelCopy and this method all
	 * read and fill one modelCache entry per definition.
	 */
	public final Model2 getVariantModel() {
		Model2 model = (Model2) CacheLookup.get(modelCache, definitionId * -1647284417);
		if (model == null) {
			Model base = Model.load(modelArchive, modelId * -553794343, 0);
			if (base == null) {
				return null;
			}
			if (null != recolorFrom) {
				for (int i = 0; i < recolorFrom.length; i++) {
					base.recolor(recolorFrom[i], recolorTo[i]);
				}
			}
			if (retextureFrom != null) {
				for (int i = 0; i < retextureFrom.length; i++) {
					Model.retexture(base, retextureFrom[i], retextureTo[i]);
				}
			}
			model = Model.light(base, 64 + ambient * 1682872219, 442807121 * contrast + 850, -30, -50, -30);
			modelCache.put(model, -1647284417 * definitionId);
		}
		return model;
	}

}
