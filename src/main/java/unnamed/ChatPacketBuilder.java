/*
 * Builds an outgoing chat packet and also holds a few static tables and a region-area check.
 * createMessagePacket first writes a zero placeholder byte and the message type. It then strips at
 * most one leading color or pattern prefix and at most one effect prefix from the text. Next it
 * writes their codes, any pattern bytes, the remaining text and, in one message mode, a target id.
 * It finishes by writing the byte count since the placeholder so the placeholder can be filled in.
 * The class cannot be instantiated, so everything in it is static.
 */
package unnamed;

public class ChatPacketBuilder {


    /**
     * Static and not initialized here, so it stays null until something assigns it.
     */
    static short[][][] tileData;
    static final int TILE_SHIFT = 8;
    public static final int MAX_DEPTH = 12;
    public static final int[] COLOR_PALETTE = new int[]{16777215, 14942979, 16747520, 16772352, 32806, 2375822, 7547266, 16720268, 11884176, 5261772, 10724259, 13970688, 15693351, 16577588, 494960, 2208255, 10178454, 16756679, 13722276, 8105443, 16751190, 2543274, 7591918, 10246609, 10021057, 11894492, 2894892, 9699842, 6371605, 13680896, 4882723, 14504, 8388736, 14025328, 10682978, 4004472};

