package unnamed;

import java.util.ArrayList;

/** The selection list entries waiting for the next click. */
public class PendingList {
   static final ArrayList<ListEntry> entries = new ArrayList<>();
}
