package com.garmeren.mobrix.design.modals

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.garmeren.mobrix.design.button.ButtonStackContainer
import com.garmeren.mobrix.design.button.ButtonStackUDS
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextBlock
import com.garmeren.mobrix.design.text.RichTextComponentStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * A dialog with an optional [icon], a [title], a [text] and the buttons of [buttonStackContainer].
 * Back and a tap outside close it through [dismissAction]; without one only the buttons close it.
 */
@Composable
fun richTextDialog(
    title: RichText,
    text: RichText,
    buttonStackContainer: ButtonStackContainer,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    iconContentDescription: String? = null,
    dismissAction: (() -> Unit)? = null,
) {
    Dialog(
        onDismissRequest = { dismissAction?.invoke() },
        properties = DialogProperties(
            dismissOnBackPress = dismissAction != null,
            dismissOnClickOutside = dismissAction != null,
        ),
    ) {
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(UnifiedDesignSystemTheme.spaces.medium),
            color = UnifiedDesignSystemTheme.colors.surfaceBackground,
        ) {
            Column(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.large)) {
                if (icon != null) {
                    Icon(
                        painter = icon,
                        contentDescription = iconContentDescription,
                        modifier = Modifier.size(48.dp).align(Alignment.CenterHorizontally),
                    )
                    Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.medium))
                }
                if (title.text.isNotEmpty()) {
                    RichTextBlock(text = title, componentStyle = RichTextComponentStyle.DialogTitle)
                    Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.small))
                }
                if (text.text.isNotEmpty()) {
                    RichTextBlock(text = text, componentStyle = RichTextComponentStyle.DialogCaption)
                }
                Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.large))
                ButtonStackUDS(
                    orientation = buttonStackContainer.orientation,
                    content = buttonStackContainer.content,
                    secondContent = buttonStackContainer.secondContent,
                    thirdContent = buttonStackContainer.thirdContent,
                    modifier = buttonStackContainer.modifier.fillMaxWidth(),
                )
            }
        }
    }
}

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
