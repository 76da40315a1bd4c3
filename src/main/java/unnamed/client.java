package unnamed;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.runelite.api.clan.ClanRank;
import net.runelite.api.hooks.Callbacks;

/**
 * The game client and its start: reads its settings, opens the window and runs the game loop, one
 * cycle every 20 ms, until the window is closed.
 */
public final class client extends Widget {
   /** Counts the cycles; stored multiplied, read as cycle * 1759706017, as gameCycle is. */
   static int cycle;
   static int gameCycle;
   static String cacheFolder;
   static String serverHost;
   static int serverPort;
   /** The game state, stored multiplied: read as gameState * 1271535343. */
   static int gameState;
   static Session gameSession = Session.current;
   static ClientState2 clientState;
   static StateObserver stateObserver;
   static int loadCounter;
   static int loadTotal;
   /** Read as loginTimeout * 744188887. */
   static int loginTimeout;
   static int mapLoadStep;
   static int mapLoadProgress;
   static int mapLoadTarget;
   static int mapLoadRetries;
   static int mapLoadLimit;
   static boolean active;
   static int activeTicks;
   /** Read as activeListId * -1381956417. */
   static int activeListId;
   static boolean selectionMode;
   /** The local player's index, read as localPlayerIndex * -1548864151. */
   static int localPlayerIndex;
   /** The id of the world view the local player stands in (stored multiplied). */
   static int currentSceneId;
   static int sceneMarker;
   /** Cycle counts some update masks add their delays to (PlayerSync's copies; read * 1759706017). */
   static int cycleBase;
   static int cycleOffset;
   static int tickBase;
   static int tickOffset;
   static PlayerSync playerSync = new PlayerSync();
   static boolean lowDetail;
   static boolean rememberUsername;
   static Renderer renderer = new Renderer();
   /** Every world view: the top-level one, with its world entities. */
   static RenderRequest scenes = ConfigTable.sharedDescriptor;
   static PacketWriter packetWriter = new PacketWriter();
   static GraphicsBackend backend;
   static Options options = new Options();
   /** The steps a traced path fills. */
   static int[] xs = new int[100];
   static int[] ys = new int[100];
   /** Camera: zoom read as zoom * 620574401, pitch as pitch * 1624872185. */
   static int zoom;
   static int pitch;
   /** The camera's focus, read as focusX * -361115983, focusY * -291215063, focusHeight * -852488123. */
   static int focusX;
   static int focusY;
   static int focusHeight;
   /** The two listeners of the window's keys. */
   static final KeyboardListener[] keyListeners = {new EventQueue(), new KeyInputHandler()};
   /** The client's code of each AWT key that the key listeners test (by VK code); -1 for the others. */
   static final int[] KEY_CODES = new int[256];
   /** The chat box: an in-game component whose text input is a TextEditor. */
   static PlaceholderSource chatBox;
   /** The plug-in host's callbacks. */
   Callbacks callbacks;
   volatile boolean closed;
   /** The window's key events, taken in by the game loop. */
   final ConcurrentLinkedQueue<KeyEvent> keyEvents = new ConcurrentLinkedQueue<>();
   BufferedImage frameImage;

   static {
      Arrays.fill(KEY_CODES, -1);
      // Pairs of an AWT key code and the client's code for it. F2 maps to WORLD_MAP_KEY.
      int[] keys = {KeyEvent.VK_ESCAPE, 13, KeyEvent.VK_A, 48, KeyEvent.VK_X, 65, KeyEvent.VK_C, 66, KeyEvent.VK_V, 67,
            KeyEvent.VK_SHIFT, 81, KeyEvent.VK_CONTROL, 82, KeyEvent.VK_ENTER, 84, KeyEvent.VK_BACK_SPACE, 85,
            KeyEvent.VK_LEFT, 96, KeyEvent.VK_RIGHT, 97, KeyEvent.VK_UP, 98, KeyEvent.VK_DOWN, 99, KeyEvent.VK_DELETE, 101,
            KeyEvent.VK_HOME, 102, KeyEvent.VK_END, 103, KeyEvent.VK_PAGE_UP, 104, KeyEvent.VK_PAGE_DOWN, 105,
            KeyEvent.VK_F2, client.WORLD_MAP_KEY};
      for (int i = 0; i < keys.length; i += 2) {
         KEY_CODES[keys[i]] = keys[i + 1];
      }
   }

   /** Told when the client enters a loading state. */
   interface StateObserver {
      void onChange(int state, int guard);
   }

