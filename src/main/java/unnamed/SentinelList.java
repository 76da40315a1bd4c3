package unnamed;

/** A circular list of ArrayBase nodes whose sentinel av marks both its start and its end. */
public class SentinelList {
   ArrayBase av = new ArrayBase();

   SentinelList() {
      this.av.nextNode = this.av;
      this.av.previousNode = this.av;
   }
}
