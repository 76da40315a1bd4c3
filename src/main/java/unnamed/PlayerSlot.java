package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One player index's state, kept while the player is out of view too, and the update steps that
 * PlayerSync applies to it: its position (coord while in view; packedPosition, the coarse square,
 * read as packedPosition * 596721571, while out of view, and -1 while in view), the step option,
 * the actors that show it in the world views, and what its update masks set.
 */
public class PlayerSlot {
   final int index;
   int flags;
   final Coord coord = new Coord();
   /**
    * Write this only through setPosition, and read it as packedPosition * 596721571. A read value
    * of -1 means in view, and 0 is an unused slot.
    */
   int packedPosition;
   Options option = Options.NONE;
   final ArrayList<Context> actors = new ArrayList<>();
   final PlayerAppearance appearance = new PlayerAppearance();
   int orientation;
   int animation = -1;
   int animationDelay;
   String overheadText;
   String chatMessage;
   int chatEffects;
   MessageKind chatKind;
   String[] actions = new String[3];
   /**
    * -1 means no target.
    */
   int interacting = -1;
   /** Hitsplats: type, value, second type, second value, delay; and each one's hitsplat definition. */
   final ArrayList<int[]> hitsplats = new ArrayList<>();
   final ArrayList<DefinitionLoader> hitsplatTypes = new ArrayList<>();
   /** Health bars by type: duration, delay, fill, fill at the end. */
   final ArrayList<int[]> healthBars = new ArrayList<>();
   /** Spot animations by slot: animation, height, delay. */
   final int[][] spotAnimations = new int[256][];
   /** An exact or path move: start x, start y, end x, end y (or the path's), its cycles and direction. */
   int[] move;

   PlayerSlot(int index) {
      this.index = index;
   }

   void setPosition(int packed, int guard) {
      // Stores the value multiplied; isActive and placeAt read it back times 596721571.
      this.packedPosition = packed * 1728637963;
   }

   void setPlane(int plane, int guard) {
      // Stored multiplied; read it only through getPlane, which multiplies by 370217423.
      this.coord.plane = plane * 969692463;
   }

   void setLevel(int plane, int guard) {
      this.setPlane(plane, guard);
   }

   int getPlane(int guard) {
      return this.coord.plane * 370217423;
   }

   /** Brings the player into view at (x, y) on the plane of its coarse square. */
   void placeAt(int x, int y, int guard) {
      // The plane comes from the coarse square, so it must be read before setPosition(-1) below
      // overwrites that square.
      this.coord.setPacked(Coord.pack(Coord.planeOf(this.packedPosition * 596721571, 0), x, y, (byte) 0), 0);
      this.setPosition(-1, guard);
   }

   /** Whether the player is in view. */
   boolean isActive(int guard) {
      return this.packedPosition * 596721571 == -1;
   }

   /** Takes the player out of view, keeping its coarse square. */
   void markDespawned(byte guard) {
      // The coarse square is the tile coordinate >> 6, so tiles 0 to 63 share square 0. For
      // example, x 3210 gives square 50.
      this.packedPosition = Coord.pack(this.getPlane(0), this.coord.x * -1931160809 >> 6, this.coord.y * -263036313 >> 6, (byte) 0) * 1728637963;
   }

   /** A new actor that shows this player in the world view, in place. */
   Context createActor(int index, RenderRequest scene, int guard) {
      Context actor = new Context();
      // The new actor is not added to actors here; attach does that.
      actor.index = index * 1899248289;
      actor.slot = this;
      actor.scene = scene;
      actor.refresh();
      return actor;
   }

   static void attach(PlayerSlot slot, Context actor, int guard) {
      slot.actors.add(actor);
   }

   void removeActor(Context actor, int guard) {
      // Removes the first equal actor only, and does nothing when it is absent.
      this.actors.remove(actor);
   }

   void detachActor(Context actor, int guard) {
      this.removeActor(actor, guard);
   }

   /** Forgets what the masks set, after the player left the view. */
   void clear(byte guard) {
      // Appearance, animation, actions and the chat kind and effects are kept; only these mask
      // values are dropped.
      this.overheadText = null;
      this.chatMessage = null;
      this.interacting = -1;
      this.hitsplats.clear();
      this.hitsplatTypes.clear();
      this.healthBars.clear();
      Arrays.fill(this.spotAnimations, null);
      this.move = null;
   }

