package com.garmeren.mobrix.design.tabbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.bars.StickySurface
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme

/**
 * Test tag of the tab labels; each label gets its index appended.
 */
data class TabBarUDSTestTags(val indexTag: String = "tabBarUDSItem")

/**
 * Whether the selection animation of the tab icons has started; it starts at the first tap.
 */
internal object TabBarInternalState {
    fun isStartAnimation(state: MutableState<Boolean>): Boolean = state.value

    fun setStartAnimation(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}

/**
 * The bottom tab bar: one equally wide cell per item, icon (with badge) over its label, on a
 * [surface] that takes its scrolled colour when [sticky].
 */
@Composable
fun tabBarUDS(
    modifier: Modifier = Modifier,
    items: List<TabBarItem>,
    surface: StickySurface = StickySurface.defaultSurface(),
    sticky: Boolean = false,
    shadowed: Boolean = false,
    animated: Boolean = true,
    testTags: TabBarUDSTestTags = TabBarUDSTestTags(),
) {
    val startAnimation = remember { mutableStateOf(false) }
    Row(
        modifier = modifier
            .then(if (shadowed) Modifier.shadow(1.dp) else Modifier)
            .fillMaxWidth()
            .background(surface.backgroundColor(sticky))
            .navigationBarsPadding()
            .then(TabBarPaddingModifier.paddingModifier()),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        items.forEachIndexed { index, item ->
            Column(
                modifier = Modifier
                    .weight(1f)
                    .semantics { selected = item.selected }
                    .clickable(
                        enabled = item.enabled,
                        role = Role.Tab,
                        onClick = TabBarClickAction(animated, item, startAnimation),
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                item.GetIconWithBadge(
                    testTag = testTags.indexTag + index,
                    index = index,
                    action = false,
                    startAnimation = TabBarInternalState.isStartAnimation(startAnimation),
                )
                TabBarLabelContent(item, testTags.copy(indexTag = testTags.indexTag + index)).invoke()
            }
        }
    }
}

/**
 * A single tab cell: an optional icon over the [title], then [content]; [action] runs on a tap.
 */
@Composable
fun TabBarItem(
    title: String,
    selected: Boolean,
    @DrawableRes iconRes: Int?,
    action: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val color = if (selected) {
        UnifiedDesignSystemTheme.colors.iconSelected()
    } else {
        UnifiedDesignSystemTheme.colors.iconUnselected()
    }
    Column(
        modifier = modifier
            .semantics { this.selected = selected }
            .clickable(role = Role.Tab, onClick = action)
            .padding(top = UnifiedDesignSystemTheme.spaces.tabTopPadding()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        iconRes?.let { Icon(painterResource(it), contentDescription = null, modifier = Modifier.size(24.dp), tint = color) }
        Text(
            text = title,
            color = color,
            style = UnifiedDesignSystemTheme.typography.tabLabel(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        content()
    }
}
