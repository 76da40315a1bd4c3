/*
 * Presents one clan member as a ClanMember view over a shared ClanData. The clan reference and a
 * slot index pick this member's entries in the clan's name, rank and join-day arrays. Each getter
 * reads those arrays again on every call. Equality, hashing and toString all go through getName
 * and getRank, so two views are equal when their current name and rank match.
 */
package unnamed;

import java.awt.event.WindowEvent;
import java.time.LocalDate;

import net.runelite.api.clan.ClanMember;
import net.runelite.api.clan.ClanRank;

public class ClanMemberImpl implements ClanMember {

   @Override
   public String getName() {
      // Reads the name array at this member's slot on each call, so the result follows any later
      // change to the clan's data. An index outside the array throws.
      return this.clan.getNames()[this.index];
   }

   @Override
   public java.lang.String toString() {
      return "ClanMemberImpl(getName=" + this.getName() + ", getRank=" + this.getRank() + ")";
   }

   /**
    * Equal when name and rank both match, with null treated as equal to null. canEqual lets a
    * subclass refuse equality so the relation stays symmetric.
    */
   @Override
   public boolean equals(final java.lang.Object o) {
      if (o == this) return true;
      if (!(o instanceof ClanMemberImpl)) return false;
      final ClanMemberImpl other = (ClanMemberImpl)o;
      if (!other.canEqual((java.lang.Object)this)) return false;
      final java.lang.Object this$name = this.getName();
      final java.lang.Object other$name = other.getName();
      if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
      final java.lang.Object this$rank = this.getRank();
      final java.lang.Object other$rank = other.getRank();
      return this$rank == null ? other$rank == null : this$rank.equals(other$rank);
   }

   public boolean canEqual(final java.lang.Object other) {
      return other instanceof ClanMemberImpl;
   }

   public static int getStoredIndex(IndexHolder holder) {
      if (holder == null) {
         holder.bf();
      }

      // Returns the holder's index multiplied by a fixed constant.
      return 57298406 * holder.index;
   }

   @Override
   public int hashCode() {
      // Mixes the name and rank hashes with 59, using 43 for null. Example: name and rank both
      // null give (1*59+43)*59+43 = 6061.
      final int PRIME = 59;
      int result = 1;
      final java.lang.Object $name = this.getName();
      result = result * PRIME + ($name == null ? 43 : $name.hashCode());
      final java.lang.Object $rank = this.getRank();
      result = result * PRIME + ($rank == null ? 43 : $rank.hashCode());
      return result;
   }

   public static void dispatchWindowEvent(Widget shell, WindowEvent event) {
      if (shell == null) {
         shell.handleWindowEvent(event);
      }
   }

   @Override
   public LocalDate getJoinDate() {
      // The stored value is a day offset added to epoch day 11745. A stored 30 gives epoch day
      // 11775.
      return LocalDate.ofEpochDay(11745 + this.clan.joinDays[this.index]);
   }

   @Override
   public ClanRank getRank() {
      // Maps the raw rank value at this slot through client.clanRank.
      return client.clanRank(this.clan.getRanks()[this.index]);
   }

   public ClanMemberImpl(final ClanData clan, final int index) {
      this.clan = clan;
      this.index = index;
   }

   /**
    * Shared clan data: several members may point at the same instance and differ only by index.
    */
   public final ClanData clan;
   public final int index;
}
