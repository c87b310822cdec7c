/*
 * Holds composable lambdas for a tab bar as values on a singleton object. Each label and content
 * description of the sample items is built at run time: an integer expression is evaluated and
 * passed to one of the private decodeChars functions, and the returned char array becomes a string
 * through concatToString and intern. tabBarItemRow lays three TabBarItem instances in a row.
 * tabBarExampleSurface places tabBarExample inside a themed Surface by way of
 * tabBarExampleContent. The decoders share no state, so they may be called in any order.
 */
package com.garmeren.mobrix.design.tabbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

internal object ComposableSingletons {
  /**
   * Fills an 8-slot array in a fixed order. One slot is the seed XOR a constant, and each later
   * slot is an already filled slot XOR a small constant, so every char depends only on init. Slots
   * are written out of index order, yet each read hits a slot set on an earlier line.
   */
  private fun decodeChars1(init: Int): CharArray {
      val chars = CharArray(8)
      val seed = init
      chars[4] = seed.xor(23742).toChar()
      chars[2] = chars[4].code.xor(41).toChar()
      chars[6] = chars[4].code.xor(35).toChar()
      chars[3] = chars[4].code.xor(43).toChar()
      chars[5] = chars[2].code.xor(6).toChar()
      chars[0] = chars[4].code.xor(62).toChar()
      chars[1] = chars[4].code.xor(47).toChar()
      // XOR with 0 copies chars[3] unchanged, so slots 7 and 3 always hold the same char.
      chars[7] = chars[3].code.xor(0).toChar()
      return chars
  }

  /**
   * Uses the same scheme as decodeChars1 with its own constants and fill order, starting from slot
   * 0. Slot 7 is again an unchanged copy of slot 3.
   */
  private fun decodeChars2(init: Int): CharArray {
      val chars = CharArray(8)
      val seed = init
      chars[0] = seed.xor(1040).toChar()
      chars[3] = chars[0].code.xor(21).toChar()
      chars[2] = chars[3].code.xor(2).toChar()
      chars[5] = chars[2].code.xor(6).toChar()
      chars[7] = chars[3].code.xor(0).toChar()
      chars[6] = chars[3].code.xor(8).toChar()
      chars[1] = chars[0].code.xor(17).toChar()
      chars[4] = chars[5].code.xor(47).toChar()
      return chars
  }

  private fun decodeChars3(init: Int): CharArray {
      val chars = CharArray(8)
      val seed = init
      // toChar keeps only the low 16 bits of the Int, so a negative constant or a large seed still
      // yields one UTF-16 code unit.
      chars[5] = seed.xor(-18744).toChar()
      chars[7] = chars[5].code.xor(4).toChar()
      chars[3] = chars[5].code.xor(4).toChar()
      chars[1] = chars[5].code.xor(0).toChar()
      chars[6] = chars[5].code.xor(12).toChar()
      chars[2] = chars[6].code.xor(10).toChar()
      chars[4] = chars[6].code.xor(35).toChar()
      chars[0] = chars[2].code.xor(23).toChar()
      return chars
  }

  private fun decodeChars4(init: Int): CharArray {
      val chars = CharArray(8)
      val seed = init
      chars[4] = seed.xor(30483).toChar()
      chars[5] = chars[4].code.xor(47).toChar()
      chars[1] = chars[4].code.xor(47).toChar()
      chars[0] = chars[4].code.xor(62).toChar()
      chars[7] = chars[0].code.xor(21).toChar()
      chars[3] = chars[0].code.xor(21).toChar()
      chars[6] = chars[5].code.xor(12).toChar()
      chars[2] = chars[4].code.xor(41).toChar()
      return chars
  }

  /**
   * Ignores init and always returns a zero-length array. decodeChars8 and decodeChars10 do the
   * same.
   */
  private fun decodeChars5(init: Int): CharArray = CharArray(0)

