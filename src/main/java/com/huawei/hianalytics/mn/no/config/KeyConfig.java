/*
 * Holds a process-wide pair of keys and refreshes them on demand. On the first refresh it reads a
 * text value from an app asset, asks CryptoManager for a new AES key string, and passes the asset
 * text and that AES string to an RSA cipher. It then keeps the asset text as the seed, the AES
 * string, the RSA result and a timestamp in a State2 object. Later refreshes reuse the stored seed
 * and renew the AES and RSA values once the timestamp is more than 12 hours old. The getters only
 * read State2, so they return null, or 0 for the time, until a refresh succeeds.
 */
package com.huawei.hianalytics.mn.no.config;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.huawei.hianalytics.check.IoUtils2;
import com.huawei.hianalytics.crypto.CryptoManager;
import com.huawei.hianalytics.core.context.ContextHolder2;
import com.huawei.hianalytics.core.common.logging.Logger2;

import java.io.IOException;
import java.io.InputStream;

public class KeyConfig
{
  /**
   * Created once in the static block; getInstance always returns this same object.
   */
  private static KeyConfig instance;
  /**
   * A time of 0 here marks that no key has been generated yet, which is what refresh checks first.
   */
  private State2 state;
  
  static
  {
    instance = new KeyConfig();
  }
  
  public KeyConfig()
  {
    state = new State2();
  }
  
  // Reads the bundled public key from the assets; returns null if it cannot be read.
  private String loadAssetKey()
  {
    InputStream inputstream;
    Object obj;
    // Starts as null so the finally block sees null if open throws before the stream is assigned.
    inputstream = null;
    try
    {
      // Needs ContextHolder2 to already hold a context; the asset name below is assembled char by
      // char at runtime.
      AssetManager assetmanager = ContextHolder2.getContext().getResources().getAssets();
      char ac[] = new char[16];
      ac[1] = (char)(0xffff8cfa ^ 0xffff8c93);
      ac[15] = (char)(ac[1] ^ 7);
      ac[10] = (char)(ac[1] ^ 0x1a);
      ac[7] = (char)(ac[10] ^ 7);
      ac[5] = (char)(ac[10] ^ 0x1f);
      ac[6] = (char)(ac[7] ^ 0xd);
      ac[8] = (char)(ac[1] ^ 0);
      ac[3] = (char)(ac[1] ^ 7);
      ac[14] = (char)(ac[5] ^ 6);
      ac[11] = (char)(ac[1] ^ 0x36);
      ac[9] = (char)(ac[1] ^ 0xa);
      ac[0] = (char)(ac[7] ^ 0x1c);
      ac[2] = (char)(ac[8] ^ 8);
      ac[13] = (char)(ac[2] ^ 0xb);
      ac[12] = (char)(ac[13] ^ 4);
      ac[4] = (char)(ac[14] ^ 0xb);
      String s = (new String(ac)).intern();
      inputstream = assetmanager.open(s);
      // The whole asset is read into one string, and that string becomes the seed that refresh
      // keeps.
      s = IoUtils2.readStream(inputstream);
      return s;
    }
    catch(IOException ioexception)
    {
      // On a read failure a warning is logged and null is returned, which refresh treats the same
      // as an empty asset.
      char ac1[];
      ac1 = new char[6];
      ac1[0] = (char)(0xfffffea8 ^ 0xfffffec0);
      ac1[3] = (char)(ac1[0] ^ 0x3b);
      ac1[4] = (char)(ac1[0] ^ 0xc);
      ac1[5] = (char)(ac1[4] ^ 0xf);
      ac1[2] = (char)(ac1[4] ^ 0x17);
      ac1[1] = (char)(ac1[3] ^ 0x3e);
      obj = (new String(ac1)).intern();
      ac1 = new char[39];
      ac1[25] = (char)(0xfffffd99 ^ 0xfffffdfc);
      ac1[33] = (char)(ac1[25] ^ 0x17);
      ac1[8] = (char)(ac1[33] ^ 0x39);
      ac1[12] = (char)(ac1[33] ^ 0x17);
      ac1[35] = (char)(ac1[12] ^ 0x15);
      ac1[11] = (char)(ac1[25] ^ 0x45);
      ac1[37] = (char)(ac1[11] ^ 0x45);
      ac1[31] = (char)(ac1[25] ^ 0xa);
      ac1[19] = (char)(ac1[12] ^ 0xd);
      ac1[15] = (char)(ac1[35] ^ 0x1f);
      ac1[29] = (char)(ac1[11] ^ 0);
      ac1[34] = (char)(ac1[8] ^ 0x3e);
      ac1[21] = (char)(ac1[15] ^ 0x4f);
      ac1[27] = (char)(ac1[21] ^ 0x49);
      ac1[30] = (char)(ac1[11] ^ 0x43);
      ac1[22] = (char)(ac1[30] ^ 5);
      ac1[5] = (char)(ac1[22] ^ 0x16);
      ac1[20] = (char)(ac1[37] ^ 0);
      ac1[6] = (char)(ac1[22] ^ 0x13);
      ac1[18] = (char)(ac1[11] ^ 0x54);
      ac1[13] = (char)(ac1[15] ^ 0x1d);
      ac1[36] = (char)(ac1[6] ^ 1);
      ac1[23] = (char)(ac1[21] ^ 0x49);
      ac1[38] = (char)(ac1[34] ^ 0x11);
      ac1[17] = (char)(ac1[37] ^ 0x49);
      ac1[7] = (char)(ac1[37] ^ 7);
      ac1[3] = (char)(ac1[33] ^ 0x16);
      ac1[2] = (char)(ac1[6] ^ 0x14);
      ac1[10] = (char)(ac1[13] ^ 0xb);
      ac1[28] = (char)(ac1[23] ^ 0x1a);
      ac1[0] = (char)(ac1[31] ^ 0x1d);
      ac1[1] = (char)(ac1[0] ^ 0x17);
      ac1[24] = (char)(ac1[12] ^ 9);
      ac1[14] = (char)(ac1[15] ^ 0x1d);
      ac1[4] = (char)(ac1[8] ^ 0x6b);
      ac1[32] = (char)(ac1[3] ^ 0x16);
      ac1[16] = (char)(ac1[23] ^ 0x1b);
      ac1[9] = (char)(ac1[23] ^ 0xc);
      ac1[26] = (char)(ac1[4] ^ 0);
      Logger2.warn(((String) (obj)), (new String(ac1)).intern());
      return null;
    }
    finally
    {
      // Runs on both the success and the failure path, so the stream is closed either way.
      IoUtils2.closeQuietly(inputstream);
    }
  }
  
