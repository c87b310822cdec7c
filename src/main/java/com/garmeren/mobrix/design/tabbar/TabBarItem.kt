/*
 * Describes one tab of a tab bar as immutable data and renders its 24dp icon in Compose, with an
 * optional 8dp badge dot. GetIconWithBadge is the public entry point: it stacks the badge and
 * GetIcon in one Box. GetIcon picks the selected or unselected drawable and a theme tint. When
 * asked to animate a newly selected tab, it shrinks the icon to 0.65 scale, swaps it to the
 * selected look, then grows it back to 1. The two private char builders produce the labels passed
 * to the animate-as-state calls.
 */
package com.garmeren.mobrix.design.tabbar

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.animation.EaseOutUDS
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.tooling.preview.Preview
import com.garmeren.mobrix.design.theme.designSystemTheme

/**
 * Equality and copy cover all eight properties, including the onClick lambda, so items with
 * matching fields but different lambda instances compare unequal.
 */
data class TabBarItem(
    val selected: Boolean,
    val label: String?,
    val contentDescription: String?,
    val showBadge: Boolean,
    @param:DrawableRes val selectedIconRes: Int,
    @param:DrawableRes val unselectedIconRes: Int,
    val enabled: Boolean = true,
    val onClick: () -> Unit,
) {

    /**
     * Selection and index key the remembered state, so a change to either restarts the animation
     * from scratch; action only affects the tint used while selected.
     */
    @Composable
    private fun GetIcon(testTag: String, index: Int, action: Boolean, startAnimation: Boolean) {
        val colorTheme = UnifiedDesignSystemTheme.instance.colors
        // Turns true midway through the selection animation, at the smallest scale, and goes back
        // to false whenever selected or index changes.
        var changeIcon by remember(selected, index) { mutableStateOf(false) }

        val selectedWithAction = colorTheme.iconSelectedAction()
        val selectedWithoutAction = colorTheme.iconSelected()
        val unselected = colorTheme.iconUnselected()
        // True only when the caller asks for animation and this item is selected;
        // startAnimation=true with selected=false gives false, so the effect below does nothing.
        val startSelectedAnimation = remember(index, selected) {
            mutableStateOf(startAnimation && selected)
        }
        // Not keyed, so the current scale carries over across selection changes; a completed
        // animation run ends at 1.
        val scale = remember { Animatable(1f) }
        // The icon only shows as selected once the pending selection animation has swapped it
        val showSelected = selected && startSelectedAnimation.value == changeIcon
        val drawRes = if (showSelected) {
            selectedIconRes
        } else {
            unselectedIconRes
        }
        val drawResAnimated = animateIntAsState(
            drawRes,
            label = String(iconLabelChars(1610985904 - -502721070 + 122)).intern()
        )

        // An unselected item gets the unselected tint whatever action is; action only chooses
        // between the two selected tints.
        val col = if (showSelected && action) {
            selectedWithAction
        } else if (showSelected) {
            selectedWithoutAction
        } else {
            unselected
        }

        val colorAnim = animateColorAsState(
            col,
            label = String(colorLabelChars((-58 - 1899468982) xor 0xa1ce2416.toInt())).intern()
        )

        // Keyed on the flag, so it reruns whenever the remembered flag is recreated. Each
        // animateTo suspends until done, so changeIcon flips only after the shrink, making the
        // swap happen at 0.65 scale. Leaving composition cancels the run.
        LaunchedEffect(startSelectedAnimation.value) {
            if (startSelectedAnimation.value) {
                scale.animateTo(
                    targetValue = 0.65f,
                    animationSpec = tween(
                        easing = EaseOutUDS.easeOut
                    )
                )
                changeIcon = true
                scale.animateTo(
                    targetValue = 1.0f,
                    animationSpec = tween(
                        easing = EaseOutUDS.easeOut
                    )
                )
            }
        }

        Icon(
            painter = painterResource(id = drawResAnimated.value),
            contentDescription = contentDescription,
            modifier = Modifier
                .graphicsLayer {
                    scaleX = scale.value
                    scaleY = scale.value
                }
                .size(24.dp)
                .testTag(testTag),
            tint = colorAnim.value
        )
    }

    @Composable
    fun GetIconWithBadge(testTag: String, index: Int, action: Boolean, startAnimation: Boolean) {
        // The Box takes the size of its largest child, the 24dp icon, so the badge sits at the
        // icon's top-right corner.
        Box(contentAlignment = Alignment.TopStart) {
            if (showBadge) {
                // Shifted 1dp right and 1dp up so the dot pokes slightly past the icon's corner.
                Box(
                    modifier = Modifier
                        .offset(x = 1.dp, y = (-1).dp)
                        .background(
                            color = UnifiedDesignSystemTheme.instance.colors.badgeBackground(),
                            shape = CircleShape
                        )
                        .size(8.dp)
                        .align(Alignment.TopEnd)
                )
            }

            // Emitted after the badge, so the icon draws on top of the dot where the two overlap.
            GetIcon(testTag, index, action, startAnimation)
        }
    }

    // Builds the label of the color animation
    private fun colorLabelChars(seed: Int): CharArray {
        // Only index 13 depends on the seed; every other entry is an XOR of an entry already
        // written, so the assignment order must be kept.
        val cs = CharArray(14)
        cs[13] = (0x4368 xor seed).toChar()
        cs[7] = (cs[13].code xor 7).toChar()
        cs[4] = (cs[7].code xor 0x49).toChar()
        cs[11] = (cs[7].code xor 0).toChar()
        cs[2] = (cs[13].code xor 0).toChar()
        cs[6] = (cs[4].code xor 0x4e).toChar()
        cs[5] = (cs[7].code xor 8).toChar()
        cs[8] = (cs[2].code xor 3).toChar()
        cs[0] = (cs[4].code xor 0x54).toChar()
        cs[9] = (cs[5].code xor 0).toChar()
        cs[1] = (cs[8].code xor 4).toChar()
        cs[10] = (cs[11].code xor 0x1d).toChar()
        cs[3] = (cs[0].code xor 0).toChar()
        cs[12] = (cs[7].code xor 6).toChar()
        return cs
    }

    // Builds the label of the icon resource animation
    private fun iconLabelChars(seed: Int): CharArray {
        // Index 3 comes from the seed and every later entry reads one already set, so reordering
        // these lines changes the result.
        val cs = CharArray(14)
        cs[3] = (0xffff9c36.toInt() xor seed).toChar()
        cs[13] = (cs[3].code xor 0).toChar()
        cs[12] = (cs[13].code xor 1).toChar()
        cs[2] = (cs[12].code xor 0).toChar()
        cs[7] = (cs[3].code xor 7).toChar()
        cs[0] = (cs[2].code xor 6).toChar()
        cs[1] = (cs[7].code xor 0xa).toChar()
        cs[8] = (cs[1].code xor 0xe).toChar()
        cs[4] = (cs[2].code xor 0x4f).toChar()
        cs[6] = (cs[7].code xor 7).toChar()
        cs[5] = (cs[3].code xor 0xf).toChar()
        cs[10] = (cs[2].code xor 0x1b).toChar()
        cs[9] = (cs[10].code xor 0x15).toChar()
        cs[11] = (cs[2].code xor 6).toChar()
        return cs
    }
}

@Composable
@Preview
fun TabBarItemPreview() {
    designSystemTheme {
        // Each of the six items gets weight 1f, so they split the row width evenly.
        Row(horizontalArrangement = Arrangement.SpaceBetween) {
            TabBarItem(title = "Summary", selected = true, iconRes = null, action = {}, modifier = Modifier.weight(1f)) {
            }
            TabBarItem(title = "Analyse", selected = false, iconRes = null, action = {}, modifier = Modifier.weight(1f)) {
            }
            TabBarItem(title = "Inbox", selected = false, iconRes = null, action = {}, modifier = Modifier.weight(1f)) {
            }
            TabBarItem(title = "Messages", selected = false, iconRes = null, action = {}, modifier = Modifier.weight(1f)) {
            }
            TabBarItem(title = "Payments", selected = false, iconRes = null, action = {}, modifier = Modifier.weight(1f)) {
            }
            TabBarItem(title = "Cards", selected = false, iconRes = null, action = {}, modifier = Modifier.weight(1f)) {
            }
        }
    }
}
