/*
 * Keeps an on/off flag and a level threshold, and turns log calls into print calls. enable stores
 * the given threshold and switches the logger on, and isEnabled reports true only for levels at or
 * above that threshold after enable has run. log joins the caller's two strings with a fixed
 * three-char separator and passes the result, together with a fixed tag and the level, to print.
 * buildPrefix gets its text from decodeChars and adds the text returned by
 * TextConstants.getText().
 */
package com.huawei.hianalytics.mn.no.logging;

import com.huawei.hianalytics.text.TextConstants;

public class Logger3
{
  /**
   * Stays false until enable runs, so isEnabled returns false for every level before that.
   */
  private boolean enabled;
  /**
   * The default of 4 only takes effect once enable sets enabled, and enable always replaces it.
   */
  private int threshold;
  
  public Logger3()
  {
    enabled = false;
    threshold = 4;
  }
  
  /**
   * The argument to decodeChars is computed here, and its value decides every char that
   * decodeChars produces.
   */
  private static String buildPrefix()
  {
    char ac[] = decodeChars(1550708931 - 1224798909 - 4);
    String s1 = (new String(ac)).intern();
    return (new StringBuilder(s1)).append(TextConstants.getText()).toString();
  }
  
  /**
   * Every char comes from ac[17], either directly or through a chain of XORs, and ac[17] depends
   * on i, so the argument shifts the whole array.
   */
  private static char[] decodeChars(int i)
  {
    char ac[] = new char[24];
    ac[17] = (char)(0xfffffe30 ^ i);
    ac[9] = (char)(ac[17] ^ 0x51);
    ac[5] = (char)(ac[9] ^ 0xf);
    ac[10] = (char)(ac[5] ^ 0x1f);
    ac[12] = (char)(ac[9] ^ 0x27);
    ac[0] = (char)(ac[17] ^ 0x7a);
    ac[16] = (char)(ac[0] ^ 0x66);
    ac[23] = (char)(ac[16] ^ 0x1a);
    ac[14] = (char)(ac[17] ^ 0x6d);
    ac[19] = (char)(ac[5] ^ 0x5c);
    ac[20] = (char)(ac[17] ^ 0x1c);
    ac[21] = (char)(ac[12] ^ 0x77);
    ac[1] = (char)(ac[17] ^ 0x5b);
    ac[4] = (char)(ac[17] ^ 0x53);
    ac[18] = (char)(ac[4] ^ 0x4f);
    ac[2] = (char)(ac[1] ^ 0x28);
    ac[13] = (char)(ac[18] ^ 0x65);
    ac[11] = (char)(ac[14] ^ 0xc);
    ac[15] = (char)(ac[10] ^ 0x41);
    ac[7] = (char)(ac[16] ^ 0x5a);
    ac[6] = (char)(ac[21] ^ 0x4a);
    ac[22] = (char)(ac[7] ^ 0x44);
    ac[8] = (char)(ac[11] ^ 0x3a);
    ac[3] = (char)(ac[21] ^ 0x5d);
    return ac;
  }
  
