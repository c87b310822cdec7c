/*
 * Wraps any Exception as the cause of a final checked exception type.
 */
package com.jallelor.sdk.crypto;

public final class CryptoException extends Exception {
   public CryptoException(Exception e) {
      super(e);
   }
}
