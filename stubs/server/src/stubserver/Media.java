// Stand-in for the app's API server (not the real one): the media it serves, generated on the
// fly. Images are solid-colour PNGs (/media/img/rrggbb_WxH.png), audio is 8 kHz mono 16-bit PCM
// WAV holding a sine tone (/media/audio/ID/VOICE.wav?s=SECONDS&Expires=EPOCH&sig=...), refused
// once Expires has passed or when the signature does not match.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Media {

    private static final Pattern IMG = Pattern.compile("/media/img/([0-9a-fA-F]{6})_(\\d{1,4})x(\\d{1,4})\\.png");
    private static final Pattern AUDIO = Pattern.compile("/media/audio/(\\d+)/(\\w+)\\.wav");
    private static final int RATE = 8000;

    private Media() {}

    static String imageUrl(String base, String color, int w, int h) {
        return base + "/media/img/" + color + "_" + w + "x" + h + ".png";
    }

    static String audioUrl(String base, int storyId, String voice, int seconds, long expires) {
        return base + "/media/audio/" + storyId + "/" + voice + ".wav?s=" + seconds + "&Expires=" + expires
            + "&sig=" + sig(storyId, voice, seconds, expires);
    }

    private static String sig(int storyId, String voice, int seconds, long expires) {
        return StubServer.md5(storyId + "/" + voice + "/" + seconds + "/" + expires + StubServer.KEY).substring(0, 16);
    }

    static void serve(HttpExchange ex, String path) throws IOException {
        Matcher img = IMG.matcher(path), audio = AUDIO.matcher(path);
        if (img.matches()) {
            int w = Integer.parseInt(img.group(2)), h = Integer.parseInt(img.group(3));
            if (w > 0 && h > 0 && w <= 2000 && h <= 2000) {
                send(ex, "image/png", png(Integer.parseInt(img.group(1), 16), w, h));
                return;
            }
        } else if (audio.matches()) {
            String q = ex.getRequestURI().getRawQuery();
            String s = query(q, "s"), expires = query(q, "Expires"), sig = query(q, "sig");
            try {
                int seconds = Integer.parseInt(s);
                long until = Long.parseLong(expires);
                boolean valid = sig(Integer.parseInt(audio.group(1)), audio.group(2), seconds, until).equals(sig);
                if (valid && until >= System.currentTimeMillis() / 1000 && seconds > 0 && seconds <= 600) {
                    send(ex, "audio/wav", wav(audio.group(2), seconds));
                    return;
                }
                StubServer.send(ex, 403, "text/plain", "link expired or invalid".getBytes());
                return;
            } catch (RuntimeException ignored) {
                // falls through to 404
            }
        }
        StubServer.send(ex, 404, "text/plain", "not found".getBytes());
    }

    private static String query(String raw, String key) {
        if (raw == null) return null;
        for (String p : raw.split("&")) if (p.startsWith(key + "=")) return p.substring(key.length() + 1);
        return null;
    }

    /** Answers a "Range: bytes=a-b" request with 206, any other with the whole body. */
    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        Matcher r = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        if (r.matches() && Long.parseLong(r.group(1)) < body.length) {
            int from = Integer.parseInt(r.group(1));
            int to = r.group(2).isEmpty() ? body.length - 1 : (int) Math.min(body.length - 1, Long.parseLong(r.group(2)));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            StubServer.send(ex, 206, type, Arrays.copyOfRange(body, from, to + 1));
        } else {
            StubServer.send(ex, 200, type, body);
        }
    }

    static byte[] png(int rgb, int w, int h) {
        byte[] raw = new byte[(w * 3 + 1) * h];
        for (int y = 0; y < h; y++) {
            int row = y * (w * 3 + 1); // filter byte 0, then the pixels
            for (int x = 0; x < w; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        deflater.end();
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
            .put((byte) 0).put((byte) 0).put((byte) 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes());
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(type.getBytes());
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A tone whose pitch depends on the voice, faded in and out. */
    static byte[] wav(String voice, int seconds) {
        double freq = voice.equals("male") ? 220 : voice.equals("child") ? 660 : 440;
        int samples = RATE * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes())
            .put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
            .putInt(RATE).putInt(RATE * 2).putShort((short) 2).putShort((short) 16)
            .put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            double fade = Math.min(1, Math.min(i, samples - i) / (RATE * 0.05));
            b.putShort((short) (Math.sin(2 * Math.PI * freq * i / RATE) * 8000 * fade));
        }
        return b.array();
    }
}
