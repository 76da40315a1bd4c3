package unnamed;

/**
 * A clan channel's members, by slot: each one's name, rank and the day it joined (counted from
 * the clan's epoch day, ClanMemberImpl.getJoinDate).
 */
public class ClanData {
   final String[] names;
   final byte[] ranks;
   final int[] joinDays;

   /**
    * A count of 0 gives three empty arrays.
    */
   ClanData(int count) {
      this.names = new String[count];
      this.ranks = new byte[count];
      this.joinDays = new int[count];
   }

   /** Reads a clan channel: a member count (a short), then per member its name, rank (a signed byte) and join day (a short). */
   static ClanData decode(ByteBuffer buffer) {
      ClanData clan = new ClanData(ByteBuffer.readUnsignedShort(buffer, 0));
      for (int i = 0; i < clan.names.length; ++i) {
         clan.names[i] = buffer.readString(0);
         // The unsigned byte is read back as signed: 255 becomes -1.
         clan.ranks[i] = (byte) buffer.readUnsignedByte(0);
         clan.joinDays[i] = ByteBuffer.readUnsignedShort(buffer, 0);
      }
      return clan;
   }

   String[] getNames() {
      return this.names;
   }

   byte[] getRanks() {
      return this.ranks;
   }
}
