package unnamed;

/** What an insert into a TextBuffer gave: the offset after the inserted text, and whether all of it went in. */
public class CharRun {
   final int end;
   final boolean whole;

   /**
    * whole is false when only part of the text went in; end is then after the part that did.
    */
   CharRun(int end, boolean whole) {
      this.end = end;
      this.whole = whole;
   }

   int offset(byte guard) {
      return this.end;
   }
}
