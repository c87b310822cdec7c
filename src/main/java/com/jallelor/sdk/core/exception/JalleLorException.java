/*
 * Defines a checked exception that carries a reason string beside the usual message and builds one
 * text from the class name, reason, message and any cause. The reason is the first constructor
 * argument, or equals the message in the cause-taking constructors. getReason and toString share
 * two static counters across every instance and advance them on each call. getReason throws a
 * NullPointerException when its step lands on an even value, so whether a call succeeds depends on
 * the calls made before it in the process.
 */
package com.jallelor.sdk.core.exception;

import androidx.annotation.NonNull;

public class JalleLorException extends Exception {
   /**
    * Shared by all instances and both methods; each update takes a sum modulo 128, so from the
    * non-negative start values both counters stay in 0 to 127.
    */
   private static int sequenceState = 1;
   private static int branchState;
   private final String reason;

   /**
    * Keeps reason and message separate; only this constructor lets them differ.
    */
   public JalleLorException(String reason, String message) {
      super(message);
      this.reason = reason;
   }

   /**
    * The reason is the message itself. An argument typed as Exception picks this overload over the
    * Throwable one, with the same result.
    */
   public JalleLorException(String message, Exception cause) {
      super(message, cause);
      this.reason = message;
   }

   public JalleLorException(String message, Throwable cause) {
      super(message, cause);
      this.reason = message;
   }

   public String getReason() {
      // On the first call branchState is still 0, so next is 69, which is odd, and the reason is
      // returned while sequenceState becomes 69. If branchState were 59, next would be 128, which
      // is even, and the call would throw.
      int next = branchState + 69;
      sequenceState = next % 128;
      boolean odd;
      if (next % 2 == 0) {
         odd = false;
      } else {
         odd = true;
      }

      // an even step ends in a NullPointerException
      if (!odd) {
         throw null;
      }
      return this.reason;
   }

   @Override
   @NonNull
   public String toString() {
      StringBuilder builder = new StringBuilder(this.getClass().getSimpleName());
      // toString reads the reason through getReason, so it throws in the same cases. The reason
      // may be null here, so it is checked before its length is read.
      String reason = this.getReason();
      boolean present;
      if (reason != null && reason.length() > 0) {
         present = true;
      } else {
         present = false;
      }

      // With a non-empty reason, this appends a fixed text, the reason, a second fixed text,
      // getMessage() and one closing character. An empty reason skips all of it, the message
      // included.
      if (present) {
         // Writing branchState here changes the parity that the next getReason call tests.
         int next = sequenceState + 55;
         branchState = next % 128;
         int parity = next % 2;
         char[] chars = new char[12];
         chars[2] = (char) (0xffff97f7 ^ 0xffff9785);
         chars[1] = (char) (chars[2] ^ 0x52);
         chars[3] = (char) (chars[1] ^ 0x45);
         chars[9] = (char) (chars[3] ^ 0x58);
         chars[6] = (char) (chars[1] ^ 0x4f);
         chars[0] = (char) (chars[1] ^ 0x1a);
         chars[10] = (char) (chars[9] ^ 0x1d);
         chars[7] = (char) (chars[2] ^ 0x1c);
         chars[5] = (char) (chars[6] ^ 0x1c);
         chars[4] = (char) (chars[7] ^ 0xf);
         chars[8] = (char) (chars[2] ^ 0x52);
         chars[11] = (char) (chars[5] ^ 0x28);
         builder.append(new String(chars).intern());
         builder.append(reason);
         char[] chars2 = new char[14];
         chars2[11] = (char) (0x70c0 ^ 0x70fd);
         chars2[0] = (char) (chars2[11] ^ 0x60);
         chars2[9] = (char) (chars2[11] ^ 0x58);
         chars2[8] = (char) (chars2[11] ^ 0x5a);
         chars2[1] = (char) (chars2[11] ^ 0x11);
         chars2[7] = (char) (chars2[9] ^ 4);
         chars2[10] = (char) (chars2[7] ^ 0x41);
         chars2[5] = (char) (chars2[10] ^ 0x53);
         chars2[4] = (char) (chars2[8] ^ 2);
         chars2[13] = (char) (chars2[7] ^ 0x3a);
         chars2[12] = (char) (chars2[4] ^ 0x45);
         chars2[2] = (char) (chars2[0] ^ 0x7d);
         chars2[3] = (char) (chars2[1] ^ 0x41);
         chars2[6] = (char) (chars2[8] ^ 0x14);
         builder.append(new String(chars2).intern());
         builder.append(this.getMessage());
         char[] chars3 = {(char) (0xffffb9f7 ^ 0xffffb9aa)};
         builder.append(new String(chars3).intern());
         next = branchState + 117;
         sequenceState = next % 128;
         parity = next % 2;
      }

      // This section does not depend on the reason: any cause is appended by simple class name and
      // message between fixed texts.
      Throwable cause = this.getCause();
      if (cause != null) {
         present = true;
      } else {
         present = false;
      }

      if (present) {
         int next = sequenceState + 118 - 1;
         branchState = next % 128;
         int parity = next % 2;
         char[] chars = new char[10];
         chars[5] = (char) (0xffff8163 ^ 0xffff8106);
         chars[3] = (char) (chars[5] ^ 0x10);
         chars[7] = (char) (chars[3] ^ 0x48);
         chars[9] = (char) (chars[3] ^ 0x2e);
         chars[8] = (char) (chars[9] ^ 0x7b);
         chars[6] = (char) (chars[3] ^ 0x55);
         chars[0] = (char) (chars[3] ^ 0x55);
         chars[1] = (char) (chars[8] ^ 0x43);
         chars[4] = (char) (chars[1] ^ 0x10);
         chars[2] = (char) (chars[7] ^ 0x5c);
         builder.append(new String(chars).intern());
         builder.append(cause.getClass().getSimpleName());
         char[] chars2 = new char[13];
         chars2[4] = (char) (0x715e ^ 0x712d);
         chars2[1] = (char) (chars2[4] ^ 0x53);
         chars2[6] = (char) (chars2[1] ^ 0x41);
         chars2[12] = (char) (chars2[6] ^ 0x3a);
         chars2[0] = (char) (chars2[6] ^ 0x5b);
         chars2[5] = (char) (chars2[12] ^ 0x28);
         chars2[11] = (char) (chars2[1] ^ 0);
         chars2[8] = (char) (chars2[4] ^ 0x16);
         chars2[9] = (char) (chars2[4] ^ 0x53);
         chars2[2] = (char) (chars2[11] ^ 0x4d);
         chars2[10] = (char) (chars2[9] ^ 0x1d);
         chars2[7] = (char) (chars2[9] ^ 0x47);
         chars2[3] = (char) (chars2[5] ^ 0x16);
         builder.append(new String(chars2).intern());
         // A cause with a null message appends the text null, as StringBuilder does for a null
         // string.
         builder.append(cause.getMessage());
         char[] chars3 = new char[2];
         chars3[0] = (char) (0x66ea ^ 0x66b7);
         chars3[1] = (char) (chars3[0] ^ 0);
         builder.append(new String(chars3).intern());
         next = sequenceState + 81;
         branchState = next % 128;
         parity = next % 2;
      }

      String result = builder.toString();
      // This step writes only sequenceState, which getReason overwrites without reading. The next
      // getReason result depends on branchState as the sections above left it, or as it was when
      // both were skipped.
      int next = branchState + 61;
      sequenceState = next % 128;
      int parity = next % 2;
      return result;
   }
}
