package unnamed;

/** The linked node (ArrayBase) under the name some files call it by. */
public class Node extends ArrayBase {
}
