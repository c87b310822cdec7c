package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.ui.graphics.painter.Painter
import com.garmeren.mobrix.design.text.RichText

/**
 * What a chat bubble holds.
 */
sealed class BubbleContentType {

    /** A message [text]. */
    data class Text(val text: RichText) : BubbleContentType()

    /** An image drawn by [painter], read out as [description]. */
    data class Image(val painter: Painter, val description: String? = null) : BubbleContentType()

    /**
     * A link: its [url] text with a [title] under it; a tap calls [onClick] with the
     * [description], the target the link leads to.
     */
    data class Deeplink(
        val url: String,
        val title: String,
        val description: String?,
        val onClick: (String?) -> Unit,
    ) : BubbleContentType()

    /** The dots shown while the other side is writing. */
    data object Typing : BubbleContentType()

    /** A file [fileName] at [uri] of [mimeType]; a tap calls [onOpen] with the uri. */
    data class File(
        val fileName: String,
        val uri: String,
        val mimeType: String,
        val onOpen: (String) -> Unit,
    ) : BubbleContentType()
}
