/*
 * Decodes map element definitions from group 35 of a cache archive, keeps them in a static table
 * indexed by id, and serves each element's icon through one shared LRU cache. A loader sets
 * SpriteArchive.archive, sizes the table from the group's file count, then for each file runs
 * decode, which feeds each opcode to readValue, and finally widens the element's bounding box from
 * its area coordinates. Lookups return the table entry, or a fresh default-valued instance when
 * the id has none. Icon getters choose the default or alternate icon id and pass it to loadIcon,
 * which tries iconCache before loading from SpriteArchive.archive. clearDefinitionCaches empties
 * caches and archive file data across the program.
 */
package unnamed;

import net.runelite.api.worldmap.MapElementConfig;

public class MapElementDefinition extends Animable implements MapElementConfig {

	/**
	 * Built with 256 and shared by every instance and every static icon path. flushIcons,
	 * clearIcons and clearCache each empty it, so any icon asked for after that is loaded again
	 * from SpriteArchive.archive.
	 */
	static LruCache iconCache = new LruCache(256);

	public final int id;

	/**
	 * Set only by opcode 17 in readValue, readFieldPlain, readFieldAlt and readFieldOf. It stays
	 * null when the record lacks that opcode.
	 */
	public String label;

	/**
	 * True from the constructor. Opcode 7 sets it to false when bit 0 of its flag byte is clear,
	 * and readValue never sets it back to true.
	 */
	public boolean visible;

	/**
	 * Written by opcode 2. It is read in place of defaultIconId when an icon getter is called with
	 * useAlternate true.
	 */
	int alternateIconId;

	public int defaultIconId;

	/**
	 * Interleaved pairs from opcode 15, two shorts per point. The bounds methods compare even
	 * indices with minX and maxX and odd indices with minY and maxY. It stays null when opcode 15
	 * is absent, and the bounds methods then do nothing.
	 */
	int[] areaCoords;

	public String title;

	/**
	 * Filled by opcode 15 from its own count byte, so its length does not depend on the point
	 * count.
	 */
	int[] extraValues;

	/**
	 * Opcode 7 sets this to true when bit 1 of its flag byte is set. readValue never clears it.
	 */
	public boolean interactive;

	public int layer;

	/**
	 * Five slots for opcodes 10 to 14, stored at opcode minus 10. A slot with no matching opcode
	 * stays null.
	 */
	public String[] options;

	/**
	 * minX, minY, maxX and maxY form the bounding box that computeBounds widens. maxX and maxY
	 * start at Integer.MIN_VALUE, so the first coordinate that misses the min branch raises them.
	 */
	int minX;

	int minY;

	int maxX;

	int maxY;

	public int category;

	public IconAlignment alignment;

	public IconOrientation orientation;

	public int scale;

	/**
	 * Stored multiplied by a constant. Each loader multiplies it by 143164541 to get both the
	 * table length and the loop bound, so code that touches it should copy those constants.
	 */
	public static int count;

	/**
	 * Stays null until a loader runs. getDefinition and lookupDefinition read its length, so
	 * calling either one earlier throws NullPointerException.
	 */
	static MapElementDefinition[] definitions;

	/**
	 * One signed byte per point from opcode 15, so its length equals half the length of
	 * areaCoords.
	 */
	byte[] flags;

	static final int NONE = 0;

	MapElementDefinition(int definitionId) {
		// These defaults cover every opcode the record omits. They are also the whole state of the
		// instance built for an id with no file, and of the fallback that lookups return.
		this.defaultIconId = 670357653;
		this.alternateIconId = 676658881;
		this.layer = 0;
		this.visible = true;
		this.interactive = false;
		// A five-slot array keeps opcodes 10 to 14, which write to indices 0 to 4, inside its
		// bounds.
		this.options = new String[5];
		this.minX = 1511251527;
		this.minY = -1377064367;
		this.maxX = Integer.MIN_VALUE;
		this.maxY = Integer.MIN_VALUE;
		this.alignment = IconAlignment.LEFT;
		this.orientation = IconOrientation.TOP;
		this.category = -1867340629;
		// The id is stored multiplied. getId, getIdCopy and getIdFromArg each read it through the
		// same multiplier, 348284615.
		this.id = definitionId * -856917257;
	}

