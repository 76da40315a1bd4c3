/*
 * Provides buffered random-access reading and writing over a BackingFile using two buffers: a read
 * buffer (fileBuffer) filled from the file, and a pending buffer (pendingBuffer) that holds one
 * contiguous run of unwritten bytes. Every numeric field is kept in a stored form; each use
 * multiplies it by a fixed constant to get the working value, and each update multiplies the new
 * value by a partner constant. Reads take bytes from the pending buffer, then the read buffer,
 * then the file, and finally lay any overlapping pending bytes over the result. Writes either
 * extend the pending run or go straight to the file, and they patch the read buffer so cached
 * bytes stay current. The logical position moves only through the seek methods, reads and writes;
 * the real file position is tracked apart in filePointer so a seek is issued only when the two
 * differ.
 */
package unnamed;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;

/**
 * Random-access file wrapper with a read buffer and a pending write buffer.
 * Numeric fields are stored multiplied by fixed constants.
 */
public class FileBuffer {

    /**
     * Underlying file; every seek, read, write and close in this class goes through it.
     */
    BackingFile backingFile;
    /**
     * Logical file length in stored form; it starts from the backing file's length and grows
     * whenever a write ends past it. The getLength family returns it decoded.
     */
    long fileLength;
    /**
     * Logical read/write position in stored form; it is decoded with one multiplier and advanced
     * by adding a delta multiplied by the partner constant.
     */
    long position;
    /**
     * Highest file offset reached by an actual write, in stored form; it is raised after each
     * direct write or flush whose end passes it.
     */
    long highWater;
    /**
     * File offset of the first byte in fileBuffer, in stored form; it is set each time the read
     * buffer is refilled.
     */
    long bufferStart = 5194146062620342075L;
    /**
     * Stored form of the offset the backing file is actually at, so the seek methods can skip a
     * seek when it already equals the needed offset.
     */
    long filePointer;
    /**
     * Read cache; its array size is the refill size and also the threshold above which reads
     * bypass it.
     */
    byte[] fileBuffer;
    /**
     * Count of valid bytes in fileBuffer, in stored form; fewer than the array size when the file
     * ended during a refill.
     */
    int fileBufferLength;
    /**
     * File offset where the pending run starts, in stored form; this initial value is also
     * restored after every flush, and the code treats a decoded -1 as no pending data.
     */
    long pendingStart = -7248959654507250997L;
    /**
     * Holds bytes written but not yet sent to the file; its array size caps how much one pending
     * run may hold.
     */
    byte[] pendingBuffer;
    /**
     * Valid length of the pending run, in stored form; it only grows until a flush resets it to 0.
     */
    int pendingLength = 0;

	/**
	 * Positions start at 0; the read buffer starts empty because fileBufferLength defaults to 0.
	 */
	public FileBuffer(BackingFile arwFile, int bufferSize, int pendingBufferSize) throws IOException {
		backingFile = arwFile;
		// highWater and fileLength are both seeded from the backing file's length, each in its own
		// stored form.
		fileLength = (highWater = 714777560460468907L * BackingFile.length(arwFile, (byte) -46)) * 5499320503014400803L;
		fileBuffer = new byte[bufferSize];
		pendingBuffer = new byte[pendingBufferSize];
		position = 0L;
	}

