/*
 * Holds one static helper that stores a scaled slot number on an allocator.
 */
package unnamed;

public interface SlotIterable extends Iterable {

	static void setSlot(ByteArrayAllocator allocator, int slot) {
		if (allocator == null) {
			allocator.reset();
		}

		allocator.slot = 165042067 * slot;
	}
}
