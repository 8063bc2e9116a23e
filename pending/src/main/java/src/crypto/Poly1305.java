/*
 * Computes a 16-byte authenticator over any input with a 32-byte key. Key bytes 0 to 15, with
 * certain bits cleared, give the multiplier r, and bytes 16 to 31 give the value added at the end.
 * computeTag walks the input in 16-byte blocks. For each block it adds the block plus a marker bit
 * to an accumulator held as five 26-bit limbs, multiplies by r and reduces modulo 2^130 - 5. It
 * then reduces fully and adds the key's second half modulo 2^128, and verify compares a freshly
 * computed tag with a supplied one.
 */
package crypto;

import java.security.GeneralSecurityException;
import java.util.Arrays;

public abstract class Poly1305 {

    public static byte[] computeTag(byte[] key, byte[] input) {
        if (key.length != 32) {
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        }
        // Limb i holds key bits 26i to 26i+25: offset 3 with shift 2 starts at bit 26, offset 6
        // with shift 4 at bit 52, and so on. The masks also force certain bits of r to zero.
        long r0 = (readLimb(key, 0, 0)) & 0x3ffffffL;
        long r1 = (readLimb(key, 3, 2)) & 0x3ffff03L;
        long r2 = (readLimb(key, 6, 4)) & 0x3ffc0ffL;
        long r3 = (readLimb(key, 9, 6)) & 0x3f03fffL;
        long r4 = (readLimb(key, 12, 8)) & 0x00fffffL;
        // 2^130 is congruent to 5 modulo 2^130 - 5, so a product term that lands at limb position
        // 5+k is added at position k multiplied by 5. These premultiplied values serve that fold.
        long s1 = r1 * 5;
        long s2 = r2 * 5;
        long s3 = r3 * 5;
        long s4 = r4 * 5;
        long h0 = 0;
        long h1 = 0;
        long h2 = 0;
        long h3 = 0;
        long h4 = 0;
        long d0;
        long d1;
        long d2;
        long d3;
        long d4;
        long c;
        // Seventeen bytes, so a full 16-byte block's marker byte fits at index 16. Empty input
        // skips the loop, h stays 0, and the tag equals key bytes 16 to 31.
        byte[] block = new byte[17];
        for (int offset = 0; offset < input.length; offset += 16) {
            loadBlock(block, input, offset);
            d0 = h0 + (readLimb(block, 0, 0));
            d1 = h1 + (readLimb(block, 3, 2));
            d2 = h2 + (readLimb(block, 6, 4));
            d3 = h3 + (readLimb(block, 9, 6));
            // For a full block, block[16] << 24 puts the marker at bit 24 of limb 4, which is bit
            // 128. Shorter blocks carry their marker inside bytes 0 to 15, and block[16] is 0.
            d4 = h4 + ((readLimb(block, 12, 8)) | (block[16] << 24));
            // Schoolbook product of d and r in 26-bit limbs, with each limb's overflow chained
            // into the next. Because limbs stay near 26 bits, every sum of five products stays far
            // below 2^63.
            h0 = d0 * r0 + d1 * s4 + d2 * s3 + d3 * s2 + d4 * s1;
            h1 = d0 * r1 + d1 * r0 + d2 * s4 + d3 * s3 + d4 * s2 + (h0 >> 26);
            h2 = d0 * r2 + d1 * r1 + d2 * r0 + d3 * s4 + d4 * s3 + (h1 >> 26);
            h3 = d0 * r3 + d1 * r2 + d2 * r1 + d3 * r0 + d4 * s4 + (h2 >> 26);
            h4 = d0 * r4 + d1 * r3 + d2 * r2 + d3 * r1 + d4 * r0 + (h3 >> 26);
            // The overflow above limb 4 re-enters limb 0 multiplied by 5, and all limbs are
            // trimmed back near 26 bits for the next block.
            c = (h0 & 0x3ffffff) + 5 * (h4 >> 26);
            h1 = (h1 & 0x3ffffff) + (c >> 26);
            h0 = c & 0x3ffffff;
            h2 &= 0x3ffffff;
            h3 &= 0x3ffffff;
            h4 &= 0x3ffffff;
        }

        // Finish carrying, then pick either h or h - p without branching
        c = h1 >> 26;
        h1 = h1 & 0x3ffffff;
        h2 += c;
        c = h2 >> 26;
        h2 = h2 & 0x3ffffff;
        h3 += c;
        c = h3 >> 26;
        h3 = h3 & 0x3ffffff;
        h4 += c;
        c = h4 >> 26;
        h4 = h4 & 0x3ffffff;
        h0 += c * 5;
        c = h0 >> 26;
        h0 = h0 & 0x3ffffff;
        h1 += c;
        // g is h + 5 - 2^130, which is h - p. If h < p, g4 goes negative, its sign bit makes mask
        // all ones, and h is kept; otherwise g is chosen.
        long g0 = h0 + 5;
        c = g0 >> 26;
        g0 &= 0x3ffffff;
        long g1 = h1 + c;
        c = g1 >> 26;
        g1 &= 0x3ffffff;
        long g2 = h2 + c;
        c = g2 >> 26;
        g2 &= 0x3ffffff;
        long g3 = h3 + c;
        c = g3 >> 26;
        g3 &= 0x3ffffff;
        long g4 = h4 + c - (1L << 26);
        long mask = (g4 >> 63);

        h0 = (h0 & mask) | (g0 & ~mask);
        h1 = (h1 & mask) | (g1 & ~mask);
        h2 = (h2 & mask) | (g2 & ~mask);
        h3 = (h3 & mask) | (g3 & ~mask);
        h4 = (h4 & mask) | (g4 & ~mask);
        // The mask variable is reused as a 32-bit mask for repacking.
        mask = 0xFFFFFFFFL;
        // Repacks the five 26-bit limbs into four 32-bit words and adds key bytes 16 to 31 as
        // little-endian words. Each word's bit 32 carries into the next word, and the last word's
        // mask drops the final carry, giving the result modulo 2^128.
        h0 = ((h0 | (h1 << 26)) & mask) + (readLe32(key, 16));
        h1 = (((h1 >> 6) | (h2 << 20)) & mask) + (readLe32(key, 20)) + (h0 >> 32);
        h2 = (((h2 >> 12) | (h3 << 14)) & mask) + (readLe32(key, 24)) + (h1 >> 32);
        h3 = ((((h3 >> 18) | (h4 << 8)) & mask) + (readLe32(key, 28)) + (h2 >> 32)) & 0xFFFFFFFFL;
        byte[] tag = new byte[16];
        writeLe32(tag, h0 & 0xFFFFFFFFL, 0);
        writeLe32(tag, h1 & 0xFFFFFFFFL, 4);
        writeLe32(tag, h2 & 0xFFFFFFFFL, 8);
        writeLe32(tag, (h3), 12);
        return tag;
    }

