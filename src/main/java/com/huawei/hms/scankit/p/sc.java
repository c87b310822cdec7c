/*
 * Encodes a string of decimal digits as an ITF bar pattern. The format-checking a(...) rejects
 * every format except ITF and passes the rest of the work to the tc superclass, while a(String)
 * turns the digits into a boolean array of modules. That array is built as a start pattern, then
 * one block per digit pair with the first digit's widths interleaved with the second's, then an
 * end pattern. Each part is written by tc.a, whose return value moves the write position forward.
 * The two private char builders produce the messages for the exceptions thrown on bad input.
 */
package com.huawei.hms.scankit.p;

import com.huawei.hms.hmsscankit.WriterException;
import com.huawei.hms.scankit.aiscan.common.BarcodeFormat;

import java.util.Map;

/**
 * This object renders an ITF code.
 */
public final class sc extends tc {

  /**
   * Start pattern widths: four one-module elements, so it takes up 4 modules.
   */
  private static final int[] a = {1, 1, 1, 1};
  /**
   * End pattern widths: a three-module element followed by two one-module elements, 5 modules in
   * all.
   */
  private static final int[] b = {3, 1, 1};

  @Override
  public y a(String contents, BarcodeFormat format, int width, int height, Map<Jc, ?> hints) throws WriterException {

    // Only ITF is accepted. Any other format, null included, fails here before the superclass sees
    // it.
    if (format != BarcodeFormat.ITF) {
      // The message is built one character at a time, each slot XORed from a slot already filled,
      // so the order of the assignments must be kept. The rejected format is appended at the end.
      char[] chars = new char[29];
      chars[17] = (char) (0x123c ^ 0x1268);
      chars[3] = (char) (chars[17] ^ 116);
      chars[15] = (char) (chars[3] ^ 0);
      chars[25] = (char) (chars[15] ^ 71);
      chars[18] = (char) (chars[3] ^ 102);
      chars[7] = (char) (chars[3] ^ 89);
      chars[8] = (char) (chars[18] ^ 102);
      chars[6] = (char) (chars[25] ^ 11);
      chars[20] = (char) (chars[6] ^ 76);
      chars[27] = (char) (chars[18] ^ 50);
      chars[0] = (char) (chars[7] ^ 58);
      chars[28] = (char) (chars[15] ^ 0);
      chars[9] = (char) (chars[3] ^ 69);
      chars[14] = (char) (chars[0] ^ 38);
      chars[21] = (char) (chars[18] ^ 36);
      chars[23] = (char) (chars[27] ^ 0);
      chars[11] = (char) (chars[21] ^ 1);
      chars[2] = (char) (chars[6] ^ 2);
      chars[16] = (char) (chars[11] ^ 42);
      chars[1] = (char) (chars[6] ^ 13);
      chars[26] = (char) (chars[2] ^ 1);
      chars[19] = (char) (chars[0] ^ 111);
      chars[4] = (char) (chars[25] ^ 8);
      chars[22] = (char) (chars[28] ^ 85);
      chars[12] = (char) (chars[3] ^ 79);
      chars[24] = (char) (chars[14] ^ 69);
      chars[13] = (char) (chars[0] ^ 39);
      chars[5] = (char) (chars[1] ^ 15);
      chars[10] = (char) (chars[2] ^ 0);
      String string = new String(chars);

      string = string.intern();
      string = string + format;
      throw new IllegalArgumentException(string);
    }
    // Width, height and hints go to the superclass unchanged.
    return super.a(contents, format, width, height, hints);
  }

