/*
 * Holds the data for a small status pill shown inside a card and turns it into a composable on
 * demand. createContent returns a lambda that, given a test tag string, renders a small PillIcon
 * whose modifier carries that tag and a shimmer placeholder tied to the loading flag. A null style
 * falls back to the secondary default style. equals, hashCode and toString are written by hand
 * over the same four properties, so pills with equal fields compare equal and hash alike.
 */
package com.garmeren.mobrix.design.cardmedia

import androidx.annotation.DrawableRes
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.garmeren.mobrix.design.pill.PillIcon
import com.garmeren.mobrix.design.pill.PillSize
import com.garmeren.mobrix.design.pill.PillStyle
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.Localizer
import com.garmeren.mobrix.design.util.shimmer

/**
 * Used to display short status indicators and tags inside card composables, with an optional
 * [secondaryText] and an optional icon [iconRes].
 *
 * @property label Primary label to be shown.
 * @property style specific pill style.
 * @property iconRes optional icon to show.
 * @property secondaryText optional secondary text to show.
 */
public class CardPill(
    public val label: String,
    public val style: PillStyle?,
    @DrawableRes public val iconRes: Int?,
    public val secondaryText: String?,
) {
    /**
     * Returns a lambda instead of drawing directly, so the caller supplies the test tag later
     * while the loading flag and Localizer are captured now. The Localizer is resolved inside the
     * composable lambda, during composition. The pill is composed whether or not loading is true;
     * only the shimmer's shown flag changes.
     */
    internal fun createContent(
        loading: Boolean,
        loadingContentDescription: Localizer,
    ): @Composable (String) -> Unit = {
        val shimmerModifier = Modifier
            .testTag(it)
            .shimmer(
                shown = loading,
                shape = RoundedCornerShape(UnifiedDesignSystemTheme.spaces.cornerRadius),
                loadingContentDescription = loadingContentDescription.resolveComposable(),
            )

        PillIcon(
            label = label,
            style = style ?: PillUDSDefaults.secondaryPillStyle(),
            size = PillSize.Small,
            extractedIcon = iconRes,
            secondaryText = secondaryText,
            modifier = shimmerModifier,
        )
    }

    /**
     * Compares all four properties: style by its own equals, and each nullable field equal to null
     * only when both sides are null. These are the same fields hashCode uses, so equal pills get
     * equal hash codes.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CardPill) return false
      if (label != other.label) return false
      if (style != other.style) return false
      if (iconRes != other.iconRes) return false
      if (secondaryText != other.secondaryText) return false
      return true
    }

    /**
     * Uses a 31-multiplier hash over the fields in the same order as equals, and a null field adds
     * 0. For example, with style, iconRes and secondaryText all null, the result is
     * label.hashCode() times 29791 (31 cubed), and Int overflow wraps silently.
     */
    override fun hashCode(): Int {
      var result =
          label.hashCode() // Non-null property: take hash code (Int) directly (no `?.let {}` needed)
      result =
          31 *
              result +
              (style?.hashCode() ?: 0) // Nullable property:   use ?.… ?: 0 (MUST be parenthesized)
      result = 31 * result + (iconRes?.hashCode() ?: 0) // Nullable property:   dito
      result = 31 * result + (secondaryText?.hashCode() ?: 0) // Nullable property:   dito
      return result
    }

    /**
     * Builds four fixed text fragments at runtime and interleaves them with label, style, iconRes
     * and secondaryText in that order. String.plus appends a null property as the text null.
     */
    override fun toString(): String {
      // Each slot gets the XOR of two constants or of a character set earlier in the array, so the
      // assignment order must be kept. A slot read before it is written would still hold the zero
      // character.
      val head = CharArray(15)
      head[13] = (0x7C4E xor 0x7C22).toChar()
      head[11] = (head[13].code xor 0xE).toChar()
      head[4] = (head[11].code xor 0x32).toChar()
      head[10] = (head[11].code xor 3).toChar()
      head[5] = (head[10].code xor 8).toChar()
      head[14] = (head[10].code xor 0x5C).toChar()
      head[3] = (head[4].code xor 0x34).toChar()
      head[12] = (head[14].code xor 0x58).toChar()
      head[9] = (head[10].code xor 0xD).toChar()
      head[1] = (head[13].code xor 0xD).toChar()
      head[6] = (head[5].code xor 5).toChar()
      head[0] = (head[10].code xor 0x22).toChar()
      head[7] = (head[5].code xor 5).toChar()
      head[2] = (head[4].code xor 0x22).toChar()
      head[8] = (head[14].code xor 0x15).toChar()

      // Uses the same scheme as head, and only the first assignment is seeded from two constants.
      val afterLabel = CharArray(8)
      afterLabel[6] = (0xCAEE xor 0xCA8B).toChar()
      afterLabel[4] = (afterLabel[6].code xor 0x1C).toChar()
      afterLabel[5] = (afterLabel[4].code xor 0x15).toChar()
      afterLabel[3] = (afterLabel[4].code xor 0xD).toChar()
      afterLabel[7] = (afterLabel[4].code xor 0x44).toChar()
      afterLabel[2] = (afterLabel[5].code xor 0x1F).toChar()
      afterLabel[1] = (afterLabel[3].code xor 0x54).toChar()
      afterLabel[0] = (afterLabel[4].code xor 0x55).toChar()

      // Uses the same scheme: one seed from two constants, and every other slot is derived from an
      // already-set slot.
      val afterStyle = CharArray(7)
      afterStyle[4] = (0x2CE4 xor 0x2C8B).toChar()
      afterStyle[6] = (afterStyle[4].code xor 0x52).toChar()
      afterStyle[5] = (afterStyle[4].code xor 1).toChar()
      afterStyle[1] = (afterStyle[6].code xor 0x1D).toChar()
      afterStyle[3] = (afterStyle[5].code xor 0xD).toChar()
      afterStyle[0] = (afterStyle[3].code xor 0x4F).toChar()
      afterStyle[2] = (afterStyle[5].code xor 7).toChar()

      // Uses the same scheme. The longest fragment is still seeded by its first assignment alone.
      val afterIcon = CharArray(18)
      afterIcon[9] = (0x6F4B xor 0x6F28).toChar()
      afterIcon[2] = (afterIcon[9].code xor 0xA).toChar()
      afterIcon[10] = (afterIcon[9].code xor 0x11).toChar()
      afterIcon[14] = (afterIcon[9].code xor 0xA).toChar()
      afterIcon[0] = (afterIcon[14].code xor 0x45).toChar()
      afterIcon[13] = (afterIcon[9].code xor 0x17).toChar()
      afterIcon[5] = (afterIcon[13].code xor 0x1A).toChar()
      afterIcon[1] = (afterIcon[9].code xor 0x43).toChar()
      afterIcon[7] = (afterIcon[1].code xor 0x45).toChar()
      afterIcon[8] = (afterIcon[0].code xor 0x5F).toChar()
      afterIcon[3] = (afterIcon[1].code xor 0x43).toChar()
      afterIcon[6] = (afterIcon[10].code xor 0x36).toChar()
      afterIcon[4] = (afterIcon[2].code xor 6).toChar()
      afterIcon[12] = (afterIcon[4].code xor 0x1F).toChar()
      afterIcon[16] = (afterIcon[8].code xor 0x1D).toChar()
      afterIcon[11] = (afterIcon[0].code xor 0x45).toChar()
      afterIcon[15] = (afterIcon[3].code xor 0xC).toChar()
      afterIcon[17] = (afterIcon[0].code xor 0x11).toChar()

      // Builds the closing single-character fragment from one XOR of two constants.
      val tail = charArrayOf((0x5C40 xor 0x5C69).toChar())

      // intern returns the pooled copy of each fragment, so repeated calls share those fragment
      // instances. The concatenated result is still a new String on each call.
      return String(head).intern() +
          label +
          String(afterLabel).intern() +
          style +
          String(afterStyle).intern() +
          iconRes +
          String(afterIcon).intern() +
          secondaryText +
          String(tail).intern()
    }
  }
