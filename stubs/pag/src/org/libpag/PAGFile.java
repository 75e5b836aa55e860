// Stand-in for libpag (org.libpag): the real one renders PAG animations with native code, which cannot run on a JVM. Only the members this app calls.
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;
import java.util.Map;

/**
 * A PAG file read from the assets. Only the size of its main composition is decoded; text
 * replacements are kept for the renderer.
 */
public class PAGFile {
    private final String path;
    private final byte[] bytes;
    private int width;
    private int height;
    private final Map<Integer, PAGText> texts = new HashMap<>();

    private PAGFile(String path, byte[] bytes) {
        this.path = path;
        this.bytes = bytes;
        readSize();
    }

    /** The file at {@code path} in the assets, or null when it cannot be read. */
    public static PAGFile Load(AssetManager assets, String path) {
        try (InputStream in = assets.open(path)) {
            return new PAGFile(path, in.readAllBytes());
        } catch (IOException e) {
            return null;
        }
    }

    public int width() {
        return width;
    }

    public int height() {
        return height;
    }

    /** The text set for the text layer {@code index}; an empty text when none was set. */
    public PAGText getTextData(int index) {
        PAGText set = texts.get(index);
        PAGText copy = new PAGText();
        copy.text = set == null ? "" : set.text;
        return copy;
    }

    public void replaceText(int index, PAGText text) {
        texts.put(index, text);
    }

    /**
     * Header "PAG", version (1 byte), body length (4), compression (1), then tags. A vector
     * composition (tag 2) holds an id and its own tags, among them its attributes (tag 3) that
     * start with width and height (varints, sign in bit 0). The last composition of the file is
     * the main one. A file not in this form has size 0 x 0.
     */
    private void readSize() {
        if (bytes.length < 9 || bytes[0] != 'P' || bytes[1] != 'A' || bytes[2] != 'G') return;
        ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        b.position(9);
        try {
            for (int[] tag = readTag(b); tag[0] != 0; b.position(tag[1]), tag = readTag(b)) {
                if (tag[0] != 2) continue;
                readVarint(b); // composition id
                for (int[] inner = readTag(b); inner[0] != 0 && inner[1] <= tag[1]; b.position(inner[1]), inner = readTag(b)) {
                    if (inner[0] == 3) {
                        width = (int) (readVarint(b) >>> 1);
                        height = (int) (readVarint(b) >>> 1);
                        break;
                    }
                }
            }
        } catch (RuntimeException e) {
            // Ran past the end: the sizes read so far stand.
        }
    }

    /**
     * A tag header: 2 bytes of code (10 bits) and length (6 bits, 63 meaning a 4-byte length
     * follows). Answers the code and the position where the tag ends.
     */
    private static int[] readTag(ByteBuffer b) {
        int header = b.getShort() & 0xFFFF;
        int length = header & 63;
        if (length == 63) length = b.getInt();
        return new int[]{header >>> 6, b.position() + length};
    }

    /** An unsigned number of 7 bits a byte, the high bit marking that another byte follows. */
    private static long readVarint(ByteBuffer b) {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            int v = b.get() & 0xFF;
            value |= (long) (v & 0x7F) << shift;
            if ((v & 0x80) == 0) return value;
        }
    }
}
