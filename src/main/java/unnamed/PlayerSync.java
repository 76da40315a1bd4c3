/*
 * Decodes the per-cycle player update stream for 2048 player slots and keeps those slots, their
 * per-scene actors and several per-index work lists in step. A read sequence resets addedCount,
 * then readPlayerInfo reads four bit-packed passes (active players, then inactive ones, each split
 * by flag bit 1) that move, place or drop players and queue indices in despawnIndices and
 * addedIndices. Dropped slots then lose their actors in every client scene, updateVisibility
 * creates or removes actors by scene bounds, the byte-aligned mask blocks of each queued index are
 * decoded, and dirty entries are handed to applyOption. The bytes consumed are then compared with
 * the expected size, and readAndApply also brackets the work with Painter.updatingPlayers and an
 * actor refresh. readLocalPlayer seeds the lists by placing the local player and listing every
 * other index as inactive.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.util.ArrayList;
import java.util.Iterator;

import net.runelite.api.events.PlayerDespawned;

/**
 * State carries over between calls: the lists and flag bits left by one readPlayerInfo call decide
 * which pass each player is read in on the next call, so one instance has to serve the whole run
 * of updates.
 */
public class PlayerSync {
   /**
    * Every slot is created once in the constructor and is not replaced by any method here, so any
    * index 0..2047 read from the stream can be looked up directly.
    */
   final PlayerSlot[] players = new PlayerSlot[2048];
   int activeCount;
   /**
    * Indices of players counted as active; after each rebuild they are in ascending order because
    * the rebuild loop scans upward from 1, and after readLocalPlayer the local index is the sole
    * entry.
    */
   final int[] activeIndices = new int[2048];
   int inactiveCount;
   /**
    * Cleared at the start of every four-pass read and grown only when an active player is dropped,
    * so it covers the current cycle alone.
    */
   int despawnCount;
   /**
    * Cleared by each top-level read before the bit passes; an index is appended whenever its
    * record carries the mask flag, and readUpdateMasks later walks exactly these entries.
    */
   int addedCount;
   /**
    * Set when a movement step is decoded for an index; the apply loops call applyOption and clear
    * it, while a new placement or a 0x200 mask block clears it without applying anything.
    */
   final boolean[] dirtyFlags;
   /**
    * Options value that the apply loops hand to applyOption per index; a move copies the slot's
    * current option here, and a 0x4000 mask block may replace it with Options.NONE or a looked-up
    * entry.
    */
   final Options[] spotAnims;
   /**
    * Reused 5000-byte buffer for chat text and the mask-2 payload; its position is set to zero
    * before and after each fill so the next reader starts at the front of the data.
    */
   final ByteBuffer scratchBuffer;
   /**
    * Three reused strings filled by the 0x400 mask block and passed together to
    * PlayerSlot.setActions; they keep their contents until the next 0x400 block overwrites them.
    */
   final String[] pendingStrings;
   /**
    * Indices from 1 up that are not active, rebuilt together with activeIndices; passes three and
    * four of the bit decoding walk this list.
    */
   final int[] inactiveIndices;
   /**
    * Indices dropped during the current cycle; the removal helpers look up each one in every
    * client scene, despawn its actor and clear the slot.
    */
   final int[] despawnIndices;
   /**
    * Indices whose byte-aligned mask blocks follow the bit section; filled during the bit passes
    * and consumed by readUpdateMasks in the same order.
    */
   final int[] addedIndices;
   /**
    * Equals 1 << 30.
    */
   public static final int BIT_30 = 1073741824;
   static final int MAX_BITS = 27;
   /**
    * FLAG_ONE and FLAG_TWO hold the same values as the literal bits 1 and 2 tested on
    * PlayerSlot.flags throughout the passes: bit 1 picks the pass a player falls in, bit 2 records
    * a skip or new placement for the next cycle.
    */
   static final int FLAG_ONE = 1;
   static final int FLAG_TWO = 2;
   static String sharedString;

   /**
    * All counters start at zero and all slots exist before any read, so the first call to
    * readLocalPlayer finds every array ready and every list empty.
    */
   PlayerSync() {
      this.dirtyFlags = new boolean[2048];
      this.spotAnims = new Options[2048];
      this.scratchBuffer = new ByteBuffer(new byte[5000]);
      this.pendingStrings = new String[3];
      this.inactiveIndices = new int[2048];
      this.despawnIndices = new int[2048];
      this.addedIndices = new int[2048];
      this.activeCount = 0;
      this.inactiveCount = 0;
      this.despawnCount = 0;
      this.addedCount = 0;

      // Each PlayerSlot receives its own array index, which later methods rely on when an actor's
      // index is used to find its slot.
      for(int index = 0; index < 2048; ++index) {
         this.players[index] = new PlayerSlot(index);
      }

   }

   /**
    * Seeds the lists from a full snapshot: the local player's absolute position, then one coarse
    * region record for every other index. It must run before any four-pass read, because those
    * passes only walk the lists it builds.
    */
   final void readLocalPlayer(ScratchBuffer buffer, int check) {
      try {
         // Every slot is reset before anything is read, so no state from an earlier session leaks
         // into the new lists.
         resetPlayers(this, -1841972177);
         // All reads from here to endBitAccess are bit reads; byte reads would land at the wrong
         // offset while bit access is open.
         ScratchBuffer.startBitAccess(buffer, 1537483682);
         int localIndex = client.localPlayerIndex * -1548864151;
         PlayerSlot slot = this.players[localIndex];
         // The first 30 bits hold the local player's full packed position, which setPacked writes
         // straight into the slot's coord.
         int packed = buffer.readBits(30, 1333712909);
         slot.setPosition(-1, -1817290030);
         slot.coord.setPacked(packed, 1388091988);
         // With flags at zero the local player is read in the first pass of the next four-pass
         // read, the pass for active players with bit 1 clear.
         slot.flags = 0;
         // The actor is built in ConfigTable.sharedDescriptor and inserted into that descriptor's
         // playerMap under the local index, so later lookups by index in that scene find it.
         Context actor = slot.createActor(localIndex, ConfigTable.sharedDescriptor, 1653562717);
         PlayerSlot.attach(slot, actor, 2085366366);
         PlayerMaps.insert(ConfigTable.sharedDescriptor.playerMap, actor, localIndex);
         // LocalState.player is the one actor that the visibility passes refuse to remove, so the
         // local player stays present even when it falls outside a scene's bounds.
         LocalState.player = actor;
         // The active list restarts with exactly one entry, the local index, and the inactive list
         // is then rebuilt from scratch.
         this.activeCount = 0;
         this.activeIndices[(this.activeCount -= 2117789093) * 1320060371 - 1] = localIndex;
         this.inactiveCount = 0;

         // Index 0 is never listed because the loop starts at 1; every other index except the
         // local one consumes an 18-bit record, so the stream length depends on which index is
         // local.
         for(int index = 1; index < 2048; ++index) {
            if (index != localIndex) {
               // The 18 bits split as plane in bits 16..17, x in bits 8..15 and y in bits 0..7;
               // for example 0x13240 gives plane 1, x 0x32 (50) and y 0x40 (64) before Coord.pack
               // rebuilds a packed value from them.
               int region = buffer.readBits(18, 1333712909);
               this.players[index].setPosition(Coord.pack(region >> 16, region >> 8 & 0xff, region & 0xff, (byte)28), -1854356237);
               this.inactiveIndices[(this.inactiveCount += 787561297) * -1752371791 - 1] = index;
            }
         }

         // Bit access ends here so the reader returns to byte reads for whatever follows in the
         // packet.
         buffer.endBitAccess((byte)-93);
      } catch (RuntimeException e) {
         // Any RuntimeException is rethrown through ErrorWrapper.wrap with a tag string naming
         // this site, so the caller sees one wrapped exception type.
         throw ErrorWrapper.wrap(e, "dz.av(" + ')');
      }
   }

   /**
    * Handles one player update packet: bit passes, removal of dropped players, scene visibility,
    * mask blocks and pending applies, in that order, then a length check against expectedSize.
    */
   final void readPlayerUpdate(ScratchBuffer buffer, int expectedSize) {
      // The start position is captured before any read so the length check can measure exactly
      // what this packet consumed.
      int start = buffer.position * -638175095;
      // addedCount has to be cleared before the bit passes, because those passes append to
      // addedIndices and readUpdateMasks walks the entries of this cycle only.
      this.addedCount = 0;
      this.readPlayerInfo(buffer, -130823381);
      // Dropped players lose their actors before the visibility pass runs over the scenes.
      removeTrackedPlayersStatic(this, (byte)0);
      updateScenesStatic(this, 716849969);
      // The mask blocks follow the bit section in the stream, so they can be read only after
      // readPlayerInfo has ended bit access and queued the indices that own blocks.
      this.readUpdateMasks(buffer, -1295341675);
      // Applying dirty entries last lets a 0x200 mask block, which clears dirtyFlags, cancel the
      // single-step move of the same cycle before it is applied.
      applyPendingStatic(this, (byte)64);
      // A mismatch throws with the consumed count and expectedSize separated by a space, for
      // example "41 40" when one byte too many was read.
      if (buffer.position * 1454690778 - start != expectedSize) {
         throw new RuntimeException((buffer.position * 2108391709 - start) + " " + expectedSize);
      }
   }

   /**
    * Runs the same five steps and the same length check as readPlayerUpdate on the given buffer.
    */
   final void readPlayerUpdateAlt(ScratchBuffer buffer, int expectedSize) {
      int start = buffer.position * 2108391709;
      this.addedCount = 0;
      this.readPlayerInfo(buffer, 194889104);
      removeTrackedPlayersStatic(this, (byte)0);
      updateScenesStatic(this, 162186026);
      this.readUpdateMasks(buffer, -986362855);
      applyPendingStatic(this, (byte)64);
      if (buffer.position * 2108391709 - start != expectedSize) {
         throw new RuntimeException((buffer.position * 2108391709 - start) + " " + expectedSize);
      }
   }

   /**
    * Only raises Painter.updatingPlayers; both arguments are ignored. readAndApply calls it before
    * decoding and notifyPlayerChanges after a successful length check.
    */
   public void markChanged(ScratchBuffer buffer, int size) {
      Painter.updatingPlayers = true;
   }

   /**
    * Lowers Painter.updatingPlayers, then calls refresh on every actor of every active slot in
    * active-list order, so each scene copy of a player reflects the cycle's changes.
    */
   public void notifyPlayerChanges(ScratchBuffer buffer, int size) {
      Painter.updatingPlayers = false;

      for(int i = 0; i < this.activeCount * 1320060371; ++i) {
         // A slot can hold one actor per scene in its actors list, which is why the inner loop
         // visits all of them.
         ArrayList actors = this.players[this.activeIndices[i]].actors;

         for(int j = 0; j < actors.size(); ++j) {
            ((Context)actors.get(j)).refresh();
         }
      }

   }

   /**
    * Same five-step sequence and length check as readPlayerUpdate, for another packet entry point.
    */
   final void readPlayerSync(ScratchBuffer buffer, int expectedSize) {
      int start = buffer.position * 2108391709;
      this.addedCount = 0;
      this.readPlayerInfo(buffer, -1629036735);
      removeTrackedPlayersStatic(this, (byte)0);
      updateScenesStatic(this, 607942241);
      this.readUpdateMasks(buffer, 1193243030);
      applyPendingStatic(this, (byte)64);
      if (buffer.position * -1138382857 - start != expectedSize) {
         throw new RuntimeException((buffer.position * -1195577524 - start) + " " + expectedSize);
      }
   }

   /**
    * Same five-step sequence and length check as readPlayerUpdate, for another packet entry point.
    */
   final void readPlayerFrame(ScratchBuffer buffer, int expectedSize) {
      int start = buffer.position * 2108391709;
      this.addedCount = 0;
      this.readPlayerInfo(buffer, -1761167554);
      removeTrackedPlayersStatic(this, (byte)0);
      updateScenesStatic(this, -154854878);
      this.readUpdateMasks(buffer, 1154678863);
      applyPendingStatic(this, (byte)64);
      if (buffer.position * 2108391709 - start != expectedSize) {
         throw new RuntimeException((buffer.position * 2108391709 - start) + " " + expectedSize);
      }
   }

   /**
    * Four-pass skip decoding without guard checks or exception wrapping: active players with bit 1
    * clear, active with bit 1 set, inactive with bit 1 set, inactive with bit 1 clear; then flags
    * are shifted and the lists rebuilt.
    */
   void readPlayerInfoAlt(ScratchBuffer buffer) {
      this.despawnCount = 0;
      int skip = 0;
      ScratchBuffer.startBitAccess(buffer, -1098714804);

      // Pass one covers active players whose flag bit 1 is clear; players with bit 1 set are left
      // for pass two.
      for(int i = 0; i < this.activeCount * 1181509566; ++i) {
         int index = this.activeIndices[i];
         if ((this.players[index].flags & 1) == 0) {
            // While a skip run is in progress the player consumes no bits and gets flag bit 2,
            // which the final shift turns into bit 1, moving the player to the other pass of its
            // list next cycle.
            if (skip > 0) {
               --skip;
               this.players[index].flags |= 2;
            } else if (buffer.readBits(1, 1333712909) == 0) {
               skip = this.readSkipCount(buffer, -899980674);
               this.players[index].flags |= 2;
            } else {
               this.readActiveUpdate(buffer, index, (byte)99);
            }
         }
      }

      buffer.endBitAccess((byte)-96);
      // A skip run may not reach past the end of a pass; leftover skip means the stream and the
      // lists disagree, and the packet is rejected.
      if (0 != skip) {
         throw new RuntimeException();
      }

      ScratchBuffer.startBitAccess(buffer, 863606939);

      // Pass two covers active players with flag bit 1 set, using the same skip and update rules.
      for(int i = 0; i < -2095833480 * this.activeCount; ++i) {
         int index = this.activeIndices[i];
         if ((this.players[index].flags & 1) != 0) {
            if (skip > 0) {
               --skip;
               this.players[index].flags |= 2;
            } else if (0 == buffer.readBits(1, 1333712909)) {
               skip = this.readSkipCount(buffer, -1995753247);
               this.players[index].flags |= 2;
            } else {
               this.readActiveUpdate(buffer, index, (byte)78);
            }
         }
      }

      buffer.endBitAccess((byte)61);
      if (0 != skip) {
         throw new RuntimeException();
      }

      ScratchBuffer.startBitAccess(buffer, 854262370);

      // Pass three walks inactive players with bit 1 set; a true result from
      // readInactiveUpdateStatic, meaning a new placement, also sets bit 2.
      for(int i = 0; i < this.inactiveCount * -1752371791; ++i) {
         int index = this.inactiveIndices[i];
         if ((this.players[index].flags & 1) != 0) {
            if (skip > 0) {
               --skip;
               this.players[index].flags |= 2;
            } else if (buffer.readBits(1, 1333712909) == 0) {
               skip = this.readSkipCount(buffer, 900440115);
               this.players[index].flags |= 2;
            } else if (readInactiveUpdateStatic(this, buffer, index, (byte)-33)) {
               this.players[index].flags |= 2;
            }
         }
      }

      buffer.endBitAccess((byte)-77);
      if (skip != 0) {
         throw new RuntimeException();
      }

      ScratchBuffer.startBitAccess(buffer, 1479798677);

      // Pass four covers the remaining inactive players, those with flag bit 1 clear.
      for(int i = 0; i < this.inactiveCount * 2133854148; ++i) {
         int index = this.inactiveIndices[i];
         if ((this.players[index].flags & 1) == 0) {
            if (skip > 0) {
               --skip;
               this.players[index].flags |= 2;
            } else if (0 == buffer.readBits(1, 1333712909)) {
               skip = this.readSkipCount(buffer, -1770413603);
               this.players[index].flags |= 2;
            } else if (readInactiveUpdateStatic(this, buffer, index, (byte)35)) {
               this.players[index].flags |= 2;
            }
         }
      }

      buffer.endBitAccess((byte)60);
      if (0 != skip) {
         throw new RuntimeException();
      }

      // Both lists are rebuilt from the slots' states rather than edited in place, so players
      // placed or dropped in the passes land in the right list.
      this.activeCount = 0;
      this.inactiveCount = 0;

      for(int index = 1; index < -2013636122; ++index) {
         // Shifting moves bit 2 into bit 1: flags 2 or 3 become 1, flags 1 becomes 0, so skipped
         // and newly placed players move to the other pass of their list next cycle.
         this.players[index].flags >>= 1;
         if (this.players[index].isActive(-1469706480)) {
            this.activeIndices[(this.activeCount -= 2117789093) * 1585729655 - 1] = index;
         } else {
            this.inactiveIndices[(this.inactiveCount += 419871195) * 1671214687 - 1] = index;
         }
      }

   }

