/*
 * Defines two composable lambdas that each draw a CircleAvatar with a blue-tinted person icon, 8
 * dp padding and a 96 dp badge. They differ only in badge colour and in the two-character badge
 * text, which each lambda builds at runtime and interns.
 */
package com.ralderel.sdk.core.internal.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.ralderel.sdk.core.ui.RalderelImageResourceWrapper

val magentaBadgeLambda: @Composable () -> Unit = {
    CircleAvatar(
        modifier = Modifier.padding(8.dp),
        badgeCharacter = String(CharArray(2).also {
            it[1] = (0x688a xor 0x68cd).toChar()
            it[0] = (it[1].code xor 0xf).toChar()
        }).intern(),
        imageResource = RalderelImageResourceWrapper.ImageVectorResource(
            Icons.Default.Person,
            ColorFilter.tint(Color.Blue)
        ),
        badgeSize = 96.dp,
        badgeColor = Color.Magenta
    )
}

val darkGrayBadgeLambda: @Composable () -> Unit = {
    CircleAvatar(
        Modifier.padding(8.dp),
        badgeCharacter = String(CharArray(2).also {
            // Here the order is reversed: the first character is computed and the second is
            // derived from it.
            it[0] = (0x670a xor 0x6742).toChar()
            it[1] = (it[0].code xor 0xf).toChar()
        }).intern(),
        imageResource = RalderelImageResourceWrapper.ImageVectorResource(
            Icons.Default.Person,
            ColorFilter.tint(Color.Blue)
        ),
        badgeSize = 96.dp,
        badgeColor = Color.DarkGray,
    )
}