   /** Settings are system properties: cache (folder), server.host, server.port. */
   public static void main(String[] args) throws InterruptedException {
      // Each setting has a default, so the client starts with no properties set.
      cacheFolder = System.getProperty("cache", "cache");
      serverHost = System.getProperty("server.host", "localhost");
      serverPort = Integer.getInteger("server.port", 40001);
      client game = new client();
      // The callbacks and the instance holders are set before the window opens, because the
      // window's listeners reach the client through them.
      game.callbacks = new host.Host();
      GameClient.instance = game;
      InstanceHolder.instance = game;
      // Each loading state the client enters resets the bar to 0 of 100.
      stateObserver = (state, guard) -> LoadingBar.set(0, 100, guard);
      // The window opens before the cache. gameState is still 0, so drawFrame shows the empty
      // loading bar.
      game.openWindow();
      LoadingBar.set(0, 100, 0);
      game.drawFrame();
      // Must come before the fonts, the chat box and the world map, which all read the archives
      // that openCache sets.
      openCache(new File(cacheFolder));
      openSound(new File(cacheFolder), new File(System.getProperty("sound.file", "sound.wav")));
      Icon font = loadFont(1);
      // The chat box must exist before the state leaves 0, because drawState and drawFrame take
      // their font from it.
      chatBox = makeChatBox(font);
      // Must run after openCache: the WorldMap's map scenes read ModelData.archive when it is
      // built.
      game.openWorldMap(font);
      backend = GraphicsBackend.createBackend();
      LoadingBar.set(100, 100, 0);
      game.drawFrame();
      Decoder.showStatus("", "Connecting to the game server...", "", (byte) 1);
      ConnectionState.changeState(20, (byte) 45);
      connect(serverHost, serverPort);
      game.run();
      // Ends the AWT threads as well once the game loop has returned.
      System.exit(0);
   }

   /** Opens the file cache's archives and sets their holders. */
   static void openCache(File folder) {
      Archive config = Archive.open(folder, "config");
      Archive frames = Archive.open(folder, "frames");
      Archive skeletons = Archive.open(folder, "skeletons");
      Archive models = Archive.open(folder, "models");
      Archive sprites = Archive.open(folder, "sprites");
      ObjectDefinition.setArchive(config);
      FrameData.archive = PrimaryStore.archive = frames;
      SkeletonData.archive = SecondaryStore.archive = skeletons;
      // The config archive is shared by all of these holders and by UnderlayDefinition below.
      ArchiveSource.archive = StoreAccess.archive = CachedModelDef.store = ModelDefinition.archive = CacheStore.configs = Archives.config = config;
      WorldFlags.modelArchive = ModelDefinition.modelArchive = models;
      ModelData.archive = ModelStore.archive = FloorType.archive = TitleArchives.sprites = sprites;
      Cp1252Decoder.archive = Archive.open(folder, "fonts");
      BinaryData.archive = Archive.open(folder, "binary");
      UnderlayDefinition.archive = config;
      MapLoader.archive = Archive.open(folder, "maps");
      // Config group 3's file count, stored multiplied like the other counters.
      ScriptCounter.kitCount = Archive.getFileCount(config, 3, (byte) 0) * 1748384847;
      PlayerAppearance.defaultColors = ShadePalette.shades;
   }

   /**
    * Connects to the game server and sends it the seed of the keys first; outgoing bytes are keyed
    * from that seed, incoming ones from its complement, as the server does in mirror.
    */
   static void connect(String host, int port) {
      try {
         Connection connection = new Connection(new Socket(host, port));
         int[] seed = new int[4];
         ByteBuffer hello = new ByteBuffer(16);
         for (int i = 0; i < seed.length; ++i) {
            // Each seed value lies in 0 to Integer.MAX_VALUE - 1.
            seed[i] = (int) (Math.random() * Integer.MAX_VALUE);
            ByteBuffer.writeInt(hello, seed[i], (short) 0);
         }
         // The seed goes out as 16 plain bytes, before any keys are set.
         connection.write(hello.data, 0, 16, 0);
         // The Listener takes the seed before the loop below complements the array in place.
         packetWriter.listener = new Listener(seed);
         for (int i = 0; i < seed.length; ++i) {
            seed[i] = ~seed[i];
         }
         packetWriter.tempBuffer.setCipherKeys(seed);
         packetWriter.setStream(connection);
         Connections.active = connection;
      } catch (IOException e) {
         System.out.println("server: cannot connect to " + host + ":" + port + " (" + e.getMessage() + ")");
         // After a failure no stream is set, so readPackets reads nothing and submitChat sends
         // nothing, because the listener is unset.
         connectionLost();
      }
   }

