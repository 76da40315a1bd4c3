/*
 * Checks how the ignore list, a friend's login and clan members are read from server data. records
 * builds ignore-list bytes: a type byte followed by three NUL-terminated strings for each record.
 * decodeTiles reads those bytes into a LocationLoader, and names writes each kept entry as
 * name<previous, separated by spaces.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import net.runelite.api.clan.ClanRank;
import org.junit.jupiter.api.Test;

/** The ignore list, a friend's login and the clan channel, as the server sends them. */
class SocialListsTest {
   /** Ignore list records: a type (bit 1: a rename), the name, the name before and a string left unread. */
   static ByteBuffer records(Object... typeAndNames) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      for (int i = 0; i < typeAndNames.length; i += 3) {
         // Only the low 8 bits of the type are written, which is one byte.
         out.write((Integer) typeAndNames[i]);
         for (Object name : new Object[] {typeAndNames[i + 1], typeAndNames[i + 2], ""}) {
            // Each string ends with a NUL byte, and the third one is empty.
            out.writeBytes((name + "\0").getBytes());
         }
      }
      return new ByteBuffer(out.toByteArray());
   }

   static String names(LocationLoader list) {
      StringBuilder names = new StringBuilder();
      // The loop is bounded by the list's entry count, not by the length of the array.
      for (int i = 0; i < EntryList.size(list, 0); ++i) {
         ListEntry entry = list.entries[i];
         names.append(entry.name.getName()).append('<').append(entry.previousName.getName()).append(' ');
      }
      // trim drops the space left after the last entry.
      return names.toString().trim();
   }

   @Test
   void ignoreListFromTheServer() throws Exception {
      PlayerSyncTest.receive("10-3");
      assertEquals("Alice Smith< Bob<", names(client.ignoreList));
   }

   @Test
   void aRenameKeepsTheEntryAndDropsTheOldNamesOwn() {
      LocationLoader list = new LocationLoader(new NameFormat());
      // These are five records: three plain adds, then two renames.
      ByteBuffer in = records(0, "Alice", "", 0, "Bob", "", 0, "Dan", "", 1, "Carol", "alice", 1, "BOB", "Dan");
      list.decodeTiles(in, in.data.length, 2000000000);
      // Alice's entry is Carol's now; Dan's is dropped, as BOB is the Bob already listed.
      assertEquals("Carol<alice BOB<Dan", names(list));
      // The kept entries keep their order numbers, 0 and 1.
      assertEquals(0, ((OrderedEntry) list.entries[0]).order * 1285081577);
      assertEquals(1, ((OrderedEntry) list.entries[1]).order * 1285081577);
   }

   @Test
   void ignoreListHoldsAtMost400() {
      LocationLoader list = new LocationLoader(new NameFormat());
      // There are 401 records, one more than the limit, so name400 is the one left out.
      Object[] records = new Object[3 * 401];
      for (int i = 0; i < 401; ++i) {
         records[3 * i] = 0;
         records[3 * i + 1] = "name" + i;
         records[3 * i + 2] = "";
      }
      ByteBuffer in = records(records);
      list.decodeTiles(in, in.data.length, 2000000000);
      assertEquals(400, EntryList.size(list, 0));
      assertEquals("name399", list.entries[399].name.getName());
   }

   @Test
   void aFriendsLoginIsKeptInTheListTheIteratorWalks() throws Exception {
      PlayerSyncTest.receive("11-4");
      PendingWorldLogin login = new TypedListIterator(client.friendLogins).next();
      assertEquals("Carol", login.getName());
      assertEquals(302, login.getWorld());
   }

   @Test
   void clanMembersReadFromTheClanData() throws Exception {
      PlayerSyncTest.receive("12-5");
      assertEquals(2, client.clanMembers.length);
      ClanMemberImpl first = client.clanMembers[0];
      assertEquals("Dave", first.getName());
      assertEquals(new ClanRank(100), first.getRank());
      // 11745 + 400 = 12145 days after the epoch.
      assertEquals(LocalDate.ofEpochDay(11745 + 400), first.getJoinDate());
      assertEquals("Erin", client.clanMembers[1].getName());
      assertEquals(new ClanRank(0), client.clanMembers[1].getRank());
   }
}
