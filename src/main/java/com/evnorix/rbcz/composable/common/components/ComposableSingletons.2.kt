package com.evnorix.rbcz.composable.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Holds the composable lambdas used by the bulleted list.
 */

object `ComposableSingletons$BulletedListKt` {

  var bulletedListContentLambda: (Composer, Int) -> Unit =
    composableLambdaInstance(1247267238, false, ComposableSingletonsBulletedListKt1) as (Composer, Int) -> Unit

  var bulletedListLambda: (Composer, Int) -> Unit = composableLambdaInstance(-1626996807, false, @Composable {
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // The header and bullet texts are assembled from encoded characters.
      val headerChars = CharArray(12)
      headerChars[8] = (0xffffaaa7 xor 0xffffaad2).toInt().toChar()
      headerChars[4] = (headerChars[8].code xor 0x55).toChar()
      headerChars[5] = (headerChars[4].code xor 0x54).toChar()
      headerChars[10] = (headerChars[4].code xor 0x4b).toChar()
      headerChars[11] = (headerChars[10].code xor 0x1e).toChar()
      headerChars[3] = (headerChars[5].code xor 0).toChar()
      headerChars[6] = (headerChars[10].code xor 2).toChar()
      headerChars[7] = (headerChars[6].code xor 0x1d).toChar()
      headerChars[0] = (headerChars[5].code xor 0x20).toChar()
      headerChars[1] = (headerChars[11].code xor 0x10).toChar()
      headerChars[9] = (headerChars[3].code xor 0x18).toChar()
      headerChars[2] = (headerChars[7].code xor 0xc).toChar()
      // intern() returns the pooled instance, so equal text built on every composition shares one
      // String.
      val header = String(headerChars).intern()

      val secondItemChars = CharArray(6)
      // Same chain rule: each of the six slots is written once, from a slot filled above it.
      secondItemChars[3] = (0x6657 xor 0x6623).toChar()
      secondItemChars[4] = (secondItemChars[3].code xor 0x54).toChar()
      secondItemChars[2] = (secondItemChars[4].code xor 0x58).toChar()
      secondItemChars[0] = (secondItemChars[2].code xor 0x2c).toChar()
      secondItemChars[1] = (secondItemChars[2].code xor 0x1d).toChar()
      secondItemChars[5] = (secondItemChars[3].code xor 0x46).toChar()
      val secondItem = String(secondItemChars).intern()

      val thirdItemChars = CharArray(6)
      thirdItemChars[5] = (0xffff825f xor 0xffff826c).toInt().toChar()
      thirdItemChars[4] = (thirdItemChars[5].code xor 0x13).toChar()
      thirdItemChars[3] = (thirdItemChars[5].code xor 0x47).toChar()
      thirdItemChars[2] = (thirdItemChars[4].code xor 0x58).toChar()
      thirdItemChars[0] = (thirdItemChars[4].code xor 0x74).toChar()
      thirdItemChars[1] = (thirdItemChars[0].code xor 0x31).toChar()
      val thirdItem = String(thirdItemChars).intern()

      val firstItemChars = CharArray(6)
      // The first item is built last, but the list below still orders it first.
      firstItemChars[2] = (0xffffc3e4 xor 0xffffc39c).toInt().toChar()
      firstItemChars[5] = (firstItemChars[2].code xor 0x49).toChar()
      firstItemChars[0] = (firstItemChars[5].code xor 0x65).toChar()
      firstItemChars[1] = (firstItemChars[0].code xor 0x31).toChar()
      firstItemChars[3] = (firstItemChars[1].code xor 0x11).toChar()
      firstItemChars[4] = (firstItemChars[1].code xor 0x45).toChar()
      val firstItem = String(firstItemChars).intern()

      // Items go in first, second, third order, whatever order they were built in.
      BulletedList(
        header = header,
        items = listOf(firstItem, secondItem, thirdItem),
      )
    }
  }) as (Composer, Int) -> Unit
}
