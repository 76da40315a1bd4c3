/*
 * Builds the samples of one CurveSegment and stores it into a cell of an owner's primary or
 * secondary grid, and decodes bit-packed entity updates from a ScratchBuffer. call, assignTile and
 * assignTileFrom do the same work: build samples, pick the grid by sourceGroup, take the row from
 * the stored index and the column from indexSource. readTileUpdates reads entries until the bits
 * run short or a terminator id appears. For each entry it creates or reuses a MapEntity, places it
 * at the origin plus a signed offset, and then ends bit access on the buffer.
 */
package unnamed;

import java.util.concurrent.Callable;

public class TileAssignTask implements Callable {
   final GridKind sourceGroup;
   static SharedBuffer sharedBuffer;
   final FrameData owner;
   final int gridIndex;
   final GridSlot indexSource;
   static final int TILE_LAYERS = 2;
   final CurveSegment tile;
   public static Archive sharedArchive;

   public static boolean isEnabled(ClientSettings settings) {
      if(settings == null) {
         settings.getAreaSoundEffectVolume();
      }

      return settings.enabled;
   }

   static final void readTileUpdates(EntityRegistry request, boolean wide, ScratchBuffer buffer, int mode) {
      try {
         while(true) {
            // With 16-bit ids, valid ids are 0 to 65534, and 65535 (limit - 1) is reserved as the
            // terminator.
            byte bitWidth = 16;
            int limit = 1 << bitWidth;
            // stop once the packet has too few bits left for another entry
            if(buffer.bitsRemaining(client.packetWriter.lastLength, -1549766289) < bitWidth + 12) {
               break;
            }

            int tileId = buffer.readBits(bitWidth, 1333712909);
            // an id of all ones ends the list
            if(tileId != limit - 1) {
               int isNew = 0;
               // An existing entry is reused; a missing one is created and marked isNew so its
               // levels are initialised only once.
               MapEntity entry = (MapEntity)request.entries.get(tileId);
               if(entry == null) {
                  // mode must equal -1570779086 for entries to be processed; with any other value
                  // the method returns or throws at the first guarded branch it reaches.
                  if(mode != -1570779086) {
                     return;
                  }

                  entry = new MapEntity(tileId);
                  EntityTables.insert(request.entries, entry, tileId);
                  isNew = 1;
               }

               request.activeIds.add(tileId, (byte)-6);
               entry.stale = false;
               entry.lastCycle = 921498739 * request.cycle;
               int offsetX;
               // offsets are signed, 8 bits wide or 6 bits otherwise
               if(wide) {
                  if(mode != -1570779086) {
                     throw new IllegalStateException();
                  }

                  // The offset is read as two's complement: an 8-bit raw 200 becomes 200 - 256 =
                  // -56, and a 6-bit raw 40 becomes 40 - 64 = -24.
                  offsetX = buffer.readBits(8, 1333712909);
                  if(offsetX > 127) {
                     if(mode != -1570779086) {
                        throw new IllegalStateException();
                     }

                     offsetX -= 256;
                  }
               } else {
                  offsetX = buffer.readBits(6, 1333712909);
                  if(offsetX > 31) {
                     offsetX -= 64;
                  }
               }

               int flagBit;
               if(buffer.readBits(1, 1333712909) == 1) {
                  if(mode != -1570779086) {
                     throw new IllegalStateException();
                  }

                  flagBit = 1;
               } else {
                  flagBit = 0;
               }

               int hasExtra = flagBit;
               // the extra 32 bits are read and skipped
               if(hasExtra != 0) {
                  buffer.readBits(32, 1333712909);
               }

               // Three bits select one of eight entries in levelValues.
               int level = client.levelValues[buffer.readBits(3, 1333712909)];
               if(isNew != 0) {
                  if(mode != -1570779086) {
                     throw new IllegalStateException();
                  }

                  entry.currentLevel = (entry.targetLevel = level * -1511045985) * 409082421;
                  entry.previousLevel = entry.currentLevel * 628888237;
               }

               int flag = buffer.readBits(1, 1333712909);
               int offsetY;
               if(wide) {
                  if(mode != -1570779086) {
                     throw new IllegalStateException();
                  }

                  offsetY = buffer.readBits(8, 1333712909);
                  if(offsetY > 127) {
                     if(mode != -1570779086) {
                        return;
                     }

                     offsetY -= 256;
                  }
               } else {
                  offsetY = buffer.readBits(6, 1333712909);
                  if(offsetY > 31) {
                     if(mode != -1570779086) {
                        throw new IllegalStateException();
                     }

                     offsetY -= 64;
                  }
               }

               // A 14-bit id selects the template, which is applied to the entry and also stored
               // on it.
               ChatHeadModels template = Client.getNpcDefinition(buffer.readBits(14, 1333712909), (byte)98);
               entry.setTemplate(template);
               entry.template = template;
               // A set bit appends this id to client.pendingIds.
               if(buffer.readBits(1, 1333712909) == 1) {
                  client.pendingIds[(client.pendingCount = client.pendingCount - 1508875419) * 6231661 - 1] = tileId;
               }

               EntityHelper.refresh(entry, -1866562559);
               if(662711013 * entry.levelStep == 0) {
                  if(mode != -1570779086) {
                     throw new IllegalStateException();
                  }

                  entry.targetLevel = 0;
               }

               MapEntity target = entry;
               // The position is the map origin plus the signed offset; for example, an offset of
               // -24 places the entity 24 tiles below the origin on that axis.
               int x = 1362339427 * TilePaint.originX + offsetX;
               int y = 1887074611 * MapOrigin.originY + offsetY;
               boolean flagBool;
               if(flag == 1) {
                  if(mode != -1570779086) {
                     throw new IllegalStateException();
                  }

                  flagBool = true;
               } else {
                  flagBool = false;
               }

               MapEntity.moveTo(target, x, y, flagBool, -1777612090);
               continue;
            }

            if(mode != -1570779086) {
               throw new IllegalStateException();
            }
            break;
         }

         // Bit access ends only when the loop breaks; the early return for a new entry skips this
         // call.
         buffer.endBitAccess((byte)61);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "fg.li(" + ')');
      }
   }

   @Override
   public Object call() {
      try {
         // Samples are built before the segment is stored, so the grid cell only receives a
         // prepared segment.
         CurveSegment.buildSamplesOf(this.tile, (byte)2);
         CurveSegment[][] grid;
         if(GridKind.PRIMARY == this.sourceGroup) {
            grid = this.owner.primary;
         } else {
            grid = this.owner.secondary;
         }

         grid[this.gridIndex * -2040720483][this.indexSource.getIndex((byte)1)] = this.tile;
         return null;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "fg.call(" + ')');
      }
   }

   TileAssignTask(FrameData owner, CurveSegment tile, GridKind sourceGroup, GridSlot indexSource, int index) {
      this.owner = owner;
      this.tile = tile;
      this.sourceGroup = sourceGroup;
      this.indexSource = indexSource;
      // The stored index is read back only after multiplication by -2040720483, which yields the
      // row used in the grid.
      this.gridIndex = index * 1343294133;
   }

   public Object assignTile() {
      CurveSegment.buildSamplesOf(this.tile, (byte)-11);
      CurveSegment[][] grid;
      if(GridKind.PRIMARY == this.sourceGroup) {
         grid = this.owner.primary;
      } else {
         grid = this.owner.secondary;
      }

      grid[this.gridIndex * -2040720483][this.indexSource.getIndex((byte)1)] = this.tile;
      return null;
   }

   public static Object assignTileFrom(TileAssignTask other) {
      CurveSegment.buildSamplesOf(other.tile, (byte)-10);
      CurveSegment[][] grid;
      if(GridKind.PRIMARY == other.sourceGroup) {
         grid = other.owner.primary;
      } else {
         grid = other.owner.secondary;
      }

      // This uses the same multiplier on the stored index as call and assignTile do, so it
      // addresses the same row.
      grid[other.gridIndex * -2040720483][other.indexSource.getIndex((byte)1)] = other.tile;
      return null;
   }

   static int resolveFixedCode(int code, Cache cache, boolean flag, int unused) {
      try {
         // Returns 2 for every argument; none of the parameters is read.
         return 2;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrap(e, "fg.bu(" + ')');
      }
   }
}