    private static void loadBlock(byte[] block, byte[] input, int offset) {
        // loadBlock copies up to 16 bytes, writes the marker 1 right after them and zeroes the
        // rest, which would otherwise still hold the previous block. Example: with 5 bytes left,
        // block[5] = 1 and block[6] to block[16] become 0.
        int len = Math.min(16, input.length - offset);
        System.arraycopy(input, offset, block, 0, len);
        block[len] = 1;
        if (len != 16) {
            Arrays.fill(block, len + 1, block.length, (byte) 0);
        }
    }

    private static long readLimb(byte[] input, int offset, int shift) {
        // Returns 26 bits starting `shift` bits into the 32-bit little-endian word at `offset`.
        return (readLe32(input, offset) >> shift & 0x3ffffff);
    }

    private static long readLe32(byte[] input, int offset) {
        // Each byte is masked with 0xff so sign extension cannot spill into higher bits. The final
        // mask returns the word as an unsigned value.
        int result = (input[offset] & 0xff) | ((input[offset + 1] & 0xff) << 8)
                | ((input[offset + 2] & 0xff) << 16) | ((input[offset + 3] & 0xff) << 24);
        return (result & 0xffffffffL);
    }

    private static void writeLe32(byte[] dst, long value, int offset) {
        for (int i = 0; i < 4; ++i) {
            // Writes the lowest byte first, so the output is little-endian.
            dst[offset + i] = (byte) (value & 0xff);
            value = value >> 8;
        }
    }

    /**
     * Throws GeneralSecurityException when J6.f_2.b returns false for the recomputed tag and the
     * given tag. A key whose length is not 32 fails earlier in computeTag with
     * IllegalArgumentException.
     */
    public static void verify(byte[] key, byte[] input, byte[] tag) throws GeneralSecurityException {
        if (!J6.f_2.b(computeTag(key, input), tag)) {
            throw new GeneralSecurityException("invalid MAC");
        }
    }
}