   /**
    * Reads the server's packets that have arrived, each into the 40000-byte buffer: its type byte
    * (keyed), its length by the type's size (fixed, or a length byte, or two), then its bytes. A
    * packet not all there yet is finished on a later cycle.
    */
   static void readPackets() throws IOException {
      Connection stream = packetWriter.getStream();
      ScratchBuffer in = packetWriter.tempBuffer;
      while (stream != null) {
         // idlePacket and lastLength carry a packet that is only partly read across cycles, so its
         // header is never read twice.
         if (packetWriter.idlePacket == null) {
            if (stream.available() < 1) {
               return;
            }
            stream.read(in.data, 0, 1);
            in.position = 0;
            packetWriter.idlePacket = Keyframe.allSections((byte) 0)[in.readUnsignedByte((short) 0)];
            packetWriter.lastLength = packetWriter.idlePacket.size;
         }
         // A negative size is the count of length bytes: -1 means one byte, -2 means two
         // big-endian bytes. Example: 0x01 0x2C gives 300.
         if (packetWriter.lastLength < 0) {
            int bytes = -packetWriter.lastLength;
            if (stream.available() < bytes) {
               return;
            }
            stream.read(in.data, 0, bytes);
            packetWriter.lastLength = bytes == 1 ? in.data[0] & 255 : (in.data[0] & 255) << 8 | in.data[1] & 255;
         }
         // The body is read only once all of it has arrived.
         if (stream.available() < packetWriter.lastLength) {
            return;
         }
         stream.read(in.data, 0, packetWriter.lastLength);
         in.position = 0;
         handlePacket(packetWriter.idlePacket, in, packetWriter.lastLength);
         // Clearing it makes the next pass read a new type byte.
         packetWriter.idlePacket = null;
      }
   }

   /**
    * A font from the cache: its glyphs from the sprites archive, its sizes from the fonts archive.
    * Without them it is a blank font, 12 high and each character 6 wide, so text still lays out.
    */
   static Icon loadFont(int id) {
      byte[] sizes = Cp1252Decoder.archive.readFile(id, 0, 0);
      // The glyphs and the sizes are both needed; if either is missing, the blank font is used.
      if (sizes != null && StoreAccess.hasFile(ModelStore.archive, id, 0, 0)) {
         return IconDecoder.decode(sizes, 16777215);
      }
      return blankFont();
   }

   /** A font with no glyphs, 12 high and each character 6 wide. */
   static Icon blankFont() {
      Icon blank = new Icon();
      blank.height = 12;
      blank.advances = new int[256];
      Arrays.fill(blank.advances, 6);
      // The glyphs stay null, and drawGlyph skips null glyphs, so blank text takes up space but
      // draws nothing.
      blank.glyphs = new Model2[256];
      return blank;
   }

   /**
    * The chat box: its text input takes the typable characters (mode 2) in the font, and Enter
    * submits it as a chat message. It has the focus.
    */
   static PlaceholderSource makeChatBox(TextSource font) {
      PlaceholderSource box = new PlaceholderSource();
      box.textInput = new TextEditor();
      box.textInput.applySource(font, (byte) 0);
      TextEditor.setModeStatic(box.textInput, 2);
      box.keyFilter = new KeyFilter();
      box.binding = new InputBinding();
      box.binding.focusState = box.textInput;
      box.binding.submitHandler = client::submitChat;
      ((KeyInputHandler) keyListeners[1]).setFocused(box, (byte) 1);
      return box;
   }

   /** Sends the chat box's text as a chat message and clears the box, which keeps the focus; an empty box sends nothing. */
   static void submitChat() {
      TextEditor editor = chatBox.textInput;
      String text = TextBuffer.getText(editor.buffer, (byte) -1);
      // With no connection the text is dropped, but the box is still cleared.
      if (!text.isEmpty() && packetWriter.listener != null) {
         packetWriter.enqueue(ChatPacketBuilder.createMessagePacket(0, text, null, 0));
      }
      editor.setTextReplace("", 0);
      ((KeyInputHandler) keyListeners[1]).setFocused(chatBox, (byte) 1);
   }

   /** Hands a window key event to both key listeners: a key by its client code, a character as typed. */
   static void dispatchKey(KeyEvent event) {
      // A KEY_TYPED event carries no key code, so it reaches the listeners whatever its code is.
      // Presses and releases go through only for mapped keys.
      int code = event.getKeyCode() < 256 ? KEY_CODES[event.getKeyCode()] : -1;
      for (KeyboardListener listener : keyListeners) {
         if (event.getID() == KeyEvent.KEY_TYPED) {
            listener.handleCharTyped(event.getKeyChar(), (byte) 0);
         } else if (code >= 0 && event.getID() == KeyEvent.KEY_PRESSED) {
            listener.dispatchKeyPress(code, 0);
         } else if (code >= 0) {
            listener.handleKeyReleaseAlt(code, (byte) 0);
         }
      }
   }

