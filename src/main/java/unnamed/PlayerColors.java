package unnamed;

/**
 * The colours a player can choose for each of the 5 colour parts (hair, torso, legs, feet, skin),
 * as packed HSL (hue 6 bits, saturation 3, lightness 7); an appearance's colors[part] indexes its
 * part's row.
 */
public class PlayerColors {
   /**
    * Rows are in part order (hair, torso, legs, feet, skin) and differ in length, so a colour
    * index is valid only within its own part's row. Entries above 32767 are held as negative
    * shorts.
    */
   static final short[][] bodyColors = {
      {10, 5657, 6824, 3890, 8912, 70},
      {828, 4924, 21170, -21838, -13774, 110, 15, 10054},
      {-21986, -24014, 6691, 50, 21032, 15},
      {8478, 12, 6696, 60},
      {7632, 6598, 5687, 4648, 3609}};
}
