package unnamed;

import java.util.Locale;

/** Formats numbers for display text, such as a hitsplat's "%1". */
public class TextFormatter {
   /** The value in decimal; grouped puts a comma between each group of three digits. */
   static String formatNumber(int value, boolean grouped, int guard) {
      // Locale.ROOT keeps the comma separator whatever the default locale is: 1234567 gives
      // 1,234,567.
      return grouped ? String.format(Locale.ROOT, "%,d", value) : Integer.toString(value);
   }
}