  @Override
  public boolean[] a(String contents) {
    int length = contents.length();
    // Digits are used two at a time, so an odd count leaves the last digit with no partner and is
    // rejected. For example, "123" fails while "1234" passes.
    if (length % 2 != 0) {
      // a(int) derives every character of the message from this key, which is computed at run
      // time.
      char[] chars = a(7 - 218985982 ^ 0xacf9e782);

      String string = new String(chars);
      string = string.intern();

      throw new IllegalArgumentException(string);
    }
    // Inputs longer than 80 digits are rejected, and the actual length is appended to the message
    // that b(int) builds.
    if (length > 80) {
      char[] chars = b((0x7e4b0ce8 ^ 0x9bb39b5) - 64);

      String string = new String(chars);
      string = string.intern();
      string = string + length;
      throw new IllegalArgumentException(string);
    }

    // The size reserves 9 modules for start plus end (4 + 5) and 9 per digit, so each digit's five
    // widths in V.d are expected to sum to 9. For "12" this gives 9 + 18 = 27 modules.
    boolean[] result = new boolean[9 + 9 * length];
    // The start pattern is written at index 0, and the count it returns becomes the next write
    // position.
    int pos = tc.a(result, 0, a, true);
    // Digits are encoded in pairs: the first digit's widths go to the bars, the second digit's to the spaces
    for (int i = 0; i < length; i += 2) {
      // Character.digit returns -1 for a non-digit, and indexing V.d with -1 throws
      // ArrayIndexOutOfBoundsException instead of encoding anything.
      int one = Character.digit(contents.charAt(i), 10);
      int two = Character.digit(contents.charAt(i + 1), 10);
      // Ten widths per pair: even slots take the first digit's widths and odd slots the second's.
      // For digits d1 and d2 the order is d1[0], d2[0], d1[1], d2[1], and so on.
      int[] encoding = new int[10];
      for (int j = 0; j < 5; j++) {
        encoding[2 * j] = V.d[one][j];
        encoding[2 * j + 1] = V.d[two][j];
      }
      // The interleaved widths are written from pos, and pos moves past them for the next pair.
      pos += tc.a(result, pos, encoding, true);
    }
    // The end pattern closes the array. Its return value is not kept because nothing follows it.
    tc.a(result, pos, b, true);

    return result;
  }


  /**
   * Fills a 38-character message from key. Slot 37 is XORed from key and every other slot from a
   * slot already filled, so the order of the assignments matters.
   */
  private static char[] a(int key) {
    char[] chars = new char[38];
    chars[37] = (char)(key ^ 28133);
    chars[19] = (char)(chars[37] ^ 0);
    chars[26] = (char)(chars[19] ^ 1);
    chars[3] = (char)(chars[26] ^ 79);
    chars[7] = (char)(chars[26] ^ 8);
    chars[1] = (char)(chars[19] ^ 6);
    chars[10] = (char)(chars[7] ^ 71);
    chars[28] = (char)(chars[37] ^ 2);
    chars[8] = (char)(chars[26] ^ 27);
    chars[27] = (char)(chars[8] ^ 1);
    chars[16] = (char)(chars[26] ^ 10);
    chars[6] = (char)(chars[10] ^ 78);
    chars[22] = (char)(chars[7] ^ 19);
    chars[33] = (char)(chars[37] ^ 78);
    chars[21] = (char)(chars[19] ^ 27);
    chars[34] = (char)(chars[26] ^ 10);
    chars[30] = (char)(chars[1] ^ 72);
    chars[13] = (char)(chars[22] ^ 84);
    chars[31] = (char)(chars[10] ^ 66);
    chars[23] = (char)(chars[27] ^ 85);
    chars[25] = (char)(chars[16] ^ 13);
    chars[35] = (char)(chars[30] ^ 86);
    chars[24] = (char)(chars[21] ^ 6);
    chars[9] = (char)(chars[3] ^ 72);
    chars[4] = (char)(chars[31] ^ 14);
    chars[11] = (char)(chars[4] ^ 3);
    chars[12] = (char)(chars[6] ^ 8);
    chars[18] = (char)(chars[6] ^ 7);
    chars[29] = (char)(chars[19] ^ 10);
    chars[32] = (char)(chars[3] ^ 69);
    chars[15] = (char)(chars[31] ^ 10);
    chars[14] = (char)(chars[37] ^ 26);
    chars[2] = (char)(chars[23] ^ 69);
    chars[20] = (char)(chars[31] ^ 18);
    chars[36] = (char)(chars[16] ^ 0);
    chars[0] = (char)(chars[21] ^ 33);
    chars[5] = (char)(chars[16] ^ 0);
    chars[17] = (char)(chars[29] ^ 68);
    return chars;
  }

