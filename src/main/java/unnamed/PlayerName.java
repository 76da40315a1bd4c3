package unnamed;

/** A player's name as given, and its key in the name format (null where the name is not valid). */
public class PlayerName {
   final String name;
   final String key;

   PlayerName(String name, NameFormat format) {
      this.name = name;
      // The key is null for an invalid name, and isValid, equals and hashCode all rest on that.
      this.key = format.clean(name);
   }

   public String getName() {
      return this.name;
   }

   boolean isValid(int guard) {
      return this.key != null;
   }

   static String toKey(PlayerName name, byte guard) {
      return name.key;
   }

   /** Two names are one where their keys are. */
   @Override
   public boolean equals(Object other) {
      // A name with a null key never equals anything.
      return other instanceof PlayerName && this.key != null && this.key.equals(((PlayerName) other).key);
   }

   @Override
   public int hashCode() {
      // Keyless names hash to 0, which keeps hashCode consistent with equals.
      return this.key == null ? 0 : this.key.hashCode();
   }
}