   /** Draws the frame into the Canvas: the players, and the chat box with its selection, text and caret. */
   void drawFrame() {
      int width = this.canvas.getWidth();
      int height = this.canvas.getHeight();
      // Before layout the Canvas can be 0 by 0; no frame is drawn then.
      if (width <= 0 || height <= 0) {
         return;
      }
      // The image is reused until the Canvas size changes.
      if (this.frameImage == null || this.frameImage.getWidth() != width || this.frameImage.getHeight() != height) {
         this.frameImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
      }
      int[] pixels = ((DataBufferInt) this.frameImage.getRaster().getDataBuffer()).getData();
      Arrays.fill(pixels, 0);
      // 30 is the in-world state. Every other state draws only drawState's screen.
      if (gameState * 1271535343 != 30) {
         this.drawState(pixels, width, height);
         this.show();
         return;
      }
      Icon font = (Icon) chatBox.textInput.buffer.font;
      PlayerMarkers.draw(pixels, width, height, font);
      // The map is drawn after the players and before the chat box, so the chat box stays on top.
      drawWorldMap(pixels, width, height);
      TextEditor editor = chatBox.textInput;
      TextBuffer text = editor.buffer;
      int left = 8;
      int top = height - 24;
      // A box with 4 pixels of margin around the text line.
      fill(pixels, width, left - 4, top - 4, width - 2 * left + 8, text.font.height + 8, 0x303030);
      // The anchor may lie on either side of the caret. The selection covers start up to, but not
      // including, end.
      int start = Math.min(editor.selectionAnchor * 1141616381, editor.caretPosition * -178140633);
      int end = Math.max(editor.selectionAnchor * 1141616381, editor.caretPosition * -178140633);
      for (int i = 0; i < text.chars.size(); ++i) {
         TextChar ch = (TextChar) text.chars.get(i);
         int x = left + ch.x * 1415121929;
         int y = top + ch.y * -798824383;
         if (i >= start && i < end) {
            fill(pixels, width, x, y, text.font.advances[ch.character], text.font.height, 0x3060a0);
         }
         drawGlyph(pixels, width, font.glyphs[ch.character], x, y, 0xffffff);
      }
      if (editor.isCaretBlinkOn(-1987300362)) {
         IntPair caret = TextBuffer.getRange(text, 0, editor.caretPosition * -178140633, -1676329452).toIntPair(0);
         fill(pixels, width, left + (Integer) caret.first, top + (Integer) caret.second, 1, text.font.height, 0xffff00);
      }
      this.show();
   }

   /** Puts the frame on the Canvas. */
   void show() {
      Graphics graphics = this.canvas.getGraphics();
      graphics.drawImage(this.frameImage, 0, 0, null);
      graphics.dispose();
   }

   /** Draws the text centred on x, its top at y. */
   static void drawString(int[] pixels, int width, Icon font, String text, int x, int y, int colour) {
      int textWidth = 0;
      for (char ch : text.toCharArray()) {
         // Characters above 255 are looked up by their low byte, in drawGlyph too.
         textWidth += font.advances[ch & 255];
      }
      x -= textWidth / 2;
      for (char ch : text.toCharArray()) {
         drawGlyph(pixels, width, font.glyphs[ch & 255], x, y, colour);
         x += font.advances[ch & 255];
      }
   }

   /** Draws a glyph's set pixels in the colour, clipped to the frame. */
   static void drawGlyph(int[] pixels, int width, Model2 glyph, int x, int y, int colour) {
      if (glyph == null) {
         return;
      }
      for (int gy = 0; gy < glyph.height; ++gy) {
         for (int gx = 0; gx < glyph.width; ++gx) {
            int px = x + gx;
            int py = y + gy;
            // pixels.length / width is the frame's height.
            if (glyph.pixels[gy * glyph.width + gx] != 0 && px >= 0 && px < width && py >= 0 && py < pixels.length / width) {
               pixels[py * width + px] = colour;
            }
         }
      }
   }

   /** Fills a rectangle of the frame with a colour, clipped to the frame. */
   static void fill(int[] pixels, int width, int x, int y, int w, int h, int colour) {
      for (int row = Math.max(0, y); row < Math.min(y + h, pixels.length / width); ++row) {
         // The rows and columns clamp to the frame, so a part lying off the frame is not filled.
         Arrays.fill(pixels, row * width + Math.min(Math.max(0, x), width), row * width + Math.max(0, Math.min(x + w, width)), colour);
      }
   }

   /**
    * Hands a server packet to the code that decodes its type: type 1 carries the local player's
    * index (a short) and the player list of entering the world, type 2 the player update; the
    * README names the others. Types with no handler were skipped by their length.
    */
   static void handlePacket(Section type, ScratchBuffer in, int length) {
      if (type == Section.SECTION_1) {
         // Stored multiplied, as the field's comment describes. It is read back just below to find
         // the local player.
         localPlayerIndex = ByteBuffer.readUnsignedShort(in, 0) * 1716890329;
         playerSync.readLocalPlayer(in, 0);
         appearance = playerSync.players[localPlayerIndex * -1548864151].appearance;
      } else if (type == Section.SECTION_2) {
         PlayerSync.readAndApply(playerSync, in, length, -1251198862);
      } else if (type == Section.SECTION_3) {
         ignoreList.decodeTiles(in, length, 2000000000);
      } else if (type == Section.SECTION_4) {
         friendLogins.add(new PendingWorldLogin(new PlayerName(in.readString(0), nameFormat), ByteBuffer.readUnsignedShort(in, 0)));
      } else if (type == Section.SECTION_5) {
         ClanData clan = ClanData.decode(in);
         // The member list is replaced as a whole on every clan packet.
         clanMembers = new ClanMemberImpl[clan.names.length];
         for (int i = 0; i < clanMembers.length; ++i) {
            clanMembers[i] = new ClanMemberImpl(clan, i);
         }
      } else if (type == Section.SECTION_6) {
         cameraComponent.contentType = ByteBuffer.readUnsignedShort(in, 0) * 198280809;
         Category.handleCameraPacket(cameraComponent, 0);
      } else if (type == Section.SECTION_10) {
         MapLoader.readMapPacket(in, 0);
      } else if (type == Section.SECTION_11) {
         readGroundItem(in);
      } else if (type == Section.SECTION_12) {
         readWorldEntity(in);
      } else if (type == Section.SECTION_20) {
         readNpcUpdate(ConfigTable.sharedDescriptor.npcs, in);
      } else if (type == Section.SECTION_30) {
         playSoundEffect(ByteBuffer.readUnsignedShort(in, 0), in.readUnsignedByte(0));
      } else if (type == Section.SECTION_31) {
         playMusicSample(ByteBuffer.readUnsignedShort(in, 0), in.readUnsignedByte(0));
      }
   }

