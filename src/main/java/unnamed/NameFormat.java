package unnamed;

/**
 * How names are compared: a name's key is the name trimmed, in lower case, with underscores and
 * non-breaking spaces as spaces and runs of spaces as one; a name of no letters or digits, or of
 * more than 12 characters, has none.
 */
public class NameFormat {
   String clean(String name) {
      if (name == null) {
         return null;
      }
      // Order matters: underscores and non-breaking spaces become spaces before trim and collapse,
      // so "_a__b" keys as "a b". toLowerCase uses the default locale.
      String key = name.replace('_', ' ').replace('\u00a0', ' ').trim().replaceAll(" +", " ").toLowerCase();
      // The length limit applies to the cleaned key, not the raw name.
      if (key.length() > 12 || key.chars().noneMatch(Character::isLetterOrDigit)) {
         return null;
      }
      return key;
   }
}
