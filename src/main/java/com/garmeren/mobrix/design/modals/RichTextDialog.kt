package com.garmeren.mobrix.design.modals

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.garmeren.mobrix.design.button.ButtonStackContainer
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextBlock
import com.garmeren.mobrix.design.text.RichTextComponentStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * A dialog with a rich-text [title], a rich-text [content] and its [buttons] under them. Without a
 * [dismissAction] only the buttons close it; with one, back and a tap outside call it.
 */
@Composable
fun richTextDialogWithButtons(
    title: RichText,
    content: RichText,
    buttons: ButtonStackContainer,
    dismissAction: (() -> Unit)? = null,
) {
    Dialog(
        onDismissRequest = { dismissAction?.invoke() },
        properties = DialogProperties(
            dismissOnBackPress = dismissAction != null,
            dismissOnClickOutside = dismissAction != null,
        ),
    ) {
        Column(
            modifier = Modifier
                .background(UnifiedDesignSystemTheme.colors.surface, UnifiedDesignSystemTheme.shapes.medium)
                .padding(UnifiedDesignSystemTheme.spaces.medium),
            verticalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.medium),
        ) {
            RichTextBlock(title, RichTextComponentStyle.DialogTitle)
            RichTextBlock(content, RichTextComponentStyle.DialogCaption)
            buttons.render()
        }
    }
}
