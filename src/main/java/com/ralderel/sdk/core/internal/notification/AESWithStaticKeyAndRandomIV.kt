/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.ralderel.sdk.core.internal.notification

class AESWithStaticKeyAndRandomIV
