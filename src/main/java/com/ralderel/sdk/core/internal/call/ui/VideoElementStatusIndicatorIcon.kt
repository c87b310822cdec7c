/*
 * Draws a half-size icon, tinted with the call UI text color, that shows the unpin image while
 * isBigState is true and the pin image otherwise.
 */
package com.ralderel.sdk.core.internal.call.ui

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.ralderel.sdk.core.R
import com.ralderel.sdk.core.internal.call.model.CallUiProperties

@Composable
private fun VideoElementStatusIndicatorIcon(callUiProperties: CallUiProperties, isBigState: MutableState<Boolean>) {
  // Reading isBigState.value inside the composable makes it recompose when the state flips, which
  // swaps the icon.
  val icon = if (isBigState.value) {
    ImageVector.vectorResource(R.drawable.ic_unpin)
  } else {
    ImageVector.vectorResource(R.drawable.ic_pin)
  }

  // Content description is assembled at runtime from an encoded character table
  val description = CharArray(9)
  description[2] = (0xfffff972.toInt() xor 0xfffff91c.toInt()).toChar()
  // Slot 2 must be assigned first, because every other slot is derived from it, either directly or
  // through slot 3.
  description[3] = (description[2].code xor 0x4e).toChar()
  // Slots 8, 0, 5 and 4 read slot 3, so slot 3 has to be set before them.
  description[8] = (description[3].code xor 0x45).toChar()
  description[0] = (description[3].code xor 0x50).toChar()
  description[1] = (description[2].code xor 7).toChar()
  description[5] = (description[3].code xor 0x54).toChar()
  description[6] = (description[2].code xor 0xf).toChar()
  description[7] = (description[2].code xor 0x1a).toChar()
  description[4] = (description[3].code xor 0x53).toChar()

  Icon(
      icon,
      String(description).intern(),
      Modifier
          .fillMaxWidth(0.5f)
          .fillMaxHeight(0.5f),
      tint = Color(callUiProperties.textColor)
  )
}
