/*
 * Renders one chat message as a bubble, then, when present, a row of action chips, a list of
 * account cells and a list of card cells. The message type picks the bubble owner, the position
 * flags pick its shape, and the title, deeplink or plain text picks its content. No state is kept
 * here, so selection state comes from alreadySelected and each item's active or selected flag.
 * User actions go out only through the callback parameters.
 */
package com.garmeren.mobrix.virtualassistant.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

import com.garmeren.mobrix.design.chat.chatbubble.BubbleContentType
import com.garmeren.mobrix.design.chat.chatbubble.BubbleItem
import com.garmeren.mobrix.design.chat.chatbubble.BubbleOwner
import com.garmeren.mobrix.design.chat.chatbubble.BubbleShape
import com.garmeren.mobrix.design.chat.chatbubble.ChatBubbleUDS
import com.garmeren.mobrix.design.controls.createChipsContentList
import com.garmeren.mobrix.design.pill.PillSize
import com.garmeren.mobrix.design.pill.PillUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDS
import com.garmeren.mobrix.design.tables.ListCellUDSDefaults
import com.garmeren.mobrix.design.tables.ListCellUDSLabel
import com.garmeren.mobrix.design.tables.ListCellUDSLeading
import com.garmeren.mobrix.design.tables.ListCellUDSStyle
import com.garmeren.mobrix.design.tables.ListCellUDSTrailing
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextAttribute
import com.garmeren.mobrix.design.text.RichTextAttributeType
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.FlagEmojiAssets
import com.garmeren.mobrix.design.util.painter
import com.garmeren.mobrix.icons.base.UdsIcon
import com.garmeren.mobrix.virtualassistant.R
import com.garmeren.mobrix.virtualassistant.VirtualAssistantLocalizer
import com.garmeren.mobrix.virtualassistant.remote.domain.WidgetSelectionType
import com.garmeren.mobrix.virtualassistant.ui.Button
import com.garmeren.mobrix.virtualassistant.ui.ChatMessage
import com.garmeren.mobrix.virtualassistant.ui.ChatMessageType
import com.garmeren.mobrix.virtualassistant.utils.toRichText

/**
 * Each optional section is emitted only when its list is non-null and non-empty, always in the
 * order bubble, chips, accounts, cards.
 */
