package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The list entries whose components wait to be reset, and the listeners told where they are (BufferRecord.flushPending). */
public class PendingRegistry {
   static final List<ListEntry> pending = new ArrayList<>();
   static final List<Listener> listeners = new ArrayList<>();
}
