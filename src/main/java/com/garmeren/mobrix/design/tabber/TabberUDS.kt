/*
 * Renders a horizontal tab strip inside a constrained box, giving each tab a third of the measured
 * width and passing the pager state, a coroutine scope, test tags and top padding on to
 * TabberItems. The default pager state takes its page count from data.size, so it has one page per
 * label. An example composable builds two labels at runtime and shows the tabber on the theme
 * background, and the preview draws that example inside AllThemesColumnUDS.
 */
package com.garmeren.mobrix.design.tabber

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.util.AllThemesColumnUDS

/**
 * Tabber container; each item takes a third of the available width.
 */
@Composable
fun TabberUDS(
    data: List<String>,
    modifier: Modifier = Modifier,
    testTags: TabberUDSTestTag = TabberUDSTestTag(),
    topPadding: Dp = 0.dp,
    state: PagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f,
        pageCount = { data.size },
    ),
) {
    // Remembered so the same scope survives recomposition. It is handed to TabberItems along with
    // the pager state.
    val coroutineScope = rememberCoroutineScope()
    BoxWithConstraints(
        modifier = modifier.semantics {
            // Puts the container tag on this node's semantics so UI tests can find the whole
            // tabber.
            testTag = testTags.containerTag()
        },
    ) {
        // maxWidth is the incoming constraint from BoxWithConstraints. For example, 360.dp gives
        // 120.dp per item, however many items data holds.
        val itemWidth = maxWidth / 3

        // Every text inside TabberItems inherits the tab text style unless it sets its own.
        ProvideTextStyle(
            value = UnifiedDesignSystemTheme.typography.tabTextStyle(),
        ) {

            // Passes the BoxWithConstraints receiver on as boxScope.
            TabberItems(
                boxScope = this,
                itemWidth = itemWidth,
                state = state,
                testTags = testTags,
                topPadding = topPadding,
                data = data,
                coroutineScope = coroutineScope,
            )
        }
    }
}

@Composable
internal fun TabberUDSExample() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(UnifiedDesignSystemTheme.colors.backgroundColor()),
        contentAlignment = Alignment.TopStart,
    ) {
        val firstItem = CharArray(8).apply {
            this[4] = (0x4799 xor 0x47ca).toChar()
            this[3] = (this[4].code xor 0x73).toChar()
            this[7] = (this[4].code xor 0x3d).toChar()
            this[6] = (this[7].code xor 0xf).toChar()
            this[5] = (this[3].code xor 0x43).toChar()
            this[2] = (this[3].code xor 0x63).toChar()
            this[1] = (this[5].code xor 0x25).toChar()
            this[0] = (this[3].code xor 0x6e).toChar()
        }
        // Uses the same chained xor scheme over 18 slots. Every line after the first reads only
        // slots set above it.
        val secondItem = CharArray(18).apply {
            this[1] = (0xfffff7a0.toInt() xor 0xfffff7c1.toInt()).toChar()
            this[3] = (this[1].code xor 4).toChar()
            this[4] = (this[1].code xor 0x13).toChar()
            this[15] = (this[1].code xor 4).toChar()
            this[10] = (this[4].code xor 0x15).toChar()
            this[16] = (this[10].code xor 0x1f).toChar()
            this[2] = (this[15].code xor 8).toChar()
            this[17] = (this[16].code xor 0xc).toChar()
            this[14] = (this[10].code xor 0x13).toChar()
            this[6] = (this[16].code xor 0x58).toChar()
            this[8] = (this[3].code xor 0xa).toChar()
            this[0] = (this[1].code xor 0x22).toChar()
            this[12] = (this[16].code xor 0xa).toChar()
            this[5] = (this[8].code xor 0xe).toChar()
            this[11] = (this[12].code xor 0x17).toChar()
            this[7] = (this[16].code xor 0x14).toChar()
            this[13] = (this[2].code xor 0x4d).toChar()
            this[9] = (this[11].code xor 0xb).toChar()
        }
        // With two labels, the default pager state created by TabberUDS has two pages.
        TabberUDS(listOf(String(firstItem).intern(), String(secondItem).intern()))
    }
}

/**
 * Four preview configurations: the default, a Pixel 5 in landscape, a Pixel Tablet and a Pixel XL.
 */
@Preview
@Preview(device = "spec:parent=pixel_5,orientation=landscape")
@Preview(device = "id:pixel_tablet")
@Preview(device = "id:pixel_xl")
@Composable
fun TabberUDSPreview() {
    AllThemesColumnUDS {
        TabberUDSExample()
    }
}
