/*
 * Runs an ambient sound emitter that covers a rectangle of tiles, with one primary sound and
 * randomly chosen background sounds. The constructor copies a ChunkRef's settings and turns tile
 * coordinates into local units. On each tick an update method decides whether the listener can
 * hear the emitter and turns distance into a target level. It starts ramps through
 * configurePrimary and configureSecondary, then moves levels along them with advancePrimary and
 * advanceSecondary. A stopping flag, set by refreshDefinition, makes update fade out and remove
 * both sounds first. The file also holds an emitter pool, a cubic curve fit and script list
 * opcodes.
 */
package unnamed;

import java.util.LinkedList;
import java.util.List;

import net.runelite.api.AmbientSoundEffect;
import net.runelite.api.coords.LocalPoint;

/**
 * Each instance holds at most one primary and one background SoundInstance in SoundMixer.mixer at
 * a time. The remove, clear, drop and release methods take a sound out of the mixer and null the
 * field. recycle, dispose and discard all end in ArrayBase.recycle.
 */
public final class BezierSplitter extends ArrayBase implements AmbientSoundEffect {
	static String debugLabel;
	/**
	 * Plane the emitter sits on. In the same view, update requires it to equal the listener's
	 * level, and across views it stands in for the owner's priority when the owner has no view.
	 */
	final int plane;
	/**
	 * Lower bound of the random wait before another background sound may start. randomMax is the
	 * upper bound, and RandomUtil.between draws backgroundDelay from the pair.
	 */
	int randomMin;
	/**
	 * Countdown to the next background sound. update reduces it by ticks only while no background
	 * sound is playing, and a new one may start once it reaches zero or below.
	 */
	int backgroundDelay;
	/**
	 * Lower x bound in local units: the constructor shifts the tile x left by 7, which multiplies
	 * it by 128. minY, maxX and maxY are stored the same way.
	 */
	final int minX;
	/**
	 * Kept only when the constructor's ChunkRef has variantIds, and null otherwise.
	 * refreshDefinition looks up the current variant through it.
	 */
	final ChunkRef definition;
	/**
	 * Outer radius of the distance falloff in local units, set to the definition's volume times
	 * 128.
	 */
	int currentVolume;
	/**
	 * Requested ramp length for rising levels, used with fadeInCurve. fadeOutDuration and
	 * fadeOutCurve serve falling levels and the stop fade.
	 */
	int fadeInDuration;
	/**
	 * Used through client.scenes.getSpriteSet and TextureCache.getScene to find the owner's view
	 * or scene.
	 */
	final int ownerId;
	/**
	 * Sound for soundEffectId in the mixer. It is loaded only while the emitter is audible with a
	 * positive target, and it is null before loading and after removal.
	 */
	SoundInstance primarySound;
	int soundEffectId;
	/**
	 * Background sound picked at random from backgroundSoundIds. advanceSecondary clears this
	 * field once the sound stops being active, which lets update schedule the next one.
	 */
	SoundInstance backgroundSound;
	final int maxY;
	final int minY;
	int randomMax;
	EaseCurve fadeOutCurve;
	/**
	 * Its mode decides when the emitter may be heard once the plane and priority checks pass; the
	 * switch in update lists the modes.
	 */
	final CacheLookup playCondition;
	/**
	 * Curve that shapes the level between the inner radius (distance) and the outer radius
	 * (currentVolume).
	 */
	EaseCurve distanceCurve;
	/**
	 * Inner radius of the falloff in local units. The constructor sets it to the definition's
	 * distance minus one, times 128, and never lets it go below zero.
	 */
	int distance;
	final int maxX;
	EaseCurve fadeInCurve;
	int fadeOutDuration;
	/**
	 * Set by refreshDefinition when the sound id changes. While it is true, update only fades both
	 * sounds to zero, and it clears the flag after removing them.
	 */
	boolean stopping;
	/**
	 * Emitters queued by returnToPool. stopAll and stopAllPooled walk it and fade each one out.
	 */
	static final SoundPool sourcePool = new SoundPool();
	static final EaseCurve defaultCurve = EaseCurve.DEFAULT;
	static final int defaultPriority = 93;
	/**
	 * Ids to choose background sounds from. Null disables background sounds, and together with a
	 * -1 sound id it makes update return at once.
	 */
	int[] backgroundSoundIds;

	public String toDebugString() {
		return super.toString();
	}

	// Fades both sounds towards a level that depends on the listener's position and the play condition.
	void update(SpriteSet atlas, int level, int localX, int localY, int ticks, int check) {
		// check must be above 1389819596. At or below it, the first guard reached throws
		// IllegalStateException or returns early, so callers pass a larger value.
		try {
			// soundLevel comes from PlayerSettings for ClientState.current. Zero skips the
			// audibility test and falls through to the fade to silence at the end.
			int soundLevel = PlayerSettings.getSoundLevel(ClientState.current, (byte) 0);
			// While stopping, this method only fades both sounds toward zero with the fade-out
			// settings. It returns on every call, so no new sound loads until both old ones are
			// gone.
			if (this.stopping) {
				if (check <= 1389819596) {
					throw new IllegalStateException();
				}
				this.configurePrimary(0, this.fadeOutDuration * -297601409, this.fadeOutCurve, (byte) -43);
				this.configureSecondary(0, this.fadeOutDuration * -297601409, this.fadeOutCurve, (byte) 11);
				this.advancePrimary((byte) -1);
				this.advanceSecondary(-2059505829);
				// Removal waits until both sounds read zero, so a slow fade keeps this branch
				// running over several calls. Clearing stopping afterwards lets a later call load
				// the current sound id from scratch.
				if (ScriptUtils.getIntOrZero(this.primarySound, 1636192381) == 0) {
					if (check <= 1389819596) {
						throw new IllegalStateException();
					}
					if (ScriptUtils.getIntOrZero(this.backgroundSound, 419303214) == 0) {
						removePrimary(this, 665624616);
						removeBackground(this, 1510917926);
						this.stopping = false;
					}
				}
				return;
			}
			// A sound id of -1 with no background list means there is nothing to play. The method
			// returns without starting or advancing any fade.
			if (-1 == -1203626699 * this.soundEffectId) {
				if (check <= 1389819596) {
					throw new IllegalStateException();
				}
				if (null == this.backgroundSoundIds) {
					if (check <= 1389819596) {
						return;
					}
					return;
				}
			}
			// The owner's view is compared by reference with atlas, the listener's view. sameView
			// is 1 only when they are the same object, and two nulls count as the same.
			SpriteSet ownerView = client.scenes.getSpriteSet(this.ownerId * -686711829, -1209535253);
			if (soundLevel != 0) {
				if (check <= 1389819596) {
					throw new IllegalStateException();
				}
				int ownPlane = 1915964479 * this.plane;
				CacheLookup condition = this.playCondition;
				int sameView;
				if (ownerView == atlas) {
					if (check <= 1389819596) {
						throw new IllegalStateException();
					}
					sameView = 1;
				} else {
					sameView = 0;
				}
				int audible;
				// Any break out of this block leaves audible at 0. Only the switch on
				// playCondition.mode can set it to 1.
				decide: {
					if (sameView != 0) {
						if (check <= 1389819596) {
							throw new IllegalStateException();
						}
						// Inside one shared view, the only requirement is that the emitter's plane
						// equals the listener's level.
						if (ownPlane != level) {
							if (check <= 1389819596) {
								return;
							}
							audible = 0;
							break decide;
						}
					} else {
						// Across views, each non-null view's cacheKey must match the level on its
						// own side, and then both priorities must be equal. A missing view uses
						// its plane number as its priority. Example: a listener view with priority
						// 2 and an emitter with no view on plane 2 passes, while plane 1 fails.
						if (null != atlas) {
							if (check <= 1389819596) {
								throw new IllegalStateException();
							}
							if (atlas.cacheKey.getKey((byte) 127) != level) {
								audible = 0;
								break decide;
							}
						}
						if (null != ownerView) {
							if (check <= 1389819596) {
								throw new IllegalStateException();
							}
							if (ownerView.cacheKey.getKey((byte) 11) != ownPlane) {
								if (check <= 1389819596) {
									throw new IllegalStateException();
								}
								audible = 0;
								break decide;
							}
						}
						int listenerPriority;
						if (null == atlas) {
							if (check <= 1389819596) {
								return;
							}
							listenerPriority = level;
						} else {
							listenerPriority = atlas.getPriority(-1006559944);
						}
						int ownerPriority;
						if (null == ownerView) {
							if (check <= 1389819596) {
								throw new IllegalStateException();
							}
							ownerPriority = ownPlane;
						} else {
							ownerPriority = ownerView.getPriority(-134182467);
						}
						if (ownerPriority != listenerPriority) {
							if (check <= 1389819596) {
								throw new IllegalStateException();
							}
							audible = 0;
							break decide;
						}
					}
					// Mode 0 plays whenever the checks above passed. Mode 1 plays only in the same
					// view, and mode 2 plays in the same view or when the emitter has no view. Any
					// other mode mutes the emitter.
					switch (condition.mode * -1573211635) {
						case 0:
							audible = 1;
							break;
						case 1:
							audible = sameView;
							break;
						case 2: {
							int allowed;
							if (ownerView != atlas) {
								if (check <= 1389819596) {
									throw new IllegalStateException();
								}
								if (ownerView != null) {
									allowed = 0;
								} else {
									if (check <= 1389819596) {
										throw new IllegalStateException();
									}
									allowed = 1;
								}
							} else {
								allowed = 1;
							}
							audible = allowed;
							break;
						}
						default:
							audible = 0;
							break;
					}
				}
				if (audible != 0) {
					if (check <= 1389819596) {
						throw new IllegalStateException();
					}
					// Advancing first lets advanceSecondary drop a background sound that has
					// finished. The background check further down can then start the next one in
					// this same call.
					this.advancePrimary((byte) -1);
					this.advanceSecondary(-1943007104);
					// range is what TimeUtil.computeElapsed gives for the listener point and this
					// emitter. The falloff below uses it as the listener's distance.
					int range = TimeUtil.computeElapsed(localX, localY, this, 893473998);
					double factor;
					// The curve is evaluated at the outer radius minus range, out of the outer
					// radius minus the inner radius. Example: outer 1280, inner 256 and range 768
					// evaluate at 512 of 1024. When the inner radius is not below the outer one,
					// the factor is 1.0 at every range.
					if (this.distance * -1922168877 < this.currentVolume * 30889521) {
						if (check <= 1389819596) {
							throw new IllegalStateException();
						}
						factor = CurveMath.evaluate(this.currentVolume * 30889521 - range, 30889521 * this.currentVolume - this.distance * -1922168877, this.distanceCurve, -774462451);
					} else {
						factor = 1.0;
					}
					// The cast truncates toward zero: a factor of 0.5 with soundLevel 75 gives a
					// target of 37.
					int target = (int) (factor * soundLevel);
					int primaryLevel = ScriptUtils.getIntOrZero(this.primarySound, 1186902029);
					int backgroundLevel = ScriptUtils.getIntOrZero(this.backgroundSound, -368237232);
					// A rising level uses the fade-in duration and curve, and a falling level uses
					// the fade-out pair. An equal level starts no new ramp, and configurePrimary
					// also ignores a target that is already set.
					if (primaryLevel < target) {
						if (check <= 1389819596) {
							throw new IllegalStateException();
						}
						this.configurePrimary(target, -590775437 * this.fadeInDuration, this.fadeInCurve, (byte) -88);
					} else if (primaryLevel > target) {
						if (check <= 1389819596) {
							return;
						}
						this.configurePrimary(target, -297601409 * this.fadeOutDuration, this.fadeOutCurve, (byte) 57);
					}
					if (backgroundLevel < target) {
						this.configureSecondary(target, -590775437 * this.fadeInDuration, this.fadeInCurve, (byte) -78);
					} else if (backgroundLevel > target) {
						if (check <= 1389819596) {
							throw new IllegalStateException();
						}
						this.configureSecondary(target, -297601409 * this.fadeOutDuration, this.fadeOutCurve, (byte) -32);
					}
					// A missing primary is loaded only for a non-negative id and a positive
					// target. It is created at volume 0, and the fade-in ramp set on the next call
					// raises it.
					if (this.primarySound != null) {
						if (check <= 1389819596) {
							return;
						}
						this.advancePrimary((byte) -1);
					} else if (this.soundEffectId * -1203626699 >= 0) {
						if (check <= 1389819596) {
							return;
						}
						if (target > 0) {
							if (check <= 1389819596) {
								throw new IllegalStateException();
							}
							this.loadPrimarySound(-1203626699 * this.soundEffectId, 0, (byte) 18);
						}
					}
					if (null != this.backgroundSound) {
						this.advanceSecondary(-1382738320);
					} else if (null != this.backgroundSoundIds && (this.backgroundDelay -= ticks * -373095675) * 150622669 <= 0 && target > 0) {
						if (check <= 1389819596) {
							throw new IllegalStateException();
						}
						this.playRandomSecondary(this.backgroundSoundIds, target, 341321924);
						this.configureSecondary(target, -590775437 * this.fadeInDuration, this.fadeInCurve, (byte) 13);
						this.advanceSecondary(-1692596509);
					}
					return;
				}
			}
			// Reached when the sound setting is zero or the emitter is inaudible. Both sounds fade
			// toward zero over a requested 150 with defaultCurve but stay in the mixer, so they
			// can fade back in later.
			this.configurePrimary(0, 150, defaultCurve, (byte) -8);
			this.configureSecondary(0, 150, defaultCurve, (byte) 40);
			this.advancePrimary((byte) -1);
			this.advanceSecondary(-1952918268);
		} catch (RuntimeException e) {
			// Runtime failures are rethrown through ExceptionWrapper.wrap, tagged with a short
			// method label.
			throw ExceptionWrapper.wrap(e, "cq.ag(" + ')');
		}
	}