	/**
	 * Rejects negative offsets with an IOException and otherwise only records the position; no
	 * file I/O happens until the next read or write, and offsets past the end are accepted.
	 */
	public void moveTo(long into) throws IOException {
		try {
			if (into < 0L) {
				throw new IOException("");
			} else {
				// The offset is multiplied into stored form, as every other write to position is.
				position = into * -8651900383598291441L;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ws.at(" + ')');
		}
	}

	/**
	 * Fills the whole array through read with the guard value that lets read run; a short file
	 * ends in EOFException.
	 */
	public void readBuffer(byte[] bytes) throws IOException {
		read(bytes, 0, bytes.length, -444838210);
	}

	public void readAll(byte[] bytes) throws IOException {
		read(bytes, 0, bytes.length, -444838210);
	}

	public void readFully(byte[] bytes, int i) throws IOException {
		try {
			read(bytes, 0, bytes.length, -444838210);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ws.ae(" + ')');
		}
	}

	public void readArray(byte[] bytes) throws IOException {
		read(bytes, 0, bytes.length, -444838210);
	}

	/**
	 * Returns the decoded logical length, which includes bytes still held in the pending buffer.
	 */
	public long getLength() {
		return -8179259620974557791L * fileLength;
	}

	public long getFileLength() {
		return -8179259620974557791L * fileLength;
	}

	public long getTotalLength() {
		return -8179259620974557791L * fileLength;
	}

	/**
	 * Same value as getLength; the int argument is not used.
	 */
	public long getLimit(int i) {
		try {
			return -8179259620974557791L * fileLength;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ws.ag(" + ')');
		}
	}

	/**
	 * Delegates to backingFile.getFile; the three accessors differ only in the int argument
	 * passed.
	 */
	public final File getFile() {
		return backingFile.getFile(-1366581954);
	}

	public final File getFileHandle(int i) {
		try {
			return backingFile.getFile(99370670);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ws.an(" + ')');
		}
	}

	public final File getFileOnDisk() {
		return backingFile.getFile(106780977);
	}

	/**
	 * Fills bytes[i..i+length) from the current position and advances it by the amount read; only
	 * the guard value -444838210 lets the method run, and any other value returns early or throws
	 * IllegalStateException at the first check it reaches.
	 */
	public void read(byte[] bytes, int i, int length, int guard) throws IOException {
		try {
			try {
				// A range past the array's end is reported through the exception with the overflow
				// count, for example i=10, length=20 on a 25-byte array gives 5.
				if (i + length > bytes.length) {
					if (guard != -444838210) {
						return;
					}
					throw new ArrayIndexOutOfBoundsException(i + length - bytes.length);
				}
				// Fast path: if the whole request lies inside the pending run, it is copied
				// straight from pendingBuffer. For example, pending 90..110 with position 100 and
				// length 5 copies from pending offset 10 and returns.
				if (-1047395612733414115L * pendingStart != -1L) {
					if (guard != -444838210) {
						throw new IllegalStateException();
					}
					if (position * 5345664010121337071L >= (pendingStart * -1047395612733414115L)) {
						if (guard != -444838210) {
							throw new IllegalStateException();
						}
						if (length + 5345664010121337071L * position <= pendingLength * 1023942981 + (pendingStart * -1047395612733414115L)) {
							if (guard != -444838210) {
								throw new IllegalStateException();
							}
							System.arraycopy(pendingBuffer, (int) (5345664010121337071L * position - pendingStart * -1047395612733414115L), bytes, i, length);
							position += -8651900383598291441L * length;
							return;
						}
					}
				}
				// The request's start offset, first destination index and byte count are kept here
				// so the pending overlay at the end can place bytes relative to the original
				// request.
				long minimum = (5345664010121337071L * position);
				int start = i;
				int total = length;
				// When the position falls inside the cached window, the read buffer serves as much
				// as it holds from there. With bufferStart 0, 4096 valid bytes, position 1000 and
				// length 50, available = 4096 - 1000 = 3096, which is capped to 50.
				if (position * 5345664010121337071L >= (bufferStart * -114192960065178099L)) {
					if (guard != -444838210) {
						throw new IllegalStateException();
					}
					if (5345664010121337071L * position < (bufferStart * -114192960065178099L) + 1024333101 * fileBufferLength) {
						if (guard != -444838210) {
							throw new IllegalStateException();
						}
						int available = (int) (1024333101 * fileBufferLength - (5345664010121337071L * position - -114192960065178099L * bufferStart));
						if (available > length) {
							if (guard != -444838210) {
								throw new IllegalStateException();
							}
							available = length;
						}
						System.arraycopy(fileBuffer, (int) (5345664010121337071L * position - bufferStart * -114192960065178099L), bytes, i, available);
						position += -8651900383598291441L * available;
						length -= available;
						i += available;
					}
				}
				// A remainder larger than the whole read buffer skips the cache and is read
				// straight into the caller's array, so the cache is not refilled with data that
				// could not fit anyway.
				if (length > fileBuffer.length) {
					if (guard != -444838210) {
						throw new IllegalStateException();
					}
					// A direct read always seeks first and copies the position into filePointer's
					// stored form.
					BackingFile.seek(backingFile, position * 5345664010121337071L);
					filePointer = 4685393502465842171L * position;
					while (length > 0) {
						if (guard != -444838210) {
							throw new IllegalStateException();
						}
						// The loop stops on -1 (end of file), so length may stay above zero and
						// leads to the EOFException at the end.
						int readSize = backingFile.read(bytes, i, length, (byte) -26);
						if (readSize == -1) {
							break;
						}
						filePointer += 7539460343460607413L * readSize;
						position += -8651900383598291441L * readSize;
						i += readSize;
						length -= readSize;
					}
				} else if (length > 0) {
					refillBuffer((short) 18560);
					int amount = length;
					if (amount > fileBufferLength * 1024333101) {
						if (guard != -444838210) {
							return;
						}
						amount = fileBufferLength * 1024333101;
					}
					System.arraycopy(fileBuffer, 0, bytes, i, amount);
					i += amount;
					length -= amount;
					position += -8651900383598291441L * amount;
				}
				// Pending bytes not yet in the file must still appear in reads, so this section
				// patches the result from the pending run.
				if (-1L != -1047395612733414115L * pendingStart) {
					if (guard != -444838210) {
						throw new IllegalStateException();
					}
					// If the pending run starts past where the file data ended, the gap between
					// them is filled with zeros, up to the pending start or the end of the
					// request, whichever comes first.
					if (-1047395612733414115L * pendingStart > position * 5345664010121337071L && length > 0) {
						if (guard != -444838210) {
							throw new IllegalStateException();
						}
						int limit = (int) (pendingStart * -1047395612733414115L - 5345664010121337071L * position) + i;
						if (limit > i + length) {
							if (guard != -444838210) {
								throw new IllegalStateException();
							}
							limit = length + i;
						}
						while (i < limit) {
							if (guard != -444838210) {
								throw new IllegalStateException();
							}
							bytes[i++] = (byte) 0;
							length--;
							position += -8651900383598291441L;
						}
					}
					// absorbedWindow and partialWindow become the start and end of the overlap
					// between the request [minimum, minimum+total) and the pending run; -1 means
					// no bound was found.
					long absorbedWindow = -1L;
					long partialWindow = -1L;
					findAbsorbed: {
						// The overlap starts at the pending start if that lies inside the request,
						// or else at the request start if that lies inside the pending run.
						if ((-1047395612733414115L * pendingStart) >= minimum) {
							if (guard != -444838210) {
								throw new IllegalStateException();
							}
							if ((pendingStart * -1047395612733414115L) < minimum + total) {
								if (guard != -444838210) {
									return;
								}
								absorbedWindow = pendingStart * -1047395612733414115L;
								break findAbsorbed;
							}
						}
						// This branch covers a request that begins inside the pending run but
						// continues past its end.
						if (minimum >= (pendingStart * -1047395612733414115L)) {
							if (guard != -444838210) {
								throw new IllegalStateException();
							}
							if (minimum < ((-1047395612733414115L * pendingStart) + 1023942981 * pendingLength)) {
								if (guard != -444838210) {
									return;
								}
								absorbedWindow = minimum;
							}
						}
					}
					findPartial: {
						// The overlap ends at the pending end if that lies inside the request, or
						// else at the request end if that lies inside the pending run.
						if (((pendingStart * -1047395612733414115L) + pendingLength * 1023942981) > minimum) {
							if (guard != -444838210) {
								throw new IllegalStateException();
							}
							if ((-1047395612733414115L * pendingStart + 1023942981 * pendingLength) <= minimum + total) {
								if (guard != -444838210) {
									throw new IllegalStateException();
								}
								partialWindow = (-1047395612733414115L * pendingStart) + pendingLength * 1023942981;
								break findPartial;
							}
						}
						if (minimum + total > (pendingStart * -1047395612733414115L)) {
							if (guard != -444838210) {
								throw new IllegalStateException();
							}
							if (minimum + total <= (-1047395612733414115L * pendingStart + 1023942981 * pendingLength)) {
								if (guard != -444838210) {
									throw new IllegalStateException();
								}
								partialWindow = minimum + total;
							}
						}
					}
					// Pending bytes overwrite whatever the file or cache supplied for the overlap.
					// For example, a request at 0 for 100 bytes with pending 40..60 copies 20
					// bytes from pending offset 0 to destination start+40.
					if (absorbedWindow > -1L) {
						if (guard != -444838210) {
							throw new IllegalStateException();
						}
						if (partialWindow > absorbedWindow) {
							if (guard != -444838210) {
								throw new IllegalStateException();
							}
							System.arraycopy(pendingBuffer, (int) (absorbedWindow - -1047395612733414115L * pendingStart), bytes, (int) (absorbedWindow - minimum) + start, (int) (partialWindow - absorbedWindow));
							// If the overlap reaches past the bytes already delivered, the
							// position jumps to the overlap end and length drops by the bytes that
							// the overlap covered.
							if (partialWindow > 5345664010121337071L * position) {
								length = (int) (length - (partialWindow - (position * 5345664010121337071L)));
								position = (-8651900383598291441L * partialWindow);
							}
						}
					}
				}
			} catch (IOException ioexception) {
				// On an I/O failure filePointer is overwritten with a fixed stored value before
				// the exception is rethrown; every seek check compares against this field.
				filePointer = -7539460343460607413L;
				throw ioexception;
			}
			// Bytes still missing after the pending, cache, file and overlay steps mean the data
			// ran out, so EOFException is thrown.
			if (length > 0) {
				if (guard != -444838210) {
					return;
				}
				throw new EOFException();
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ws.aj(" + ')');
		}
	}

	/**
	 * Reloads fileBuffer from the current position until it is full or the file ends; it works
	 * like refillBuffer but without the guard argument.
	 */
	void fillBuffer() throws IOException {
		fileBufferLength = 0;
		// Seeks only when the tracked file position differs from the logical position, which saves
		// a seek during sequential reads.
		if (filePointer * -2635910061598715747L != position * 5345664010121337071L) {
			BackingFile.seek(backingFile, position * 5345664010121337071L);
			filePointer = 4685393502465842171L * position;
		}
		// The window start is recorded before reading, and fileBufferLength was zeroed first, so a
		// failed read leaves an empty window rather than stale bytes.
		bufferStart = 284880226474633195L * position;
		while (1024333101 * fileBufferLength < fileBuffer.length) {
			int amount = fileBuffer.length - fileBufferLength * 1024333101;
			// Each backing read is capped at 200000000 bytes per call.
			if (amount > 200000000) {
				amount = 200000000;
			}
			int readSize = backingFile.read(fileBuffer, fileBufferLength * 1024333101, amount, (byte) -34);
			// End of file stops filling early, and fileBufferLength keeps the count actually read.
			if (readSize == -1) {
				break;
			}
			filePointer += 7539460343460607413L * readSize;
			fileBufferLength += 1309278885 * readSize;
		}

	}

	/**
	 * Same refill as fillBuffer, but the short argument must exceed 4096, otherwise
	 * IllegalStateException is thrown inside the loop; the callers in this class pass 18560, 28541
	 * and 28368.
	 */
	void refillBuffer(short i) throws IOException {
		try {
			fileBufferLength = 0;
			if (filePointer * -2635910061598715747L != position * 5345664010121337071L) {
				BackingFile.seek(backingFile, position * 5345664010121337071L);
				filePointer = 4685393502465842171L * position;
			}
			bufferStart = 284880226474633195L * position;
			while (1024333101 * fileBufferLength < fileBuffer.length) {
				// The check runs on each pass, so a bad argument throws only if the buffer is not
				// yet full on entry.
				if (i <= 4096) {
					throw new IllegalStateException();
				}
				int amount = fileBuffer.length - fileBufferLength * 1024333101;
				if (amount > 200000000) {
					if (i <= 4096) {
						throw new IllegalStateException();
					}
					amount = 200000000;
				}
				int readSize = backingFile.read(fileBuffer, fileBufferLength * 1024333101, amount, (byte) -53);
				if (readSize == -1) {
					if (i <= 4096) {
						throw new IllegalStateException();
					}
					break;
				}
				filePointer += 7539460343460607413L * readSize;
				fileBufferLength += 1309278885 * readSize;
			}

		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ws.ak(" + ')');
		}
	}

	/**
	 * Same algorithm as read, with the guard checks taken out and the if-chains merged with &&;
	 * unlike read, it does not wrap RuntimeExceptions through ErrorWrapper.
	 */
	public void readRange(byte[] bytes, int i, int length) throws IOException {
		try {
			if (i + length > bytes.length) {
				throw new ArrayIndexOutOfBoundsException(i + length - bytes.length);
			}
			// The fast path needs all three conditions: a pending run exists, it starts at or
			// before the position, and it covers the whole request.
			if ((-1047395612733414115L * pendingStart != -1L) && (position * 5345664010121337071L >= (pendingStart * -1047395612733414115L)) && (length + 5345664010121337071L * position <= pendingLength * 1023942981 + (pendingStart * -1047395612733414115L))) {
				System.arraycopy(pendingBuffer, (int) (5345664010121337071L * position - pendingStart * -1047395612733414115L), bytes, i, length);
				position += -8651900383598291441L * length;
				return;
			} else {
				long minimum = (5345664010121337071L * position);
				int start = i;
				int total = length;
				if ((position * 5345664010121337071L >= (bufferStart * -114192960065178099L)) && (5345664010121337071L * position < (bufferStart * -114192960065178099L) + 1024333101 * fileBufferLength)) {
					int available = (int) (1024333101 * fileBufferLength - (5345664010121337071L * position - -114192960065178099L * bufferStart));
					if (available > length) {
						available = length;
					}
					System.arraycopy(fileBuffer, (int) (5345664010121337071L * position - bufferStart * -114192960065178099L), bytes, i, available);
					position += -8651900383598291441L * available;
					length -= available;
					i += available;
				}
				if (length > fileBuffer.length) {
					BackingFile.seek(backingFile, position * 5345664010121337071L);
					filePointer = 4685393502465842171L * position;
					while (length > 0) {
						int readSize = backingFile.read(bytes, i, length, (byte) 35);
						if (readSize == -1) {
							break;
						}
						filePointer += 7539460343460607413L * readSize;
						position += -8651900383598291441L * readSize;
						i += readSize;
						length -= readSize;
					}
				} else if (length > 0) {
					refillBuffer((short) 28541);
					int amount = length;
					if (amount > fileBufferLength * 1024333101) {
						amount = fileBufferLength * 1024333101;
					}
					System.arraycopy(fileBuffer, 0, bytes, i, amount);
					i += amount;
					length -= amount;
					position += -8651900383598291441L * amount;
				}
				if (-1L != -1047395612733414115L * pendingStart) {
					if (-1047395612733414115L * pendingStart > position * 5345664010121337071L) {
						if (length > 0) {
							int limit = (int) (pendingStart * -1047395612733414115L - 5345664010121337071L * position) + i;
							if (limit > i + length) {
								limit = length + i;
							}
							while (i < limit) {
								bytes[i++] = (byte) 0;
								length--;
								position += -8651900383598291441L;
							}
						}
					}
					long absorbedWindow = -1L;
					long partialWindow = -1L;
					if (((-1047395612733414115L * pendingStart) >= minimum) && ((pendingStart * -1047395612733414115L) < minimum + total)) {
						absorbedWindow = pendingStart * -1047395612733414115L;
					} else if ((minimum >= (pendingStart * -1047395612733414115L)) && (minimum < ((-1047395612733414115L * pendingStart) + 1023942981 * pendingLength))) {
						absorbedWindow = minimum;
					}
					if ((((pendingStart * -1047395612733414115L) + pendingLength * 1023942981) > minimum) && ((-1047395612733414115L * pendingStart + 1023942981 * pendingLength) <= minimum + total)) {
						partialWindow = (-1047395612733414115L * pendingStart) + pendingLength * 1023942981;
					} else if ((minimum + total > (pendingStart * -1047395612733414115L)) && (minimum + total <= (-1047395612733414115L * pendingStart + 1023942981 * pendingLength))) {
						partialWindow = minimum + total;
					}
					if (absorbedWindow > -1L && partialWindow > absorbedWindow) {
						System.arraycopy(pendingBuffer, (int) (absorbedWindow - -1047395612733414115L * pendingStart), bytes, (int) (absorbedWindow - minimum) + start, (int) (partialWindow - absorbedWindow));
						if (partialWindow > 5345664010121337071L * position) {
							length = (int) (length - (partialWindow - (position * 5345664010121337071L)));
							position = (-8651900383598291441L * partialWindow);
						}
					}
				}
			}
		} catch (IOException ioexception) {
			filePointer = -7539460343460607413L;
			throw ioexception;
		}
		if (length > 0) {
			throw new EOFException();
		}
	}

	/**
	 * Has the same body as readRange, including the zero fill and the pending overlay; only the
	 * byte tag passed to the backing read and the refill argument differ.
	 */
	public void readRangeAlt(byte[] bytes, int i, int length) throws IOException {
		try {
			if (i + length > bytes.length) {
				throw new ArrayIndexOutOfBoundsException(i + length - bytes.length);
			}
			if ((-1047395612733414115L * pendingStart != -1L) && (position * 5345664010121337071L >= (pendingStart * -1047395612733414115L)) && (length + 5345664010121337071L * position <= pendingLength * 1023942981 + (pendingStart * -1047395612733414115L))) {
				System.arraycopy(pendingBuffer, (int) (5345664010121337071L * position - pendingStart * -1047395612733414115L), bytes, i, length);
				position += -8651900383598291441L * length;
				return;
			} else {
				long minimum = (5345664010121337071L * position);
				int start = i;
				int total = length;
				if ((position * 5345664010121337071L >= (bufferStart * -114192960065178099L)) && (5345664010121337071L * position < (bufferStart * -114192960065178099L) + 1024333101 * fileBufferLength)) {
					int available = (int) (1024333101 * fileBufferLength - (5345664010121337071L * position - -114192960065178099L * bufferStart));
					if (available > length) {
						available = length;
					}
					System.arraycopy(fileBuffer, (int) (5345664010121337071L * position - bufferStart * -114192960065178099L), bytes, i, available);
					position += -8651900383598291441L * available;
					length -= available;
					i += available;
				}
				if (length > fileBuffer.length) {
					BackingFile.seek(backingFile, position * 5345664010121337071L);
					filePointer = 4685393502465842171L * position;
					while (length > 0) {
						int readSize = backingFile.read(bytes, i, length, (byte) -14);
						if (readSize == -1) {
							break;
						}
						filePointer += 7539460343460607413L * readSize;
						position += -8651900383598291441L * readSize;
						i += readSize;
						length -= readSize;
					}
				} else if (length > 0) {
					refillBuffer((short) 28368);
					int amount = length;
					if (amount > 1024333101 * fileBufferLength) {
						amount = 1024333101 * fileBufferLength;
					}
					System.arraycopy(fileBuffer, 0, bytes, i, amount);
					i += amount;
					length -= amount;
					position += -8651900383598291441L * amount;
				}
				if (-1L != -1047395612733414115L * pendingStart) {
					if (-1047395612733414115L * pendingStart > position * 5345664010121337071L) {
						if (length > 0) {
							int limit = (int) (pendingStart * -1047395612733414115L - 5345664010121337071L * position) + i;
							if (limit > i + length) {
								limit = length + i;
							}
							while (i < limit) {
								bytes[i++] = (byte) 0;
								length--;
								position += -8651900383598291441L;
							}
						}
					}
					long absorbedWindow = -1L;
					long partialWindow = -1L;
					if (((-1047395612733414115L * pendingStart) >= minimum) && ((pendingStart * -1047395612733414115L) < minimum + total)) {
						absorbedWindow = pendingStart * -1047395612733414115L;
					} else if ((minimum >= (pendingStart * -1047395612733414115L)) && (minimum < ((-1047395612733414115L * pendingStart) + 1023942981 * pendingLength))) {
						absorbedWindow = minimum;
					}
					if ((((pendingStart * -1047395612733414115L) + pendingLength * 1023942981) > minimum) && ((-1047395612733414115L * pendingStart + 1023942981 * pendingLength) <= minimum + total)) {
						partialWindow = (-1047395612733414115L * pendingStart) + pendingLength * 1023942981;
					} else if ((minimum + total > (pendingStart * -1047395612733414115L)) && (minimum + total <= (-1047395612733414115L * pendingStart + 1023942981 * pendingLength))) {
						partialWindow = minimum + total;
					}
					if (absorbedWindow > -1L && partialWindow > absorbedWindow) {
						System.arraycopy(pendingBuffer, (int) (absorbedWindow - -1047395612733414115L * pendingStart), bytes, (int) (absorbedWindow - minimum) + start, (int) (partialWindow - absorbedWindow));
						if (partialWindow > 5345664010121337071L * position) {
							length = (int) (length - (partialWindow - (position * 5345664010121337071L)));
							position = (-8651900383598291441L * partialWindow);
						}
					}
				}
			}
		} catch (IOException ioexception) {
			filePointer = -7539460343460607413L;
			throw ioexception;
		}
		if (length > 0) {
			throw new EOFException();
		}
	}

	/**
	 * Writes the pending run to the file at its start offset, then brings the read buffer up to
	 * date and clears the run; it does nothing when no run exists.
	 */
	void flushPending() throws IOException {
		if (-1L != -1047395612733414115L * pendingStart) {
			if (-1047395612733414115L * pendingStart != filePointer * -2635910061598715747L) {
				BackingFile.seek(backingFile, pendingStart * -1047395612733414115L);
				filePointer = 7321886634909236865L * pendingStart;
			}
			// The backing write sends exactly the pending length from index 0, since the run
			// always begins at pendingBuffer[0].
			BackingFile.write(backingFile, pendingBuffer, 0, pendingLength * 1023942981, (byte) -105);
			filePointer += -3516505508880855351L * pendingLength;
			// highWater only moves upward, to the file position after this write.
			if (filePointer * -2635910061598715747L > -8916147190238263293L * highWater) {
				highWater = filePointer * 5925661200296555231L;
			}
			long overlapStart = -1L;
			long overlapEnd = -1L;
			// This finds where the pending run and the cached window overlap, using the same start
			// and end logic as the overlay step in read.
			if (-1047395612733414115L * pendingStart >= (-114192960065178099L * bufferStart) && (pendingStart * -1047395612733414115L) < ((bufferStart * -114192960065178099L) + 1024333101 * fileBufferLength)) {
				overlapStart = pendingStart * -1047395612733414115L;
			} else if (-114192960065178099L * bufferStart >= (-1047395612733414115L * pendingStart) && (-114192960065178099L * bufferStart < (pendingStart * -1047395612733414115L) + pendingLength * 1023942981)) {
				overlapStart = -114192960065178099L * bufferStart;
			}
			// For example, a pending run at 100..300 and a window at 0..4096 give an overlap of
			// 100..300, and those bytes are copied into fileBuffer at index 100.
			if (((pendingStart * -1047395612733414115L) + pendingLength * 1023942981) > (-114192960065178099L * bufferStart) && (pendingLength * 1023942981 + -1047395612733414115L * pendingStart <= (1024333101 * fileBufferLength + -114192960065178099L * bufferStart))) {
				overlapEnd = (-1047395612733414115L * pendingStart + pendingLength * 1023942981);
			} else if (((bufferStart * -114192960065178099L + fileBufferLength * 1024333101) > (pendingStart * -1047395612733414115L) && (fileBufferLength * 1024333101 + -114192960065178099L * bufferStart <= (pendingLength * 1023942981 + -1047395612733414115L * pendingStart)))) {
				overlapEnd = (fileBufferLength * 1024333101 + -114192960065178099L * bufferStart);
			}
			if (overlapStart > -1L && overlapEnd > overlapStart) {
				// Copying into the cache means later reads served from fileBuffer see the written
				// bytes and not what the file held before.
				System.arraycopy(pendingBuffer, (int) (overlapStart - -1047395612733414115L * pendingStart), fileBuffer, (int) (overlapStart - bufferStart * -114192960065178099L), (int) (overlapEnd - overlapStart));
			}
			// Resetting both fields marks the pending buffer as empty, so the next small write
			// opens a new run.
			pendingStart = -7248959654507250997L;
			pendingLength = 0;
		}
	}

	/**
	 * Same flush as flushPending, with the tagged RuntimeException wrapping; the short argument
	 * must not be 255, which returns at once or throws IllegalStateException at the first check it
	 * reaches.
	 */
	void spillPending(short i) throws IOException {
		try {
			if (-1L != -1047395612733414115L * pendingStart) {
				// The callers in this class pass values other than 255, so the full flush runs.
				if (i == 255) {
					return;
				}
				if (-1047395612733414115L * pendingStart != filePointer * -2635910061598715747L) {
					if (i == 255) {
						throw new IllegalStateException();
					}
					BackingFile.seek(backingFile, pendingStart * -1047395612733414115L);
					filePointer = 7321886634909236865L * pendingStart;
				}
				BackingFile.write(backingFile, pendingBuffer, 0, pendingLength * 1023942981, (byte) -127);
				filePointer += -3516505508880855351L * pendingLength;
				if (filePointer * -2635910061598715747L > -8916147190238263293L * highWater) {
					if (i == 255) {
						throw new IllegalStateException();
					}
					highWater = filePointer * 5925661200296555231L;
				}
				long overlapStart = -1L;
				long overlapEnd = -1L;
				findStart: {
					if (-1047395612733414115L * pendingStart >= (-114192960065178099L * bufferStart)) {
						if (i == 255) {
							throw new IllegalStateException();
						}
						if ((pendingStart * -1047395612733414115L) < ((bufferStart * -114192960065178099L) + 1024333101 * fileBufferLength)) {
							if (i == 255) {
								throw new IllegalStateException();
							}
							overlapStart = pendingStart * -1047395612733414115L;
							break findStart;
						}
					}
					if (-114192960065178099L * bufferStart >= (-1047395612733414115L * pendingStart)) {
						if (i == 255) {
							throw new IllegalStateException();
						}
						if (-114192960065178099L * bufferStart < (pendingStart * -1047395612733414115L) + pendingLength * 1023942981) {
							if (i == 255) {
								return;
							}
							overlapStart = -114192960065178099L * bufferStart;
						}
					}
				}
				findEnd: {
					if (((pendingStart * -1047395612733414115L) + pendingLength * 1023942981) > (-114192960065178099L * bufferStart)) {
						if (i == 255) {
							throw new IllegalStateException();
						}
						if ((pendingLength * 1023942981 + -1047395612733414115L * pendingStart <= (1024333101 * fileBufferLength + -114192960065178099L * bufferStart))) {
							if (i == 255) {
								return;
							}
							overlapEnd = (-1047395612733414115L * pendingStart + pendingLength * 1023942981);
							break findEnd;
						}
					}
					if (((bufferStart * -114192960065178099L + fileBufferLength * 1024333101) > (pendingStart * -1047395612733414115L))) {
						if (i == 255) {
							throw new IllegalStateException();
						}
						if ((fileBufferLength * 1024333101 + -114192960065178099L * bufferStart <= (pendingLength * 1023942981 + -1047395612733414115L * pendingStart))) {
							overlapEnd = (fileBufferLength * 1024333101 + -114192960065178099L * bufferStart);
						}
					}
				}
				if (overlapStart > -1L) {
					if (i == 255) {
						throw new IllegalStateException();
					}
					if (overlapEnd > overlapStart) {
						System.arraycopy(pendingBuffer, (int) (overlapStart - -1047395612733414115L * pendingStart), fileBuffer, (int) (overlapStart - bufferStart * -114192960065178099L), (int) (overlapEnd - overlapStart));
					}
				}
				pendingStart = -7248959654507250997L;
				pendingLength = 0;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ws.ap(" + ')');
		}
	}

	/**
	 * Identical to moveTo, but without the RuntimeException wrapping.
	 */
	public void seek(long into) throws IOException {
		if (into < 0L) {
			throw new IOException("");
		} else {
			position = into * -8651900383598291441L;
		}
	}

	public void seekTo(long into) throws IOException {
		if (into < 0L) {
			throw new IOException("");
		} else {
			position = into * -8651900383598291441L;
		}
	}

	/**
	 * Writes bytes[i..i+length) at the position, either through the pending run or straight to the
	 * file, and advances the position. IOExceptions reset filePointer and propagate.
	 */
	public void writeRangeFast(byte[] bytes, int i, int length) throws IOException {
		try {
			// The logical length grows as soon as a write reaches past it, even though the bytes
			// may still only be pending.
			if (position * 5345664010121337071L + length > fileLength * -8179259620974557791L) {
				fileLength = (length + position * 5345664010121337071L) * -1369563860981801375L;
			}
			// The pending run must stay contiguous, so a write starting before it or past its end
			// (a gap) spills it first; a write that starts exactly at its end extends it.
			if (-1L != pendingStart * -1047395612733414115L) {
				if (5345664010121337071L * position < (-1047395612733414115L * pendingStart) || (5345664010121337071L * position > (1023942981 * pendingLength + pendingStart * -1047395612733414115L))) {
					spillPending((short) 8356);
				}
			}
			if (-1L != -1047395612733414115L * pendingStart) {
				// A write that would overflow pendingBuffer fills the rest of it, marks it full
				// and spills it. With a 5000-byte buffer, pending at 1000 with length 200,
				// position 1200 and length 6000, it copies 4800, moves the position to 6000,
				// leaves 1200 bytes and flushes.
				if (position * 5345664010121337071L + length > (pendingStart * -1047395612733414115L + pendingBuffer.length)) {
					int amount = (int) (pendingBuffer.length - (5345664010121337071L * position - pendingStart * -1047395612733414115L));
					System.arraycopy(bytes, i, pendingBuffer, (int) (5345664010121337071L * position - -1047395612733414115L * pendingStart), amount);
					position += -8651900383598291441L * amount;
					i += amount;
					length -= amount;
					pendingLength = pendingBuffer.length * -218805875;
					spillPending((short) 6547);
				}
			}
			// A remainder larger than the pending buffer bypasses it and is written to the file
			// directly at the position.
			if (length > pendingBuffer.length) {
				if (filePointer * -2635910061598715747L != position * 5345664010121337071L) {
					BackingFile.seek(backingFile, position * 5345664010121337071L);
					filePointer = 4685393502465842171L * position;
				}
				BackingFile.write(backingFile, bytes, i, length, (byte) -5);
				filePointer += 7539460343460607413L * length;
				if (-2635910061598715747L * filePointer > -8916147190238263293L * highWater) {
					highWater = 5925661200296555231L * filePointer;
				}
				// After a direct write, the part of it that overlaps the cached window is copied
				// into fileBuffer, so cached reads return the new bytes.
				long overlapStart = -1L;
				long overlapEnd = -1L;
				if (position * 5345664010121337071L >= (bufferStart * -114192960065178099L) && (position * 5345664010121337071L < (bufferStart * -114192960065178099L) + 1024333101 * fileBufferLength)) {
					overlapStart = 5345664010121337071L * position;
				} else if (bufferStart * -114192960065178099L >= (5345664010121337071L * position) && (-114192960065178099L * bufferStart < length + (position * 5345664010121337071L))) {
					overlapStart = bufferStart * -114192960065178099L;
				}
				if ((length + (position * 5345664010121337071L) > (bufferStart * -114192960065178099L)) && (length + 5345664010121337071L * position <= (1024333101 * fileBufferLength + -114192960065178099L * bufferStart))) {
					overlapEnd = 5345664010121337071L * position + length;
				} else if (((-114192960065178099L * bufferStart + fileBufferLength * 1024333101 > (position * 5345664010121337071L)) && (1024333101 * fileBufferLength + -114192960065178099L * bufferStart <= 5345664010121337071L * position + length))) {
					overlapEnd = fileBufferLength * 1024333101 + bufferStart * -114192960065178099L;
				}
				if (overlapStart > -1L && overlapEnd > overlapStart) {
					System.arraycopy(bytes, (int) (i + overlapStart - 5345664010121337071L * position), fileBuffer, (int) (overlapStart - bufferStart * -114192960065178099L), (int) (overlapEnd - overlapStart));
				}
				position += length * -8651900383598291441L;
			} else {
				// An empty remainder leaves the position, the pending run and the file untouched.
				if (length <= 0) {
					return;
				}
				// A new run opens at the current position; after the spill checks above, the copy
				// offset below is always within the run.
				if (-1L == pendingStart * -1047395612733414115L) {
					pendingStart = 3670443581278983291L * position;
				}
				System.arraycopy(bytes, i, pendingBuffer, (int) (5345664010121337071L * position - pendingStart * -1047395612733414115L), length);
				position += length * -8651900383598291441L;
				// pendingLength only grows, so rewriting bytes inside the run never shortens it.
				if (position * 5345664010121337071L - pendingStart * -1047395612733414115L > 1023942981 * pendingLength) {
					pendingLength = (int) (5345664010121337071L * position - -1047395612733414115L * pendingStart) * -218805875;
				}
			}
		} catch (IOException ioexception) {
			filePointer = -7539460343460607413L;
			throw ioexception;
		}
	}

	/**
	 * Same write logic as writeRangeFast, plus ErrorWrapper wrapping of RuntimeExceptions; only
	 * the guard value -1507952609 lets it run, and any other value returns early or throws
	 * IllegalStateException.
	 */
	public void writeRange(byte[] bytes, int i, int length, int guard) throws IOException {
		try {
			try {
				if (position * 5345664010121337071L + length > fileLength * -8179259620974557791L) {
					// Each guard check is placed before the real step it protects, so with the
					// right guard the flow matches writeRangeFast exactly.
					if (guard != -1507952609) {
						throw new IllegalStateException();
					}
					fileLength = (length + position * 5345664010121337071L) * -1369563860981801375L;
				}
				if (-1L != pendingStart * -1047395612733414115L) {
					if (guard != -1507952609) {
						throw new IllegalStateException();
					}
					if ((5345664010121337071L * position >= (-1047395612733414115L * pendingStart))) {
						if (guard != -1507952609) {
							throw new IllegalStateException();
						}
						if ((5345664010121337071L * position > (1023942981 * pendingLength + pendingStart * -1047395612733414115L))) {
							if (guard != -1507952609) {
								return;
							}
							spillPending((short) 12417);
						}
					} else {
						spillPending((short) 12417);
					}
				}
				if (-1L != -1047395612733414115L * pendingStart) {
					if (guard != -1507952609) {
						return;
					}
					if (position * 5345664010121337071L + length > (pendingStart * -1047395612733414115L + pendingBuffer.length)) {
						int amount = (int) (pendingBuffer.length - (5345664010121337071L * position - pendingStart * -1047395612733414115L));
						System.arraycopy(bytes, i, pendingBuffer, (int) (5345664010121337071L * position - -1047395612733414115L * pendingStart), amount);
						position += amount * -8651900383598291441L;
						i += amount;
						length -= amount;
						pendingLength = pendingBuffer.length * -218805875;
						spillPending((short) -316);
					}
				}
				if (length > pendingBuffer.length) {
					if (guard != -1507952609) {
						throw new IllegalStateException();
					}
					if (filePointer * -2635910061598715747L != position * 5345664010121337071L) {
						if (guard != -1507952609) {
							throw new IllegalStateException();
						}
						BackingFile.seek(backingFile, position * 5345664010121337071L);
						filePointer = 4685393502465842171L * position;
					}
					BackingFile.write(backingFile, bytes, i, length, (byte) -118);
					filePointer += 7539460343460607413L * length;
					if (-2635910061598715747L * filePointer > -8916147190238263293L * highWater) {
						if (guard != -1507952609) {
							throw new IllegalStateException();
						}
						highWater = 5925661200296555231L * filePointer;
					}
					long overlapStart = -1L;
					long overlapEnd = -1L;
					findStart: {
						if (position * 5345664010121337071L >= (bufferStart * -114192960065178099L)) {
							if (guard != -1507952609) {
								throw new IllegalStateException();
							}
							if (position * 5345664010121337071L < (bufferStart * -114192960065178099L) + 1024333101 * fileBufferLength) {
								if (guard != -1507952609) {
									throw new IllegalStateException();
								}
								overlapStart = 5345664010121337071L * position;
								break findStart;
							}
						}
						if ((bufferStart * -114192960065178099L >= (5345664010121337071L * position) && (-114192960065178099L * bufferStart < length + (position * 5345664010121337071L)))) {
							if (guard != -1507952609) {
								throw new IllegalStateException();
							}
							overlapStart = bufferStart * -114192960065178099L;
						}
					}
					findEnd: {
						if ((length + (position * 5345664010121337071L) > (bufferStart * -114192960065178099L))) {
							if (guard != -1507952609) {
								return;
							}
							if ((length + 5345664010121337071L * position <= (1024333101 * fileBufferLength + -114192960065178099L * bufferStart))) {
								if (guard != -1507952609) {
									return;
								}
								overlapEnd = 5345664010121337071L * position + length;
								break findEnd;
							}
						}
						if (-114192960065178099L * bufferStart + fileBufferLength * 1024333101 > (position * 5345664010121337071L)) {
							if (guard != -1507952609) {
								return;
							}
							if (1024333101 * fileBufferLength + -114192960065178099L * bufferStart <= 5345664010121337071L * position + length) {
								if (guard != -1507952609) {
									throw new IllegalStateException();
								}
								overlapEnd = fileBufferLength * 1024333101 + bufferStart * -114192960065178099L;
							}
						}
					}
					if (overlapStart > -1L) {
						if (guard != -1507952609) {
							throw new IllegalStateException();
						}
						if (overlapEnd > overlapStart) {
							if (guard != -1507952609) {
								return;
							}
							System.arraycopy(bytes, (int) (i + overlapStart - 5345664010121337071L * position), fileBuffer, (int) (overlapStart - bufferStart * -114192960065178099L), (int) (overlapEnd - overlapStart));
						}
					}
					position += length * -8651900383598291441L;
				} else if (length <= 0) {
					return;
				} else {
					if (guard != -1507952609) {
						return;
					}
					if (-1L == pendingStart * -1047395612733414115L) {
						if (guard != -1507952609) {
							throw new IllegalStateException();
						}
						pendingStart = 3670443581278983291L * position;
					}
					System.arraycopy(bytes, i, pendingBuffer, (int) (5345664010121337071L * position - pendingStart * -1047395612733414115L), length);
					position += length * -8651900383598291441L;
					if (position * 5345664010121337071L - (pendingStart * -1047395612733414115L) > 1023942981 * pendingLength) {
						if (guard != -1507952609) {
							throw new IllegalStateException();
						}
						pendingLength = (int) (5345664010121337071L * position - -1047395612733414115L * pendingStart) * -218805875;
					}
				}
			} catch (IOException ioexception) {
				filePointer = -7539460343460607413L;
				throw ioexception;
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ws.aw(" + ')');
		}
	}

	/**
	 * Flushes pending bytes before closing the backing file, since bytes left in pendingBuffer
	 * would not reach the file otherwise; any Throwable leaves through rethrow without being
	 * declared.
	 */
	public void close(short i) {
		try {
			try {
				spillPending((short) -13334);
				backingFile.close((byte) -110);
			} catch (RuntimeException runtimeexception) {
				throw ErrorWrapper.wrap(runtimeexception, "ws.av(" + ')');
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Same as flushPending except for the byte tag passed to the backing write.
	 */
	void flushPendingHead() throws IOException {
		if (-1L != -1047395612733414115L * pendingStart) {
			if (-1047395612733414115L * pendingStart != filePointer * -2635910061598715747L) {
				BackingFile.seek(backingFile, pendingStart * -1047395612733414115L);
				filePointer = 7321886634909236865L * pendingStart;
			}
			BackingFile.write(backingFile, pendingBuffer, 0, pendingLength * 1023942981, (byte) -7);
			filePointer += -3516505508880855351L * pendingLength;
			if (filePointer * -2635910061598715747L > -8916147190238263293L * highWater) {
				highWater = filePointer * 5925661200296555231L;
			}
			long overlapStart = -1L;
			long overlapEnd = -1L;
			if (-1047395612733414115L * pendingStart >= (-114192960065178099L * bufferStart) && (pendingStart * -1047395612733414115L) < ((bufferStart * -114192960065178099L) + 1024333101 * fileBufferLength)) {
				overlapStart = pendingStart * -1047395612733414115L;
			} else if (-114192960065178099L * bufferStart >= (-1047395612733414115L * pendingStart) && (-114192960065178099L * bufferStart < (pendingStart * -1047395612733414115L) + pendingLength * 1023942981)) {
				overlapStart = -114192960065178099L * bufferStart;
			}
			if (((pendingStart * -1047395612733414115L) + pendingLength * 1023942981) > (-114192960065178099L * bufferStart) && (pendingLength * 1023942981 + -1047395612733414115L * pendingStart <= (1024333101 * fileBufferLength + -114192960065178099L * bufferStart))) {
				overlapEnd = (-1047395612733414115L * pendingStart + pendingLength * 1023942981);
			} else if (((bufferStart * -114192960065178099L + fileBufferLength * 1024333101) > (pendingStart * -1047395612733414115L) && (fileBufferLength * 1024333101 + -114192960065178099L * bufferStart <= (pendingLength * 1023942981 + -1047395612733414115L * pendingStart)))) {
				overlapEnd = (fileBufferLength * 1024333101 + -114192960065178099L * bufferStart);
			}
			if (overlapStart > -1L && overlapEnd > overlapStart) {
				System.arraycopy(pendingBuffer, (int) (overlapStart - -1047395612733414115L * pendingStart), fileBuffer, (int) (overlapStart - bufferStart * -114192960065178099L), (int) (overlapEnd - overlapStart));
			}
			pendingStart = -7248959654507250997L;
			pendingLength = 0;
		}
	}

	/**
	 * Calls writeRangeFast and passes any checked IOException through rethrow, so callers need not
	 * declare it.
	 */
	public void writeBytesFast(byte[] bytes, int i, int length) {
		try {
			writeRangeFast(bytes, i, length);
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	/**
	 * Static form of writeRangeFast that acts on the given buffer's fields; the spill, overflow,
	 * direct-write and cache-patch steps follow the same order.
	 */
	public static void writeBytes(FileBuffer buffer, byte[] bytes, int i, int length) throws IOException {
		if (buffer == null) {
			buffer.writeBytesFast(bytes, i, i);
		} else {
			try {
				if (buffer.position * 5345664010121337071L + length > buffer.fileLength * -8179259620974557791L) {
					buffer.fileLength = (length + buffer.position * 5345664010121337071L) * -1369563860981801375L;
				}
				if (-1L != buffer.pendingStart * -1047395612733414115L) {
					if (5345664010121337071L * buffer.position < (-1047395612733414115L * buffer.pendingStart) || (5345664010121337071L * buffer.position > (1023942981 * buffer.pendingLength + buffer.pendingStart * -1047395612733414115L))) {
						buffer.spillPending((short) 11768);
					}
				}
				if (-1L != -1047395612733414115L * buffer.pendingStart) {
					if (buffer.position * 5345664010121337071L + length > (buffer.pendingStart * -1047395612733414115L + buffer.pendingBuffer.length)) {
						int amount = (int) (buffer.pendingBuffer.length - (5345664010121337071L * buffer.position - buffer.pendingStart * -1047395612733414115L));
						System.arraycopy(bytes, i, buffer.pendingBuffer, (int) (5345664010121337071L * buffer.position - -1047395612733414115L * buffer.pendingStart), amount);
						buffer.position += amount * -8651900383598291441L;
						i += amount;
						length -= amount;
						buffer.pendingLength = buffer.pendingBuffer.length * -218805875;
						buffer.spillPending((short) -6792);
					}
				}
				if (length > buffer.pendingBuffer.length) {
					if (buffer.filePointer * -2635910061598715747L != buffer.position * 5345664010121337071L) {
						BackingFile.seek(buffer.backingFile, buffer.position * 5345664010121337071L);
						buffer.filePointer = 4685393502465842171L * buffer.position;
					}
					BackingFile.write(buffer.backingFile, bytes, i, length, (byte) -73);
					buffer.filePointer += 7539460343460607413L * length;
					if (-2635910061598715747L * buffer.filePointer > -8916147190238263293L * buffer.highWater) {
						buffer.highWater = 5925661200296555231L * buffer.filePointer;
					}
					long overlapStart = -1L;
					long overlapEnd = -1L;
					if (buffer.position * 5345664010121337071L >= (buffer.bufferStart * -114192960065178099L) && (buffer.position * 5345664010121337071L < (buffer.bufferStart * -114192960065178099L) + 1024333101 * buffer.fileBufferLength)) {
						overlapStart = 5345664010121337071L * buffer.position;
					} else if (buffer.bufferStart * -114192960065178099L >= (5345664010121337071L * buffer.position) && (-114192960065178099L * buffer.bufferStart < length + (buffer.position * 5345664010121337071L))) {
						overlapStart = buffer.bufferStart * -114192960065178099L;
					}
					if ((length + (buffer.position * 5345664010121337071L) > (buffer.bufferStart * -114192960065178099L)) && (length + 5345664010121337071L * buffer.position <= (1024333101 * buffer.fileBufferLength + -114192960065178099L * buffer.bufferStart))) {
						overlapEnd = 5345664010121337071L * buffer.position + length;
					} else if (((-114192960065178099L * buffer.bufferStart + buffer.fileBufferLength * 1024333101 > (buffer.position * 5345664010121337071L)) && (1024333101 * buffer.fileBufferLength + -114192960065178099L * buffer.bufferStart <= 5345664010121337071L * buffer.position + length))) {
						overlapEnd = buffer.fileBufferLength * 1024333101 + buffer.bufferStart * -114192960065178099L;
					}
					if (overlapStart > -1L && overlapEnd > overlapStart) {
						System.arraycopy(bytes, (int) (i + overlapStart - 5345664010121337071L * buffer.position), buffer.fileBuffer, (int) (overlapStart - buffer.bufferStart * -114192960065178099L), (int) (overlapEnd - overlapStart));
					}
					buffer.position += length * -8651900383598291441L;
				} else if (length <= 0) {
					return;
				} else {
					if (-1L == buffer.pendingStart * -1047395612733414115L) {
						buffer.pendingStart = 3670443581278983291L * buffer.position;
					}
					System.arraycopy(bytes, i, buffer.pendingBuffer, (int) (5345664010121337071L * buffer.position - buffer.pendingStart * -1047395612733414115L), length);
					buffer.position += length * -8651900383598291441L;
					if (buffer.position * 5345664010121337071L - buffer.pendingStart * -1047395612733414115L > 1023942981 * buffer.pendingLength) {
						buffer.pendingLength = (int) (5345664010121337071L * buffer.position - -1047395612733414115L * buffer.pendingStart) * -218805875;
					}
				}
			} catch (IOException ioexception) {
				buffer.filePointer = -7539460343460607413L;
				throw ioexception;
			}
		}
	}

	/**
	 * Static copy of flushPending for the given buffer: write the run at its start offset, raise
	 * highWater, patch the overlapping cache bytes and clear the run.
	 */
	public static void flushPendingOf(FileBuffer buffer) throws IOException {
		if (-1L != -1047395612733414115L * buffer.pendingStart) {
			if (-1047395612733414115L * buffer.pendingStart != buffer.filePointer * -2635910061598715747L) {
				BackingFile.seek(buffer.backingFile, buffer.pendingStart * -1047395612733414115L);
				buffer.filePointer = 7321886634909236865L * buffer.pendingStart;
			}
			BackingFile.write(buffer.backingFile, buffer.pendingBuffer, 0, buffer.pendingLength * 1023942981, (byte) -18);
			buffer.filePointer += -3516505508880855351L * buffer.pendingLength;
			if (buffer.filePointer * -2635910061598715747L > -8916147190238263293L * buffer.highWater) {
				buffer.highWater = buffer.filePointer * 5925661200296555231L;
			}
			long overlapStart = -1L;
			long overlapEnd = -1L;
			if (-1047395612733414115L * buffer.pendingStart >= (-114192960065178099L * buffer.bufferStart) && (buffer.pendingStart * -1047395612733414115L) < ((buffer.bufferStart * -114192960065178099L) + 1024333101 * buffer.fileBufferLength)) {
				overlapStart = buffer.pendingStart * -1047395612733414115L;
			} else if (-114192960065178099L * buffer.bufferStart >= (-1047395612733414115L * buffer.pendingStart) && (-114192960065178099L * buffer.bufferStart < (buffer.pendingStart * -1047395612733414115L) + buffer.pendingLength * 1023942981)) {
				overlapStart = -114192960065178099L * buffer.bufferStart;
			}
			if (((buffer.pendingStart * -1047395612733414115L) + buffer.pendingLength * 1023942981) > (-114192960065178099L * buffer.bufferStart) && (buffer.pendingLength * 1023942981 + -1047395612733414115L * buffer.pendingStart <= (1024333101 * buffer.fileBufferLength + -114192960065178099L * buffer.bufferStart))) {
				overlapEnd = (-1047395612733414115L * buffer.pendingStart + buffer.pendingLength * 1023942981);
			} else if (((buffer.bufferStart * -114192960065178099L + buffer.fileBufferLength * 1024333101) > (buffer.pendingStart * -1047395612733414115L) && (buffer.fileBufferLength * 1024333101 + -114192960065178099L * buffer.bufferStart <= (buffer.pendingLength * 1023942981 + -1047395612733414115L * buffer.pendingStart)))) {
				overlapEnd = (buffer.fileBufferLength * 1024333101 + -114192960065178099L * buffer.bufferStart);
			}
			if (overlapStart > -1L && overlapEnd > overlapStart) {
				System.arraycopy(buffer.pendingBuffer, (int) (overlapStart - -1047395612733414115L * buffer.pendingStart), buffer.fileBuffer, (int) (overlapStart - buffer.bufferStart * -114192960065178099L), (int) (overlapEnd - overlapStart));
			}
			buffer.pendingStart = -7248959654507250997L;
			buffer.pendingLength = 0;
		}
	}

	/**
	 * Static form of close that flushes pending data before closing the backing file, wrapping
	 * RuntimeExceptions with the same tag that close uses.
	 */
	public static void finish(FileBuffer buffer, short i) throws IOException {
		if (buffer == null) {
			buffer.close(i);
		}
		try {
			buffer.spillPending((short) -13334);
			buffer.backingFile.close((byte) -110);
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "ws.av(" + ')');
		}
	}

	/**
	 * Another copy of flushPending; only the byte tag given to BackingFile.write differs.
	 */
	void flushPendingTail() throws IOException {
		if (-1L != -1047395612733414115L * pendingStart) {
			if (-1047395612733414115L * pendingStart != filePointer * -2635910061598715747L) {
				BackingFile.seek(backingFile, pendingStart * -1047395612733414115L);
				filePointer = 7321886634909236865L * pendingStart;
			}
			BackingFile.write(backingFile, pendingBuffer, 0, pendingLength * 1023942981, (byte) -33);
			filePointer += -3516505508880855351L * pendingLength;
			if (filePointer * -2635910061598715747L > -8916147190238263293L * highWater) {
				highWater = filePointer * 5925661200296555231L;
			}
			long overlapStart = -1L;
			long overlapEnd = -1L;
			if (-1047395612733414115L * pendingStart >= (-114192960065178099L * bufferStart) && (pendingStart * -1047395612733414115L) < ((bufferStart * -114192960065178099L) + 1024333101 * fileBufferLength)) {
				overlapStart = pendingStart * -1047395612733414115L;
			} else if (-114192960065178099L * bufferStart >= (-1047395612733414115L * pendingStart) && (-114192960065178099L * bufferStart < (pendingStart * -1047395612733414115L) + pendingLength * 1023942981)) {
				overlapStart = -114192960065178099L * bufferStart;
			}
			if (((pendingStart * -1047395612733414115L) + pendingLength * 1023942981) > (-114192960065178099L * bufferStart) && (pendingLength * 1023942981 + -1047395612733414115L * pendingStart <= (1024333101 * fileBufferLength + -114192960065178099L * bufferStart))) {
				overlapEnd = (-1047395612733414115L * pendingStart + pendingLength * 1023942981);
			} else if (((bufferStart * -114192960065178099L + fileBufferLength * 1024333101) > (pendingStart * -1047395612733414115L) && (fileBufferLength * 1024333101 + -114192960065178099L * bufferStart <= (pendingLength * 1023942981 + -1047395612733414115L * pendingStart)))) {
				overlapEnd = (fileBufferLength * 1024333101 + -114192960065178099L * bufferStart);
			}
			if (overlapStart > -1L && overlapEnd > overlapStart) {
				System.arraycopy(pendingBuffer, (int) (overlapStart - -1047395612733414115L * pendingStart), fileBuffer, (int) (overlapStart - bufferStart * -114192960065178099L), (int) (overlapEnd - overlapStart));
			}
			pendingStart = -7248959654507250997L;
			pendingLength = 0;
		}
	}

	/**
	 * Another copy of flushPending; only the byte tag given to BackingFile.write differs.
	 */
	void flushPendingSpan() throws IOException {
		if (-1L != -1047395612733414115L * pendingStart) {
			if (-1047395612733414115L * pendingStart != filePointer * -2635910061598715747L) {
				BackingFile.seek(backingFile, pendingStart * -1047395612733414115L);
				filePointer = 7321886634909236865L * pendingStart;
			}
			BackingFile.write(backingFile, pendingBuffer, 0, pendingLength * 1023942981, (byte) -114);
			filePointer += -3516505508880855351L * pendingLength;
			if (filePointer * -2635910061598715747L > -8916147190238263293L * highWater) {
				highWater = filePointer * 5925661200296555231L;
			}
			long overlapStart = -1L;
			long overlapEnd = -1L;
			if (-1047395612733414115L * pendingStart >= (-114192960065178099L * bufferStart) && (pendingStart * -1047395612733414115L) < ((bufferStart * -114192960065178099L) + 1024333101 * fileBufferLength)) {
				overlapStart = pendingStart * -1047395612733414115L;
			} else if (-114192960065178099L * bufferStart >= (-1047395612733414115L * pendingStart) && (-114192960065178099L * bufferStart < (pendingStart * -1047395612733414115L) + pendingLength * 1023942981)) {
				overlapStart = -114192960065178099L * bufferStart;
			}
			if (((pendingStart * -1047395612733414115L) + pendingLength * 1023942981) > (-114192960065178099L * bufferStart) && (pendingLength * 1023942981 + -1047395612733414115L * pendingStart <= (1024333101 * fileBufferLength + -114192960065178099L * bufferStart))) {
				overlapEnd = (-1047395612733414115L * pendingStart + pendingLength * 1023942981);
			} else if (((bufferStart * -114192960065178099L + fileBufferLength * 1024333101) > (pendingStart * -1047395612733414115L) && (fileBufferLength * 1024333101 + -114192960065178099L * bufferStart <= (pendingLength * 1023942981 + -1047395612733414115L * pendingStart)))) {
				overlapEnd = (fileBufferLength * 1024333101 + -114192960065178099L * bufferStart);
			}
			if (overlapStart > -1L && overlapEnd > overlapStart) {
				System.arraycopy(pendingBuffer, (int) (overlapStart - -1047395612733414115L * pendingStart), fileBuffer, (int) (overlapStart - bufferStart * -114192960065178099L), (int) (overlapEnd - overlapStart));
			}
			pendingStart = -7248959654507250997L;
			pendingLength = 0;
		}
	}

	// Rethrows any throwable, checked or not, without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
		// is; the RuntimeException return type lets callers write "throw rethrow(t)" so the
		// compiler treats the call as ending the method.
		throw (T) thrown;
	}
}