   // NPCs: the NPC update, type 20.
   /** The NPCs whose animation follows the NPC update's bits, by index; counted as pendingCount * 6231661. */
   static int[] pendingIds = new int[256];
   static int pendingCount;
   /** The facing (2048ths of a turn) of each of the 8 directions the NPC update names. */
   static final int[] levelValues = {0, 256, 512, 768, 1024, 1280, 1536, 1792};
   /** The ids BezierSolver.containsId looks through, counted as trackedCount * -1698979265: none. */
   static int[] trackedIds = new int[0];
   static int trackedCount;

   /**
    * Reads an NPC update into the world view's NPCs: in bits, each NPC in view (added or moved by
    * TileAssignTask.readTileUpdates, its tile counted from the local player's), ended by an index
    * of 65535; those it leaves out are gone. Then, for each NPC whose bits flag it, in order, its
    * animation (a short, 65535 for none).
    */
   static void readNpcUpdate(EntityRegistry npcs, ScratchBuffer in) {
      Context local = LocalState.player;
      // Positions are 128 units to the tile. Example: x 409600 gives tile 3200. With no local
      // player the origin is 0.
      TilePaint.originX = (local == null ? 0 : local.x * 340712311 >> 7) * 1021840203;
      MapOrigin.originY = (local == null ? 0 : local.y * -1747310679 >> 7) * -814339589;
      for (MapEntity npc : npcs.entries.values()) {
         // Every NPC is first marked stale. The update clears the mark on those it names, and line
         // removeIf drops the rest.
         npc.stale = true;
      }
      // The counts are reset before the bits are read, because readTileUpdates refills them.
      npcs.activeIds.count = 0;
      pendingCount = 0;
      ScratchBuffer.startBitAccess(in, 0);
      TileAssignTask.readTileUpdates(npcs, false, in, -1570779086);
      npcs.entries.values().removeIf(npc -> npc.stale);
      // The animations follow in the same order as pendingIds was filled.
      for (int i = 0; i < pendingCount * 6231661; ++i) {
         int animation = ByteBuffer.readUnsignedShort(in, 0);
         Track.update(npcs.entries.get(pendingIds[i]).primaryTrack, animation == 65535 ? -1 : animation, 0);
      }
   }

   // ---- The map, the scene drawn and paths ----
   /** The terrain heights of the primary and alternate terrain sets (SceneSnapshot), by plane, x and y; altSmoothing, whether the alternate set is smoothed. */
   static int[][][] heights;
   static int[][][] altHeights;
   static boolean altSmoothing;
   /** The mouse clicks on the window (x, y), taken in by the game loop. */
   final ConcurrentLinkedQueue<int[]> clicks = new ConcurrentLinkedQueue<>();

   /** A cycle of the world: a click on a tile sends the local player there, and the players walk their steps. */
   void stepWorld() {
      for (int[] click; (click = this.clicks.poll()) != null; ) {
         walkTo(PlayerMarkers.tileX(click[0]), PlayerMarkers.tileY(click[1]));
      }
      for (Context actor : ConfigTable.sharedDescriptor.playerMap.actors.values()) {
         actor.walk();
      }
   }

   /** Sends the local player from the tile it is on to the tile (x, y) of the top-level world view, by the route the collision map allows. */
   static void walkTo(int x, int y) {
      Context local = LocalState.player;
      Scene view = (Scene) ConfigTable.sharedDescriptor;
      // With no collision map on the player's plane no route can be traced, so the click does
      // nothing.
      if (local == null || view.collisionMaps[view.plane * 2115028565] == null) {
         return;
      }
      SortableBuffer.resetPoint(local, local.x * 340712311 >> 7, local.y * -1747310679 >> 7);
      PacketWriter.traceSpan(view, local, x, y, Options.NONE, (byte) 0);
   }