@Composable
public fun VirtualAssistantBubble(
  modifier: Modifier = Modifier,
  localizer: VirtualAssistantLocalizer,
  chatMessage: ChatMessage,
  isAtTop: Boolean,
  isAtBottom: Boolean,
  isMiddle: Boolean,
  alreadySelected: List<String>,
  onDeepLinkClicked: (String?) -> Unit,
  onLinkClicked: (String) -> Unit,
  onPhoneClicked: (String) -> Unit,
  onEmailClicked: (String) -> Unit,
  onItemSelected: (String, String, WidgetSelectionType) -> Unit,
  onActionSelected: (Button, Boolean) -> Unit,
) {
  // A non-null sender avatar URL is loaded asynchronously and remembered per URL. A null URL falls
  // back to the bundled drawable.
  val imageSenderPainter = chatMessage.sender.avatarUrl?.let { image ->
    rememberAsyncImagePainter(image)
  } ?: painterResource(id = R.drawable.raia)

  Column(modifier) {
    ChatBubbleUDS(
      type = when (chatMessage.type) {
        ChatMessageType.IncomingMessage -> BubbleOwner.OtherUser
        ChatMessageType.OutgoingMessage -> BubbleOwner.AppUser
      },
      shape = when {
        // isMiddle is checked first, so a message flagged both middle and top gets Middle. With
        // isAtTop and isAtBottom both true and isMiddle false, the shape is First. With no flag
        // set, it also falls back to Middle.
        isMiddle -> BubbleShape.Middle
        isAtTop -> BubbleShape.First
        isAtBottom -> BubbleShape.Last
        else -> BubbleShape.Middle
      },
      avatar = imageSenderPainter,
      item = BubbleItem(
        contentType = when {
          // A title takes precedence over a deeplink. When there is neither, the plain text is
          // shown.
          chatMessage.title != null -> {
            // With a title, the whole message goes through toRichText, so phone numbers, links and
            // emails in it call their own callbacks.
            BubbleContentType.Text(chatMessage.toRichText(onPhoneClicked, onLinkClicked, onEmailClicked))
          }
          chatMessage.deeplink != null -> {
            // The label and the localized button text are both trimmed. The URL and
            // onDeepLinkClicked are handed to the bubble content unchanged.
            BubbleContentType.Deeplink(
              chatMessage.deeplink.label.trim(),
              localizer.chatScreenLocalization.deepLinkButtonLabel.resolveComposable().trim(),
              chatMessage.deeplink.url,
              onDeepLinkClicked,
            )
          }
          else -> {
            // The plain text is trimmed and shown without any link, phone or email handling.
            BubbleContentType.Text(RichText(chatMessage.text.trim()))
          }
        },
        badgeStatus = chatMessage.status,
        error = chatMessage.bubbleError,
      ),
    )

    if (!chatMessage.buttons.isNullOrEmpty()) {
      // autoDisable is nullable here, and only an explicit true counts. The same flag goes with every
      // button click from this message.
      val anyAutoDisableButtonExist = chatMessage.buttons.any { it.autoDisable == true }
      // The chips are disabled once this message's text is in alreadySelected. The match is on
      // exact text, so two messages with the same text share that disabled state.
      chipsActionFlowStack(
        modifier = Modifier.padding(
          start = UnifiedDesignSystemTheme.spaces.horizontalSpacing,
          top = UnifiedDesignSystemTheme.spaces.verticalSpacing,
        ),
        chips = createChipsContentList(chatMessage.buttons) { it.label },
        isEnabled = !alreadySelected.contains(chatMessage.text),
        onClick = {
          onActionSelected(it, anyAutoDisableButtonExist)
        },
      )
    }

    // Account rows are indented to line up with the chips above.
    if (!chatMessage.accountItems.isNullOrEmpty()) {
      Column(
        Modifier.padding(
          start = UnifiedDesignSystemTheme.spaces.horizontalSpacing,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // With no active account this is false, so the filter below keeps every item. For [A
        // inactive, B active] it is true, and only B is listed.
        val isAtLeastOneAccountActive = chatMessage.accountItems.any {
          it.active
        }

        // Once an account is active only the active ones are listed, and they are no longer clickable
        chatMessage.accountItems
          .filter {
            it.active == isAtLeastOneAccountActive
          }
          .map { _accuntItem ->
            val separator = String(separatorChars((0x6df39ea3 xor 0x6bf561e7) + 99)).intern()
            // The secondary line is currency, IBAN and flag emoji, joined by the separator. The
            // flag is looked up from the uppercased IBAN. A missing flag gives an empty string, so
            // the line then ends with a separator.
            ListCellUDS(
              label = ListCellUDSLabel.LabelValue(
                text = _accuntItem.accountNumber,
                secondaryText = _accuntItem.currency + separator + _accuntItem.iban + separator
                    + FlagEmojiAssets.findFlag(_accuntItem.iban.uppercase())?.emoji.orEmpty(),
              ),
              trailing = ListCellUDSTrailing.Pill(
                label = _accuntItem.accountName,
                style = PillUDSDefaults.pillStyle(),
                size = PillSize.Small,
              ),
              showDivider = false,
              onClick = if (isAtLeastOneAccountActive) null else {
                {
                  // An account pick reports the account name and type, tagged as
                  // ACCOUNT_SELECTION.
                  onItemSelected.invoke(
                    _accuntItem.accountName,
                    _accuntItem.type,
                    WidgetSelectionType.ACCOUNT_SELECTION,
                  )
                }
              },
            )
          }
      }
    }

    if (!chatMessage.creditCardItems.isNullOrEmpty()) {
      Column(
        modifier = Modifier.padding(
          start = UnifiedDesignSystemTheme.spaces.horizontalSpacing,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // Works like the account check: no selected card means every card is listed and clickable.
        val isAtLeastOneCardSelected = chatMessage.creditCardItems.any {
          it.selected
        }

        // Once a card is selected only the selected ones are listed, and they are no longer clickable
        chatMessage.creditCardItems.filter {
          it.selected == isAtLeastOneCardSelected
        }.map { _creditCardItem ->
          val painter = rememberAsyncImagePainter(_creditCardItem.code)
          // Coil keeps this state as Compose state, so the leading slot switches from icon to
          // image once loading reaches Success.
          val state = painter.state
          ListCellUDS(
            label = ListCellUDSLabel.LabelCaption(
              text = _creditCardItem.label,
              caption = _creditCardItem.value,
            ),
            leading = when (state) {
              is AsyncImagePainter.State.Success -> {
                // Only a successful load shows the image, sized to the theme icon size.
                ListCellUDSLeading.Image(
                  painter = painter,
                  contentDescription = _creditCardItem.label,
                  size = UnifiedDesignSystemTheme.spaces.iconSize,
                )
              }
              else -> {
                // The generic card icon covers every other state: empty, loading and error.
                ListCellUDSLeading.Icon(
                  painter = UdsIcon.Card.painter(),
                  contentDescription = _creditCardItem.label,
                )
              }
            },
            showDivider = false,
            onClick = if (isAtLeastOneCardSelected) null else {
              {
                // Unlike accounts, a card pick reports the card's value and description, tagged as
                // CARD_SELECTION.
                onItemSelected.invoke(
                  _creditCardItem.value,
                  _creditCardItem.description,
                  WidgetSelectionType.CARD_SELECTION,
                )
              }
            },
          )
        }
      }
    }
  }
}

// Builds the separator placed between the parts of an account's detail line
private fun separatorChars(seed: Int): CharArray = charArrayOf((0xffffff87.toInt() xor seed).toChar())