	/**
	 * Starts a new ramp only when the target changes, so calling it every tick with the same
	 * target lets the running ramp finish. The ramp starts from the current level at the current
	 * time. Its length comes from EventCache.computeRamp, using the requested duration, the size
	 * of the change and the sound setting. A null primary is ignored, and check 1 throws once a
	 * primary exists.
	 */
	void configurePrimary(int target, int duration, EaseCurve curve, byte check) {
		try {
			if (this.primarySound != null) {
				if (check == 1) {
					throw new IllegalStateException();
				}
				if (this.primarySound.targetValue != target) {
					this.primarySound.startValue = this.primarySound.getCurrentLevel();
					this.primarySound.startTime = NpcCache.currentTime((byte) 15);
					this.primarySound.targetValue = target;
					this.primarySound.duration = EventCache.computeRamp(duration, Math.abs(this.primarySound.startValue - this.primarySound.targetValue), PlayerSettings.getSoundLevel(ClientState.current, (byte) 0), -1759377449);
					this.primarySound.curve = curve;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.ae(" + ')');
		}
	}

	/**
	 * Same ramp setup as configurePrimary, applied to the background sound. Here the change size
	 * is taken against the new target before that target is stored, which gives the same number.
	 */
	void configureSecondary(int target, int duration, EaseCurve curve, byte check) {
		try {
			if (this.backgroundSound != null) {
				if (check == 1) {
					throw new IllegalStateException();
				}
				if (target != this.backgroundSound.targetValue) {
					this.backgroundSound.startValue = this.backgroundSound.getCurrentLevel();
					this.backgroundSound.startTime = NpcCache.currentTime((byte) 15);
					int ramp = EventCache.computeRamp(duration, Math.abs(this.backgroundSound.startValue - target), PlayerSettings.getSoundLevel(ClientState.current, (byte) 0), 755041159);
					this.backgroundSound.duration = ramp;
					this.backgroundSound.targetValue = target;
					this.backgroundSound.curve = curve;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.aj(" + ')');
		}
	}

	/**
	 * Moves the primary level one step along its ramp. The direction comes from comparing the
	 * current level with the target, and the curve value is spread over the start-to-target gap.
	 * Rising example: start 0, target 100 and curve 0.25 give 25. Falling example: start 100,
	 * target 20 and curve 0.25 give 0.75 × 80 + 20 = 80. setLevel runs only on a change, and check
	 * must be -1.
	 */
	void advancePrimary(byte check) {
		try {
			if (this.primarySound != null) {
				if (check != -1) {
					throw new IllegalStateException();
				}
				int level = this.primarySound.getCurrentLevel();
				// elapsed counts from the startTime set by the last ramp setup. CurveMath.evaluate
				// turns it and the ramp duration into the curve value.
				long elapsed = NpcCache.currentTime((byte) 15) - this.primarySound.startTime;
				int start = this.primarySound.startValue;
				int target = this.primarySound.targetValue;
				EaseCurve curve = this.primarySound.curve;
				int duration = this.primarySound.duration;
				int next;
				if (target == level) {
					next = level;
				} else if (level > target) {
					if (check != -1) {
						throw new IllegalStateException();
					}
					next = (int) ((1.0 - CurveMath.evaluate(elapsed, duration, curve, 1722854663)) * (start - target)) + target;
				} else {
					next = (int) (CurveMath.evaluate(elapsed, duration, curve, 1115566766) * (target - start)) + start;
				}
				if (next != level) {
					if (check != -1) {
						throw new IllegalStateException();
					}
					this.primarySound.setLevel(next);
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.ak(" + ')');
		}
	}

	/**
	 * Reports the far corner in local units. The third LocalPoint argument comes from
	 * ChainCounter.instance.level, not from this emitter's plane.
	 */
	@Override
	public LocalPoint getMaxPosition() {
		return new LocalPoint(this.maxX * 127429897, this.maxY * 1835506585, ChainCounter.instance.level * 1753020269);
	}

	/**
	 * Same interpolation as advancePrimary, applied to the background sound. Afterwards it drops
	 * the field once the sound is no longer active; no mixer call is made for that. check must be
	 * below -883131913.
	 */
	void advanceSecondary(int check) {
		try {
			if (null != this.backgroundSound) {
				if (check >= -883131913) {
					throw new IllegalStateException();
				}
				int level = this.backgroundSound.getCurrentLevel();
				long elapsed = NpcCache.currentTime((byte) 15) - this.backgroundSound.startTime;
				int start = this.backgroundSound.startValue;
				int target = this.backgroundSound.targetValue;
				EaseCurve curve = this.backgroundSound.curve;
				int duration = this.backgroundSound.duration;
				int next;
				if (level == target) {
					if (check >= -883131913) {
						throw new IllegalStateException();
					}
					next = level;
				} else if (level > target) {
					if (check >= -883131913) {
						throw new IllegalStateException();
					}
					next = (int) ((start - target) * (1.0 - CurveMath.evaluate(elapsed, duration, curve, -1441484359))) + target;
				} else {
					next = (int) (CurveMath.evaluate(elapsed, duration, curve, -977455702) * (target - start)) + start;
				}
				if (next != level) {
					this.backgroundSound.setLevel(next);
				}
				if (!this.backgroundSound.isActive()) {
					this.backgroundSound = null;
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.ap(" + ')');
		}
	}

	/**
	 * The group size minus one picks how the sound is decoded. Kind 0 takes the region data for
	 * ClientState.current's level, kind 1 takes RegionDecoder.getAltRegion, and any other kind
	 * loads nothing. Example: a group of size 2 gives kind 1. A null decoder or sound leaves
	 * primarySound unchanged. A new sound gets priority -1 and is added to the mixer before being
	 * stored. check must exceed 4.
	 */
	void loadPrimarySound(int soundId, int volume, byte check) {
		try {
			int kind = ArchiveReader.getGroupSize(MusicCache.archive, soundId, (byte) -62) - 1;
			RegionDecoder decoder = RegionDecoder.decode(MusicCache.archive, soundId, kind);
			if (decoder != null) {
				if (check <= 4) {
					throw new IllegalStateException();
				}
				RegionData data;
				if (kind == 0) {
					data = decoder.getRegionData(ClientState.current.getLevel(-1171752513));
				} else {
					if (1 != kind) {
						return;
					}
					data = RegionDecoder.getAltRegion(decoder);
				}
				SoundInstance sound = SoundInstance.create(data, 100, volume);
				if (sound == null) {
					if (check <= 4) {
						throw new IllegalStateException();
					}
					return;
				}
				sound.setPriority(-1);
				SoundMixer.mixer.add(sound);
				this.primarySound = sound;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.au(" + ')');
		}
	}

	/**
	 * Same steps as loadPrimarySound without the check or wrapping, except that it passes
	 * -644081622 instead of 100 to SoundInstance.create.
	 */
	void loadPrimarySoundFast(int soundId, int volume) {
		int kind = ArchiveReader.getGroupSize(MusicCache.archive, soundId, (byte) -32) - 1;
		RegionDecoder decoder = RegionDecoder.decode(MusicCache.archive, soundId, kind);
		if (decoder != null) {
			RegionData data;
			if (kind == 0) {
				data = decoder.getRegionData(ClientState.current.getLevel(-1171752513));
			} else {
				if (1 != kind) {
					return;
				}
				data = RegionDecoder.getAltRegion(decoder);
			}
			SoundInstance sound = SoundInstance.create(data, -644081622, volume);
			if (sound == null) {
				return;
			}
			sound.setPriority(-1);
			SoundMixer.mixer.add(sound);
			this.primarySound = sound;
		}
	}

	@Override
	public String toString() {
		try {
			return super.toString();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.toString(" + ')');
		}
	}

	/**
	 * Static form of configureSecondary without the check. It starts a background ramp only when
	 * the target changes.
	 */
	public static void retargetBackgroundOf(BezierSplitter emitter, int target, int duration, EaseCurve curve) {
		if (emitter.backgroundSound != null && target != emitter.backgroundSound.targetValue) {
			emitter.backgroundSound.startValue = emitter.backgroundSound.getCurrentLevel();
			emitter.backgroundSound.startTime = NpcCache.currentTime((byte) 15);
			int ramp = EventCache.computeRamp(duration, Math.abs(emitter.backgroundSound.startValue - target), PlayerSettings.getSoundLevel(ClientState.current, (byte) 0), -1127311775);
			emitter.backgroundSound.duration = ramp;
			emitter.backgroundSound.targetValue = target;
			emitter.backgroundSound.curve = curve;
		}
	}

	int getMinX(int unused) {
		try {
			return -1252609781 * this.minX;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.ar(" + ')');
		}
	}

	/**
	 * Follows update's audibility, falloff and scheduling steps without the check argument. None
	 * of its branches throw or return early on a check value.
	 */
	void updateVariant(SpriteSet atlas, int level, int localX, int localY, int ticks) {
		int soundLevel = PlayerSettings.getSoundLevel(ClientState.current, (byte) 0);
		if (this.stopping) {
			this.configurePrimary(0, this.fadeOutDuration * -210076263, this.fadeOutCurve, (byte) 91);
			this.configureSecondary(0, this.fadeOutDuration * -297601409, this.fadeOutCurve, (byte) 3);
			this.advancePrimary((byte) -1);
			this.advanceSecondary(-1237691545);
			if (ScriptUtils.getIntOrZero(this.primarySound, 2061556286) == 0 && ScriptUtils.getIntOrZero(this.backgroundSound, 1456361016) == 0) {
				removePrimary(this, 200413270);
				removeBackground(this, 1510917926);
				this.stopping = false;
			}
			return;
		}
		if (-1 == 1667363110 * this.soundEffectId && null == this.backgroundSoundIds) {
			return;
		}
		SpriteSet ownerView = client.scenes.getSpriteSet(this.ownerId * -1207817429, -1209535253);
		if (soundLevel != 0) {
			int ownPlane = 1915964479 * this.plane;
			CacheLookup condition = this.playCondition;
			int sameView = ownerView == atlas ? 1 : 0;
			int audible;
			decide: {
				if (sameView != 0) {
					if (ownPlane != level) {
						audible = 0;
						break decide;
					}
				} else {
					if (null != atlas && atlas.cacheKey.getKey((byte) 106) != level) {
						audible = 0;
						break decide;
					}
					if (null != ownerView && ownerView.cacheKey.getKey((byte) 50) != ownPlane) {
						audible = 0;
						break decide;
					}
					int listenerPriority = null == atlas ? level : atlas.getPriority(-1977238704);
					if ((null == ownerView ? ownPlane : ownerView.getPriority(1025998947)) != listenerPriority) {
						audible = 0;
						break decide;
					}
				}
				switch (condition.mode * -1500053103) {
					case 0:
						audible = 1;
						break;
					case 1:
						audible = sameView;
						break;
					case 2:
						audible = ownerView != atlas && ownerView != null ? 0 : 1;
						break;
					default:
						audible = 0;
						break;
				}
			}
			if (audible != 0) {
				this.advancePrimary((byte) -1);
				this.advanceSecondary(-1702250476);
				int range = TimeUtil.computeElapsed(localX, localY, this, 2022991633);
				double factor;
				if (this.distance * -1922168877 < this.currentVolume * 30889521) {
					factor = CurveMath.evaluate(this.currentVolume * -1780223262 - range, 30889521 * this.currentVolume - this.distance * -1922168877, this.distanceCurve, -307209843);
				} else {
					factor = 1.0;
				}
				int target = (int) (factor * soundLevel);
				int primaryLevel = ScriptUtils.getIntOrZero(this.primarySound, -619583650);
				int backgroundLevel = ScriptUtils.getIntOrZero(this.backgroundSound, 472888301);
				if (primaryLevel < target) {
					this.configurePrimary(target, -1388732577 * this.fadeInDuration, this.fadeInCurve, (byte) 42);
				} else if (primaryLevel > target) {
					this.configurePrimary(target, -297601409 * this.fadeOutDuration, this.fadeOutCurve, (byte) -23);
				}
				if (backgroundLevel < target) {
					this.configureSecondary(target, -590775437 * this.fadeInDuration, this.fadeInCurve, (byte) -7);
				} else if (backgroundLevel > target) {
					this.configureSecondary(target, -297601409 * this.fadeOutDuration, this.fadeOutCurve, (byte) 8);
				}
				if (this.primarySound != null) {
					this.advancePrimary((byte) -1);
				} else if (this.soundEffectId * 65432043 >= 0 && target > 0) {
					this.loadPrimarySound(-1771483209 * this.soundEffectId, 0, (byte) 92);
				}
				if (null != this.backgroundSound) {
					this.advanceSecondary(-1179568050);
				} else if (null != this.backgroundSoundIds && ((this.backgroundDelay -= ticks * -373095675) * 87763475 <= 0 && target > 0)) {
					this.playRandomSecondary(this.backgroundSoundIds, target, 341321924);
					this.configureSecondary(target, -590775437 * this.fadeInDuration, this.fadeInCurve, (byte) -47);
					this.advanceSecondary(-1348332700);
				}
				return;
			}
		}
		this.configurePrimary(0, 841503865, defaultCurve, (byte) -14);
		this.configureSecondary(0, 150, defaultCurve, (byte) 24);
		this.advancePrimary((byte) -1);
		this.advanceSecondary(-1142429018);
	}

	int getMaxY(int unused) {
		try {
			return this.maxY * 1835506585;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.af(" + ')');
		}
	}

	/**
	 * One call moves every pooled emitter one fade step toward silence. fadeOut recycles an
	 * emitter only once both of its sounds read zero, so the call must repeat until the fades end.
	 */
	static void stopAll() {
		for (BezierSplitter emitter = (BezierSplitter) sourcePool.first(); null != emitter; emitter = (BezierSplitter) sourcePool.next()) {
			fadeOut(emitter, -824061258);
		}
	}

	@Override
	public void dispose() {
		super.recycle();
	}

	int getDistance(int unused) {
		try {
			return this.distance * -1922168877;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.aa(" + ')');
		}
	}

	/**
	 * Same decoding and mixer steps as loadPrimarySound, storing the new sound on the given
	 * emitter.
	 */
	public static void loadPrimarySoundFor(BezierSplitter emitter, int soundId, int volume) {
		if (emitter == null) {
			emitter.readDistance();
		}
		int kind = ArchiveReader.getGroupSize(MusicCache.archive, soundId, (byte) -35) - 1;
		RegionDecoder decoder = RegionDecoder.decode(MusicCache.archive, soundId, kind);
		if (decoder != null) {
			RegionData data;
			if (kind == 0) {
				data = decoder.getRegionData(ClientState.current.getLevel(-1171752513));
			} else {
				if (1 != kind) {
					return;
				}
				data = RegionDecoder.getAltRegion(decoder);
			}
			SoundInstance sound = SoundInstance.create(data, 100, volume);
			if (sound == null) {
				return;
			}
			sound.setPriority(-1);
			SoundMixer.mixer.add(sound);
			emitter.primarySound = sound;
		}
	}

	public static int soundEffectIdOf(BezierSplitter emitter, byte flag) {
		if (emitter == null) {
			return emitter.getSoundId(flag);
		}
		// -1 marks an emitter with no primary sound. The update methods load a primary only for
		// ids of zero or above.
		try {
			return -1203626699 * emitter.soundEffectId;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.ax(" + ')');
		}
	}

	/**
	 * Same pool walk and per-emitter fade step as stopAll.
	 */
	static void stopAllPooled() {
		for (BezierSplitter emitter = (BezierSplitter) sourcePool.first(); null != emitter; emitter = (BezierSplitter) sourcePool.next()) {
			fadeOut(emitter, -824061258);
		}
	}

	@Override
	public void recycle() {
		try {
			super.recycle();
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.cy(" + ')');
		}
	}

	/**
	 * Same pick, playback and countdown reset as playRandomSecondary, without the check or the
	 * exception wrapping.
	 */
	void playRandomSecondaryFast(int[] ids, int volume) {
		int soundId = ids[(int) (Math.random() * ids.length)];
		int kind = ArchiveReader.getGroupSize(MusicCache.archive, soundId, (byte) -127) - 1;
		RegionDecoder decoder = RegionDecoder.decode(MusicCache.archive, soundId, kind);
		if (decoder != null) {
			RegionData data;
			if (kind == 0) {
				data = decoder.getRegionData(ClientState.current.getLevel(-1171752513));
			} else {
				if (kind != 1) {
					return;
				}
				data = RegionDecoder.getAltRegion(decoder);
			}
			SoundInstance sound = SoundInstance.create(data, 100, volume);
			if (null == sound) {
				return;
			}
			sound.setPriority(0);
			SoundMixer.mixer.add(sound);
			sound.start();
			this.backgroundSound = sound;
			this.backgroundDelay = RandomUtil.between(-315377807 * this.randomMin, 282059221 * this.randomMax, 131874505) * -373095675;
		}
	}

	/**
	 * Takes the background sound out of the mixer and clears the field. A repeat call finds null
	 * and does nothing.
	 */
	void clearBackground() {
		if (this.backgroundSound != null) {
			SoundMixer.mixer.remove(this.backgroundSound);
			this.backgroundSound = null;
		}
	}

	/**
	 * Adds every emitter from each scene view's sound chain to sourcePool. next() is called on a
	 * fresh getSoundChain result, so the walk depends on that call returning the same chain whose
	 * cursor first() set.
	 */
	static void gatherSceneSounds() {
		for (SceneView view : (Iterable<SceneView>) client.scenes) {
			for (BezierSplitter emitter = (BezierSplitter) view.getSoundChain(-817766372).first(); null != emitter; emitter = (BezierSplitter) view.getSoundChain(-1131943261).next()) {
				returnToPool(emitter, -687136603);
			}
		}
	}

	/**
	 * Passes 1510917926, the check value removeBackground needs whenever a background sound
	 * exists.
	 */
	public void stopBackgroundSound() {
		removeBackground(this, 1510917926);
	}

	public static void removePrimary(BezierSplitter emitter, int check) {
		if (emitter == null) {
			emitter.stopPrimary(check);
			return;
		}
		// Removes the primary from the mixer and clears the field. The check value is not read on
		// this path.
		try {
			if (emitter.primarySound != null) {
				SoundMixer.mixer.remove(emitter.primarySound);
				emitter.primarySound = null;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.as(" + ')');
		}
	}

	public static int maxXOf(BezierSplitter emitter, int unused) {
		if (emitter == null) {
			return emitter.getMaxX(unused);
		}
		try {
			return 127429897 * emitter.maxX;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.ah(" + ')');
		}
	}

	/**
	 * Performs one step of fading both sounds to zero with the fade-out settings. Once both read
	 * zero, they are removed and the emitter is recycled, so callers repeat it each tick until
	 * then.
	 */
	void fadeOutAndRecycle() {
		this.configurePrimary(0, -297601409 * this.fadeOutDuration, this.fadeOutCurve, (byte) -61);
		this.configureSecondary(0, -613142179 * this.fadeOutDuration, this.fadeOutCurve, (byte) 27);
		this.advancePrimary((byte) -1);
		this.advanceSecondary(-2038697432);
		if (ScriptUtils.getIntOrZero(this.primarySound, 2020011200) == 0 && ScriptUtils.getIntOrZero(this.backgroundSound, 975511531) == 0) {
			removePrimary(this, -784863104);
			removeBackground(this, 1510917926);
			this.recycle();
		}
	}

	/**
	 * Points the frame's pc at the tile of its invocation's first argument, sets entryCount to 1
	 * and drops the callee. The first argument must be a ScriptValue, or the cast throws.
	 */
	public static void resetFrame(ScriptFrame frame) {
		frame.pc = ((ScriptValue) frame.invocation.arguments[0]).tile;
		frame.entryCount = 1;
		frame.callee = null;
	}

	/**
	 * Repeats update step by step with the same field reads, minus the check guards and the
	 * exception wrapping.
	 */
	void updateUnchecked(SpriteSet atlas, int level, int localX, int localY, int ticks) {
		int soundLevel = PlayerSettings.getSoundLevel(ClientState.current, (byte) 0);
		if (this.stopping) {
			this.configurePrimary(0, this.fadeOutDuration * -297601409, this.fadeOutCurve, (byte) -81);
			this.configureSecondary(0, this.fadeOutDuration * -297601409, this.fadeOutCurve, (byte) -51);
			this.advancePrimary((byte) -1);
			this.advanceSecondary(-1776869552);
			if (ScriptUtils.getIntOrZero(this.primarySound, -2146524356) == 0 && ScriptUtils.getIntOrZero(this.backgroundSound, 1231882742) == 0) {
				removePrimary(this, 741418220);
				removeBackground(this, 1510917926);
				this.stopping = false;
			}
			return;
		}
		if (-1 == -1203626699 * this.soundEffectId && null == this.backgroundSoundIds) {
			return;
		}
		SpriteSet ownerView = client.scenes.getSpriteSet(this.ownerId * -686711829, -1209535253);
		if (soundLevel != 0) {
			int ownPlane = 1915964479 * this.plane;
			CacheLookup condition = this.playCondition;
			int sameView = ownerView == atlas ? 1 : 0;
			int audible;
			decide: {
				if (sameView != 0) {
					if (ownPlane != level) {
						audible = 0;
						break decide;
					}
				} else {
					if (null != atlas && atlas.cacheKey.getKey((byte) 39) != level) {
						audible = 0;
						break decide;
					}
					if (null != ownerView && ownerView.cacheKey.getKey((byte) 92) != ownPlane) {
						audible = 0;
						break decide;
					}
					int listenerPriority = null == atlas ? level : atlas.getPriority(-353225652);
					if ((null == ownerView ? ownPlane : ownerView.getPriority(-755017652)) != listenerPriority) {
						audible = 0;
						break decide;
					}
				}
				switch (condition.mode * -1573211635) {
					case 0:
						audible = 1;
						break;
					case 1:
						audible = sameView;
						break;
					case 2:
						audible = ownerView != atlas && ownerView != null ? 0 : 1;
						break;
					default:
						audible = 0;
						break;
				}
			}
			if (audible != 0) {
				this.advancePrimary((byte) -1);
				this.advanceSecondary(-1982805780);
				int range = TimeUtil.computeElapsed(localX, localY, this, 356865557);
				double factor;
				if (this.distance * -1922168877 < this.currentVolume * 30889521) {
					factor = CurveMath.evaluate(this.currentVolume * 30889521 - range, 30889521 * this.currentVolume - this.distance * -1922168877, this.distanceCurve, 1223286130);
				} else {
					factor = 1.0;
				}
				int target = (int) (factor * soundLevel);
				int primaryLevel = ScriptUtils.getIntOrZero(this.primarySound, -1492839866);
				int backgroundLevel = ScriptUtils.getIntOrZero(this.backgroundSound, -1332708583);
				if (primaryLevel < target) {
					this.configurePrimary(target, -590775437 * this.fadeInDuration, this.fadeInCurve, (byte) 10);
				} else if (primaryLevel > target) {
					this.configurePrimary(target, -297601409 * this.fadeOutDuration, this.fadeOutCurve, (byte) 8);
				}
				if (backgroundLevel < target) {
					this.configureSecondary(target, -590775437 * this.fadeInDuration, this.fadeInCurve, (byte) 12);
				} else if (backgroundLevel > target) {
					this.configureSecondary(target, -297601409 * this.fadeOutDuration, this.fadeOutCurve, (byte) -66);
				}
				if (this.primarySound != null) {
					this.advancePrimary((byte) -1);
				} else if (this.soundEffectId * -1203626699 >= 0 && target > 0) {
					this.loadPrimarySound(-1203626699 * this.soundEffectId, 0, (byte) 37);
				}
				if (null != this.backgroundSound) {
					this.advanceSecondary(-1875222105);
				} else if (null != this.backgroundSoundIds && (this.backgroundDelay -= ticks * -373095675) * 150622669 <= 0 && target > 0) {
					this.playRandomSecondary(this.backgroundSoundIds, target, 341321924);
					this.configureSecondary(target, -590775437 * this.fadeInDuration, this.fadeInCurve, (byte) -49);
					this.advanceSecondary(-2026104671);
				}
				return;
			}
		}
		this.configurePrimary(0, 150, defaultCurve, (byte) -23);
		this.configureSecondary(0, 150, defaultCurve, (byte) 101);
		this.advancePrimary((byte) -1);
		this.advanceSecondary(-990251906);
	}

	/**
	 * Same corner lookup and distance steps as distanceFrom, with other multipliers and a
	 * different subtracted constant. The result is still clamped at zero.
	 */
	static int distanceFromOffset(int x, int y, BezierSplitter emitter) {
		SceneView view = TextureCache.getScene(client.scenes, -686711829 * emitter.ownerId, (byte) 1);
		Image minCorner = ItemUpdateTask.lookupSprite(view, emitter.minX * -1252609781, emitter.minY * 1899711959, (byte) 76);
		Image maxCorner = ItemUpdateTask.lookupSprite(view, 1150476652 * emitter.maxX, -1076383995 * emitter.maxY, (byte) 11);
		int minLeft = (int) minCorner.x;
		int minTop = (int) minCorner.z;
		int maxLeft = (int) maxCorner.x;
		int maxTop = (int) maxCorner.z;
		minCorner.release(-804947546);
		maxCorner.release(-804947546);
		return Math.max(PaletteCache.computeDistance(x, y, minLeft, minTop, maxLeft, maxTop, -850809223) - 1853540203, 0);
	}

	/**
	 * Same steps as distanceFrom, with other multipliers and a different subtracted constant,
	 * clamped at zero.
	 */
	static int distanceFromScaled(int x, int y, BezierSplitter emitter) {
		SceneView view = TextureCache.getScene(client.scenes, -272568784 * emitter.ownerId, (byte) 1);
		Image minCorner = ItemUpdateTask.lookupSprite(view, emitter.minX * -1252609781, emitter.minY * 1309892759, (byte) 111);
		Image maxCorner = ItemUpdateTask.lookupSprite(view, 631571510 * emitter.maxX, 1835506585 * emitter.maxY, (byte) 118);
		int minLeft = (int) minCorner.x;
		int minTop = (int) minCorner.z;
		int maxLeft = (int) maxCorner.x;
		int maxTop = (int) maxCorner.z;
		minCorner.release(-804947546);
		maxCorner.release(-804947546);
		return Math.max(PaletteCache.computeDistance(x, y, minLeft, minTop, maxLeft, maxTop, 1292808404) - 2131349619, 0);
	}

	/**
	 * Measures from (x, y) to the emitter's rectangle. Both corners go through
	 * ItemUpdateTask.lookupSprite in the owner's scene, and their x and z are copied into locals
	 * before both images are released. The result of PaletteCache.computeDistance is then reduced
	 * by 64 and clamped at zero. Example: 100 gives 36, and 40 gives 0.
	 */
	static int distanceFrom(int x, int y, BezierSplitter emitter) {
		SceneView view = TextureCache.getScene(client.scenes, -1490662619 * emitter.ownerId, (byte) 1);
		Image minCorner = ItemUpdateTask.lookupSprite(view, emitter.minX * -1252609781, emitter.minY * 1899711959, (byte) 17);
		Image maxCorner = ItemUpdateTask.lookupSprite(view, 127429897 * emitter.maxX, 1835506585 * emitter.maxY, (byte) 102);
		int minLeft = (int) minCorner.x;
		int minTop = (int) minCorner.z;
		int maxLeft = (int) maxCorner.x;
		int maxTop = (int) maxCorner.z;
		minCorner.release(-804947546);
		maxCorner.release(-804947546);
		return Math.max(PaletteCache.computeDistance(x, y, minLeft, minTop, maxLeft, maxTop, 1233998591) - 64, 0);
	}

	/**
	 * Reads a sound's current level and returns 0 when there is no sound.
	 */
	static int levelOf(SoundInstance sound) {
		if (null != sound) {
			return sound.getCurrentLevel();
		}
		return 0;
	}

	/**
	 * configurePrimary without the check argument or exception wrapping. It starts a ramp only
	 * when the target changes.
	 */
	void retargetPrimary(int target, int duration, EaseCurve curve) {
		if (this.primarySound != null && this.primarySound.targetValue != target) {
			this.primarySound.startValue = this.primarySound.getCurrentLevel();
			this.primarySound.startTime = NpcCache.currentTime((byte) 15);
			this.primarySound.targetValue = target;
			this.primarySound.duration = EventCache.computeRamp(duration, Math.abs(this.primarySound.startValue - this.primarySound.targetValue), PlayerSettings.getSoundLevel(ClientState.current, (byte) 0), -103860599);
			this.primarySound.curve = curve;
		}
	}

	/**
	 * configureSecondary without the check argument or exception wrapping.
	 */
	void retargetBackground(int target, int duration, EaseCurve curve) {
		if (this.backgroundSound != null && target != this.backgroundSound.targetValue) {
			this.backgroundSound.startValue = this.backgroundSound.getCurrentLevel();
			this.backgroundSound.startTime = NpcCache.currentTime((byte) 15);
			int ramp = EventCache.computeRamp(duration, Math.abs(this.backgroundSound.startValue - target), PlayerSettings.getSoundLevel(ClientState.current, (byte) 0), 1430913182);
			this.backgroundSound.duration = ramp;
			this.backgroundSound.targetValue = target;
			this.backgroundSound.curve = curve;
		}
	}

	/**
	 * Same background ramp setup as retargetBackground.
	 */
	void retargetBackgroundAlt(int target, int duration, EaseCurve curve) {
		if (this.backgroundSound != null && target != this.backgroundSound.targetValue) {
			this.backgroundSound.startValue = this.backgroundSound.getCurrentLevel();
			this.backgroundSound.startTime = NpcCache.currentTime((byte) 15);
			int ramp = EventCache.computeRamp(duration, Math.abs(this.backgroundSound.startValue - target), PlayerSettings.getSoundLevel(ClientState.current, (byte) 0), 256373305);
			this.backgroundSound.duration = ramp;
			this.backgroundSound.targetValue = target;
			this.backgroundSound.curve = curve;
		}
	}

	/**
	 * advancePrimary without the check argument or exception wrapping.
	 */
	void advancePrimaryFast() {
		if (this.primarySound != null) {
			int level = this.primarySound.getCurrentLevel();
			long elapsed = NpcCache.currentTime((byte) 15) - this.primarySound.startTime;
			int start = this.primarySound.startValue;
			int target = this.primarySound.targetValue;
			EaseCurve curve = this.primarySound.curve;
			int duration = this.primarySound.duration;
			int next;
			if (target == level) {
				next = level;
			} else if (level > target) {
				next = (int) ((1.0 - CurveMath.evaluate(elapsed, duration, curve, -2010973845)) * (start - target)) + target;
			} else {
				next = (int) (CurveMath.evaluate(elapsed, duration, curve, -1746515440) * (target - start)) + start;
			}
			if (next != level) {
				this.primarySound.setLevel(next);
			}
		}
	}

	/**
	 * Same ramp step as advancePrimary for the primary sound.
	 */
	void advancePrimaryPlain() {
		if (this.primarySound != null) {
			int level = this.primarySound.getCurrentLevel();
			long elapsed = NpcCache.currentTime((byte) 15) - this.primarySound.startTime;
			int start = this.primarySound.startValue;
			int target = this.primarySound.targetValue;
			EaseCurve curve = this.primarySound.curve;
			int duration = this.primarySound.duration;
			int next;
			if (target == level) {
				next = level;
			} else if (level > target) {
				next = (int) ((1.0 - CurveMath.evaluate(elapsed, duration, curve, -32327425)) * (start - target)) + target;
			} else {
				next = (int) (CurveMath.evaluate(elapsed, duration, curve, 1519862119) * (target - start)) + start;
			}
			if (next != level) {
				this.primarySound.setLevel(next);
			}
		}
	}

	void dropBackground() {
		if (this.backgroundSound != null) {
			SoundMixer.mixer.remove(this.backgroundSound);
			this.backgroundSound = null;
		}
	}

	/**
	 * advanceSecondary without the check, still dropping the field once the background sound is
	 * inactive.
	 */
	void advanceSecondaryFast() {
		if (null != this.backgroundSound) {
			int level = this.backgroundSound.getCurrentLevel();
			long elapsed = NpcCache.currentTime((byte) 15) - this.backgroundSound.startTime;
			int start = this.backgroundSound.startValue;
			int target = this.backgroundSound.targetValue;
			EaseCurve curve = this.backgroundSound.curve;
			int duration = this.backgroundSound.duration;
			int next;
			if (level == target) {
				next = level;
			} else if (level > target) {
				next = (int) ((start - target) * (1.0 - CurveMath.evaluate(elapsed, duration, curve, 663264742))) + target;
			} else {
				next = (int) (CurveMath.evaluate(elapsed, duration, curve, -514377052) * (target - start)) + start;
			}
			if (next != level) {
				this.backgroundSound.setLevel(next);
			}
			if (!this.backgroundSound.isActive()) {
				this.backgroundSound = null;
			}
		}
	}

	/**
	 * Same background ramp step and inactive-sound drop as advanceSecondary.
	 */
	void advanceSecondaryPlain() {
		if (null != this.backgroundSound) {
			int level = this.backgroundSound.getCurrentLevel();
			long elapsed = NpcCache.currentTime((byte) 15) - this.backgroundSound.startTime;
			int start = this.backgroundSound.startValue;
			int target = this.backgroundSound.targetValue;
			EaseCurve curve = this.backgroundSound.curve;
			int duration = this.backgroundSound.duration;
			int next;
			if (level == target) {
				next = level;
			} else if (level > target) {
				next = (int) ((start - target) * (1.0 - CurveMath.evaluate(elapsed, duration, curve, -573262637))) + target;
			} else {
				next = (int) (CurveMath.evaluate(elapsed, duration, curve, 1197490231) * (target - start)) + start;
			}
			if (next != level) {
				this.backgroundSound.setLevel(next);
			}
			if (!this.backgroundSound.isActive()) {
				this.backgroundSound = null;
			}
		}
	}

	public void stopPrimarySound() {
		removePrimary(this, 894587571);
	}

	@Override
	public int getPlane() {
		return this.plane * 1915964479;
	}

	@Override
	public int getSoundEffectId() {
		return this.soundEffectId * -1203626699;
	}

	/**
	 * Same background ramp step and inactive-sound drop as advanceSecondary.
	 */
	void advanceSecondarySimple() {
		if (null != this.backgroundSound) {
			int level = this.backgroundSound.getCurrentLevel();
			long elapsed = NpcCache.currentTime((byte) 15) - this.backgroundSound.startTime;
			int start = this.backgroundSound.startValue;
			int target = this.backgroundSound.targetValue;
			EaseCurve curve = this.backgroundSound.curve;
			int duration = this.backgroundSound.duration;
			int next;
			if (level == target) {
				next = level;
			} else if (level > target) {
				next = (int) ((start - target) * (1.0 - CurveMath.evaluate(elapsed, duration, curve, -2105308077))) + target;
			} else {
				next = (int) (CurveMath.evaluate(elapsed, duration, curve, -835687467) * (target - start)) + start;
			}
			if (next != level) {
				this.backgroundSound.setLevel(next);
			}
			if (!this.backgroundSound.isActive()) {
				this.backgroundSound = null;
			}
		}
	}

	/**
	 * Scales value by part over whole in float and truncates the result. Example: 10, 1 and 3 give
	 * 3. When part is at or above whole, value comes back unchanged, which also covers a whole of
	 * zero with a non-negative part.
	 */
	static int scaleByRatio(int value, int part, int whole) {
		if (part >= whole) {
			return value;
		}
		return (int) (value * ((float) part / whole));
	}

	// Fits cubic coefficients between (x1, y1) and (x4, y4) using the slopes of the first and last segments.
	static void fitCurve(CurveSegment segment, float x1, float x2, float x3, float x4, float y1, float y2, float y3, float y4, int check) {
		// check must be -509240052. With any other value, a null segment throws. A nonzero endSpan
		// then returns with only startTime set.
		try {
			if (null == segment) {
				if (check != -509240052) {
					throw new IllegalStateException();
				}
				return;
			}
			// Builds y = coef0*t^3 + coef1*t^2 + coef2*t + coef3, where t = x -
			// startTime. The curve passes through (x1, y1) and (x4, y4), with the start slope at
			// x1 and the end slope at x4.
			segment.startTime = x1;
			float difX = x4 - x1;
			float difY = y4 - y1;
			float startSpan = x2 - x1;
			float startSlope = 0.0F;
			float endSlope = 0.0F;
			// A zero start span leaves the start slope at 0 instead of dividing by zero. The end
			// span below gets the same treatment.
			if (0.0F != startSpan) {
				startSlope = (y2 - y1) / startSpan;
			}
			float endSpan = x4 - x3;
			if (endSpan != 0.0F) {
				if (check != -509240052) {
					return;
				}
				endSlope = (y4 - y3) / endSpan;
			}
			// A difX of zero makes this division infinite, so coincident end points give
			// non-finite coefficients.
			float inverseSquare = 1.0F / (difX * difX);
			float startTerm = startSlope * difX;
			float endTerm = difX * endSlope;
			// Example: x = 0, 1, 9, 10 and y = 0, 0, 10, 10 give both slopes 0, coef0 -0.02
			// and coef1 0.3. At t = 10 this is -20 + 30 = 10 = y4.
			segment.coef0 = inverseSquare * (endTerm + startTerm - difY - difY) / difX;
			segment.coef1 = (difY + (difY + difY) - startTerm - startTerm - endTerm) * inverseSquare;
			segment.coef2 = startSlope;
			segment.coef3 = y1;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.an(" + ')');
		}
	}

	public static void loadPrimarySoundForAlt(BezierSplitter emitter, int soundId, int volume) {
		if (emitter == null) {
			emitter.clearPrimary();
		}
		// Same decoding and mixer steps as loadPrimarySound on the given emitter, passing
		// 1145497522 instead of 100 to SoundInstance.create.
		int kind = ArchiveReader.getGroupSize(MusicCache.archive, soundId, (byte) -29) - 1;
		RegionDecoder decoder = RegionDecoder.decode(MusicCache.archive, soundId, kind);
		if (decoder != null) {
			RegionData data;
			if (kind == 0) {
				data = decoder.getRegionData(ClientState.current.getLevel(-1171752513));
			} else {
				if (1 != kind) {
					return;
				}
				data = RegionDecoder.getAltRegion(decoder);
			}
			SoundInstance sound = SoundInstance.create(data, 1145497522, volume);
			if (sound == null) {
				return;
			}
			sound.setPriority(-1);
			SoundMixer.mixer.add(sound);
			emitter.primarySound = sound;
		}
	}

	/**
	 * loadPrimarySound without the check argument or exception wrapping.
	 */
	void loadPrimarySoundDirect(int soundId, int volume) {
		int kind = ArchiveReader.getGroupSize(MusicCache.archive, soundId, (byte) -108) - 1;
		RegionDecoder decoder = RegionDecoder.decode(MusicCache.archive, soundId, kind);
		if (decoder != null) {
			RegionData data;
			if (kind == 0) {
				data = decoder.getRegionData(ClientState.current.getLevel(-1171752513));
			} else {
				if (1 != kind) {
					return;
				}
				data = RegionDecoder.getAltRegion(decoder);
			}
			SoundInstance sound = SoundInstance.create(data, 100, volume);
			if (sound == null) {
				return;
			}
			sound.setPriority(-1);
			SoundMixer.mixer.add(sound);
			this.primarySound = sound;
		}
	}

	/**
	 * Same decoding, priority and mixer steps as loadPrimarySound.
	 */
	void loadPrimarySoundPlain(int soundId, int volume) {
		int kind = ArchiveReader.getGroupSize(MusicCache.archive, soundId, (byte) -124) - 1;
		RegionDecoder decoder = RegionDecoder.decode(MusicCache.archive, soundId, kind);
		if (decoder != null) {
			RegionData data;
			if (kind == 0) {
				data = decoder.getRegionData(ClientState.current.getLevel(-1171752513));
			} else {
				if (1 != kind) {
					return;
				}
				data = RegionDecoder.getAltRegion(decoder);
			}
			SoundInstance sound = SoundInstance.create(data, 100, volume);
			if (sound == null) {
				return;
			}
			sound.setPriority(-1);
			SoundMixer.mixer.add(sound);
			this.primarySound = sound;
		}
	}

	public static void playRandomSecondaryFor(BezierSplitter emitter, int[] ids, int volume) {
		if (emitter == null) {
			emitter.stopPrimary(volume);
			return;
		}
		// Same random pick and playback as playRandomSecondary, storing the sound and a fresh
		// countdown on the given emitter.
		int soundId = ids[(int) (Math.random() * ids.length)];
		int kind = ArchiveReader.getGroupSize(MusicCache.archive, soundId, (byte) -84) - 1;
		RegionDecoder decoder = RegionDecoder.decode(MusicCache.archive, soundId, kind);
		if (decoder != null) {
			RegionData data;
			if (kind == 0) {
				data = decoder.getRegionData(ClientState.current.getLevel(-1171752513));
			} else {
				if (kind != 1) {
					return;
				}
				data = RegionDecoder.getAltRegion(decoder);
			}
			SoundInstance sound = SoundInstance.create(data, 873193364, volume);
			if (null == sound) {
				return;
			}
			sound.setPriority(0);
			SoundMixer.mixer.add(sound);
			sound.start();
			emitter.backgroundSound = sound;
			emitter.backgroundDelay = RandomUtil.between(-315377807 * emitter.randomMin, -297139118 * emitter.randomMax, 131874505) * 1913621274;
		}
	}

	/**
	 * Outer falloff radius, read the same way the update methods read it.
	 */
	int peekVolume() {
		return 30889521 * this.currentVolume;
	}

	/**
	 * Same pick and playback as playRandomSecondary, with other constants for SoundInstance.create
	 * and the countdown.
	 */
	void playRandomSecondaryPlain(int[] ids, int volume) {
		int soundId = ids[(int) (Math.random() * ids.length)];
		int kind = ArchiveReader.getGroupSize(MusicCache.archive, soundId, (byte) -128) - 1;
		RegionDecoder decoder = RegionDecoder.decode(MusicCache.archive, soundId, kind);
		if (decoder != null) {
			RegionData data;
			if (kind == 0) {
				data = decoder.getRegionData(ClientState.current.getLevel(-1171752513));
			} else {
				if (kind != 1) {
					return;
				}
				data = RegionDecoder.getAltRegion(decoder);
			}
			SoundInstance sound = SoundInstance.create(data, 1138909518, volume);
			if (null == sound) {
				return;
			}
			sound.setPriority(0);
			SoundMixer.mixer.add(sound);
			sound.start();
			this.backgroundSound = sound;
			this.backgroundDelay = RandomUtil.between(-103274045 * this.randomMin, -1661050420 * this.randomMax, 131874505) * -1501614418;
		}
	}

	public static int volumeOf(BezierSplitter emitter, int unused) {
		if (emitter == null) {
			return emitter.getVolume(unused);
		}
		// Returns the outer falloff radius, read as the update methods read it.
		try {
			return 30889521 * emitter.currentVolume;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.ao(" + ')');
		}
	}

	/**
	 * Same pick and playback as playRandomSecondary, with other constants for SoundInstance.create
	 * and the countdown.
	 */
	void playRandomSecondarySimple(int[] ids, int volume) {
		int soundId = ids[(int) (Math.random() * ids.length)];
		int kind = ArchiveReader.getGroupSize(MusicCache.archive, soundId, (byte) -110) - 1;
		RegionDecoder decoder = RegionDecoder.decode(MusicCache.archive, soundId, kind);
		if (decoder != null) {
			RegionData data;
			if (kind == 0) {
				data = decoder.getRegionData(ClientState.current.getLevel(-1171752513));
			} else {
				if (kind != 1) {
					return;
				}
				data = RegionDecoder.getAltRegion(decoder);
			}
			SoundInstance sound = SoundInstance.create(data, 2079291620, volume);
			if (null == sound) {
				return;
			}
			sound.setPriority(0);
			SoundMixer.mixer.add(sound);
			sound.start();
			this.backgroundSound = sound;
			this.backgroundDelay = RandomUtil.between(-99457615 * this.randomMin, 1546883917 * this.randomMax, 131874505) * -680138482;
		}
	}

	int peekMaxY() {
		return this.maxY * 1835506585;
	}

	/**
	 * Same walk as gatherSceneSounds: every emitter in each scene view's sound chain goes to
	 * sourcePool.
	 */
	static void collectSceneSounds() {
		for (SceneView view : (Iterable<SceneView>) client.scenes) {
			for (BezierSplitter emitter = (BezierSplitter) view.getSoundChain(-1741796256).first(); null != emitter; emitter = (BezierSplitter) view.getSoundChain(-1868825656).next()) {
				returnToPool(emitter, -687136603);
			}
		}
	}

	int peekMinX() {
		return -1252609781 * this.minX;
	}

	int getPlaneValue(int unused) {
		try {
			return this.plane * 1915964479;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.am(" + ')');
		}
	}

	static int distanceFromShifted(int x, int y, BezierSplitter emitter) {
		SceneView view = TextureCache.getScene(client.scenes, 429224374 * emitter.ownerId, (byte) 1);
		Image minCorner = ItemUpdateTask.lookupSprite(view, emitter.minX * -145358222, emitter.minY * 1899711959, (byte) 50);
		Image maxCorner = ItemUpdateTask.lookupSprite(view, 127429897 * emitter.maxX, 1835506585 * emitter.maxY, (byte) 124);
		int minLeft = (int) minCorner.x;
		int minTop = (int) minCorner.z;
		int maxLeft = (int) maxCorner.x;
		int maxTop = (int) maxCorner.z;
		minCorner.release(-804947546);
		maxCorner.release(-804947546);
		return Math.max(PaletteCache.computeDistance(x, y, minLeft, minTop, maxLeft, maxTop, -1224981133) - 1214300051, 0);
	}

	/**
	 * Removes the primary from the mixer and clears the field. It does nothing when there is no
	 * primary.
	 */
	void clearPrimary() {
		if (this.primarySound != null) {
			SoundMixer.mixer.remove(this.primarySound);
			this.primarySound = null;
		}
	}

	void dropPrimary() {
		if (this.primarySound != null) {
			SoundMixer.mixer.remove(this.primarySound);
			this.primarySound = null;
		}
	}

	@Override
	public void discard() {
		super.recycle();
	}

	void discardBackground() {
		if (this.backgroundSound != null) {
			SoundMixer.mixer.remove(this.backgroundSound);
			this.backgroundSound = null;
		}
	}

	public static int minYOf(BezierSplitter emitter, int unused) {
		if (emitter == null) {
			return emitter.getMinY(unused);
		}
		try {
			return 1899711959 * emitter.minY;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.al(" + ')');
		}
	}

	/**
	 * refreshDefinition without the check argument or exception wrapping, with the same field
	 * reads.
	 */
	void refreshDefinitionFast() {
		int previous = -1203626699 * this.soundEffectId;
		ChunkRef current = this.definition.lookup(-1487339500);
		if (null != current) {
			this.soundEffectId = 2036860515 * current.soundId;
			this.currentVolume = ScaleUtil.scaleFixed(current.volume * -22639547, -355008838) * 1511670481;
			this.distance = ScaleUtil.scaleFixed(-1714304273 * current.distance, -355008838) * -561715109;
			this.randomMin = current.randomMin * -223191153;
			this.randomMax = current.randomMax * 2095415115;
			this.backgroundSoundIds = current.backgroundIds;
			this.distanceCurve = current.easingCurve;
			this.fadeInCurve = current.secondaryCurveDef;
			this.fadeInDuration = -1044512077 * current.fadeTime;
			this.fadeOutCurve = current.fadeCurve;
			this.fadeOutDuration = 213393279 * current.targetVolume;
		} else {
			this.soundEffectId = 1395978979;
			this.currentVolume = 0;
			this.distance = 0;
			this.randomMin = 0;
			this.randomMax = 0;
			this.backgroundSoundIds = null;
			this.distanceCurve = ChunkRef.DEFAULT_EASE;
			this.fadeOutCurve = ChunkRef.DEFAULT_FADE;
			this.fadeOutDuration = 675553492;
			this.fadeInCurve = ChunkRef.DEFAULT_SECONDARY;
			this.fadeInDuration = -605321436;
		}
		if (-1203626699 * this.soundEffectId != previous) {
			this.stopping = true;
		}
	}

	void releaseBackground() {
		if (this.backgroundSound != null) {
			SoundMixer.mixer.remove(this.backgroundSound);
			this.backgroundSound = null;
		}
	}

	/**
	 * Follows refreshDefinition's steps, with other multipliers for several fields.
	 */
	void refreshDefinitionAlt() {
		int previous = 284065350 * this.soundEffectId;
		ChunkRef current = this.definition.lookup(154340614);
		if (null != current) {
			this.soundEffectId = 2036860515 * current.soundId;
			this.currentVolume = ScaleUtil.scaleFixed(current.volume * -22639547, -355008838) * 1511670481;
			this.distance = ScaleUtil.scaleFixed(2132093154 * current.distance, -355008838) * -76888262;
			this.randomMin = current.randomMin * -223191153;
			this.randomMax = current.randomMax * -1912675481;
			this.backgroundSoundIds = current.backgroundIds;
			this.distanceCurve = current.easingCurve;
			this.fadeInCurve = current.secondaryCurveDef;
			this.fadeInDuration = -1044512077 * current.fadeTime;
			this.fadeOutCurve = current.fadeCurve;
			this.fadeOutDuration = 213393279 * current.targetVolume;
		} else {
			this.soundEffectId = -1804688300;
			this.currentVolume = 0;
			this.distance = 0;
			this.randomMin = 0;
			this.randomMax = 0;
			this.backgroundSoundIds = null;
			this.distanceCurve = ChunkRef.DEFAULT_EASE;
			this.fadeOutCurve = ChunkRef.DEFAULT_FADE;
			this.fadeOutDuration = 675553492;
			this.fadeInCurve = ChunkRef.DEFAULT_SECONDARY;
			this.fadeInDuration = -1580104805;
		}
		if (-1203626699 * this.soundEffectId != previous) {
			this.stopping = true;
		}
	}

	/**
	 * Passes 0, the only check value refreshDefinition accepts without throwing. definition must
	 * be non-null, which holds only when the constructor's ChunkRef had variantIds.
	 */
	public void refresh() {
		this.refreshDefinition((byte) 0);
	}

	/**
	 * Same decoding, priority and mixer steps as loadPrimarySound.
	 */
	void loadPrimarySoundSimple(int soundId, int volume) {
		int kind = ArchiveReader.getGroupSize(MusicCache.archive, soundId, (byte) -8) - 1;
		RegionDecoder decoder = RegionDecoder.decode(MusicCache.archive, soundId, kind);
		if (decoder != null) {
			RegionData data;
			if (kind == 0) {
				data = decoder.getRegionData(ClientState.current.getLevel(-1171752513));
			} else {
				if (1 != kind) {
					return;
				}
				data = RegionDecoder.getAltRegion(decoder);
			}
			SoundInstance sound = SoundInstance.create(data, 100, volume);
			if (sound == null) {
				return;
			}
			sound.setPriority(-1);
			SoundMixer.mixer.add(sound);
			this.primarySound = sound;
		}
	}

	int peekSoundEffectId() {
		return -1203626699 * this.soundEffectId;
	}

	// Reloads the settings from the current variant of the definition; a changed sound fades the old one out first.
	void refreshDefinition(byte check) {
		try {
			int previous = -1203626699 * this.soundEffectId;
			// lookup gives the current variant, or null. A null resets every setting to its
			// default: no background list, zero radii and ChunkRef's default curves.
			ChunkRef current = this.definition.lookup(-1482169595);
			if (null != current) {
				if (check != 0) {
					throw new IllegalStateException();
				}
				this.soundEffectId = 2036860515 * current.soundId;
				// Volume and distance pass through ScaleUtil.scaleFixed here rather than through
				// the shift the constructor uses.
				this.currentVolume = ScaleUtil.scaleFixed(current.volume * -22639547, -355008838) * 1511670481;
				this.distance = ScaleUtil.scaleFixed(-1714304273 * current.distance, -355008838) * -561715109;
				this.randomMin = current.randomMin * -223191153;
				this.randomMax = current.randomMax * 2095415115;
				this.backgroundSoundIds = current.backgroundIds;
				this.distanceCurve = current.easingCurve;
				this.fadeInCurve = current.secondaryCurveDef;
				this.fadeInDuration = -1044512077 * current.fadeTime;
				this.fadeOutCurve = current.fadeCurve;
				this.fadeOutDuration = 213393279 * current.targetVolume;
			} else {
				this.soundEffectId = 1395978979;
				this.currentVolume = 0;
				this.distance = 0;
				this.randomMin = 0;
				this.randomMax = 0;
				this.backgroundSoundIds = null;
				this.distanceCurve = ChunkRef.DEFAULT_EASE;
				this.fadeOutCurve = ChunkRef.DEFAULT_FADE;
				this.fadeOutDuration = 675553492;
				this.fadeInCurve = ChunkRef.DEFAULT_SECONDARY;
				this.fadeInDuration = -605321436;
			}
			// Only a changed sound id sets stopping, so update fades out and removes the old
			// sounds before loading the new id. Changes to volume, radii or the background list
			// take effect on the next update without that fade.
			if (-1203626699 * this.soundEffectId != previous) {
				if (check != 0) {
					throw new IllegalStateException();
				}
				this.stopping = true;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.ai(" + ')');
		}
	}

	int fetchMinX() {
		return -1252609781 * this.minX;
	}

	/**
	 * Same per-tick fade, removal and recycle as fadeOutAndRecycle.
	 */
	void fadeOutAndRecycleAlt() {
		this.configurePrimary(0, -297601409 * this.fadeOutDuration, this.fadeOutCurve, (byte) -35);
		this.configureSecondary(0, -297601409 * this.fadeOutDuration, this.fadeOutCurve, (byte) -33);
		this.advancePrimary((byte) -1);
		this.advanceSecondary(-2029718771);
		if (ScriptUtils.getIntOrZero(this.primarySound, -1113224752) == 0 && ScriptUtils.getIntOrZero(this.backgroundSound, -357028311) == 0) {
			removePrimary(this, 1089254589);
			removeBackground(this, 1510917926);
			this.recycle();
		}
	}

	int fetchMaxY() {
		return this.maxY * -2123895975;
	}

	int peekPlane() {
		return this.plane * 1915964479;
	}

	int fetchPlane() {
		return this.plane * 1915964479;
	}

	int fetchVolume() {
		return 30889521 * this.currentVolume;
	}

	/**
	 * Returns the field's array itself, the same one the background pick reads. Writing into it
	 * changes which background sounds can play.
	 */
	@Override
	public int[] getBackgroundSoundEffectIds() {
		return this.backgroundSoundIds;
	}

	int readVolume() {
		return 30889521 * this.currentVolume;
	}

	int readDistance() {
		return this.distance * -1941424145;
	}

	int peekDistance() {
		return this.distance * -1922168877;
	}

	int fetchDistance() {
		return this.distance * -1922168877;
	}

	public String toLogString() {
		return super.toString();
	}

	public String toDisplayString() {
		return super.toString();
	}

	public static void removeBackground(BezierSplitter emitter, int check) {
		if (emitter == null) {
			emitter.releaseSound(check);
		}
		// check must be 1510917926 whenever a background sound exists, or IllegalStateException is
		// thrown. Every caller in this class passes that value.
		try {
			if (emitter.backgroundSound != null) {
				if (check != 1510917926) {
					throw new IllegalStateException();
				}
				SoundMixer.mixer.remove(emitter.backgroundSound);
				emitter.backgroundSound = null;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.ac(" + ')');
		}
	}

	BezierSplitter(int ownerId, int plane, int minX, int minY, int rotation, ChunkRef chunkRef) {
		this.ownerId = ownerId * -1616923453;
		this.plane = plane * -900553793;
		// Tile coordinates are shifted left by 7, which multiplies them by 128, into local units.
		// Each max bound is the min plus the size. Example: minX 10 with sizeX 2 gives 1280 and
		// 1536.
		this.minX = (minX << 7) * 1235194531;
		this.minY = (minY << 7) * 1379071463;
		int sizeX = chunkRef.sizeX * 1813358617;
		int sizeY = chunkRef.sizeY * -352504863;
		// Rotations 1 and 3 swap the definition's x and y sizes before the far corner is computed.
		if (rotation == 1 || rotation == 3) {
			sizeX = chunkRef.sizeY * -352504863;
			sizeY = chunkRef.sizeX * 1813358617;
		}
		this.maxX = (minX + sizeX << 7) * -35049159;
		this.maxY = (minY + sizeY << 7) * 437881001;
		this.soundEffectId = chunkRef.soundId * -1194817153 * -1395978979;
		this.currentVolume = (chunkRef.volume * -22639547 << 7) * 1511670481;
		// (distance minus 1) times 128, floored at zero. Example: 3 gives 256, and 0 gives 0
		// rather than -128.
		this.distance = Math.max(chunkRef.distance * -1714304273 - 1 << 7, 0) * -561715109;
		this.randomMin = chunkRef.randomMin * 260597535 * 1351887249;
		this.randomMax = chunkRef.randomMax * 1031328871 * -1919529091;
		this.backgroundSoundIds = chunkRef.backgroundIds;
		// Only definitions with variantIds are kept, and refresh depends on this field being
		// non-null.
		if (chunkRef.variantIds != null) {
			this.definition = chunkRef;
		} else {
			this.definition = null;
		}
		if (this.backgroundSoundIds != null) {
			// The first background sound waits a uniform random count from randomMin up to just
			// below randomMax. Without a background list, backgroundDelay keeps its default.
			this.backgroundDelay = (this.randomMin * -315377807 + (int) (Math.random() * (this.randomMax * 282059221 - this.randomMin * -315377807))) * -373095675;
		}
		this.distanceCurve = chunkRef.easingCurve;
		this.fadeInCurve = chunkRef.secondaryCurveDef;
		this.fadeInDuration = chunkRef.fadeTime * 1177696105 * 942875067;
		this.fadeOutCurve = chunkRef.fadeCurve;
		this.fadeOutDuration = chunkRef.targetVolume * 1851369985 * 331532671;
		this.playCondition = chunkRef.playCondition;
	}

	/**
	 * Same ramp step as advancePrimary, without the check.
	 */
	void advancePrimarySimple() {
		if (this.primarySound != null) {
			int level = this.primarySound.getCurrentLevel();
			long elapsed = NpcCache.currentTime((byte) 15) - this.primarySound.startTime;
			int start = this.primarySound.startValue;
			int target = this.primarySound.targetValue;
			EaseCurve curve = this.primarySound.curve;
			int duration = this.primarySound.duration;
			int next;
			if (target == level) {
				next = level;
			} else if (level > target) {
				next = (int) ((1.0 - CurveMath.evaluate(elapsed, duration, curve, 926410832)) * (start - target)) + target;
			} else {
				next = (int) (CurveMath.evaluate(elapsed, duration, curve, 1627383534) * (target - start)) + start;
			}
			if (next != level) {
				this.primarySound.setLevel(next);
			}
		}
	}

	/**
	 * Reports the near corner in local units, with the same third argument as getMaxPosition.
	 */
	@Override
	public LocalPoint getMinPosition() {
		return new LocalPoint(this.minX * -1252609781, this.minY * 1899711959, ChainCounter.instance.level * 1753020269);
	}

	/**
	 * Picks a random id: Math.random() times the length, truncated, lies in 0 to length minus 1,
	 * so an empty array throws at ids[0]. Decoding follows loadPrimarySound, but the sound gets
	 * priority 0 and starts at once. The countdown is then redrawn through RandomUtil.between and
	 * runs only after this sound ends. check must be 341321924 once a decoder is found.
	 */
	void playRandomSecondary(int[] ids, int volume, int check) {
		try {
			int soundId = ids[(int) (Math.random() * ids.length)];
			int kind = ArchiveReader.getGroupSize(MusicCache.archive, soundId, (byte) -100) - 1;
			RegionDecoder decoder = RegionDecoder.decode(MusicCache.archive, soundId, kind);
			if (decoder != null) {
				if (check != 341321924) {
					throw new IllegalStateException();
				}
				RegionData data;
				if (kind == 0) {
					if (check != 341321924) {
						throw new IllegalStateException();
					}
					data = decoder.getRegionData(ClientState.current.getLevel(-1171752513));
				} else {
					if (kind != 1) {
						return;
					}
					if (check != 341321924) {
						throw new IllegalStateException();
					}
					data = RegionDecoder.getAltRegion(decoder);
				}
				SoundInstance sound = SoundInstance.create(data, 100, volume);
				if (null == sound) {
					if (check != 341321924) {
						throw new IllegalStateException();
					}
					return;
				}
				sound.setPriority(0);
				SoundMixer.mixer.add(sound);
				sound.start();
				this.backgroundSound = sound;
				this.backgroundDelay = RandomUtil.between(-315377807 * this.randomMin, 282059221 * this.randomMax, 131874505) * -373095675;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.az(" + ')');
		}
	}

	public static String readString(PacketBuffer buffer, int unused) {
		try {
			return StringCodec.readString(buffer, 32767, 1993958308);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.ag(" + ')');
		}
	}

	public static void returnToPool(BezierSplitter emitter, int check) {
		if (emitter == null) {
			emitter.detachPrimary(check);
		}
		// Queues the emitter in sourcePool, where stopAll and stopAllPooled fade it out and
		// recycle it.
		try {
			sourcePool.add(emitter);
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.ab(" + ')');
		}
	}

	/**
	 * Runs opcodes 7500 to 7507 against Registers.intStack and Registers.stringStack and returns 1
	 * for each of them. Any other opcode returns 2 and changes nothing. check must exceed
	 * 1979410702; at or below it, the first guard reached throws.
	 */
	static int runListOpcode(int opcode, CacheB definition, boolean flag, int check) {
		try {
			// 7500 pops an encoded key and a handler id, then runs the handler and keeps its list
			// as OverlayCache.values. It creates a fresh iterator and records the unpacked handler
			// id as the active list. It pushes the list size; a null result pushes 0 and clears
			// the iterator. A missing handler throws.
			if (7500 == opcode) {
				if (check <= 1979410702) {
					throw new IllegalStateException();
				}
				Object key = ValueCodec.decodeValue(Registers.intStack[(StackCounter.stackPointer -= -1793120611) * 327716789], 2041649142);
				int handlerId = Registers.intStack[(StackCounter.stackPointer -= -1793120611) * 327716789];
				ScriptHandler handler = HandlerLookup.findHandler(handlerId, (byte) -62);
				if (handler == null) {
					if (check <= 1979410702) {
						throw new IllegalStateException();
					}
					throw new RuntimeException();
				}
				OverlayCache.values = handler.invoke(key, ClickHandler.argAt(handlerId, 794763681), 1526239520);
				if (null != OverlayCache.values) {
					if (check <= 1979410702) {
						throw new IllegalStateException();
					}
					client.activeListId = IdPacker.unpackId(handlerId, -519592981) * -325293249;
					ListState.iterator = OverlayCache.values.iterator();
					if (opcode == 7500) {
						Registers.intStack[(StackCounter.stackPointer -= 1793120611) * 327716789 - 1] = OverlayCache.values.size();
					}
				} else {
					client.activeListId = 325293249;
					ListState.iterator = null;
					if (7500 == opcode) {
						if (check <= 1979410702) {
							throw new IllegalStateException();
						}
						Registers.intStack[(StackCounter.stackPointer -= 1793120611) * 327716789 - 1] = 0;
					}
				}
				return 1;
			}
			// 7501 pops nothing and pushes the iterator's next element. It pushes -1 when there is
			// no iterator or the iterator is exhausted.
			if (7501 == opcode) {
				if (ListState.iterator != null) {
					if (check <= 1979410702) {
						throw new IllegalStateException();
					}
					if (ListState.iterator.hasNext()) {
						if (check <= 1979410702) {
							throw new IllegalStateException();
						}
						Registers.intStack[(StackCounter.stackPointer -= 1793120611) * 327716789 - 1] = (Integer) ListState.iterator.next();
						return 1;
					}
				}
				Registers.intStack[(StackCounter.stackPointer -= 1793120611) * 327716789 - 1] = -1;
				return 1;
			}
			// 7502 pops a row id, a packed column reference and a row number. The packed value
			// yields the table id, the column slot and a tuple index.
			if (7502 == opcode) {
				if (check <= 1979410702) {
					throw new IllegalStateException();
				}
				StackCounter.stackPointer -= -1084394537;
				int rowId = Registers.intStack[StackCounter.stackPointer * 327716789];
				int packed = Registers.intStack[StackCounter.stackPointer * 327716789 + 1];
				int row = Registers.intStack[2 + 327716789 * StackCounter.stackPointer];
				int tableId = IdPacker.unpackId(packed, 1673904313);
				int slot = ProjectionMath.unpackSlot(packed, (byte) 36);
				int tupleIndex = ClickHandler.argAt(packed, 1376536887);
				DbRow rowDef = FloorType.lookupDefinition(rowId, 185472044);
				FontCache table = ArrayLookup.lookup(tableId, -1689231098);
				int[] types = table.groups[slot];
				int start = 0;
				int end = types.length;
				// A non-negative tuple index narrows the pushed fields to that single field. An
				// index at or past the field count throws with both numbers in the message.
				if (tupleIndex >= 0) {
					if (check <= 1979410702) {
						throw new IllegalStateException();
					}
					if (tupleIndex >= end) {
						if (check <= 1979410702) {
							throw new IllegalStateException();
						}
						throw new RuntimeException("Tuple index out-of-bounds. Requested: " + tupleIndex + ", Max: " + end);
					}
					start = tupleIndex;
					end = 1 + tupleIndex;
				}
				Object[] values = rowDef.getValues(slot, (byte) 30);
				// A row without values for this slot falls back to the table's per-slot defaults
				// when the table has any.
				if (null == values && null != table.fallback) {
					if (check <= 1979410702) {
						throw new IllegalStateException();
					}
					values = table.fallback[slot];
				}
				// With no values at all, each field pushes a default, ignoring the row number: an
				// empty string for STRING fields and MenuBuilder.getIntValue for the rest.
				if (values == null) {
					for (int index = start; index < end; index++) {
						if (check <= 1979410702) {
							throw new IllegalStateException();
						}
						int type = types[index];
						SlotMode mode = SlotTable.modeFor(type, -1703539756);
						if (SlotMode.STRING == mode) {
							if (check <= 1979410702) {
								throw new IllegalStateException();
							}
							Registers.stringStack[(StringCounterHolder.stringPointer += 831964661) * -1595015587 - 1] = "";
						} else {
							Registers.intStack[(StackCounter.stackPointer -= 1793120611) * 327716789 - 1] = MenuBuilder.getIntValue(type, -1076424721);
						}
					}
					return 1;
				}
				// Values are stored row by row, one entry per field type. For example, field 1 of
				// row 2 with 3 types sits at index 7. A negative or too large row number throws.
				int rowCount = values.length / types.length;
				if (row >= 0) {
					if (check <= 1979410702) {
						throw new IllegalStateException();
					}
					if (row < rowCount) {
						for (int index = start; index < end; index++) {
							if (check <= 1979410702) {
								throw new IllegalStateException();
							}
							int valueIndex = index + row * types.length;
							if (SlotTable.modeFor(types[index], -1703539756) == SlotMode.STRING) {
								Registers.stringStack[(StringCounterHolder.stringPointer += 831964661) * -1595015587 - 1] = (String) values[valueIndex];
							} else {
								Registers.intStack[(StackCounter.stackPointer -= 1793120611) * 327716789 - 1] = (Integer) values[valueIndex];
							}
						}
						return 1;
					}
					if (check <= 1979410702) {
						throw new IllegalStateException();
					}
				}
				throw new RuntimeException();
			}
			// 7503 pops a row id and a packed column and pushes how many rows the column holds.
			// For example, 12 values over 3 types give 4; the result is 0 when no values exist.
			if (7503 == opcode) {
				if (check <= 1979410702) {
					throw new IllegalStateException();
				}
				StackCounter.stackPointer -= 708726074;
				int rowId = Registers.intStack[327716789 * StackCounter.stackPointer];
				int packed = Registers.intStack[1 + 327716789 * StackCounter.stackPointer];
				int rowCount = 0;
				int tableId = IdPacker.unpackId(packed, 525047087);
				int slot = ProjectionMath.unpackSlot(packed, (byte) -43);
				DbRow rowDef = FloorType.lookupDefinition(rowId, 74053870);
				FontCache table = ArrayLookup.lookup(tableId, -1952472771);
				int[] types = table.groups[slot];
				Object[] values = rowDef.getValues(slot, (byte) 16);
				if (values == null) {
					if (check <= 1979410702) {
						throw new IllegalStateException();
					}
					if (table.fallback != null) {
						if (check <= 1979410702) {
							throw new IllegalStateException();
						}
						values = table.fallback[slot];
					}
				}
				if (null != values) {
					rowCount = values.length / types.length;
				}
				Registers.intStack[(StackCounter.stackPointer -= 1793120611) * 327716789 - 1] = rowCount;
				return 1;
			}
			// 7504 pops a handler id, finds the handler through ScriptRegistry and invokes it with
			// a zero key and argument, then pushes the list size. A null result sets the list to
			// null and pushes 0, but leaves the earlier iterator and active id as they were.
			if (opcode == 7504) {
				if (check <= 1979410702) {
					throw new IllegalStateException();
				}
				StackCounter.stackPointer -= -1793120611;
				int handlerId = Registers.intStack[327716789 * StackCounter.stackPointer];
				ScriptHandler handler = ScriptRegistry.findHandler(handlerId, (byte) 30);
				if (handler == null) {
					if (check <= 1979410702) {
						throw new IllegalStateException();
					}
					throw new RuntimeException();
				}
				OverlayCache.values = handler.invoke(0, 0, 897806595);
				int size = 0;
				if (null != OverlayCache.values) {
					if (check <= 1979410702) {
						throw new IllegalStateException();
					}
					client.activeListId = -325293249 * handlerId;
					ListState.iterator = OverlayCache.values.iterator();
					size = OverlayCache.values.size();
				}
				if (7504 == opcode) {
					if (check <= 1979410702) {
						throw new IllegalStateException();
					}
					Registers.intStack[(StackCounter.stackPointer -= 1793120611) * 327716789 - 1] = size;
				}
				return 1;
			}
			// 7505 pops a row id and pushes that row's length field.
			if (opcode == 7505) {
				if (check <= 1979410702) {
					throw new IllegalStateException();
				}
				DbRow rowDef = FloorType.lookupDefinition(Registers.intStack[(StackCounter.stackPointer -= -1793120611) * 327716789], -1025755910);
				Registers.intStack[(StackCounter.stackPointer -= 1793120611) * 327716789 - 1] = -1403723051 * rowDef.length;
				return 1;
			}
			// 7506 pops an index and pushes that list element. It pushes -1 when there is no list
			// or the index falls outside 0 to size minus 1.
			if (7506 == opcode) {
				if (check <= 1979410702) {
					throw new IllegalStateException();
				}
				int index = Registers.intStack[(StackCounter.stackPointer -= -1793120611) * 327716789];
				int value = -1;
				if (OverlayCache.values != null) {
					if (check <= 1979410702) {
						throw new IllegalStateException();
					}
					if (index >= 0 && index < OverlayCache.values.size()) {
						if (check <= 1979410702) {
							throw new IllegalStateException();
						}
						value = (Integer) OverlayCache.values.get(index);
					}
				}
				Registers.intStack[(StackCounter.stackPointer -= 1793120611) * 327716789 - 1] = value;
				return 1;
			}
			// 7507 filters the active list, and the unpacked handler id must equal activeListId or
			// it throws. The list is copied into a new LinkedList before retainAll, so the list
			// object held before is left as it was. A null filter empties the copy. The iterator
			// restarts, and the new size is pushed.
			if (7507 == opcode) {
				if (check <= 1979410702) {
					throw new IllegalStateException();
				}
				Object key = ValueCodec.decodeValue(Registers.intStack[(StackCounter.stackPointer -= -1793120611) * 327716789], -222023397);
				int handlerId = Registers.intStack[(StackCounter.stackPointer -= -1793120611) * 327716789];
				ScriptHandler handler = HandlerLookup.findHandler(handlerId, (byte) -115);
				if (handler == null) {
					if (check <= 1979410702) {
						throw new IllegalStateException();
					}
					throw new RuntimeException();
				}
				if (IdPacker.unpackId(handlerId, 958267933) != client.activeListId * -1381956417) {
					throw new RuntimeException();
				}
				if (OverlayCache.values == null) {
					if (check <= 1979410702) {
						throw new IllegalStateException();
					}
					if (OverlayCache.values.isEmpty()) {
						if (check <= 1979410702) {
							throw new IllegalStateException();
						}
						throw new RuntimeException();
					}
				}
				List filter = handler.invoke(key, ClickHandler.argAt(handlerId, 1097171235), 1049517983);
				OverlayCache.values = new LinkedList<>(OverlayCache.values);
				if (null != filter) {
					if (check <= 1979410702) {
						throw new IllegalStateException();
					}
					OverlayCache.values.retainAll(filter);
				} else {
					OverlayCache.values.clear();
				}
				ListState.iterator = OverlayCache.values.iterator();
				if (7507 == opcode) {
					Registers.intStack[(StackCounter.stackPointer -= 1793120611) * 327716789 - 1] = OverlayCache.values.size();
				}
				return 1;
			}
			return 2;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.ck(" + ')');
		}
	}

	void stopPrimary(int unused) {
		try {
			if (this.primarySound != null) {
				SoundMixer.mixer.stop(this.backgroundSound);
				this.primarySound = null;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.as(" + ')');
		}
	}

	void releaseSound(int check) {
		try {
			if (this.primarySound != null) {
				if (check != 1510917926) {
					throw new IllegalStateException();
				}
				SoundMixer.mixer.release(this.primarySound);
				this.backgroundSound = null;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.ac(" + ')');
		}
	}

	public static void fadeOut(BezierSplitter emitter, int check) {
		if (emitter == null) {
			emitter.fadeOutVariant(check);
		}
		// Performs one step of fading both sounds to zero with the fade-out settings. Once both
		// read zero, they are removed and the emitter is recycled. check must be -824061258 when
		// the primary reads zero; stopAll and stopAllPooled pass that value.
		try {
			emitter.configurePrimary(0, -297601409 * emitter.fadeOutDuration, emitter.fadeOutCurve, (byte) -19);
			emitter.configureSecondary(0, -297601409 * emitter.fadeOutDuration, emitter.fadeOutCurve, (byte) -59);
			emitter.advancePrimary((byte) -1);
			emitter.advanceSecondary(-1784349338);
			if (ScriptUtils.getIntOrZero(emitter.primarySound, 451420728) == 0) {
				if (check != -824061258) {
					throw new IllegalStateException();
				}
				if (ScriptUtils.getIntOrZero(emitter.backgroundSound, -1295907286) == 0) {
					if (check != -824061258) {
						throw new IllegalStateException();
					}
					removePrimary(emitter, 894587571);
					removeBackground(emitter, 1510917926);
					emitter.recycle();
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.at(" + ')');
		}
	}

	void detachPrimary(int unused) {
		try {
			if (this.primarySound != null) {
				SoundMixer.mixer.detach(this.backgroundSound);
				this.primarySound = null;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.as(" + ')');
		}
	}

	int getSoundId(byte unused) {
		try {
			return -1203626699 * this.currentVolume;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.ax(" + ')');
		}
	}

	int getMinY(int unused) {
		try {
			return 1899711959 * this.maxY;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.al(" + ')');
		}
	}

	public static void retargetBackgroundSafe(BezierSplitter emitter, int target, int duration, EaseCurve curve) {
		if (emitter == null) {
			emitter.retargetPrimaryAlt(target, target, curve);
			return;
		}
		// Same ramp setup as configureSecondary, applied to the given emitter's background sound.
		if (emitter.backgroundSound != null && target != emitter.backgroundSound.targetValue) {
			emitter.backgroundSound.startValue = emitter.backgroundSound.getCurrentLevel();
			emitter.backgroundSound.startTime = NpcCache.currentTime((byte) 15);
			int ramp = EventCache.computeRamp(duration, Math.abs(emitter.backgroundSound.startValue - target), PlayerSettings.getSoundLevel(ClientState.current, (byte) 0), 1952313692);
			emitter.backgroundSound.duration = ramp;
			emitter.backgroundSound.targetValue = target;
			emitter.backgroundSound.curve = curve;
		}
	}

	void fadeOutVariant(int check) {
		try {
			this.configureSecondary(0, -297601409 * this.randomMax, this.fadeOutCurve, (byte) -19);
			this.configurePrimary(0, -297601409 * this.distance, this.fadeInCurve, (byte) -59);
			this.advancePrimary((byte) -1);
			this.stopPrimary(-1784349338);
			if (ScriptUtils.getIntOrZero(this.backgroundSound, 451420728) == 0) {
				if (check != -824061258) {
					throw new IllegalStateException();
				}
				if (ScriptUtils.getIntOrZero(this.backgroundSound, -1295907286) == 0) {
					if (check != -824061258) {
						throw new IllegalStateException();
					}
					removePrimary(this, 894587571);
					removeBackground(this, 1510917926);
					this.unlink();
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.at(" + ')');
		}
	}

	void retargetPrimaryAlt(int target, int duration, EaseCurve curve) {
		if (this.primarySound != null && target != this.backgroundSound.startValue) {
			this.backgroundSound.startValue = this.backgroundSound.getElapsedAlt();
			this.backgroundSound.startTime = NpcCache.currentTime((byte) 15);
			int ramp = EventCache.computeRamp(duration, Math.abs(this.primarySound.duration - target), PlayerSettings.getSoundLevel(ClientState.current, (byte) 0), 1952313692);
			this.primarySound.targetValue = ramp;
			this.backgroundSound.duration = target;
			this.backgroundSound.curve = curve;
		}
	}

	int getVolume(int unused) {
		try {
			return this.minY * 1835506585;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.af(" + ')');
		}
	}

	int getMaxX(int unused) {
		try {
			return this.maxX * 1915964479;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "cq.am(" + ')');
		}
	}

	/** readString under the name PlayerSync calls, for any buffer. */
	public static String readEncodedString(ByteBuffer buffer, int unused) {
		return StringCodec.readString(buffer, 32767, 1993958308);
	}
}