   /**
    * The ground item packet: the item's plane, x and y in the top-level world view (a byte each),
    * its id (a short) and quantity (an int); it goes into the pile of its tile.
    */
   static void readGroundItem(ByteBuffer in) {
      int plane = in.readUnsignedByte(0);
      int x = in.readUnsignedByte(0);
      int y = in.readUnsignedByte(0);
      int id = ByteBuffer.readUnsignedShort(in, 0);
      int quantity = ByteBuffer.readIntStatic(in, 0);
      SceneBuilder.addLocation((Scene) ConfigTable.sharedDescriptor, plane, x, y, id, 0, quantity, 0, 0, 0, false, 0);
   }

   /**
    * The world entity packet: its index (a short, the id of its own world view), its type (a short,
    * config group 72), the level it stands on (a byte), its place in the top-level world view (x and
    * y, shorts, 128 to the tile) and its angle (a short, 2048 to a turn). Its own view spans its
    * type's bounds, a tile to 128.
    */
   static void readWorldEntity(ByteBuffer in) {
      SpriteSet entity = new SpriteSet();
      int index = ByteBuffer.readUnsignedShort(in, 0);
      entity.interactionSource = WidgetLookup.getDefinition(ByteBuffer.readUnsignedShort(in, 0));
      entity.level = in.readUnsignedByte(0);
      entity.x = ByteBuffer.readUnsignedShort(in, 0);
      entity.y = ByteBuffer.readUnsignedShort(in, 0);
      entity.angle = ByteBuffer.readUnsignedShort(in, 0);
      entity.cacheKey = new ChainCounter();
      // Bounds are 128 units to the tile. Example: 1024 by 640 gives a view of 8 by 5 tiles.
      entity.worldView = new SceneView(index, entity.interactionSource.getBoundsWidth() / 128, entity.interactionSource.getBoundsHeight() / 128);
      // A world entity with the same index replaces the one already stored.
      ConfigTable.sharedDescriptor.entries.put(index, entity);
   }

   public Callbacks getCallbacks() {
      return this.callbacks;
   }

   /** Called once the game state has changed; nothing in this client listens for it yet. */
   static void onStateChanged(int guard) {
   }

   static void clearFlames(int guard) {
      LeftFlame.image = null;
      RightFlame.image = null;
   }

   static void clearTitleSprites(int guard) {
      TitleLogo.image = null;
      TitleBox.image = null;
      TitleButton.image = null;
   }

   /** The runtime flags this client runs with: none. */
   static int readRuntimeFlag() {
      return 0;
   }

   /** Gives the game's Canvas the keyboard focus. */
   static void updateFocus(int guard) {
      GameClient.instance.canvas.requestFocus();
   }

   void openWindow() {
      this.component = new Frame("client");
      this.canvas = new Canvas();
      this.canvas.setPreferredSize(new Dimension(800, 600));
      this.canvas.addComponentListener(new ResizeListener(this));
      // Tab and Shift+Tab reach the key listener instead of moving the focus.
      this.canvas.setFocusTraversalKeysEnabled(false);
      this.canvas.addFocusListener(new FocusAdapter() {
         @Override
         public void focusLost(FocusEvent event) {
            Category.onFocusLost(client.this, event);
         }
      });
      this.canvas.addKeyListener(new KeyAdapter() {
         @Override
         public void keyPressed(KeyEvent event) {
            // These run on the AWT thread. The concurrent queue hands the events to the game loop,
            // which is the only thread that handles them.
            client.this.keyEvents.add(event);
         }

         @Override
         public void keyReleased(KeyEvent event) {
            client.this.keyEvents.add(event);
         }

         @Override
         public void keyTyped(KeyEvent event) {
            client.this.keyEvents.add(event);
         }
      });
      this.canvas.addMouseListener(new MouseAdapter() {
         @Override
         public void mousePressed(MouseEvent event) {
            client.this.clicks.add(new int[] {event.getX(), event.getY()});
         }
      });
      this.component.add(this.canvas);
      this.component.addWindowListener(new WindowAdapter() {
         @Override
         public void windowClosing(WindowEvent event) {
            // Only flags the close. The loop finishes its current cycle, then disposes the window.
            client.this.closed = true;
         }
      });
      this.component.pack();
      this.component.setVisible(true);
      this.canvas.requestFocus();
   }

