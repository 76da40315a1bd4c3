/*
 * Reads a fixed number of ModelFrames records from a ByteBuffer into an array, links each record
 * to a parent slot named by its own key, and then applies FrameData to the slots. A boolean mask
 * can limit which slots FrameData touches. The constructor decodes a shared value from the buffer,
 * passes it to every record, and finally runs rebuildLinks. The many accessors all hand out the
 * same live array.
 */
package unnamed;

public class SlotTable {
	static final boolean debug = false;
	/**
	 * Length is set once from the constructor's count; after rebuildLinks each element's
	 * tableIndex equals its position here.
	 */
	ModelFrames[] slots;
	int slotCount;
	static int[] slotIndex;
	
	ModelFrames[] getSlots()
	{
		return this.slots;
	}

	SlotTable(ByteBuffer bb, int count)
	{
		// The array size comes from the caller, not from the buffer; the byte read next is a
		// separate value given to every record.
		this.slots = new ModelFrames[count];
		// slotCount is kept encoded; it is multiplied back on every read
		this.slotCount = (bb.readUnsignedByte(976294794) * 40192229);
		for (int i = 0; i < this.slots.length; i++)
		{
			// Each record reads its own bytes from bb, so the slots take consecutive data in
			// buffer order.
			ModelFrames mf = new ModelFrames(this.slotCount * -1712769811, bb, false);
			this.slots[i] = mf;
		}
		// Linking must wait until every slot exists, because a key may name a later slot.
		this.rebuildLinks(1725817435);
	}

	/**
	 * Returns the slot count; stage is not used, and runtime errors are rethrown wrapped with a
	 * tag string.
	 */
	public static int sizeOf(SlotTable joint, int stage)
	{
		if (joint == null)
			joint.length(stage);
		try
		{
			return joint.slots.length;
		}
		catch (RuntimeException runtimeexception)
		{
			throw ErrorWrapper.wrap(runtimeexception, "jq.at(" + ')');
		}
	}
	
	/**
	 * An index at or past the end returns null only when guard equals the value getSlotAt passes;
	 * any other guard throws IllegalStateException. For example, with three slots, getSlotAt(3)
	 * returns null.
	 */
	public ModelFrames getSlot(int index, int guard)
	{
		try
		{
			if (index >= sizeOf(this, 1474315245))
			{
				if (guard != -146335463)
					throw new IllegalStateException();
				return null;
			}
			return this.slots[index];
		}
		catch (RuntimeException runtimeexception)
		{
			throw ErrorWrapper.wrap(runtimeexception, "jq.ag(" + ')');
		}
	}

	ModelFrames[] slotArray(int guard)
	{
		try
		{
			return this.slots;
		}
		catch (RuntimeException runtimeexception)
		{
			throw ErrorWrapper.wrap(runtimeexception, "jq.an(" + ')');
		}
	}

	/**
	 * Unlike getSlot, an index past the end returns null with no guard check.
	 */
	public static ModelFrames slotAt(SlotTable table, int idx)
	{
		if (table == null)
			table.slotArrayRaw();
		if (idx >= sizeOf(table, 751591957))
			return null;
		return table.slots[idx];
	}

	public static void relinkSlots(SlotTable joint)
	{
		ModelFrames[] joints = joint.slots;
		for (int i = 0; i < joints.length; i++)
		{
			ModelFrames mf = joints[i];
			// The decoded key is the parent's slot index; a negative key marks a root and leaves
			// parent unchanged. This pass does not set tableIndex.
			if ((mf.dataKey * -281282873) >= 0)
				mf.parent = joint.slots[(mf.dataKey * -281282873)];
		}
	}

	public void visit(FrameData frameData, int key, byte dummy)
	{
		try
		{
			this.dispatch(frameData, key, null, false, -1773435983);
		}
		catch (RuntimeException runtimeexception)
		{
			throw ErrorWrapper.wrap(runtimeexception, "jq.ae(" + ')');
		}
	}
	
	void dispatch(FrameData frameData, int key, boolean[] mask, boolean flag, int guard)
	{
		// The guard is ignored and every dispatch uses SceneState.EMPTY.
		this.visitEach(SceneState.EMPTY, frameData, key, mask, flag);
	}
	
	public void visitAll(FrameData frameData, int dataKey)
	{
		this.dispatch(frameData, dataKey, null, false, -318035147);
	}

	public int size()
	{
		return sizeOf(this, 1305165838);
	}

	public int count()
	{
		return this.slots.length;
	}
	
	public void visitEach(SceneState sceneState, FrameData frameData, int dataKey, boolean[] mask, boolean flag)
	{
		// One decoded value from frameData is passed to every applyFrame call; a non-null mask
		// needs at least as many entries as there are slots.
		int count = frameData.key * -157771145;
		int i = 0;
		ModelFrames[] frames;
		for (ModelFrames mf : frames = this.slots)
		{
			// a null mask applies the frame to every slot
			if (mask == null || flag == mask[i])
				frameData.applyFrame(sceneState, dataKey, mf, i, count);
			i++;
		}
	}

	public int slotTotal()
	{
		return this.slots.length;
	}
	
	public int capacity()
	{
		return this.slots.length;
	}

	ModelFrames[] slotArrayRaw()
	{
		return this.slots;
	}
	
