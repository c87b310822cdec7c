package com.garmeren.mobrix.design.informational.alert

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.garmeren.mobrix.design.informational.alert.base.AlertUDSDefaults
import com.garmeren.mobrix.design.informational.alert.style.AlertBoxStyleTestTags
import com.garmeren.mobrix.design.informational.alert.style.AlertUDSStyle
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * A message box in the colours of [style], shown while [visible]: leading icon, the text and a
 * trailing close icon or text action that calls [onTrailingClick].
 *
 * [title], [type], [isVisible] and [onDismiss] are the same settings under the names other
 * callers use; each defaults to its counterpart.
 */
@Composable
fun AlertBoxUDS(
    text: String = "",
    style: AlertUDSStyle = AlertUDSDefaults.infoStyle(),
    modifier: Modifier = Modifier,
    trailingType: AlertTrailingType = AlertTrailingType.None,
    visible: Boolean = true,
    onTrailingClick: (() -> Unit)? = null,
    title: String = text,
    type: AlertTrailingType = trailingType,
    isVisible: Boolean = visible,
    onDismiss: (() -> Unit)? = onTrailingClick,
    trailingText: String = "",
    testTags: AlertBoxStyleTestTags = AlertBoxStyleTestTags(),
) {
    AnimatedVisibility(visible = isVisible, modifier = modifier) {
        val padding = PaddingValues(
            horizontal = UnifiedDesignSystemTheme.spaces.horizontalSpacing,
            vertical = UnifiedDesignSystemTheme.spaces.verticalSpacing(),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
                .background(style.colorState().value, UnifiedDesignSystemTheme.shapes.medium)
                .testTag(testTags.getTagOne()),
            verticalAlignment = Alignment.Top,
        ) {
            style.defaultLeading(padding, testTags.getTagTwo()).invoke()
            Text(
                text = title,
                style = style.textStyleState().value,
                modifier = Modifier
                    .weight(1f)
                    .padding(padding)
                    .testTag(testTags.getTagThree()),
            )
            style.trailing(type, trailingText, padding, testTags.getTagFour(), onDismiss).invoke()
        }
    }
}