   void run() throws InterruptedException {
      long next = System.nanoTime();
      while (!this.closed) {
         cycle += 666740833;
         // Both counters take the same step each cycle.
         gameCycle += 666740833;
         // Keys are drained before takeWorldMapInput, so an F2 pressed this cycle counts this
         // cycle.
         for (KeyEvent event; (event = this.keyEvents.poll()) != null; ) {
            dispatchKey(event);
         }
         // Runs before stepWorld: while the map is open it takes the clicks, so they do not move
         // the player.
         this.takeWorldMapInput();
         EventSystem.getQueue(0).runAll();
         chatBox.textInput.tickBlink();
         this.stepWorld();
         for (Object view : scenes) {
            for (Context actor : ((Scene) view).playerMap.actors.values()) {
               Keyframe.updatePainter((Scene) view, actor, 1790199379);
            }
            for (MapEntity npc : ((Scene) view).npcs.entries.values()) {
               Keyframe.updatePainter((Scene) view, npc, 1790199379);
            }
         }
         updateAreaSounds();
         SoundMixer.mixer.tick();
         // The frame is drawn before the packets are read, so what arrives this cycle shows on the
         // next frame.
         this.drawFrame();
         try {
            packetWriter.flushPending(-489061727);
            readPackets();
         } catch (IOException e) {
            System.out.println("server: connection lost (" + e.getMessage() + ")");
            packetWriter.closeStream();
            connectionLost();
         }
         // The schedule is fixed: next moves 20 ms each cycle whatever the cycle took, so a slow
         // cycle is followed by cycles that do not sleep until the loop catches up. Example: a 30
         // ms cycle leaves the next one no wait.
         next += 20_000_000L;
         long wait = next - System.nanoTime();
         if (wait > 0) {
            // wait is positive here, so the nanosecond part stays within 0 to 999999.
            Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
         }
      }
      this.dispose();
   }

   // Game states, focus and the social lists.
   /** The sprites that the camera packet's component swaps (Category), read as storedSpriteId * 1420383455: -1 until one is kept. */
   static int storedSpriteId = 70818017;
   static int storedAlternateId;
   /** The local player's appearance. */
   static PlayerAppearance appearance;
   /** How names are compared, the ignore list, the friends logging in and the clan channel's members, as the server sent them. */
   static final NameFormat nameFormat = new NameFormat();
   static final LocationLoader ignoreList = new LocationLoader(nameFormat);
   static final SentinelList friendLogins = new SentinelList();
   static ClanMemberImpl[] clanMembers = new ClanMemberImpl[0];
   /** The component that the camera packet turns. */
   static final PlaceholderSource cameraComponent = new PlaceholderSource();

   static ClanRank clanRank(int rank) {
      return new ClanRank(rank);
   }

   /** The connection is lost: back out of the world, saying so, and clear the definition caches. */
   static void connectionLost() {
      Decoder.showStatus("", "Connection lost", "", (byte) 1);
      // 40 is the state for a lost connection, shown by drawState's status lines.
      ConnectionState.changeState(40, (byte) 45);
      MapElementDefinition.clearDefinitionCaches(0);
   }

   /**
    * Draws a state other than the world: while loading (state 0) the loading bar, with the loading
    * screen's images (none in this cache: blank); otherwise the status lines.
    */
   void drawState(int[] pixels, int width, int height) {
      if (gameState * 1271535343 == 0) {
         // At least 1, so an empty bar never divides by zero.
         int max = Math.max(1, LoadingBar.max);
         // A 2-pixel red border, 304 by 36 around the 300 by 32 bar. Example: 50 of 100 fills 150
         // pixels.
         fill(pixels, width, width / 2 - 152, height / 2 - 18, 304, 36, 0x8c1111);
         fill(pixels, width, width / 2 - 150, height / 2 - 16, 300, 32, 0);
         fill(pixels, width, width / 2 - 150, height / 2 - 16, 300 * LoadingBar.value / max, 32, 0x8c1111);
      } else {
         Icon font = (Icon) chatBox.textInput.buffer.font;
         String[] lines = {Decoder.line1, Decoder.line2, Decoder.line3};
         for (int i = 0; i < lines.length; ++i) {
            // The three lines are centred 20 pixels apart, the middle one at the frame's middle.
            drawString(pixels, width, font, lines[i], width / 2, height / 2 + (i - 1) * 20, 0xffff00);
         }
      }
   }

   // ---- Sound: the sound cache, the packets that play from it, the area sounds and the
   // viewport sizes RegionLoader.resizeViewport works with.

   /** The sound cache: sound effects (archive "sounds") and music samples (archive "samples"). */
   static RegionLoader soundLoader;
   /** The viewport's zoom at heights 334 and 434, the bounds of its ratio and of its zoom. */
   static double minHeightZoom = 1.0;
   static double maxHeightZoom = 1.0;
   static double minViewRatio = 0.5;
   static double maxViewRatio = 2.0;
   static double minZoom = 0.5;
   static double maxZoom = 2.0;
   /**
    * The viewport, stored multiplied: its zoom (read as viewportZoom * 1624872185), place (viewportX *
    * -1311789455, viewportY * -2071412437) and size (viewportWidth * 164941911, viewportHeight * 620574401).
    */
   static int viewportZoom;
   static int viewportX;
   static int viewportY;
   static int viewportWidth;
   static int viewportHeight;

   /** Opens the sound archives and the mixer's device (a sound line, or the WAV file stand-in). */
   static void openSound(File cache, File soundFile) {
      Archive sounds = Archive.open(cache, "sounds");
      SoundData.archive = MusicCache.archive = sounds;
      soundLoader = new RegionLoader(sounds, Archive.open(cache, "samples"));
      SoundMixer.mixer.open(soundFile);
   }

   /** Plays a sound effect once (server packet type 30: its id, a short, and its level, a byte). */
   static void playSoundEffect(int id, int level) {
      play(RegionLoader.loadRegion(soundLoader, id, null, (byte) 1), level);
   }

