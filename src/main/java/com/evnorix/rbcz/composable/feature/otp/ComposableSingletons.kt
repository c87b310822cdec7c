/*
 * Holds two composable lambdas that each read the current Android context and render OtpContent
 * with an OtpData built from literal values. Each text argument is filled one character at a time:
 * one slot gets a constant XOR result, and every other slot is XORed from a slot already written,
 * so the statements must keep their order. The amount argument is a BigDecimal parsed from
 * characters that a private helper derives from a seed. Both lambdas are vars, so callers can
 * replace them.
 */
package com.evnorix.rbcz.composable.feature.otp

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.evnorix.rbcz.api.model.OtpData
import java.math.BigDecimal

/**
 * Cached composable lambdas that show OtpContent with fixed sample OtpData.
 */
object ComposableSingletons {
  /**
   * Arguments go to OtpData by position, so their order must match its constructor.
   */
  var firstLambda: @Composable () -> Unit = @Composable {
    // LocalContext.current only resolves during composition, so this lambda must be invoked from a
    // composable.
    val context = LocalContext.current
    OtpContent(
      context = context,
      otpData = OtpData(
        String(CharArray(8).apply {
          // Slot 4 is the root; slots 0, 1 and 5 derive from it and the rest chain from those, so
          // reordering would XOR against a default zero char.
          this[4] = (0xffff8874 xor 0xffff881c).toInt().toChar()
          this[0] = (this[4].code xor 5).toChar()
          this[2] = (this[0].code xor 0x1f).toChar()
          this[7] = (this[0].code xor 0x19).toChar()
          this[3] = (this[7].code xor 0x17).toChar()
          this[1] = (this[4].code xor 0xd).toChar()
          this[5] = (this[4].code xor 9).toChar()
          this[6] = (this[5].code xor 0xf).toChar()
        }).intern(),
        BigDecimal(String(firstDecimalChars((0x30b33ea2 xor 0x7cceedf5) + 20)).intern()),
        String(CharArray(3).apply {
          // Slot 1 is the root for both other slots.
          this[1] = (0xffffa912 xor 0xffffa948).toInt().toChar()
          this[2] = (this[1].code xor 0x11).toChar()
          this[0] = (this[1].code xor 0x19).toChar()
        }).intern(),
        String(CharArray(4).apply {
          // Slot 0 feeds slots 3 and 2, and slot 1 comes from slot 2, so it must run after it.
          this[0] = (0xffffaa74 xor 0xffffaa4d).toInt().toChar()
          this[3] = (this[0].code xor 0xb).toChar()
          this[2] = (this[0].code xor 0xf).toChar()
          this[1] = (this[2].code xor 5).toChar()
        }).intern(),
        String(CharArray(6).apply {
          // Slot 1 is the root; XOR with 0 leaves slot 5 equal to slot 1.
          this[1] = (0x5707 xor 0x5735).toChar()
          this[3] = (this[1].code xor 7).toChar()
          this[5] = (this[1].code xor 0).toChar()
          this[2] = (this[5].code xor 1).toChar()
          this[0] = (this[3].code xor 4).toChar()
          this[4] = (this[1].code xor 1).toChar()
        }).intern()
      )
    )
  }

  /**
   * Same argument layout as firstLambda, with different character chains.
   */
  var secondLambda: @Composable () -> Unit = @Composable {
    val context = LocalContext.current
    OtpContent(
      context = context,
      otpData = OtpData(
        String(CharArray(8).apply {
          // Slot 6 is the root; slots 1, 2 and 4 derive from it, then 0, 5, 3 and 7 from those.
          this[6] = (0x5f2a xor 0x5f44).toChar()
          this[1] = (this[6].code xor 0xb).toChar()
          this[0] = (this[1].code xor 8).toChar()
          this[2] = (this[6].code xor 0x1c).toChar()
          this[5] = (this[1].code xor 4).toChar()
          this[4] = (this[6].code xor 6).toChar()
          this[3] = (this[4].code xor 0xb).toChar()
          this[7] = (this[5].code xor 0x15).toChar()
        }).intern(),
        BigDecimal(String(secondDecimalChars((22 - 1348103980) xor 0xc78b9336.toInt())).intern()),
        String(CharArray(3).apply {
          // Slot 2 is the root; slot 1 depends on slot 0, so their order matters.
          this[2] = (0xffffeb53 xor 0xffffeb18).toInt().toChar()
          this[0] = (this[2].code xor 8).toChar()
          this[1] = (this[0].code xor 0x19).toChar()
        }).intern(),
        String(CharArray(4).apply {
          // Slot 3 is the root and slot 1 chains through slot 2.
          this[3] = (0x3d38 xor 0x3d0a).toChar()
          this[2] = (this[3].code xor 4).toChar()
          this[1] = (this[2].code xor 5).toChar()
          this[0] = (this[3].code xor 0xb).toChar()
        }).intern(),
        String(CharArray(6).apply {
          // Slot 5 is the root, and slots 3, 4 and 1 form a chain through slot 2.
          this[5] = (0x70cc xor 0x70fe).toChar()
          this[0] = (this[5].code xor 3).toChar()
          this[2] = (this[5].code xor 1).toChar()
          this[3] = (this[2].code xor 6).toChar()
          this[4] = (this[3].code xor 6).toChar()
          this[1] = (this[4].code xor 1).toChar()
        }).intern()
      )
    )
  }

  /** Builds the characters of the first sample amount from [seed]. */
  private fun firstDecimalChars(seed: Int): CharArray {
    val chars = CharArray(7)
    // Only this slot reads the seed; every other slot descends from it, so a different seed
    // changes all seven characters.
    chars[2] = (0xffffd358.toInt() xor seed).toChar()
    chars[1] = (chars[2].code xor 1).toChar()
    chars[6] = (chars[2].code xor 5).toChar()
    chars[0] = (chars[1].code xor 3).toChar()
    chars[4] = (chars[2].code xor 0x1d).toChar()
    chars[3] = (chars[0].code xor 5).toChar()
    chars[5] = (chars[0].code xor 4).toChar()
    return chars
  }

  /** Builds the characters of the second sample amount from [seed]. */
  private fun secondDecimalChars(seed: Int): CharArray {
    val chars = CharArray(7)
    // Slot 0 takes the seed and is the root of every later slot.
    chars[0] = (0x3ed xor seed).toChar()
    chars[5] = (chars[0].code xor 4).toChar()
    chars[2] = (chars[5].code xor 6).toChar()
    chars[1] = (chars[2].code xor 1).toChar()
    chars[6] = (chars[5].code xor 3).toChar()
    chars[4] = (chars[0].code xor 0x1f).toChar()
    chars[3] = (chars[6].code xor 2).toChar()
    return chars
  }
}
