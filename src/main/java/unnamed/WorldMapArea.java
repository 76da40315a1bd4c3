/*
 * Holds one world map area read from a ByteBuffer: a uid, name, label, Bounds, level, variant,
 * members flag, priority and a list of WorldMapElement objects. Each reader (readFields, readAll,
 * readFieldsOf, populateFrom, loadFromStream) reads the scalar fields in a fixed order, then a
 * count, then that many elements. Each element is built by readElement from a kind byte and then
 * reads its own payload. After that, linkElements hands this area to every element. Queries then
 * walk the elements in read order and answer from the first match. Integer fields are stored
 * multiplied by one constant and multiplied by another constant when read back.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedList;

import net.runelite.api.WorldMapData;

/**
 * Implements the client API's WorldMapData, whose surfaceContainsPosition is answered by
 * containsWithinBounds. The many near-identical getters and readers all read or write the same
 * fields below.
 */
public class WorldMapArea implements WorldMapData {

   /**
    * Stored as the id multiplied by 2039433263 in every reader; getters multiply it by -983892273
    * before returning it.
    */
   int uid = -2039433263;
   String name;
   String label;
   /**
    * Built from a single unsigned short in each reader; it stays null until a reader runs, so the
    * bounds getters need a read first.
    */
   Bounds bounds;
   /**
    * Replaced by a new list on each read, holding elements in stream order. The lookups return the
    * first element that matches, so order decides which element answers when elements overlap.
    */
   LinkedList elements;
   /**
    * minX..maxY form a box in 64-tile units that x/64 and y/64 are compared against before any
    * element is asked; the constructor gives their starting values.
    */
   int minX;
   int maxX;
   int minY;
   int maxY;
   /**
    * True only when the members byte is exactly 1; any other byte value, such as 2, gives false.
    */
   boolean members;
   int variant;
   int level;
   int priority;
   public static final int REGION_SIZE = 104;
   public static final int KIND_COUNT = 7;


   /**
    * Gives each element a back-reference to this area, so it must run after the element list is
    * filled. The first pass through the loop returns early unless check is above 112. The callers
    * shown pass 116, 120, 123 or 125, so every element gets linked. An empty list links nothing
    * whatever check is.
    */
   void linkElements(byte check) {
      try {
         Iterator iterator = this.elements.iterator();

         while(iterator.hasNext()) {
            if(check <= 112) {
               return;
            }

            WorldMapElement element = (WorldMapElement)iterator.next();
            element.link(this, -1683202969);
         }

      } catch (RuntimeException e) {
         // Any runtime failure from an element's link is rethrown through ErrorWrapper with a
         // short tag string, so callers see one wrapped exception type.
         throw ErrorWrapper.wrap(e, "la.ak(" + ')');
      }
   }

