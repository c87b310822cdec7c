package com.evnorix.rbcz.composable.common.screen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.garmeren.mobrix.design.avatar.AvatarSize
import com.garmeren.mobrix.design.avatar.AvatarUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * The header of a detail page: the item's icon (or [painter], an image such as a merchant's logo,
 * when given) in an avatar above [headerContent], centred, and below them the optional
 * [summarySectionContent].
 */
@Composable
fun commonAvatarHeaderSectionContent(
    @DrawableRes icon: Int,
    painter: Painter? = null,
    headerContent: @Composable ColumnScope.() -> Unit,
    summarySectionContent: (@Composable ColumnScope.() -> Unit)? = null,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = UnifiedDesignSystemTheme.spaces.horizontalPadding, vertical = UnifiedDesignSystemTheme.spaces.medium),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.small),
        ) {
            AvatarUDS(placeHolderIcon = icon, size = AvatarSize.Large, painter = painter)
            headerContent()
        }
        summarySectionContent?.invoke(this)
    }
}

/**
 * The centred texts of a detail header: [text] as the title, then [additionalTextContent] (an
 * amount, a status) and the [addittionalTexts] lines, each in its own style and spacing. A line
 * whose text is copied on a tap reports it through [onTextCopied].
 */
@Composable
fun HeaderItemsText(
    modifier: Modifier = Modifier,
    text: String?,
    additionalTextContent: (@Composable () -> Unit)? = null,
    addittionalTexts: List<HeaderItemsTextSubItem> = emptyList(),
    onTextCopied: ((HeaderItemsTextSubItem) -> Unit)? = null,
) {
    val clipboard = LocalClipboardManager.current
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        text?.let {
            Text(
                text = it,
                style = UnifiedDesignSystemTheme.typography.headline,
                color = UnifiedDesignSystemTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
            )
        }
        additionalTextContent?.invoke()
        addittionalTexts.forEach { item ->
            val style = item.textStyle ?: UnifiedDesignSystemTheme.typography.caption
            Text(
                text = item.text,
                modifier = Modifier
                    .padding(top = item.spacing ?: UnifiedDesignSystemTheme.spaces.small)
                    .then(
                        onTextCopied?.let { copied ->
                            Modifier.clickable {
                                clipboard.setText(AnnotatedString(item.text))
                                copied(item)
                            }
                        } ?: Modifier
                    ),
                style = if (item.emphasized) style.copy(fontWeight = FontWeight.Bold) else style,
                color = UnifiedDesignSystemTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * The texts of a payment's detail header: its [title], the [amountContent] and the [subItems]
 * (accounts, references). With [onBankAccountCopied], a tap on a sub item copies its text, and a
 * copy of the first sub item (the account) is reported through it.
 */
@Composable
fun paymentHeaderItemsContent(
    title: String?,
    modifier: Modifier = Modifier,
    amountContent: (@Composable () -> Unit)? = null,
    subItems: List<HeaderItemsTextSubItem> = emptyList(),
    onBankAccountCopied: (() -> Unit)? = null,
) {
    HeaderItemsText(
        modifier = modifier,
        text = title,
        additionalTextContent = amountContent,
        addittionalTexts = subItems,
        onTextCopied = onBankAccountCopied?.let { copied ->
            { item: HeaderItemsTextSubItem -> if (item == subItems.firstOrNull()) copied() }
        },
    )
}
