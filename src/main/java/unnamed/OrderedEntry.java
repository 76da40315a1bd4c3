package unnamed;

/** An entry of a name list that keeps the order in which it came (stored multiplied: read as order * 1285081577). */
public class OrderedEntry extends ListEntry {
   int order;
}
