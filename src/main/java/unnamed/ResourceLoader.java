/*
 * Loads one named file from an Archive in up to three stages, keeping its progress in state and
 * finished so that repeated calls resume where the last one stopped. Setting a new name resets
 * progress and runs one step at once. Later calls to advanceState or updateState retry the current
 * stage and return the progress value. The primary and tertiary loads must succeed, while the
 * secondary group is tried only when the archive reports that it contains the file.
 */
package unnamed;

public class ResourceLoader {

	/**
	 * Every read multiplies state by 1654350401 before comparing it with 33 or 66 or returning it.
	 */
	int state;
	static final int STATE_NEW = 0;
	static ArchiveResult[] cache;
	String name;
	Archive loader;
	static final int STATE_PENDING = 33;
	/**
	 * Becomes true when the last stage loads, or when there is no name to load.
	 */
	boolean finished;
	static final int STATE_DONE = 100;

	ResourceLoader(Archive loader) {
		this.state = 0;
		this.finished = false;
		this.loader = loader;
	}

	int getState() {
		return 1654350401 * this.state;
	}

	// Steps through the loading stages (0, 33, 66) until finished.
	int advanceState(int guard) {
		// A stage whose load fails returns the current progress at once and leaves state as it was
		// for the next call. A stage that succeeds moves state on and falls through to the next
		// check, so one call can finish every stage. A guard at or above -769581854 throws
		// IllegalStateException, and each call in this class passes a lower value.
		try {
			// A null name has nothing to load, so it is marked finished at once.
			if (null == name) {
				if (guard >= -769581854) {
					throw new IllegalStateException();
				}
				this.state = 1425530724;
				this.finished = true;
			} else {
				if (1654350401 * state < 33) {
					if (guard >= -769581854) {
						throw new IllegalStateException();
					}
					if (!loader.tryLoadFile(ArchiveGroup.PRIMARY.key, name, -29860978)) {
						if (guard >= -769581854) {
							throw new IllegalStateException();
						}
						return 1654350401 * this.state;
					}
					this.state = 1458267617;
				}
				if (1654350401 * this.state == 33) {
					// A file absent from the secondary group goes straight to the tertiary stage.
					if (loader.containsFile(ArchiveGroup.SECONDARY.key, name, -1571498542)) {
						if (guard >= -769581854) {
							throw new IllegalStateException();
						}
						if (!loader.tryLoadFile(ArchiveGroup.SECONDARY.key, this.name, -1493374851)) {
							if (guard >= -769581854) {
								throw new IllegalStateException();
							}
							return 1654350401 * this.state;
						}
					}
					state = -1378432062;
				}
				if (1654350401 * state == 66) {
					if (!loader.tryLoadFile(name, ArchiveGroup.TERTIARY.key, -53435775)) {
						if (guard >= -769581854) {
							throw new IllegalStateException();
						}
						return 1654350401 * this.state;
					}
					this.state = 1425530724;
					this.finished = true;
				}
			}
			return 1654350401 * this.state;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vv.at(" + ')');
		}
	}

	boolean isFinished(int i) {
		try {
			return this.finished;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vv.ag(" + ')');
		}
	}

	int getStateValue(byte b) {
		try {
			return 1654350401 * this.state;
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vv.an(" + ')');
		}
	}

	void setName(String name) {
		// Null or empty names are ignored and leave the current load untouched.
		if (name != null && !name.isEmpty()) {
			// Identity check, not equals: the same String object is ignored, but an equal,
			// distinct string restarts loading from stage zero.
			if (name == this.name) {
				return;
			}
			this.name = name;
			this.state = 0;
			this.finished = false;
			this.advanceState(-1358322752);
		}
	}

	void setNameAlt(String name) {
		if (name != null && !name.isEmpty()) {
			if (name == this.name) {
				return;
			}
			this.name = name;
			this.state = 0;
			this.finished = false;
			this.advanceState(-1807280586);
		}
	}

	void setNameChecked(String name, int code) {
		try {
			if (name != null) {
				// Only the code -1506087453 lets the rename proceed; any other value returns with
				// nothing changed.
				if (code != -1506087453)
					return;
				if (!name.isEmpty()) {
					if (name == this.name)
						return;
					this.name = name;
					this.state = 0;
					this.finished = false;
					this.advanceState(-810735163);
				} else if (code != -1506087453) {
					throw new IllegalStateException();
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw ErrorWrapper.wrap(runtimeexception, "vv.av(" + ')');
		}
	}

	void setNameLate(String name) {
		if (name != null && !name.isEmpty()) {
			if (name == this.name) {
				return;
			}
			this.name = name;
			this.state = 0;
			this.finished = false;
			this.advanceState(-1632032413);
		}
	}

	/**
	 * Same stages as advanceState, without the guard checks or exception wrapping; the secondary
	 * stage waits only when the file is present and its load fails.
	 */
	int updateState() {
		if (null == this.name) {
			this.state = 1425530724;
			this.finished = true;
		} else {
			if (1654350401 * this.state < 33) {
				if (!loader.tryLoadFile(ArchiveGroup.PRIMARY.key, this.name, -1370948692)) {
					return 1654350401 * this.state;
				}
				this.state = 1458267617;
			}
			if (1654350401 * this.state == 33) {
				if (loader.containsFile(ArchiveGroup.SECONDARY.key, this.name, -2099223550) && !loader.tryLoadFile(ArchiveGroup.SECONDARY.key, this.name, -1148248965)) {
					return 1654350401 * this.state;
				}
				this.state = -1378432062;
			}
			if (1654350401 * this.state == 66) {
				if (!loader.tryLoadFile(this.name, ArchiveGroup.TERTIARY.key, -318965026)) {
					return 1654350401 * this.state;
				}
				this.state = 1425530724;
				this.finished = true;
			}
		}
		return 1654350401 * this.state;
	}

	/**
	 * Same reset-and-step behaviour as setName.
	 */
	void setNameFinal(String name) {
		if (name != null && !name.isEmpty()) {
			if (name == this.name) {
				return;
			}
			this.name = name;
			this.state = 0;
			this.finished = false;
			this.advanceState(-1678304579);
		}
	}
}
