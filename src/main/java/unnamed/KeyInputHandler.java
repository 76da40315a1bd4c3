/*
 * Keeps one focused PlaceholderSource and routes keyboard events to it. Press, release and typed
 * key events pass through the target's KeyFilter: accepted keys 81 and 82 only set the qPressed
 * and rPressed flags, other accepted keys go to a command table that edits the target's TextInput,
 * and the filter's consumesKey gives the result. Typed characters go into an editable TextInput,
 * and successful edits are reported through InputBinding.notifyChanged. Focus changes clear the
 * old target before storing the new one, queueing the binding's focusHandler on the EventSystem
 * queue when its active flag flips and a handler exists. Both flags stay set until a key-up for
 * the same code arrives.
 */
package unnamed;

public class KeyInputHandler implements KeyboardListener {

	public static Session sharedSession;

	/**
	 * The single target for key and char events; while it is null those events are not acted on.
	 * The focus setters compare a new target against it by reference.
	 */
	PlaceholderSource focused;

	/**
	 * Set when an accepted key 82 reaches dispatchKeyPress, dispatchKeyRelease or
	 * dispatchKeyTyped, and cleared by a key-up of 82; the command table uses it to choose the
	 * word-, text- or clipboard-level action.
	 */
	boolean rPressed;

	/**
	 * Tracks key 81 the same way; it is passed to each cursor-move call and lets key 84 insert a
	 * newline into multiline input.
	 */
	boolean qPressed;

	static int updateCount;

	final static int mapSize = 29;

	/**
	 * Window focus, resize, hover and focus-lost notifications are not acted on and report false.
	 */
	@Override
	public boolean onWindowFocus(boolean flag) {
		return false;
	}

