package com.garmeren.mobrix.design.consentcontrol

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.controls.CheckboxUDS
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.text.RichTextBlock
import com.garmeren.mobrix.design.text.RichTextComponentStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.AllThemesColumnUDS

/**
 * A consent: a checkbox beside its [content] text, whose links stay clickable. Ticking the box or
 * tapping the row reports the opposite of [checked] to [onChecked].
 */
@Composable
fun ConsentControlUDS(
    content: RichText,
    checked: Boolean,
    onChecked: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Row(
        modifier = modifier
            .clickable(enabled = enabled && onChecked != null, onClick = ConsentControlUDSToggle2(onChecked, checked))
            .padding(vertical = UnifiedDesignSystemTheme.spaces.small),
        horizontalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.small),
        verticalAlignment = Alignment.Top,
    ) {
        CheckboxUDS(
            checked = checked,
            enabled = enabled,
            onCheckedChange = onChecked,
        )
        RichTextBlock(
            text = content,
            componentStyle = RichTextComponentStyle.ConsentControlCaption,
            enabled = enabled,
        )
    }
}

@Composable
fun showConsentControlUDSSample() {
    ConsentControlUDS(
        content = RichText("I agree with the terms."),
        checked = true,
        onChecked = {},
    )
}

@Preview
@Composable
fun ConsentControlUDSPreview() {
    AllThemesColumnUDS {
        showConsentControlUDSSample()
    }
}
