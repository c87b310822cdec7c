/*
 * Holds composable lambdas that show the scaffold footer variants. lambda3 stacks a default
 * footer, a base footer wrapping lambda2, a swiper footer and a tab bar footer, top to bottom, in
 * a start-aligned Column. Each label is built from one key by chained XOR, so each builder's order
 * of assignments matters.
 */
package com.garmeren.mobrix.design.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.R
import com.garmeren.mobrix.design.button.SwiperContent
import com.garmeren.mobrix.design.tabbar.TabBarItem

object ScaffoldFooterSingletons {
    val lambda1: @Composable () -> Unit = ScaffoldFooterLambda1.instance
    val lambda2: @Composable () -> Unit = ScaffoldFooterLambda2.instance
    val lambda3: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            ScaffoldFooter.DefaultScaffoldFooterUDS(Color.Red).content()
            // The base footer takes lambda2 as its content, so whatever lambda2 draws appears
            // nested at this point.
            ScaffoldFooter.BaseFooterUDS(lambda2).content()
            // The key arithmetic runs on each invocation, and intern() makes equal results share
            // one String instance.
            ScaffoldFooter.SwiperFooterUDS(
                SwiperContent(
                    title = String(decodeChars5(1296221532 - 1046518868 + 80)).intern(),
                    subtitle = String(decodeChars7((-125 - 123633165) xor 0xeb1f1560.toInt())).intern(),
                    onClick = ScaffoldFooterSwiperClick.instance
                )
            ).content()
            // Both strings are built once and serve as list entries and as comparison targets, so
            // the second item is always selected and the fourth always badged.
            val selectedTab = String(decodeChars1(21194736 - -893157456 - 34)).intern()
            val badgeTab = String(decodeChars4((0x743db885 xor 0xae51472) - 23)).intern()
            val items = listOf<String>(
                String(decodeChars3((-80 - 1074912573) xor 0x90d2db94.toInt())).intern(),
                selectedTab,
                String(decodeChars6((103 - 773448869) xor 0x9356fe3b.toInt())).intern(),
                badgeTab
            )
            // The checks use structural ==, so any other item with the same text would also be
            // marked. All four items share the same home icons and click handler.
            ScaffoldFooter.TabBarFooterUDS(
                items.map { item: String -> 
                    TabBarItem(selected = item == selectedTab, label = item, contentDescription = item, showBadge = item == badgeTab, selectedIconRes = R.drawable.ui_ic_home_filled, unselectedIconRes = R.drawable.ui_ic_home_outlined, onClick = ScaffoldFooterTabBarClick.instance) 
                }
            ).content()
        }
    }

    // Each decoder rebuilds an encoded string's characters from a single key.
    private fun decodeChars1(key: Int) = CharArray(6).also {
        it[1] = (key xor 0xffffe871.toInt()).toChar()
        it[4] = (it[1].code xor 0x4f).toChar()
        it[5] = (it[4].code xor 0x12).toChar()
        it[3] = (it[1].code xor 0xa).toChar()
        it[0] = (it[1].code xor 0x27).toChar()
        it[2] = (it[5].code xor 0x5f).toChar()
    }
    /**
     * Slot 2 is the root, and slot 0 is the hub that slots 1 and 3 read, with slot 5 chained after
     * slot 3.
     */
    private fun decodeChars3(key: Int) = CharArray(6).also {
        it[2] = (key xor 0xfffff98a.toInt()).toChar()
        it[0] = (it[2].code xor 0x25).toChar()
        it[3] = (it[0].code xor 0x2d).toChar()
        it[5] = (it[3].code xor 0x54).toChar()
        it[1] = (it[0].code xor 0x27).toChar()
        it[4] = (it[2].code xor 0x4d).toChar()
    }
    private fun decodeChars4(key: Int) = CharArray(6).also {
        it[1] = (key xor 0xffffac8f.toInt()).toChar()
        it[2] = (it[1].code xor 0x2).toChar()
        it[0] = (it[2].code xor 0x25).toChar()
        it[5] = (it[1].code xor 0x5b).toChar()
        it[3] = (it[1].code xor 0x0a).toChar()
        it[4] = (it[1].code xor 0x4f).toChar()
    }
    /**
     * Slot 3 is the root and slot 4 follows from it. Slots 0 and 1 read slot 4, and slot 2 reads
     * slot 0.
     */
    private fun decodeChars5(key: Int) = CharArray(5).also {
        it[3] = (key xor 0x2928).toChar()
        it[4] = (it[3].code xor 0x15).toChar()
        it[1] = (it[4].code xor 0x12).toChar()
        it[0] = (it[4].code xor 0x36).toChar()
        it[2] = (it[0].code xor 0x3a).toChar()
    }
    private fun decodeChars6(key: Int) = CharArray(6).also {
        it[4] = (key xor 0xffffe5d9.toInt()).toChar()
        it[2] = (it[4].code xor 0x4d).toChar()
        it[1] = (it[4].code xor 0x4f).toChar()
        it[5] = (it[1].code xor 0x5c).toChar()
        it[0] = (it[4].code xor 0x68).toChar()
        it[3] = (it[2].code xor 0x8).toChar()
    }
    /**
     * Slots 2, 3 and 4 all derive from slot 1, so a wrong slot 1 spoils every slot except slot 0.
     */
    private fun decodeChars7(key: Int) = CharArray(5).also {
        it[0] = (key xor 0xffff9465.toInt()).toChar()
        it[1] = (it[0].code xor 0x4).toChar()
        it[3] = (it[1].code xor 0x7).toChar()
        it[4] = (it[1].code xor 0x12).toChar()
        it[2] = (it[1].code xor 0x1e).toChar()
    }
}
