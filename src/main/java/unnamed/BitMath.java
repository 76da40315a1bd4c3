package unnamed;

/** BitUtil under the name Sample calls it by. */
public class BitMath extends BitUtil {
}