	/**
	 * Returns focused; guard is not read.
	 */
	public PlaceholderSource getFocusedAt(int guard) {
		try {
			return this.focused;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kh.ad(" + ')');
		}
	}

	/**
	 * Moves focus to target and activates its binding; a null target only clears the current
	 * focus. Every non-null path needs guard > 0, otherwise IllegalStateException is thrown and
	 * then wrapped by the catch. Passing the target that is already focused skips resetFocus, so
	 * no focus-lost event is queued for it and its active flag is kept.
	 */
	public void setFocused(PlaceholderSource target, byte guard) {
		try {
			if (target == null) {
				this.resetFocus(-1794958599);
				return;
			}

			if (guard > 0) {
				if (target != this.focused) {
					if (guard > 0) {
						// The old target is cleared first so that its focus-lost event enters the
						// queue ahead of the new target's focus event.
						this.resetFocus(50402221);
						this.focused = target;
					} else {
						throw new IllegalStateException();
					}
				}

				InputBinding binding = target.getBinding((byte) -6);
				// A target without a binding stays focused but gets no event and no active flag.
				if (null == binding) {
					if (guard > 0) {
						return;
					} else {
						throw new IllegalStateException();
					}
				}

				// The event is queued only on an inactive-to-active change, so a target set twice
				// in a row gets one event.
				if (!binding.focusState.isActive((byte) 0)) {
					if (guard > 0) {
						if (binding.focusHandler != null) {
							if (guard > 0) {
								QueuedEvent event = new QueuedEvent();
								event.setSource(target, (short) 5200);
								event.setHandler(binding.focusHandler, -1602233747);
								EventSystem.getQueue(-750875820).push(event);
							} else {
								throw new IllegalStateException();
							}
						}
					} else {
						throw new IllegalStateException();
					}
				}

				// The flag is set only after the test above; setting it earlier would always
				// suppress the event.
				binding.focusState.setActive(true, 1485355144);
				return;
			} else {
				throw new IllegalStateException();
			}
		} catch (RuntimeException e) {
			// Every RuntimeException here, the guard's IllegalStateException included, leaves
			// wrapped by ErrorWrapper.wrap with this method's label, as in the other guarded
			// methods.
			throw ErrorWrapper.wrap(e, "kh.ai(" + ')');
		}
	}

	/**
	 * Drops focus and deactivates the old target's binding, queueing its focusHandler with the old
	 * target as source if the binding was active. With no focus it returns at once. A guard of
	 * 1891519610 throws IllegalStateException at the exits that test it. For example, an active
	 * binding with a handler yields one queued event and a false flag.
	 */
	public void resetFocus(int guard) {
		try {
			if (this.focused == null) {
				if (guard == 1891519610) {
					throw new IllegalStateException();
				} else {
					return;
				}
			} else {
				InputBinding binding = this.focused.getBinding((byte) -68);
				// The old target is kept because focused is cleared before the event is built, and
				// the event must still name the target that lost focus.
				PlaceholderSource previous = this.focused;
				this.focused = null;
				if (binding == null) {
					if (guard == 1891519610) {
						throw new IllegalStateException();
					}

					return;
				}

				if (binding.focusState.isActive((byte) 0)) {
					if (guard == 1891519610) {
						throw new IllegalStateException();
					}

					if (null != binding.focusHandler) {
						if (guard == 1891519610) {
							throw new IllegalStateException();
						}

						QueuedEvent event = new QueuedEvent();
						event.setSource(previous, (short) 5200);
						event.setHandler(binding.focusHandler, -1276808227);
						EventSystem.getQueue(-793948568).push(event);
					}
				}

				// This runs whether or not an event was queued, so the flag always ends false.
				binding.focusState.setActive(false, 1485355144);
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kh.as(" + ')');
		}
	}

	/**
	 * Delivers a key press to the focused target. It returns false when there is no focus or no
	 * KeyFilter; otherwise the filter's consumesKey decides the result. A guard of -1931673031
	 * throws IllegalStateException at the checks that test it.
	 */
	@Override
	public boolean dispatchKeyPress(int key, int guard) {
		try {
			if (null == this.focused) {
				if (guard == -1931673031) {
					throw new IllegalStateException();
				} else {
					return false;
				}
			}

			KeyFilter filter = this.focused.getKeyFilter((byte) 13);
			if (null == filter) {
				if (guard == -1931673031) {
					throw new IllegalStateException();
				} else {
					return false;
				}
			}

			if (filter.acceptsKey(key, -379544307)) {
				// 81 and 82 are tracked as held modifiers; other keys run commands
				switch (key) {
				case 81:
					this.qPressed = true;
					break;
				case 82:
					this.rPressed = true;
					break;
				default:
					// handleCommandKey gets guard 36, which passes its guard > 1 checks. It
					// returns true for every key in its table, even when a flag-gated action did
					// nothing, so notifyChanged also runs for key 65 pressed without 82 held.
					if (this.handleCommandKey(key, (byte) 36)) {
						if (guard == -1931673031) {
							throw new IllegalStateException();
						}

						InputBinding.notifyChanged(this.focused, (byte) 5);
					}
				}
			}

			// This is reached for rejected keys too, so a filter may consume a key it did not act
			// on.
			return filter.consumesKey(key, 292724588);
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kh.av(" + ')');
		}
	}

	/**
	 * Static form of resetFocus with no guard. It clears handler's focus, queues the old binding's
	 * focusHandler if the binding was active, and leaves the flag false; handler itself must not
	 * be null.
	 */
	public static void releaseFocusOf(KeyInputHandler handler) {
		if (handler.focused == null) {
			return;
		}

		InputBinding binding = handler.focused.getBinding((byte) -84);
		PlaceholderSource previous = handler.focused;
		handler.focused = null;
		if (binding == null) {
			return;
		}

		if (binding.focusState.isActive((byte) 0) && null != binding.focusHandler) {
			QueuedEvent event = new QueuedEvent();
			event.setSource(previous, (short) 5200);
			event.setHandler(binding.focusHandler, 1393100010);
			EventSystem.getQueue(1372813709).push(event);
		}

		binding.focusState.setActive(false, 1485355144);
	}

	/**
	 * Takes the same steps as setFocused without any guard. setPressed, setDragged and
	 * setSelectedTarget repeat them, so all four queue at most one focus-lost event and one focus
	 * event per call.
	 */
	public void setHovered(PlaceholderSource target) {
		if (target == null) {
			this.resetFocus(165389611);
		} else {
			if (target != this.focused) {
				this.resetFocus(-1595155456);
				this.focused = target;
			}

			InputBinding binding = target.getBinding((byte) -116);
			if (null != binding) {
				if (!binding.focusState.isActive((byte) 0)) {
					if (binding.focusHandler != null) {
						QueuedEvent event = new QueuedEvent();
						event.setSource(target, (short) 5200);
						event.setHandler(binding.focusHandler, -1512565303);
						EventSystem.getQueue(664139697).push(event);
					}
				}

				binding.focusState.setActive(true, 1485355144);
			}
		}
	}

	/**
	 * Routes a key exactly like dispatchKeyPress but without a guard: accepted 81 and 82 set their
	 * flags, other accepted keys run handleCommandKey with guard 41, and consumesKey gives the
	 * result.
	 */
	@Override
	public boolean dispatchKeyRelease(int key) {
		if (null == this.focused) {
			return false;
		}

		KeyFilter filter = this.focused.getKeyFilter((byte) 13);
		if (null == filter) {
			return false;
		}

		if (filter.acceptsKey(key, 1430334981)) {
			switch (key) {
			case 81:
				this.qPressed = true;
				break;
			case 82:
				this.rPressed = true;
				break;
			default:
				if (this.handleCommandKey(key, (byte) 41)) {
					InputBinding.notifyChanged(this.focused, (byte) 5);
				}
			}
		}

		return filter.consumesKey(key, -391764245);
	}

	/**
	 * Pausing is not acted on and reports false.
	 */
	@Override
	public boolean onPause(boolean flag, int guard) {
		try {
			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kh.an(" + ')');
		}
	}

	/**
	 * Runs one editing command on the focused target's TextInput. It returns true for any key in
	 * the table, and false for no focus, no TextInput, a non-editable input or an unlisted key.
	 * The guard must exceed 1; otherwise each path that has a TextInput throws
	 * IllegalStateException, while a missing TextInput returns false first. Holding 82 picks the
	 * larger-step variant, and qPressed is handed to the cursor moves: key 96 calls moveWordLeft
	 * with 82 held and moveLeft otherwise.
	 */
	boolean handleCommandKey(int key, byte guard) {
		try {
			if (null == this.focused) {
				if (guard > 1) {
					return false;
				} else {
					throw new IllegalStateException();
				}
			}

			TextInput input = this.focused.getTextInput(2099296239);
			if (input != null) {
				if (guard > 1) {
					if (input.isEditable((byte) 50)) {
						switch (key) {
						case 13:
							// Key 13 ends editing by dropping focus, which may queue the
							// focus-lost event.
							this.resetFocus(2084631842);
							return true;
						case 48:
							if (this.rPressed) {
								if (guard > 1) {
									input.selectAll(1492942189);
								} else {
									throw new IllegalStateException();
								}
							}

							return true;
						// Keys 65, 66 and 67 act only with 82 held, and each fetches the clipboard
						// from Environment.toolkit when the key arrives; key 48, select-all, is
						// gated the same way.
						case 65:
							if (this.rPressed) {
								if (guard > 1) {
									input.copy(Environment.toolkit.getClipboard(-318851747), (byte) -45);
								} else {
									throw new IllegalStateException();
								}
							}

							return true;
						case 66:
							if (this.rPressed) {
								if (guard > 1) {
									input.paste(Environment.toolkit.getClipboard(802623332), (byte) -24);
								} else {
									throw new IllegalStateException();
								}
							}

							return true;
						case 67:
							if (this.rPressed) {
								input.cut(Environment.toolkit.getClipboard(821954852), 1205453202);
							}

							return true;
						// Submit mode 0 always inserts character 10. Otherwise a newline is
						// inserted only when 81 is held and the input is multiline; else the
						// submit handler is queued and focus is dropped. With no binding, only
						// focus is dropped.
						case 84:
							if (TextInput.getSubmitMode(input, (byte) -58) == 0) {
								if (guard > 1) {
									input.insertChar(10, 1604076627);
								} else {
									throw new IllegalStateException();
								}
							} else {
								if (this.qPressed) {
									if (guard > 1) {
										if (TextInput.isMultiline(input, -2024894629)) {
											if (guard > 1) {
												input.insertChar(10, 2069043000);
												return true;
											}

											throw new IllegalStateException();
										}
									} else {
										throw new IllegalStateException();
									}
								}

								// The submit event takes the still-focused target as its source,
								// so it must be built before resetFocus below clears focus.
								InputBinding binding = this.focused.getBinding((byte) -21);
								if (binding != null) {
									QueuedEvent event = new QueuedEvent();
									event.setSource(this.focused, (short) 5200);
									event.setHandler(binding.submitHandler, 579641692);
									EventSystem.getQueue(-1757567313).push(event);
								}
								this.resetFocus(1473443044);
							}

							return true;
						// Key 85 deletes backward, a word with 82 held and a character otherwise;
						// key 101 mirrors this forward.
						case 85:
							if (this.rPressed) {
								if (guard > 1) {
									input.deleteWordBackward((byte) 36);
								} else {
									throw new IllegalStateException();
								}
							} else {
								input.deleteBackward((byte) 60);
							}

							return true;
						case 96:
							if (this.rPressed) {
								if (guard > 1) {
									input.moveWordLeft(this.qPressed, -900931832);
								} else {
									throw new IllegalStateException();
								}
							} else {
								TextInput.moveLeft(input, this.qPressed, -1612551013);
							}

							return true;
						case 97:
							if (this.rPressed) {
								if (guard > 1) {
									input.moveWordRight(this.qPressed, -1145064746);
								} else {
									throw new IllegalStateException();
								}
							} else {
								TextInput.moveRight(input, this.qPressed, -327983032);
							}

							return true;
						// Keys 98 and 99 scroll with 82 held and move the cursor one line
						// otherwise; only the line moves receive qPressed.
						case 98:
							if (this.rPressed) {
								if (guard > 1) {
									input.scrollUp((byte) 127);
								} else {
									throw new IllegalStateException();
								}
							} else {
								input.moveUp(this.qPressed, (byte) 75);
							}

							return true;
						case 99:
							if (this.rPressed) {
								if (guard > 1) {
									input.scrollDown(1108154501);
								} else {
									throw new IllegalStateException();
								}
							} else {
								input.moveDown(this.qPressed, -680518357);
							}

							return true;
						case 101:
							if (this.rPressed) {
								input.deleteWordForward(1492606201);
							} else {
								input.deleteForward(2101183389);
							}

							return true;
						// Keys 102 and 103 jump to the text start or end with 82 held, and to the
						// line start or end otherwise; 104 and 105 likewise choose top or bottom
						// over a page step.
						case 102:
							if (this.rPressed) {
								if (guard > 1) {
									input.moveToTextStart(this.qPressed, 832672929);
								} else {
									throw new IllegalStateException();
								}
							} else {
								input.moveToLineStart(this.qPressed, 1674472240);
							}

							return true;
						case 103:
							if (this.rPressed) {
								if (guard > 1) {
									input.moveToTextEnd(this.qPressed, -1509478464);
								} else {
									throw new IllegalStateException();
								}
							} else {
								input.moveToLineEnd(this.qPressed, -1480375003);
							}

							return true;
						case 104:
							if (this.rPressed) {
								if (guard > 1) {
									input.moveToTop(this.qPressed, (byte) -20);
								} else {
									throw new IllegalStateException();
								}
							} else {
								TextInput.pageUp(input, this.qPressed, (byte) -52);
							}

							return true;
						case 105:
							if (this.rPressed) {
								if (guard > 1) {
									input.moveToBottom(this.qPressed, (byte) -92);
								} else {
									throw new IllegalStateException();
								}
							} else {
								input.pageDown(this.qPressed, 2014172463);
							}

							return true;
						// An unlisted key returns false, so callers skip notifyChanged.
						default:
							return false;
						}
					} else if (guard > 1) {
						return false;
					} else {
						throw new IllegalStateException();
					}
				} else {
					throw new IllegalStateException();
				}
			} else {
				// With no TextInput there is nothing to edit, whatever the guard.
				return false;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kh.ac(" + ')');
		}
	}

	/**
	 * Clears the flag for 81 or 82. The result is false for every key, so key-up events are never
	 * reported as consumed.
	 */
	@Override
	public boolean handleKeyUp(int key) {
		switch (key) {
		case 81:
			this.qPressed = false;
			break;
		case 82:
			this.rPressed = false;
			break;
		default:
			return false;
		}

		return false;
	}

	public KeyInputHandler() {
		this.rPressed = false;
		this.qPressed = false;
	}

	/**
	 * Takes the same steps as releaseFocusOf on this instance; clearFocusNoArg repeats them
	 * exactly.
	 */
	public void clearFocus() {
		if (this.focused == null) {
			return;
		} else {
			InputBinding binding = this.focused.getBinding((byte) -54);
			PlaceholderSource previous = this.focused;
			this.focused = null;
			if (binding == null) {
				return;
			} else {
				if (binding.focusState.isActive((byte) 0) && null != binding.focusHandler) {
					QueuedEvent event = new QueuedEvent();
					event.setSource(previous, (short) 5200);
					event.setHandler(binding.focusHandler, -1034971733);
					EventSystem.getQueue(-1147455880).push(event);
				}

				binding.focusState.setActive(false, 1485355144);
			}
		}
	}

	/**
	 * Inserts ch into the focused target's editable TextInput when CharUtil.isTypable and the
	 * filter's acceptsChar both pass; notifyChanged runs only if insertChar reports a change. The
	 * result comes from consumesChar, so a typable char that the filter refuses inserts nothing
	 * yet may still be consumed. No focus, no editable input or no filter returns false.
	 */
	@Override
	public boolean handleCharInput(char ch) {
		if (this.focused == null) {
			return false;
		} else if (!CharUtil.isTypable(ch, -580673349)) {
			return false;
		} else {
			TextInput input = this.focused.getTextInput(1923751476);
			if (input != null && input.isEditable((byte) -16)) {
				KeyFilter filter = this.focused.getKeyFilter((byte) 13);
				if (null == filter) {
					return false;
				} else {
					if (KeyFilter.acceptsChar(filter, ch, 270578131) && input.insertChar(ch, 2111532322)) {
						InputBinding.notifyChanged(this.focused, (byte) 5);
					}

					return filter.consumesChar(ch, -1577034588);
				}
			} else {
				return false;
			}
		}
	}

	@Override
	public boolean onResize(boolean flag) {
		return false;
	}

	/**
	 * Same routing as dispatchKeyRelease, except that handleCommandKey receives guard 112.
	 */
	@Override
	public boolean dispatchKeyTyped(int key) {
		if (null == this.focused) {
			return false;
		} else {
			KeyFilter filter = this.focused.getKeyFilter((byte) 13);
			if (null == filter) {
				return false;
			} else {
				if (filter.acceptsKey(key, -844246639)) {
					switch (key) {
					case 81:
						this.qPressed = true;
						break;
					case 82:
						this.rPressed = true;
						break;
					default:
						if (this.handleCommandKey(key, (byte) 112)) {
							InputBinding.notifyChanged(this.focused, (byte) 5);
						}
					}
				}

				return filter.consumesKey(key, -1853511043);
			}
		}
	}

	@Override
	public boolean onHover(boolean flag) {
		return false;
	}

	/**
	 * getFocused, getActive, getCurrent, getSelected and getFocusedAt all return the same focused
	 * field.
	 */
	public PlaceholderSource getFocused() {
		return this.focused;
	}

	public PlaceholderSource getActive() {
		return this.focused;
	}

	@Override
	public boolean onFocusLost(boolean flag) {
		return false;
	}

	public PlaceholderSource getCurrent() {
		return this.focused;
	}

	public PlaceholderSource getSelected() {
		return this.focused;
	}

	public void setPressed(PlaceholderSource target) {
		if (target == null) {
			this.resetFocus(-864097256);
		} else {
			if (target != this.focused) {
				this.resetFocus(-1779283327);
				this.focused = target;
			}

			InputBinding binding = target.getBinding((byte) -70);
			if (null != binding) {
				if (!binding.focusState.isActive((byte) 0)) {
					if (binding.focusHandler != null) {
						QueuedEvent event = new QueuedEvent();
						event.setSource(target, (short) 5200);
						event.setHandler(binding.focusHandler, -570461514);
						EventSystem.getQueue(633573438).push(event);
					}
				}

				binding.focusState.setActive(true, 1485355144);
			}

		}
	}

	/**
	 * Guarded twin of handleCharInput, with the same steps and result. A guard of 30 or more
	 * throws IllegalStateException on every path except a missing TextInput, which still returns
	 * false.
	 */
	@Override
	public boolean handleCharTyped(char ch, byte guard) {
		try {
			if (this.focused == null) {
				if (guard < 30) {
					return false;
				} else {
					throw new IllegalStateException();
				}
			} else if (!CharUtil.isTypable(ch, -580673349)) {
				if (guard < 30) {
					return false;
				} else {
					throw new IllegalStateException();
				}
			} else {
				TextInput input = this.focused.getTextInput(1996503341);
				if (input != null) {
					if (guard >= 30) {
						throw new IllegalStateException();
					}

					if (input.isEditable((byte) -26)) {
						KeyFilter filter = this.focused.getKeyFilter((byte) 13);
						if (null == filter) {
							if (guard < 30) {
								return false;
							} else {
								throw new IllegalStateException();
							}
						}

						if (KeyFilter.acceptsChar(filter, ch, 931181298)) {
							if (guard >= 30) {
								throw new IllegalStateException();
							}

							if (input.insertChar(ch, 1503787921)) {
								if (guard >= 30) {
									throw new IllegalStateException();
								}

								InputBinding.notifyChanged(this.focused, (byte) 5);
							}
						}

						return filter.consumesChar(ch, -565327984);
					}
				}

				return false;
			}
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kh.ag(" + ')');
		}
	}

	/**
	 * Static twin of handleCommandKey without guard checks, reading the flags from handler. Its
	 * key table, actions and results match, so a change to one table belongs in the other.
	 */
	public static boolean handleKeyCommand(KeyInputHandler handler, int key) {
		if (null == handler.focused) {
			return false;
		}

		TextInput input = handler.focused.getTextInput(1564454448);
		if (input != null && input.isEditable((byte) 58)) {
			switch (key) {
			case 13:
				handler.resetFocus(-2125042762);
				return true;
			case 48:
				if (handler.rPressed) {
					input.selectAll(-1036744582);
				}

				return true;
			case 65:
				if (handler.rPressed) {
					input.copy(Environment.toolkit.getClipboard(1580227493), (byte) 1);
				}

				return true;
			case 66:
				if (handler.rPressed) {
					input.paste(Environment.toolkit.getClipboard(1950613544), (byte) -11);
				}

				return true;
			case 67:
				if (handler.rPressed) {
					input.cut(Environment.toolkit.getClipboard(-955590744), 1205453202);
				}

				return true;
			case 84:
				// For example, a nonzero submit mode with 81 held inserts character 10 into a
				// multiline input, but on a single-line input it queues submitHandler and drops
				// focus.
				if (TextInput.getSubmitMode(input, (byte) -27) == 0) {
					input.insertChar(10, 1996316089);
				} else if (handler.qPressed && TextInput.isMultiline(input, -1570998537)) {
					input.insertChar(10, 2140532806);
				} else {
					InputBinding binding = handler.focused.getBinding((byte) -117);
					if (binding != null) {
						QueuedEvent event = new QueuedEvent();
						event.setSource(handler.focused, (short) 5200);
						event.setHandler(binding.submitHandler, 176158512);
						EventSystem.getQueue(-1879228765).push(event);
					}
					handler.resetFocus(131528035);
				}

				return true;
			case 85:
				if (handler.rPressed) {
					input.deleteWordBackward((byte) -40);
				} else {
					input.deleteBackward((byte) 86);
				}

				return true;
			case 96:
				if (handler.rPressed) {
					input.moveWordLeft(handler.qPressed, -900931832);
				} else {
					TextInput.moveLeft(input, handler.qPressed, -1013167979);
				}

				return true;
			case 97:
				if (handler.rPressed) {
					input.moveWordRight(handler.qPressed, -2119209724);
				} else {
					TextInput.moveRight(input, handler.qPressed, -327983032);
				}

				return true;
			case 98:
				if (handler.rPressed) {
					input.scrollUp((byte) 54);
				} else {
					input.moveUp(handler.qPressed, (byte) 37);
				}

				return true;
			case 99:
				if (handler.rPressed) {
					input.scrollDown(1889133451);
				} else {
					input.moveDown(handler.qPressed, -680518357);
				}

				return true;
			case 101:
				if (handler.rPressed) {
					input.deleteWordForward(1642650165);
				} else {
					input.deleteForward(2089163193);
				}

				return true;
			case 102:
				if (handler.rPressed) {
					input.moveToTextStart(handler.qPressed, 832672929);
				} else {
					input.moveToLineStart(handler.qPressed, 1674472240);
				}

				return true;
			case 103:
				if (handler.rPressed) {
					input.moveToTextEnd(handler.qPressed, -1509478464);
				} else {
					input.moveToLineEnd(handler.qPressed, -927893648);
				}

				return true;
			case 104:
				if (handler.rPressed) {
					input.moveToTop(handler.qPressed, (byte) -13);
				} else {
					TextInput.pageUp(input, handler.qPressed, (byte) -112);
				}

				return true;
			case 105:
				if (handler.rPressed) {
					input.moveToBottom(handler.qPressed, (byte) -80);
				} else {
					input.pageDown(handler.qPressed, 2014172463);
				}

				return true;
			default:
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Same focus steps as setHovered.
	 */
	public void setDragged(PlaceholderSource target) {
		if (target == null) {
			this.resetFocus(-1131228552);
		} else {
			if (target != this.focused) {
				this.resetFocus(-1135836410);
				this.focused = target;
			}

			InputBinding binding = target.getBinding((byte) -76);
			if (null != binding) {
				if (!binding.focusState.isActive((byte) 0)) {
					if (binding.focusHandler != null) {
						QueuedEvent event = new QueuedEvent();
						event.setSource(target, (short) 5200);
						event.setHandler(binding.focusHandler, -1036003504);
						EventSystem.getQueue(90948114).push(event);
					}
				}

				binding.focusState.setActive(true, 1485355144);
			}
		}
	}

	/**
	 * Same focus steps as setHovered.
	 */
	public void setSelectedTarget(PlaceholderSource target) {
		if (target == null) {
			this.resetFocus(-713322751);
		} else {
			if (target != this.focused) {
				this.resetFocus(-1066695441);
				this.focused = target;
			}

			InputBinding binding = target.getBinding((byte) -52);
			if (null != binding) {
				if (!binding.focusState.isActive((byte) 0)) {
					if (binding.focusHandler != null) {
						QueuedEvent event = new QueuedEvent();
						event.setSource(target, (short) 5200);
						event.setHandler(binding.focusHandler, 1417557322);
						EventSystem.getQueue(2059602791).push(event);
					}
				}

				binding.focusState.setActive(true, 1485355144);
			}
		}
	}

	/**
	 * Clears the flags the same way as handleKeyUp; guard is not read, and the result is false for
	 * every key.
	 */
	@Override
	public boolean handleKeyReleaseAlt(int key, byte guard) {
		try {
			switch (key) {
			case 81:
				this.qPressed = false;
				break;
			case 82:
				this.rPressed = false;
				break;
			default:
				return false;
			}

			return false;
		} catch (RuntimeException e) {
			throw ErrorWrapper.wrap(e, "kh.at(" + ')');
		}
	}

	/**
	 * Identical to clearFocus.
	 */
	public void clearFocusNoArg() {
		if (this.focused == null) {
			return;
		} else {
			InputBinding binding = this.focused.getBinding((byte) -42);
			PlaceholderSource previous = this.focused;
			this.focused = null;
			if (binding == null) {
				return;
			} else {

				if (binding.focusState.isActive((byte) 0) && null != binding.focusHandler) {
					QueuedEvent event = new QueuedEvent();
					event.setSource(previous, (short) 5200);
					event.setHandler(binding.focusHandler, -2120017636);
					EventSystem.getQueue(-547255142).push(event);
				}

				binding.focusState.setActive(false, 1485355144);
			}
		}
	}
}