  public static KeyConfig getInstance()
  {
    return instance;
  }
  
  /**
   * Returns null until refresh has succeeded at least once.
   */
  public String getAesKey()
  {
    return state.aesKey;
  }
  
  public String getRsaKey()
  {
    return state.rsaKey;
  }
  
  public long getTime()
  {
    return state.time;
  }
  
  /**
   * Safe to call repeatedly: it either does the first setup, renews expired keys, or leaves the
   * state unchanged.
   */
  public void refresh()
  {
    long l = getTime();
    String s;
    String s1;
    String s2;
    if(l == 0L)
    {
      // The timestamp is taken before the asset is read, so the stored time is the start of this
      // refresh.
      l = System.currentTimeMillis();
      s1 = loadAssetKey();
      // TextUtils.isEmpty accepts both null and an empty string; in this case nothing is stored
      // and time stays 0, so the next refresh tries the asset again.
      if(TextUtils.isEmpty(s1))
      {
        char ac[] = new char[6];
        ac[3] = (char)(0x3f43 ^ 0x3f10);
        ac[0] = (char)(ac[3] ^ 0x3b);
        ac[2] = (char)(ac[0] ^ 0x1b);
        ac[1] = (char)(ac[3] ^ 0x3e);
        ac[4] = (char)(ac[2] ^ 0x17);
        ac[5] = (char)(ac[2] ^ 0x18);
        s = (new String(ac)).intern();
        ac = new char[27];
        ac[5] = (char)(0xffff9c9d ^ 0xffff9cee);
        ac[7] = (char)(ac[5] ^ 0x53);
        ac[14] = (char)(ac[7] ^ 0);
        ac[11] = (char)(ac[14] ^ 0x4b);
        ac[6] = (char)(ac[11] ^ 0xa);
        ac[1] = (char)(ac[11] ^ 0xe);
        ac[24] = (char)(ac[14] ^ 0x52);
        ac[12] = (char)(ac[7] ^ 0x45);
        ac[13] = (char)(ac[14] ^ 0x59);
        ac[20] = (char)(ac[14] ^ 0x47);
        ac[3] = (char)(ac[24] ^ 0x52);
        ac[17] = (char)(ac[13] ^ 0x17);
        ac[4] = (char)(ac[17] ^ 0x1c);
        ac[25] = (char)(ac[1] ^ 0xa);
        ac[18] = (char)(ac[5] ^ 0x15);
        ac[15] = (char)(ac[14] ^ 0x43);
        ac[22] = (char)(ac[20] ^ 2);
        ac[23] = (char)(ac[1] ^ 0x17);
        ac[21] = (char)(ac[20] ^ 0x47);
        ac[16] = (char)(ac[22] ^ 0xa);
        ac[26] = (char)(ac[3] ^ 0x52);
        ac[19] = (char)(ac[15] ^ 0xa);
        ac[0] = (char)(ac[15] ^ 4);
        ac[8] = (char)(ac[25] ^ 0x1f);
        ac[10] = (char)(ac[5] ^ 0x11);
        ac[2] = (char)(ac[6] ^ 0x15);
        ac[9] = (char)(ac[7] ^ 0x55);
        Logger2.warn(s, (new String(ac)).intern());
      }
      else
      {
        s2 = CryptoManager.getInstance().getKeySizeString(CryptoManager.Algorithm.AES);
        s = CryptoManager.getInstance().createCipher(CryptoManager.Algorithm.RSA).encrypt(s1, s2);
        // The seed is stored so that later renewals can run without reading the asset again.
        state.setSeed(s1);
        state.setTime(l);
        state.setAesKey(s2);
        state.setRsaKey(s);
      }
    } else
    {
      long l1 = System.currentTimeMillis();
      // Renew the AES key once it is older than 12 hours
      if(l1 - l > 43200000L)
      {
        // The seed is only ever set by the first-time branch, which also sets a non-zero time, so
        // it is filled whenever this branch runs.
        s = state.seed;
        String s3 = CryptoManager.getInstance().getKeySizeString(CryptoManager.Algorithm.AES);
        s1 = CryptoManager.getInstance().createCipher(CryptoManager.Algorithm.RSA).encrypt(s, s3);
        state.setTime(l1);
        state.setAesKey(s3);
        state.setRsaKey(s1);
      }
    }
  }
  
  // The setters write to the owning instance's state.
  class State2
  {
    String aesKey;
    String rsaKey;
    String seed;
    long time;
    
    void setAesKey(String s)
    {
      state.aesKey = s;
    }
    
    void setRsaKey(String s)
    {
      state.rsaKey = s;
    }
    
    void setSeed(String s)
    {
      state.seed = s;
    }
    
    void setTime(long l)
    {
      state.time = l;
    }
    
    /**
     * Time starts at 0 so the first refresh takes the setup branch.
     */
    State2()
    {
      time = 0L;
    }
  }

}