   /** Plays a music sample once (server packet type 31: its id, a short, and its level, a byte). */
   static void playMusicSample(int id, int level) {
      play(Tile.getSound(RegionLoader.getTile(soundLoader, id, 0), (short) 1621), level);
   }

   static void play(RawSound sound, int level) {
      SoundInstance instance = SoundInstance.create(sound, 100, level);
      // With no sound instance, nothing is played.
      if (instance != null) {
         instance.start();
         SoundMixer.mixer.add(instance);
      }
   }

   /**
    * The map loader's call for each loc it places: a loc whose type (locId) has an area sound gets
    * its emitter, kept in the view's sound list, over the loc's tiles from (x, y) of the view on
    * that plane, its footprint turned by rotation (0 to 3).
    */
   static void addAreaSound(RenderRequest view, int plane, int x, int y, int rotation, int locId) {
      ChunkRef type = Client.getChunkRef(locId, 0);
      // A loc gets an emitter only if its type has a sound id or background sounds.
      if (type.soundId * -1194817153 != -1 || type.backgroundIds != null) {
         view.getSoundChain(0).add(new BezierSplitter(view.id * 577964535, plane, x, y, rotation, type));
      }
   }

   /** Each cycle: every emitter hears the local player's place; the emitters let go of fade out. */
   static void updateAreaSounds() {
      Context local = LocalState.player;
      if (local != null) {
         SpriteSet atlas = scenes.getSpriteSet(local.scene.id * 577964535, 0);
         Image place = ItemUpdateTask.lookupSprite(local.scene, local.x * 340712311, local.y * -1747310679, (byte) 1);
         int plane = local.slot.coord.plane * 370217423;
         for (Object view : scenes) {
            RenderTile sounds = ((RenderRequest) view).getSoundChain(0);
            for (ArrayBase emitter = sounds.first(); emitter != null; emitter = sounds.next()) {
               ((BezierSplitter) emitter).update(atlas, plane, (int) place.x, (int) place.z, 1, 1389819597);
            }
         }
         // The place is released only after every emitter in every view has used it.
         place.release(0);
      }
      BezierSplitter.stopAll();
   }

   /** Sets the game Canvas to the viewport's new size. */
   static void resizeCanvas(int width, int height) {
      GameClient.instance.canvas.setSize(width, height);
   }

   // World map: F2 opens and closes it over the world view; a click on it names the
   // elements under the pointer.
   /** The client's code of the key that opens and closes the world map (F2). */
   static final int WORLD_MAP_KEY = 2;
   /** The interface components' sprites and models, and the scenes, as the cache clearing empties them. */
   static final LruCache widgetSpriteCache = new LruCache(64);
   static final LruCache widgetModelCache = new LruCache(64);
   static final SpriteCache sceneCache = new SpriteCache(1 << 20, 64);
   static WorldMap worldMap;
   static boolean worldMapOpen;

   /**
    * Opens the world map's archives (worldmap, worldmapgeography, worldmapground) and its element
    * definitions (config group 35, their icons in the sprites), starts loading its data named
    * "main", its labels in the font.
    */
   void openWorldMap(Icon font) {
      File folder = new File(cacheFolder);
      WorldMapData.archive = Archive.open(folder, "worldmap");
      WorldMapGeographyData.archive = Archive.open(folder, "worldmapgeography");
      WorldMapGroundData.archive = Archive.open(folder, "worldmapground");
      MapElementDefinition.loadMapElements(Archives.config, ModelStore.archive);
      worldMap = new WorldMap(WorldMapData.archive, "main", font);
   }

   /**
    * The world map key pressed this cycle (as the key listeners recorded it) opens or closes the
    * map; a click on the open map prints the name of each element under it.
    */
   void takeWorldMapInput() {
      EventQueue keys = (EventQueue) keyListeners[0];
      for (int key : keys.copyPressEvents()) {
         // Each press toggles the map, so two presses in one cycle leave it as it was.
         worldMapOpen ^= key == WORLD_MAP_KEY;
      }
      // The presses are cleared so that the next cycle does not see them again.
      keys.resetAll((byte) 0);
      // worldMapOpen is tested before poll, so a closed map leaves the clicks for stepWorld.
      for (int[] click; worldMapOpen && (click = this.clicks.poll()) != null; ) {
         for (MapElement element : worldMap.elementsAt(click[0], click[1])) {
            System.out.println("world map: " + MapElementDefinition.getDefinition(element.getId(0)).title);
         }
      }
   }

   /** Draws the open world map around the local player. */
   static void drawWorldMap(int[] pixels, int width, int height) {
      Context player = LocalState.player;
      if (worldMapOpen && player != null) {
         // Tile coordinates, 128 units to the tile.
         worldMap.draw(pixels, width, height, player.slot.coord.plane * 370217423, player.x * 340712311 >> 7, player.y * -1747310679 >> 7);
      }
   }
}
