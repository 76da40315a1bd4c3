package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The social lists' handler: what it is told of a name outside the lists (such as a name the
 * ignore list's packet hands on), kept by the name's key.
 */
public class SocialState {
   static SocialState handler = new SocialState();
   final Map<String, Boolean> names = new HashMap<>();

   void process(String key, boolean flag, int guard) {
      // A later call for the same key overwrites the earlier flag.
      this.names.put(key, flag);
   }
}