   /** Back to an unused slot. */
   void reset(byte guard) {
      this.clear(guard);
      // Zero reads as zero under any multiplier, so it can be stored unmultiplied.
      this.packedPosition = 0;
      this.flags = 0;
      this.actors.clear();
   }

   /** Takes the step queued on coord, of the option's kind: each actor moves to it. */
   void applyOption(Options option, byte guard) {
      // The option is set first, so each actor's refresh sees the new kind of step.
      this.option = option;
      for (Context actor : this.actors) {
         actor.refresh();
      }
   }

   /** Reads the appearance as PlayerAppearance.encode writes it, and puts it on. */
   void readAppearance(ByteBuffer buffer, int guard) {
      int gender = buffer.readUnsignedByte(0);
      // Twelve slots but only 7 parts are read; any slot no part maps to stays 0.
      int[] equipment = new int[12];
      for (int part = 0; part < 7; ++part) {
         int id = ByteBuffer.readUnsignedShort(buffer, 0);
         // 65535 marks an empty part and is stored as 0. Any other id is shifted by KIT_OFFSET.
         equipment[SlotMapper.slotForPart(part, 473621231)] = id == 65535 ? 0 : id + PlayerAppearance.KIT_OFFSET;
      }
      int[] colors = new int[5];
      for (int i = 0; i < 5; ++i) {
         // One byte per colour part, an index into that part's row of PlayerColors.bodyColors.
         colors[i] = buffer.readUnsignedByte(0);
      }
      this.appearance.setKits(null, equipment, colors, gender, -1, (byte) 2);
   }

   void setExactMove(int startCycle, int endCycle, int dx, int dy, int dy2, byte direction, int guard) {
      // The cycles are stored after the offsets, unlike the parameter order. This array has six
      // values, where a path move has seven.
      this.move = new int[] {dx, dy, dy2, startCycle, endCycle, direction};
   }

   void setPathMove(int x1, int y1, int x2, int y2, int startCycle, int endCycle, int direction, int guard) {
      this.move = new int[] {x1, y1, x2, y2, startCycle, endCycle, direction};
   }

   static void setOrientation(PlayerSlot slot, int orientation, int guard) {
      slot.orientation = orientation;
   }

   /** Plays the animation (-1 for none) on each actor after the delay. */
   void setAnimation(int animation, int delay, byte guard) {
      this.animation = animation;
      this.animationDelay = delay;
      for (Context actor : this.actors) {
         // Each actor's primary track takes the animation; the delay is kept only on the slot.
         Track.update(actor.primaryTrack, animation, guard);
      }
   }

   void setOverheadText(String text, byte guard) {
      this.overheadText = text;
   }

   /**
    * auto and extra are not kept.
    */
   static void setChatMessage(PlayerSlot slot, int effects, MessageKind kind, boolean auto, String message, byte[] extra, byte guard) {
      slot.chatMessage = message;
      slot.chatEffects = effects;
      slot.chatKind = kind;
   }

   void addHitsplat(int type, int value, int secondType, int secondValue, int delay, byte guard) {
      this.hitsplats.add(new int[] {type, value, secondType, secondValue, delay});
      // hitsplatTypes stays index-aligned with hitsplats; a type of -1 adds null so the pairing
      // holds.
      this.hitsplatTypes.add(type == -1 ? null : DefinitionRegistry.get(type, 0));
   }

   static void updateHealthBar(PlayerSlot slot, int type, int duration, int delay, int fill, int endFill, int guard) {
      // At most one bar per type: any old bar of the type is dropped before the new one is added.
      slot.removeHealthBar(type, guard);
      slot.healthBars.add(new int[] {type, duration, delay, fill, endFill});
   }

   void removeHealthBar(int type, int guard) {
      // Removes every bar of the type; it does nothing when there is none.
      this.healthBars.removeIf(bar -> bar[0] == type);
   }

   void adjustValue(int type, int guard) {
      this.removeHealthBar(type, guard);
   }

   void addSpotAnimation(int slot, int animation, int height, int delay, byte guard) {
      // slot must be 0 to 255, or this throws. It replaces whatever that slot held.
      this.spotAnimations[slot] = new int[] {animation, height, delay};
   }

   static void setActions(PlayerSlot slot, String[] actions, int guard) {
      // A copy, so later changes to the caller's array do not reach the slot.
      slot.actions = actions.clone();
   }

   void setInteracting(int target, int guard) {
      this.interacting = target;
   }

   void setTarget(int target, int guard) {
      this.setInteracting(target, guard);
   }
}