	// opcode 0 ends the definition
	void decode(ByteBuffer buffer, byte guard) {
		try {
			// Records carry no length, so each opcode handler must consume exactly its own
			// payload. Otherwise the next payload byte would be read as an opcode. The guard
			// passed on is -58, which is below 1, so none of readValue's guard checks fire. The
			// guard argument of decode itself is never read.
			while (true) {
				int opcode = buffer.readUnsignedByte(1689602109);
				if (opcode == 0) {
					return;
				}

				this.readValue(buffer, opcode, (byte) -58);
			}
		} catch (RuntimeException e) {
			// Any RuntimeException from reading is rethrown wrapped together with a fixed tag
			// string.
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("hi.an(").append(')').toString());
		}
	}

	/**
	 * Runs the same loop as decode, minus the exception wrapping. Its guard of -90 is also below
	 * 1, so readValue reads every payload.
	 */
	void readAll(ByteBuffer buffer) {
		while (true) {
			int opcode = buffer.readUnsignedByte(-1345847522);
			if (opcode == 0) {
				return;
			}

			this.readValue(buffer, opcode, (byte) -90);
		}
	}

	void readFieldPlain(ByteBuffer buffer, int opcode) {
		// Follows readValue's opcode table with no guard checks, writing into this instance.
		// Opcodes 5, 8, 18, 21 to 25 and 28 read their payload and discard it, only to advance the
		// buffer. Opcode 16 and numbers with no branch, such as 9, 20, 26 and 27, consume nothing.
		if (1 == opcode) {
			this.defaultIconId = buffer.readInt(-1494789868) * -670357653;
		} else if (2 == opcode) {
			this.alternateIconId = buffer.readInt(-804821715) * -676658881;
		} else if (opcode == 3) {
			this.title = buffer.readString(-1228693794);
		} else if (opcode == 4) {
			this.scale = buffer.readMedium(410100312) * -850027379;
		} else if (5 == opcode) {
			buffer.readMedium(-449606222);
		} else if (opcode == 6) {
			this.layer = buffer.readUnsignedByte(1840445072) * 1588971959;
		} else if (7 == opcode) {
			int flagBits = buffer.readUnsignedByte(-18254532);
			// Byte 2 gives visible false and interactive true. Byte 1 leaves visible true and
			// interactive unchanged. Byte 3 leaves visible true and sets interactive.
			if (0 == (flagBits & 1)) {
				this.visible = false;
			}

			if (2 == (flagBits & 2)) {
				this.interactive = true;
			}
		} else if (8 == opcode) {
			buffer.readUnsignedByte(860707678);
		} else if (opcode >= 10 && opcode <= 14) {
			this.options[opcode - 10] = buffer.readString(-1665307585);
		} else if (opcode == 15) {
			// The layout is a point count N, 2N signed shorts, one smart int that is skipped, a
			// count M, M smart ints, then N signed bytes. For N = 2 that means 4 shorts and 2 flag
			// bytes.
			int pointCount = buffer.readUnsignedByte(443934844);
			this.areaCoords = new int[pointCount * 2];

			int index;
			for (index = 0; index < pointCount * 2; ++index) {
				this.areaCoords[index] = buffer.readShort((byte) -91);
			}

			ByteBuffer.readSmartInt(buffer, 866820634);
			this.extraValues = new int[buffer.readUnsignedByte(418521126)];

			for (index = 0; index < this.extraValues.length; ++index) {
				this.extraValues[index] = ByteBuffer.readSmartInt(buffer, 1200580527);
			}

			this.flags = new byte[pointCount];

			for (index = 0; index < pointCount; ++index) {
				this.flags[index] = ByteBuffer.readSignedByte(buffer, (byte) 103);
			}
		} else if (16 != opcode) {
			if (opcode == 17) {
				this.label = buffer.readString(312368317);
			} else if (18 == opcode) {
				buffer.readInt(-518130459);
			} else if (19 == opcode) {
				this.category = ByteBuffer.readUnsignedShort(buffer, (byte) 5) * 1867340629;
			} else if (21 == opcode) {
				ByteBuffer.readSmartInt(buffer, 188721941);
			} else if (opcode == 22) {
				ByteBuffer.readSmartInt(buffer, 1682197108);
			} else if (23 == opcode) {
				buffer.readUnsignedByte(553146037);
				buffer.readUnsignedByte(1470662645);
				buffer.readUnsignedByte(-283679237);
			} else if (opcode == 24) {
				buffer.readShort((byte) -41);
				buffer.readShort((byte) -51);
			} else if (opcode == 25) {
				buffer.readInt(-2037325333);
			} else if (28 == opcode) {
				buffer.readUnsignedByte(34763538);
			} else if (opcode == 29) {
				// The unsigned byte is looked up by ordinal in the LEFT, CENTER, RIGHT order
				// written here.
				this.alignment = (IconAlignment) ListUtil.findByOrdinal(new IconAlignment[]{IconAlignment.LEFT, IconAlignment.CENTER, IconAlignment.RIGHT}, buffer.readUnsignedByte(764724647), (byte) 1);
			} else if (30 == opcode) {
				this.orientation = (IconOrientation) ListUtil.findByOrdinal(new IconOrientation[]{IconOrientation.TOP, IconOrientation.MIDDLE, IconOrientation.BOTTOM}, buffer.readUnsignedByte(1878195275), (byte) 1);
			}
		}
	}

	void readFieldAlt(ByteBuffer buffer, int opcode) {
		// Reads the same opcode table as readFieldPlain, with the same payload sizes and the same
		// target fields.
		if (1 == opcode) {
			this.defaultIconId = buffer.readInt(-404926370) * -670357653;
		} else if (2 == opcode) {
			this.alternateIconId = buffer.readInt(-2023915274) * -676658881;
		} else if (opcode == 3) {
			this.title = buffer.readString(-887293328);
		} else if (opcode == 4) {
			this.scale = buffer.readMedium(-676369353) * -850027379;
		} else if (5 == opcode) {
			buffer.readMedium(-1715455490);
		} else if (opcode == 6) {
			this.layer = buffer.readUnsignedByte(129486561) * 1588971959;
		} else if (7 == opcode) {
			int flagBits = buffer.readUnsignedByte(1603329073);
			if (0 == (flagBits & 1)) {
				this.visible = false;
			}

			if (2 == (flagBits & 2)) {
				this.interactive = true;
			}
		} else if (8 == opcode) {
			buffer.readUnsignedByte(1847680994);
		} else if (opcode >= 10 && opcode <= 14) {
			this.options[opcode - 10] = buffer.readString(-927521292);
		} else if (opcode == 15) {
			int pointCount = buffer.readUnsignedByte(1468216479);
			this.areaCoords = new int[pointCount * 2];

			int index;
			for (index = 0; index < pointCount * 2; ++index) {
				this.areaCoords[index] = buffer.readShort((byte) -31);
			}

			ByteBuffer.readSmartInt(buffer, 1462570010);
			this.extraValues = new int[buffer.readUnsignedByte(1847059572)];

			for (index = 0; index < this.extraValues.length; ++index) {
				this.extraValues[index] = ByteBuffer.readSmartInt(buffer, -527232418);
			}

			this.flags = new byte[pointCount];

			for (index = 0; index < pointCount; ++index) {
				this.flags[index] = ByteBuffer.readSignedByte(buffer, (byte) 124);
			}
		} else if (16 != opcode) {
			if (opcode == 17) {
				this.label = buffer.readString(1134143410);
			} else if (18 == opcode) {
				buffer.readInt(-1028680495);
			} else if (19 == opcode) {
				this.category = ByteBuffer.readUnsignedShort(buffer, (byte) 5) * 1867340629;
			} else if (21 == opcode) {
				ByteBuffer.readSmartInt(buffer, 1161398764);
			} else if (opcode == 22) {
				ByteBuffer.readSmartInt(buffer, 689590654);
			} else if (23 == opcode) {
				buffer.readUnsignedByte(1355301978);
				buffer.readUnsignedByte(-1609259229);
				buffer.readUnsignedByte(-724596972);
			} else if (opcode == 24) {
				buffer.readShort((byte) -44);
				buffer.readShort((byte) 0);
			} else if (opcode == 25) {
				buffer.readInt(-1083829054);
			} else if (28 == opcode) {
				buffer.readUnsignedByte(156128833);
			} else if (opcode == 29) {
				this.alignment = (IconAlignment) ListUtil.findByOrdinal(new IconAlignment[]{IconAlignment.LEFT, IconAlignment.CENTER, IconAlignment.RIGHT}, buffer.readUnsignedByte(-58997491), (byte) 1);
			} else if (30 == opcode) {
				this.orientation = (IconOrientation) ListUtil.findByOrdinal(new IconOrientation[]{IconOrientation.TOP, IconOrientation.MIDDLE, IconOrientation.BOTTOM}, buffer.readUnsignedByte(713292946), (byte) 1);
			}
		}
	}

	void readFieldEx(ByteBuffer buffer, int opcode) {
		// Uses the opcode numbers of readValue, but reads through the buffer's smart, add, negate
		// and little-endian primitives instead of the plain reads.
		if (1 == opcode) {
			this.scale = buffer.readLargeSmart(-1955869539) * -670357653;
		} else if (2 == opcode) {
			this.maxY = buffer.readSignedSmart(-1678416280) * -676658881;
		} else if (opcode == 3) {
			this.title = buffer.readJagString(-627794506);
		} else if (opcode == 4) {
			this.layer = buffer.readLargeSmart(-1259347561) * -850027379;
		} else if (5 == opcode) {
			buffer.readSignedSmart(-1667004490);
		} else if (opcode == 6) {
			this.layer = buffer.readByteAdd(2009583365) * 1588971959;
		} else if (7 == opcode) {
			int flagBits = buffer.readByteNegate(-1049849402);
			if (0 == (flagBits & 1)) {
				this.interactive = false;
			}

			if (2 == (flagBits & 2)) {
				this.visible = true;
			}
		} else if (8 == opcode) {
			buffer.readByteSubtract(-135719413);
		} else if (opcode >= 10 && opcode <= 14) {
			this.options[opcode - 10] = buffer.readJagString(2098275311);
		} else if (opcode == 15) {
			int pointCount = buffer.readUnsignedByteAdd(988667121);
			this.areaCoords = new int[pointCount * 2];

			int index;
			for (index = 0; index < pointCount * 2; ++index) {
				this.areaCoords[index] = buffer.readShortLittleEndian((byte) -107);
			}

			ByteBuffer.readSmartInt(buffer, 1569923515);
			this.extraValues = new int[buffer.readUnsignedSmart(-34247544)];

			for (index = 0; index < this.extraValues.length; ++index) {
				this.extraValues[index] = ByteBuffer.readSmartInt(buffer, -586411517);
			}

			this.flags = new byte[pointCount];

			for (index = 0; index < pointCount; ++index) {
				this.flags[index] = ByteBuffer.readSignedByte(buffer, (byte) 96);
			}
		} else if (16 != opcode) {
			if (opcode == 17) {
				this.title = buffer.readNullableString(-1894727404);
			} else if (18 == opcode) {
				buffer.readVarInt(-722700136);
			} else if (19 == opcode) {
				this.defaultIconId = ByteBuffer.readUnsignedShort(buffer, (byte) 5) * 1867340629;
			} else if (21 == opcode) {
				ByteBuffer.readSmartInt(buffer, -404965657);
			} else if (opcode == 22) {
				ByteBuffer.readSmartInt(buffer, 169843721);
			} else if (23 == opcode) {
				buffer.readSignedSmart(1460834005);
				buffer.readUnsignedByteNegate(-914392238);
				buffer.readUnsignedSmart(-5320303);
			} else if (opcode == 24) {
				buffer.readShortAdd((byte) -71);
				buffer.readShortAdd((byte) -82);
			} else if (opcode == 25) {
				buffer.readIntLittleEndian(-957063301);
			} else if (28 == opcode) {
				buffer.readLargeSmart(698145027);
			} else if (opcode == 29) {
				this.alignment = (IconAlignment) ListUtil.findByOrdinal(new IconAlignment[]{IconAlignment.RIGHT, IconAlignment.RIGHT, IconAlignment.LEFT}, buffer.readByteAdd(-551934436), (byte) 1);
			} else if (30 == opcode) {
				this.orientation = (IconOrientation) ListUtil.findByOrdinal(new IconOrientation[]{IconOrientation.BOTTOM, IconOrientation.TOP, IconOrientation.MIDDLE}, buffer.readUnsignedByteNegate(1555766436), (byte) 1);
			}
		}
	}

	public static void flushIcons() {
		// Only icons are affected. The definitions table and its instances stay as they are.
		iconCache.clear();
	}

	void computeBoundsSafe(byte guard) {
		try {
			if (null != this.areaCoords) {
				for (int index = 0; index < this.extraValues.length; index += 2) {
					if (guard != 1) {
						throw new IllegalStateException();
					}
					if (this.extraValues[index] < this.minY * -2017749879) {
						if (guard != 1) {
							throw new IllegalStateException();
						}
						this.alternateIconId = this.areaCoords[index] * 636232121;
					} else if (this.extraValues[index] > this.minX * 282834999) {
						if (guard != 1) {
							throw new IllegalStateException();
						}
						this.alternateIconId = this.extraValues[index] * 1355382151;
					}

					if (this.areaCoords[1 + index] < this.minX * -676191921) {
						if (guard != 1) {
							return;
						}
						this.minX = this.areaCoords[index + 1] * -770419281;
					} else if (this.areaCoords[index + 1] > this.alternateIconId * 229850989) {
						if (guard != 1) {
							throw new IllegalStateException();
						}
						this.minY = this.extraValues[index + 1] * 177840741;
					}
				}

			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("hi.aj(").append(')').toString());
		}
	}

	public static void loadMapElements(Archive definitionArchive, Archive iconArchive) {
		// This must be set before any icon is requested, because every icon load path reads
		// SpriteArchive.archive.
		SpriteArchive.archive = iconArchive;
		count = Archive.getFileCount(definitionArchive, 35, (byte) -91) * 961549525;
		// The whole table is replaced. Instances handed out earlier keep their state but are no
		// longer in the table.
		definitions = new MapElementDefinition[count * 143164541];

		for (int index = 0; index < count * 143164541; ++index) {
			// An index whose file is missing still gets a default instance. After the loop, every
			// slot below the length is non-null.
			byte[] data = definitionArchive.getFile(35, index, 1573453334);
			definitions[index] = new MapElementDefinition(index);
			if (null != data) {
				definitions[index].decode(new ByteBuffer(data), (byte) -65);
				// Bounds depend on areaCoords, so this must run after decode. With guard 1 none of
				// computeBounds' guard checks fire.
				computeBounds(definitions[index], (byte) 1);
			}
		}
	}

	public static void reloadMapElements(Archive definitionArchive, Archive iconArchive) {
		// Does the same steps as loadMapElements. Only the guard values passed to decode and
		// getFile differ, and decode never reads its guard.
		SpriteArchive.archive = iconArchive;
		count = Archive.getFileCount(definitionArchive, 35, (byte) -111) * 961549525;
		definitions = new MapElementDefinition[count * 143164541];

		for (int index = 0; index < count * 143164541; ++index) {
			byte[] data = definitionArchive.getFile(35, index, -270124904);
			definitions[index] = new MapElementDefinition(index);
			if (null != data) {
				definitions[index].decode(new ByteBuffer(data), (byte) 76);
				computeBounds(definitions[index], (byte) 1);
			}
		}
	}

	public static void loadMapElementsAlt(Archive definitionArchive, Archive iconArchive) {
		// Does the same steps as loadMapElements, with the same table replacement and default
		// instances for missing files.
		SpriteArchive.archive = iconArchive;
		count = Archive.getFileCount(definitionArchive, 35, (byte) -2) * 961549525;
		definitions = new MapElementDefinition[count * 143164541];

		for (int index = 0; index < count * 143164541; ++index) {
			byte[] data = definitionArchive.getFile(35, index, -1992000610);
			definitions[index] = new MapElementDefinition(index);
			if (null != data) {
				definitions[index].decode(new ByteBuffer(data), (byte) 43);
				computeBounds(definitions[index], (byte) 1);
			}
		}

	}

	void readValue(ByteBuffer buffer, int opcode, byte guard) {
		try {
			// Every caller shown here (decode and readAll) passes a guard below 1, so each branch
			// reads its payload and stores its field. Each branch must read exactly its opcode's
			// bytes to keep the stream aligned for the next opcode.
			if (1 == opcode) {
				if (guard >= 1) {
					return;
				}
				this.defaultIconId = buffer.readInt(-474635681) * -670357653;
			} else if (2 == opcode) {
				if (guard >= 1) {
					throw new IllegalStateException();
				}
				this.alternateIconId = buffer.readInt(-763451929) * -676658881;
			} else if (opcode == 3) {
				if (guard >= 1) {
					throw new IllegalStateException();
				}
				this.title = buffer.readString(-1709059683);
			} else if (opcode == 4) {
				if (guard >= 1) {
					throw new IllegalStateException();
				}
				this.scale = buffer.readMedium(1015693736) * -850027379;
			} else if (5 == opcode) {
				if (guard >= 1) {
					throw new IllegalStateException();
				}
				buffer.readMedium(-1787415075);
			} else if (opcode == 6) {
				// Opcode 6 has no guard check, so it reads one unsigned byte into layer whatever
				// the guard.
				this.layer = buffer.readUnsignedByte(1128415616) * 1588971959;
			} else if (7 == opcode) {
				if (guard >= 1) {
					throw new IllegalStateException();
				}
				int flagBits = buffer.readUnsignedByte(-793614288);
				if (0 == (flagBits & 1)) {
					if (guard >= 1) {
						return;
					}
					this.visible = false;
				}

				if (2 == (flagBits & 2)) {
					if (guard >= 1) {
						return;
					}
					this.interactive = true;
				}
			} else if (8 == opcode) {
				if (guard >= 1) {
					return;
				}
				buffer.readUnsignedByte(-563881802);
			} else {
				// Opcodes 10 to 14 store one string and return straight away. Opcodes above 14
				// fall through to the checks for opcode 15 and later.
				if (opcode >= 10) {
					if (guard >= 1) {
						throw new IllegalStateException();
					}
					if (opcode <= 14) {
						if (guard >= 1) {
							throw new IllegalStateException();
						}
						this.options[opcode - 10] = buffer.readString(-505108356);
						return;
					}
				}
				if (opcode == 15) {
					// Arrays are sized from the counts read here, so a count of 0 leaves empty
					// arrays and the loops read nothing.
					int pointCount = buffer.readUnsignedByte(-118937273);
					this.areaCoords = new int[pointCount * 2];

					int index;
					for (index = 0; index < pointCount * 2; ++index) {
						if (guard >= 1) {
							throw new IllegalStateException();
						}
						this.areaCoords[index] = buffer.readShort((byte) -68);
					}

					ByteBuffer.readSmartInt(buffer, 884633622);
					this.extraValues = new int[buffer.readUnsignedByte(-895391611)];

					for (index = 0; index < this.extraValues.length; ++index) {
						if (guard >= 1) {
							return;
						}
						this.extraValues[index] = ByteBuffer.readSmartInt(buffer, 1941095464);
					}

					this.flags = new byte[pointCount];

					for (index = 0; index < pointCount; ++index) {
						if (guard >= 1) {
							throw new IllegalStateException();
						}
						this.flags[index] = ByteBuffer.readSignedByte(buffer, (byte) 114);
					}
				} else if (16 != opcode) {
					if (opcode == 17) {
						if (guard >= 1) {
							throw new IllegalStateException();
						}
						this.label = buffer.readString(115589693);
					} else if (18 == opcode) {
						if (guard >= 1) {
							throw new IllegalStateException();
						}
						buffer.readInt(-905313189);
					} else if (19 == opcode) {
						if (guard >= 1) {
							throw new IllegalStateException();
						}
						this.category = ByteBuffer.readUnsignedShort(buffer, (byte) 5) * 1867340629;
					} else if (21 == opcode) {
						if (guard >= 1) {
							throw new IllegalStateException();
						}
						ByteBuffer.readSmartInt(buffer, 821757750);
					} else if (opcode == 22) {
						if (guard >= 1) {
							throw new IllegalStateException();
						}
						ByteBuffer.readSmartInt(buffer, 1029436693);
					} else if (23 == opcode) {
						// Opcode 23 reads three unsigned bytes and keeps none of them.
						buffer.readUnsignedByte(16514068);
						buffer.readUnsignedByte(418925975);
						buffer.readUnsignedByte(844339158);
					} else if (opcode == 24) {
						if (guard >= 1) {
							throw new IllegalStateException();
						}
						buffer.readShort((byte) -103);
						buffer.readShort((byte) -32);
					} else if (opcode == 25) {
						buffer.readInt(-1719155927);
					} else if (28 == opcode) {
						if (guard >= 1) {
							throw new IllegalStateException();
						}
						buffer.readUnsignedByte(145135757);
					} else if (opcode == 29) {
						if (guard >= 1) {
							throw new IllegalStateException();
						}
						this.alignment = (IconAlignment) ListUtil.findByOrdinal(new IconAlignment[]{IconAlignment.LEFT, IconAlignment.CENTER, IconAlignment.RIGHT}, buffer.readUnsignedByte(205464628), (byte) 1);
					} else if (30 == opcode) {
						// Opcode 30 looks up its byte by ordinal in the TOP, MIDDLE, BOTTOM order
						// written here.
						this.orientation = (IconOrientation) ListUtil.findByOrdinal(new IconOrientation[]{IconOrientation.TOP, IconOrientation.MIDDLE, IconOrientation.BOTTOM}, buffer.readUnsignedByte(-275558601), (byte) 1);
					}
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("hi.ae(").append(')').toString());
		}

	}

	Model3 loadIconInstance(int iconId, int guard) {
		try {
			// A negative id returns null without touching the cache, so callers can pass an unset
			// icon id.
			if (iconId < 0) {
				if (guard <= -41784034) {
					throw new IllegalStateException();
				}
				return null;
			}
			Model3 cached = (Model3) CacheLookup.get(iconCache, iconId);
			if (cached != null) {
				if (guard <= -41784034) {
					throw new IllegalStateException();
				}
				return cached;
			}
			// A miss loads file 0 of group iconId from SpriteArchive.archive. Only non-null
			// results are cached, so a failed load is tried again on the next call.
			Model3 loaded = ModelLoader.load(SpriteArchive.archive, iconId, 0, -2139672119);
			if (null != loaded) {
				if (guard <= -41784034) {
					throw new IllegalStateException();
				}
				iconCache.put(loaded, iconId);
			}
			return loaded;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("hi.aw(").append(')').toString());
		}
	}

	public static void readFieldOf(MapElementDefinition definition, ByteBuffer buffer, int opcode) {
		if (definition == null) {
			definition.readFieldEx(buffer, opcode);
		}

		// Static form of readFieldPlain that writes into the given definition. It has the same
		// payload sizes and the same discarded opcodes.
		if (1 == opcode) {
			definition.defaultIconId = buffer.readInt(-1955869539) * -670357653;
		} else if (2 == opcode) {
			definition.alternateIconId = buffer.readInt(-1678416280) * -676658881;
		} else if (opcode == 3) {
			definition.title = buffer.readString(-627794506);
		} else if (opcode == 4) {
			definition.scale = buffer.readMedium(-1259347561) * -850027379;
		} else if (5 == opcode) {
			buffer.readMedium(-1667004490);
		} else if (opcode == 6) {
			definition.layer = buffer.readUnsignedByte(2009583365) * 1588971959;
		} else if (7 == opcode) {
			int flagBits = buffer.readUnsignedByte(-1049849402);
			if (0 == (flagBits & 1)) {
				definition.visible = false;
			}

			if (2 == (flagBits & 2)) {
				definition.interactive = true;
			}
		} else if (8 == opcode) {
			buffer.readUnsignedByte(-135719413);
		} else if (opcode >= 10 && opcode <= 14) {
			definition.options[opcode - 10] = buffer.readString(2098275311);
		} else if (opcode == 15) {
			// Opcode 15 here has the same layout as in readValue: points, a skipped smart int,
			// extra values, then one flag byte per point.
			int pointCount = buffer.readUnsignedByte(988667121);
			definition.areaCoords = new int[pointCount * 2];

			int index;
			for (index = 0; index < pointCount * 2; ++index) {
				definition.areaCoords[index] = buffer.readShort((byte) -107);
			}

			ByteBuffer.readSmartInt(buffer, 1569923515);
			definition.extraValues = new int[buffer.readUnsignedByte(-34247544)];

			for (index = 0; index < definition.extraValues.length; ++index) {
				definition.extraValues[index] = ByteBuffer.readSmartInt(buffer, -586411517);
			}

			definition.flags = new byte[pointCount];

			for (index = 0; index < pointCount; ++index) {
				definition.flags[index] = ByteBuffer.readSignedByte(buffer, (byte) 96);
			}
		} else if (16 != opcode) {
			if (opcode == 17) {
				definition.label = buffer.readString(-1894727404);
			} else if (18 == opcode) {
				buffer.readInt(-722700136);
			} else if (19 == opcode) {
				definition.category = ByteBuffer.readUnsignedShort(buffer, (byte) 5) * 1867340629;
			} else if (21 == opcode) {
				ByteBuffer.readSmartInt(buffer, -404965657);
			} else if (opcode == 22) {
				ByteBuffer.readSmartInt(buffer, 169843721);
			} else if (23 == opcode) {
				buffer.readUnsignedByte(1460834005);
				buffer.readUnsignedByte(-914392238);
				buffer.readUnsignedByte(-5320303);
			} else if (opcode == 24) {
				buffer.readShort((byte) -71);
				buffer.readShort((byte) -82);
			} else if (opcode == 25) {
				buffer.readInt(-957063301);
			} else if (28 == opcode) {
				buffer.readUnsignedByte(698145027);
			} else if (opcode == 29) {
				definition.alignment = (IconAlignment) ListUtil.findByOrdinal(new IconAlignment[]{IconAlignment.LEFT, IconAlignment.CENTER, IconAlignment.RIGHT}, buffer.readUnsignedByte(-551934436), (byte) 1);
			} else if (30 == opcode) {
				definition.orientation = (IconOrientation) ListUtil.findByOrdinal(new IconOrientation[]{IconOrientation.TOP, IconOrientation.MIDDLE, IconOrientation.BOTTOM}, buffer.readUnsignedByte(1555766436), (byte) 1);
			}
		}

	}

	// grows the bounding box to cover every area coordinate pair
	public static void computeBounds(MapElementDefinition definition, byte guard) {
		if (definition == null) {
			definition.computeBoundsSafe(guard);
			return;
		}

		try {
			// A definition without opcode 15 keeps its constructor bounds.
			if (null != definition.areaCoords) {
				// Each step handles one coordinate pair. For areaCoords {3, 7, 5, 2}, the x values
				// 3 and 5 go against minX and maxX, and the y values 7 and 2 go against minY and
				// maxY.
				for (int index = 0; index < definition.areaCoords.length; index += 2) {
					if (guard != 1) {
						throw new IllegalStateException();
					}
					// Because of else-if, a value that lowers the minimum in a step is not also
					// compared with the maximum in that step. The same holds for the y branch
					// below.
					if (definition.areaCoords[index] < definition.minX * -2017749879) {
						if (guard != 1) {
							throw new IllegalStateException();
						}
						definition.minX = definition.areaCoords[index] * 636232121;
					} else if (definition.areaCoords[index] > definition.maxX * 282834999) {
						if (guard != 1) {
							throw new IllegalStateException();
						}
						definition.maxX = definition.areaCoords[index] * 1355382151;
					}

					if (definition.areaCoords[1 + index] < definition.minY * -676191921) {
						if (guard != 1) {
							return;
						}
						// The callers shown pass guard 1, so the return just above is never
						// reached from the loaders.
						definition.minY = definition.areaCoords[index + 1] * -770419281;
					} else if (definition.areaCoords[index + 1] > definition.maxY * 229850989) {
						if (guard != 1) {
							throw new IllegalStateException();
						}
						definition.maxY = definition.areaCoords[index + 1] * 177840741;
					}
				}

			}
		} catch (RuntimeException e) {
			// Wrapping adds a tag string but keeps the original exception as the cause passed to
			// ExceptionWrapper.
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("hi.aj(").append(')').toString());
		}
	}

	public static void clearIcons() {
		// Same effect as flushIcons and clearCache: only iconCache is emptied.
		iconCache.clear();
	}

	public Model3 getIconForState(boolean useAlternate) {
		// The alternate id is used when the flag is true, otherwise the default id. An unset
		// negative id gives null through loadIcon.
		return loadIcon(this, useAlternate ? -1176539457 * this.alternateIconId : defaultIconId * -393425597, 1097067576);
	}

	void computeBoundsLocal() {
		// Instance form of the bounding-box walk, without guard or wrapping. A null areaCoords
		// leaves the bounds unchanged.
		if (null != this.areaCoords) {
			for (int index = 0; index < this.areaCoords.length; index += 2) {
				if (this.areaCoords[index] < this.minX * -2017749879) {
					this.minX = this.areaCoords[index] * 1156288653;
				} else if (this.areaCoords[index] > this.maxX * 282834999) {
					this.maxX = this.areaCoords[index] * 1355382151;
				}

				if (this.areaCoords[1 + index] < this.minY * -676191921) {
					this.minY = this.areaCoords[index + 1] * -770419281;
				} else if (this.areaCoords[index + 1] > this.maxY * -1527361107) {
					this.maxY = this.areaCoords[index + 1] * 177840741;
				}
			}

		}
	}

	/**
	 * Returns the value from opcode 19, or the constructor default when the record lacks that
	 * opcode.
	 */
	@Override
	public int getCategory() {
		return this.category * -629421571;
	}

	/**
	 * Reads the stored id with the same multiplier that getIdCopy and getIdFromArg use.
	 */
	public int getId() {
		return this.id * 348284615;
	}

	Model3 getIconLazy(int iconId) {
		// Same lookup as loadIcon without guard checks: negative gives null, a cache hit is
		// returned, and a miss is loaded and cached only when non-null.
		if (iconId < 0) {
			return null;
		} else {
			Model3 icon = (Model3) CacheLookup.get(iconCache, iconId);
			if (icon != null) {
				return icon;
			} else {
				icon = ModelLoader.load(SpriteArchive.archive, iconId, 0, -2139672119);
				if (null != icon) {
					iconCache.put(icon, iconId);
				}

				return icon;
			}
		}
	}

	public static MapElementDefinition getDefinition(int definitionId) {
		// A negative or too-large id, or an empty slot, gives a new default instance that is not
		// stored. Repeated calls for such an id therefore return different objects.
		return definitionId >= 0 && definitionId < definitions.length && null != definitions[definitionId] ? definitions[definitionId] : new MapElementDefinition(definitionId);
	}

	public Model3 getIcon_(boolean useAlternate) {
		// Same selection as getIcon. The third loadIcon argument is positive, so its guard checks
		// do not fire.
		return loadIcon(this, useAlternate ? -1176539457 * this.alternateIconId : defaultIconId * -393425597, 224687571);
	}

	public Model3 getIconVariant(boolean useAlternate) {
		return loadIcon(this, useAlternate ? -1176539457 * this.alternateIconId : defaultIconId * -393425597, 446693815);
	}

	public static MapElementDefinition lookupDefinition(int definitionId) {
		// Same check and fallback as getDefinition, with the same need for a loader to have run
		// first.
		return definitionId >= 0 && definitionId < definitions.length && null != definitions[definitionId] ? definitions[definitionId] : new MapElementDefinition(definitionId);
	}

	public static void clearCache() {
		iconCache.clear();
	}

	public Model3 getIcon(boolean useAlternate) {
		// The useAlternate flag chooses alternateIconId over defaultIconId. Both ids go through
		// their own read multipliers before reaching loadIcon.
		return loadIcon(this, useAlternate ? -1176539457 * this.alternateIconId : defaultIconId * -393425597, 1227913881);
	}

	public Model3 getIconImpl(boolean useAlternate, int guard) {
		try {
			int iconId;
			if (useAlternate) {
				// getMapIcon passes -666509786, so this check does not fire on that path.
				if (guard == 955714229) {
					throw new IllegalStateException();
				}

				iconId = -1176539457 * this.alternateIconId;
			} else {
				iconId = this.defaultIconId * -393425597;
			}

			return loadIcon(this, iconId, 1605595744);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("hi.ak(").append(')').toString());
		}
	}

	public int getIdCopy() {
		return this.id * 348284615;
	}

	public int getIdFromArg(int unused) {
		try {
			return this.id * 348284615;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("hi.ap(").append(')').toString());
		}
	}

	@Override
	public Model3 getMapIcon(boolean useAlternate) {
		return this.getIconImpl(useAlternate, -666509786);
	}

	public static Model3 loadIcon(MapElementDefinition definition, int iconId, int guard) {
		if (definition == null) {
			definition.loadIconInstance(iconId, iconId);
		}
		// Every caller shown passes a guard above -41784034, so none of the checks below fire. The
		// result is null for a negative id, the cached model on a hit, or a freshly loaded model
		// otherwise.
		try {
			if (iconId < 0) {
				if (guard <= -41784034) {
					throw new IllegalStateException();
				}
				return null;
			}
			Model3 cached = (Model3) CacheLookup.get(iconCache, iconId);
			if (cached != null) {
				if (guard <= -41784034) {
					throw new IllegalStateException();
				}
				return cached;
			}
			Model3 loaded = ModelLoader.load(SpriteArchive.archive, iconId, 0, -2139672119);
			if (null != loaded) {
				if (guard <= -41784034) {
					throw new IllegalStateException();
				}
				// Stored under iconId. Later calls, whatever the definition, return this same
				// cached object.
				iconCache.put(loaded, iconId);
			}
			return loaded;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("hi.aw(").append(')').toString());
		}
	}

	public static void computeBoundsStatic(MapElementDefinition definition) {
		// Same walk as computeBounds, without guard or wrapping. It throws NullPointerException if
		// the definition is null.
		if (null != definition.areaCoords) {
			for (int index = 0; index < definition.areaCoords.length; index += 2) {
				if (definition.areaCoords[index] < definition.minX * -2017749879) {
					definition.minX = definition.areaCoords[index] * 636232121;
				} else if (definition.areaCoords[index] > definition.maxX * 282834999) {
					definition.maxX = definition.areaCoords[index] * 1355382151;
				}

				if (definition.areaCoords[1 + index] < definition.minY * -676191921) {
					definition.minY = definition.areaCoords[index + 1] * -770419281;
				} else if (definition.areaCoords[index + 1] > definition.maxY * 229850989) {
					definition.maxY = definition.areaCoords[index + 1] * 177840741;
				}
			}

		}
	}

	public static Model3 getIconById(MapElementDefinition definition, int iconId) {
		if (definition == null) {
			definition.computeBoundsLocal();
		}
		// Same negative-id, cache and load steps as loadIcon. The definition argument is not used
		// to choose the icon.
		if (iconId < 0) {
			return null;
		}
		Model3 cached = (Model3) CacheLookup.get(iconCache, iconId);
		if (cached != null) {
			return cached;
		}
		Model3 loaded = ModelLoader.load(SpriteArchive.archive, iconId, 0, -2139672119);
		if (null != loaded) {
			iconCache.put(loaded, iconId);
		}
		return loaded;
	}

	// releases cached definitions, sprites and archive data
	static final void clearDefinitionCaches(int guard) {
		// Empties the in-memory definition, model, sprite, font and widget caches first. It then
		// stops playback and clears textures and the scene cache, and finally drops the loaded
		// file data from each archive.
		try {
			UnderlayDefinition.cache.clear();
			OverlayDefinitions.cache.clear();
			CachedModelDef.cache.clear();
			ChunkRef.cache.clear();
			ChatHeadModels.cache.clear();
			ItemType.clearCache(938449093);
			IconOrientation.clearCache(2056965400);
			AnimationSequence.clearCache(-1036292581);
			ModelDefinition.definitionCache.clear();
			ModelDefinition.modelCache.clear();
			DefinitionLoader.definitionCache.clear();
			HitsplatType.fontCache.clear();
			DefinitionLoader.iconCache.clear();
			VarbitType.cache.clear();
			HealthBarType.cache.clear();
			ParamType.clearCache(147042880);
			StructType.clearCache(-1472743150);
			EnumType.clearCache(-568794256);
			InventoryType.cache.clear();
			InterfaceLoader.clearCache(1590935225);
			WidgetLookup.definitionCache.clear();
			WidgetLookup.modelCache.clear();
			WorldEntityType.spriteCache.clear();
			DbRowType.cache.clear();
			WidgetType.cache.clear();
			WidgetType.modelCache.clear();
			WidgetType.fontCache.clear();
			HealthBarType.clearSpriteCache((byte) 90);
			SpriteLoader.clearCache(-809726831);
			TextureCache.clear((byte) 48);
			ObjectType.clearModelCaches(-2138868602);
			// Each optional loader, player or archive is tested for null first, so one that was
			// never created is skipped. When guard equals -1752162783, the first such non-null
			// item ends the method, and every later step is skipped.
			if (null != AudioSystem.soundLoader) {
				if (guard == -1752162783) {
					throw new IllegalStateException();
				}
				AudioSystem.soundLoader.clearEntries((byte) -120);
			}
			if (null != InterfaceLoader.fontLoader) {
				if (guard == -1752162783) {
					throw new IllegalStateException();
				}
				InterfaceLoader.fontLoader.clearEntries((byte) -95);
			}
			MapAreaType.cache.clear();
			ClientScript.clearCache(-690020777);
			ScriptEventQueue.clear((byte) -126);
			SpriteLoader.clearIndexedCache(-1975991322);
			FontCache.cache.clear();
			FontLoader.clearCache(1760144535);
			HeadIconLoader.clearCache(1516989941);
			SkyboxType.cache.clear();
			SpriteArchive.cache.clear();
			client.widgetSpriteCache.clear();
			client.widgetModelCache.clear();
			ItemSpriteCache.cache.clear();
			ItemSpriteCache.loader.reset((byte) 126);
			// The pending count is zeroed together with the item sprite cache and its loader
			// reset, so the count and the cache stay in step.
			ItemSpriteCache.pendingCount = 0;
			if (null != MusicPlayer.player) {
				if (guard == -1752162783) {
					throw new IllegalStateException();
				}
				MusicPlayer.player.stop(1258831648);
			}
			if (Rasterizer.context.textureLoader != null) {
				TextureProvider.clearTextures((TextureProvider) Rasterizer.context.textureLoader, (byte) -84);
			}
			CursorType.cache.clear();
			client.sceneCache.reset((byte) 80);
			// Archive clearing passes 0 each time and runs only on archives that exist, after all
			// the caches built from their data have been emptied.
			if (null != SkeletonData.archive) {
				SkeletonData.archive.clearFiles((byte) 0);
			}
			if (FrameData.archive != null) {
				if (guard == -1752162783) {
					throw new IllegalStateException();
				}
				FrameData.archive.clearFiles((byte) 0);
			}
			if (Archives.config != null) {
				if (guard == -1752162783) {
					throw new IllegalStateException();
				}
				Archives.config.clearFiles((byte) 0);
			}
			if (InterfaceData.archive != null) {
				if (guard == -1752162783) {
					return;
				}
				InterfaceData.archive.clearFiles((byte) 0);
			}
			if (null != SoundData.archive) {
				if (guard == -1752162783) {
					return;
				}
				SoundData.archive.clearFiles((byte) 0);
			}
			if (null != ClientScript.archive) {
				if (guard == -1752162783) {
					return;
				}
				ClientScript.archive.clearFiles((byte) 0);
			}
			if (null != MapData.archive) {
				if (guard == -1752162783) {
					return;
				}
				MapData.archive.clearFiles((byte) 0);
			}
			if (MusicData.archive != null) {
				MusicData.archive.clearFiles((byte) 0);
			}
			if (null != ModelData.archive) {
				if (guard == -1752162783) {
					return;
				}
				ModelData.archive.clearFiles((byte) 0);
			}
			if (null != ModelStore.archive) {
				if (guard == -1752162783) {
					throw new IllegalStateException();
				}
				ModelStore.archive.clearFiles((byte) 0);
			}
			if (TextureData.archive != null) {
				if (guard == -1752162783) {
					return;
				}
				TextureData.archive.clearFiles((byte) 0);
			}
			if (null != BinaryData.archive) {
				BinaryData.archive.clearFiles((byte) 0);
			}
			if (JingleData.archive != null) {
				if (guard == -1752162783) {
					throw new IllegalStateException();
				}
				JingleData.archive.clearFiles((byte) 0);
			}
			if (ScriptData.archive != null) {
				if (guard == -1752162783) {
					throw new IllegalStateException();
				}
				ScriptData.archive.clearFiles((byte) 0);
			}
			if (ParamType.archive != null) {
				if (guard == -1752162783) {
					return;
				}
				ParamType.archive.clearFiles((byte) 0);
			}
			if (Cp1252Decoder.archive != null) {
				if (guard == -1752162783) {
					throw new IllegalStateException();
				}
				Cp1252Decoder.archive.clearFiles((byte) 0);
			}
			if (null != MusicPlayer.archive) {
				MusicPlayer.archive.clearFiles((byte) 0);
			}
			if (VorbisData.archive != null) {
				if (guard == -1752162783) {
					throw new IllegalStateException();
				}
				VorbisData.archive.clearFiles((byte) 0);
			}
			if (InstrumentData.archive != null) {
				if (guard == -1752162783) {
					throw new IllegalStateException();
				}
				InstrumentData.archive.clearFiles((byte) 0);
			}
			if (WorldMapData.archive != null) {
				if (guard == -1752162783) {
					throw new IllegalStateException();
				}
				WorldMapData.archive.clearFiles((byte) 0);
			}
			if (WorldMapGroundData.archive != null) {
				if (guard == -1752162783) {
					throw new IllegalStateException();
				}
				WorldMapGroundData.archive.clearFiles((byte) 0);
			}
			if (DbRowType.archive != null) {
				if (guard == -1752162783) {
					throw new IllegalStateException();
				}
				DbRowType.archive.clearFiles((byte) 0);
			}
			if (WorldMapGeographyData.archive != null) {
				if (guard == -1752162783) {
					throw new IllegalStateException();
				}
				WorldMapGeographyData.archive.clearFiles((byte) 0);
			}
		} catch (RuntimeException e) {
			// Any RuntimeException part-way through is rethrown wrapped. Steps after the failing
			// one do not run.
			throw ExceptionWrapper.wrap(e, new StringBuilder().append("hi.ib(").append(')').toString());
		}
	}
}
