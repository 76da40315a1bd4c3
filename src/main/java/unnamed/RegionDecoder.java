package unnamed;

/**
 * A sound loaded from its archive group. A group of one file (kind 0) is bare samples, played at
 * the rate they are asked for; a group of two (kind 1) has a header (the sample rate, 2 bytes) and
 * the samples.
 */
public class RegionDecoder {
   final byte[][] files;

   RegionDecoder(byte[][] files) {
      this.files = files;
   }

   /** The sound of group id, or null when kind is not 0 or 1 or a file is missing. */
   static RegionDecoder decode(ArchiveReader archive, int id, int kind) {
      if (kind != 0 && kind != 1) {
         return null;
      }
      byte[][] files = new byte[kind + 1][];
      for (int file = 0; file <= kind; ++file) {
         files[file] = archive.getFile(id, file, 0);
         if (files[file] == null) {
            return null;
         }
      }
      return new RegionDecoder(files);
   }

   /** A kind 0 sound's samples at sampleRate. */
   RegionData getRegionData(int sampleRate) {
      return new RegionData(sampleRate, this.files[0]);
   }

   /** A kind 1 sound's samples at the rate its header gives. */
   static RegionData getAltRegion(RegionDecoder decoder) {
      return new RegionData(ByteBuffer.readUnsignedShort(new ByteBuffer(decoder.files[0]), 0), decoder.files[1]);
   }
}
