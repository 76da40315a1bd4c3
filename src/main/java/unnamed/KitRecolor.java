package unnamed;

import net.runelite.api.ColorTextureOverride;

/**
 * A worn item's colour and texture override: replacements for the item's own recolour and
 * retexture targets, in the same order; a null array keeps the item's own.
 */
public class KitRecolor implements ColorTextureOverride {
   /**
    * Each must be at least as long as the item's own list, since build indexes them alike.
    */
   short[] replacementColors;
   short[] replacementTextures;
}