   // Reads the element kind and creates the matching element, which then reads its own data.
   WorldMapElement readElement(ByteBuffer buffer, int check) {
      try {
         int kindId = buffer.readUnsignedByte(-1465417861);
         // The kind byte is resolved against the four ElementKind constants through Enums.lookup.
         ElementKind kind = (ElementKind)Enums.lookup(new ElementKind[]{ElementKind.FIRST, ElementKind.SECOND, ElementKind.THIRD, ElementKind.FOURTH}, kindId, (byte)1);
         Object unused = null;
         WorldMapElement element;
         // The resolved kind's id, scaled by -1593199457, must come out as 0 to 3 to pick one of
         // the four element classes. Any other result throws IllegalStateException, which the
         // catch below wraps.
         switch(kind.id * -1593199457) {
            case 0:
               element = new FirstKindElement();
               break;
            case 1:
               element = new SecondKindElement();
               break;
            case 2:
               element = new ThirdKindElement();
               break;
            case 3:
               element = new FourthKindElement();
               break;
            default:
               throw new IllegalStateException("");
         }

         // The buffer is left wherever element.read stops, and the read loop in the callers takes
         // the next kind byte from there.
         element.read(buffer, -1666502772);
         return element;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.at(" + ')');
      }
   }

   /**
    * Returns true at the first element whose containsPlane accepts (plane, x, y). When the list
    * has elements, check must equal 2136870681 or the first pass throws. An empty list returns
    * false without checking it.
    */
   public boolean elementContains(int plane, int x, int y, int check) {
      try {
         Iterator iterator = this.elements.iterator();

         while(iterator.hasNext()) {
            if(check != 2136870681) {
               throw new IllegalStateException();
            }

            WorldMapElement element = (WorldMapElement)iterator.next();
            if(element.containsPlane(plane, x, y, (byte)-15)) {
               if(check != 2136870681) {
                  throw new IllegalStateException();
               }

               return true;
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.ag(" + ')');
      }
   }

   /**
    * Static twin of readFields that fills the given area instead of this.
    */
   public static void readFieldsOf(WorldMapArea area, ByteBuffer buffer, int id) {
      if(area == null) {
         area.getVariantValue();
      }

      // Reads in this exact order: name, label, bounds, level, variant, a skipped byte, members,
      // priority, count and elements. Any change here must match the stream layout.
      area.uid = id * 2039433263;
      area.name = buffer.readString(-1155956062);
      area.label = buffer.readString(437057127);
      area.bounds = new Bounds(ByteBuffer.readUnsignedShort(buffer, 2015554144));
      area.level = ByteBuffer.readUnsignedShort(buffer, 586969449) * -1288785053;
      area.variant = ByteBuffer.readUnsignedShort(buffer, -1005529741) * -451993227;
      // This byte is read and discarded; it must still be consumed so that the members byte that
      // follows lines up.
      buffer.readUnsignedByte(-819500692);
      area.members = buffer.readUnsignedByte(-513381516) == 1;
      area.priority = buffer.readUnsignedByte(-1150873099) * -1990217257;
      // The count is a single unsigned byte, so an area read here holds at most 255 elements; 0
      // gives an empty list.
      int count = buffer.readUnsignedByte(456096038);
      area.elements = new LinkedList<>();

      for(int index = 0; index < count; ++index) {
         area.elements.add(area.readElement(buffer, -615011018));
      }

      area.linkElements((byte)116);
   }

   /**
    * Checks two things in turn. First, the point's 64-tile region must lie inside the min/max box.
    * Then some element's containsPoint must accept the exact point. Java division truncates toward
    * zero, so x = 3200 gives regionX 50, and x = -1 gives 0. A check of 0 throws on several paths.
    * surfaceContainsPosition passes -47, so those throws never fire from there.
    */
   public boolean containsWithinBounds(int x, int y, byte check) {
      try {
         int regionX = x / 64;
         int regionY = y / 64;
         if(regionX >= 972064699 * this.minX) {
            if(check == 0) {
               throw new IllegalStateException();
            }

            if(regionX <= 2009549851 * this.maxX) {
               if(regionY >= -262946729 * this.minY) {
                  if(check == 0) {
                     throw new IllegalStateException();
                  }

                  if(regionY <= -234334363 * this.maxY) {
                     // Reached only when both region coordinates are inside the box; failing any
                     // one bound returns false without looking at elements.
                     Iterator iterator = this.elements.iterator();

                     while(iterator.hasNext()) {
                        if(check == 0) {
                           throw new IllegalStateException();
                        }

                        WorldMapElement element = (WorldMapElement)iterator.next();
                        if(element.containsPoint(x, y, -1400123545)) {
                           if(check == 0) {
                              throw new IllegalStateException();
                           }

                           return true;
                        }
                     }

                     return false;
                  }

                  if(check == 0) {
                     throw new IllegalStateException();
                  }
               }

               return false;
            }

            if(check == 0) {
               throw new IllegalStateException();
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.an(" + ')');
      }
   }

   /**
    * Returns maxX scaled by 2009549851, the same factor containsWithinBounds compares against.
    */
   public static int getMaxXOf(WorldMapArea area, byte check) {
      if(area == null) {
         return area.getPriorityScaled(check);
      } else {
         try {
            return area.maxX * 2009549851;
         } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "la.ac(" + ')');
         }
      }
   }

   public int getMinY() {
      return -262946729 * this.minY;
   }

   /**
    * Returns getBounds from the first element containing (x, y), or null when none does. A match
    * with check of 0 or less throws instead of returning.
    */
   public Bounds findElementBounds(int x, int y, byte check) {
      try {
         Iterator iterator = this.elements.iterator();

         while(iterator.hasNext()) {
            WorldMapElement element = (WorldMapElement)iterator.next();
            if(element.containsPoint(x, y, -1836111411)) {
               if(check <= 0) {
                  throw new IllegalStateException();
               }

               return element.getBounds(x, y, 216292671);
            }
         }

         return null;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.aj(" + ')');
      }
   }

   public int getMaxY() {
      return this.maxY * -234334363;
   }

   /**
    * The check argument has no effect; the members flag is returned as stored.
    */
   public boolean isMembers(int check) {
      try {
         return this.members;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.ap(" + ')');
      }
   }

   public boolean isTileInside(int x, int y) {
      int regionX = x / 64;
      int regionY = y / 64;
      // The x bounds here are decoded with the same constants as those used in
      // containsWithinBounds.
      if(regionX >= 972064699 * this.minX && regionX <= 2009549851 * this.maxX) {
         if(regionY >= -262946729 * this.minY && regionY <= -234334363 * this.maxY) {
            // Same element scan as containsWithinBounds, without any check argument.
            Iterator iterator = this.elements.iterator();

            while(iterator.hasNext()) {
               WorldMapElement element = (WorldMapElement)iterator.next();
               if(element.containsPoint(x, y, -1407891914)) {
                  return true;
               }
            }

            return false;
         }

         return false;
      }

      return false;
   }

   /**
    * Returns getData from the first element whose containsPlane accepts the point, or null if none
    * does or the list is empty.
    */
   public int[] getElementCoords(int plane, int x, int y) {
      Iterator iterator = this.elements.iterator();

      while(iterator.hasNext()) {
         WorldMapElement element = (WorldMapElement)iterator.next();
         if(element.containsPlane(plane, x, y, (byte)5)) {
            return element.getData(plane, x, y, (byte)67);
         }
      }

      return null;
   }

   /**
    * Level stored at read time is multiplied by 1716020811 here before being returned.
    */
   int getLevel(byte check) {
      try {
         return this.level * 1716020811;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.az(" + ')');
      }
   }

   public int getPriority(byte check) {
      try {
         return -428158489 * this.priority;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.ai(" + ')');
      }
   }

   /**
    * Same kind dispatch and payload read as readElement, but without the exception wrapping.
    */
   WorldMapElement readElementAt(ByteBuffer buffer) {
      int kindId = buffer.readUnsignedByte(1939289024);
      ElementKind kind = (ElementKind)Enums.lookup(new ElementKind[]{ElementKind.FIRST, ElementKind.SECOND, ElementKind.THIRD, ElementKind.FOURTH}, kindId, (byte)1);
      Object unused = null;
      WorldMapElement element;
      switch(kind.id * -1593199457) {
         case 0:
            element = new FirstKindElement();
            break;
         case 1:
            element = new SecondKindElement();
            break;
         case 2:
            element = new ThirdKindElement();
            break;
         case 3:
            element = new FourthKindElement();
            break;
         default:
            throw new IllegalStateException("");
      }

      element.read(buffer, 269359993);
      return element;
   }

   /**
    * Static form of getMinY, using the same -262946729 factor.
    */
   public static int getMinYOf(WorldMapArea area, byte check) {
      if(area == null) {
         return area.getMinYScaled(check);
      } else {
         try {
            return -262946729 * area.minY;
         } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "la.ab(" + ')');
         }
      }
   }

   public int getMaxYValue(int check) {
      try {
         return this.maxY * -234334363;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.ax(" + ')');
      }
   }

   /**
    * Needs a reader to have run first, because the constructor leaves bounds null.
    */
   public int getBoundsX(int check) {
      try {
         return this.bounds.x * -1931160809;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.ar(" + ')');
      }
   }

   /**
    * Returns the bounds' plane field scaled by 370217423, not its y field.
    */
   public int getBoundsY(int check) {
      try {
         return 370217423 * this.bounds.plane;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.ah(" + ')');
      }
   }

   /**
    * Returns a new Bounds built from this area's bounds instead of the field itself, so callers do
    * not hold the area's own object.
    */
   public Bounds copyBounds(int check) {
      try {
         return new Bounds(this.bounds);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.af(" + ')');
      }
   }

   public int getMinXValue(int check) {
      try {
         return this.minX * 972064699;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.as(" + ')');
      }
   }

   /**
    * Instance reader with the same field order as readFieldsOf. It calls readElement count times
    * and then links the elements with a check of 123.
    */
   public void readFields(ByteBuffer buffer, int id) {
      this.uid = id * 2039433263;
      this.name = buffer.readString(891912813);
      this.label = buffer.readString(1344701267);
      this.bounds = new Bounds(ByteBuffer.readUnsignedShort(buffer, -601647751));
      this.level = ByteBuffer.readUnsignedShort(buffer, 1043255554) * -1288785053;
      this.variant = ByteBuffer.readUnsignedShort(buffer, 957412675) * -451993227;
      buffer.readUnsignedByte(1289574480);
      this.members = buffer.readUnsignedByte(-57723118) == 1;
      this.priority = buffer.readUnsignedByte(1789318903) * -1990217257;
      int count = buffer.readUnsignedByte(954436760);
      this.elements = new LinkedList<>();

      for(int index = 0; index < count; ++index) {
         this.elements.add(this.readElement(buffer, -982016111));
      }

      this.linkElements((byte)123);
   }

   /**
    * Another copy of the element dispatch: kind byte, one of four classes, then the element reads
    * its payload.
    */
   WorldMapElement readElementFrom(ByteBuffer buffer) {
      int kindId = buffer.readUnsignedByte(1994590597);
      ElementKind kind = (ElementKind)Enums.lookup(new ElementKind[]{ElementKind.FIRST, ElementKind.SECOND, ElementKind.THIRD, ElementKind.FOURTH}, kindId, (byte)1);
      Object unused = null;
      WorldMapElement element;
      switch(kind.id * -1593199457) {
         case 0:
            element = new FirstKindElement();
            break;
         case 1:
            element = new SecondKindElement();
            break;
         case 2:
            element = new ThirdKindElement();
            break;
         case 3:
            element = new FourthKindElement();
            break;
         default:
            throw new IllegalStateException("");
      }

      element.read(buffer, 1812735366);
      return element;
   }

   public Bounds getBoundsCopy() {
      return new Bounds(this.bounds);
   }

   /**
    * Same layout and order as readFields; only the constant arguments and the link check value of
    * 125 differ.
    */
   public void readAll(ByteBuffer buffer, int id) {
      this.uid = id * 2039433263;
      this.name = buffer.readString(-532944771);
      this.label = buffer.readString(-829976942);
      this.bounds = new Bounds(ByteBuffer.readUnsignedShort(buffer, 2031865759));
      this.level = ByteBuffer.readUnsignedShort(buffer, 690184470) * -1288785053;
      this.variant = ByteBuffer.readUnsignedShort(buffer, -886679059) * -451993227;
      buffer.readUnsignedByte(1355276800);
      this.members = buffer.readUnsignedByte(1108305962) == 1;
      this.priority = buffer.readUnsignedByte(168897780) * -1990217257;
      int count = buffer.readUnsignedByte(1218037503);
      this.elements = new LinkedList<>();

      for(int index = 0; index < count; ++index) {
         this.elements.add(this.readElement(buffer, -1421624131));
      }

      this.linkElements((byte)125);
   }

   /**
    * Returns uid scaled by -983892273, as getUid does.
    */
   public static int getUidOf(WorldMapArea area, int check) {
      if(area == null) {
         area.getBoundsHeightAt(check);
      }

      try {
         return -983892273 * area.uid;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.aw(" + ')');
      }
   }

   /**
    * Returns true when any element's containsPlane accepts the point; an empty list gives false.
    */
   public boolean hasElementAt(int plane, int x, int y) {
      Iterator iterator = this.elements.iterator();

      while(iterator.hasNext()) {
         WorldMapElement element = (WorldMapElement)iterator.next();
         if(element.containsPlane(plane, x, y, (byte)-50)) {
            return true;
         }
      }

      return false;
   }

   /**
    * Links every element to this area with no check gate, unlike linkElements.
    */
   void relinkElements() {
      Iterator iterator = this.elements.iterator();

      while(iterator.hasNext()) {
         WorldMapElement element = (WorldMapElement)iterator.next();
         element.link(this, -1657860888);
      }

   }

   /**
    * Same region-box and element test as isTileInside.
    */
   public boolean isInRegion(int x, int y) {
      int regionX = x / 64;
      int regionY = y / 64;
      if(regionX >= 972064699 * this.minX && regionX <= 2009549851 * this.maxX) {
         if(regionY >= -262946729 * this.minY && regionY <= -234334363 * this.maxY) {
            Iterator iterator = this.elements.iterator();

            while(iterator.hasNext()) {
               WorldMapElement element = (WorldMapElement)iterator.next();
               if(element.containsPoint(x, y, -2061060106)) {
                  return true;
               }
            }

            return false;
         }

         return false;
      }

      return false;
   }

   /**
    * Sets starting values only. The elements list keeps Java's default of null until a reader
    * runs, so the list-walking queries need a read first.
    */
   public WorldMapArea() {
      this.level = 1288785053;
      this.variant = -1962934272;
      this.priority = 1990217257;
      this.bounds = null;
      this.minX = 1104206477;
      this.maxX = 0;
      this.minY = 543610009;
      this.maxY = 0;
      this.members = false;
   }

   /**
    * Static reader for a given area with the same byte layout as readFields. When the members byte
    * is 1, check must be above 1 or an IllegalStateException is thrown and wrapped. Callers must
    * pass a check above 1 for member areas.
    */
   public static void populateFrom(WorldMapArea area, ByteBuffer buffer, int id, byte check) {
      if(area == null) {
         area.loadFromStream(buffer, id, check);
      } else {
         try {
            area.uid = id * 2039433263;
            area.name = buffer.readString(325759326);
            area.label = buffer.readString(1725934396);
            area.bounds = new Bounds(ByteBuffer.readUnsignedShort(buffer, 915300244));
            area.level = ByteBuffer.readUnsignedShort(buffer, -83996416) * -1288785053;
            area.variant = ByteBuffer.readUnsignedShort(buffer, 428392934) * -451993227;
            buffer.readUnsignedByte(1115519025);
            boolean isMembers;
            if(buffer.readUnsignedByte(-1540329443) == 1) {
               if(check <= 1) {
                  throw new IllegalStateException();
               }

               isMembers = true;
            } else {
               isMembers = false;
            }

            area.members = isMembers;
            // Priority is one unsigned byte here, scaled by -1990217257 for storage.
            area.priority = buffer.readUnsignedByte(2321119) * -1990217257;
            int count = buffer.readUnsignedByte(1644293402);
            area.elements = new LinkedList<>();

            for(int index = 0; index < count; ++index) {
               area.elements.add(area.readElement(buffer, -115503325));
            }

            // The check of 120 is above 112, so linkElements links every element read above.
            area.linkElements((byte)120);
         } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "la.av(" + ')');
         }
      }
   }

   /**
    * First element whose containsPlane accepts the point supplies the int array; null when none
    * does.
    */
   public int[] findElementCoords(int plane, int x, int y) {
      Iterator iterator = this.elements.iterator();

      while(iterator.hasNext()) {
         WorldMapElement element = (WorldMapElement)iterator.next();
         if(element.containsPlane(plane, x, y, (byte)-65)) {
            return element.getData(plane, x, y, (byte)96);
         }
      }

      return null;
   }

   /**
    * Returns the area's label field, the same value getLabelAt gives.
    */
   public static String getNameOf(WorldMapArea area, int check) {
      if(area == null) {
         area.getLabelAt(check);
      }

      try {
         return area.label;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.au(" + ')');
      }
   }

   /**
    * Same first-match lookup as getElementCoords and findElementCoords.
    */
   public int[] getElementData(int plane, int x, int y) {
      Iterator iterator = this.elements.iterator();

      while(iterator.hasNext()) {
         WorldMapElement element = (WorldMapElement)iterator.next();
         if(element.containsPlane(plane, x, y, (byte)0)) {
            return element.getData(plane, x, y, (byte)91);
         }
      }

      return null;
   }

   /**
    * Returns getBounds of the first element that contains the point, or null.
    */
   public Bounds getElementBoundsAt(int x, int y) {
      Iterator iterator = this.elements.iterator();

      while(iterator.hasNext()) {
         WorldMapElement element = (WorldMapElement)iterator.next();
         if(element.containsPoint(x, y, -1548598418)) {
            return element.getBounds(x, y, 216292671);
         }
      }

      return null;
   }

   /**
    * Same lookup as getElementBoundsAt.
    */
   public Bounds getElementBoundsFor(int x, int y) {
      Iterator iterator = this.elements.iterator();

      while(iterator.hasNext()) {
         WorldMapElement element = (WorldMapElement)iterator.next();
         if(element.containsPoint(x, y, -1698552269)) {
            return element.getBounds(x, y, 216292671);
         }
      }

      return null;
   }

   /**
    * getUid, getUidValue, getUidRaw and getUidInt all return uid scaled by -983892273.
    */
   public int getUid() {
      return -983892273 * this.uid;
   }

   public int getUidValue() {
      return -983892273 * this.uid;
   }

   /**
    * Always returns MapType.DEFAULT; check is ignored.
    */
   public static MapType getDefaultType(int check) {
      try {
         return MapType.DEFAULT;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.av(" + ')');
      }
   }

   public int getUidRaw() {
      return -983892273 * this.uid;
   }

   public boolean isMembersEnabled() {
      return this.members;
   }

   public boolean isMembersOnly() {
      return this.members;
   }

   public String getName() {
      return this.name;
   }

   public String getLabel() {
      return this.label;
   }

   /**
    * Same value as getLevel, without the wrapping.
    */
   int getLevelValue() {
      return this.level * 1716020811;
   }

   public String getDisplayLabel() {
      return this.label;
   }

   int getLevelRaw() {
      return this.level * 1716020811;
   }

   /**
    * Returns variant scaled by -851581219; getVariantValue uses -583067135 on the same field.
    */
   int getVariant() {
      return this.variant * -851581219;
   }

   /**
    * Uses -1666312945, unlike getMaxX's 2009549851, so the two return different values for the
    * same field.
    */
   public int getMaxXScaled() {
      return this.maxX * -1666312945;
   }

   /**
    * Same unconditional link pass as relinkElements.
    */
   void relinkAll() {
      Iterator iterator = this.elements.iterator();

      while(iterator.hasNext()) {
         WorldMapElement element = (WorldMapElement)iterator.next();
         element.link(this, -1465501388);
      }

   }

   public int getMinXRaw() {
      return this.minX * 972064699;
   }

   /**
    * One more copy of the element dispatch; the buffer must be at a kind byte when it is called.
    */
   WorldMapElement readElementInto(ByteBuffer buffer) {
      int kindId = buffer.readUnsignedByte(377981155);
      ElementKind kind = (ElementKind)Enums.lookup(new ElementKind[]{ElementKind.FIRST, ElementKind.SECOND, ElementKind.THIRD, ElementKind.FOURTH}, kindId, (byte)1);
      Object unused = null;
      WorldMapElement element;
      switch(kind.id * -1593199457) {
         case 0:
            element = new FirstKindElement();
            break;
         case 1:
            element = new SecondKindElement();
            break;
         case 2:
            element = new ThirdKindElement();
            break;
         case 3:
            element = new FourthKindElement();
            break;
         default:
            throw new IllegalStateException("");
      }

      element.read(buffer, 1950328915);
      return element;
   }

   public int getMaxX() {
      return this.maxX * 2009549851;
   }

   /**
    * Static lookup over the given area's elements. While any elements remain, check must exceed
    * 2037229819 or the loop throws. Elements that fail containsPlane are skipped by continue; the
    * first one that passes returns its getData. An exhausted or empty list returns null.
    */
   public static int[] findElementCoordsOf(WorldMapArea area, int plane, int x, int y, int check) {
      if(area == null) {
         return area.findElementCoordsAt(plane, plane, plane, plane);
      } else {
         try {
            Iterator iterator = area.elements.iterator();

            while(true) {
               if(iterator.hasNext()) {
                  if(check > 2037229819) {
                     WorldMapElement element = (WorldMapElement)iterator.next();
                     if(!element.containsPlane(plane, x, y, (byte)11)) {
                        continue;
                     }

                     return element.getData(plane, x, y, (byte)35);
                  }

                  throw new IllegalStateException();
               }

               return null;
            }
         } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "la.ae(" + ')');
         }
      }
   }

   public int getMaxXValue() {
      return this.maxX * 2009549851;
   }

   public int getMinYRaw() {
      return -262946729 * this.minY;
   }

   /**
    * Passes -47 as check, which is non-zero, so containsWithinBounds never throws from its check
    * guards here.
    */
   @Override
   public boolean surfaceContainsPosition(int x, int y) {
      return this.containsWithinBounds(x, y, (byte)-47);
   }

   public int getUidInt() {
      return -983892273 * this.uid;
   }

   public String getNameAt(int check) {
      try {
         return this.name;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.ay(" + ')');
      }
   }

   public int getBoundsXValue() {
      return this.bounds.x * -1931160809;
   }

   public int getBoundsXRaw() {
      return this.bounds.x * -1931160809;
   }

   public int getBoundsYRaw() {
      return 370217423 * this.bounds.plane;
   }

   public boolean hasElementAtPoint(int plane, int x, int y) {
      Iterator iterator = this.elements.iterator();

      while(iterator.hasNext()) {
         WorldMapElement element = (WorldMapElement)iterator.next();
         if(element.containsPlane(plane, x, y, (byte)-21)) {
            return true;
         }
      }

      return false;
   }

   public int getBoundsHeight() {
      return -263036313 * this.bounds.y;
   }

   /**
    * Returns true only when Geometry.inRect accepts the point against corners (x1, y1)-(x2, y2)
    * and also against (x2, y2)-(x3, y3). The two tests share the middle corner. If the first test
    * fails and check is -1295243854 it throws; otherwise it returns false.
    */
   public static boolean isInsideArea(int x, int y, int x1, int y1, int x2, int y2, int x3, int y3, int check) {
      try {
         if(!Geometry.inRect(x, y, x1, y1, x2, y2, 361075336)) {
            if(check == -1295243854) {
               throw new IllegalStateException();
            } else {
               return false;
            }
         } else {
            return Geometry.inRect(x, y, x2, y2, x3, y3, 361075336);
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.ag(" + ')');
      }
   }

   int getVariantValue() {
      return this.variant * -583067135;
   }

   /**
    * Same field order as populateFrom, but it uses the Alt string and byte readers and int readers
    * for priority and count. The stream must be laid out for those readers, not the single-byte
    * form.
    */
   public void loadFromStream(ByteBuffer buffer, int id, byte check) {
      try {
         // As in readFields, the id scaled by the uid multiplier goes into uid here, and variant
         // is filled from the third unsigned short below.
         this.uid = id * 2039433263;
         this.name = buffer.readStringAlt(325759326);
         this.label = buffer.readStringAlt(1725934396);
         this.bounds = new Bounds(ByteBuffer.readUnsignedShort(buffer, 915300244));
         // The second unsigned short is the level.
         this.level = ByteBuffer.readUnsignedShort(buffer, -83996416) * -1288785053;
         this.variant = ByteBuffer.readUnsignedShort(buffer, 428392934) * -451993227;
         buffer.readUnsignedByteAlt(1115519025);
         boolean isMembers;
         if(buffer.readUnsignedByteAlt(-1540329443) == 1) {
            if(check <= 1) {
               throw new IllegalStateException();
            }

            isMembers = true;
         } else {
            isMembers = false;
         }

         this.members = isMembers;
         this.priority = buffer.readIntAlt(2321119) * -1990217257;
         // Because the count comes from an int reader it is not limited to 255. A zero or negative
         // count leaves the list empty, since the loop does not run.
         int count = buffer.readIntAltOther(1644293402);
         this.elements = new LinkedList<>();

         for(int index = 0; index < count; ++index) {
            this.elements.add(this.readElement(buffer, -115503325));
         }

         // Linking again uses 120, which passes the above-112 gate in linkElements.
         this.linkElements((byte)120);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.av(" + ')');
      }
   }

   /**
    * Returns maxY scaled by -851581219, a different factor from getMaxY's -234334363.
    */
   int getMaxYScaled(int check) {
      try {
         return this.maxY * -851581219;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.ad(" + ')');
      }
   }

   /**
    * Returns priority scaled by 2009549851, while getPriority uses -428158489 on the same field.
    */
   public int getPriorityScaled(byte check) {
      try {
         return this.priority * 2009549851;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.ac(" + ')');
      }
   }

   /**
    * Returns the given area's variant scaled by -851581219, matching getVariant.
    */
   public static int getVariantOf(WorldMapArea area, int check) {
      if(area == null) {
         area.getMaxYScaled(check);
      }

      try {
         return area.variant * -851581219;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.ad(" + ')');
      }
   }

   public int getBoundsXCopy() {
      return this.bounds.x * -1931160809;
   }

   /**
    * Returns bounds.x scaled by -263036313 instead of getBoundsX's -1931160809.
    */
   public int getBoundsXAlt(byte check) {
      try {
         return -263036313 * this.bounds.x;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.al(" + ')');
      }
   }

   public int getMinYScaled(byte check) {
      try {
         return -262946729 * this.minY;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.ab(" + ')');
      }
   }

   public int getMaxYAlt() {
      return 767780925 * this.maxY;
   }

   public String getLabelAt(int check) {
      try {
         return this.label;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.au(" + ')');
      }
   }

   /**
    * Returns the given area's bounds.y scaled by -263036313, the same as getBoundsHeight.
    */
   public static int getBoundsHeightOf(WorldMapArea area, byte check) {
      if(area == null) {
         area.getBoundsXAlt(check);
      }

      try {
         return -263036313 * area.bounds.y;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.al(" + ')');
      }
   }

   /**
    * Returns bounds.y scaled by -1931160809, so it differs from getBoundsHeight for the same
    * Bounds.
    */
   public int getBoundsHeightAt(int check) {
      try {
         return this.bounds.y * -1931160809;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.ar(" + ')');
      }
   }

   /**
    * Static element reader. It consumes a kind byte and the element's payload from buffer, just as
    * the instance readers do, and does not add the element to the area's list.
    */
   public static WorldMapElement readElementStatic(WorldMapArea area, ByteBuffer buffer) {
      if(area == null) {
         area.relinkAll();
      }

      int kindId = buffer.readUnsignedByte(-1046802812);
      ElementKind kind = (ElementKind)Enums.lookup(new ElementKind[]{ElementKind.FIRST, ElementKind.SECOND, ElementKind.THIRD, ElementKind.FOURTH}, kindId, (byte)1);
      Object unused = null;
      WorldMapElement element;
      // The kind id is decoded here with the same multiplier as in the instance readers.
      switch(kind.id * -1593199457) {
         case 0:
            element = new FirstKindElement();
            break;
         case 1:
            element = new SecondKindElement();
            break;
         case 2:
            element = new ThirdKindElement();
            break;
         case 3:
            element = new FourthKindElement();
            break;
         default:
            throw new IllegalStateException("");
      }

      element.read(buffer, 898220438);
      return element;
   }

   /**
    * Instance twin of findElementCoordsOf with the same check gate. check must exceed 2037229819
    * while elements remain, and null is returned when no element's containsPlane accepts the
    * point.
    */
   public int[] findElementCoordsAt(int plane, int x, int y, int check) {
      try {
         Iterator iterator = this.elements.iterator();

         while(true) {
            if(iterator.hasNext()) {
               if(check > 2037229819) {
                  WorldMapElement element = (WorldMapElement)iterator.next();
                  if(!element.containsPlane(plane, x, y, (byte)11)) {
                     continue;
                  }

                  return element.getData(plane, x, y, (byte)35);
               }

               throw new IllegalStateException();
            }

            return null;
         }
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrap(e, "la.ae(" + ')');
      }
   }
}
