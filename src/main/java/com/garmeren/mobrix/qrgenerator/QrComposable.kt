/*
 * Shows the caller's placeholder content while a QR bitmap is generated in a launched effect, then
 * replaces it with that bitmap drawn at the requested size.
 */
package com.garmeren.mobrix.qrgenerator

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun QrComposable(
   color: Int,
   colorBackground: Int,
   qrCodeContent: String,
   size: Dp,
   logoType: LogoType?,
   modifier: Modifier = Modifier,
   content: @Composable () -> Unit,
) {
   // Converts the Dp size to whole pixels at the current density; for example, 100.dp at density
   // 2.0 gives 200 pixels.
   val sizePixel = with(LocalDensity.current) { size.toPx() }.toInt()
   // Any change to these keys starts a fresh QrGeneratorState, so an old bitmap is not reused for
   // new input.
   val state = remember(qrCodeContent, color, size, logoType) {
      mutableStateOf(QrGeneratorState())
   }
   // Uses the same keys as the state above, so each fresh state gets its own generation run.
   LaunchedEffect(qrCodeContent, color, size, logoType) {
      val current = state.value
      val qrBitMap = QrProvider.generateQr(
         color,
         colorBackground,
         qrCodeContent,
         sizePixel,
         logoType
      )
      state.value = current.copy(
         loading = false,
         qrBitmap = qrBitMap,
         content = qrCodeContent
      )
   }
   Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
   ) {
      if (state.value.loading) {
         content()
      } else {
         // When generation yields no bitmap, nothing is drawn once loading ends.
         state.value.qrBitmap?.let { bitmap ->
            Image(
               bitmap = bitmap.asImageBitmap(),
               contentDescription = state.value.content,
               modifier = Modifier.size(size)
            )
         }
      }
   }
}
