/*
 * Keeps composable lambdas in shared object fields, so each lambda is created once and reused
 * rather than rebuilt at every call site. Two objects group them: one wraps a preview, the other
 * holds two empty box slots, an example cell and a danger-styled label cell. The label cell builds
 * its label and value text at runtime. Each is built by XOR chains that start from an integer key.
 */
package com.garmeren.mobrix.design.tables.swipe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLocalized
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

object `ComposableSingletons$SwipedListCellButtonUDSKt` {
  @JvmField
  val contentPreview: @Composable () -> Unit = {
    ContentPreview()
  }
}

object `ComposableSingletons$SwipedListCellUDSKt` {
  /**
   * Empty slot content, so a box given this lambda draws nothing.
   */
  @JvmField
  val contentFirst: @Composable BoxScope.() -> Unit = {
  }

  @JvmField
  val contentSecond: @Composable BoxScope.() -> Unit = {
  }

  @JvmField
  val contentThird: @Composable () -> Unit = {
    swipedListCellExample()
  }

  /**
   * Both strings are rebuilt on each run; intern() makes equal results share one String instance.
   */
  @JvmField
  val contentLabel: @Composable () -> Unit = {
    val modifier = Modifier.background(UnifiedDesignSystemTheme.colors.dangerBackground)
    val label = String(labelChars((0x4ab8c309 xor 0x1fa2dd98) - 7)).intern()
    val value = String(valueChars((13 - 1193184880) xor 0xd633ae99.toInt())).intern()
    ListCellUDSLocalized(
        label = ListCellUDSLabel.LabelValueDanger(label, value),
        modifier = modifier
    )
  }

  // Builds the value text at runtime from the given key
  private fun valueChars(key: Int): CharArray {
    // Seven chars; only cs[1] reads key and every other entry derives from an entry set earlier,
    // so the assignment order matters.
    val cs = CharArray(7)
    cs[1] = (0xffffdf65.toInt() xor key).toChar()
    cs[3] = (cs[1].code xor 0x15).toChar()
    cs[4] = (cs[1].code xor 8).toChar()
    cs[0] = (cs[1].code xor 2).toChar()
    cs[2] = (cs[4].code xor 0x19).toChar()
    cs[5] = (cs[0].code xor 0xc).toChar()
    cs[6] = (cs[3].code xor 0x1a).toChar()
    return cs
  }

  // Builds the label text at runtime from the given key
  private fun labelChars(key: Int): CharArray {
    // Sixteen chars rooted at cs[7], the only entry that reads key; each line reads an entry
    // already set above it, so reordering would read an unset zero char.
    val cs = CharArray(16)
    cs[7] = (0x1eaa xor key).toChar()
    // XOR with 0 copies cs[7], so cs[10] equals it; cs[2] likewise equals cs[9].
    cs[10] = (cs[7].code xor 0).toChar()
    cs[0] = (cs[7].code xor 0x62).toChar()
    cs[3] = (cs[7].code xor 0x54).toChar()
    cs[13] = (cs[3].code xor 0x15).toChar()
    cs[12] = (cs[10].code xor 0x54).toChar()
    cs[14] = (cs[7].code xor 0x52).toChar()
    cs[6] = (cs[13].code xor 0x12).toChar()
    cs[5] = (cs[7].code xor 0x4e).toChar()
    cs[11] = (cs[7].code xor 0x73).toChar()
    cs[4] = (cs[0].code xor 0x2d).toChar()
    cs[9] = (cs[0].code xor 0x36).toChar()
    cs[2] = (cs[9].code xor 0).toChar()
    cs[8] = (cs[9].code xor 0x15).toChar()
    cs[1] = (cs[4].code xor 0x1a).toChar()
    cs[15] = (cs[4].code xor 0x1b).toChar()
    return cs
  }
}