  /**
   * Uses the same scheme as a(int) for a 63-character message, starting from slot 39.
   */
  private static char[] b(int key) {
    char[] chars = new char[63];
    chars[39] = (char)(key ^ 13605);
    chars[50] = (char)(chars[39] ^ 87);
    chars[34] = (char)(chars[50] ^ 27);
    chars[25] = (char)(chars[34] ^ 84);
    chars[45] = (char)(chars[39] ^ 81);
    chars[38] = (char)(chars[50] ^ 79);
    chars[52] = (char)(chars[38] ^ 71);
    chars[4] = (char)(chars[45] ^ 12);
    chars[57] = (char)(chars[25] ^ 84);
    chars[27] = (char)(chars[45] ^ 12);
    chars[7] = (char)(chars[50] ^ 10);
    chars[3] = (char)(chars[39] ^ 77);
    chars[15] = (char)(chars[39] ^ 86);
    chars[32] = (char)(chars[39] ^ 75);
    chars[21] = (char)(chars[7] ^ 10);
    chars[44] = (char)(chars[52] ^ 0);
    chars[18] = (char)(chars[38] ^ 0);
    chars[28] = (char)(chars[57] ^ 84);
    chars[33] = (char)(chars[52] ^ 71);
    chars[26] = (char)(chars[3] ^ 23);
    chars[42] = (char)(chars[39] ^ 92);
    chars[56] = (char)(chars[45] ^ 28);
    chars[22] = (char)(chars[32] ^ 6);
    chars[14] = (char)(chars[39] ^ 93);
    chars[54] = (char)(chars[25] ^ 0);
    chars[8] = (char)(chars[26] ^ 6);
    chars[9] = (char)(chars[28] ^ 0);
    chars[55] = (char)(chars[18] ^ 66);
    chars[40] = (char)(chars[55] ^ 82);
    chars[20] = (char)(chars[57] ^ 28);
    chars[31] = (char)(chars[44] ^ 20);
    chars[46] = (char)(chars[8] ^ 16);
    chars[10] = (char)(chars[21] ^ 12);
    chars[58] = (char)(chars[21] ^ 79);
    chars[41] = (char)(chars[55] ^ 66);
    chars[59] = (char)(chars[41] ^ 71);
    chars[61] = (char)(chars[46] ^ 0);
    chars[16] = (char)(chars[28] ^ 84);
    chars[1] = (char)(chars[55] ^ 7);
    chars[60] = (char)(chars[42] ^ 11);
    chars[29] = (char)(chars[21] ^ 3);
    chars[23] = (char)(chars[4] ^ 9);
    chars[13] = (char)(chars[20] ^ 28);
    chars[37] = (char)(chars[55] ^ 12);
    chars[6] = (char)(chars[9] ^ 84);
    chars[51] = (char)(chars[34] ^ 26);
    chars[35] = (char)(chars[42] ^ 12);
    chars[53] = (char)(chars[25] ^ 12);
    chars[19] = (char)(chars[50] ^ 28);
    chars[17] = (char)(chars[31] ^ 0);
    chars[12] = (char)(chars[25] ^ 78);
    chars[49] = (char)(chars[27] ^ 9);
    chars[30] = (char)(chars[44] ^ 2);
    chars[62] = (char)(chars[39] ^ 24);
    chars[2] = (char)(chars[54] ^ 81);
    chars[47] = (char)(chars[9] ^ 83);
    chars[11] = (char)(chars[37] ^ 1);
    chars[5] = (char)(chars[49] ^ 31);
    chars[24] = (char)(chars[52] ^ 3);
    chars[0] = (char)(chars[31] ^ 33);
    chars[43] = (char)(chars[11] ^ 6);
    chars[36] = (char)(chars[0] ^ 51);
    chars[48] = (char)(chars[28] ^ 0);
    return chars;
  }
}
