/*
 * Adapts a platform java.security.PublicKey to the SDK's PublicKey interface, exposing its encoded
 * bytes and a text form built around them. getPem calls getDer, hands the bytes to
 * AppInfo.dispatch and places the returned string between two fixed texts. Both methods step
 * static counters, and getDer has a branch that throws a NullPointerException on an odd step.
 */
package com.jallelor.sdk.crypto;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.jallelor.sdk.utils.AppInfo;

/**
 * Keep stops code shrinking from removing or renaming the class.
 */
@Keep
public class PublicKeyImpl implements PublicKey {
   private static int sequenceState = 1;
   private static int branchState;
   /**
    * Set once by the package-private constructor, so only code in this package can create
    * instances. A null key fails at the first getDer call.
    */
   private final java.security.PublicKey wrappedKey;

   PublicKeyImpl(java.security.PublicKey publicKey) {
      this.wrappedKey = publicKey;
   }

   @Override
   @NonNull
   public byte[] getDer() {
      // sequenceState is never written in this class and keeps its initial 1. So next here is 74,
      // and the check below sees 1 + 75 = 76, which is even, so the encoded bytes are returned.
      int next = sequenceState + 73;
      branchState = next % 128;
      int parity = next % 2;
      // getEncoded returns the key's standard encoding, or null for a key that does not support
      // encoding.
      byte[] encoded = this.wrappedKey.getEncoded();
      next = sequenceState + 75;
      branchState = next % 128;
      // an odd step ends in a NullPointerException
      if (next % 2 != 0) {
         throw null;
      }
      return encoded;
   }

   @Override
   @NonNull
   public String getPem() {
      char[] chars = new char[27];
      chars[17] = (char) (0x52bb ^ 0x529b);
      chars[7] = (char) (chars[17] ^ 0x67);
      chars[13] = (char) (chars[7] ^ 5);
      chars[1] = (char) (chars[13] ^ 0x6f);
      chars[4] = (char) (chars[13] ^ 0x6f);
      chars[18] = (char) (chars[13] ^ 9);
      chars[5] = (char) (chars[7] ^ 5);
      chars[25] = (char) (chars[1] ^ 0);
      chars[11] = (char) (chars[25] ^ 0x7d);
      chars[10] = (char) (chars[18] ^ 0x6b);
      chars[20] = (char) (chars[11] ^ 9);
      chars[14] = (char) (chars[1] ^ 0x61);
      chars[26] = (char) (chars[17] ^ 0x2a);
      chars[19] = (char) (chars[18] ^ 0xe);
      chars[8] = (char) (chars[20] ^ 0x10);
      chars[3] = (char) (chars[17] ^ 0xd);
      chars[0] = (char) (chars[5] ^ 0x6f);
      chars[16] = (char) (chars[11] ^ 0x13);
      chars[22] = (char) (chars[20] ^ 0x74);
      chars[6] = (char) (chars[17] ^ 0x65);
      chars[15] = (char) (chars[20] ^ 0x10);
      chars[24] = (char) (chars[3] ^ 0);
      chars[12] = (char) (chars[22] ^ 0x78);
      chars[23] = (char) (chars[1] ^ 0);
      chars[2] = (char) (chars[15] ^ 0x64);
      chars[21] = (char) (chars[6] ^ 0x68);
      chars[9] = (char) (chars[20] ^ 0x17);
      String leading = new String(chars).intern();
      // dispatch receives the DER bytes, two fixed integers and the current time cut to an int.
      // Its result is cast to String, so any other return type fails with ClassCastException.
      StringBuilder builder = new StringBuilder(leading)
            .append((String) AppInfo.dispatch(new Object[]{this.getDer()}, -1533143241, 1533143245,
                  (int) System.currentTimeMillis()));
      char[] chars2 = new char[25];
      chars2[4] = (char) (0xffffeb7b ^ 0xffffeb56);
      chars2[13] = (char) (chars2[4] ^ 0x61);
      chars2[17] = (char) (chars2[4] ^ 0x66);
      chars2[7] = (char) (chars2[17] ^ 5);
      chars2[15] = (char) (chars2[7] ^ 0xd);
      chars2[5] = (char) (chars2[7] ^ 0x63);
      chars2[14] = (char) (chars2[5] ^ 0x64);
      chars2[2] = (char) (chars2[5] ^ 0);
      chars2[3] = (char) (chars2[14] ^ 0x64);
      chars2[8] = (char) (chars2[13] ^ 8);
      chars2[9] = (char) (chars2[2] ^ 0xd);
      chars2[18] = (char) (chars2[5] ^ 0x68);
      chars2[10] = (char) (chars2[2] ^ 0x7d);
      chars2[23] = (char) (chars2[14] ^ 0x64);
      chars2[21] = (char) (chars2[18] ^ 0x68);
      chars2[0] = (char) (chars2[8] ^ 0x4e);
      chars2[24] = (char) (chars2[3] ^ 0);
      chars2[22] = (char) (chars2[5] ^ 0);
      chars2[20] = (char) (chars2[2] ^ 0);
      chars2[6] = (char) (chars2[22] ^ 0x68);
      chars2[19] = (char) (chars2[13] ^ 0x15);
      chars2[11] = (char) (chars2[9] ^ 0x75);
      chars2[16] = (char) (chars2[20] ^ 0xd);
      chars2[12] = (char) (chars2[7] ^ 0xc);
      chars2[1] = (char) (chars2[23] ^ 0);
      // The trailing fixed text closes the string; the counter step after it writes only
      // branchState.
      String pem = builder.append(new String(chars2).intern()).toString();
      int next = sequenceState + 79;
      branchState = next % 128;
      int parity = next % 2;
      return pem;
   }
}
