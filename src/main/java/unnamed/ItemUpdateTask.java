/*
 * Sends an item's update over the network. Each of the three Action callbacks checks that the held
 * source's info carries a payload; if it does, the callback puts the source and that payload into
 * a PacketWriter2 and hands it to the NetworkSender instance, and without a payload nothing is
 * sent. Static helpers resolve sprites, slots and ids and keep shared state.
 */
package unnamed;

final class ItemUpdateTask implements Action {
	final PlaceholderSource item;
	ItemUpdateTask(PlaceholderSource item) {
		this.item = item;
	}

	@Override
	public void flush() {
		if(this.item.getInfo((byte) -44).payload != null) {
			PacketWriter2 writer = new PacketWriter2();
			writer.setSource(this.item, (short) 5200);
			writer.setPayload(this.item.getInfo((byte) -82).payload, -454653295);
			NetworkSender.instance(-517386489).send(writer);
		}

	}
	
	static ConfigSource configSource;

	/** The body colours in the kit and item models, one for each of the 5 colour parts (PlayerColors), as packed HSL. */
	static final short[] originalColors = {6824, 828, -24014, 8478, 7632};

	@Override
	public void flushChecked(byte guard) {
		try {
			if(this.item.getInfo((byte) -111).payload != null) {
				if(guard != 0) {
					throw new IllegalStateException();
				}
				
				PacketWriter2 writer = new PacketWriter2();
				writer.setSource(this.item, (short) 5200);
				writer.setPayload(this.item.getInfo((byte) -67).payload, -1043443757);
				NetworkSender.instance(913652491).send(writer);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "dh.av(" + ')');
		}

	}

	@Override
	public void flushAll() {
		if(this.item.getInfo((byte) -89).payload != null) {
			PacketWriter2 writer = new PacketWriter2();
			writer.setSource(this.item, (short) 5200);
			writer.setPayload(this.item.getInfo((byte) -5).payload, 53978562);
			NetworkSender.instance(-1996076488).send(writer);
		}

	}
	
	final static int BATCH_LIMIT = 50;

	
	/**
	 * Falls back to a fresh SpriteFactory sprite when request is null, is the shared descriptor
	 * itself, or has no SpriteSet under its id; otherwise the set supplies the sprite for x and y.
	 * With a non-null request, a guard of 0 or less throws.
	 */
	static Image lookupSprite(RenderRequest request, int x, int y, byte guard) {
		try {
			if(null != request) {
				if(guard <= 0) {
					throw new IllegalStateException();
				}

				if(request != ConfigTable.sharedDescriptor) {
					SpriteSet set = (SpriteSet) ConfigTable.sharedDescriptor.entries.get(request.id * 577964535);
					if(null == set) {
						if(guard <= 0) {
							throw new IllegalStateException();
						}

						return SpriteFactory.create(x, 0.0F, y, -1665013559);
					}

					return set.getSprite(x, y, 1285583752);
				}

				if(guard <= 0) {
					throw new IllegalStateException();
				}
			}

			return SpriteFactory.create(x, 0.0F, y, -244409807);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "dh.ix(" + ')');
		}
	}

	
	public static short[] scratchShorts;

	
	public static int resolveSlot(ChunkRef chunk, int x, int y) {
		return Lookup.resolve(chunk.slots, x, y, -369393385);
	}

	
	public static int getEntityId(BezierSplitter splitter) {
		return 127429897 * splitter.maxX;
	}

	
	/**
	 * Stores archive as the process-wide SessionHolder archive, replacing any earlier one.
	 */
	public static void setSession(Archive archive, byte guard) {
		try {
			SessionHolder.archive = archive;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "dh.av(" + ')');
		}
	}
}
