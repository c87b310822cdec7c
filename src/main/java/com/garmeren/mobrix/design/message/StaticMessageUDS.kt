package com.garmeren.mobrix.design.message

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/** What a static message shows at its end. */
sealed class StaticMessageUDSTrailing {
    /** An action [text], such as "show". */
    data class Text(val text: String) : StaticMessageUDSTrailing()
}

/**
 * A static message in the colours of its [intent]: the optional [icon] and the [text].
 */
@Composable
fun StaticMessageWithIntent(
    text: String,
    intent: StaticMessageIntent,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
) = StaticMessageRow(text, intent, modifier, icon, null)

/**
 * A static message that is clicked as a whole; [trailing] names the action.
 */
@Composable
fun StaticMessageIntentClickable(
    text: String,
    intent: StaticMessageIntent,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    trailing: StaticMessageUDSTrailing? = null,
) = StaticMessageRow(text, intent, modifier.clickable(role = Role.Button, onClick = onClick), icon, trailing)

@Composable
private fun StaticMessageRow(
    text: String,
    intent: StaticMessageIntent,
    modifier: Modifier,
    @DrawableRes icon: Int?,
    trailing: StaticMessageUDSTrailing?,
) {
    val contentColor = intent.getContentColor()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(intent.getContainerColor(), UnifiedDesignSystemTheme.shapes.medium)
            .then(modifier)
            .padding(UnifiedDesignSystemTheme.spaces.medium),
        horizontalArrangement = Arrangement.spacedBy(UnifiedDesignSystemTheme.spaces.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon?.let {
            Icon(painterResource(it), contentDescription = null, modifier = Modifier.size(UnifiedDesignSystemTheme.spaces.iconSize), tint = contentColor)
        }
        Text(text = text, modifier = Modifier.weight(1f), style = UnifiedDesignSystemTheme.typography.body, color = contentColor)
        when (trailing) {
            is StaticMessageUDSTrailing.Text ->
                Text(text = trailing.text, style = UnifiedDesignSystemTheme.typography.bodyBold, color = contentColor)
            null -> Unit
        }
    }
}