   /**
    * Decodes one active player's record: a mask flag, then a 2-bit type choosing removal (0), a
    * one-step move with a 3-bit direction (1), a two-step move with a 4-bit direction (2), or for
    * type 3 a relative 12-bit offset or an absolute 30-bit position. The check argument only feeds
    * the guard branches.
    */
   void readActiveUpdate(ScratchBuffer buffer, int index, byte check) {
      try {
         boolean hasMasks;
         // The leading bit tells whether a mask block for this player follows later in the byte
         // section.
         if (buffer.readBits(1, 1333712909) == 1) {
            if (check <= 1) {
               throw new IllegalStateException();
            }

            hasMasks = true;
         } else {
            hasMasks = false;
         }

         if (hasMasks) {
            if (check <= 1) {
               throw new IllegalStateException();
            }

            // The index is queued for readUpdateMasks whatever type follows, because the block is
            // in the stream either way.
            this.addedIndices[(this.addedCount += 1674177231) * 1318902831 - 1] = index;
         }

         int type = buffer.readBits(2, 1333712909);
         PlayerSlot slot = this.players[index];
         if (type == 0) {
            // With a mask block pending, type 0 means no movement: the player stays and only its
            // dirty flag is cleared, so no stale move is applied.
            if (hasMasks) {
               if (check <= 1) {
                  throw new IllegalStateException();
               }

               this.dirtyFlags[index] = false;
               return;
            }

            // A removal record for the local index throws, so the local player cannot be dropped
            // by this path.
            if (client.localPlayerIndex * -1548864151 == index) {
               if (check <= 1) {
                  throw new IllegalStateException();
               }

               throw new RuntimeException();
            }

            // After the slot is marked dropped, a set bit carries an inactive-style position
            // record for the same index, read before the index is queued for despawn so the slot
            // keeps a coarse position.
            slot.markDespawned((byte)16);
            if (buffer.readBits(1, 1333712909) != 0) {
               if (check <= 1) {
                  return;
               }

               readInactiveUpdateStatic(this, buffer, index, (byte)-52);
            }

            // Queued indices are processed by the removal helpers, which despawn the actor in
            // every scene and clear the slot.
            this.despawnIndices[(this.despawnCount -= 1916566807) * 1555789145 - 1] = index;
            return;
         }

         if (1 == type) {
            if (check <= 1) {
               return;
            }

            // The eight direction codes cover the eight neighbours: codes 1 and 6 change only y, 3
            // and 4 change only x, and the rest change both, with 0..2 stepping y one way and 5..7
            // the other.
            int direction = buffer.readBits(3, 1333712909);
            Coord coord = slot.coord;
            if (0 == direction) {
               if (check <= 1) {
                  throw new IllegalStateException();
               }

               coord.x -= -612920153;
               coord.y -= 715626839;
            } else if (1 == direction) {
               coord.y -= 715626839;
            } else if (2 == direction) {
               coord.x -= 612920153;
               coord.y -= 715626839;
            } else if (direction == 3) {
               if (check <= 1) {
                  return;
               }

               coord.x -= -612920153;
            } else if (direction == 4) {
               if (check <= 1) {
                  return;
               }

               coord.x -= 612920153;
            } else if (direction == 5) {
               coord.x -= -612920153;
               coord.y += 715626839;
            } else if (6 == direction) {
               if (check <= 1) {
                  throw new IllegalStateException();
               }

               coord.y += 715626839;
            } else if (direction == 7) {
               if (check <= 1) {
                  throw new IllegalStateException();
               }

               coord.x -= 612920153;
               coord.y += 715626839;
            }

            // Every move marks the index dirty and snapshots the slot's current option, so
            // applyOption later receives the option in force when the move was decoded.
            this.dirtyFlags[index] = true;
            this.spotAnims[index] = slot.option;
            return;
         }

         if (type == 2) {
            if (check <= 1) {
               throw new IllegalStateException();
            }

            // Sixteen codes cover the ring two steps out; the doubled constants are exactly twice
            // the one-step ones (2 × 612920153 = 1225840306, 2 × 715626839 = 1431253678).
            int direction = buffer.readBits(4, 1333712909);
            Coord coord = slot.coord;
            // Codes 0..4 use the doubled y step one way, 5, 6 and 9, 10 the single y step, 7 and 8
            // no y step, and 11..15 the doubled y step the other way.
            if (direction == 0) {
               if (check <= 1) {
                  throw new IllegalStateException();
               }

               coord.x -= -1225840306;
               coord.y -= 1431253678;
            } else if (1 == direction) {
               if (check <= 1) {
                  return;
               }

               coord.x -= -612920153;
               coord.y -= 1431253678;
            } else if (direction == 2) {
               if (check <= 1) {
                  throw new IllegalStateException();
               }

               coord.y -= 1431253678;
            } else if (3 == direction) {
               if (check <= 1) {
                  throw new IllegalStateException();
               }

               coord.x -= 612920153;
               coord.y -= 1431253678;
            } else if (4 == direction) {
               if (check <= 1) {
                  throw new IllegalStateException();
               }

               coord.x -= 1225840306;
               coord.y -= 1431253678;
            } else if (5 == direction) {
               if (check <= 1) {
                  return;
               }

               coord.x -= -1225840306;
               coord.y -= 715626839;
            } else if (direction == 6) {
               if (check <= 1) {
                  return;
               }

               coord.x -= 1225840306;
               coord.y -= 715626839;
            } else if (7 == direction) {
               if (check <= 1) {
                  throw new IllegalStateException();
               }

               coord.x -= -1225840306;
            } else if (8 == direction) {
               coord.x -= 1225840306;
            } else if (direction == 9) {
               if (check <= 1) {
                  throw new IllegalStateException();
               }

               coord.x -= -1225840306;
               coord.y += 715626839;
            } else if (10 == direction) {
               if (check <= 1) {
                  throw new IllegalStateException();
               }

               coord.x -= 1225840306;
               coord.y += 715626839;
            } else if (11 == direction) {
               if (check <= 1) {
                  return;
               }

               coord.x -= -1225840306;
               coord.y += 1431253678;
            } else if (direction == 12) {
               if (check <= 1) {
                  throw new IllegalStateException();
               }

               coord.x -= -612920153;
               coord.y += 1431253678;
            } else if (13 == direction) {
               if (check <= 1) {
                  throw new IllegalStateException();
               }

               coord.y += 1431253678;
            } else if (14 == direction) {
               if (check <= 1) {
                  throw new IllegalStateException();
               }

               coord.x -= 612920153;
               coord.y += 1431253678;
            } else if (direction == 15) {
               if (check <= 1) {
                  throw new IllegalStateException();
               }

               coord.x -= 1225840306;
               coord.y += 1431253678;
            }

            // A two-step move records the same dirty flag and option snapshot as a one-step move.
            this.dirtyFlags[index] = true;
            this.spotAnims[index] = slot.option;
            return;
         }

         // Type 3 reads one more bit: 0 selects a relative offset within a small window, 1 an
         // absolute position change.
         if (0 == buffer.readBits(1, 1333712909)) {
            if (check <= 1) {
               throw new IllegalStateException();
            }

            // The 12 bits split into a 2-bit plane delta (bits 10..11) and two 5-bit offsets, x in
            // bits 5..9 and y in bits 0..4.
            int bits = buffer.readBits(12, 1333712909);
            int planeDelta = bits >> 10;
            int dx = bits >> 5 & 0x1f;
            // Values above 15 wrap negative, so raw 31 becomes -1 and raw 16 becomes -16, giving
            // each offset the range -16..15.
            if (dx > 15) {
               if (check <= 1) {
                  return;
               }

               dx -= 32;
            }

            int dy = bits & 0x1f;
            if (dy > 15) {
               if (check <= 1) {
                  throw new IllegalStateException();
               }

               dy -= 32;
            }

            Coord coord = slot.coord;
            // The plane sum is masked with & 3, so it wraps within 0..3; plane 3 plus delta 2
            // gives 1.
            coord.plane = (byte)(coord.plane * 370217423 + planeDelta & 3) * 969692463;
            coord.x += -612920153 * dx;
            coord.y += 715626839 * dy;
            this.dirtyFlags[index] = true;
            this.spotAnims[index] = slot.option;
            return;
         }

         // The absolute form adds the 30-bit value's plane, x and y parts to the current position;
         // x and y are masked with 0x3fff, so they stay in 0..16383, and the plane with & 3.
         int packed = buffer.readBits(30, 1333712909);
         int plane = Coord.planeOf(packed, -1599549181);
         int x = Coord.xOf(packed, 1956889788);
         int y = Coord.yOf(packed, 1346086770);
         Coord coord = slot.coord;
         coord.plane = (byte)(plane + 370217423 * coord.plane & 3) * 969692463;
         coord.x = (-1931160809 * coord.x + x & 0x3fff) * -612920153;
         coord.y = 715626839 * (-263036313 * coord.y + y & 0x3fff);
         this.dirtyFlags[index] = true;
         this.spotAnims[index] = slot.option;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dz.ae(" + ')');
      }
   }

   /**
    * Decodes one record for a player outside the active list. Type 0 places the player and returns
    * true; types 1 to 3 only adjust the slot's stored packed position and plane and return false.
    * Callers set flag bit 2 on a true result.
    */
   boolean readNewPlayer(ScratchBuffer buffer, int index) {
      PlayerSlot slot = this.players[index];
      int type = buffer.readBits(2, 1333712909);
      if (0 == type) {
         // A set bit nests a further inactive record for the same index before the placement
         // fields, handled by readInactiveUpdateStatic.
         if (buffer.readBits(1, 1333712909) != 0) {
            readInactiveUpdateStatic(this, buffer, index, (byte)-6);
         }

         // x and y are 13 bits each, so each lies in 0..8191.
         int x = buffer.readBits(13, 1333712909);
         int y = buffer.readBits(13, 1333712909);
         // A set bit here queues the new player for a mask block in the byte section.
         if (buffer.readBits(1, 1333712909) == 1) {
            this.addedIndices[(this.addedCount += 1674177231) * 1318902831 - 1] = index;
         }

         // Placing a player whose slot already counts as active is a protocol error and rejects
         // the packet.
         if (slot.isActive(2059308131)) {
            throw new RuntimeException();
         }

         slot.placeAt(x, y, 1584829418);
         // A new placement starts with no pending dirty move, so the apply loop leaves it alone
         // this cycle.
         this.dirtyFlags[index] = false;
         return true;
      }

      if (1 == type) {
         // Type 1 changes only the plane: the low 28 bits of the packed value are kept and the new
         // plane goes in from bit 28; plane 3 with delta 2 gives (3 + 2) & 3 = 1.
         int planeDelta = buffer.readBits(2, 1333712909);
         int packed = slot.packedPosition * 596721571;
         int plane = Coord.planeOf(packed, -1170356422) + planeDelta & 3;
         slot.setPlane(plane, 2134764171);
         slot.packedPosition = 1728637963 * ((packed & 0xfffffff) + (plane << 28));
         return false;
      }

      if (type == 2) {
         // Type 2 reads 5 bits: the top 2 are a plane delta and the low 3 a direction; x comes
         // from bits 14..21 and y from bits 0..7 of the packed value.
         int bits = buffer.readBits(5, 1333712909);
         int planeDelta = bits >> 3;
         int direction = bits & 7;
         int packed = 596721571 * slot.packedPosition;
         int plane = Coord.planeOf(packed, -1297610337) + planeDelta & 3;
         int x = packed >> 14 & 0xff;
         int y = packed & 0xff;
         // The eight codes step one unit: 0 is x-1,y-1; 1 is y-1; 2 is x+1,y-1; 3 is x-1; 4 is
         // x+1; 5 is x-1,y+1; 6 is y+1; 7 is x+1,y+1.
         if (0 == direction) {
            --x;
            --y;
         }

         if (direction == 1) {
            --y;
         }

         if (2 == direction) {
            ++x;
            --y;
         }

         if (direction == 3) {
            --x;
         }

         if (4 == direction) {
            ++x;
         }

         if (5 == direction) {
            --x;
            ++y;
         }

         if (direction == 6) {
            ++y;
         }

         if (direction == 7) {
            ++x;
            ++y;
         }

         slot.setPlane(plane, 2134764171);
         // Coord.pack rebuilds the packed value from the new plane and the moved x and y, and
         // setPlane has already updated the slot's plane.
         slot.packedPosition = Coord.pack(plane, x, y, (byte)14) * 1728637963;
         return false;
      }

      // Type 3 reads 18 bits: a 2-bit plane delta, an 8-bit dx and an 8-bit dy.
      int bits = buffer.readBits(18, 1333712909);
      int planeDelta = bits >> 16;
      int dx = bits >> 8 & 0xff;
      int dy = bits & 0xff;
      int packed = 596721571 * slot.packedPosition;
      slot.setPlane(Coord.planeOf(packed, -1703045738) + planeDelta & 3, 2134764171);
      // Each sum is masked to 0..255, so it wraps: x 250 with dx 10 gives 260 & 0xff = 4.
      int x = Coord.xOf(packed, -911911798) + dx & 0xff;
      int y = Coord.yOf(packed, 1346086770) + dy & 0xff;
      slot.packedPosition = Coord.pack(slot.getPlane(831964661), x, y, (byte)-9) * 1728637963;
      return false;
   }

   // A 2-bit prefix selects how many bits hold the skip count.
   int readSkipCount(ScratchBuffer buffer, int check) {
      try {
         // Prefixes 0 to 3 give counts of 0, 0..31, 0..255 and 0..2047, so one run can cover up to
         // 2048 players counting the current one.
         int type = buffer.readBits(2, 1333712909);
         int count;
         if (0 == type) {
            if (check >= 1599863785) {
               throw new IllegalStateException();
            }

            count = 0;
         } else if (type == 1) {
            if (check >= 1599863785) {
               throw new IllegalStateException();
            }

            count = buffer.readBits(5, 1333712909);
         } else if (2 == type) {
            if (check >= 1599863785) {
               throw new IllegalStateException();
            }

            count = buffer.readBits(8, 1333712909);
         } else {
            count = buffer.readBits(11, 1333712909);
         }

         return count;
      } catch (RuntimeException e) {
         // Errors are wrapped with this site's tag before they reach the four-pass caller.
         throw ErrorWrapper.wrap(e, "dz.an(" + ')');
      }
   }

   /**
    * Static form of readLocalPlayer for the given instance: reset, absolute local position, actor
    * creation in the shared descriptor, then an 18-bit region record for every other index;
    * exceptions are not wrapped here.
    */
   public static void readLocalPlayerStatic(PlayerSync sync, ScratchBuffer buffer) {
      if (sync == null) {
         sync.readPlayerListAlt(buffer);
         return;
      }

      // The reset must come first, since the lists rebuilt below assume every slot starts cleared.
      resetPlayers(sync, 763731647);
      ScratchBuffer.startBitAccess(buffer, -422884090);
      int localIndex = client.localPlayerIndex * -1548864151;
      PlayerSlot slot = sync.players[localIndex];
      int packed = buffer.readBits(30, 1333712909);
      slot.setPosition(-1, -1931473588);
      slot.coord.setPacked(packed, 97172516);
      slot.flags = 0;
      Context actor = slot.createActor(localIndex, ConfigTable.sharedDescriptor, 1518971763);
      PlayerSlot.attach(slot, actor, 1700659752);
      PlayerMaps.insert(ConfigTable.sharedDescriptor.playerMap, actor, localIndex);
      LocalState.player = actor;
      sync.activeCount = 0;
      sync.activeIndices[(sync.activeCount -= 2117789093) * 1320060371 - 1] = localIndex;
      sync.inactiveCount = 0;

      // The same 18-bit split applies: plane in bits 16..17, x in bits 8..15, y in bits 0..7.
      for(int index = 1; index < 2048; ++index) {
         if (index != localIndex) {
            int region = buffer.readBits(18, 1333712909);
            sync.players[index].setPosition(Coord.pack(region >> 16, region >> 8 & 0xff, region & 0xff, (byte)48), -1820738821);
            sync.inactiveIndices[(sync.inactiveCount += 787561297) * -1752371791 - 1] = index;
         }
      }

      buffer.endBitAccess((byte)-17);
   }

   /**
    * Resets client.currentSceneId, then runs updateVisibility on each client scene so the local
    * player's scene id is found afresh from the current positions.
    */
   public static void refreshScenes(PlayerSync sync) {
      if (sync == null) {
         sync.clearPlayers();
      }

      client.currentSceneId = 1092382715;

      // Visibility is decided per scene, so a player can have an actor in some scenes and none in
      // others.
      for(Scene scene : (Iterable<Scene>)client.scenes) {
         sync.updateVisibility(scene, (byte)33);
      }

   }

   /**
    * Adds or removes each active player's actor in one scene based on the scene's bounds, and
    * records the scene id when the local player is inside it. The check argument only feeds the
    * guard branches.
    */
   void updateVisibility(Scene scene, byte check) {
      try {
         // Only active players are considered; inactive ones keep whatever actors the removal
         // helpers left.
         for(int i = 0; i < this.activeCount * 1320060371; ++i) {
            if (check >= 50) {
               throw new IllegalStateException();
            }

            int index = this.activeIndices[i];
            PlayerSlot slot = this.players[index];
            Coord coord = slot.coord;
            // The scene's playerMap is keyed by player index, so a null result means this scene
            // has no actor for the player yet.
            Context actor = (Context)scene.playerMap.lookup(index);
            boolean visible;
            // Visibility needs x strictly between baseX and baseX plus width, and y strictly
            // between baseY and baseY plus length; with baseX 100 and width 50, x 101..149 passes
            // while 100 and 150 fail.
            if (-1931160809 * coord.x > 825809917 * scene.baseX) {
               if (check >= 50) {
                  throw new IllegalStateException();
               }

               if (coord.y * -263036313 > 1279964673 * scene.baseY && coord.x * -1931160809 < scene.width * 2010544793 + scene.baseX * 825809917) {
                  if (check >= 50) {
                     throw new IllegalStateException();
                  }

                  if (-263036313 * coord.y < scene.length * 1823353167 + scene.baseY * 1279964673) {
                     if (check >= 50) {
                        throw new IllegalStateException();
                     }

                     visible = true;
                  } else {
                     visible = false;
                  }
               } else {
                  visible = false;
               }
            } else {
               visible = false;
            }

            // For the local player, a visible scene whose id is not -1 becomes
            // client.currentSceneId; with several such scenes the last one in iteration order
            // wins.
            if (client.localPlayerIndex * -1548864151 == index) {
               if (check >= 50) {
                  return;
               }

               if (visible) {
                  if (check >= 50) {
                     throw new IllegalStateException();
                  }

                  if (-1 != 577964535 * scene.id) {
                     if (check >= 50) {
                        throw new IllegalStateException();
                     }

                     client.currentSceneId = scene.id * -1981865517;
                  }
               }
            }

            // A visible player without an actor gets one created in this scene, attached to the
            // slot and inserted under its index so later lookups find it.
            if (visible && null == actor) {
               if (check >= 50) {
                  throw new IllegalStateException();
               }

               Context created = slot.createActor(index, scene, 1205430090);
               PlayerSlot.attach(slot, created, 2061503532);
               PlayerMaps.insert(scene.playerMap, created, index);
            } else if (!visible && null != actor) {
               if (check >= 50) {
                  return;
               }

               if (actor != LocalState.player) {
                  if (check >= 50) {
                     throw new IllegalStateException();
                  }

                  // The actor is detached from the slot before despawn, so the slot's actor list
                  // no longer holds it.
                  slot.removeActor(actor, 633020534);
                  actor.despawn();
               }
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dz.ap(" + ')');
      }
   }

   /**
    * Guard-free version of the per-scene visibility pass: same strict bounds test, local scene id
    * update, actor creation and removal with LocalState.player kept.
    */
   void updateVisibilityAlt(Scene scene) {
      for(int i = 0; i < this.activeCount * 1320060371; ++i) {
         int index = this.activeIndices[i];
         PlayerSlot slot = this.players[index];
         Coord coord = slot.coord;
         Context actor = (Context)scene.playerMap.lookup(index);
         boolean visible = -1931160809 * coord.x > 748859673 * scene.baseX && (coord.y * -523713223 > -1512134761 * scene.baseY && coord.x * -1068229443 < scene.width * -1631731457 + scene.baseX * -201311889 && -2008117441 * coord.y < scene.length * 1823353167 + scene.baseY * 1279964673);
         if (client.localPlayerIndex * -1548864151 == index && visible && -1 != 1770274851 * scene.id) {
            client.currentSceneId = scene.id * -107516717;
         }

         if (visible && null == actor) {
            Context created = slot.createActor(index, scene, 1758767443);
            PlayerSlot.attach(slot, created, 1678036809);
            PlayerMaps.insert(scene.playerMap, created, index);
         } else if (!visible && null != actor && actor != LocalState.player) {
            slot.removeActor(actor, 599776518);
            actor.despawn();
         }
      }

   }

   /**
    * Resets client.currentSceneId to its starting value, then runs the visibility pass on each
    * client scene.
    */
   public static void refreshScenesAlt(PlayerSync sync) {
      if (sync == null) {
         sync.removeDespawned();
      }

      client.currentSceneId = 807826961;

      for(Scene scene : (Iterable<Scene>)client.scenes) {
         sync.updateVisibility(scene, (byte)12);
      }

   }

   /**
    * Reads one mask word per queued index, in queue order, and hands it to decodeMasks; the blocks
    * have to be read in that order because each is taken directly from the byte stream.
    */
   void readUpdateMasks(ScratchBuffer buffer, int check) {
      try {
         for(int i = 0; i < 1318902831 * this.addedCount; ++i) {
            if (check == 725764462) {
               return;
            }

            int index = this.addedIndices[i];
            // The mask grows one byte at a time: bit 1 of the first byte calls for a second byte
            // at bits 8..15, and bit 0x100 of that byte calls for a third at bits 16..23. For
            // example bytes 0x05, 0x01, 0x01 give 0x10105.
            int mask = buffer.readUnsignedByte(1402092600);
            if (0 != (mask & 1)) {
               mask += buffer.readUnsignedByte(-1174822496) << 8;
            }

            // Bit 0x100 can only be set once the second byte was added, since the first byte alone
            // is at most 0xff.
            if ((mask & 0x100) != 0) {
               mask += buffer.readUnsignedByte(191931566) << 16;
            }

            this.decodeMasks(buffer, index, mask, -1465216876);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dz.ay(" + ')');
      }
   }

   /**
    * Reads one player's mask blocks in a fixed order: 4, 0x4000, 0x2000, 0x80, 0x10, 0x20, 0x1000,
    * 0x40, 0x800, 2, 0x10000, 0x400, 0x200, 8. Each block's fields come straight from the stream,
    * so this order must match the sender's; swapping two blocks would misread every field after
    * them.
    */
   void decodeMasks(ScratchBuffer buffer, int index, int mask, int check) {
      try {
         PlayerSlot slot = this.players[index];
         // Integer.MAX_VALUE marks that no 0x4000 block was read, which lets the 0x800 block also
         // update spotAnims.
         int optionId = Integer.MAX_VALUE;
         if (0 != (mask & 4)) {
            if (check == 1867695331) {
               throw new IllegalStateException();
            }

            // The appearance block is a length byte and that many bytes, copied into a private
            // array and parsed from its own ByteBuffer, so the parser cannot move the main
            // stream's position.
            int length = buffer.readUnsignedByteAdd(1349804019);
            byte[] data = new byte[length];
            ByteBuffer appearance = new ByteBuffer(data);
            buffer.readBytes(data, 0, length, 1425102174);
            slot.readAppearance(appearance, 574338365);
         }

         if (0 != (mask & 0x4000)) {
            if (check == 1867695331) {
               return;
            }

            optionId = buffer.readSignedByte(344605225);
            // The value 127 selects Options.NONE; any other signed byte is looked up among
            // OptionTypes by id.
            if (127 == optionId) {
               if (check == 1867695331) {
                  throw new IllegalStateException();
               }

               this.spotAnims[index] = Options.NONE;
            } else {
               this.spotAnims[index] = (Options)EnumLookup.byId(OptionTypes.values(620885831), optionId, (byte)1);
            }
         }

         if (0 != (mask & 0x2000)) {
            // Java evaluates arguments left to right, so the reads in this call happen in argument
            // order: two unsigned shorts added to the current cycle value, then short, byte, short
            // and byte.
            slot.setExactMove(1759706017 * client.cycle + buffer.readUnsignedShortLE(-1156088784), 1759706017 * client.cycle + buffer.readUnsignedShortLE(-1156088784), buffer.readShortAdd(-639471049), buffer.readByteNeg((byte)-108), buffer.readShortAdd(-639471049), (byte)buffer.readUnsignedByteAdd(1073245106), -815735561);
         }

         if (0 != (mask & 0x80)) {
            if (check == 1867695331) {
               throw new IllegalStateException();
            }

            // The orientation block is a single unsigned short.
            PlayerSlot.setOrientation(slot, ByteBuffer.readUnsignedShortAlt(buffer, (byte)5), -816455450);
         }

         if (0 != (mask & 0x10)) {
            if (check == 1867695331) {
               throw new IllegalStateException();
            }

            // 65535 stands for no animation and is passed on as -1; a delay byte follows the
            // animation id.
            int animation = buffer.readUnsignedShort((byte)-3);
            if (65535 == animation) {
               if (check == 1867695331) {
                  throw new IllegalStateException();
               }

               animation = -1;
            }

            slot.setAnimation(animation, buffer.readUnsignedByteAdd(1739371390), (byte)1);
         }

         if (0 != (mask & 0x20)) {
            if (check == 1867695331) {
               return;
            }

            // The overhead text block is a single string.
            slot.setOverheadText(buffer.readString(1783588984), (byte)1);
         }

         if ((mask & 0x1000) != 0) {
            if (check == 1867695331) {
               return;
            }

            // The high byte of the effects short picks how many extra bytes follow the text:
            // 13..20 give 1..8, anything else none; for example 0x0F00 has high byte 15 and calls
            // for 3 extra bytes.
            int effects = buffer.readUnsignedShortLE(-1156088784);
            int high = effects >> 8;
            int extraLength;
            if (high >= 13 && high <= 20) {
               if (check == 1867695331) {
                  return;
               }

               extraLength = high - 12;
            } else {
               extraLength = 0;
            }

            // The message kind is looked up by id among MessageKinds, and a following byte equal
            // to 1 sets the auto flag.
            MessageKind kind = (MessageKind)EnumLookup.byId(MessageKinds.values(-1764497545), buffer.readUnsignedByteNeg(489473782), (byte)1);
            boolean auto;
            if (buffer.readUnsignedByteNeg(-1659498218) == 1) {
               if (check == 1867695331) {
                  return;
               }

               auto = true;
            } else {
               auto = false;
            }

            // The text bytes are copied in reversed form into scratchBuffer, decoded by
            // readEncodedString from the front, passed through ChatFilter.apply and then cleaned
            // by TextSanitizer.
            int length = buffer.readUnsignedByteSub((byte)-45);
            this.scratchBuffer.position = 0;
            buffer.readBytesReversed(this.scratchBuffer.data, 0, length, (byte)23);
            this.scratchBuffer.position = 0;
            String message = TextSanitizer.clean(ChatFilter.apply(BezierSplitter.readEncodedString(this.scratchBuffer, 162307969), -421912782));
            byte[] extra = null;
            // The extra bytes sit after the text in the stream, so they are read only once the
            // text has been consumed.
            if (extraLength > 0) {
               if (check == 1867695331) {
                  return;
               }

               if (extraLength <= 8) {
                  if (check == 1867695331) {
                     throw new IllegalStateException();
                  }

                  extra = new byte[extraLength];

                  for(int j = 0; j < extraLength; ++j) {
                     extra[j] = buffer.readByteNeg((byte)-1);
                  }
               }
            }

            // setChatMessage receives the raw effects value along with the decoded parts.
            PlayerSlot.setChatMessage(slot, effects, kind, auto, message, extra, (byte)3);
         }

         if ((mask & 0x40) != 0) {
            // A byte gives the number of hit records, each read in full before the next.
            int hitCount = buffer.readUnsignedByteNeg(189024688);
            if (hitCount > 0) {
               if (check == 1867695331) {
                  throw new IllegalStateException();
               }

               for(int j = 0; j < hitCount; ++j) {
                  if (check == 1867695331) {
                     return;
                  }

                  int secondType = -1;
                  int value = -1;
                  int secondValue = -1;
                  // 32767 starts the long form with four smarts (type, value, second type, second
                  // value), 32766 means a record with no type or value, and any other value is the
                  // type with one value smart after it.
                  int hitType = ByteBuffer.readSmart(buffer, -1267311793);
                  if (hitType == 32767) {
                     if (check == 1867695331) {
                        throw new IllegalStateException();
                     }

                     hitType = ByteBuffer.readSmart(buffer, -1003160901);
                     value = ByteBuffer.readSmart(buffer, 1035386796);
                     secondType = ByteBuffer.readSmart(buffer, 590979043);
                     secondValue = ByteBuffer.readSmart(buffer, 1916374315);
                  } else if (32766 != hitType) {
                     value = ByteBuffer.readSmart(buffer, -117078951);
                  } else {
                     hitType = -1;
                  }

                  // Every record ends with one more smart, read here after the type-specific
                  // fields.
                  slot.addHitsplat(hitType, value, secondType, secondValue, ByteBuffer.readSmart(buffer, 1227373710), (byte)36);
               }
            }

            // Health bar records follow the hit records in the same block: a count byte, then per
            // record a type smart and a duration smart.
            int barCount = buffer.readUnsignedByteNeg(-752169146);
            if (barCount > 0) {
               if (check == 1867695331) {
                  throw new IllegalStateException();
               }

               for(int j = 0; j < barCount; ++j) {
                  if (check == 1867695331) {
                     throw new IllegalStateException();
                  }

                  int barType = ByteBuffer.readSmart(buffer, -262086409);
                  int duration = ByteBuffer.readSmart(buffer, -1097294824);
                  // A duration of 32767 removes the bar of that type; otherwise a delay smart and
                  // a fill byte follow, plus a second fill byte only when the duration is
                  // positive, else the first fill is passed twice.
                  if (duration != 32767) {
                     int delay = ByteBuffer.readSmart(buffer, -415637287);
                     int fill = buffer.readUnsignedByte(281010940);
                     PlayerSlot.updateHealthBar(slot, barType, duration, delay, fill, duration > 0 ? buffer.readUnsignedByteAdd(-587551822) : fill, 1738060518);
                  } else {
                     slot.removeHealthBar(barType, -39093119);
                  }
               }
            }
         }

         if ((mask & 0x800) != 0) {
            if (check == 1867695331) {
               return;
            }

            // The slot's option is replaced, and spotAnims follows it only when no 0x4000 block
            // was read earlier in this same call.
            slot.option = (Options)EnumLookup.byId(OptionTypes.values(620885831), buffer.readByteNeg((byte)-60), (byte)1);
            if (optionId == Integer.MAX_VALUE) {
               if (check == 1867695331) {
                  return;
               }

               this.spotAnims[index] = slot.option;
            }
         }

         if (0 != (mask & 2)) {
            // These fields and the text copied into scratchBuffer are not passed on, but they have
            // to be read so that the blocks after this one start at the right byte.
            buffer.readUnsignedShort((byte)-93);
            buffer.readUnsignedByteNeg(-1750124392);
            buffer.readUnsignedByte(304666418);
            int length = buffer.readUnsignedByteSub((byte)18);
            this.scratchBuffer.position = 0;
            buffer.readBytesAdd(this.scratchBuffer.data, 0, length, (byte)88);
            this.scratchBuffer.position = 0;
         }

         if ((mask & 0x10000) != 0) {
            if (check == 1867695331) {
               throw new IllegalStateException();
            }

            // A count byte precedes the spot animation records; each has a slot byte, a signed
            // little-endian short and a packed int.
            int count = buffer.readUnsignedByte(1668629664);

            for(int j = 0; j < count; ++j) {
               int slotId = buffer.readUnsignedByte(890142427);
               int animationId = buffer.readShortLE(972641036);
               int packed = ByteBuffer.readPackedInt(buffer, -1712965741);
               // The packed int splits into its high and low 16 bits; 0x00050003 gives 5 and 3.
               slot.addSpotAnimation(slotId, animationId, packed >> 16, packed & 0xffff, (byte)5);
            }
         }

         if ((mask & 0x400) != 0) {
            for(int j = 0; j < 3; ++j) {
               // All three strings are read before setActions, which receives the shared
               // pendingStrings array.
               this.pendingStrings[j] = buffer.readString(-1638036450);
            }

            PlayerSlot.setActions(slot, this.pendingStrings, -937676350);
         }

         if (0 != (mask & 0x200)) {
            if (check == 1867695331) {
               throw new IllegalStateException();
            }

            // Arguments are read left to right: three shorts, a byte, two cycle offsets added to
            // the current cycle value and a final short.
            slot.setPathMove(buffer.readShortAdd(-639471049), ByteBuffer.readShortAlt(buffer, (byte)96), ByteBuffer.readShortAlt(buffer, (byte)75), buffer.readByteNeg((byte)-80), buffer.readUnsignedShortLE(-1156088784) + 1759706017 * client.cycle, ByteBuffer.readUnsignedShortAlt(buffer, (byte)5) + client.cycle * 1759706017, buffer.readShortLE(1698414431), -1543563048);
            // The path move replaces any single-step move decoded earlier this cycle, so its dirty
            // flag is cleared before the apply loop.
            this.dirtyFlags[index] = false;
         }

         if (0 != (mask & 8)) {
            // A 16-bit value plus a byte shifted into bits 16..23 gives a 24-bit target; a short
            // of 0x1234 and a byte of 0x02 give 0x021234.
            int target = ByteBuffer.readUnsignedShortAlt(buffer, (byte)5) + (buffer.readUnsignedByteSub((byte)-82) << 16);
            // The all-ones 24-bit value 0xFFFFFF means no target and is passed on as -1.
            if (16777215 == target) {
               if (check == 1867695331) {
                  return;
               }

               target = -1;
            }

            slot.setInteracting(target, -1115713671);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dz.az(" + ')');
      }
   }

   /**
    * Posts a PlayerDespawned event for the actor and then detaches it from the slot found through
    * actor.index.
    */
   void removePlayer(Context actor, int check) {
      // postDespawn ignores null itself, so the event is published before the slot lets go of the
      // actor.
      this.postDespawn(actor);

      try {
         if (actor == null) {
            if (check >= 16711935) {
               throw new IllegalStateException();
            }

            return;
         }

         // The slot is found from the actor's own index, so the actor must carry the index it was
         // created with.
         this.players[actor.index * -1903023775].removeActor(actor, 1260057330);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dz.ad(" + ')');
      }
   }

   /**
    * Applies every pending dirty move of the active players through applyOption with the
    * snapshotted option, then clears the flag so the move is applied once.
    */
   public static void clearPlayersStatic(PlayerSync sync) {
      if (sync == null) {
         sync.removeAllTracked();
         return;
      }

      for(int i = 0; i < 1320060371 * sync.activeCount; ++i) {
         int index = sync.activeIndices[i];
         if (sync.dirtyFlags[index]) {
            sync.players[index].applyOption(sync.spotAnims[index], (byte)-80);
            sync.dirtyFlags[index] = false;
         }
      }

   }

   /**
    * Same apply loop without guards: each dirty active index gets applyOption with its snapshotted
    * option and its flag cleared.
    */
   void applyPendingMasks() {
      for(int i = 0; i < 1320060371 * this.activeCount; ++i) {
         int index = this.activeIndices[i];
         if (this.dirtyFlags[index]) {
            this.players[index].applyOption(this.spotAnims[index], (byte)89);
            this.dirtyFlags[index] = false;
         }
      }

   }

   /**
    * Full packet handler: raises Painter.updatingPlayers, runs the five decoding steps, checks the
    * consumed length and, only on success, lowers the flag and refreshes every active player's
    * actors.
    */
   public static void readAndApply(PlayerSync sync, ScratchBuffer buffer, int expectedSize, int check) {
      if (sync == null) {
         sync.applyMasks(buffer, expectedSize, expectedSize);
         return;
      }

      sync.markChanged(buffer, expectedSize);

      try {
         // The start position is taken after markChanged, which reads nothing, so only the
         // decoding steps count toward expectedSize.
         int start = buffer.position * 2108391709;
         sync.addedCount = 0;
         sync.readPlayerInfo(buffer, -1358888795);
         removeTrackedPlayersStatic(sync, (byte)0);
         updateScenesStatic(sync, -696846496);
         sync.readUpdateMasks(buffer, -181582075);
         applyPendingStatic(sync, (byte)64);
         // A length mismatch throws before notifyPlayerChanges, so in that case the refresh does
         // not run and Painter.updatingPlayers stays raised.
         if (buffer.position * 2108391709 - start != expectedSize) {
            if (check >= -1251198861) {
               throw new IllegalStateException();
            }

            throw new RuntimeException((buffer.position * 2108391709 - start) + " " + expectedSize);
         }

         sync.notifyPlayerChanges(buffer, expectedSize);
      } catch (RuntimeException e) {
         // Any failure inside, including the length mismatch, reaches the caller wrapped with this
         // site's tag.
         throw ErrorWrapper.wrap(e, "dz.at(" + ')');
      }
   }

   /**
    * For each dropped index, finds its actor in every client scene's playerMap, detaches and
    * despawns it, then clears the slot. Each read sequence runs it before the visibility pass.
    */
   public static void removeTrackedPlayersStatic(PlayerSync sync, byte check) {
      if (sync == null) {
         sync.removeTrackedPlayers(check);
      }

      try {
         for(int i = 0; i < 1555789145 * sync.despawnCount; ++i) {
            if (check != 0) {
               throw new IllegalStateException();
            }

            int index = sync.despawnIndices[i];
            PlayerSlot slot = sync.players[index];
            // Each scene can hold its own actor for the index, so all scenes are searched rather
            // than stopping at the first hit.
            Iterator iterator = client.scenes.iterator();

            while(iterator.hasNext()) {
               if (check != 0) {
                  return;
               }

               Context actor = (Context)((Scene)iterator.next()).playerMap.lookup(index);
               if (null != actor) {
                  slot.removeActor(actor, 1381053839);
                  actor.despawn();
               }
            }

            // The slot is cleared only after every scene's actor is gone.
            slot.clear((byte)-43);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dz.ak(" + ')');
      }
   }

   /**
    * Guard-free version of the despawn pass: every queued index loses its actor in every scene,
    * then its slot is cleared.
    */
   void removeDespawned() {
      for(int i = 0; i < 1555789145 * this.despawnCount; ++i) {
         int index = this.despawnIndices[i];
         PlayerSlot slot = this.players[index];

         for(Scene scene : (Iterable<Scene>)client.scenes) {
            Context actor = (Context)scene.playerMap.lookup(index);
            if (null != actor) {
               slot.removeActor(actor, 871222113);
               actor.despawn();
            }
         }

         slot.clear((byte)26);
      }

   }

   /**
    * Static despawn pass for the given instance with the same scene search and slot clear per
    * queued index.
    */
   public static void despawnTracked(PlayerSync sync) {
      if (sync == null) {
         sync.clearPlayers();
         return;
      }

      for(int i = 0; i < 1555789145 * sync.despawnCount; ++i) {
         int index = sync.despawnIndices[i];
         PlayerSlot slot = sync.players[index];

         for(Scene scene : (Iterable<Scene>)client.scenes) {
            Context actor = (Context)scene.playerMap.lookup(index);
            if (null != actor) {
               slot.removeActor(actor, 1793472706);
               actor.despawn();
            }
         }

         slot.clear((byte)45);
      }

   }

   /**
    * Detaches the actor from the slot found through actor.index; a null actor is ignored and no
    * event is posted.
    */
   void removeEntity(Context actor) {
      if (actor == null) {
         return;
      }

      this.players[actor.index * -1903023775].removeActor(actor, 2021457557);
   }

   /**
    * Sets activeCount to zero and calls reset on the slots from index 0 upward.
    */
   void clearPlayers() {
      this.activeCount = 0;

      for(int i = 0; i < -387760978; ++i) {
         this.players[i].reset((byte)-39);
      }

   }

   /**
    * Walks the despawn queue, removing each index's actor from every scene before clearing its
    * slot.
    */
   void removeAllTracked() {
      for(int i = 0; i < 269935097 * this.despawnCount; ++i) {
         int index = this.despawnIndices[i];
         PlayerSlot slot = this.players[index];

         for(Scene scene : (Iterable<Scene>)client.scenes) {
            Context actor = (Context)scene.playerMap.lookup(index);
            if (null != actor) {
               slot.removeActor(actor, 1666634197);
               actor.despawn();
            }
         }

         slot.clear((byte)30);
      }

   }

   /**
    * Resets client.currentSceneId and runs updateVisibility on each client scene, wrapping any
    * failure with this site's tag.
    */
   public static void updateScenesStatic(PlayerSync sync, int check) {
      if (sync == null) {
         sync.updateScenes(check);
      }

      try {
         // The reset matters because updateVisibility only writes the scene id when the local
         // player is inside a scene with an id other than -1.
         client.currentSceneId = 1092382715;
         Iterator iterator = client.scenes.iterator();

         while(iterator.hasNext()) {
            if (check >= 937423925) {
               throw new IllegalStateException();
            }

            sync.updateVisibility((Scene)iterator.next(), (byte)-125);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dz.aw(" + ')');
      }
   }

   /**
    * Applies pending dirty moves of active players and clears their flags; the check argument only
    * feeds the guard.
    */
   void applyPendingChanges(byte check) {
      try {
         for(int i = 0; i < 1320060371 * this.activeCount; ++i) {
            if (check != 64) {
               throw new IllegalStateException();
            }

            int index = this.activeIndices[i];
            if (this.dirtyFlags[index]) {
               this.players[index].applyOption(this.spotAnims[index], (byte)-32);
               this.dirtyFlags[index] = false;
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dz.au(" + ')');
      }
   }

   /**
    * Four-pass skip decoding without guards: active bit-1-clear, active bit-1-set, inactive
    * bit-1-set, inactive bit-1-clear, each pass required to end with no skip left over.
    */
   void readPlayerListAlt(ScratchBuffer buffer) {
      this.despawnCount = 0;
      int skip = 0;
      ScratchBuffer.startBitAccess(buffer, 948949070);

      for(int i = 0; i < this.activeCount * 1041752392; ++i) {
         int index = this.activeIndices[i];
         if ((this.players[index].flags & 1) == 0) {
            if (skip > 0) {
               --skip;
               this.players[index].flags |= 2;
            } else if (buffer.readBits(1, 1333712909) == 0) {
               skip = this.readSkipCount(buffer, 313612257);
               this.players[index].flags |= 2;
            } else {
               this.readActiveUpdate(buffer, index, (byte)66);
            }
         }
      }

      buffer.endBitAccess((byte)0);
      if (0 != skip) {
         throw new RuntimeException();
      }

      ScratchBuffer.startBitAccess(buffer, 1108021247);

      for(int i = 0; i < 1261231522 * this.activeCount; ++i) {
         int index = this.activeIndices[i];
         if ((this.players[index].flags & 1) != 0) {
            if (skip > 0) {
               --skip;
               this.players[index].flags |= 2;
            } else if (0 == buffer.readBits(1, 1333712909)) {
               skip = this.readSkipCount(buffer, -555451431);
               this.players[index].flags |= 2;
            } else {
               this.readActiveUpdate(buffer, index, (byte)93);
            }
         }
      }

      buffer.endBitAccess((byte)77);
      if (0 != skip) {
         throw new RuntimeException();
      }

      ScratchBuffer.startBitAccess(buffer, -1929837285);

      for(int i = 0; i < this.inactiveCount * -1752371791; ++i) {
         int index = this.inactiveIndices[i];
         if ((this.players[index].flags & 1) != 0) {
            if (skip > 0) {
               --skip;
               this.players[index].flags |= 2;
            } else if (buffer.readBits(1, 1333712909) == 0) {
               skip = this.readSkipCount(buffer, -1068229766);
               this.players[index].flags |= 2;
            } else if (readInactiveUpdateStatic(this, buffer, index, (byte)-16)) {
               this.players[index].flags |= 2;
            }
         }
      }

      buffer.endBitAccess((byte)-3);
      if (skip != 0) {
         throw new RuntimeException();
      }

      ScratchBuffer.startBitAccess(buffer, -17259045);

      for(int i = 0; i < this.inactiveCount * -1752371791; ++i) {
         int index = this.inactiveIndices[i];
         if ((this.players[index].flags & 1) == 0) {
            if (skip > 0) {
               --skip;
               this.players[index].flags |= 2;
            } else if (0 == buffer.readBits(1, 1333712909)) {
               skip = this.readSkipCount(buffer, 920704080);
               this.players[index].flags |= 2;
            } else if (readInactiveUpdateStatic(this, buffer, index, (byte)66)) {
               this.players[index].flags |= 2;
            }
         }
      }

      buffer.endBitAccess((byte)2);
      if (0 != skip) {
         throw new RuntimeException();
      }

      // After the shift each index from 1 upward goes back into the active or inactive list
      // according to isActive.
      this.activeCount = 0;
      this.inactiveCount = 0;

      for(int index = 1; index < -402126957; ++index) {
         this.players[index].flags >>= 1;
         if (this.players[index].isActive(-251291966)) {
            this.activeIndices[(this.activeCount -= 2117789093) * 1320060371 - 1] = index;
         } else {
            this.inactiveIndices[(this.inactiveCount -= 1053597760) * -1752371791 - 1] = index;
         }
      }

   }

   /**
    * Same decision tree as readActiveUpdate without guard branches or exception wrapping: mask
    * flag, removal, one-step and two-step moves, and the relative or absolute type 3 forms.
    */
   void readActiveUpdateAlt(ScratchBuffer buffer, int index) {
      boolean hasMasks = buffer.readBits(1, 1333712909) == 1;
      if (hasMasks) {
         this.addedIndices[(this.addedCount -= 1167298267) * 1318902831 - 1] = index;
      }

      int type = buffer.readBits(2, 1333712909);
      PlayerSlot slot = this.players[index];
      if (type == 0) {
         if (hasMasks) {
            this.dirtyFlags[index] = false;
            return;
         }

         if (client.localPlayerIndex * -706359349 == index) {
            throw new RuntimeException();
         }

         slot.markDespawned((byte)16);
         if (buffer.readBits(1, 1333712909) != 0) {
            readInactiveUpdateStatic(this, buffer, index, (byte)16);
         }

         this.despawnIndices[(this.despawnCount -= 1916566807) * 1555789145 - 1] = index;
         return;
      }

      if (1 == type) {
         int direction = buffer.readBits(3, 1333712909);
         Coord coord = slot.coord;
         if (0 == direction) {
            coord.x -= -2097694791;
            coord.y -= 715626839;
         } else if (1 == direction) {
            coord.y -= 715626839;
         } else if (2 == direction) {
            coord.x -= 612920153;
            coord.y -= 306513526;
         } else if (direction == 3) {
            coord.x -= 785147574;
         } else if (direction == 4) {
            coord.x -= 352056400;
         } else if (direction == 5) {
            coord.x -= 773571571;
            coord.y -= 1401068556;
         } else if (6 == direction) {
            coord.y += 715626839;
         } else if (direction == 7) {
            coord.x -= 201312605;
            coord.y += 715626839;
         }

         this.dirtyFlags[index] = true;
         this.spotAnims[index] = slot.option;
         return;
      }

      if (type == 2) {
         int direction = buffer.readBits(4, 1333712909);
         Coord coord = slot.coord;
         if (direction == 0) {
            coord.x -= -2035381443;
            coord.y -= 1431253678;
         } else if (1 == direction) {
            coord.x -= -612920153;
            coord.y -= 1431253678;
         } else if (direction == 2) {
            coord.y -= 503789506;
         } else if (3 == direction) {
            coord.x -= 612920153;
            coord.y -= -177448257;
         } else if (4 == direction) {
            coord.x -= 1225840306;
            coord.y -= -265865130;
         } else if (5 == direction) {
            coord.x -= 581800218;
            coord.y -= 1287557345;
         } else if (direction == 6) {
            coord.x += 1929858069;
            coord.y -= 1343942822;
         } else if (7 == direction) {
            coord.x -= -1225840306;
         } else if (8 == direction) {
            coord.x -= 1225840306;
         } else if (direction == 9) {
            coord.x -= -1225840306;
            coord.y += 715626839;
         } else if (10 == direction) {
            coord.x -= 371481504;
            coord.y -= 2035762705;
         } else if (11 == direction) {
            coord.x -= -1565979473;
            coord.y += 609136454;
         } else if (direction == 12) {
            coord.x -= -612920153;
            coord.y -= 1942415063;
         } else if (13 == direction) {
            coord.y += 1431253678;
         } else if (14 == direction) {
            coord.x -= 2060201673;
            coord.y -= 224563183;
         } else if (direction == 15) {
            coord.x -= 1326245402;
            coord.y -= 737133017;
         }

         this.dirtyFlags[index] = true;
         this.spotAnims[index] = slot.option;
         return;
      }

      if (0 == buffer.readBits(1, 1333712909)) {
         int bits = buffer.readBits(12, 1333712909);
         int planeDelta = bits >> 10;
         int dx = bits >> 5 & 0x1f;
         if (dx > 15) {
            dx -= 32;
         }

         int dy = bits & 0x1f;
         if (dy > 15) {
            dy -= 32;
         }

         Coord coord = slot.coord;
         coord.plane = (byte)(coord.plane * 491260996 + planeDelta & 3) * 969692463;
         coord.x += -612920153 * dx;
         coord.y += 168938630 * dy;
         this.dirtyFlags[index] = true;
         this.spotAnims[index] = slot.option;
         return;
      }

      int packed = buffer.readBits(30, 1333712909);
      int plane = Coord.planeOf(packed, -1541657747);
      int x = Coord.xOf(packed, 1021425443);
      int y = Coord.yOf(packed, 1346086770);
      Coord coord = slot.coord;
      coord.plane = (byte)(plane + -1188252669 * coord.plane & 3) * -1063521855;
      coord.x = (-617685017 * coord.x + x & 0x3fff) * 1329096501;
      coord.y = 270050998 * (-263036313 * coord.y + y & 0x3fff);
      this.dirtyFlags[index] = true;
      this.spotAnims[index] = slot.option;
   }

   /**
    * Static apply pass for the given instance: dirty active indices get applyOption with their
    * snapshotted option and the flag cleared.
    */
   public static void applyPendingStatic(PlayerSync sync, byte check) {
      if (sync == null) {
         sync.applyPendingChanges(check);
         return;
      }

      try {
         for(int i = 0; i < 1320060371 * sync.activeCount; ++i) {
            if (check != 64) {
               throw new IllegalStateException();
            }

            int index = sync.activeIndices[i];
            if (sync.dirtyFlags[index]) {
               sync.players[index].applyOption(sync.spotAnims[index], (byte)-32);
               sync.dirtyFlags[index] = false;
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dz.au(" + ')');
      }
   }

   /**
    * Static skip-count reader with the same 2-bit prefix scheme as readSkipCount: 0 gives 0, then
    * 5, 8 or 11 more bits.
    */
   public static int readCount(PlayerSync sync, ScratchBuffer buffer) {
      if (sync == null) {
         sync.readPlayerListAlt(buffer);
      }

      int type = buffer.readBits(2, 1333712909);
      int count;
      if (0 == type) {
         count = 0;
      } else if (type == 1) {
         count = buffer.readBits(5, 1333712909);
      } else if (2 == type) {
         count = buffer.readBits(8, 1333712909);
      } else {
         count = buffer.readBits(11, 1333712909);
      }

      return count;
   }

   /**
    * Static, guard-free version of readActiveUpdate for the given instance: same mask flag, type
    * split, direction tables and relative or absolute type 3 forms.
    */
   public static void decodeUpdateStatic(PlayerSync sync, ScratchBuffer buffer, int index) {
      if (sync == null) {
         sync.readUpdateMasks(buffer, index);
         return;
      }

      boolean hasMasks = buffer.readBits(1, 1333712909) == 1;
      if (hasMasks) {
         sync.addedIndices[(sync.addedCount += 1674177231) * 1318902831 - 1] = index;
      }

      int type = buffer.readBits(2, 1333712909);
      PlayerSlot slot = sync.players[index];
      if (type == 0) {
         if (hasMasks) {
            sync.dirtyFlags[index] = false;
            return;
         }

         // As in the instance method, a removal record for the local index throws.
         if (client.localPlayerIndex * -1548864151 == index) {
            throw new RuntimeException();
         }

         slot.markDespawned((byte)16);
         if (buffer.readBits(1, 1333712909) != 0) {
            readInactiveUpdateStatic(sync, buffer, index, (byte)88);
         }

         sync.despawnIndices[(sync.despawnCount -= 1916566807) * 1555789145 - 1] = index;
         return;
      }

      if (1 == type) {
         int direction = buffer.readBits(3, 1333712909);
         Coord coord = slot.coord;
         if (0 == direction) {
            coord.x -= -612920153;
            coord.y -= 715626839;
         } else if (1 == direction) {
            coord.y -= 715626839;
         } else if (2 == direction) {
            coord.x -= 612920153;
            coord.y -= 715626839;
         } else if (direction == 3) {
            coord.x -= -612920153;
         } else if (direction == 4) {
            coord.x -= 612920153;
         } else if (direction == 5) {
            coord.x -= -612920153;
            coord.y += 715626839;
         } else if (6 == direction) {
            coord.y += 715626839;
         } else if (direction == 7) {
            coord.x -= 612920153;
            coord.y += 715626839;
         }

         sync.dirtyFlags[index] = true;
         sync.spotAnims[index] = slot.option;
         return;
      }

      if (type == 2) {
         int direction = buffer.readBits(4, 1333712909);
         Coord coord = slot.coord;
         if (direction == 0) {
            coord.x -= -1225840306;
            coord.y -= 1431253678;
         } else if (1 == direction) {
            coord.x -= -612920153;
            coord.y -= 1431253678;
         } else if (direction == 2) {
            coord.y -= 1431253678;
         } else if (3 == direction) {
            coord.x -= 612920153;
            coord.y -= 1431253678;
         } else if (4 == direction) {
            coord.x -= 1225840306;
            coord.y -= 1431253678;
         } else if (5 == direction) {
            coord.x -= -1225840306;
            coord.y -= 715626839;
         } else if (direction == 6) {
            coord.x -= 1225840306;
            coord.y -= 715626839;
         } else if (7 == direction) {
            coord.x -= -1225840306;
         } else if (8 == direction) {
            coord.x -= 1225840306;
         } else if (direction == 9) {
            coord.x -= -1225840306;
            coord.y += 715626839;
         } else if (10 == direction) {
            coord.x -= 1225840306;
            coord.y += 715626839;
         } else if (11 == direction) {
            coord.x -= -1225840306;
            coord.y += 1431253678;
         } else if (direction == 12) {
            coord.x -= -612920153;
            coord.y += 1431253678;
         } else if (13 == direction) {
            coord.y += 1431253678;
         } else if (14 == direction) {
            coord.x -= 612920153;
            coord.y += 1431253678;
         } else if (direction == 15) {
            coord.x -= 1225840306;
            coord.y += 1431253678;
         }

         sync.dirtyFlags[index] = true;
         sync.spotAnims[index] = slot.option;
         return;
      }

      if (0 == buffer.readBits(1, 1333712909)) {
         int bits = buffer.readBits(12, 1333712909);
         int planeDelta = bits >> 10;
         int dx = bits >> 5 & 0x1f;
         if (dx > 15) {
            dx -= 32;
         }

         int dy = bits & 0x1f;
         if (dy > 15) {
            dy -= 32;
         }

         Coord coord = slot.coord;
         coord.plane = (byte)(coord.plane * 370217423 + planeDelta & 3) * 969692463;
         coord.x += -612920153 * dx;
         coord.y += 715626839 * dy;
         sync.dirtyFlags[index] = true;
         sync.spotAnims[index] = slot.option;
         return;
      }

      int packed = buffer.readBits(30, 1333712909);
      int plane = Coord.planeOf(packed, -1701911731);
      int x = Coord.xOf(packed, -1404413731);
      int y = Coord.yOf(packed, 1346086770);
      Coord coord = slot.coord;
      coord.plane = (byte)(plane + 370217423 * coord.plane & 3) * 969692463;
      coord.x = (-1931160809 * coord.x + x & 0x3fff) * -612920153;
      coord.y = 715626839 * (-263036313 * coord.y + y & 0x3fff);
      sync.dirtyFlags[index] = true;
      sync.spotAnims[index] = slot.option;
   }

   // Four bit-access passes over the active and inactive index lists, then the lists are rebuilt.
   void readPlayerInfo(ScratchBuffer buffer, int check) {
      try {
         // The despawn queue only covers this cycle, so it is emptied before any removal can be
         // recorded.
         this.despawnCount = 0;
         int skip = 0;
         ScratchBuffer.startBitAccess(buffer, -61218846);

         // Pass one covers active players with flag bit 1 clear; each either joins or continues a
         // skip run, or has its record read by readActiveUpdate.
         for(int i = 0; i < this.activeCount * 1320060371; ++i) {
            int index = this.activeIndices[i];
            if ((this.players[index].flags & 1) == 0) {
               if (check >= 207244945) {
                  throw new IllegalStateException();
               }

               // A player inside a skip run consumes no bits and gets flag bit 2, which after the
               // final shift places it in pass two next cycle.
               if (skip > 0) {
                  if (check >= 207244945) {
                     throw new IllegalStateException();
                  }

                  --skip;
                  this.players[index].flags |= 2;
               } else if (buffer.readBits(1, 1333712909) == 0) {
                  if (check >= 207244945) {
                     throw new IllegalStateException();
                  }

                  skip = this.readSkipCount(buffer, -733785204);
                  this.players[index].flags |= 2;
               } else {
                  this.readActiveUpdate(buffer, index, (byte)67);
               }
            }
         }

         buffer.endBitAccess((byte)-83);
         // A skip run left open at the end of a pass means the stream does not match the lists, so
         // the packet is rejected.
         if (0 != skip) {
            throw new RuntimeException();
         }

         ScratchBuffer.startBitAccess(buffer, -1018382626);

         // Pass two covers active players with bit 1 set, mostly those skipped or newly placed in
         // the previous cycle.
         for(int i = 0; i < 1320060371 * this.activeCount; ++i) {
            if (check >= 207244945) {
               return;
            }

            int index = this.activeIndices[i];
            if ((this.players[index].flags & 1) != 0) {
               if (check >= 207244945) {
                  return;
               }

               if (skip > 0) {
                  if (check >= 207244945) {
                     throw new IllegalStateException();
                  }

                  --skip;
                  this.players[index].flags |= 2;
               } else if (0 == buffer.readBits(1, 1333712909)) {
                  if (check >= 207244945) {
                     throw new IllegalStateException();
                  }

                  skip = this.readSkipCount(buffer, -386253895);
                  this.players[index].flags |= 2;
               } else {
                  this.readActiveUpdate(buffer, index, (byte)43);
               }
            }
         }

         buffer.endBitAccess((byte)67);
         if (0 != skip) {
            throw new RuntimeException();
         }

         ScratchBuffer.startBitAccess(buffer, 122516438);

         // Pass three covers inactive players with bit 1 set; a new placement reported by
         // readInactiveUpdateStatic also sets bit 2.
         for(int i = 0; i < this.inactiveCount * -1752371791; ++i) {
            if (check >= 207244945) {
               throw new IllegalStateException();
            }

            int index = this.inactiveIndices[i];
            if ((this.players[index].flags & 1) != 0) {
               if (check >= 207244945) {
                  throw new IllegalStateException();
               }

               if (skip > 0) {
                  if (check >= 207244945) {
                     throw new IllegalStateException();
                  }

                  --skip;
                  this.players[index].flags |= 2;
               } else if (buffer.readBits(1, 1333712909) == 0) {
                  if (check >= 207244945) {
                     throw new IllegalStateException();
                  }

                  skip = this.readSkipCount(buffer, 1049650186);
                  this.players[index].flags |= 2;
               } else if (readInactiveUpdateStatic(this, buffer, index, (byte)-40)) {
                  if (check >= 207244945) {
                     throw new IllegalStateException();
                  }

                  this.players[index].flags |= 2;
               }
            }
         }

         buffer.endBitAccess((byte)42);
         if (skip != 0) {
            if (check >= 207244945) {
               throw new IllegalStateException();
            }

            throw new RuntimeException();
         }

         ScratchBuffer.startBitAccess(buffer, 2020453370);

         // Pass four covers inactive players with bit 1 clear, using the same rules as pass three.
         for(int i = 0; i < this.inactiveCount * -1752371791; ++i) {
            if (check >= 207244945) {
               throw new IllegalStateException();
            }

            int index = this.inactiveIndices[i];
            if ((this.players[index].flags & 1) == 0) {
               if (check >= 207244945) {
                  throw new IllegalStateException();
               }

               if (skip > 0) {
                  if (check >= 207244945) {
                     return;
                  }

                  --skip;
                  this.players[index].flags |= 2;
               } else if (0 == buffer.readBits(1, 1333712909)) {
                  skip = this.readSkipCount(buffer, -499157874);
                  this.players[index].flags |= 2;
               } else if (readInactiveUpdateStatic(this, buffer, index, (byte)38)) {
                  if (check >= 207244945) {
                     throw new IllegalStateException();
                  }

                  this.players[index].flags |= 2;
               }
            }
         }

         buffer.endBitAccess((byte)20);
         if (0 != skip) {
            if (check >= 207244945) {
               return;
            }

            throw new RuntimeException();
         }

         // Both lists are rebuilt from the slot states, so entries placed or dropped in the passes
         // move to the right list.
         this.activeCount = 0;
         this.inactiveCount = 0;

         for(int index = 1; index < 2048; ++index) {
            if (check >= 207244945) {
               throw new IllegalStateException();
            }

            // Shifting turns bit 2 into bit 1: flags 2 or 3 become 1 and flags 1 becomes 0, which
            // decides the pass each player falls in next cycle.
            this.players[index].flags >>= 1;
            if (this.players[index].isActive(334343727)) {
               if (check >= 207244945) {
                  throw new IllegalStateException();
               }

               this.activeIndices[(this.activeCount -= 2117789093) * 1320060371 - 1] = index;
            } else {
               this.inactiveIndices[(this.inactiveCount += 787561297) * -1752371791 - 1] = index;
            }
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dz.ag(" + ')');
      }
   }

   public static void dispatchFocus(FocusHandler handler, FocusEvent event) {
      if (handler == null) {
         handler.onFocusEvent(event);
         return;
      }
   }

   /**
    * Same record layout as readNewPlayer: placement for type 0 with a true result, plane change,
    * one-step move or wrapped 8-bit offsets for types 1 to 3 with a false result.
    */
   boolean readNewPlayerAlt(ScratchBuffer buffer, int index) {
      PlayerSlot slot = this.players[index];
      int type = buffer.readBits(2, 1333712909);
      if (0 == type) {
         if (buffer.readBits(1, 1333712909) != 0) {
            readInactiveUpdateStatic(this, buffer, index, (byte)-71);
         }

         int x = buffer.readBits(13, 1333712909);
         int y = buffer.readBits(13, 1333712909);
         if (buffer.readBits(1, 1333712909) == 1) {
            this.addedIndices[(this.addedCount += 1674177231) * 1318902831 - 1] = index;
         }

         if (slot.isActive(-1919716439)) {
            throw new RuntimeException();
         }

         slot.placeAt(x, y, 65822099);
         this.dirtyFlags[index] = false;
         return true;
      }

      if (1 == type) {
         int planeDelta = buffer.readBits(2, 1333712909);
         int packed = slot.packedPosition * 596721571;
         int plane = Coord.planeOf(packed, -1845734510) + planeDelta & 3;
         slot.setPlane(plane, 2134764171);
         slot.packedPosition = 1728637963 * ((packed & 0xfffffff) + (plane << 28));
         return false;
      }

      if (type == 2) {
         int bits = buffer.readBits(5, 1333712909);
         int planeDelta = bits >> 3;
         int direction = bits & 7;
         int packed = 596721571 * slot.packedPosition;
         int plane = Coord.planeOf(packed, -2107240701) + planeDelta & 3;
         int x = packed >> 14 & 0xff;
         int y = packed & 0xff;
         if (0 == direction) {
            --x;
            --y;
         }

         if (direction == 1) {
            --y;
         }

         if (2 == direction) {
            ++x;
            --y;
         }

         if (direction == 3) {
            --x;
         }

         if (4 == direction) {
            ++x;
         }

         if (5 == direction) {
            --x;
            ++y;
         }

         if (direction == 6) {
            ++y;
         }

         if (direction == 7) {
            ++x;
            ++y;
         }

         slot.setPlane(plane, 2134764171);
         slot.packedPosition = Coord.pack(plane, x, y, (byte)26) * 1728637963;
         return false;
      }

      int bits = buffer.readBits(18, 1333712909);
      int planeDelta = bits >> 16;
      int dx = bits >> 8 & 0xff;
      int dy = bits & 0xff;
      int packed = 596721571 * slot.packedPosition;
      slot.setPlane(Coord.planeOf(packed, -2010983277) + planeDelta & 3, 2134764171);
      int x = Coord.xOf(packed, 1236966334) + dx & 0xff;
      int y = Coord.yOf(packed, 1346086770) + dy & 0xff;
      slot.packedPosition = Coord.pack(slot.getPlane(831964661), x, y, (byte)-59) * 1728637963;
      return false;
   }

   /**
    * Same inactive record decoder as readNewPlayer; the return value tells the caller whether a
    * new player was placed.
    */
   boolean decodeInactive(ScratchBuffer buffer, int index) {
      PlayerSlot slot = this.players[index];
      int type = buffer.readBits(2, 1333712909);
      if (0 == type) {
         if (buffer.readBits(1, 1333712909) != 0) {
            readInactiveUpdateStatic(this, buffer, index, (byte)-90);
         }

         int x = buffer.readBits(13, 1333712909);
         int y = buffer.readBits(13, 1333712909);
         if (buffer.readBits(1, 1333712909) == 1) {
            this.addedIndices[(this.addedCount += 1674177231) * 1318902831 - 1] = index;
         }

         if (slot.isActive(-631150094)) {
            throw new RuntimeException();
         }

         // placeAt receives the 13-bit x and y read above, each in 0..8191.
         slot.placeAt(x, y, 1418962268);
         this.dirtyFlags[index] = false;
         return true;
      }

      if (1 == type) {
         int planeDelta = buffer.readBits(2, 1333712909);
         int packed = slot.packedPosition * 596721571;
         int plane = Coord.planeOf(packed, -1858144837) + planeDelta & 3;
         slot.setPlane(plane, 2134764171);
         slot.packedPosition = 1728637963 * ((packed & 0xfffffff) + (plane << 28));
         return false;
      }

      if (type == 2) {
         int bits = buffer.readBits(5, 1333712909);
         int planeDelta = bits >> 3;
         int direction = bits & 7;
         int packed = 596721571 * slot.packedPosition;
         int plane = Coord.planeOf(packed, -1308838660) + planeDelta & 3;
         int x = packed >> 14 & 0xff;
         int y = packed & 0xff;
         if (0 == direction) {
            --x;
            --y;
         }

         if (direction == 1) {
            --y;
         }

         if (2 == direction) {
            ++x;
            --y;
         }

         if (direction == 3) {
            --x;
         }

         if (4 == direction) {
            ++x;
         }

         if (5 == direction) {
            --x;
            ++y;
         }

         if (direction == 6) {
            ++y;
         }

         if (direction == 7) {
            ++x;
            ++y;
         }

         slot.setPlane(plane, 2134764171);
         slot.packedPosition = Coord.pack(plane, x, y, (byte)-69) * 1728637963;
         return false;
      }

      int bits = buffer.readBits(18, 1333712909);
      int planeDelta = bits >> 16;
      int dx = bits >> 8 & 0xff;
      int dy = bits & 0xff;
      int packed = 596721571 * slot.packedPosition;
      slot.setPlane(Coord.planeOf(packed, -1444705271) + planeDelta & 3, 2134764171);
      int x = Coord.xOf(packed, 567816400) + dx & 0xff;
      int y = Coord.yOf(packed, 1346086770) + dy & 0xff;
      slot.packedPosition = Coord.pack(slot.getPlane(831964661), x, y, (byte)-80) * 1728637963;
      return false;
   }

   /**
    * Resets client.currentSceneId and runs the visibility pass over every client scene for this
    * instance.
    */
   void refreshAllScenes() {
      client.currentSceneId = 1092382715;

      for(Scene scene : (Iterable<Scene>)client.scenes) {
         this.updateVisibility(scene, (byte)-116);
      }

   }

   /**
    * Dirty active indices get applyOption with their snapshotted option, then the flag is cleared
    * so each move applies once.
    */
   void applyPending() {
      for(int i = 0; i < 1320060371 * this.activeCount; ++i) {
         int index = this.activeIndices[i];
         if (this.dirtyFlags[index]) {
            this.players[index].applyOption(this.spotAnims[index], (byte)-91);
            this.dirtyFlags[index] = false;
         }
      }

   }

   /**
    * Per-scene visibility pass without guards: the strict bounds test decides whether an actor is
    * created, removed or left alone.
    */
   void refreshVisibility(Scene scene) {
      for(int i = 0; i < this.activeCount * 1320060371; ++i) {
         int index = this.activeIndices[i];
         PlayerSlot slot = this.players[index];
         Coord coord = slot.coord;
         Context actor = (Context)scene.playerMap.lookup(index);
         // All four comparisons are strict, so a player on the scene's base row or column, or on
         // the far edge, counts as outside.
         boolean visible = -1931160809 * coord.x > 825809917 * scene.baseX && coord.y * -263036313 > 1279964673 * scene.baseY && coord.x * -1931160809 < scene.width * 2010544793 + scene.baseX * 825809917 && -263036313 * coord.y < scene.length * 1823353167 + scene.baseY * 1279964673;
         if (client.localPlayerIndex * -1548864151 == index && (visible && -1 != 577964535 * scene.id)) {
            client.currentSceneId = scene.id * -1981865517;
         }

         if (visible && null == actor) {
            Context created = slot.createActor(index, scene, 1381569876);
            PlayerSlot.attach(slot, created, 1611899205);
            PlayerMaps.insert(scene.playerMap, created, index);
         } else if (!visible && null != actor && actor != LocalState.player) {
            slot.removeActor(actor, 612832480);
            actor.despawn();
         }
      }

   }

   /**
    * Inactive record decoder with the same four record types and the same true result for a
    * placement.
    */
   boolean decodeInactiveAlt(ScratchBuffer buffer, int index) {
      PlayerSlot slot = this.players[index];
      int type = buffer.readBits(2, 1333712909);
      if (0 == type) {
         if (buffer.readBits(1, 1333712909) != 0) {
            readInactiveUpdateStatic(this, buffer, index, (byte)-13);
         }

         int x = buffer.readBits(13, 1333712909);
         int y = buffer.readBits(13, 1333712909);
         if (buffer.readBits(1, 1333712909) == 1) {
            this.addedIndices[(this.addedCount += 1674177231) * 1318902831 - 1] = index;
         }

         if (slot.isActive(-32834533)) {
            throw new RuntimeException();
         }

         slot.placeAt(x, y, 158839101);
         this.dirtyFlags[index] = false;
         return true;
      }

      if (1 == type) {
         int planeDelta = buffer.readBits(2, 1333712909);
         int packed = slot.packedPosition * 596721571;
         int plane = Coord.planeOf(packed, -1563396503) + planeDelta & 3;
         slot.setPlane(plane, 2134764171);
         slot.packedPosition = 1728637963 * ((packed & 0xfffffff) + (plane << 28));
         return false;
      }

      if (type == 2) {
         int bits = buffer.readBits(5, 1333712909);
         int planeDelta = bits >> 3;
         int direction = bits & 7;
         int packed = 596721571 * slot.packedPosition;
         int plane = Coord.planeOf(packed, -1352031467) + planeDelta & 3;
         int x = packed >> 14 & 0xff;
         int y = packed & 0xff;
         if (0 == direction) {
            --x;
            --y;
         }

         if (direction == 1) {
            --y;
         }

         if (2 == direction) {
            ++x;
            --y;
         }

         if (direction == 3) {
            --x;
         }

         if (4 == direction) {
            ++x;
         }

         if (5 == direction) {
            --x;
            ++y;
         }

         if (direction == 6) {
            ++y;
         }

         if (direction == 7) {
            ++x;
            ++y;
         }

         slot.setPlane(plane, 2134764171);
         slot.packedPosition = Coord.pack(plane, x, y, (byte)3) * 1728637963;
         return false;
      }

      int bits = buffer.readBits(18, 1333712909);
      int planeDelta = bits >> 16;
      int dx = bits >> 8 & 0xff;
      int dy = bits & 0xff;
      int packed = 596721571 * slot.packedPosition;
      slot.setPlane(Coord.planeOf(packed, -1437113506) + planeDelta & 3, 2134764171);
      int x = Coord.xOf(packed, -1768555234) + dx & 0xff;
      int y = Coord.yOf(packed, 1346086770) + dy & 0xff;
      slot.packedPosition = Coord.pack(slot.getPlane(831964661), x, y, (byte)25) * 1728637963;
      return false;
   }

   /**
    * Walks mask blocks in the same order as decodeMasks but tests the mask against its own set of
    * bit constants and compares values against its own sentinels.
    */
   void decodeMasksAlt(ScratchBuffer buffer, int index, int mask) {
      PlayerSlot slot = this.players[index];
      // The starting optionId here is a fixed constant, so the later 0x800 comparison with
      // Integer.MAX_VALUE depends on whether a block overwrote it.
      int optionId = 349003416;
      if (0 != (mask & 4)) {
         int length = buffer.readUnsignedByteAdd(-217853009);
         byte[] data = new byte[length];
         ByteBuffer appearance = new ByteBuffer(data);
         buffer.readBytes(data, 0, length, 1425102174);
         slot.readAppearance(appearance, 717013582);
      }

      // Each block is read only when its constant shares a bit with mask, so the set of blocks
      // read follows these constants.
      if (0 != (mask & 0x8b46ccd1)) {
         optionId = buffer.readSignedByte(344605225);
         if (1656779083 == optionId) {
            this.spotAnims[index] = Options.NONE;
         } else {
            this.spotAnims[index] = (Options)EnumLookup.byId(OptionTypes.values(620885831), optionId, (byte)1);
         }
      }

      if (0 != (mask & 0x63f82df5)) {
         slot.setExactMove(1759706017 * client.cycle + buffer.readUnsignedShortLE(-1156088784), -178819673 * client.cycle + buffer.readUnsignedShortLE(-1156088784), buffer.readShortAdd(-639471049), buffer.readByteNeg((byte)-43), buffer.readShortAdd(-639471049), (byte)buffer.readUnsignedByteAdd(1686629954), -1569892422);
      }

      if (0 != (mask & 0x69028fcf)) {
         PlayerSlot.setOrientation(slot, ByteBuffer.readUnsignedShortAlt(buffer, (byte)5), -816455450);
      }

      if (0 != (mask & 0x10)) {
         int animation = buffer.readUnsignedShort((byte)-68);
         if (-995911691 == animation) {
            animation = -1;
         }

         slot.setAnimation(animation, buffer.readUnsignedByteAdd(1516432333), (byte)1);
      }

      if (0 != (mask & 0x2c7a17aa)) {
         slot.setOverheadText(buffer.readString(294788298), (byte)1);
      }

      if ((mask & 0x53358fb8) != 0) {
         int effects = buffer.readUnsignedShortLE(-1156088784);
         int high = effects >> 8;
         int extraLength = high >= 13 && high <= 20 ? high - 12 : 0;
         MessageKind kind = (MessageKind)EnumLookup.byId(MessageKinds.values(-991825498), buffer.readUnsignedByteNeg(392207638), (byte)1);
         boolean auto = buffer.readUnsignedByteNeg(875081729) == 1;
         int length = buffer.readUnsignedByteSub((byte)119);
         this.scratchBuffer.position = 0;
         buffer.readBytesReversed(this.scratchBuffer.data, 0, length, (byte)9);
         this.scratchBuffer.position = 0;
         String message = TextSanitizer.clean(ChatFilter.apply(BezierSplitter.readEncodedString(this.scratchBuffer, 162307969), -1245719539));
         byte[] extra = null;
         if (extraLength > 0 && extraLength <= 8) {
            extra = new byte[extraLength];

            for(int j = 0; j < extraLength; ++j) {
               extra[j] = buffer.readByteNeg((byte)-21);
            }
         }

         PlayerSlot.setChatMessage(slot, effects, kind, auto, message, extra, (byte)3);
      }

      if ((mask & 0x40) != 0) {
         int hitCount = buffer.readUnsignedByteNeg(-575713431);
         if (hitCount > 0) {
            for(int j = 0; j < hitCount; ++j) {
               int secondType = -1;
               int value = -1;
               int secondValue = -1;
               int hitType = ByteBuffer.readSmart(buffer, -1568175528);
               if (hitType == 32767) {
                  hitType = ByteBuffer.readSmart(buffer, -322477899);
                  value = ByteBuffer.readSmart(buffer, 781356536);
                  secondType = ByteBuffer.readSmart(buffer, 412504865);
                  secondValue = ByteBuffer.readSmart(buffer, -1637803373);
               } else if (32766 != hitType) {
                  value = ByteBuffer.readSmart(buffer, 946280940);
               } else {
                  hitType = -1;
               }

               slot.addHitsplat(hitType, value, secondType, secondValue, ByteBuffer.readSmart(buffer, -487894402), (byte)45);
            }
         }

         int barCount = buffer.readUnsignedByteNeg(1861606674);
         if (barCount > 0) {
            for(int j = 0; j < barCount; ++j) {
               int barType = ByteBuffer.readSmart(buffer, 163914857);
               int duration = ByteBuffer.readSmart(buffer, -874965605);
               if (duration != 32767) {
                  int delay = ByteBuffer.readSmart(buffer, -1231543619);
                  int fill = buffer.readUnsignedByte(1461832290);
                  PlayerSlot.updateHealthBar(slot, barType, duration, delay, fill, duration > 0 ? buffer.readUnsignedByteAdd(1877503847) : fill, 103958124);
               } else {
                  slot.removeHealthBar(barType, -1261351938);
               }
            }
         }
      }

      if ((mask & 0x800) != 0) {
         slot.option = (Options)EnumLookup.byId(OptionTypes.values(620885831), buffer.readByteNeg((byte)-96), (byte)1);
         if (optionId == Integer.MAX_VALUE) {
            this.spotAnims[index] = slot.option;
         }
      }

      if (0 != (mask & 2)) {
         buffer.readUnsignedShort((byte)49);
         buffer.readUnsignedByteNeg(-952634242);
         buffer.readUnsignedByte(-1261345685);
         int length = buffer.readUnsignedByteSub((byte)0);
         this.scratchBuffer.position = 0;
         buffer.readBytesAdd(this.scratchBuffer.data, 0, length, (byte)63);
         this.scratchBuffer.position = 0;
      }

      if ((mask & 0x10000) != 0) {
         int count = buffer.readUnsignedByte(505112587);

         for(int j = 0; j < count; ++j) {
            int slotId = buffer.readUnsignedByte(833243478);
            int animationId = buffer.readShortLE(1417933770);
            int packed = ByteBuffer.readPackedInt(buffer, -1295201084);
            slot.addSpotAnimation(slotId, animationId, packed >> 16, packed & 0x465d5c91, (byte)-119);
         }
      }

      if ((mask & 0x400) != 0) {
         for(int j = 0; j < 3; ++j) {
            this.pendingStrings[j] = buffer.readString(263212999);
         }

         PlayerSlot.setActions(slot, this.pendingStrings, -937676350);
      }

      if (0 != (mask & 0x200)) {
         slot.setPathMove(buffer.readShortAdd(-639471049), ByteBuffer.readShortAlt(buffer, (byte)65), ByteBuffer.readShortAlt(buffer, (byte)124), buffer.readByteNeg((byte)-1), buffer.readUnsignedShortLE(-1156088784) + -1217938267 * client.cycle, ByteBuffer.readUnsignedShortAlt(buffer, (byte)5) + client.cycle * 1759706017, buffer.readShortLE(1127586306), -1543563048);
         this.dirtyFlags[index] = false;
      }

      if (0 != (mask & 8)) {
         int target = ByteBuffer.readUnsignedShortAlt(buffer, (byte)5) + (buffer.readUnsignedByteSub((byte)-12) << 16);
         if (-240467733 == target) {
            target = -1;
         }

         slot.setInteracting(target, 1903752890);
      }

   }

   /**
    * Reads one player's mask blocks in the same order and with the same readers as decodeMasks,
    * without guard checks or exception wrapping.
    */
   void readMasks(ScratchBuffer buffer, int index, int mask) {
      PlayerSlot slot = this.players[index];
      // Integer.MAX_VALUE records that no 0x4000 block was read, so a later 0x800 block also
      // updates spotAnims.
      int optionId = Integer.MAX_VALUE;
      if (0 != (mask & 4)) {
         int length = buffer.readUnsignedByteAdd(2104201275);
         byte[] data = new byte[length];
         ByteBuffer appearance = new ByteBuffer(data);
         buffer.readBytes(data, 0, length, 1425102174);
         slot.readAppearance(appearance, 1373644472);
      }

      if (0 != (mask & 0x4000)) {
         optionId = buffer.readSignedByte(344605225);
         if (127 == optionId) {
            this.spotAnims[index] = Options.NONE;
         } else {
            this.spotAnims[index] = (Options)EnumLookup.byId(OptionTypes.values(620885831), optionId, (byte)1);
         }
      }

      if (0 != (mask & 0x2000)) {
         slot.setExactMove(1759706017 * client.cycle + buffer.readUnsignedShortLE(-1156088784), 1759706017 * client.cycle + buffer.readUnsignedShortLE(-1156088784), buffer.readShortAdd(-639471049), buffer.readByteNeg((byte)-50), buffer.readShortAdd(-639471049), (byte)buffer.readUnsignedByteAdd(437624601), 127380671);
      }

      if (0 != (mask & 0x80)) {
         PlayerSlot.setOrientation(slot, ByteBuffer.readUnsignedShortAlt(buffer, (byte)5), -816455450);
      }

      if (0 != (mask & 0x10)) {
         int animation = buffer.readUnsignedShort((byte)-56);
         // 65535 is passed on as -1, meaning no animation.
         if (65535 == animation) {
            animation = -1;
         }

         slot.setAnimation(animation, buffer.readUnsignedByteAdd(628964994), (byte)1);
      }

      if (0 != (mask & 0x20)) {
         slot.setOverheadText(buffer.readString(-805780043), (byte)1);
      }

      if ((mask & 0x1000) != 0) {
         int effects = buffer.readUnsignedShortLE(-1156088784);
         int high = effects >> 8;
         // As in decodeMasks, a high byte of 13..20 calls for 1..8 extra bytes after the text.
         int extraLength = high >= 13 && high <= 20 ? high - 12 : 0;
         MessageKind kind = (MessageKind)EnumLookup.byId(MessageKinds.values(-2056358084), buffer.readUnsignedByteNeg(-547219944), (byte)1);
         boolean auto = buffer.readUnsignedByteNeg(-669127485) == 1;
         int length = buffer.readUnsignedByteSub((byte)-26);
         this.scratchBuffer.position = 0;
         buffer.readBytesReversed(this.scratchBuffer.data, 0, length, (byte)-90);
         this.scratchBuffer.position = 0;
         String message = TextSanitizer.clean(ChatFilter.apply(BezierSplitter.readEncodedString(this.scratchBuffer, 162307969), 276147231));
         byte[] extra = null;
         if (extraLength > 0 && extraLength <= 8) {
            extra = new byte[extraLength];

            for(int j = 0; j < extraLength; ++j) {
               extra[j] = buffer.readByteNeg((byte)-121);
            }
         }

         PlayerSlot.setChatMessage(slot, effects, kind, auto, message, extra, (byte)3);
      }

      if ((mask & 0x40) != 0) {
         int hitCount = buffer.readUnsignedByteNeg(1153574868);
         if (hitCount > 0) {
            for(int j = 0; j < hitCount; ++j) {
               int secondType = -1;
               int value = -1;
               int secondValue = -1;
               int hitType = ByteBuffer.readSmart(buffer, 1225862443);
               if (hitType == 32767) {
                  hitType = ByteBuffer.readSmart(buffer, -23912907);
                  value = ByteBuffer.readSmart(buffer, 507339932);
                  secondType = ByteBuffer.readSmart(buffer, -1889876332);
                  secondValue = ByteBuffer.readSmart(buffer, -947560620);
               } else if (32766 != hitType) {
                  value = ByteBuffer.readSmart(buffer, -1887353762);
               } else {
                  hitType = -1;
               }

               slot.addHitsplat(hitType, value, secondType, secondValue, ByteBuffer.readSmart(buffer, 1863252877), (byte)119);
            }
         }

         int barCount = buffer.readUnsignedByteNeg(-1897480031);
         if (barCount > 0) {
            for(int j = 0; j < barCount; ++j) {
               int barType = ByteBuffer.readSmart(buffer, -1576345553);
               int duration = ByteBuffer.readSmart(buffer, -1963978214);
               if (duration != 32767) {
                  int delay = ByteBuffer.readSmart(buffer, 1309921032);
                  int fill = buffer.readUnsignedByte(-255145739);
                  PlayerSlot.updateHealthBar(slot, barType, duration, delay, fill, duration > 0 ? buffer.readUnsignedByteAdd(1106822895) : fill, -957770174);
               } else {
                  slot.removeHealthBar(barType, 1063024580);
               }
            }
         }
      }

      if ((mask & 0x800) != 0) {
         slot.option = (Options)EnumLookup.byId(OptionTypes.values(620885831), buffer.readByteNeg((byte)-18), (byte)1);
         if (optionId == Integer.MAX_VALUE) {
            this.spotAnims[index] = slot.option;
         }
      }

      if (0 != (mask & 2)) {
         buffer.readUnsignedShort((byte)2);
         buffer.readUnsignedByteNeg(1226647499);
         buffer.readUnsignedByte(-351783587);
         int length = buffer.readUnsignedByteSub((byte)12);
         this.scratchBuffer.position = 0;
         buffer.readBytesAdd(this.scratchBuffer.data, 0, length, (byte)69);
         this.scratchBuffer.position = 0;
      }

      if ((mask & 0x10000) != 0) {
         int count = buffer.readUnsignedByte(-156570870);

         for(int j = 0; j < count; ++j) {
            int slotId = buffer.readUnsignedByte(1446743647);
            int animationId = buffer.readShortLE(109583983);
            int packed = ByteBuffer.readPackedInt(buffer, -1244336111);
            slot.addSpotAnimation(slotId, animationId, packed >> 16, packed & 0xffff, (byte)-126);
         }
      }

      if ((mask & 0x400) != 0) {
         for(int j = 0; j < 3; ++j) {
            this.pendingStrings[j] = buffer.readString(-1129560511);
         }

         PlayerSlot.setActions(slot, this.pendingStrings, -937676350);
      }

      if (0 != (mask & 0x200)) {
         slot.setPathMove(buffer.readShortAdd(-639471049), ByteBuffer.readShortAlt(buffer, (byte)9), ByteBuffer.readShortAlt(buffer, (byte)65), buffer.readByteNeg((byte)-100), buffer.readUnsignedShortLE(-1156088784) + 1759706017 * client.cycle, ByteBuffer.readUnsignedShortAlt(buffer, (byte)5) + client.cycle * 1759706017, buffer.readShortLE(-289348080), -1543563048);
         this.dirtyFlags[index] = false;
      }

      if (0 != (mask & 8)) {
         int target = ByteBuffer.readUnsignedShortAlt(buffer, (byte)5) + (buffer.readUnsignedByteSub((byte)97) << 16);
         // The all-ones 24-bit target is passed on as -1.
         if (16777215 == target) {
            target = -1;
         }

         slot.setInteracting(target, 1343204897);
      }

   }

   /**
    * Static mask block reader for the given instance, with the same block order, sentinels and
    * shared scratch state as readMasks.
    */
   public static void readMasksStatic(PlayerSync sync, ScratchBuffer buffer, int index, int mask) {
      PlayerSlot slot = sync.players[index];
      int optionId = Integer.MAX_VALUE;
      if (0 != (mask & 4)) {
         int length = buffer.readUnsignedByteAdd(-597452732);
         byte[] data = new byte[length];
         ByteBuffer appearance = new ByteBuffer(data);
         buffer.readBytes(data, 0, length, 1425102174);
         slot.readAppearance(appearance, 1724431345);
      }

      if (0 != (mask & 0x4000)) {
         optionId = buffer.readSignedByte(344605225);
         if (127 == optionId) {
            sync.spotAnims[index] = Options.NONE;
         } else {
            sync.spotAnims[index] = (Options)EnumLookup.byId(OptionTypes.values(620885831), optionId, (byte)1);
         }
      }

      if (0 != (mask & 0x2000)) {
         slot.setExactMove(1759706017 * client.cycle + buffer.readUnsignedShortLE(-1156088784), 1759706017 * client.cycle + buffer.readUnsignedShortLE(-1156088784), buffer.readShortAdd(-639471049), buffer.readByteNeg((byte)-64), buffer.readShortAdd(-639471049), (byte)buffer.readUnsignedByteAdd(955076537), -2091508100);
      }

      if (0 != (mask & 0x80)) {
         PlayerSlot.setOrientation(slot, ByteBuffer.readUnsignedShortAlt(buffer, (byte)5), -816455450);
      }

      if (0 != (mask & 0x10)) {
         int animation = buffer.readUnsignedShort((byte)12);
         if (65535 == animation) {
            animation = -1;
         }

         slot.setAnimation(animation, buffer.readUnsignedByteAdd(-100341759), (byte)1);
      }

      if (0 != (mask & 0x20)) {
         slot.setOverheadText(buffer.readString(-1523562722), (byte)1);
      }

      if ((mask & 0x1000) != 0) {
         int effects = buffer.readUnsignedShortLE(-1156088784);
         int high = effects >> 8;
         int extraLength = high >= 13 && high <= 20 ? high - 12 : 0;
         MessageKind kind = (MessageKind)EnumLookup.byId(MessageKinds.values(994155979), buffer.readUnsignedByteNeg(1911522127), (byte)1);
         boolean auto = buffer.readUnsignedByteNeg(1781406617) == 1;
         int length = buffer.readUnsignedByteSub((byte)7);
         // The shared scratchBuffer is rewound before and after the fill so later users start at
         // its front.
         sync.scratchBuffer.position = 0;
         buffer.readBytesReversed(sync.scratchBuffer.data, 0, length, (byte)44);
         sync.scratchBuffer.position = 0;
         String message = TextSanitizer.clean(ChatFilter.apply(BezierSplitter.readEncodedString(sync.scratchBuffer, 162307969), 208229906));
         byte[] extra = null;
         if (extraLength > 0 && extraLength <= 8) {
            extra = new byte[extraLength];

            for(int j = 0; j < extraLength; ++j) {
               extra[j] = buffer.readByteNeg((byte)-14);
            }
         }

         PlayerSlot.setChatMessage(slot, effects, kind, auto, message, extra, (byte)3);
      }

      if ((mask & 0x40) != 0) {
         int hitCount = buffer.readUnsignedByteNeg(-1348234591);
         if (hitCount > 0) {
            for(int j = 0; j < hitCount; ++j) {
               int secondType = -1;
               int value = -1;
               int secondValue = -1;
               int hitType = ByteBuffer.readSmart(buffer, -1205181636);
               if (hitType == 32767) {
                  hitType = ByteBuffer.readSmart(buffer, -1251708001);
                  value = ByteBuffer.readSmart(buffer, 638025840);
                  secondType = ByteBuffer.readSmart(buffer, 575038636);
                  secondValue = ByteBuffer.readSmart(buffer, -1296596158);
               } else if (32766 != hitType) {
                  value = ByteBuffer.readSmart(buffer, -977172416);
               } else {
                  hitType = -1;
               }

               slot.addHitsplat(hitType, value, secondType, secondValue, ByteBuffer.readSmart(buffer, -747478760), (byte)112);
            }
         }

         int barCount = buffer.readUnsignedByteNeg(22463807);
         if (barCount > 0) {
            for(int j = 0; j < barCount; ++j) {
               int barType = ByteBuffer.readSmart(buffer, -393374705);
               int duration = ByteBuffer.readSmart(buffer, 1955113993);
               if (duration != 32767) {
                  int delay = ByteBuffer.readSmart(buffer, 125387458);
                  int fill = buffer.readUnsignedByte(409319843);
                  PlayerSlot.updateHealthBar(slot, barType, duration, delay, fill, duration > 0 ? buffer.readUnsignedByteAdd(1407206780) : fill, -1113649344);
               } else {
                  slot.removeHealthBar(barType, 713346452);
               }
            }
         }
      }

      if ((mask & 0x800) != 0) {
         slot.option = (Options)EnumLookup.byId(OptionTypes.values(620885831), buffer.readByteNeg((byte)-128), (byte)1);
         if (optionId == Integer.MAX_VALUE) {
            sync.spotAnims[index] = slot.option;
         }
      }

      if (0 != (mask & 2)) {
         buffer.readUnsignedShort((byte)63);
         buffer.readUnsignedByteNeg(-1156742185);
         buffer.readUnsignedByte(1452049082);
         int length = buffer.readUnsignedByteSub((byte)30);
         sync.scratchBuffer.position = 0;
         buffer.readBytesAdd(sync.scratchBuffer.data, 0, length, (byte)123);
         sync.scratchBuffer.position = 0;
      }

      if ((mask & 0x10000) != 0) {
         int count = buffer.readUnsignedByte(98494871);

         for(int j = 0; j < count; ++j) {
            int slotId = buffer.readUnsignedByte(1593145924);
            int animationId = buffer.readShortLE(1764513086);
            int packed = ByteBuffer.readPackedInt(buffer, -1978385744);
            slot.addSpotAnimation(slotId, animationId, packed >> 16, packed & 0xffff, (byte)-42);
         }
      }

      if ((mask & 0x400) != 0) {
         for(int j = 0; j < 3; ++j) {
            sync.pendingStrings[j] = buffer.readString(1107284815);
         }

         PlayerSlot.setActions(slot, sync.pendingStrings, -937676350);
      }

      if (0 != (mask & 0x200)) {
         slot.setPathMove(buffer.readShortAdd(-639471049), ByteBuffer.readShortAlt(buffer, (byte)23), ByteBuffer.readShortAlt(buffer, (byte)53), buffer.readByteNeg((byte)-67), buffer.readUnsignedShortLE(-1156088784) + 1759706017 * client.cycle, ByteBuffer.readUnsignedShortAlt(buffer, (byte)5) + client.cycle * 1759706017, buffer.readShortLE(511619277), -1543563048);
         sync.dirtyFlags[index] = false;
      }

      if (0 != (mask & 8)) {
         int target = ByteBuffer.readUnsignedShortAlt(buffer, (byte)5) + (buffer.readUnsignedByteSub((byte)2) << 16);
         if (16777215 == target) {
            target = -1;
         }

         slot.setInteracting(target, -523065230);
      }

   }

   /**
    * Returns a new five-element array on each call, in the order FIRST to FIFTH.
    */
   static Variant[] variants(byte check) {
      try {
         return new Variant[]{Variant.FIRST, Variant.SECOND, Variant.THIRD, Variant.FOURTH, Variant.FIFTH};
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dz.ae(" + ')');
      }
   }

   /**
    * Walks the same block order as readMasks but reads several fields through other ByteBuffer
    * readers, uses client.cycleBase, cycleOffset, tickBase and tickOffset for the timed blocks,
    * and maps 0x4000 value 127 to Options.EMPTY.
    */
   final void applyMasks(ScratchBuffer buffer, int index, int mask) {
      PlayerSlot slot = this.players[index];
      int optionId = Integer.MAX_VALUE;
      if (0 != (mask & 4)) {
         // Here the appearance length comes from readUnsignedByteNeg, and the bytes are still
         // copied into a private array before parsing.
         int length = buffer.readUnsignedByteNeg(2104201275);
         byte[] data = new byte[length];
         ByteBuffer appearance = new ByteBuffer(data);
         buffer.readBytes(data, 0, length, 1425102174);
         slot.readAppearance(appearance, 1373644472);
      }

      if (0 != (mask & 0x4000)) {
         optionId = buffer.readSignedByte(344605225);
         if (127 == optionId) {
            this.spotAnims[index] = Options.EMPTY;
         } else {
            this.spotAnims[index] = (Options)EnumLookup.byId(OptionTypes.values(620885831), optionId, (byte)1);
         }
      }

      if (0 != (mask & 0x2000)) {
         slot.setExactMove(1759706017 * client.cycleBase + buffer.readUnsignedByte(-1156088784), 1759706017 * client.cycleOffset + buffer.readUnsignedShortAdd(-1156088784), buffer.readSignedByte(-639471049), buffer.readByteNeg((byte)-50), buffer.readSignedByte(-639471049), (byte)buffer.readByteInverted(437624601), 127380671);
      }

      if (0 != (mask & 0x80)) {
         PlayerSlot.setOrientation(slot, ByteBuffer.readUnsignedShortAlt(buffer, (byte)5), -816455450);
      }

      if (0 != (mask & 0x10)) {
         int animation = buffer.readUnsignedShortSub((byte)-56);
         if (65535 == animation) {
            animation = -1;
         }

         slot.setAnimation(animation, buffer.readUnsignedShortAdd(628964994), (byte)1);
      }

      if (0 != (mask & 0x20)) {
         slot.setOverheadText(buffer.readString(-805780043), (byte)1);
      }

      if ((mask & 0x1000) != 0) {
         int effects = buffer.readUnsignedShortLEAdd(-1156088784);
         int high = effects >> 8;
         int extraLength = high >= 13 && high <= 20 ? high - 12 : 0;
         MessageKind kind = (MessageKind)EnumLookup.byId(MessageKinds.values(-2056358084), buffer.readUnsignedByteXor(-547219944), (byte)1);
         boolean auto = buffer.readUnsignedByte(-669127485) == 1;
         int length = buffer.readUnsignedByteInverse((byte)-26);
         this.scratchBuffer.position = 0;
         buffer.readBytesInverse(this.scratchBuffer.data, 0, length, (byte)-90);
         this.scratchBuffer.position = 0;
         // The decoded text goes through TextSanitizer.escape here, not clean.
         String message = TextSanitizer.escape(ChatFilter.apply(BezierSplitter.readEncodedString(this.scratchBuffer, 162307969), 276147231));
         byte[] extra = null;
         if (extraLength > 0 && extraLength <= 8) {
            extra = new byte[extraLength];

            for(int j = 0; j < extraLength; ++j) {
               extra[j] = buffer.readByteNeg((byte)-121);
            }
         }

         PlayerSlot.setChatMessage(slot, effects, kind, auto, message, extra, (byte)3);
      }

      if ((mask & 0x40) != 0) {
         int hitCount = buffer.readUnsignedShortNeg(1153574868);
         if (hitCount > 0) {
            for(int j = 0; j < hitCount; ++j) {
               int secondType = -1;
               int value = -1;
               int secondValue = -1;
               int hitType = ByteBuffer.readSmart(buffer, 1225862443);
               if (hitType == 32767) {
                  hitType = ByteBuffer.readSmart(buffer, -23912907);
                  value = ByteBuffer.readSmart(buffer, 507339932);
                  secondType = ByteBuffer.readSmart(buffer, -1889876332);
                  secondValue = ByteBuffer.readSmart(buffer, -947560620);
               } else if (32766 != hitType) {
                  value = ByteBuffer.readSmart(buffer, -1887353762);
               } else {
                  hitType = -1;
               }

               slot.addHitsplat(hitType, value, secondType, secondValue, ByteBuffer.readSmart(buffer, 1863252877), (byte)119);
            }
         }

         int barCount = buffer.readUnsignedShortMixed(-1897480031);
         if (barCount > 0) {
            for(int j = 0; j < barCount; ++j) {
               int barType = ByteBuffer.readSmart(buffer, -1576345553);
               int duration = ByteBuffer.readSmart(buffer, -1963978214);
               if (duration != 32767) {
                  int delay = ByteBuffer.readSmart(buffer, 1309921032);
                  int fill = buffer.readUnsignedByteMixed(-255145739);
                  PlayerSlot.updateHealthBar(slot, barType, duration, delay, fill, duration > 0 ? buffer.readUnsignedByteShifted(1106822895) : fill, -957770174);
               } else {
                  // A 32767 duration calls adjustValue on the slot with the bar type.
                  slot.adjustValue(barType, 1063024580);
               }
            }
         }
      }

      if ((mask & 0x800) != 0) {
         slot.option = (Options)EnumLookup.byId(OptionTypes.values(620885831), buffer.readByteNeg((byte)-18), (byte)1);
         if (optionId == Integer.MAX_VALUE) {
            this.spotAnims[index] = slot.option;
         }
      }

      if (0 != (mask & 2)) {
         buffer.readUnsignedShortShifted((byte)2);
         buffer.readUnsignedByteRotated(1226647499);
         buffer.readUnsignedByte(-351783587);
         int length = buffer.readUnsignedShort((byte)12);
         this.scratchBuffer.position = 0;
         buffer.readBytesInverse(this.scratchBuffer.data, 0, length, (byte)69);
         this.scratchBuffer.position = 0;
      }

      if ((mask & 0x10000) != 0) {
         int count = buffer.readUnsignedByteShifted(-156570870);

         for(int j = 0; j < count; ++j) {
            int slotId = buffer.readUnsignedByteAdd(1446743647);
            int animationId = buffer.readByteInverted(109583983);
            int packed = ByteBuffer.readPackedInt(buffer, -1244336111);
            slot.addSpotAnimation(slotId, animationId, packed >> 16, packed & 0xffff, (byte)-126);
         }
      }

      if ((mask & 0x400) != 0) {
         for(int j = 0; j < 3; ++j) {
            this.pendingStrings[j] = buffer.readString(-1129560511);
         }

         PlayerSlot.setActions(slot, this.pendingStrings, -937676350);
      }

      if (0 != (mask & 0x200)) {
         slot.setPathMove(buffer.readShortAdd(-639471049), ByteBuffer.readShortAlt(buffer, (byte)9), ByteBuffer.readShortAlt(buffer, (byte)65), buffer.readByteNeg((byte)-100), buffer.readUnsignedShortNeg(-1156088784) + 1759706017 * client.tickBase, ByteBuffer.readUnsignedShortAlt(buffer, (byte)5) + client.tickOffset * 1759706017, buffer.readUnsignedShortMixed(-289348080), -1543563048);
         this.dirtyFlags[index] = false;
      }

      if (0 != (mask & 8)) {
         int target = ByteBuffer.readUnsignedShortAlt(buffer, (byte)5) + (buffer.readUnsignedByteOffset((byte)97) << 16);
         if (16777215 == target) {
            target = -1;
         }

         // The target value goes to setTarget, with 0xFFFFFF already turned into -1.
         slot.setTarget(target, 1343204897);
      }

   }

   /**
    * Inactive record decoder used by every pass for inactive players and for nested records: type
    * 0 places a player and returns true, types 1 to 3 adjust the stored packed position and return
    * false. The check argument only feeds the guards.
    */
   public static boolean readInactiveUpdateStatic(PlayerSync sync, ScratchBuffer buffer, int index, byte check) {
      if (sync == null) {
         return sync.readInactiveUpdate(buffer, index, check);
      }

      try {
         PlayerSlot slot = sync.players[index];
         int type = buffer.readBits(2, 1333712909);
         if (0 == type) {
            if (check == 8) {
               throw new IllegalStateException();
            }

            if (buffer.readBits(1, 1333712909) != 0) {
               if (check == 8) {
                  throw new IllegalStateException();
               }

               // A nested record for the same index recurses, one level per set bit, before the
               // placement fields are read.
               readInactiveUpdateStatic(sync, buffer, index, (byte)-63);
            }

            int x = buffer.readBits(13, 1333712909);
            int y = buffer.readBits(13, 1333712909);
            boolean hasMasks;
            if (buffer.readBits(1, 1333712909) == 1) {
               if (check == 8) {
                  throw new IllegalStateException();
               }

               hasMasks = true;
            } else {
               hasMasks = false;
            }

            if (hasMasks) {
               // The new player is queued for a mask block in the byte section.
               sync.addedIndices[(sync.addedCount += 1674177231) * 1318902831 - 1] = index;
            }

            if (slot.isActive(-129484836)) {
               if (check == 8) {
                  throw new IllegalStateException();
               }

               throw new RuntimeException();
            }

            // placeAt receives the 13-bit x and y, each in 0..8191, and the dirty flag is cleared
            // so no old move is applied.
            slot.placeAt(x, y, -250751821);
            sync.dirtyFlags[index] = false;
            return true;
         }

         if (1 == type) {
            if (check == 8) {
               throw new IllegalStateException();
            }

            int planeDelta = buffer.readBits(2, 1333712909);
            int packed = slot.packedPosition * 596721571;
            int plane = Coord.planeOf(packed, -1415774464) + planeDelta & 3;
            slot.setPlane(plane, 2134764171);
            // The low 28 bits keep x and y, and the new plane goes in from bit 28; plane 2 with
            // delta 3 gives (2 + 3) & 3 = 1.
            slot.packedPosition = 1728637963 * ((packed & 0xfffffff) + (plane << 28));
            return false;
         }

         if (type == 2) {
            if (check == 8) {
               throw new IllegalStateException();
            }

            int bits = buffer.readBits(5, 1333712909);
            int planeDelta = bits >> 3;
            int direction = bits & 7;
            int packed = 596721571 * slot.packedPosition;
            int plane = Coord.planeOf(packed, -1396182269) + planeDelta & 3;
            // x sits in bits 14..21 and y in bits 0..7 of the packed value, each moved by one unit
            // in the coded direction.
            int x = packed >> 14 & 0xff;
            int y = packed & 0xff;
            if (0 == direction) {
               if (check == 8) {
                  throw new IllegalStateException();
               }

               --x;
               --y;
            }

            if (direction == 1) {
               --y;
            }

            if (2 == direction) {
               if (check == 8) {
                  throw new IllegalStateException();
               }

               ++x;
               --y;
            }

            if (direction == 3) {
               if (check == 8) {
                  throw new IllegalStateException();
               }

               --x;
            }

            if (4 == direction) {
               if (check == 8) {
                  throw new IllegalStateException();
               }

               ++x;
            }

            if (5 == direction) {
               if (check == 8) {
                  throw new IllegalStateException();
               }

               --x;
               ++y;
            }

            if (direction == 6) {
               if (check == 8) {
                  throw new IllegalStateException();
               }

               ++y;
            }

            if (direction == 7) {
               if (check == 8) {
                  throw new IllegalStateException();
               }

               ++x;
               ++y;
            }

            slot.setPlane(plane, 2134764171);
            slot.packedPosition = Coord.pack(plane, x, y, (byte)63) * 1728637963;
            return false;
         }

         int bits = buffer.readBits(18, 1333712909);
         int planeDelta = bits >> 16;
         int dx = bits >> 8 & 0xff;
         int dy = bits & 0xff;
         int packed = 596721571 * slot.packedPosition;
         slot.setPlane(Coord.planeOf(packed, -1474102630) + planeDelta & 3, 2134764171);
         // Both sums are masked to 0..255, so y 3 with dy 254 gives 257 & 0xff = 1.
         int x = Coord.xOf(packed, 1808529637) + dx & 0xff;
         int y = Coord.yOf(packed, 1346086770) + dy & 0xff;
         slot.packedPosition = Coord.pack(slot.getPlane(831964661), x, y, (byte)-52) * 1728637963;
         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dz.aj(" + ')');
      }
   }

   /**
    * Sets client.sceneMarker, then runs updateVisibility on each client scene and wraps failures
    * with this site's tag.
    */
   void updateScenes(int check) {
      try {
         client.sceneMarker = 1092382715;
         Iterator iterator = client.scenes.iterator();

         while(iterator.hasNext()) {
            if (check >= 937423925) {
               throw new IllegalStateException();
            }

            this.updateVisibility((Scene)iterator.next(), (byte)-125);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dz.aw(" + ')');
      }
   }

   /**
    * Follows readInactiveUpdateStatic's four-way split on the 2-bit type, but reads several fields
    * with readBitsAlt, writes a flagged index into inactiveIndices with addedCount set from
    * despawnCount, and uses adjustValue, componentOf and setLevel in some branches.
    */
   boolean readInactiveUpdate(ScratchBuffer buffer, int index, byte check) {
      try {
         PlayerSlot slot = this.players[index];
         int type = buffer.readBitsAlt(2, 1333712909);
         if (0 == type) {
            if (check == 8) {
               throw new IllegalStateException();
            }

            if (buffer.readBitsAlt(1, 1333712909) != 0) {
               if (check == 8) {
                  throw new IllegalStateException();
               }

               readInactiveUpdateStatic(this, buffer, index, (byte)-63);
            }

            int x = buffer.readBits(13, 1333712909);
            int y = buffer.readBits(13, 1333712909);
            boolean hasMasks;
            if (buffer.readBitsAlt(1, 1333712909) == 1) {
               if (check == 8) {
                  throw new IllegalStateException();
               }

               hasMasks = true;
            } else {
               hasMasks = false;
            }

            if (hasMasks) {
               // The flagged index goes to inactiveIndices here, with addedCount assigned from
               // despawnCount in the same expression.
               this.inactiveIndices[(this.addedCount = this.despawnCount + 1674177231) * 1318902831 - 1] = index;
            }

            if (slot.isActive(-129484836)) {
               if (check == 8) {
                  throw new IllegalStateException();
               }

               throw new RuntimeException();
            }

            slot.placeAt(x, y, -250751821);
            this.dirtyFlags[index] = false;
            return true;
         }

         if (1 == type) {
            if (check == 8) {
               throw new IllegalStateException();
            }

            int planeDelta = buffer.readBits(2, 1333712909);
            int packed = slot.packedPosition * 596721571;
            int plane = Coord.planeOf(packed, -1415774464) + planeDelta & 3;
            slot.adjustValue(plane, 2134764171);
            slot.packedPosition = 1728637963 * ((packed & 0xfffffff) + (plane << 28));
            return false;
         }

         if (type == 2) {
            if (check == 8) {
               throw new IllegalStateException();
            }

            int bits = buffer.readBits(5, 1333712909);
            int planeDelta = bits >> 3;
            int direction = bits & 7;
            int packed = 596721571 * slot.packedPosition;
            int plane = Coord.componentOf(packed, -1396182269) + planeDelta & 3;
            int x = packed >> 14 & 0xff;
            int y = packed & 0xff;
            if (0 == direction) {
               if (check == 8) {
                  throw new IllegalStateException();
               }

               --x;
               --y;
            }

            if (direction == 1) {
               --y;
            }

            if (2 == direction) {
               if (check == 8) {
                  throw new IllegalStateException();
               }

               ++x;
               --y;
            }

            if (direction == 3) {
               if (check == 8) {
                  throw new IllegalStateException();
               }

               --x;
            }

            if (4 == direction) {
               if (check == 8) {
                  throw new IllegalStateException();
               }

               ++x;
            }

            if (5 == direction) {
               if (check == 8) {
                  throw new IllegalStateException();
               }

               --x;
               ++y;
            }

            if (direction == 6) {
               if (check == 8) {
                  throw new IllegalStateException();
               }

               ++y;
            }

            if (direction == 7) {
               if (check == 8) {
                  throw new IllegalStateException();
               }

               ++x;
               ++y;
            }

            slot.setPlane(plane, 2134764171);
            slot.packedPosition = Coord.pack(plane, x, y, (byte)63) * 1728637963;
            return false;
         }

         int bits = buffer.readBitsAlt(18, 1333712909);
         int planeDelta = bits >> 16;
         int dx = bits >> 8 & 0xff;
         int dy = bits & 0xff;
         int packed = 596721571 * slot.packedPosition;
         slot.setLevel(Coord.yOf(packed, -1474102630) + planeDelta & 3, 2134764171);
         int x = Coord.xOf(packed, 1808529637) + dx & 0xff;
         int y = Coord.componentOf(packed, 1346086770) + dy & 0xff;
         slot.packedPosition = Coord.pack(slot.getPlane(831964661), x, y, (byte)-52) * 1728637963;
         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dz.aj(" + ')');
      }
   }

   /**
    * Walks addedIndices, finds each index's actor in every scene's entityMap, detaches it from the
    * slot, calls detach on it and clears the slot.
    */
   void removeTrackedPlayers(byte check) {
      try {
         for(int i = 0; i < 1555789145 * this.addedCount; ++i) {
            if (check != 0) {
               throw new IllegalStateException();
            }

            int index = this.addedIndices[i];
            PlayerSlot slot = this.players[index];
            Iterator iterator = client.scenes.iterator();

            while(iterator.hasNext()) {
               if (check != 0) {
                  return;
               }

               // Every scene is searched because each may hold its own actor for the same index.
               Context actor = (Context)((Scene)iterator.next()).entityMap.find(index);
               if (null != actor) {
                  slot.detachActor(actor, 1381053839);
                  actor.detach();
               }
            }

            slot.clear((byte)-43);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dz.ak(" + ')');
      }
   }

   /**
    * Sets addedCount to zero and calls clear on every slot 0..2047; the check argument only
    * decides whether the loop returns early.
    */
   void clearAll(int check) {
      try {
         this.addedCount = 0;

         for(int i = 0; i < 2048; ++i) {
            if (check == 1051081121) {
               return;
            }

            this.players[i].clear((byte)-76);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dz.ai(" + ')');
      }
   }

   /**
    * Same prefix scheme as readSkipCount without guards or wrapping: prefix 0 gives 0, prefixes 1,
    * 2 and 3 read 5, 8 and 11 more bits.
    */
   int skipCount(ScratchBuffer buffer) {
      int type = buffer.readBits(2, 1333712909);
      int count;
      if (0 == type) {
         count = 0;
      } else if (type == 1) {
         count = buffer.readBits(5, 1333712909);
      } else if (2 == type) {
         count = buffer.readBits(8, 1333712909);
      } else {
         count = buffer.readBits(11, 1333712909);
      }

      return count;
   }

   /**
    * Same prefix scheme again; for example prefix 2 followed by the 8 bits 0x14 gives a count of
    * 20.
    */
   int readSkipLength(ScratchBuffer buffer) {
      int type = buffer.readBits(2, 1333712909);
      int count;
      if (0 == type) {
         count = 0;
      } else if (type == 1) {
         count = buffer.readBits(5, 1333712909);
      } else if (2 == type) {
         count = buffer.readBits(8, 1333712909);
      } else {
         count = buffer.readBits(11, 1333712909);
      }

      return count;
   }

   /**
    * Four-pass skip decoding with the same pass order, skip rules and leftover-skip rejection as
    * readPlayerInfo, without guards.
    */
   void readPlayerList(ScratchBuffer buffer) {
      this.despawnCount = 0;
      int skip = 0;
      ScratchBuffer.startBitAccess(buffer, 1810691352);

      for(int i = 0; i < this.activeCount * 620921993; ++i) {
         int index = this.activeIndices[i];
         if ((this.players[index].flags & 1) == 0) {
            if (skip > 0) {
               --skip;
               this.players[index].flags |= 2;
            } else if (buffer.readBits(1, 1333712909) == 0) {
               skip = this.readSkipCount(buffer, 1503879408);
               this.players[index].flags |= 2;
            } else {
               this.readActiveUpdate(buffer, index, (byte)44);
            }
         }
      }

      buffer.endBitAccess((byte)-12);
      if (0 != skip) {
         throw new RuntimeException();
      }

      ScratchBuffer.startBitAccess(buffer, 1121342548);

      for(int i = 0; i < 1685914679 * this.activeCount; ++i) {
         int index = this.activeIndices[i];
         if ((this.players[index].flags & 1) != 0) {
            if (skip > 0) {
               --skip;
               this.players[index].flags |= 2;
            } else if (0 == buffer.readBits(1, 1333712909)) {
               skip = this.readSkipCount(buffer, -295211196);
               this.players[index].flags |= 2;
            } else {
               this.readActiveUpdate(buffer, index, (byte)124);
            }
         }
      }

      buffer.endBitAccess((byte)101);
      if (0 != skip) {
         throw new RuntimeException();
      }

      ScratchBuffer.startBitAccess(buffer, 370774794);

      for(int i = 0; i < this.inactiveCount * -1752371791; ++i) {
         int index = this.inactiveIndices[i];
         if ((this.players[index].flags & 1) != 0) {
            if (skip > 0) {
               --skip;
               this.players[index].flags |= 2;
            } else if (buffer.readBits(1, 1333712909) == 0) {
               skip = this.readSkipCount(buffer, -1415611798);
               this.players[index].flags |= 2;
            } else if (readInactiveUpdateStatic(this, buffer, index, (byte)43)) {
               this.players[index].flags |= 2;
            }
         }
      }

      buffer.endBitAccess((byte)0);
      if (skip != 0) {
         throw new RuntimeException();
      }

      ScratchBuffer.startBitAccess(buffer, 917391067);

      for(int i = 0; i < this.inactiveCount * -1752371791; ++i) {
         int index = this.inactiveIndices[i];
         if ((this.players[index].flags & 1) == 0) {
            if (skip > 0) {
               --skip;
               this.players[index].flags |= 2;
            } else if (0 == buffer.readBits(1, 1333712909)) {
               skip = this.readSkipCount(buffer, 1431441780);
               this.players[index].flags |= 2;
            } else if (readInactiveUpdateStatic(this, buffer, index, (byte)31)) {
               this.players[index].flags |= 2;
            }
         }
      }

      buffer.endBitAccess((byte)38);
      if (0 != skip) {
         throw new RuntimeException();
      }

      this.activeCount = 0;
      this.inactiveCount = 0;

      // The rebuild starts at index 1, so index 0 is never put in either list.
      for(int index = 1; index < 2048; ++index) {
         this.players[index].flags >>= 1;
         if (this.players[index].isActive(-1882816170)) {
            this.activeIndices[(this.activeCount -= 2117789093) * 1320060371 - 1] = index;
         } else {
            this.inactiveIndices[(this.inactiveCount += 787561297) * -1132537874 - 1] = index;
         }
      }

   }

   /**
    * Publishes a RuneLite PlayerDespawned event through the client's callbacks for a non-null
    * actor; a null actor posts nothing.
    */
   public void postDespawn(Context actor) {
      if (actor != null) {
         ClientHolder.instance.getCallbacks().post(new PlayerDespawned(actor));
      }
   }

   /**
    * Sets activeCount to zero and calls reset on every slot 0..2047; other counters and lists are
    * left for the caller, as readLocalPlayer does right after this call.
    */
   public static void resetPlayers(PlayerSync sync, int check) {
      if (sync == null) {
         sync.clearAll(check);
      }

      try {
         // Only the active count is cleared here; readLocalPlayer rebuilds both lists and their
         // counts right after the reset.
         sync.activeCount = 0;

         for(int i = 0; i < 2048; ++i) {
            if (check == 1051081121) {
               return;
            }

            sync.players[i].reset((byte)-76);
         }

      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "dz.ai(" + ')');
      }
   }
}
