/*
 * Builds a sample contained cell from reusable composable lambdas. A themed text label, a settings
 * icon and a go-right icon are handed to BaseContainedCellUDS, together with a no-op click
 * handler, red and black colors and a one-dp black border. The label's characters are produced at
 * run time by decodeText.
 */
package com.garmeren.mobrix.design.tables.contained.base

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.icons.base.UdsIcon

internal object ComposableSingletonsBaseContainedCell {
  val `textLambda`: @Composable RowScope.() -> Unit = {
    Text(
      text = decodeText((-40 - 805483152) xor 0xc30d1f36.toInt()).concatToString().intern(),
      style = UnifiedDesignSystemTheme.typography.textStyle(),
    )
  }

  val `settingsIconLambda`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(UdsIcon.SettingsOutlined.drawableRes()),
      modifier = Modifier.width(UnifiedDesignSystemTheme.spaces.iconWidth()).height(UnifiedDesignSystemTheme.spaces.iconHeight()),
      contentDescription = null,
    )
  }

  val `goRightIconLambda`: @Composable () -> Unit = {
    Icon(
      painter = painterResource(UdsIcon.GoRight.drawableRes()),
      modifier = Modifier.width(UnifiedDesignSystemTheme.spaces.iconWidth()).height(UnifiedDesignSystemTheme.spaces.iconHeight()),
      contentDescription = null,
    )
  }

  val `containedCellLambda`: @Composable () -> Unit = {
    BaseContainedCellUDS({}, textLambda, settingsIconLambda, goRightIconLambda, Color.Red, Color.Black, BorderStroke(1.dp, Color.Black))
  }

  // Rebuilds an obfuscated string from the given seed.
  private fun decodeText(seed: Int): CharArray {
    val cs = CharArray(18)
    // The seed enters only here. Every later slot is derived by XOR from a slot set before it, so
    // reordering these lines would read uninitialized chars.
    cs[15] = (0x522b xor seed).toChar()
    cs[4] = (cs[15].code xor 0x34).toChar()
    cs[17] = (cs[4].code xor 0x32).toChar()
    cs[11] = (cs[4].code xor 4).toChar()
    cs[5] = (cs[4].code xor 8).toChar()
    cs[8] = (cs[4].code xor 5).toChar()
    cs[6] = (cs[15].code xor 0x3b).toChar()
    cs[13] = (cs[15].code xor 0x39).toChar()
    cs[16] = (cs[15].code xor 0x11).toChar()
    cs[9] = (cs[5].code xor 0x49).toChar()
    cs[7] = (cs[5].code xor 0xc).toChar()
    cs[3] = (cs[17].code xor 0x27).toChar()
    cs[14] = (cs[15].code xor 0x75).toChar()
    cs[2] = (cs[5].code xor 7).toChar()
    cs[12] = (cs[6].code xor 2).toChar()
    cs[1] = (cs[15].code xor 0x3a).toChar()
    cs[10] = (cs[11].code xor 0x26).toChar()
    // This last assignment fills the final empty slot, so all 18 positions are set before return.
    cs[0] = (cs[8].code xor 0x27).toChar()
    return cs
  }
}
