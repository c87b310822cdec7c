package com.garmeren.mobrix.design.chat.chatbubble

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.designSystemTheme

/**
 * Chat bubble.
 *
 * @param bubbleOwner Bubble owner which determines where will bubble will be aligned start or end.
 * @param bubbleItem item to be rendered inside the bubble.
 * @param bubbleShape What shape to use. First is for first message.
 * @param avatarImage avatar to be shown
 * @param avatarContentDescription avatar description, or null.
 */
@Composable
fun ChatBubbleUDS(
    bubbleOwner: BubbleOwner,
    bubbleItem: BubbleItem,
    bubbleShape: BubbleShape,
    avatarImage: Painter,
    avatarContentDescription: String? = null // Optional avatar content description
) {
    // Children are aligned Start here, so any end-side placement for an owner has to come from
    // BubbleContent itself.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BubbleContent(
            bubbleOwner = bubbleOwner,
            bubbleItem = bubbleItem,
            bubbleShape = bubbleShape,
            avatarImage = avatarImage,
            avatarContentDescription = avatarContentDescription
        )
    }
}

/**
 * Chat bubble group which determines which shape will be applied to each of the item in the group
 *
 * @param bubbleOwner Bubble owner which determines where will bubble will be aligned start or end.
 * @param bubbleItems All items to be rendered inside the whole bubble
 * @param avatarImage avatar to be shown
 * @param avatarContentDescription avatar description, or null.
 */
@Composable
fun ChatBubbleUDS(
    bubbleOwner: BubbleOwner,
    bubbleItems: List<BubbleItem>,
    avatarImage: Painter,
    avatarContentDescription: String? = null // Optional avatar content description
) {
    // Same full-width, Start-aligned column as the single-bubble overload, so a group and a single
    // bubble line up the same way.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Items are stacked top to bottom in list order with no spacing between them. An empty
        // list renders an empty Column.
        bubbleItems.forEachIndexed { index, bubbleItem ->
            // Give each bubble to be rendered shape for beginning or middle or end
            val shape = when {
                // A single item gets First, not Simple or Last, so a one-message group is drawn
                // like the start of a group.
                bubbleItems.size == 1 -> BubbleShape.First // only one item
                index == 0 -> BubbleShape.First
                // Reached only with two or more items and index above 0. For two items the shapes
                // are First, Last; for four they are First, Middle, Middle, Last.
                bubbleItems.lastIndex == index -> BubbleShape.Last
                else -> BubbleShape.Middle
            }

            // Every item in the group gets the same owner and avatar; only the shape varies by
            // position.
            BubbleContent(
                bubbleOwner = bubbleOwner,
                bubbleItem = bubbleItem,
                bubbleShape = shape,
                avatarImage = avatarImage,
                avatarContentDescription = avatarContentDescription
            )
        }
    }
}

/**
 * Each preview shows one BubbleItem type inside designSystemTheme, with a plain ColorPainter as
 * the avatar.
 */
@Preview(showBackground = true)
@Composable
fun ChatBubbleUDSAppUserPreview() {
    designSystemTheme {
        ChatBubbleUDS(
            bubbleOwner = BubbleOwner.User,
            bubbleItem = BubbleItem.MessageItem(
                text = "This is a USER message from the app."
            ),
            bubbleShape = BubbleShape.Simple,
            avatarImage = ColorPainter(Color.Gray) // Example placeholder
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ChatBubbleUDSOtherUserPreview() {
    designSystemTheme {
        ChatBubbleUDS(
            bubbleOwner = BubbleOwner.Other,
            bubbleItem = BubbleItem.MessageItem(
                text = "This is a message from another user."
            ),
            bubbleShape = BubbleShape.Last,
            avatarImage = ColorPainter(Color.Blue) // Example placeholder
        )
    }
}

/**
 * The html text mixes HTML tags and asterisk markup, so this preview shows how RichTextItem
 * handles both.
 */
@Preview(showBackground = true)
@Composable
fun ChatBubbleUDSRichTextPreview() {
    designSystemTheme {
        ChatBubbleUDS(
            bubbleOwner = BubbleOwner.Other,
            bubbleItem = BubbleItem.RichTextItem(
                html = "<strong>Hello</strong> this is **rich text**"
            ),
            bubbleShape = BubbleShape.Last,
            avatarImage = ColorPainter(Color.Blue) // Example placeholder
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ChatBubbleUDSFilePreview() {
    designSystemTheme {
        ChatBubbleUDS(
            bubbleOwner = BubbleOwner.Other,
            bubbleItem = BubbleItem.FileItem(fileInfo = FileInfo(
                fileName = "Kur - Copy.txt",
                fileSize = "365 KB",
                fileHref = "https://files.example/docs/sample.txt",
                fileType = FileType.TXT
            )),
            bubbleShape = BubbleShape.Last,
            avatarImage = ColorPainter(Color.Blue) // Example placeholder
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ChatBubbleUDSReadPreview() {
    designSystemTheme {
        ChatBubbleUDS(
            bubbleOwner = BubbleOwner.Other,
            bubbleItem = BubbleItem.ReadItem(text = "Read"),
            bubbleShape = BubbleShape.Last,
            avatarImage = ColorPainter(Color.Red) // Example placeholder
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ChatBubbleUDSDeeplinkPreview() {
    designSystemTheme {
        ChatBubbleUDS(
            bubbleOwner = BubbleOwner.Other,
            bubbleItem = BubbleItem.DeepLinkItem(text = "Open Google", link = "https://google.com"),
            bubbleShape = BubbleShape.Simple,
            avatarImage = ColorPainter(Color.Red) // Example placeholder
        )
    }
}
