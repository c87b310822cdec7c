/*
 * Draws a large profile avatar with a bottom badge inside a BoxScope. When ProfileAvatarUtil finds
 * an image URI through the held Context, Coil loads that image. The URI is looked up each time the
 * composable runs. The content description is a string built from the character array that
 * titleChars returns.
 */
package com.evnorix.rbcz.composable.feature.profile

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import com.garmeren.mobrix.design.avatar.AvatarSize
import com.garmeren.mobrix.design.avatar.AvatarStyle
import com.garmeren.mobrix.design.avatar.AvatarUDS
import com.evnorix.rbcz.composable.feature.profile.util.ProfileAvatarUtil

internal class ProfileAvatarContent(
    private val context: Context,
) {
  @Composable
  fun BoxScope.AvatarContent() {
    val uri: Uri? = ProfileAvatarUtil.getAvatarUri(context)
    // A painter is created only when the URI is non-null. With no URI, AvatarUDS receives a null
    // painter.
    val painter: AsyncImagePainter? = if (uri == null) null else rememberAsyncImagePainter(uri)
    AvatarUDS(
      contentDescription = String(titleChars((47 - 311916376) xor 0x9b14b4d8.toInt())).intern(),
      style = AvatarStyle.DefaultSurface,
      size = AvatarSize.Large,
      hasBadge = true,
      isBottomBadge = true,
      painter = painter,
    )
  }

  // Assembles the obfuscated label characters from the given key.
  private fun titleChars(key: Int): CharArray {
    // Each slot is XOR-derived from the key or from a slot set on an earlier line, so reordering
    // these assignments changes the resulting characters.
    val cs = CharArray(14)
    cs[1] = (0x3c7d xor key).toChar()
    cs[3] = (cs[1].code xor 0x14).toChar()
    cs[4] = (cs[3].code xor 0xf).toChar()
    cs[10] = (cs[4].code xor 8).toChar()
    cs[13] = (cs[4].code xor 0x1b).toChar()
    cs[5] = (cs[13].code xor 0x1e).toChar()
    cs[2] = (cs[3].code xor 9).toChar()
    cs[9] = (cs[10].code xor 0x17).toChar()
    cs[12] = (cs[13].code xor 0x13).toChar()
    cs[6] = (cs[5].code xor 9).toChar()
    cs[0] = (cs[10].code xor 0x11).toChar()
    cs[7] = (cs[6].code xor 0x3a).toChar()
    cs[8] = (cs[4].code xor 8).toChar()
    cs[11] = (cs[2].code xor 0x1b).toChar()
    return cs
  }
}
