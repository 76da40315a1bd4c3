package unnamed;

/**
 * An unlit mesh, as the models archive holds it. Its file (models/<id>/0): an unsigned short
 * vertex count, then for each vertex x, y and z as signed shorts and a label byte (the group that
 * animation frames move it with); an unsigned short face count, then for each face three unsigned
 * short vertex indices, an unsigned short colour (hue 6 bits, saturation 3, lightness 7) and an
 * unsigned short texture id (65535 for none).
 */
public class Model {
   int vertexCount;
   int[] verticesX;
   int[] verticesY;
   int[] verticesZ;
   /** Each vertex's label. */
   int[] vertexLabels;
   int faceCount;
   int[] faceVerticesA;
   int[] faceVerticesB;
   int[] faceVerticesC;
   short[] faceColors;
   /** Each face's texture id, -1 for none. */
   short[] faceTextures;
   boolean boundsValid;

   Model(byte[] data) {
      ByteBuffer buffer = new ByteBuffer(data);
      this.allocateVertices(ByteBuffer.readUnsignedShort(buffer, 0));
      for (int i = 0; i < this.vertexCount; ++i) {
         // The short cast restores the sign: a stored 65535 becomes -1.
         this.verticesX[i] = (short) ByteBuffer.readUnsignedShort(buffer, 0);
         this.verticesY[i] = (short) ByteBuffer.readUnsignedShort(buffer, 0);
         this.verticesZ[i] = (short) ByteBuffer.readUnsignedShort(buffer, 0);
         // Labels are unsigned bytes, 0 to 255; light sizes its groups by the largest one present.
         this.vertexLabels[i] = buffer.readUnsignedByte(0);
      }
      this.allocateFaces(ByteBuffer.readUnsignedShort(buffer, 0));
      for (int i = 0; i < this.faceCount; ++i) {
         this.faceVerticesA[i] = ByteBuffer.readUnsignedShort(buffer, 0);
         this.faceVerticesB[i] = ByteBuffer.readUnsignedShort(buffer, 0);
         this.faceVerticesC[i] = ByteBuffer.readUnsignedShort(buffer, 0);
         this.faceColors[i] = (short) ByteBuffer.readUnsignedShort(buffer, 0);
         // Narrowed to short, so 65535 becomes -1, the "none" value that light tests.
         this.faceTextures[i] = (short) ByteBuffer.readUnsignedShort(buffer, 0);
      }
   }

   /** Merges the first count parts into one mesh, each part's faces keeping their own vertices. */
   Model(Model[] parts, int count) {
      // The counts are summed first so that each array is allocated once.
      int vertices = 0;
      int faces = 0;
      for (int i = 0; i < count; ++i) {
         vertices += parts[i].vertexCount;
         faces += parts[i].faceCount;
      }
      this.allocateVertices(vertices);
      this.allocateFaces(faces);
      vertices = 0;
      faces = 0;
      for (int i = 0; i < count; ++i) {
         Model part = parts[i];
         System.arraycopy(part.verticesX, 0, this.verticesX, vertices, part.vertexCount);
         System.arraycopy(part.verticesY, 0, this.verticesY, vertices, part.vertexCount);
         System.arraycopy(part.verticesZ, 0, this.verticesZ, vertices, part.vertexCount);
         System.arraycopy(part.vertexLabels, 0, this.vertexLabels, vertices, part.vertexCount);
         for (int face = 0; face < part.faceCount; ++face) {
            // Indices shift by the vertices already copied: after a part with 10 vertices, the
            // next part's vertex 0 becomes 10.
            this.faceVerticesA[faces + face] = part.faceVerticesA[face] + vertices;
            this.faceVerticesB[faces + face] = part.faceVerticesB[face] + vertices;
            this.faceVerticesC[faces + face] = part.faceVerticesC[face] + vertices;
         }
         System.arraycopy(part.faceColors, 0, this.faceColors, faces, part.faceCount);
         System.arraycopy(part.faceTextures, 0, this.faceTextures, faces, part.faceCount);
         vertices += part.vertexCount;
         faces += part.faceCount;
      }
   }

   void allocateVertices(int vertices) {
      this.vertexCount = vertices;
      this.verticesX = new int[vertices];
      this.verticesY = new int[vertices];
      this.verticesZ = new int[vertices];
      this.vertexLabels = new int[vertices];
   }

   void allocateFaces(int faces) {
      this.faceCount = faces;
      this.faceVerticesA = new int[faces];
      this.faceVerticesB = new int[faces];
      this.faceVerticesC = new int[faces];
      this.faceColors = new short[faces];
      this.faceTextures = new short[faces];
   }

   /** The model in file (group, file) of the archive, or null when the archive has no such file. */
   static Model load(Archive archive, int group, int file) {
      byte[] data = archive.getFile(group, file, 0);
      return data == null ? null : new Model(data);
   }

   static Model fetch(Archive archive, int group, int file) {
      return load(archive, group, file);
   }

