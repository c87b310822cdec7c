/*
 * Draws an 80 dp biometric icon, optionally with a 32 dp badge laid over its lower right, inside a
 * Box whose padding gives the same outer size whether or not a badge is present. The state's badge
 * picks the base drawable and decides whether a second icon is drawn, and that badge supplies its
 * own drawable and tint. The example and preview render three states side by side in every theme.
 */
package com.garmeren.mobrix.design.informational

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.annotation.ExperimentalUdsFeature
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.AllThemesColumnUDS

@ExperimentalUdsFeature
@Composable
fun BiometricIconUDS(
    state: BiometricIconState,
    modifier: Modifier = Modifier
) {
    // Read once so the padding choice, the base drawable and the overlay all see the same value.
    val badge = state.badge
    // Without a badge the content is 80 dp plus 10 dp on each side, or 100 dp; with one it spans
    // 58 + 32 = 90 dp, and the 10 dp start and top padding again make 100 dp.
    Box(
        modifier = modifier
            .semantics(mergeDescendants = false) {
                // Content description is assembled from encoded characters
                val description = CharArray(9)
                // Each character comes by XOR from a constant or from a character set earlier, so
                // these steps must keep this order: index 1 before 2, and 2 before 0, 5, 6 and 7.
                description[1] = (0x1f11 xor 0x1f78).toChar()
                description[2] = (description[1].code xor 6).toChar()
                description[0] = (description[2].code xor 0xd).toChar()
                description[5] = (description[2].code xor 0x1b).toChar()
                description[6] = (description[2].code xor 0x1d).toChar()
                description[3] = (description[0].code xor 0xf).toChar()
                description[4] = (description[1].code xor 0xc).toChar()
                description[8] = (description[4].code xor 6).toChar()
                description[7] = (description[2].code xor 6).toChar()
                contentDescription = String(description).intern()
            }
            .padding(UnifiedDesignSystemTheme.spaces.iconSpacing() - 10.dp)
            .then(
                if (badge == null)
                    Modifier.padding(10.dp)
                else
                    Modifier.padding(start = 10.dp, top = 10.dp)
            )
    ) {
        // Both icons pass a null description, leaving the Box semantics as the only one.
        Icon(
            painterResource(
                if (badge == null)
                    R.drawable.ui_ic_biometric_icon
                else
                    R.drawable.ui_ic_biometric_icon_for_badge
            ),
            contentDescription = null,
            modifier = Modifier.size(80.dp),
            tint = UnifiedDesignSystemTheme.colors.iconDefault()
        )
        if (badge != null)
            Icon(
                painter = painterResource(id = badge.drawableRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 58.dp, top = 58.dp)
                    .size(32.dp),
                tint = badge.content()
            )
    }
}

@ExperimentalUdsFeature
@Composable
fun BiometricIconUDSExample() {
    Row {
        BiometricIconUDS(BiometricIconState.Default)
        BiometricIconUDS(BiometricIconState.Warning)
        BiometricIconUDS(BiometricIconState.Success)
    }
}

@Composable
@Preview(showBackground = true)
@ExperimentalUdsFeature
fun BiometricPreview() = AllThemesColumnUDS {
    BiometricIconUDSExample()
}
