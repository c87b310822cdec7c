package com.huawei.hianalytics.report;

import com.huawei.hianalytics.report.config.ConfigSelector;
import com.huawei.hianalytics.report.config.RequestConfig;
import com.huawei.hianalytics.core.base.log.Logger2;

public class Router
{
  private String tag;
  
  public ConfigSelector sender;
  
  /**
   * Hands the given config to sender as its primary config and logs each call. Sender must be set
   * beforehand, since both paths dereference it. A null argument is not ignored, because it clears
   * the primary config.
   */
  public void route(RequestConfig paramRequestConfig)
  {
    // Log strings are decoded at runtime from XOR-chained character values.
    char[] cs = new char[57];
    cs[20] = (char) (0xffffa0f5 ^ 0xffffa098);
    cs[0] = (char) (cs[20] ^ 0x25);
    cs[19] = (char) (cs[0] ^ 1);
    cs[44] = (char) (cs[20] ^ 8);
    cs[31] = (char) (cs[0] ^ 0x3c);
    cs[37] = (char) (cs[19] ^ 0x60);
    cs[32] = (char) (cs[19] ^ 0xa);
    cs[29] = (char) (cs[31] ^ 0x1d);
    cs[15] = (char) (cs[31] ^ 0x15);
    cs[24] = (char) (cs[37] ^ 0x5a);
    cs[52] = (char) (cs[15] ^ 0x20);
    cs[33] = (char) (cs[24] ^ 0x1c);
    cs[28] = (char) (cs[0] ^ 0x29);
    cs[4] = (char) (cs[24] ^ 0x12);
    cs[35] = (char) (cs[33] ^ 9);
    cs[34] = (char) (cs[15] ^ 0xf);
    cs[9] = (char) (cs[0] ^ 0x2b);
    cs[8] = (char) (cs[0] ^ 0x21);
    cs[3] = (char) (cs[29] ^ 7);
    cs[48] = (char) (cs[28] ^ 4);
    cs[42] = (char) (cs[44] ^ 0);
    cs[46] = (char) (cs[33] ^ 0x1a);
    cs[5] = (char) (cs[29] ^ 5);
    cs[14] = (char) (cs[31] ^ 0);
    cs[18] = (char) (cs[8] ^ 0xc);
    cs[56] = (char) (cs[35] ^ 0x46);
    cs[51] = (char) (cs[48] ^ 0x31);
    cs[40] = (char) (cs[35] ^ 0x15);
    cs[16] = (char) (cs[51] ^ 0x3a);
    cs[49] = (char) (cs[32] ^ 0x27);
    cs[26] = (char) (cs[5] ^ 0x18);
    cs[39] = (char) (cs[20] ^ 4);
    cs[21] = (char) (cs[28] ^ 0x11);
    cs[12] = (char) (cs[5] ^ 2);
    cs[30] = (char) (cs[24] ^ 0x1d);
    cs[7] = (char) (cs[20] ^ 0x19);
    cs[22] = (char) (cs[51] ^ 0x38);
    cs[43] = (char) (cs[32] ^ 0x3b);
    cs[53] = (char) (cs[39] ^ 0x2e);
    cs[25] = (char) (cs[49] ^ 1);
    cs[45] = (char) (cs[24] ^ 0x10);
    cs[36] = (char) (cs[12] ^ 0x46);
    cs[2] = (char) (cs[48] ^ 0x24);
    cs[41] = (char) (cs[20] ^ 0x4d);
    cs[23] = (char) (cs[12] ^ 0x40);
    cs[1] = (char) (cs[3] ^ 7);
    cs[54] = (char) (cs[46] ^ 0x55);
    cs[50] = (char) (cs[14] ^ 0x5a);
    cs[55] = (char) (cs[7] ^ 0x4e);
    cs[13] = (char) (cs[21] ^ 3);
    cs[47] = (char) (cs[37] ^ 0x5d);
    cs[27] = (char) (cs[28] ^ 0x2c);
    cs[6] = (char) (cs[4] ^ 0x18);
    cs[38] = (char) (cs[18] ^ 0x45);
    cs[10] = (char) (cs[42] ^ 0x16);
    cs[11] = (char) (cs[8] ^ 0x20);
    cs[17] = (char) (cs[7] ^ 0x17);
    String str1 = new String(cs).intern();
    // A null tag is appended as the text "null" by StringBuilder, so the log line is still
    // written.
    String str2 = new StringBuilder(str1).append(this.tag).toString();
    char[] cs1 = new char[6];
    cs1[0] = (char) (0x5acc ^ 0x5aa4);
    cs1[5] = (char) (cs1[0] ^ 3);
    cs1[4] = (char) (cs1[5] ^ 0xf);
    cs1[3] = (char) (cs1[4] ^ 0x37);
    cs1[1] = (char) (cs1[5] ^ 6);
    cs1[2] = (char) (cs1[3] ^ 0x20);
    // The first decoded text now lives only in str2. From here str1 holds the shorter text, which
    // both Logger2 calls below pass as their first argument.
    str1 = new String(cs1).intern();
    Logger2.info(str1, str2);
    // A null config does not keep an earlier one. The warning is logged first, and then sender is
    // explicitly given null.
    if (paramRequestConfig == null)
    {
      char[] cs2 = new char[65];
      cs2[38] = (char) (0x58bd ^ 0x5887);
      cs2[51] = (char) (cs2[38] ^ 0x57);
      cs2[44] = (char) (cs2[51] ^ 4);
      cs2[35] = (char) (cs2[51] ^ 0xb);
      cs2[11] = (char) (cs2[35] ^ 0x2f);
      cs2[24] = (char) (cs2[44] ^ 0x1a);
      cs2[32] = (char) (cs2[35] ^ 0x25);
      cs2[39] = (char) (cs2[38] ^ 0x1a);
      cs2[55] = (char) (cs2[11] ^ 0x3d);
      cs2[2] = (char) (cs2[32] ^ 2);
      cs2[41] = (char) (cs2[24] ^ 0x1c);
      cs2[40] = (char) (cs2[55] ^ 0x17);
      cs2[36] = (char) (cs2[35] ^ 0x4e);
      cs2[3] = (char) (cs2[51] ^ 3);
      cs2[26] = (char) (cs2[32] ^ 0x37);
      cs2[33] = (char) (cs2[39] ^ 0x4f);
      cs2[45] = (char) (cs2[26] ^ 0x13);
      cs2[6] = (char) (cs2[33] ^ 0x16);
      cs2[61] = (char) (cs2[6] ^ 0xc);
      cs2[49] = (char) (cs2[2] ^ 0x33);
      cs2[50] = (char) (cs2[61] ^ 0x55);
      cs2[47] = (char) (cs2[3] ^ 8);
      cs2[54] = (char) (cs2[36] ^ 0x46);
      cs2[13] = (char) (cs2[55] ^ 7);
      cs2[46] = (char) (cs2[11] ^ 0x69);
      cs2[14] = (char) (cs2[40] ^ 0x17);
      cs2[25] = (char) (cs2[45] ^ 2);
      cs2[27] = (char) (cs2[41] ^ 0x22);
      cs2[10] = (char) (cs2[33] ^ 0x1c);
      cs2[29] = (char) (cs2[3] ^ 7);
      cs2[8] = (char) (cs2[14] ^ 0x1d);
      cs2[1] = (char) (cs2[33] ^ 6);
      cs2[28] = (char) (cs2[46] ^ 0x41);
      cs2[60] = (char) (cs2[39] ^ 0x4e);
      cs2[52] = (char) (cs2[45] ^ 6);
      cs2[19] = (char) (cs2[24] ^ 0x3a);
      cs2[43] = (char) (cs2[40] ^ 5);
      cs2[58] = (char) (cs2[27] ^ 0x3e);
      cs2[23] = (char) (cs2[19] ^ 0x67);
      cs2[15] = (char) (cs2[2] ^ 0x20);
      cs2[63] = (char) (cs2[52] ^ 0xd);
      cs2[57] = (char) (cs2[29] ^ 0);
      cs2[53] = (char) (cs2[14] ^ 0x1d);
      cs2[12] = (char) (cs2[44] ^ 7);
      cs2[0] = (char) (cs2[45] ^ 0x2f);
      cs2[31] = (char) (cs2[29] ^ 0x1d);
      cs2[9] = (char) (cs2[43] ^ 5);
      cs2[7] = (char) (cs2[40] ^ 0x17);
      cs2[48] = (char) (cs2[46] ^ 0x4f);
      cs2[5] = (char) (cs2[15] ^ 0xd);
      cs2[59] = (char) (cs2[60] ^ 0x4e);
      cs2[17] = (char) (cs2[49] ^ 0x11);
      cs2[16] = (char) (cs2[55] ^ 0x1a);
      cs2[21] = (char) (cs2[28] ^ 0x11);
      cs2[20] = (char) (cs2[15] ^ 0xc);
      cs2[42] = (char) (cs2[36] ^ 0x46);
      cs2[22] = (char) (cs2[24] ^ 0x1f);
      cs2[62] = (char) (cs2[2] ^ 0x2d);
      cs2[34] = (char) (cs2[51] ^ 3);
      cs2[4] = (char) (cs2[63] ^ 0xd);
      cs2[30] = (char) (cs2[2] ^ 0x2f);
      cs2[18] = (char) (cs2[41] ^ 0xa);
      cs2[64] = (char) (cs2[33] ^ 0x4e);
      cs2[56] = (char) (cs2[10] ^ 0x53);
      cs2[37] = (char) (cs2[5] ^ 0x45);
      // The info message is replaced, so the warning carries only this text and not the tag.
      str2 = new String(cs2).intern();
      Logger2.warn(str1, str2);
      // Sender is given null rather than skipped, so whatever primary config it held before is
      // dropped.
      this.sender.setPrimaryConfig((RequestConfig)null);
      return;
    }
    // The non-null path passes the caller's object straight through, with no logging beyond the
    // info line above.
    this.sender.setPrimaryConfig(paramRequestConfig);
  }
}
