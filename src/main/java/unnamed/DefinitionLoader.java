/*
 * Loads configuration definitions from an archive, decodes them from opcode streams and caches
 * them, then lazily fetches the models and icons they refer to. getDefinition, loadDefinition and
 * fetchDefinition check definitionCache first; on a miss they read the bytes from
 * ArchiveSource.archive and pass them to decodeInto, whose loop hands each opcode to decodeField
 * until an opcode of 0. The model getters and getIcon follow the same cache-then-load pattern,
 * using the shared modelCache or iconCache and ModelStore.archive, and cache only successful
 * loads. One of the initStores methods has to run before any of these loaders, because they read
 * the static archives it assigns. The resolveLinked family uses a selector from BitUtil or
 * BufferHolder to pick another definition out of the linkedIds table.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DefinitionLoader extends BaseDefinition {

	static final int DEFAULT_SIZE = 70;
	public int sizeHint;
	/**
	 * Same value that the icon getters pass to IconDecoder.decode.
	 */
	static final int COLOR_MASK = 16777215;
	/**
	 * Decoded definitions keyed by definition id. The three definition loaders fill it, and they
	 * also store definitions built from missing data.
	 */
	public static ObjectCache definitionCache = new ObjectCache(64);
	/**
	 * Like most int fields here, this is kept in a scaled form. Readers multiply it by a fixed
	 * constant before testing or using it, so the raw field value is never the id itself.
	 */
	int modelId;
	/**
	 * Shared by every model getter and keyed only by the unscaled numeric id. An overlay, head and
	 * primary model with the same id therefore share one entry.
	 */
	public static ObjectCache modelCache = new ObjectCache(64);
	public static final int ENABLED = 1;
	int iconId = 1359890183;
	public int scale = -1699743607;
	public int ambient = 1251683146;
	int secondaryModelId = -857335627;
	/**
	 * Icons decoded by getIcon, keyed by the unscaled icon id and kept apart from modelCache.
	 */
	public static ObjectCache iconCache = new ObjectCache(20);
	int overlayId;
	int headModelId;
	public int moveSpeed;
	public static final int NONE = -1;
	public int contrast;
	/**
	 * Text that may contain "%1" markers; opcode 8 sets it and the formatting methods expand it.
	 */
	String template;
	public int lighting;
	int primaryLinkId;
	/**
	 * Filled only by opcode 17 or 18. Slots 0 to linkCount hold ids read from the stream, with
	 * 65535 mapped to -1, and the final slot holds the default id. The field stays null until one
	 * of those opcodes is decoded, so every resolveLinked method requires one to have been read.
	 */
	public int[] linkedIds;
	public int sizeModifier;
	int secondaryLinkId;
	static final byte EMPTY_BYTE = 0;

	/**
	 * The selector comes from BitUtil when a primary link is set, otherwise from
	 * BufferHolder.values when a secondary link is set, and otherwise stays -1. Selector values 0
	 * to length-2 index the read entries; anything else, including -1, falls to the default slot.
	 * Example: with linkCount 2 the array has 4 slots, so selector 1 gives linkedIds[1], while 3
	 * or -1 gives linkedIds[3]. A chosen id of -1 yields null; any other id is passed to
	 * DefinitionRegistry.get.
	 */
	public final DefinitionLoader resolveLinked() {
		int value = -1;
		if (-1 != 1798362831 * this.primaryLinkId) {
			value = BitUtil.getValue(this.primaryLinkId * 1798362831, -704497688);
		} else if (-1 != -1567049985 * this.secondaryLinkId) {
			value = BufferHolder.values[this.secondaryLinkId * -1567049985];
		}
		int definitionId;
		if (value >= 0 && value < this.linkedIds.length - 1) {
			definitionId = this.linkedIds[value];
		} else {
			definitionId = this.linkedIds[this.linkedIds.length - 1];
		}
		if (definitionId != -1) {
			return DefinitionRegistry.get(definitionId, 558050665);
		} else {
			return null;
		}
	}

	/**
	 * Returns 2 when no FrameData exists for the id and none could be built, 0 when the FrameData
	 * reports complete, and 1 while it is still incomplete. A cached entry is reused. Otherwise
	 * one is built only when ConnectionState.checkResourcePair accepts both archives. Callers pass
	 * 1402352388 as poolSize; any other value throws on every path except the incomplete one.
	 */
	public static int ensureSession(int id, int poolSize) {
		try {
			FrameData frameData = (FrameData) CacheLookup.get(SessionCache.entries, id);
			if (null != frameData) {
				if (poolSize != 1402352388) {
					throw new IllegalStateException();
				}
			} else {
				Archive sessionData = PrimaryStore.archive;
				Archive sessionSource = SecondaryStore.archive;
				if (ConnectionState.checkResourcePair(sessionData, sessionSource, id, -1267610787)) {
					// The shared executor is created lazily, by the first call that has to build a
					// FrameData. Its bounds derive from the processor count, which is stored
					// scaled in FrameData.threadCount and multiplied again where the pool and
					// queue sizes are computed.
					if (null == FrameData.executor) {
						if (poolSize != 1402352388) {
							throw new IllegalStateException();
						}
						FrameData.threadCount = Runtime.getRuntime().availableProcessors() * -425026985;
						FrameData.executor = new ThreadPoolExecutor(0, 1886450023 * FrameData.threadCount, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(100 + -333558724 * FrameData.threadCount), new SessionHolder());
					}

					// Any exception from the constructor is absorbed and handled like an
					// unavailable resource, so this call returns 2.
					try {
						frameData = new FrameData(sessionData, sessionSource, id);
					} catch (Exception e) {
						frameData = null;
					}
				} else {
					if (poolSize != 1402352388) {
						throw new IllegalStateException();
					}
					frameData = null;
				}

				// Only a successfully built FrameData is cached, so an id that failed here is
				// checked again on the next call.
				if (null != frameData) {
					if (poolSize != 1402352388) {
						throw new IllegalStateException();
					}
					SessionCache.entries.put(frameData, id);
				}
			}

			if (null == frameData) {
				if (poolSize != 1402352388) {
					throw new IllegalStateException();
				}
				return 2;
			} else if (frameData.isComplete(-1632678446)) {
				if (poolSize != 1402352388) {
					throw new IllegalStateException();
				}
				return 0;
			} else {
				return 1;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "iq.an(" + ')');
		}
	}

	/**
	 * Each pass finds the first remaining "%1", splices in TextFormatter.formatNumber(value,
	 * false, ...), and searches again from the start of the new string. For template "a%1b%1" and
	 * value 7, the loop splices twice and then returns the text with both markers replaced. count
	 * is only checked against 1113141895 before the result is returned; any other value throws.
	 */
	public String formatTextWithArg(int value, int count) {
		try {
			String restText = this.template;
			// Replaces every "%1" placeholder with the formatted value.
			while (true) {
				int pos = restText.indexOf("%1");
				if (pos < 0) {
					if (count != 1113141895) {
						throw new IllegalStateException();
					}
					return restText;
				}
				// substring(2 + pos) drops the two-character marker. For "x%1y", pos is 1, so "x"
				// and "y" are kept on either side of the number.
				restText = restText.substring(0, pos) + TextFormatter.formatNumber(value, false, -358468941) + restText.substring(2 + pos);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "iq.aj(" + ')');
		}
	}

	/**
	 * Assigns the scaled defaults that a definition keeps when its data has no opcode for a field.
	 * template starts empty and linkedIds is left null.
	 */
	DefinitionLoader() {
		this.modelId = 110269839;
		this.overlayId = 1617854825;
		this.headModelId = -1697434207;
		this.moveSpeed = 0;
		this.sizeModifier = 0;
		this.contrast = 1135949555;
		this.template = "";
		this.lighting = -497487395;
		this.sizeHint = 0;
		this.primaryLinkId = 292392913;
		this.secondaryLinkId = -597051647;
	}

	/**
	 * Reads one unsigned-byte opcode at a time and passes it, with the buffer, to decodeField,
	 * which consumes that opcode's payload; an opcode of 0 ends the data. Payload sizes must match
	 * the opcode table exactly, or later opcodes are read from the wrong offset. TWO_BYTES is
	 * checked only after decoding: 65535 throws, and the loaders in this class pass other values.
	 */
	public static void decodeInto(DefinitionLoader definition, ByteBuffer symbolTable, int TWO_BYTES) {
		if (definition == null) {
			definition.decodeAllLegacy(symbolTable, TWO_BYTES);
			return;
		}
		try {
			while (true) {
				int decodedType = symbolTable.readUnsignedByte(724784702);
				if (0 == decodedType) {
					break;
				}
				decodeField(definition, symbolTable, decodedType, (byte) 119);
			}

			if (TWO_BYTES == 65535) {
				throw new IllegalStateException();
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "iq.ag(" + (')'));
		}
	}

	/**
	 * Returns the cached definition for an id, or builds one from the bytes read from
	 * ArchiveSource.archive. When those bytes are null, the default-constructed definition is
	 * cached anyway, so a missing id is not read again while it stays in definitionCache.
	 */
	public static DefinitionLoader getDefinition(int definitionId) {
		DefinitionLoader definition = (DefinitionLoader) CacheLookup.get(DefinitionLoader.definitionCache, definitionId);
		if (null != definition) {
			return definition;
		} else {
			byte[] data = ArchiveSource.archive.readFile(32, definitionId, 1450829626);
			definition = new DefinitionLoader();
			// With null data nothing is decoded, so every field keeps its constructor or
			// initializer value.
			if (data != null) {
				decodeInto(definition, new ByteBuffer(data), -557854278);
			}

			DefinitionLoader.definitionCache.put(definition, definitionId);
			return definition;
		}
	}

	/**
	 * Loads the model for overlayId. A negative unscaled id means no model and returns null;
	 * otherwise modelCache is tried first and ModelLoader.load second. Only non-null models are
	 * cached, so an id that fails to load is tried again on each call. guard values of 437881001
	 * and above throw on a cache hit.
	 */
	public Model2 getModel(int guard) {
		try {
			if ((-110763737 * this.overlayId) < 0) {
				return null;
			} else {
				Model2 model = (Model2) CacheLookup.get(DefinitionLoader.modelCache, -110763737 * this.overlayId);
				if (null != model) {
					if (guard >= 437881001) {
						throw new IllegalStateException();
					}
				} else {
					model = ModelLoader.load(ModelStore.archive, -110763737 * this.overlayId, 0, -2139672119);
					if (null != model) {
						DefinitionLoader.modelCache.put(model, -110763737 * this.overlayId);
					}

				}
				return model;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "iq.ap(" + ')');
		}
	}

	/**
	 * Cache-then-load lookup for headModelId. When the id is negative, guard must be 1935060474 or
	 * the call throws; the cache and load paths ignore guard.
	 */
	public Model2 getSecondaryModel(int guard) {
		try {
			if ((this.headModelId * 1157763487) < 0) {
				if (guard != 1935060474) {
					throw new IllegalStateException();
				} else {
					return null;
				}
			} else {
				Model2 model = (Model2) CacheLookup.get(DefinitionLoader.modelCache, this.headModelId * 1157763487);
				if (null != model) {
					return model;
				} else {
					model = ModelLoader.load(ModelStore.archive, this.headModelId * 1157763487, 0, -2139672119);
					if (model != null) {
						DefinitionLoader.modelCache.put(model, this.headModelId * 1157763487);
					}

					return model;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "iq.ay(" + ')');
		}
	}

	/**
	 * Same cache-then-load lookup as getModel, but for modelId and with no guard; a negative id
	 * returns null.
	 */
	public Model2 getPrimaryModel() {
		if (-1234102639 * this.modelId < 0) {
			return null;
		} else {
			Model2 model = (Model2) CacheLookup.get(DefinitionLoader.modelCache, -1234102639 * this.modelId);
			if (null != model) {
				return model;
			} else {
				model = ModelLoader.load(ModelStore.archive, -1234102639 * this.modelId, 0, -2139672119);
				if (null != model) {
					DefinitionLoader.modelCache.put(model, -1234102639 * this.modelId);
				}

				return model;
			}
		}
	}

	/**
	 * Same selection as resolveLinked; only the second argument passed to BitUtil.getValue
	 * differs.
	 */
	public final DefinitionLoader resolveLinkedAlt() {
		int value = -1;
		if (-1 != 1798362831 * this.primaryLinkId) {
			value = BitUtil.getValue(this.primaryLinkId * 1798362831, 1325280893);
		} else if (-1 != -1567049985 * this.secondaryLinkId) {
			value = BufferHolder.values[this.secondaryLinkId * -1567049985];
		}
		int definitionId;
		if (value >= 0 && value < this.linkedIds.length - 1) {
			definitionId = this.linkedIds[value];
		} else {
			definitionId = this.linkedIds[this.linkedIds.length - 1];
		}
		if (definitionId != -1) {
			return DefinitionRegistry.get(definitionId, 558050665);
		} else {
			return null;
		}
	}

	/**
	 * Decodes one field by opcode. Opcodes 1 to 14 each set one scalar, 11 resets contrast without
	 * reading, 8 reads a nullable string into template, and 17 and 18 read the link table. Any
	 * other opcode reads nothing, so an unknown opcode's payload would be taken as the next
	 * opcode. The guard byte UNREACHABLE_BRANCH throws at 0 for most opcodes, and for 2, 7, 10 and
	 * 14 it returns without consuming their payload. Every caller in this class passes a non-zero
	 * value.
	 */
	public static void decodeField(DefinitionLoader definition, ByteBuffer symbolTable, int unrecognized, byte UNREACHABLE_BRANCH) {
		if (definition == null) {
			definition.decodeFieldLegacy(symbolTable, unrecognized, UNREACHABLE_BRANCH);
		}
		try {
			switch (unrecognized) {
				case 1:
					if (UNREACHABLE_BRANCH == 0) {
						throw new IllegalStateException();
					}
					// Payloads are stored multiplied by a fixed constant; readers apply their own
					// multiplier before use.
					definition.iconId = symbolTable.readSmartNullable(-944817901) * -1359890183;
					return;
				case 2:
					if (UNREACHABLE_BRANCH == 0) {
						return;
					}
					definition.scale = symbolTable.readMediumAlt(-1754173405) * -598734985;
					return;
				case 3:
					if (UNREACHABLE_BRANCH == 0) {
						throw new IllegalStateException();
					}
					definition.secondaryModelId = symbolTable.readSmartNullable(-2001819254) * 857335627;
					return;
				case 4:
					if (UNREACHABLE_BRANCH == 0) {
						throw new IllegalStateException();
					}
					definition.overlayId = symbolTable.readSmartNullable(-56331354) * -1617854825;
					return;
				case 5:
					if (UNREACHABLE_BRANCH == 0) {
						throw new IllegalStateException();
					}
					definition.modelId = symbolTable.readSmartNullable(-1009664952) * -110269839;
					return;
				case 6:
					if (UNREACHABLE_BRANCH == 0) {
						throw new IllegalStateException();
					}
					definition.headModelId = symbolTable.readSmartNullable(-2042439629) * 1697434207;
					return;
				case 7:
					if (UNREACHABLE_BRANCH == 0) {
						return;
					}
					definition.moveSpeed = symbolTable.readShortH((byte) -58) * 490149525;
					return;
				case 8:
					definition.template = symbolTable.readNullableString(682993622);
					return;
				case 9:
					if (UNREACHABLE_BRANCH == 0) {
						throw new IllegalStateException();
					}
					definition.ambient = ByteBuffer.readShortStaticD(symbolTable, (byte) 5) * -1270609001;
					return;
				case 10:
					if (UNREACHABLE_BRANCH == 0) {
						return;
					}
					definition.sizeModifier = symbolTable.readShortH((byte) -19) * -761916173;
					return;
				case 11:
					if (UNREACHABLE_BRANCH == 0) {
						throw new IllegalStateException();
					}
					// Opcode 11 has no payload, so the buffer position does not move.
					definition.contrast = 0;
					return;
				case 12:
					if (UNREACHABLE_BRANCH == 0) {
						throw new IllegalStateException();
					}
					definition.lighting = symbolTable.readUnsignedByte(-1349494176) * 497487395;
					return;
				case 13:
					if (UNREACHABLE_BRANCH == 0) {
						throw new IllegalStateException();
					}
					definition.sizeHint = symbolTable.readShortH((byte) -78) * 156702865;
					return;
				case 14:
					if (UNREACHABLE_BRANCH == 0) {
						return;
					}
					definition.contrast = ByteBuffer.readShortStaticD(symbolTable, (byte) 5) * -1135949555;
					return;
			}
			// Opcodes 17 and 18 carry the linked id table; 18 also carries a default id.
			if (17 != unrecognized) {
				if (UNREACHABLE_BRANCH == 0) {
					throw new IllegalStateException();
				}
				// An opcode that is neither 17 nor 18 ends here without reading.
				if (unrecognized != 18) {
					return;
				}
				if (UNREACHABLE_BRANCH == 0) {
					throw new IllegalStateException();
				}
			}

			// The wire order is the primary short, the secondary short, a default short for 18
			// only, a count byte, and then the ids. A primary value of 65535, the unsigned short
			// maximum, means no primary link, and the field is reset to the constructor's stored
			// value.
			definition.primaryLinkId = ByteBuffer.readShortStaticD(symbolTable, (byte) 5) * -292392913;
			if (65535 == 1798362831 * definition.primaryLinkId) {
				definition.primaryLinkId = 292392913;
			}

			// The secondary link uses the same 65535 sentinel and resets to the constructor's
			// stored value.
			definition.secondaryLinkId = ByteBuffer.readShortStaticD(symbolTable, (byte) 5) * 597051647;
			if (-1567049985 * definition.secondaryLinkId == 65535) {
				if (UNREACHABLE_BRANCH == 0) {
					throw new IllegalStateException();
				}
				definition.secondaryLinkId = -597051647;
			}

			// Only opcode 18 carries a default id; for 17 the default slot stays -1.
			int defaultId = -1;
			if (18 == unrecognized) {
				if (UNREACHABLE_BRANCH == 0) {
					throw new IllegalStateException();
				}
				defaultId = ByteBuffer.readShortStaticD(symbolTable, (byte) 5);
				if (defaultId == 65535) {
					if (UNREACHABLE_BRANCH == 0) {
						throw new IllegalStateException();
					}
					defaultId = -1;
				}
			}

			// With count n the array gets n + 2 slots: the loop reads n + 1 ids into slots 0 to n,
			// and slot n + 1 takes the default. For n = 0, one id goes to slot 0 and slot 1 holds
			// the default.
			int linkCount = symbolTable.readUnsignedByte(-845841298);
			definition.linkedIds = new int[linkCount + 2];

			for (int i = 0; i <= linkCount; ++i) {
				if (UNREACHABLE_BRANCH == 0) {
					throw new IllegalStateException();
				}
				definition.linkedIds[i] = ByteBuffer.readShortStaticD(symbolTable, (byte) 5);
				// 65535 becomes -1, which the resolveLinked methods turn into a null result.
				if (65535 == definition.linkedIds[i]) {
					definition.linkedIds[i] = -1;
				}
			}

			definition.linkedIds[linkCount + 1] = defaultId;
			return;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "iq.an(" + ')');
		}
	}

	/**
	 * Assigns the three static archives that the definition, model and icon loaders read, then
	 * refreshes two values in ClientConfig2.instance. signerHash combines the hash of the signers
	 * of the class of InstanceHolder.instance.component with AssertionFlags.$assertionsOff.
	 * getSigners returns null for an unsigned class, and Arrays.hashCode(null) is 0, so that case
	 * still yields a value. runtimeFlag comes from client.readRuntimeFlag().
	 */
	public static void initStores(Archive gameData, Archive modelData, Archive spriteData) {
		ArchiveSource.archive = gameData;
		ModelStore.archive = modelData;
		Cp1252Decoder.archive = spriteData;
		ConfigValues config = ClientConfig2.instance;
		// The signer hash is shifted right by 2 before it is scaled. When $assertionsOff is true,
		// (1 - 1) makes the last term 0; when it is false, the term adds -1 times its constant.
		config.signerHash = (Arrays.hashCode(InstanceHolder.instance.component.getClass().getSigners()) >> 2) * 1700970496 - 1618552320
				+ ((AssertionFlags.$assertionsOff ? 1 : 0) - 1) * -1509453216;
		config.runtimeFlag = client.readRuntimeFlag();
	}

	/**
	 * Instance counterpart of decodeField, with the same opcode numbering and payload order but no
	 * guard byte. Opcodes outside 1 to 14, 17 and 18 read nothing, and 0 is not treated as an end
	 * marker here, so the calling loop has to stop on 0 itself.
	 */
	void decodeFieldDirect(ByteBuffer buf, int rawType) {
		if (1 == rawType) {
			this.iconId = -513546129 * buf.readSmartNullable(-1223933868);
		} else if (rawType == 2) {
			this.scale = 246159301 * buf.readMediumAlt(-1955196406);
		} else if (3 == rawType) {
			this.secondaryModelId = -1449962192 * buf.readSmartNullable(-1507019644);
		} else if (rawType == 4) {
			this.overlayId = 1228236444 * buf.readSmartNullable(-598437383);
		} else if (rawType == 5) {
			this.modelId = buf.readSmartNullable(-711633665) * -110269839;
		} else if (rawType == 6) {
			this.headModelId = buf.readSmartNullable(-1750114646) * 1697434207;
		} else if (rawType == 7) {
			this.moveSpeed = buf.readShortH((byte) -43) * 490149525;
		} else if (8 == rawType) {
			this.template = buf.readNullableString(1607041316);
		} else if (rawType == 9) {
			this.ambient = ByteBuffer.readShortStaticD(buf, (byte) 5) * -1270609001;
		} else if (rawType == 10) {
			this.sizeModifier = buf.readShortH((byte) 2) * -761916173;
		} else if (11 == rawType) {
			this.contrast = 0;
		} else if (12 == rawType) {
			this.lighting = buf.readUnsignedByte(1795818478) * 1063763095;
		} else if (13 == rawType) {
			this.sizeHint = buf.readShortH((byte) -70) * 102611808;
		} else if (14 == rawType) {
			this.contrast = ByteBuffer.readShortStaticD(buf, (byte) 5) * -1190720525;
		} else if (rawType == 17 || rawType == 18) {
			this.primaryLinkId = -1689390533 * ByteBuffer.readShortStaticD(buf, (byte) 5);
			if (65535 == 1798362831 * this.primaryLinkId) {
				this.primaryLinkId = 292392913;
			}

			this.secondaryLinkId = 597051647 * ByteBuffer.readShortStaticD(buf, (byte) 5);
			if (60530131 * this.secondaryLinkId == 65535) {
				this.secondaryLinkId = 1939799156;
			}

			int defaultId = -1;
			if (18 == rawType) {
				defaultId = ByteBuffer.readShortStaticD(buf, (byte) 5);
				if (defaultId == 65535) {
					defaultId = -1;
				}
			}

			int linkCount = buf.readUnsignedByte(-1223798010);
			this.linkedIds = new int[linkCount + 2];

			for (int i = 0; i <= linkCount; ++i) {
				this.linkedIds[i] = ByteBuffer.readShortStaticD(buf, (byte) 5);
				if (65535 == this.linkedIds[i]) {
					this.linkedIds[i] = -1;
				}
			}

			this.linkedIds[linkCount + 1] = defaultId;
		}
	}

	/**
	 * Same archive assignments and ClientConfig2 updates as initStores.
	 */
	public static void initStoresFromLoader(Archive gameData, Archive modelData, Archive spriteData) {
		ArchiveSource.archive = gameData;
		ModelStore.archive = modelData;
		Cp1252Decoder.archive = spriteData;
		ConfigValues config = ClientConfig2.instance;
		config.signerHash = (Arrays.hashCode(InstanceHolder.instance.component.getClass().getSigners()) >> 2) * 1700970496 - 1618552320
				+ ((AssertionFlags.$assertionsOff ? 1 : 0) - 1) * -1509453216;
		config.runtimeFlag = client.readRuntimeFlag();
	}

	/**
	 * Same archive assignments and ClientConfig2 updates as initStores.
	 */
	public static void initStoresFromCache(Archive gameData, Archive modelData, Archive spriteData) {
		ArchiveSource.archive = gameData;
		ModelStore.archive = modelData;
		Cp1252Decoder.archive = spriteData;
		ConfigValues config = ClientConfig2.instance;
		config.signerHash = (Arrays.hashCode(InstanceHolder.instance.component.getClass().getSigners()) >> 2) * 1700970496 - 1618552320
				+ ((AssertionFlags.$assertionsOff ? 1 : 0) - 1) * -1509453216;
		config.runtimeFlag = client.readRuntimeFlag();
	}

	/**
	 * Same cache-or-decode path as getDefinition, differing only in the constants passed to
	 * readFile and decodeInto.
	 */
	public static DefinitionLoader loadDefinition(int definitionId) {
		DefinitionLoader definition = (DefinitionLoader) CacheLookup.get(DefinitionLoader.definitionCache, definitionId);
		if (null != definition) {
			return definition;
		} else {
			byte[] data = ArchiveSource.archive.readFile(32, definitionId, 1866250396);
			definition = new DefinitionLoader();
			if (data != null) {
				decodeInto(definition, new ByteBuffer(data), 1986369863);
			}

			DefinitionLoader.definitionCache.put(definition, definitionId);
			return definition;
		}
	}

	/**
	 * Runs the opcode loop on this definition until an opcode of 0. Unlike decodeInto it has no
	 * trailing check, and its non-zero guard byte keeps decodeField from throwing.
	 */
	void decodeAll(ByteBuffer symbolTable) {
		while (true) {
			int decodedType = symbolTable.readUnsignedByte(-804516278);
			if (0 == decodedType) {
				return;
			}
			decodeField(this, symbolTable, decodedType, (byte) -20);
		}
	}

	/**
	 * Same loop as decodeAll, with a different non-zero guard byte.
	 */
	void decodeAllB(ByteBuffer symbolTable) {
		while (true) {
			int decodedType = symbolTable.readUnsignedByte(1774838612);
			if (0 == decodedType) {
				return;
			}
			decodeField(this, symbolTable, decodedType, (byte) -27);
		}
	}

	/**
	 * Same loop as decodeAll, with a different non-zero guard byte.
	 */
	void decodeAllC(ByteBuffer symbolTable) {
		while (true) {
			int decodedType = symbolTable.readUnsignedByte(883497045);
			if (0 == decodedType) {
				return;
			}
			decodeField(this, symbolTable, decodedType, (byte) -50);
		}
	}

	/**
	 * Same loop as decodeAll, with a different non-zero guard byte.
	 */
	void decodeAllD(ByteBuffer symbolTable) {
		while (true) {
			int decodedType = symbolTable.readUnsignedByte(-20760410);
			if (0 == decodedType) {
				return;
			}
			decodeField(this, symbolTable, decodedType, (byte) 92);
		}
	}

    /**
     * Same cache-or-decode path as getDefinition. A null read still produces a cached default
     * definition.
     */
    public static DefinitionLoader fetchDefinition(int definitionId) {
        DefinitionLoader definition = (DefinitionLoader)
                CacheLookup.get(DefinitionLoader.definitionCache, definitionId);

        if (null != definition) {
            return definition;
        }

        byte[] data = ArchiveSource.archive.readFile(32, definitionId, -815247099);
        definition = new DefinitionLoader();

        if (data != null) {
            decodeInto(definition, new ByteBuffer(data), 416393178);
        }

        DefinitionLoader.definitionCache.put(definition, definitionId);
        return definition;
    }

    /**
     * Static form of getHeadModel for def. It returns null when the unscaled headModelId is
     * negative and caches only models that load successfully.
     */
    public static Model2 getModelOf(DefinitionLoader def) {
        if ((1157763487 * def.headModelId) < 0) {
            return null;
        }

        Model2 model = (Model2) CacheLookup.get(
                DefinitionLoader.modelCache,
                1157763487 * def.headModelId);

        if (null != model) {
            return model;
        }

        model = ModelLoader.load(
                ModelStore.archive,
                def.headModelId * 1157763487,
                0,
                -2139672119);

        if (model != null) {
            DefinitionLoader.modelCache.put(
                    model,
                    1157763487 * def.headModelId);
        }

        return model;
    }

    /**
     * Returns ambient in usable form by multiplying the stored field. The value comes from opcode
     * 9 or from the field initializer.
     */
    public int getAmbient() {
        return -332979161 * this.ambient;
    }

    /**
     * Applies the same bounds rule as resolveLinked: an index from 0 to length-2 selects that
     * slot, anything else selects the final default slot, and a selected -1 gives null.
     */
    public final DefinitionLoader resolveLinkedOther() {
        int index = -1;

        if (-1 != -354524195 * primaryLinkId) {
            index = BitUtil.getValue(-24020398 * primaryLinkId, -1307449507);
        } else if (-1 != -109357876 * secondaryLinkId) {
            index = BufferHolder.values[-834201714 * secondaryLinkId];
        }

        int id;
        if (index >= 0 && index < this.linkedIds.length - 1) {
            id = this.linkedIds[index];
        } else {
            id = this.linkedIds[this.linkedIds.length - 1];
        }

        if (id != -1) {
            return DefinitionRegistry.get(id, 558050665);
        }

        return null;
    }

    /**
     * Cache-then-load lookup for modelId, as in getPrimaryModel. guard values of -597222072 or
     * below throw on a cache hit, or before a newly loaded model is cached.
     */
    public Model2 getModelChecked(int guard) {
        try {
            if ((-1234102639 * this.modelId) < 0) {
                return null;
            } else {
                Model2 model = (Model2) CacheLookup.get(DefinitionLoader.modelCache, -1234102639 * this.modelId);
                if (null != model) {
                    if (guard <= -597222072) {
                        throw new IllegalStateException();
                    }
                } else {
                    model = ModelLoader.load(ModelStore.archive, -1234102639 * this.modelId, 0, -2139672119);
                    if (null != model) {
                        if (guard <= -597222072) {
                            throw new IllegalStateException();
                        }

                        DefinitionLoader.modelCache.put(model, -1234102639 * this.modelId);
                    }

                }
                return model;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "iq.aw(" + ')');
        }
    }

    /**
     * Same lookup as getModelOf: the model for def.headModelId, null for a negative id, cached
     * only after a successful load.
     */
    public static Model2 getModelOfDefinition(DefinitionLoader def) {
        if ((1157763487 * def.headModelId) < 0) {
            return null;
        }

        Model2 model = (Model2) CacheLookup.get(
                DefinitionLoader.modelCache,
                1157763487 * def.headModelId);

        if (null != model) {
            return model;
        }

        model = ModelLoader.load(
                ModelStore.archive,
                def.headModelId * 1157763487,
                0,
                -2139672119);

        if (model != null) {
            DefinitionLoader.modelCache.put(
                    model,
                    1157763487 * def.headModelId);
        }

        return model;
    }

    /**
     * Same selection and bounds rule as resolveLinked.
     */
    public final DefinitionLoader resolveLinkedLast() {
        int value = -1;
        if (-1 != 1798362831 * this.primaryLinkId) {
            value = BitUtil.getValue(this.primaryLinkId * 1798362831, -1066946041);
        } else if (-1 != -1567049985 * this.secondaryLinkId) {
            value = BufferHolder.values[this.secondaryLinkId * -1567049985];
        }
        int definitionId;
        if (value >= 0 && value < this.linkedIds.length - 1) {
            definitionId = this.linkedIds[value];
        } else {
            definitionId = this.linkedIds[this.linkedIds.length - 1];
        }
        if (definitionId != -1) {
            return DefinitionRegistry.get(definitionId, 558050665);
        } else {
            return null;
        }
    }

    /**
     * Same body as initStores. The first argument becomes ArchiveSource.archive, the second
     * ModelStore.archive and the third Cp1252Decoder.archive.
     */
    public static void initStoresOnce(Archive students, Archive names, Archive sizes) {
        ArchiveSource.archive = students;
        ModelStore.archive = names;
        Cp1252Decoder.archive = sizes;
        ConfigValues config = ClientConfig2.instance;
        config.signerHash = (Arrays.hashCode(InstanceHolder.instance.component.getClass().getSigners()) >> 2) * 1700970496 - 1618552320
                + ((AssertionFlags.$assertionsOff ? 1 : 0) - 1) * -1509453216;
        config.runtimeFlag = client.readRuntimeFlag();
    }

    /**
     * Guard-free form of formatTextWithArg. Each "%1" in template is replaced in turn by
     * TextFormatter.formatNumber(value, false, ...), and a template without markers is returned
     * unchanged.
     */
    public String getFormattedText(int value) {
        String text = this.template;
        while (true) {
            int pos = text.indexOf("%1");
            if (pos < 0) {
                return text;
            }

            text = text.substring(0, pos) + TextFormatter.formatNumber(value, false, -358468941) + text.substring(2 + pos);
        }
    }

    /**
     * Same replacement loop as getFormattedText.
     */
    public String getFormattedLabel(int value) {
        String text = this.template;
        while (true) {
            int pos = text.indexOf("%1");
            if (pos < 0) {
                return text;
            }

            text = text.substring(0, pos) + TextFormatter.formatNumber(value, false, -358468941) + text.substring(2 + pos);
        }
    }

    /**
     * Same replacement loop as getFormattedText.
     */
    public String getFormattedName(int value) {
        String text = this.template;
        while (true) {
            int pos = text.indexOf("%1");
            if (pos < 0) {
                return text;
            }

            text = text.substring(0, pos) + TextFormatter.formatNumber(value, false, -358468941) + text.substring(2 + pos);
        }
    }

    /**
     * Cache-then-load lookup for secondaryModelId. guard values of 1976760942 or more throw when
     * the id is negative or on a cache hit; the load path ignores guard.
     */
    public Model2 getTertiaryModel(int guard) {
        try {
            if ((this.secondaryModelId * 252963427) < 0) {
                if (guard >= 1976760942) {
                    throw new IllegalStateException();
                }

                return null;
            } else {
                Model2 model = (Model2) CacheLookup.get(DefinitionLoader.modelCache, this.secondaryModelId * 252963427);
                if (null != model) {
                    if (guard >= 1976760942) {
                        throw new IllegalStateException();
                    }

                    return model;
                } else {
                    model = ModelLoader.load(ModelStore.archive, 252963427 * this.secondaryModelId, 0, -2139672119);
                    if (model != null) {
                        DefinitionLoader.modelCache.put(model, this.secondaryModelId * 252963427);
                    }

                    return model;
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "iq.ak(" + ')');
        }
    }

    /**
     * Returns null for a negative modelId. Otherwise it tries modelCache and then
     * ModelLoader.load, and caches a loaded model under the unscaled modelId.
     */
    public Model2 getModelAlt() {
        if ((-1234102639 * this.modelId) < 0) {
            return null;
        } else {
            Model2 model = (Model2) CacheLookup.get(DefinitionLoader.modelCache, -1059566431 * this.modelId);
            if (null != model) {
                return model;
            } else {
                model = ModelLoader.load(ModelStore.archive, -1234102639 * this.modelId, 0, -2139672119);
                if (null != model) {
                    DefinitionLoader.modelCache.put(model, -1234102639 * this.modelId);
                }

                return model;
            }
        }
    }

    /**
     * Same loop as decodeAll, with a different non-zero guard byte.
     */
    void decodeAllE(ByteBuffer symbolTable) {
        while (true) {
            int decodedType = symbolTable.readUnsignedByte(-439058821);
            if (0 == decodedType) {
                return;
            }
            decodeField(this, symbolTable, decodedType, (byte) -51);
        }
    }

    /**
     * Returns null when StoreAccess.hasFile reports no such file in specs; in that case guard must
     * be -1268219190 or the call throws. Otherwise it packs the current static model staging state
     * into a new ModelData. The staging statics are nulled afterwards, so they must be filled
     * again before the next call that finds a file.
     */
    static ModelData buildArchive(Archive specs, int id, int file, int guard) {
        try {
            if (!StoreAccess.hasFile(specs, id, file, -1366279867)) {
                if (guard != -1268219190) {
                    throw new IllegalStateException();
                }

                return null;
            } else {
                ModelData data = new ModelData();
                // flags and scale are copied in scaled form from the current static values. The
                // index, normal and color arrays contribute only their first element, while
                // textures is taken whole.
                data.flags = ModelFlags.current * -1309012693;
                data.scale = ModelScale.current * 722593713;
                data.firstIndices = ModelIndex.firstIndices[0];
                data.secondIndices = ModelIndex.secondIndices[0];
                data.normals = ModelNormals.normals[0];
                data.thirdIndices = ModelIndex.thirdIndices[0];
                data.textures = ModelTextures.textures;
                data.colors = ModelColors.colors[0];
                // The shared staging buffers are released once copied.
                ModelIndex.firstIndices = null;
                ModelIndex.secondIndices = null;
                ModelNormals.normals = null;
                ModelIndex.thirdIndices = null;
                ModelTextures.textures = null;
                ModelColors.colors = (byte[][]) null;
                return data;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "iq.at(" + (')'));
        }
    }

    /**
     * Static form of resolveLinked for def. A guard of 832112375 or more throws as soon as a link
     * is set or the index is non-negative. With no link set, the index stays -1 and the default
     * slot is used without any guard check.
     */
    public static DefinitionLoader resolveLinkedStatic(DefinitionLoader def, int guard) {
        if (def == null) {
            def.resolveLinkedCopy(guard);
        }

        try {
            int index = -1;
            if (-1 != 1798362831 * def.primaryLinkId) {
                if (guard >= 832112375) {
                    throw new IllegalStateException();
                }

                index = BitUtil.getValue(def.primaryLinkId * 1798362831, 924457436);
            } else if (-1 != -1567049985 * def.secondaryLinkId) {
                if (guard >= 832112375) {
                    throw new IllegalStateException();
                }

                index = BufferHolder.values[def.secondaryLinkId * -1567049985];
            }

            int id;
            // Example: with linkedIds of length 4, index 2 selects slot 2, while index 3 passes
            // the first check, fails the bound and falls to slot 3.
            if (index >= 0) {
                if (guard >= 832112375) {
                    throw new IllegalStateException();
                }

                if (index < def.linkedIds.length - 1) {
                    id = def.linkedIds[index];
                } else {
                    if (guard >= 832112375) {
                        throw new IllegalStateException();
                    }

                    id = def.linkedIds[def.linkedIds.length - 1];
                }
            } else {
                id = def.linkedIds[def.linkedIds.length - 1];
            }

            if (id != -1) {
                return DefinitionRegistry.get(id, 558050665);
            } else {
                return null;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "iq.ae(" + ')');
        }
    }

    /**
     * Cache-then-load lookup for headModelId that returns null for a negative id and caches only
     * models that load successfully.
     */
    public Model2 getHeadModel() {
        if ((1157763487 * this.headModelId) < 0) {
            return null;
        }

        Model2 model = (Model2) CacheLookup.get(DefinitionLoader.modelCache, 1157763487 * this.headModelId);
        if (null != model) {
            return model;
        }

        model = ModelLoader.load(ModelStore.archive, this.headModelId * 1157763487, 0, -2139672119);
        if (model != null) {
            DefinitionLoader.modelCache.put(model, 1157763487 * this.headModelId);
        }

        return model;
    }

    /**
     * Picks from linkedIds with the same bounds rule and guard threshold of 832112375 as
     * resolveLinkedStatic; a selected -1 gives null.
     */
    public final DefinitionLoader resolveLinkedCopy(int input) {
        try {
            int key = -1;
            if (-1 != 1798362831 * modelId) {
                if (input >= 832112375) {
                    throw new IllegalStateException();
                }

                key = BitUtil.getValue(iconId * 1798362831, 924457436);
            } else if (-1 != -1567049985 * modelId) {
                if (input >= 832112375) {
                    throw new IllegalStateException();
                }

                key = BufferHolder.altValues[overlayId * -1567049985];
            }

            int candidate;
            if (key >= 0) {
                if (input >= 832112375) {
                    throw new IllegalStateException();
                }

                if (key < linkedIds.length - 1) {
                    candidate = linkedIds[key];
                } else {
                    if (input >= 832112375) {
                        throw new IllegalStateException();
                    }

                    candidate = linkedIds[linkedIds.length - 1];
                }
            } else {
                candidate = linkedIds[linkedIds.length - 1];
            }

            if (candidate != -1) {
                return DefinitionRegistry.get(candidate, 558050665);
            } else {
                return null;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "iq.ae(" + ')');
        }
    }

    /**
     * Opcode dispatcher with the same numbering and guard byte handling as decodeField, but its
     * payloads are read with different buffer methods, including readIntMixB for the link count.
     */
    void decodeFieldLegacy(ByteBuffer buf, int rawType, byte unused) {
        try {
            if (1 == rawType) {
                if (unused == 0) {
                    throw new IllegalStateException();
                }

                this.headModelId = -1359890183 * buf.readSmartSubB(-944817901);
            } else if (rawType == 2) {
                if (unused == 0) {
                    return;
                }

                this.sizeHint = -598734985 * buf.readMediumSignedC(-1754173405);
            } else if (3 == rawType) {
                if (unused == 0) {
                    throw new IllegalStateException();
                }

                this.primaryLinkId = 857335627 * buf.crc32Range(-2001819254);
            } else if (rawType == 4) {
                if (unused == 0) {
                    throw new IllegalStateException();
                }

                this.overlayId = buf.readVarIntChecked(-56331354) * -1617854825;
            } else if (rawType == 5) {
                if (unused == 0) {
                    throw new IllegalStateException();
                }

                this.iconId = buf.readShortS(-1009664952) * -110269839;
            } else if (rawType == 6) {
                if (unused == 0) {
                    throw new IllegalStateException();
                }

                this.secondaryModelId = buf.readSmallSmartSub(-2042439629) * 1697434207;
            } else if (rawType == 7) {
                if (unused == 0) {
                    return;
                }

                this.moveSpeed = buf.readMediumBE((byte) -58) * 490149525;
            } else if (8 == rawType) {
                this.template = buf.readString(682993622);
            } else if (rawType == 9) {
                if (unused == 0) {
                    throw new IllegalStateException();
                }

                this.sizeHint = ByteBuffer.readShortStaticD(buf, (byte) 5) * -1270609001;
            } else if (rawType == 10) {
                if (unused == 0) {
                    return;
                }

                this.scale = buf.readShortSubC((byte) -19) * -761916173;
            } else if (11 == rawType) {
                if (unused == 0) {
                    throw new IllegalStateException();
                }

                this.moveSpeed = 0;
            } else if (12 == rawType) {
                if (unused == 0) {
                    throw new IllegalStateException();
                }

                this.lighting = buf.readMediumAlt(-1349494176) * 497487395;
            } else if (13 == rawType) {
                if (unused == 0) {
                    throw new IllegalStateException();
                }

                this.moveSpeed = buf.readShortG((byte) -78) * 156702865;
            } else if (14 == rawType) {
                if (unused == 0) {
                    return;
                }

                this.moveSpeed = ByteBuffer.readShortStaticD(buf, (byte) 5) * -1135949555;
            } else {
                if (rawType != 17) {
                    if (unused == 0) {
                        throw new IllegalStateException();
                    }

                    if (rawType != 18) {
                        return;
                    }

                    if (unused == 0) {
                        throw new IllegalStateException();
                    }
                }

                this.modelId = -292392913 * ByteBuffer.readShortStaticD(buf, (byte) 5);
                if (65535 == this.primaryLinkId * 1798362831) {
                    this.overlayId = 292392913;
                }

                this.headModelId = 597051647 * ByteBuffer.readShortStaticD(buf, (byte) 5);
                if (modelId * -1567049985 == 65535) {
                    if (unused == 0) {
                        throw new IllegalStateException();
                    }

                    this.iconId = -597051647;
                }

                int defaultId = -1;
                if (18 == rawType) {
                    if (unused == 0) {
                        throw new IllegalStateException();
                    }

                    defaultId = ByteBuffer.readShortStaticD(buf, (byte) 5);
                    if (defaultId == 65535) {
                        if (unused == 0) {
                            throw new IllegalStateException();
                        }

                        defaultId = -1;
                    }
                }

                int linkCount = buf.readIntMixB(-845841298);
                this.linkedIds = new int[linkCount + 2];

                for (int i = 0; i <= linkCount; ++i) {
                    if (unused == 0) {
                        throw new IllegalStateException();
                    }

                    this.linkedIds[i] = ByteBuffer.readShortStaticD(buf, (byte) 5);
                    if (65535 == this.linkedIds[i]) {
                        this.linkedIds[i] = -1;
                    }
                }

                this.linkedIds[linkCount + 1] = defaultId;
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "iq.an(" + ')');
        }
    }

    /**
     * When the unscaled overlayId is -1, guard values of -655399110 or more throw and smaller ones
     * return null. Otherwise it returns a cached icon, or one decoded from Cp1252Decoder.archive
     * after StoreAccess.hasFile confirms the file in ModelStore.archive. The same guard limit
     * applies on a cache hit and before caching.
     */
    public Icon getIconChecked(int guard) {
        try {
            if (-1 == overlayId * 1274906953) {
                if (guard >= -655399110) {
                    throw new IllegalStateException();
                } else {
                    return null;
                }
            } else {
                Icon icon = (Icon) CacheLookup.get(DefinitionLoader.modelCache, secondaryModelId * 1274906953);
                if (null != icon) {
                    if (guard >= -655399110) {
                        throw new IllegalStateException();
                    }

                    return icon;
                } else {
                    Archive modelArchive = ModelStore.archive;
                    Archive iconArchive = Cp1252Decoder.archive;
                    int fileId = modelId * 1274906953;
                    Icon decoded;
                    // A missing file leaves decoded null, which is returned without being cached.
                    if (!StoreAccess.hasFile(modelArchive, fileId, 0, -1366279867)) {
                        decoded = null;
                    } else {
                        decoded = IconDecoder.decode(iconArchive.readFile(fileId, 0, -1543370785), 16777215);
                    }

                    if (null != decoded) {
                        if (guard >= -655399110) {
                            throw new IllegalStateException();
                        }

                        DefinitionLoader.modelCache.put(decoded, iconId * 1274906953);
                    }
                    return decoded;
                }
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "iq.au(" + ')');
        }
    }

    /**
     * Same opcode loop and trailing check as decodeInto, except that each opcode is read with
     * readMediumSignedC instead of as an unsigned byte.
     */
    void decodeAllLegacy(ByteBuffer symbolTable, int TWO_BYTES) {
        try {
            while (true) {
                int decodedType = symbolTable.readMediumSignedC(724784702);
                if (0 == decodedType) {
                    break;
                }
                decodeField(this, symbolTable, decodedType, (byte) 119);
            }

            if (TWO_BYTES == 65535) {
                throw new IllegalStateException();
            }
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "iq.ag(" + (')'));
        }
    }

    /**
     * Loads the icon for iconId, where an unscaled -1 means none and returns null. On an iconCache
     * miss, StoreAccess.hasFile is checked against ModelStore.archive, and the bytes for that file
     * id are then read from Cp1252Decoder.archive and decoded with the COLOR_MASK value. A missing
     * file gives null, which is not cached, so it is checked again on the next call. guard values
     * of -655399110 or more throw on the none, hit and caching paths.
     */
    public static Icon getIcon(DefinitionLoader def, int guard) {
        if (def == null) {
            return def.getIconChecked(guard);
        } else {
            try {
                if (-1 == def.iconId * 1274906953) {
                    if (guard >= -655399110) {
                        throw new IllegalStateException();
                    }

                    return null;
                }

                Icon icon = (Icon) CacheLookup.get(DefinitionLoader.iconCache, def.iconId * 1274906953);
                if (null != icon) {
                    if (guard >= -655399110) {
                        throw new IllegalStateException();
                    }

                    return icon;
                }

                Archive modelArchive = ModelStore.archive;
                Archive iconArchive = Cp1252Decoder.archive;
                int fileId = def.iconId * 1274906953;
                Icon decoded;
                if (!StoreAccess.hasFile(modelArchive, fileId, 0, -1366279867)) {
                    decoded = null;
                } else {
                    // A null from IconDecoder.decode skips caching below, just like a missing
                    // file.
                    decoded = IconDecoder.decode(iconArchive.readFile(fileId, 0, -1543370785), 16777215);
                }

                if (null != decoded) {
                    if (guard >= -655399110) {
                        throw new IllegalStateException();
                    }

                    DefinitionLoader.iconCache.put(decoded, 1274906953 * def.iconId);
                }

                return decoded;
            } catch (RuntimeException e) {
                throw ExceptionWrapper.wrap(e, "iq.au(" + (')'));
            }
        }
    }

    /**
     * Replaces client.clientState unless it already holds the same object. The comparison is by
     * reference, so an equal but distinct state object is still assigned.
     */
    static void setClientState(ClientState2 state, int guard) {
        try {
            if (state == client.clientState) {
                return;
            }

            client.clientState = state;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "iq.hl(" + ')');
        }
    }

    /**
     * Runs DataTransform.apply over the buffer's backing array with length before passing the same
     * buffer to BufferWriter.write, so the writer receives the transformed bytes. Reversing the
     * two calls would hand over untransformed data.
     */
    static void pushData(ByteBuffer data, int length, int flag) {
        try {
            DataTransform.apply(data.data, length, 1348286119);
            BufferWriter.write(data, length, 1812761662);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, "iq.pe(" + (')'));
        }
    }

    /** How long it shows, in ticks (stored multiplied: read as durationTicks * -326405849); 0 while not set. */
    int durationTicks;

    /**
     * Tests the raw stored field: a stored 0 reads as 0 under any multiplier, so no unscaling is
     * needed for this check.
     */
    boolean isActive(byte guard) {
        return this.durationTicks != 0;
    }

    /**
     * Delegates to TextBuffer.getDurationOf with this definition; the field value is not read
     * here.
     */
    int getDuration() {
        return TextBuffer.getDurationOf(this);
    }
}
