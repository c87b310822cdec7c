/*
 * Builds the two parts of a bottom sheet for one SwiftIbanClipboardData:
 * SwiftIbanBottomSheetContent shows an info icon, a title resolved from the data's type and the
 * display text, and SwiftIbanBottomSheetFooter offers copy and close buttons. Both functions take
 * the same data object, but the content shows contentString while the copy button puts copyString
 * on the clipboard, so the two strings may differ. Copying does not close the sheet; closing
 * happens only through the caller's onClose.
 */
package com.evnorix.rbcz.composable.feature.account

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.button.ButtonStack
import com.garmeren.mobrix.design.button.ButtonStackOrientation
import com.garmeren.mobrix.design.button.ButtonStackUDSContent
import com.garmeren.mobrix.design.button.ButtonStyle
import com.garmeren.mobrix.design.misc.SquirclePalette
import com.garmeren.mobrix.design.misc.SquircleIconButton
import com.garmeren.mobrix.design.misc.SquircleSize
import com.garmeren.mobrix.design.misc.SquircleUDSDefaults
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import cz.rb.app.smartphonebanking.R

@Preview
@Composable
private fun DialogPreview() {
    UnifiedDesignSystemTheme {

    }
}

@Composable
fun SwiftIbanBottomSheetContent(data: SwiftIbanClipboardData) {
    // Fills the width and centres every child horizontally, stacking them from the top between the
    // theme's large top padding and medium bottom padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                top = UnifiedDesignSystemTheme.spaces.large,
                bottom = UnifiedDesignSystemTheme.spaces.medium,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        SquircleIconButton(
            drawableRes = R.drawable.ui_ic_info_outlined,
            style = SquircleUDSDefaults.squircleStyleTertiary(),
            palette = SquirclePalette.Subtle,
            size = SquircleSize.Large,
        )
        // stringResource needs data.type.titleRes to be a valid string resource id, and the medium
        // vertical padding separates the title from the icon above and the body below.
        Text(
            modifier = Modifier
                .padding(vertical = UnifiedDesignSystemTheme.spaces.medium),
            text = stringResource(data.type.titleRes),
            style = UnifiedDesignSystemTheme.typography.headline,
        )
        Text(
            text = data.contentString,
            style = UnifiedDesignSystemTheme.typography.body,
        )
    }
}

@Composable
fun SwiftIbanBottomSheetFooter(data: SwiftIbanClipboardData, onClose: () -> Unit) {
    // Both values are read from composition locals here because the copy lambda runs outside
    // composition and cannot read them itself.
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    // The vertical stack pairs the contained Copy action, passed as content, with the outlined
    // Close action, passed as secondContent.
    ButtonStack(
        orientation = ButtonStackOrientation.Vertical,
        secondContent = ButtonStackUDSContent(
            label = stringResource(R.string.button_close),
            style = ButtonStyle.Outlined,
            onClick = onClose,
        ),
        content = ButtonStackUDSContent(
            label = stringResource(R.string.account_detail_button_copy),
            style = ButtonStyle.Contained,
            onClick = {
                clipboardManager.setText(AnnotatedString(data.copyString))
                Toast.makeText(context,
                    context.getString(R.string.alert_copied_to_clipboard),
                    Toast.LENGTH_SHORT
                ).show()
            },
        ),
    )
}