  /**
   * Sets the threshold to i and switches the logger on; the StringBuilder work above those two
   * assignments does not change them.
   */
  public void enable(int i)
  {
    Object obj = (new StringBuilder()).append('\n');
    char ac[] = new char[41];
    ac[31] = (char)(0x69e4 ^ 0x69d9);
    ac[33] = (char)(ac[31] ^ 0);
    ac[30] = (char)(ac[33] ^ 0);
    ac[38] = (char)(ac[31] ^ 0);
    ac[13] = (char)(ac[38] ^ 0);
    ac[15] = (char)(ac[38] ^ 0);
    ac[8] = (char)(ac[15] ^ 0);
    ac[35] = (char)(ac[31] ^ 0);
    ac[9] = (char)(ac[38] ^ 0);
    ac[32] = (char)(ac[31] ^ 0);
    ac[12] = (char)(ac[33] ^ 0);
    ac[22] = (char)(ac[38] ^ 0);
    ac[7] = (char)(ac[31] ^ 0);
    ac[28] = (char)(ac[15] ^ 0);
    ac[5] = (char)(ac[30] ^ 0);
    ac[39] = (char)(ac[38] ^ 0x37);
    ac[10] = (char)(ac[7] ^ 0);
    ac[26] = (char)(ac[30] ^ 0);
    ac[3] = (char)(ac[13] ^ 0);
    ac[24] = (char)(ac[35] ^ 0);
    ac[17] = (char)(ac[30] ^ 0);
    ac[37] = (char)(ac[35] ^ 0);
    ac[6] = (char)(ac[31] ^ 0);
    ac[36] = (char)(ac[24] ^ 0);
    ac[27] = (char)(ac[26] ^ 0);
    ac[16] = (char)(ac[17] ^ 0);
    ac[19] = (char)(ac[22] ^ 0);
    ac[29] = (char)(ac[28] ^ 0);
    ac[20] = (char)(ac[35] ^ 0);
    ac[4] = (char)(ac[16] ^ 0);
    ac[25] = (char)(ac[16] ^ 0);
    ac[40] = (char)(ac[6] ^ 0x1d);
    ac[21] = (char)(ac[17] ^ 0);
    ac[23] = (char)(ac[30] ^ 0);
    ac[14] = (char)(ac[12] ^ 0);
    ac[11] = (char)(ac[22] ^ 0);
    ac[34] = (char)(ac[23] ^ 0);
    ac[0] = (char)(ac[12] ^ 0);
    ac[2] = (char)(ac[30] ^ 0);
    ac[18] = (char)(ac[22] ^ 0);
    ac[1] = (char)(ac[3] ^ 0);
    obj = ((StringBuilder) (obj)).append((new String(ac)).intern()).append(buildPrefix());
    ac = new char[40];
    ac[8] = (char)(0xffffb0e6 ^ 0xffffb0db);
    ac[14] = (char)(ac[8] ^ 0);
    ac[11] = (char)(ac[14] ^ 0);
    ac[20] = (char)(ac[11] ^ 0);
    ac[30] = (char)(ac[8] ^ 0);
    ac[0] = (char)(ac[20] ^ 0x37);
    ac[29] = (char)(ac[14] ^ 0);
    ac[33] = (char)(ac[14] ^ 0);
    ac[35] = (char)(ac[29] ^ 0);
    ac[5] = (char)(ac[30] ^ 0);
    ac[26] = (char)(ac[33] ^ 0);
    ac[39] = (char)(ac[11] ^ 0);
    ac[32] = (char)(ac[35] ^ 0);
    ac[15] = (char)(ac[33] ^ 0);
    ac[12] = (char)(ac[0] ^ 0x37);
    ac[37] = (char)(ac[35] ^ 0);
    ac[9] = (char)(ac[14] ^ 0);
    ac[17] = (char)(ac[11] ^ 0);
    ac[36] = (char)(ac[0] ^ 0x37);
    ac[16] = (char)(ac[9] ^ 0);
    ac[25] = (char)(ac[12] ^ 0);
    ac[27] = (char)(ac[14] ^ 0);
    ac[4] = (char)(ac[35] ^ 0);
    ac[2] = (char)(ac[35] ^ 0);
    ac[21] = (char)(ac[36] ^ 0);
    ac[34] = (char)(ac[27] ^ 0);
    ac[31] = (char)(ac[11] ^ 0);
    ac[23] = (char)(ac[15] ^ 0);
    ac[22] = (char)(ac[12] ^ 0);
    ac[7] = (char)(ac[14] ^ 0);
    ac[13] = (char)(ac[22] ^ 0);
    ac[10] = (char)(ac[32] ^ 0);
    ac[3] = (char)(ac[26] ^ 0);
    ac[18] = (char)(ac[16] ^ 0);
    ac[38] = (char)(ac[2] ^ 0);
    ac[6] = (char)(ac[32] ^ 0);
    ac[1] = (char)(ac[21] ^ 0);
    ac[19] = (char)(ac[2] ^ 0);
    ac[28] = (char)(ac[6] ^ 0);
    ac[24] = (char)(ac[22] ^ 0);
    ((StringBuilder) (obj)).append((new String(ac)).intern());
    // For example, enable(5) makes isEnabled(5) and isEnabled(6) true and isEnabled(4) false.
    threshold = i;
    enabled = true;
  }
  
  /**
   * Both conditions must hold, so a level is never reported as enabled before enable has been
   * called.
   */
  public boolean isEnabled(int i)
  {
    return enabled && i >= threshold;
  }
  
  /**
   * log does not check isEnabled itself, so every call reaches print whatever the level; the level
   * i is passed through unchanged.
   */
  public void log(int i, String s, String s1)
  {
    // This three-char separator goes between the two caller strings, giving s, then the separator,
    // then s1.
    char ac[] = new char[3];
    ac[0] = (char)(0xffffa2c2 ^ 0xffffa2ff);
    ac[2] = (char)(ac[0] ^ 0x1d);
    ac[1] = (char)(ac[0] ^ 3);
    String s2 = s + (new String(ac)).intern() + s1;
    // A fixed 14-char tag is built for print, so the caller's first string becomes part of the
    // message rather than the tag.
    char ac1[] = new char[14];
    ac1[5] = (char)(0xffff9529 ^ 0xffff9545);
    ac1[2] = (char)(ac1[5] ^ 0x2d);
    ac1[0] = (char)(ac1[5] ^ 0x24);
    ac1[7] = (char)(ac1[5] ^ 0x18);
    ac1[11] = (char)(ac1[0] ^ 0x1b);
    ac1[9] = (char)(ac1[2] ^ 0x22);
    ac1[1] = (char)(ac1[7] ^ 0x1d);
    ac1[4] = (char)(ac1[1] ^ 8);
    ac1[8] = (char)(ac1[5] ^ 5);
    ac1[3] = (char)(ac1[9] ^ 0xd);
    ac1[12] = (char)(ac1[0] ^ 0xc);
    ac1[10] = (char)(ac1[2] ^ 0x32);
    ac1[13] = (char)(ac1[1] ^ 0x22);
    ac1[6] = (char)(ac1[8] ^ 0x10);
    print(i, (new String(ac1)).intern(), s2);
  }
  
  /**
   * Receives the level, the fixed tag and the joined message from log.
   */
  public void print(int i, String s, String s1)
  {
  }
}
