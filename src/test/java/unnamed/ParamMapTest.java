package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** A definition's parameters: ints and strings by key, with a fallback for a key that is not there. */
class ParamMapTest {
   @Test
   void paramsByKey() {
      // A count of 3, then per entry a flag (0 int, 1 string), a three-byte key and its value. Key
      // 1 is 300 (0 0 1 44), key 2 is "hi" ended by 0, and key 65536 is -5.
      byte[] data = {3, 0, 0, 0, 1, 0, 0, 1, 44, 1, 0, 0, 2, 'h', 'i', 0, 0, 1, 0, 0, -1, -1, -1, -5};
      NodeTable params = ScriptUtils.readParamMap(new ByteBuffer(data), null);
      assertEquals(300, ScriptUtils.getIntOrZero((ValueSource) params.get(1), 0));
      assertEquals(-5, ScriptUtils.getIntOrZero((ValueSource) params.get(65536), 0));
      assertEquals("hi", ScriptUtils.getStringParam(params, 2, "none"));
      assertEquals("none", ScriptUtils.getStringParam(params, 3, "none"));
      // A key not in the map gives 0.
      assertEquals(0, ScriptUtils.getIntOrZero((ValueSource) params.get(3), 0));
   }
}
