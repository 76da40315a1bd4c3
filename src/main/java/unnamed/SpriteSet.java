package unnamed;

import net.runelite.api.WorldEntity;

/**
 * A world entity: a piece of the world with a view of its own (whose level cacheKey holds), standing
 * on a level of the top-level view at (x, y), turned by angle (2048 to a turn). interactionSource is its type.
 */
public class SpriteSet extends Node implements WorldEntity {
   ChainCounter cacheKey;
   WidgetLookup interactionSource;
   int level;
   int x;
   int y;
   int angle;
   /** Its own world view. */
   RenderRequest worldView;

   @Override
   public WidgetLookup getConfig() {
      return this.interactionSource;
   }

   /** The level of the top-level view it stands on. */
   int getPriority(int guard) {
      return this.level;
   }

   /** The top-level position of the point (x, y) of its own view. */
   Image getSprite(int x, int y, int guard) {
      // There are 2048 units to the turn, so angle 512 is a quarter turn, pi / 2.
      double turn = this.angle * Math.PI / 1024.0;
      double cos = Math.cos(turn);
      double sin = Math.sin(turn);
      // Rotates (x, y) by angle and then offsets it by the entity's own position; the height is
      // left at 0.
      return SpriteFactory.create((float) (this.x + x * cos + y * sin), 0.0F, (float) (this.y - x * sin + y * cos), guard);
   }
}
