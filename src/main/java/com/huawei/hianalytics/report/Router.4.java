package com.huawei.hianalytics.report;

import com.huawei.hianalytics.core.common.log.Logger2;
import com.huawei.hianalytics.check.ParamChecker;

import java.util.LinkedHashMap;

/**
 * Routes events for one tag to the shared AnalyticsReporter instance. The tag is passed through to
 * every log line and to onEvent.
 */
public class Router
{
  private String tag;
  
  /**
   * Forwards one event to AnalyticsReporter after three checks, in this order. A payload over the
   * length limit is dropped. An event whose type isReportAllowed rejects is dropped. A map that
   * logMapSize rejects is replaced by null. The first two cases return early, so the event is
   * never forwarded.
   */
  public void reportEvent(int paramInt, String paramString, LinkedHashMap<String, String> paramLinkedHashMap)
  {
    // Arguments for the entry log call, in order: the router's tag, then the event type boxed for
    // varargs.
    Object[] arrayOfObject = { tag, Integer.valueOf(paramInt) };
    // Each entry after the first is an XOR of an entry filled earlier, not of its index. The
    // assignment order is therefore load-bearing. If a line is moved above the one that sets the
    // entry it reads, it reads the default '\0' and yields a different character. Every char array
    // in this method follows the same rule.
    char[] arrayOfChar = new char[6];
    arrayOfChar[2] = ((char)(0xFFFFD479 ^ 0xFFFFD40A));
    arrayOfChar[1] = ((char)(arrayOfChar[2] ^ 0x1E));
    arrayOfChar[4] = ((char)(arrayOfChar[2] ^ 0x17));
    arrayOfChar[0] = ((char)(arrayOfChar[1] ^ 0x5));
    arrayOfChar[3] = ((char)(arrayOfChar[2] ^ 0x20));
    arrayOfChar[5] = ((char)(arrayOfChar[1] ^ 0x6));
    // Same scheme as above: only the first assignment uses two constants, and every later entry
    // depends on one already set. All 111 slots are assigned, so no '\0' is left in the logged
    // text.
    char[] arrayOfChar3 = new char[111];
    arrayOfChar3[0] = ((char)(0xFFFFF46E ^ 0xFFFFF426));
    arrayOfChar3[109] = ((char)(arrayOfChar3[0] ^ 0x6D));
    arrayOfChar3[27] = ((char)(arrayOfChar3[0] ^ 0x60));
    arrayOfChar3[106] = ((char)(arrayOfChar3[0] ^ 0xD));
    arrayOfChar3[80] = ((char)(arrayOfChar3[0] ^ 0x3D));
    arrayOfChar3[42] = ((char)(arrayOfChar3[106] ^ 0x2B));
    arrayOfChar3[95] = ((char)(arrayOfChar3[80] ^ 0x21));
    arrayOfChar3[49] = ((char)(arrayOfChar3[42] ^ 0x1A));
    arrayOfChar3[1] = ((char)(arrayOfChar3[106] ^ 0x2C));
    arrayOfChar3[44] = ((char)(arrayOfChar3[27] ^ 0x8));
    arrayOfChar3[43] = ((char)(arrayOfChar3[106] ^ 0x22));
    arrayOfChar3[35] = ((char)(arrayOfChar3[1] ^ 0xC));
    arrayOfChar3[6] = ((char)(arrayOfChar3[109] ^ 0x5C));
    arrayOfChar3[65] = ((char)(arrayOfChar3[6] ^ 0x59));
    arrayOfChar3[75] = ((char)(arrayOfChar3[1] ^ 0x8));
    arrayOfChar3[31] = ((char)(arrayOfChar3[49] ^ 0x54));
    arrayOfChar3[40] = ((char)(arrayOfChar3[75] ^ 0x13));
    arrayOfChar3[74] = ((char)(arrayOfChar3[49] ^ 0x19));
    arrayOfChar3[98] = ((char)(arrayOfChar3[42] ^ 0x54));
    arrayOfChar3[92] = ((char)(arrayOfChar3[109] ^ 0x51));
    arrayOfChar3[5] = ((char)(arrayOfChar3[92] ^ 0x18));
    arrayOfChar3[52] = ((char)(arrayOfChar3[109] ^ 0x9));
    arrayOfChar3[104] = ((char)(arrayOfChar3[80] ^ 0x2C));
    arrayOfChar3[57] = ((char)(arrayOfChar3[106] ^ 0x79));
    arrayOfChar3[47] = ((char)(arrayOfChar3[104] ^ 0x3C));
    arrayOfChar3[21] = ((char)(arrayOfChar3[104] ^ 0x37));
    arrayOfChar3[107] = ((char)(arrayOfChar3[74] ^ 0x57));
    arrayOfChar3[56] = ((char)(arrayOfChar3[74] ^ 0x1D));
    arrayOfChar3[84] = ((char)(arrayOfChar3[57] ^ 0x55));
    arrayOfChar3[96] = ((char)(arrayOfChar3[92] ^ 0x35));
    arrayOfChar3[33] = ((char)(arrayOfChar3[43] ^ 0x1E));
    arrayOfChar3[110] = ((char)(arrayOfChar3[84] ^ 0xD));
    arrayOfChar3[34] = ((char)(arrayOfChar3[27] ^ 0x58));
    arrayOfChar3[82] = ((char)(arrayOfChar3[104] ^ 0x70));
    arrayOfChar3[102] = ((char)(arrayOfChar3[34] ^ 0x5C));
    arrayOfChar3[22] = ((char)(arrayOfChar3[27] ^ 0x6D));
    arrayOfChar3[62] = ((char)(arrayOfChar3[80] ^ 0x1B));
    arrayOfChar3[58] = ((char)(arrayOfChar3[34] ^ 0x23));
    arrayOfChar3[16] = ((char)(arrayOfChar3[52] ^ 0x42));
    arrayOfChar3[88] = ((char)(arrayOfChar3[6] ^ 0x1));
    arrayOfChar3[45] = ((char)(arrayOfChar3[35] ^ 0x0));
    arrayOfChar3[87] = ((char)(arrayOfChar3[84] ^ 0xC));
    arrayOfChar3[36] = ((char)(arrayOfChar3[104] ^ 0x75));
    arrayOfChar3[72] = ((char)(arrayOfChar3[16] ^ 0x50));
    arrayOfChar3[29] = ((char)(arrayOfChar3[36] ^ 0x42));
    arrayOfChar3[99] = ((char)(arrayOfChar3[98] ^ 0x1A));
    arrayOfChar3[13] = ((char)(arrayOfChar3[47] ^ 0x16));
    arrayOfChar3[7] = ((char)(arrayOfChar3[87] ^ 0x11));
    arrayOfChar3[8] = ((char)(arrayOfChar3[95] ^ 0x3D));
    arrayOfChar3[69] = ((char)(arrayOfChar3[84] ^ 0x0));
    arrayOfChar3[26] = ((char)(arrayOfChar3[40] ^ 0x6));
    arrayOfChar3[83] = ((char)(arrayOfChar3[56] ^ 0x50));
    arrayOfChar3[18] = ((char)(arrayOfChar3[92] ^ 0x11));
    arrayOfChar3[37] = ((char)(arrayOfChar3[0] ^ 0x68));
    arrayOfChar3[38] = ((char)(arrayOfChar3[92] ^ 0x27));
    arrayOfChar3[39] = ((char)(arrayOfChar3[56] ^ 0x4));
    arrayOfChar3[9] = ((char)(arrayOfChar3[95] ^ 0x37));
    arrayOfChar3[14] = ((char)(arrayOfChar3[36] ^ 0x58));
    arrayOfChar3[86] = ((char)(arrayOfChar3[88] ^ 0x58));
    arrayOfChar3[41] = ((char)(arrayOfChar3[9] ^ 0xA));
    arrayOfChar3[91] = ((char)(arrayOfChar3[102] ^ 0x59));
    arrayOfChar3[66] = ((char)(arrayOfChar3[29] ^ 0x3D));
    arrayOfChar3[60] = ((char)(arrayOfChar3[99] ^ 0x52));
    arrayOfChar3[97] = ((char)(arrayOfChar3[49] ^ 0x33));
    arrayOfChar3[61] = ((char)(arrayOfChar3[41] ^ 0x0));
    arrayOfChar3[46] = ((char)(arrayOfChar3[13] ^ 0x5));
    arrayOfChar3[93] = ((char)(arrayOfChar3[49] ^ 0x11));
    arrayOfChar3[94] = ((char)(arrayOfChar3[66] ^ 0x7D));
    arrayOfChar3[68] = ((char)(arrayOfChar3[52] ^ 0x5E));
    arrayOfChar3[4] = ((char)(arrayOfChar3[39] ^ 0x15));
    arrayOfChar3[100] = ((char)(arrayOfChar3[95] ^ 0x71));
    arrayOfChar3[77] = ((char)(arrayOfChar3[83] ^ 0x76));
    arrayOfChar3[15] = ((char)(arrayOfChar3[62] ^ 0xF));
    arrayOfChar3[2] = ((char)(arrayOfChar3[46] ^ 0x37));
    arrayOfChar3[19] = ((char)(arrayOfChar3[7] ^ 0x5A));
    arrayOfChar3[71] = ((char)(arrayOfChar3[37] ^ 0x47));
    arrayOfChar3[25] = ((char)(arrayOfChar3[62] ^ 0x0));
    arrayOfChar3[101] = ((char)(arrayOfChar3[39] ^ 0x7));
    arrayOfChar3[85] = ((char)(arrayOfChar3[104] ^ 0x2A));
    arrayOfChar3[63] = ((char)(arrayOfChar3[93] ^ 0x2));
    arrayOfChar3[105] = ((char)(arrayOfChar3[69] ^ 0x39));
    arrayOfChar3[81] = ((char)(arrayOfChar3[60] ^ 0x17));
    arrayOfChar3[32] = ((char)(arrayOfChar3[8] ^ 0x1D));
    arrayOfChar3[50] = ((char)(arrayOfChar3[6] ^ 0x30));
    arrayOfChar3[11] = ((char)(arrayOfChar3[94] ^ 0x67));
    arrayOfChar3[76] = ((char)(arrayOfChar3[82] ^ 0x59));
    arrayOfChar3[67] = ((char)(arrayOfChar3[46] ^ 0x2));
    arrayOfChar3[30] = ((char)(arrayOfChar3[13] ^ 0x7));
    arrayOfChar3[48] = ((char)(arrayOfChar3[95] ^ 0x3A));
    arrayOfChar3[20] = ((char)(arrayOfChar3[81] ^ 0xA));
    arrayOfChar3[73] = ((char)(arrayOfChar3[9] ^ 0x43));
    arrayOfChar3[17] = ((char)(arrayOfChar3[6] ^ 0x1A));
    arrayOfChar3[28] = ((char)(arrayOfChar3[31] ^ 0x49));
    arrayOfChar3[12] = ((char)(arrayOfChar3[45] ^ 0xB));
    arrayOfChar3[89] = ((char)(arrayOfChar3[47] ^ 0x0));
    arrayOfChar3[53] = ((char)(arrayOfChar3[26] ^ 0x54));
    arrayOfChar3[23] = ((char)(arrayOfChar3[57] ^ 0x4A));
    arrayOfChar3[79] = ((char)(arrayOfChar3[99] ^ 0x4C));
    arrayOfChar3[90] = ((char)(arrayOfChar3[62] ^ 0xD));
    arrayOfChar3[10] = ((char)(arrayOfChar3[13] ^ 0x0));
    arrayOfChar3[103] = ((char)(arrayOfChar3[69] ^ 0x3D));
    arrayOfChar3[59] = ((char)(arrayOfChar3[89] ^ 0x11));
    arrayOfChar3[3] = ((char)(arrayOfChar3[69] ^ 0x7));
    arrayOfChar3[108] = ((char)(arrayOfChar3[27] ^ 0x8));
    arrayOfChar3[24] = ((char)(arrayOfChar3[20] ^ 0xA));
    arrayOfChar3[54] = ((char)(arrayOfChar3[94] ^ 0x63));
    arrayOfChar3[78] = ((char)(arrayOfChar3[49] ^ 0x15));
    arrayOfChar3[51] = ((char)(arrayOfChar3[27] ^ 0x4C));
    arrayOfChar3[64] = ((char)(arrayOfChar3[74] ^ 0x41));
    arrayOfChar3[70] = ((char)(arrayOfChar3[28] ^ 0x7));
    arrayOfChar3[55] = ((char)(arrayOfChar3[20] ^ 0xE));
    // Logged on every call, before any check, so rejected events still leave an entry. The same
    // string from arrayOfChar serves as the first argument of all three logging calls in this
    // method.
    Logger2.log(new String(arrayOfChar).intern(), new String(arrayOfChar3).intern(), arrayOfObject);
    // The result is kept in a local so the payload check happens once, before the suffix below is
    // built. It is only read in the combined condition.
    boolean bool = ParamChecker.isLengthExceeded(paramString);
    char[] arrayOfChar1 = new char[8];
    arrayOfChar1[0] = ((char)(0xFFFFC7DF ^ 0xFFFFC7F3));
    arrayOfChar1[7] = ((char)(arrayOfChar1[0] ^ 0xC));
    arrayOfChar1[6] = ((char)(arrayOfChar1[0] ^ 0x16));
    arrayOfChar1[2] = ((char)(arrayOfChar1[6] ^ 0x6E));
    arrayOfChar1[4] = ((char)(arrayOfChar1[0] ^ 0x7C));
    arrayOfChar1[5] = ((char)(arrayOfChar1[2] ^ 0x11));
    arrayOfChar1[3] = ((char)(arrayOfChar1[2] ^ 0xD));
    arrayOfChar1[1] = ((char)(arrayOfChar1[0] ^ 0xC));
    // Built before the branch because both rejection messages use it, between the tag and the
    // event type.
    String str = new String(arrayOfChar1).intern();
    // Because of short-circuit evaluation, isReportAllowed runs only when the length check passes.
    // A too-long payload is rejected before the type is even checked. Either failure ends the call
    // without reaching AnalyticsReporter.
    if ((bool) || (!isReportAllowed(paramInt)))
    {
      char[] arrayOfChar4 = new char[63];
      arrayOfChar4[34] = ((char)(0x4B65 ^ 0x4B0A));
      arrayOfChar4[12] = ((char)(arrayOfChar4[34] ^ 0x1D));
      arrayOfChar4[24] = ((char)(arrayOfChar4[12] ^ 0x11));
      arrayOfChar4[46] = ((char)(arrayOfChar4[24] ^ 0x1));
      arrayOfChar4[3] = ((char)(arrayOfChar4[24] ^ 0x15));
      arrayOfChar4[2] = ((char)(arrayOfChar4[3] ^ 0x33));
      arrayOfChar4[44] = ((char)(arrayOfChar4[3] ^ 0x1A));
      arrayOfChar4[9] = ((char)(arrayOfChar4[2] ^ 0x65));
      arrayOfChar4[5] = ((char)(arrayOfChar4[34] ^ 0x1));
      arrayOfChar4[36] = ((char)(arrayOfChar4[12] ^ 0x1A));
      arrayOfChar4[45] = ((char)(arrayOfChar4[5] ^ 0x4E));
      arrayOfChar4[16] = ((char)(arrayOfChar4[44] ^ 0x18));
      arrayOfChar4[57] = ((char)(arrayOfChar4[24] ^ 0x4D));
      arrayOfChar4[47] = ((char)(arrayOfChar4[2] ^ 0x20));
      arrayOfChar4[61] = ((char)(arrayOfChar4[57] ^ 0x14));
      arrayOfChar4[38] = ((char)(arrayOfChar4[2] ^ 0x2B));
      arrayOfChar4[37] = ((char)(arrayOfChar4[46] ^ 0xB));
      arrayOfChar4[33] = ((char)(arrayOfChar4[2] ^ 0xB));
      arrayOfChar4[30] = ((char)(arrayOfChar4[3] ^ 0x1A));
      arrayOfChar4[25] = ((char)(arrayOfChar4[61] ^ 0x51));
      arrayOfChar4[35] = ((char)(arrayOfChar4[44] ^ 0x18));
      arrayOfChar4[32] = ((char)(arrayOfChar4[37] ^ 0x49));
      arrayOfChar4[59] = ((char)(arrayOfChar4[12] ^ 0x33));
      arrayOfChar4[50] = ((char)(arrayOfChar4[2] ^ 0x20));
      arrayOfChar4[40] = ((char)(arrayOfChar4[61] ^ 0x1A));
      arrayOfChar4[31] = ((char)(arrayOfChar4[24] ^ 0x4D));
      arrayOfChar4[43] = ((char)(arrayOfChar4[16] ^ 0x18));
      arrayOfChar4[27] = ((char)(arrayOfChar4[25] ^ 0xD));
      arrayOfChar4[26] = ((char)(arrayOfChar4[5] ^ 0x4E));
      arrayOfChar4[10] = ((char)(arrayOfChar4[32] ^ 0x50));
      arrayOfChar4[22] = ((char)(arrayOfChar4[32] ^ 0x48));
      arrayOfChar4[51] = ((char)(arrayOfChar4[3] ^ 0x15));
      arrayOfChar4[60] = ((char)(arrayOfChar4[46] ^ 0x25));
      arrayOfChar4[4] = ((char)(arrayOfChar4[37] ^ 0xC));
      arrayOfChar4[11] = ((char)(arrayOfChar4[38] ^ 0xF));
      arrayOfChar4[15] = ((char)(arrayOfChar4[44] ^ 0x9));
      arrayOfChar4[62] = ((char)(arrayOfChar4[16] ^ 0x54));
      arrayOfChar4[14] = ((char)(arrayOfChar4[16] ^ 0x19));
      arrayOfChar4[42] = ((char)(arrayOfChar4[32] ^ 0x49));
      arrayOfChar4[28] = ((char)(arrayOfChar4[37] ^ 0x8));
      arrayOfChar4[54] = ((char)(arrayOfChar4[44] ^ 0x8));
      arrayOfChar4[39] = ((char)(arrayOfChar4[10] ^ 0x17));
      arrayOfChar4[20] = ((char)(arrayOfChar4[15] ^ 0x45));
      arrayOfChar4[41] = ((char)(arrayOfChar4[47] ^ 0x12));
      arrayOfChar4[58] = ((char)(arrayOfChar4[61] ^ 0x6E));
      arrayOfChar4[18] = ((char)(arrayOfChar4[36] ^ 0x1A));
      arrayOfChar4[49] = ((char)(arrayOfChar4[46] ^ 0x10));
      arrayOfChar4[52] = ((char)(arrayOfChar4[14] ^ 0x2));
      arrayOfChar4[19] = ((char)(arrayOfChar4[59] ^ 0x32));
      arrayOfChar4[1] = ((char)(arrayOfChar4[59] ^ 0x2F));
      arrayOfChar4[55] = ((char)(arrayOfChar4[54] ^ 0x1));
      arrayOfChar4[13] = ((char)(arrayOfChar4[38] ^ 0xF));
      arrayOfChar4[21] = ((char)(arrayOfChar4[36] ^ 0xB));
      arrayOfChar4[29] = ((char)(arrayOfChar4[60] ^ 0x2E));
      arrayOfChar4[0] = ((char)(arrayOfChar4[3] ^ 0x19));
      arrayOfChar4[56] = ((char)(arrayOfChar4[31] ^ 0x4A));
      arrayOfChar4[7] = ((char)(arrayOfChar4[5] ^ 0x46));
      arrayOfChar4[23] = ((char)(arrayOfChar4[56] ^ 0x1));
      arrayOfChar4[6] = ((char)(arrayOfChar4[40] ^ 0x54));
      arrayOfChar4[48] = ((char)(arrayOfChar4[55] ^ 0x45));
      arrayOfChar4[17] = ((char)(arrayOfChar4[27] ^ 0x3));
      arrayOfChar4[8] = ((char)(arrayOfChar4[33] ^ 0x67));
      arrayOfChar4[53] = ((char)(arrayOfChar4[49] ^ 0x0));
      String str2 = new String(arrayOfChar4).intern();
      // Message layout: rejection prefix, then tag, then the shared suffix, then the numeric type.
      Logger2.logMessage(new String(arrayOfChar).intern(), new StringBuilder(str2).append(tag).append(str).append(paramInt).toString());
      // Returning here skips both the map check and the hand-off, so nothing reaches
      // AnalyticsReporter for this call.
      return;
    }
    // This check runs only after the payload and type checks pass. It decides only whether the map
    // travels with the event, never whether the event is sent.
    if (!ParamChecker.logMapSize(paramLinkedHashMap))
    {
      char[] arrayOfChar2 = new char[50];
      arrayOfChar2[17] = ((char)(0x5749 ^ 0x572C));
      arrayOfChar2[29] = ((char)(arrayOfChar2[17] ^ 0x12));
      arrayOfChar2[9] = ((char)(arrayOfChar2[17] ^ 0x45));
      arrayOfChar2[49] = ((char)(arrayOfChar2[17] ^ 0x45));
      arrayOfChar2[16] = ((char)(arrayOfChar2[17] ^ 0x11));
      arrayOfChar2[38] = ((char)(arrayOfChar2[49] ^ 0x4C));
      arrayOfChar2[5] = ((char)(arrayOfChar2[9] ^ 0x4E));
      arrayOfChar2[35] = ((char)(arrayOfChar2[38] ^ 0x9));
      arrayOfChar2[8] = ((char)(arrayOfChar2[17] ^ 0x4C));
      arrayOfChar2[31] = ((char)(arrayOfChar2[49] ^ 0x4C));
      arrayOfChar2[26] = ((char)(arrayOfChar2[35] ^ 0x10));
      arrayOfChar2[21] = ((char)(arrayOfChar2[17] ^ 0x4));
      arrayOfChar2[6] = ((char)(arrayOfChar2[31] ^ 0x18));
      arrayOfChar2[14] = ((char)(arrayOfChar2[5] ^ 0x3));
      arrayOfChar2[45] = ((char)(arrayOfChar2[8] ^ 0x7D));
      arrayOfChar2[1] = ((char)(arrayOfChar2[31] ^ 0x2));
      arrayOfChar2[46] = ((char)(arrayOfChar2[17] ^ 0x24));
      arrayOfChar2[25] = ((char)(arrayOfChar2[38] ^ 0x0));
      arrayOfChar2[7] = ((char)(arrayOfChar2[9] ^ 0x8));
      arrayOfChar2[36] = ((char)(arrayOfChar2[31] ^ 0x4C));
      arrayOfChar2[27] = ((char)(arrayOfChar2[9] ^ 0x45));
      arrayOfChar2[33] = ((char)(arrayOfChar2[36] ^ 0x0));
      arrayOfChar2[34] = ((char)(arrayOfChar2[6] ^ 0x16));
      arrayOfChar2[32] = ((char)(arrayOfChar2[34] ^ 0xE));
      arrayOfChar2[15] = ((char)(arrayOfChar2[31] ^ 0x9));
      arrayOfChar2[24] = ((char)(arrayOfChar2[38] ^ 0xD));
      arrayOfChar2[42] = ((char)(arrayOfChar2[25] ^ 0x9));
      arrayOfChar2[18] = ((char)(arrayOfChar2[49] ^ 0x52));
      arrayOfChar2[4] = ((char)(arrayOfChar2[27] ^ 0x0));
      arrayOfChar2[0] = ((char)(arrayOfChar2[8] ^ 0x46));
      arrayOfChar2[11] = ((char)(arrayOfChar2[21] ^ 0x0));
      arrayOfChar2[41] = ((char)(arrayOfChar2[45] ^ 0x26));
      arrayOfChar2[48] = ((char)(arrayOfChar2[41] ^ 0x48));
      arrayOfChar2[43] = ((char)(arrayOfChar2[14] ^ 0x9));
      arrayOfChar2[37] = ((char)(arrayOfChar2[35] ^ 0x6));
      arrayOfChar2[39] = ((char)(arrayOfChar2[37] ^ 0x6));
      arrayOfChar2[3] = ((char)(arrayOfChar2[37] ^ 0x15));
      arrayOfChar2[2] = ((char)(arrayOfChar2[3] ^ 0x33));
      arrayOfChar2[13] = ((char)(arrayOfChar2[39] ^ 0x4));
      arrayOfChar2[30] = ((char)(arrayOfChar2[5] ^ 0x7));
      arrayOfChar2[23] = ((char)(arrayOfChar2[45] ^ 0x2));
      arrayOfChar2[19] = ((char)(arrayOfChar2[9] ^ 0x0));
      arrayOfChar2[28] = ((char)(arrayOfChar2[7] ^ 0x8));
      arrayOfChar2[44] = ((char)(arrayOfChar2[9] ^ 0xE));
      arrayOfChar2[47] = ((char)(arrayOfChar2[49] ^ 0x67));
      arrayOfChar2[20] = ((char)(arrayOfChar2[9] ^ 0x4D));
      arrayOfChar2[40] = ((char)(arrayOfChar2[30] ^ 0x8));
      arrayOfChar2[12] = ((char)(arrayOfChar2[7] ^ 0x5A));
      arrayOfChar2[10] = ((char)(arrayOfChar2[0] ^ 0x1F));
      arrayOfChar2[22] = ((char)(arrayOfChar2[4] ^ 0x15));
      String str1 = new String(arrayOfChar2).intern();
      // Same layout as the rejection message above, but with its own prefix, so the two outcomes
      // can be told apart in the log.
      Logger2.logMessage(new String(arrayOfChar).intern(), new StringBuilder(str1).append(tag).append(str).append(paramInt).toString());
      // The map is dropped here rather than the whole event. Execution falls through, so onEvent
      // still receives the tag, type and payload, with a null map in place of the one that failed
      // the size check.
      paramLinkedHashMap = null;
    }
    // Reached when the payload and type checks pass. paramLinkedHashMap is either the caller's map
    // or null after a failed size check, so onEvent must handle a null map.
    AnalyticsReporter.getInstance().onEvent(tag, paramInt, paramString, paramLinkedHashMap);
  }
}
