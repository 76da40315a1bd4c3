/*
 * Holds sixteen shared Category constants for the numbers 0 to 15, each storing its number
 * multiplied by a fixed constant in code, plus static helpers for widget focus, sprite and camera
 * settings chosen by content type, and region counts. The constants are built in source order:
 * ONE, TWO and NONE at their declarations, and the rest in the static block.
 */
package unnamed;

import java.awt.event.FocusEvent;

public class Category {
	public static final int SAVE_VERSION = 68;

	static final Category ONE = new Category(1);
	static final Category TWO = new Category(2);

	public static void onFocusLost(Widget widget, FocusEvent event) {
		if(widget == null) {
			widget.resetFocus();
		} else {
			// Sets both the class-wide focusChanged flag and this widget's own focusLost flag;
			// neither is cleared here.
			Widget.focusChanged = true;
			widget.focusLost = true;
		}
	}

	static final Category FIFTEEN;
	static final Category NONE = new Category(0);
	static final Category FIVE;
	static final Category SIX;
	static final Category SEVEN;
	static final Category TWELVE;
	static final Category NINE;
	static final Category TEN;
	static final Category ELEVEN;
	static final Category EIGHT;
	static final Category THIRTEEN;
	static final Category FOURTEEN;
	static final Category THREE;
	static final Category FOUR;

	Category(int value) {
		this.code = value * -641473859;
	}

	static {
		FIFTEEN = new Category(15);
		FIVE = new Category(5);
		SIX = new Category(6);
		SEVEN = new Category(7);
		TWELVE = new Category(12);
		NINE = new Category(9);
		TEN = new Category(10);
		ELEVEN = new Category(11);
		EIGHT = new Category(8);
		THIRTEEN = new Category(13);
		FOURTEEN = new Category(14);
		THREE = new Category(3);
		FOUR = new Category(4);
	}

	int code;

	/**
	 * Adjusts a source by its decoded content type. 324 and 325 pick one of two sprite ids by
	 * appearance gender, 327 and 328 set a fixed pitch and zoom with a yaw that follows
	 * client.cycle, and other types are left unchanged. A guard of -1311696011 throws for 324, 325
	 * and 327 but returns without changes for 328.
	 */
	static final void handleCameraPacket(PlaceholderSource source, int guard) {
		try {
			int type = source.contentType * 1889823193;
			if(type == 324) {
				if(guard == -1311696011) {
					throw new IllegalStateException();
				}

				// The source's two sprite ids are cached in client only while storedSpriteId still
				// reads as -1, so later calls reuse the first pair.
				if(1420383455 * client.storedSpriteId == -1) {
					client.storedSpriteId = source.spriteId * 690393041;
					client.storedAlternateId = source.alternateSpriteId * -1920528825;
				}

				if(1 == -941255479 * client.appearance.gender) {
					source.spriteId = 1958095153 * client.storedSpriteId;
				} else {
					source.spriteId = client.storedAlternateId * 2082787765;
				}

			} else if(type == 325) {
				if(guard == -1311696011) {
					throw new IllegalStateException();
				}

				if(1420383455 * client.storedSpriteId == -1) {
					if(guard == -1311696011) {
						throw new IllegalStateException();
					}

					client.storedSpriteId = source.spriteId * 690393041;
					client.storedAlternateId = source.alternateSpriteId * -1920528825;
				}

				if(1 == -941255479 * client.appearance.gender) {
					if(guard == -1311696011) {
						throw new IllegalStateException();
					}

					source.spriteId = 2082787765 * client.storedAlternateId;
				} else {
					source.spriteId = client.storedSpriteId * 1958095153;
				}

			} else if(type == 327) {
				if(guard == -1311696011) {
					throw new IllegalStateException();
				}

				source.pitch = -308867526;
				// Yaw is sin(cycle/40) times 256, truncated and masked into 0..2047, so negative
				// swings wrap; e.g. -100 becomes 1948.
				source.yaw = ((int) (Math.sin(client.cycle * 1759706017 / 40.0) * 256.0) & 2047) * 676548941;
				source.zoom = 738952397;
				source.style = 0;
			} else if(type == 328) {
				if(guard == -1311696011) {
					return;
				}

				source.pitch = -308867526;
				source.yaw = ((int) (Math.sin(1759706017 * client.cycle / 40.0) * 256.0) & 2047) * 676548941;
				source.zoom = 738952397;
				source.style = -1314816461;
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "di.oz(" + ')');
		}
	}

	
	public static int getCount(Region region) {
		return -1640107663 * region.count;
	}
}