	public ModelFrames getSlotAt(int index)
	{
		return this.getSlot(index, -146335463);
	}
	
	public static SlotMode modeFor(int modeID, int guard)
	{
		try
		{
			// Table values 1, 2 and 3 map to ONE, TWO and THREE, and any other value gives null;
			// each match also requires the exact guard.
			int mode = ModeTable.modes[modeID];
			if (mode == 1)
			{
				if (guard != -1703539756)
					throw new IllegalStateException();
				return SlotMode.ONE;
			}
			if (mode == 2)
			{
				if (guard != -1703539756)
					throw new IllegalStateException();
				return SlotMode.TWO;
			}
			if (mode == 3)
			{
				if (guard != -1703539756)
					throw new IllegalStateException();
				return SlotMode.THREE;
			}
			return null;
		}
		catch (RuntimeException runtimeexception)
		{
			throw ErrorWrapper.wrap(runtimeexception, "jq.at(" + ')');
		}
	}
	
	public int length(int guard)
	{
		try
		{
			return this.slots.length;
		}
		catch (RuntimeException runtimeexception)
		{
			throw ErrorWrapper.wrap(runtimeexception, "jq.at(" + ')');
		}
	}
	
	void relinkNext()
	{
		ModelFrames[] joints = this.slots;
		for (int i = 0; i < joints.length; i++)
		{
			ModelFrames mf = joints[i];
			if ((mf.dataKey * -281282873) >= 0)
				mf.parent = this.slots[(mf.dataKey * -281282873)];
		}
	}

	public void assignIndices()
	{
		for (int i = 0; i < this.slots.length; i++)
		{
			ModelFrames mf = this.slots[i];
			mf.tableIndex = i;
		}
	}
	
	/**
	 * Returns the live array, not a copy, so writes to it change the table.
	 */
	ModelFrames[] slotArrayCopy()
	{
		return this.slots;
	}
	
	public static void relinkAll(SlotTable table)
	{
		ModelFrames[] slots = table.slots;
		for (int i = 0; i < slots.length; i++)
		{
			ModelFrames f = slots[i];
			if (f.dataKey * -281282873 >= 0)
				f.parent = table.slots[(f.dataKey * -281282873)];
		}
	}

	public void visitSlots(FrameData frameData, int key)
	{
		this.dispatch(frameData, key, null, false, 1695250438);
	}

	void rebuildLinks(int guard)
	{
		this.assignIndices();
		try
		{
			for (ModelFrames mf : this.slots)
			{
				// One guard value makes the method return before any parent is set, though
				// tableIndex is already assigned.
				if (guard == -204531100)
					return;
				if (mf.dataKey * -281282873 >= 0)
				{
					if (guard == -204531100)
						return;
					mf.parent = (this.slots[(mf.dataKey * -281282873)]);
				}
			}
		}
		catch (RuntimeException runtimeexception)
		{
			throw ErrorWrapper.wrap(runtimeexception, "jq.av(" + ')');
		}
	}

	void applyMask(FrameData frameData, int key, boolean[] mask, boolean flag)
	{
		int count = 0;
		// The three applyMask methods differ only in the byte passed to maskFor and the last int
		// given to applyToFrame.
		int count2 = frameData.maskFor((byte) 24);
		int count3 = 0;
		ModelFrames[] frames = this.slotArray(842086229);
		while (count3 < frames.length)
		{
			ModelFrames mf = frames[count3];
			if (null == mask || flag == mask[count])
				frameData.applyToFrame(key, mf, count, count2, 2094812916);
			count++;
			count3++;
		}
	}

	void applyMaskAlt(FrameData frameData, int key, boolean[] mask, boolean flag)
	{
		int count = 0;
		int count2 = frameData.maskFor((byte) 101);
		int count3 = 0;
		ModelFrames[] frames = this.slotArray(439958877);
		while (count3 < frames.length)
		{
			ModelFrames mf = frames[count3];
			if (null == mask || flag == mask[count])
				frameData.applyToFrame(key, mf, count, count2, -1026786020);
			count++;
			count3++;
		}
	}
	
	void applyMaskSecond(FrameData frameData, int key, boolean[] mask, boolean flag)
	{
		int count = 0;
		int count2 = frameData.maskFor((byte) 26);
		int count3 = 0;
		ModelFrames[] frames = this.slotArray(-617246082);
		while (count3 < frames.length)
		{
			ModelFrames mf = frames[count3];
			if (null == mask || flag == mask[count])
				frameData.applyToFrame(key, mf, count, count2, -1170684555);
			count++;
			count3++;
		}
	}
	
	public void stepSlots()
	{
		// Every slot's pose is computed for each frame index before any frame is invalidated. For
		// example, a decoded count of 2 with 3 slots gives six getWorldPoseAt calls, then six
		// invalidateFrame calls.
		for (int i = 0; i < this.slotCount * -1712769811; i++)
		{
			for (ModelFrames mf : this.slots)
			{
				mf.getWorldPoseAt(i);
			}
		}
		for (int i = 0; i < this.slotCount * -1712769811; i++)
		{
			for (ModelFrames mf : this.slots)
			{
				mf.invalidateFrame(i);
			}
		}
	}
	
	
}
