/*
 * Holds eighteen package-private int slots, two size constants, the active Definition and a shared
 * RenderRequest, which is a SceneView built at class load from -1, 104 and 104.
 */
package unnamed;

public final class ConfigTable {

	int slotA;

	int slotB;

	int slotC;

	int slotD;

	int slotE;

	int slotF;

	int slotG;

	int slotH;

	public static final int DEFAULT_SIZE = 112;

	int slotI;

	int slotJ;

	int slotK;

	int slotL;

	int slotM;

	int slotN;

	int slotO;

	int slotP;

	public static final int MAX_COUNT = 6;

	int slotQ;

	int slotR;

	public static Definition activeDefinition;

	/** The top-level world view. */
	public static RenderRequest sharedDescriptor = new SceneView(-1, 104, 104);

	/**
	 * Ignores a non-null source and returns null.
	 */
	public static String[] buildNames(Loader source) {
		if (source == null) {
			source.load();
		}
		return null;
	}

	ConfigTable() {
	}
}
