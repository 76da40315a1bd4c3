package unnamed;

/** Texts: a definition's name when it has none, the action text that hides an action, and the chat prefixes. */
public class TextPrefixes {
   /**
    * The text "null", not a null reference, so it can be shown or compared as a string.
    */
   static final String defaultName = "null";
   static final String noActionText = "Hidden";
   /** A chat message's prefixes: its colour (0 to 12), a pattern of colours, and its effect (1 to 5). */
   static final String COLOR_PREFIX_0 = "color0:";
   static final String COLOR_PREFIX_1 = "color1:";
   static final String COLOR_PREFIX_2 = "color2:";
   static final String COLOR_PREFIX_3 = "color3:";
   static final String COLOR_PREFIX_4 = "color4:";
   static final String COLOR_PREFIX_5 = "color5:";
   static final String COLOR_PREFIX_6 = "color6:";
   static final String COLOR_PREFIX_7 = "color7:";
   static final String COLOR_PREFIX_8 = "color8:";
   static final String COLOR_PREFIX_9 = "color9:";
   static final String COLOR_PREFIX_10 = "color10:";
   static final String COLOR_PREFIX_11 = "color11:";
   static final String COLOR_PREFIX_12 = "color12:";
   /**
    * Unlike the colour and effect prefixes, this one has no trailing colon.
    */
   static final String PATTERN_PREFIX = "pattern";
   static final String EFFECT_PREFIX_1 = "effect1:";
   static final String EFFECT_PREFIX_2 = "effect2:";
   static final String EFFECT_PREFIX_3 = "effect3:";
   static final String EFFECT_PREFIX_4 = "effect4:";
   static final String EFFECT_PREFIX_5 = "effect5:";
}
