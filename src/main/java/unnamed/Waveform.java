package unnamed;

/**
 * A code book of a music sample: entries, each with a code of its own length (a prefix code, the
 * shorter codes first, in entry order within a length) and a vector of sampleCount values.
 * Decoder.readValue reads an entry's number, readVector its vector.
 */
public class Waveform {
   int sampleCount;
   int[] codeLengths;
   int[] codes;
   float[][] vectors;

   /**
    * Reads the book: sampleCount (8 bits), the entry count (16 bits), each entry's code length
    * (5 bits, 0 for an entry never coded), then each entry's vector as sampleCount signed 16-bit
    * values.
    */
   Waveform(BitReader input) {
      // The counts are unsigned: up to 255 values per vector and 65535 entries.
      this.sampleCount = BitReader.readBits(input, 8, 0);
      int entries = BitReader.readBits(input, 16, 0);
      this.codeLengths = new int[entries];
      for (int i = 0; i < entries; ++i) {
         this.codeLengths[i] = BitReader.readBits(input, 5, 0);
      }
      this.codes = new int[entries];
      int code = 0;
      // Codes are handed out shortest length first, in entry order within a length, and the
      // counter doubles between lengths. Example: lengths {2, 1, 2} give codes {2, 0, 3}, that is
      // 10, 0 and 11. An entry of length 0 is never matched and keeps code 0.
      for (int length = 1; length <= 31; ++length) {
         for (int i = 0; i < entries; ++i) {
            if (this.codeLengths[i] == length) {
               this.codes[i] = code++;
            }
         }
         code <<= 1;
      }
      this.vectors = new float[entries][this.sampleCount];
      for (int i = 0; i < entries; ++i) {
         for (int j = 0; j < this.sampleCount; ++j) {
            // The cast to short makes the 16 bits signed, so 65535 is read as -1.
            this.vectors[i][j] = (short) BitReader.readBits(input, 16, 0);
         }
      }
   }

   /** Reads an entry's code and returns that entry's vector. */
   float[] readVector(BitReader input) {
      return this.vectors[Decoder.readValue(this, input)];
   }
}