   /** Gives the faces of colour from the colour to. */
   void recolor(short from, short to) {
      // Only exact matches change; recolouring onto a colour already present merges those faces
      // for later swaps.
      for (int i = 0; i < this.faceCount; ++i) {
         if (this.faceColors[i] == from) {
            this.faceColors[i] = to;
         }
      }
   }

   void swapColor(short from, short to) {
      this.recolor(from, to);
   }

   /** Gives the faces of texture from the texture to. */
   static void retexture(Model model, short from, short to) {
      for (int i = 0; i < model.faceCount; ++i) {
         if (model.faceTextures[i] == from) {
            model.faceTextures[i] = to;
         }
      }
   }

   /**
    * The lit model: each face is shaded by how squarely it faces the light (lx, ly, lz), its shade
    * being ambient plus contrast / 16 times that cosine, out of 128. A coloured face keeps its hue
    * and saturation and has its lightness scaled by the shade; a textured face's colour is the
    * shade itself. The vertices are copied, and grouped by label for animation frames.
    */
   static Model2 light(Model model, int ambient, int contrast, int lx, int ly, int lz) {
      Model2 lit = new Model2();
      lit.vertexCount = model.vertexCount;
      // Vertices are cloned so that animation moves only the lit copy; faces and textures are
      // shared, so retexturing the source afterwards changes the lit model too.
      lit.verticesX = model.verticesX.clone();
      lit.verticesY = model.verticesY.clone();
      lit.verticesZ = model.verticesZ.clone();
      lit.faceCount = model.faceCount;
      lit.faceVerticesA = model.faceVerticesA;
      lit.faceVerticesB = model.faceVerticesB;
      lit.faceVerticesC = model.faceVerticesC;
      lit.faceTextures = model.faceTextures;
      lit.faceColorsA = new int[model.faceCount];
      // A zero light vector makes every length 0, so each face gets cosine 0 and the ambient
      // shade.
      double lightLength = Math.sqrt(lx * lx + ly * ly + lz * lz);
      for (int face = 0; face < model.faceCount; ++face) {
         int a = model.faceVerticesA[face];
         int b = model.faceVerticesB[face];
         int c = model.faceVerticesC[face];
         int abX = model.verticesX[b] - model.verticesX[a];
         int abY = model.verticesY[b] - model.verticesY[a];
         int abZ = model.verticesZ[b] - model.verticesZ[a];
         int acX = model.verticesX[c] - model.verticesX[a];
         int acY = model.verticesY[c] - model.verticesY[a];
         int acZ = model.verticesZ[c] - model.verticesZ[a];
         // The normal is AB cross AC; its sign follows the corner order, so a face wound the other
         // way is lit from the opposite side.
         double nX = (double) abY * acZ - (double) abZ * acY;
         double nY = (double) abZ * acX - (double) abX * acZ;
         double nZ = (double) abX * acY - (double) abY * acX;
         // Doubles keep the squared terms from overflowing int on large models.
         double length = Math.sqrt(nX * nX + nY * nY + nZ * nZ) * lightLength;
         double cosine = length == 0 ? 0 : (nX * lx + nY * ly + nZ * lz) / length;
         // Ambient 64, contrast 768 and cosine 0.5 give 64 + 24 = 88, clamped to 0..127.
         int shade = Math.max(0, Math.min(127, ambient + (int) (contrast * cosine / 16)));
         int color = model.faceColors[face] & 65535;
         // Lightness is the low 7 bits: lightness 100 at shade 88 becomes 100 * 88 >> 7 = 68, and
         // the hue and saturation bits are kept.
         lit.faceColorsA[face] = model.faceTextures[face] != -1 ? shade : (color & ~127) | (color & 127) * shade >> 7;
      }
      // All three corners share one array, so faces are flat-shaded and a change to one corner's
      // colour changes all three.
      lit.faceColorsB = lit.faceColorsA;
      lit.faceColorsC = lit.faceColorsA;
      int labels = 0;
      // labels ends one past the largest label, so every label is a valid index even when some are
      // unused.
      for (int i = 0; i < model.vertexCount; ++i) {
         labels = Math.max(labels, model.vertexLabels[i] + 1);
      }
      int[] sizes = new int[labels];
      // A counting sort: count each group's size, make the arrays, then reset the sizes and reuse
      // them as fill positions.
      for (int i = 0; i < model.vertexCount; ++i) {
         ++sizes[model.vertexLabels[i]];
      }
      lit.vertexLabels = new int[labels][];
      for (int label = 0; label < labels; ++label) {
         lit.vertexLabels[label] = new int[sizes[label]];
         sizes[label] = 0;
      }
      for (int i = 0; i < model.vertexCount; ++i) {
         int label = model.vertexLabels[i];
         lit.vertexLabels[label][sizes[label]++] = i;
      }
      return lit;
   }

   /** Marks the bounds stale after the vertices moved. */
   void resetBounds() {
      this.boundsValid = false;
   }

   void reset() {
      this.resetBounds();
   }

   /** recolor under the name PlayerAppearance calls. */
   void swapShade(short from, short to) {
      this.recolor(from, to);
   }
}
