package com.garmeren.mobrix.design.modals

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
import com.garmeren.mobrix.design.button.ButtonSmallUDS
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextBlock
import com.garmeren.mobrix.design.text.RichTextComponentStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * A dialog with an optional [icon], a [title], a [text], an optional [body] under them and up to
 * two buttons: [confirmText] runs [onConfirm], [closeText] closes through [onDismissRequest], as do
 * back and a tap outside.
 */
@Composable
fun DialogUDS(
    title: RichText,
    text: RichText,
    icon: Painter? = null,
    confirmText: String? = null,
    onConfirm: (() -> Unit)? = null,
    closeText: String? = null,
    modifier: Modifier = Modifier,
    body: (@Composable () -> Unit)? = null,
    onDismissRequest: () -> Unit,
) {
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(
            modifier = modifier,
            shape = RoundedCornerShape(UnifiedDesignSystemTheme.spaces.medium),
            color = UnifiedDesignSystemTheme.colors.surfaceBackground,
        ) {
            Column(modifier = Modifier.padding(UnifiedDesignSystemTheme.spaces.large)) {
                if (icon != null) {
                    Icon(
                        painter = icon,
                        contentDescription = null,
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
                body?.invoke()
                Spacer(Modifier.height(UnifiedDesignSystemTheme.spaces.large))
                if (confirmText != null) {
                    ButtonSmallUDS(
                        text = confirmText,
                        modifier = Modifier.fillMaxWidth(),
                        isFullWidth = true,
                        onClick = { onConfirm?.invoke() },
                    )
                }
                if (closeText != null) {
                    ButtonSmallUDS(
                        text = closeText,
                        modifier = Modifier.fillMaxWidth(),
                        isFullWidth = true,
                        onClick = onDismissRequest,
                    )
                }
            }
        }
    }
}