  private fun decodeChars6(init: Int): CharArray {
      val chars = CharArray(8)
      val seed = init
      chars[3] = seed.xor(-9534).toChar()
      chars[4] = chars[3].code.xor(43).toChar()
      chars[5] = chars[4].code.xor(47).toChar()
      chars[2] = chars[4].code.xor(41).toChar()
      chars[7] = chars[3].code.xor(0).toChar()
      chars[1] = chars[5].code.xor(0).toChar()
      chars[0] = chars[7].code.xor(21).toChar()
      chars[6] = chars[1].code.xor(12).toChar()
      return chars
  }

  private fun decodeChars8(init: Int): CharArray = CharArray(0)

  private fun decodeChars9(init: Int): CharArray {
      val chars = CharArray(8)
      val seed = init
      chars[7] = seed.xor(27871).toChar()
      chars[6] = chars[7].code.xor(8).toChar()
      chars[0] = chars[7].code.xor(21).toChar()
      chars[5] = chars[7].code.xor(4).toChar()
      chars[3] = chars[6].code.xor(8).toChar()
      chars[2] = chars[7].code.xor(2).toChar()
      chars[1] = chars[7].code.xor(4).toChar()
      chars[4] = chars[0].code.xor(62).toChar()
      return chars
  }

  private fun decodeChars10(init: Int): CharArray = CharArray(0)

  /**
   * Row with Start arrangement and Top alignment places the items left to right in the order they
   * are declared, aligned to the top.
   */
  val tabBarItemRow: @Composable () -> Unit = {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
      // All three items use the same home icons and an empty onClick, so only selected,
      // showNotification and the decoded texts differ between them. Each item then has
      // getIconWithBadge called with a string from an empty-array decoder, 0, false and false.
      TabBarItem(
          selected = true,
          label = decodeChars2((0x2f22b89f xor 0x49acbc08) - 55).concatToString().intern(),
          contentDescription = decodeChars6((0x42962ad9 xor 0x4b2cf1ff) - 127).concatToString().intern(),
          showNotification = false,
          filledIcon = R.drawable.ui_ic_home_filled,
          outlineIcon = R.drawable.ui_ic_home_outlined,
          onClick = {},
      ).getIconWithBadge(decodeChars10(1243469467 - 715057170 + 29).concatToString().intern(), 0, false, false)
      // This second item differs from the first only in showNotification = true and in its decoded
      // texts.
      TabBarItem(
          selected = true,
          label = decodeChars4(247098260 - -157223904 - 23).concatToString().intern(),
          contentDescription = decodeChars9((114 - 1848450710) xor 0x81848d66.toInt()).concatToString().intern(),
          showNotification = true,
          filledIcon = R.drawable.ui_ic_home_filled,
          outlineIcon = R.drawable.ui_ic_home_outlined,
          onClick = {},
      ).getIconWithBadge(decodeChars8((-43 - 1048014944) xor 0xd478603b.toInt()).concatToString().intern(), 0, false, false)
      // This third item is the only one with selected = false.
      TabBarItem(
          selected = false,
          label = decodeChars3((0x36d7f656 xor 0x16434064) + 119).concatToString().intern(),
          contentDescription = decodeChars1(1061414418 - 648579475 + 113).concatToString().intern(),
          showNotification = false,
          filledIcon = R.drawable.ui_ic_home_filled,
          outlineIcon = R.drawable.ui_ic_home_outlined,
          onClick = {},
      ).getIconWithBadge(decodeChars5(1108811742 - 676388938 - 15).concatToString().intern(), 0, false, false)
    }
  }

  /**
   * Wraps tabBarExample in a lambda value so it can be passed below as the Surface content
   * parameter.
   */
  val tabBarExampleContent: @Composable () -> Unit = {
    tabBarExample()
  }

  /**
   * The color is fetched by calling backgroundColor() each time this lambda composes, rather than
   * being stored once on the object.
   */
  val tabBarExampleSurface: @Composable () -> Unit = {
    Surface(
        color = UnifiedDesignSystemTheme.colors.backgroundColor(),
        content = tabBarExampleContent,
    )
  }
}