    public static Packet createMessagePacket(int messageType, String message, GameContext context, int targetId) {
        Packet packet = PacketFactory.create(PacketType.CHAT, client.packetWriter.listener, -1674263385);
        // The zero byte stands in for the body length, which is only known once everything after
        // it has been written.
        packet.model.writeByte(0, (short) -8992);
        // start is read after the placeholder is written, so the final count covers the bytes from
        // messageType onward and excludes the placeholder itself.
        int start = packet.model.position * 2108391709;
        packet.model.writeByte(messageType, (short) -14655);
        int sender = 0;
        byte[] senderBytes = null;
        // Prefixes are matched against a lowercase copy, so they match in any case, while the cut
        // is taken from the original message and keeps its case.
        String lowerMessage = message.toLowerCase();
        // Only the first matching branch applies, so sender ends up as an index from 0 to 12, or 0
        // when no prefix matches.
        if (lowerMessage.startsWith(TextPrefixes.COLOR_PREFIX_0)) {
            sender = 0;
            message = message.substring(TextPrefixes.COLOR_PREFIX_0.length());
        } else if (lowerMessage.startsWith(TextPrefixes.COLOR_PREFIX_1)) {
            sender = 1;
            message = message.substring(TextPrefixes.COLOR_PREFIX_1.length());
        } else if (lowerMessage.startsWith(TextPrefixes.COLOR_PREFIX_2)) {
            sender = 2;
            message = message.substring(TextPrefixes.COLOR_PREFIX_2.length());
        } else if (lowerMessage.startsWith(TextPrefixes.COLOR_PREFIX_3)) {
            sender = 3;
            message = message.substring(TextPrefixes.COLOR_PREFIX_3.length());
        } else if (lowerMessage.startsWith(TextPrefixes.COLOR_PREFIX_4)) {
            sender = 4;
            message = message.substring(TextPrefixes.COLOR_PREFIX_4.length());
        } else if (lowerMessage.startsWith(TextPrefixes.COLOR_PREFIX_5)) {
            sender = 5;
            message = message.substring(TextPrefixes.COLOR_PREFIX_5.length());
        } else if (lowerMessage.startsWith(TextPrefixes.COLOR_PREFIX_6)) {
            sender = 6;
            message = message.substring(TextPrefixes.COLOR_PREFIX_6.length());
        } else if (lowerMessage.startsWith(TextPrefixes.COLOR_PREFIX_7)) {
            sender = 7;
            message = message.substring(TextPrefixes.COLOR_PREFIX_7.length());
        } else if (lowerMessage.startsWith(TextPrefixes.COLOR_PREFIX_8)) {
            sender = 8;
            message = message.substring(TextPrefixes.COLOR_PREFIX_8.length());
        } else if (lowerMessage.startsWith(TextPrefixes.COLOR_PREFIX_9)) {
            sender = 9;
            message = message.substring(TextPrefixes.COLOR_PREFIX_9.length());
        } else if (lowerMessage.startsWith(TextPrefixes.COLOR_PREFIX_10)) {
            sender = 10;
            message = message.substring(TextPrefixes.COLOR_PREFIX_10.length());
        } else if (lowerMessage.startsWith(TextPrefixes.COLOR_PREFIX_11)) {
            sender = 11;
            message = message.substring(TextPrefixes.COLOR_PREFIX_11.length());
        } else if (lowerMessage.startsWith(TextPrefixes.COLOR_PREFIX_12)) {
            sender = 12;
            message = message.substring(TextPrefixes.COLOR_PREFIX_12.length());
        } else if (lowerMessage.startsWith(TextPrefixes.PATTERN_PREFIX)) {
            int unusedSeed = -1844401472;
            int unusedMask = 1203371332;
            int prefixLength = TextPrefixes.PATTERN_PREFIX.length();
            int count = 0;
            byte[] digits = new byte[8];
            byte[] parsed;
            // Collects up to eight pattern characters following the prefix
            while (true) {
                int index = prefixLength + count;
                if (index >= lowerMessage.length()) {
                    parsed = null;
                    break;
                }
                char current = lowerMessage.charAt(index);
                // A colon right after the prefix gives an empty pattern, which is treated as no
                // pattern.
                if (current == ':') {
                    if (count == 0) {
                        parsed = null;
                    } else {
                        byte[] copy = new byte[count];
                        System.arraycopy(digits, 0, copy, 0, count);
                        parsed = copy;
                    }
                    break;
                }
                // Reached only when a ninth character is not a colon, so a pattern of exactly
                // eight characters followed by ':' is still accepted.
                if (count == digits.length) {
                    parsed = null;
                    break;
                }
                char value;
                // Digits map to 0 to 9 and lowercase letters to 10 to 35. Anything else, including
                // a character that is neither a letter nor a digit, rejects the whole pattern.
                if (current >= '0' && current <= '9') {
                    value = (char) (current - '0');
                } else {
                    if (current < 'a' || current > 'z') {
                        parsed = null;
                        break;
                    }
                    value = (char) (current - 'a' + 10);
                }
                digits[count++] = (byte) value;
            }
            senderBytes = parsed;
            // When parsing fails, sender stays 0 and the message keeps its pattern text unchanged.
            if (senderBytes != null) {
                // Codes 13 to 20 encode the pattern length. For example, the prefix followed by
                // "3f:hi" gives digits 3 and 15, length 2, sender 14, and a message cut past the
                // prefix, the two characters and the colon, leaving "hi".
                sender = 12 + senderBytes.length;
                message = message.substring(TextPrefixes.PATTERN_PREFIX.length() + senderBytes.length + 1);
            }
        }
        int type = 0;
        // Effect prefixes are tested only after any color prefix has been removed, so a color
        // prefix must come first. type stays 0 when none matches.
        String disc = message.toLowerCase();
        if (disc.startsWith(TextPrefixes.EFFECT_PREFIX_1)) {
            type = 1;
            message = message.substring(TextPrefixes.EFFECT_PREFIX_1.length());
        } else if (disc.startsWith(TextPrefixes.EFFECT_PREFIX_2)) {
            type = 2;
            message = message.substring(TextPrefixes.EFFECT_PREFIX_2.length());
        } else if (disc.startsWith(TextPrefixes.EFFECT_PREFIX_3)) {
            type = 3;
            message = message.substring(TextPrefixes.EFFECT_PREFIX_3.length());
        } else if (disc.startsWith(TextPrefixes.EFFECT_PREFIX_4)) {
            type = 4;
            message = message.substring(TextPrefixes.EFFECT_PREFIX_4.length());
        } else if (disc.startsWith(TextPrefixes.EFFECT_PREFIX_5)) {
            type = 5;
            message = message.substring(TextPrefixes.EFFECT_PREFIX_5.length());
        }
        packet.model.writeByte(sender, (short) -22828);
        packet.model.writeByte(type, (short) -6757);
        // Pattern values are written as raw bytes after the sender and type bytes, in the order
        // they were parsed.
        if (senderBytes != null) {
            for (int i = 0; i < senderBytes.length; ++i) {
                packet.model.writeByte(senderBytes[i], (short) -31244);
            }
        }

        TextWriter.write(packet.model, message, -293496581);
        // The target id byte is written only when the message type equals the id of the current
        // ServerSettings.messageMode.
        if (messageType == ServerSettings.messageMode.getId((byte) 24)) {
            packet.model.writeByte(targetId, (short) -9096);
        }

        // The difference is the number of bytes written after the placeholder. It is passed to
        // writeSmartByte, which stores it one byte before start, and because it is cast to a byte
        // only its low 8 bits survive.
        packet.model.writeSmartByte(packet.model.position * 2108391709 - start, 520225464);
        return packet;
    }

    public static boolean checkWidgetArea(Region region, int x, int y, int width, int height) {
        return region == null ? region.intersects(x, x, x, x) : Region.intersectsArea(region, region.bounds, x, y, width, height);
    }


    /**
     * Throwing from the package-private constructor makes any attempt to create an instance fail.
     */
    ChatPacketBuilder() throws Throwable {
        throw new Error();
    }
}
