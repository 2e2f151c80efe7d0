/* The backend replacement: small generated PNG images (a grey placeholder, digits drawn for a captcha). */
package com.beltetia.kuaidian.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Png {

    /** Digits 0-9 in a 3x5 pixel font, one row of three bits per entry. */
    private static final int[][] DIGITS = {
        {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
        {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 1, 1, 1}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}};
    private static byte[] placeholder;

    private Png() {
    }

    /** A 64x64 light grey square, served for image paths nobody uploaded. */
    static synchronized byte[] placeholder() {
        if (placeholder == null) {
            placeholder = encode(new int[64][64], 64, 64, 0xdddddd);
        }
        return placeholder;
    }

    /** The digits of the text drawn dark on light grey, each digit 3x5 cells of 4 pixels. */
    static byte[] digits(String text) {
        int scale = 4;
        int width = (text.length() * 4 + 1) * scale;
        int height = 7 * scale;
        int[][] pixels = new int[height][width];
        for (int i = 0; i < text.length(); i++) {
            int[] glyph = DIGITS[Math.max(0, Character.digit(text.charAt(i), 10))];
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if ((glyph[row] >> (2 - col) & 1) == 1) {
                        fill(pixels, (i * 4 + 1 + col) * scale, (row + 1) * scale, scale, 0x333399);
                    }
                }
            }
        }
        return encode(pixels, width, height, 0xeeeeee);
    }

    private static void fill(int[][] pixels, int x, int y, int size, int rgb) {
        for (int dy = 0; dy < size; dy++) {
            for (int dx = 0; dx < size; dx++) {
                pixels[y + dy][x + dx] = rgb;
            }
        }
    }

    /** An RGB PNG of the pixels, 0 standing for the background colour. */
    private static byte[] encode(int[][] pixels, int width, int height, int background) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(raw)) {
                for (int[] row : pixels) {
                    deflate.write(0);
                    for (int pixel : row) {
                        int rgb = pixel == 0 ? background : pixel;
                        deflate.write(new byte[] {(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(out);
            data.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[] {8, 2, 0, 0, 0});
            chunk(data, "IHDR", header.toByteArray());
            chunk(data, "IDAT", raw.toByteArray());
            chunk(data, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(body);
        out.writeInt(body.length);
        out.write(name);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }
}
