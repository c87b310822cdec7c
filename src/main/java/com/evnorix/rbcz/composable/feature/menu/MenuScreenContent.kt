/*
 * Builds a vertical menu of navigation entries whose taps change a shared navigation state.
 * Content emits one menuItem per entry in a fixed top-to-bottom order, and some entries appear
 * only when esgVisible is set or isDebugAllowed() returns true. Each tap handler is a small
 * private function class that writes one NavigationScreen value into the MutableState passed to
 * the constructor, so whatever observes that state decides what shows next. The handlers are
 * wrapped in remember so the same instance is passed across recompositions.
 */
package com.evnorix.rbcz.composable.feature.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evnorix.rbcz.composable.debug.isDebugAllowed
import com.evnorix.rbcz.composable.utils.NavigationScreen
import cz.rb.app.smartphonebanking.R

/**
 * The badge and visibility flags are vals fixed per instance, so changing them takes a new
 * MenuScreenContent, while navigationScreen is shared with and written by every action.
 */
class MenuScreenContent(
    private val showUnreadMessagesBadge: Boolean,
    private val esgVisible: Boolean,
    private val showRbKeyBadge: Boolean,
    private val onDeveloperConsole: () -> Unit,
    private val navigationScreen: MutableState<NavigationScreen>,
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            menuItem(
                title = stringResource(R.string.menu_news),
                iconResource = R.drawable.ui_ic_mail_outlined,
                showBadge = showUnreadMessagesBadge,
                onClick = remember(showUnreadMessagesBadge) {
                    NewsAction(showUnreadMessagesBadge, navigationScreen)
                },
            )

            menuItem(
                title = stringResource(R.string.menu_branches_atms),
                iconResource = R.drawable.ui_ic_city,
                onClick = remember { BranchesAction(navigationScreen) },
            )

            menuItem(
                title = stringResource(R.string.menu_exchange_rates),
                iconResource = R.drawable.ui_ic_calculator_currency_2,
                onClick = remember { ExchangeRatesAction(navigationScreen) },
            )

            menuItem(
                title = stringResource(R.string.menu_atm_qr),
                iconResource = R.drawable.ui_ic_atm_cash_2,
                onClick = remember { AtmQrAction(navigationScreen) },
            )


            // When esgVisible is false the item and its remembered action are skipped entirely,
            // and the items below move up.
            if (esgVisible) {
                menuItem(
                    title = stringResource(R.string.menu_esg_co2),
                    iconResource = R.drawable.ui_ic_leaf,
                    onClick = remember { EsgAction(navigationScreen) },
                )
            }


            menuItem(
                title = stringResource(R.string.menu_rbkey),
                iconResource = R.drawable.ui_ic_doc_sign,
                showBadge = showRbKeyBadge,
                onClick = remember { RbKeyAction(navigationScreen) },
            )

            menuItem(
                title = stringResource(R.string.menu_tips),
                iconResource = R.drawable.ui_ic_bulb,
                onClick = remember { TipsAction(navigationScreen) },
            )

            menuItem(
                title = stringResource(R.string.menu_settings),
                iconResource = R.drawable.ui_ic_settings_outlined,
                showDebugOnly = isDebugAllowed(),
                onClick = remember { SettingsAction(navigationScreen) },
            )


            // Unlike every other entry, the console item calls onDeveloperConsole directly instead
            // of writing to navigationScreen.
            if (isDebugAllowed()) {
                menuItem(
                    title = String(decodeMenuLabel(2035442310 - 2033140816 + 79)).intern(),
                    iconResource = R.drawable.ui_ic_ambulance,
                    showDebugOnly = false,
                    onClick = onDeveloperConsole,
                )
            }


        }
    }

    // Rebuilds the developer console item's label from an obfuscated character table.
    private fun decodeMenuLabel(keyword: Int): CharArray {
        // Only slot 14 depends on the argument, and every other slot is XORed from a slot assigned
        // earlier; reordering these lines would read a still-zero char and change the result. All
        // 17 slots are filled before the array is returned.
        val value = CharArray(17)
        value[14] = (0x1eea xor keyword).toChar()
        value[9] = (value[14].code xor 79).toChar()
        value[16] = (value[9].code xor 69).toChar()
        value[15] = (value[9].code xor 76).toChar()
        value[10] = (value[9].code xor 67).toChar()
        value[3] = (value[14].code xor 10).toChar()
        value[6] = (value[3].code xor 21).toChar()
        value[12] = (value[9].code xor 78).toChar()
        value[11] = (value[10].code xor 12).toChar()
        value[2] = (value[12].code xor 24).toChar()
        value[1] = (value[16].code xor 0).toChar()
        value[13] = (value[1].code xor 22).toChar()
        value[8] = (value[12].code xor 28).toChar()
        value[0] = (value[3].code xor 33).toChar()
        value[5] = (value[11].code xor 0).toChar()
        value[7] = (value[1].code xor 0).toChar()
        value[4] = (value[7].code xor 9).toChar()
        return value
    }


    /**
     * Captures the badge state at remember time and copies it into
     * MessageDetailScreenData.detailFlag on each click.
     */
    private class NewsAction(
        private val showUnreadMessagesBadge: Boolean,
        private val navigationScreen: MutableState<NavigationScreen>,
    ) : () -> Unit {
        override fun invoke() {
            // Written before the navigation value changes, so the flag already holds the badge
            // state when Messages becomes the current screen.
            MessageDetailScreenData.detailFlag = showUnreadMessagesBadge
            navigationScreen.value = NavigationScreen.Messages
        }
    }

    /**
     * This and each action class below hold only the shared navigationScreen and assign one fixed
     * destination; a new menu entry needs such a class plus a menuItem call in Content.
     */
    private class BranchesAction(
        private val navigationScreen: MutableState<NavigationScreen>,
    ) : () -> Unit {
        override fun invoke() {
            navigationScreen.value = NavigationScreen.Branches
        }
    }

    private class ExchangeRatesAction(
        private val navigationScreen: MutableState<NavigationScreen>,
    ) : () -> Unit {
        override fun invoke() {
            navigationScreen.value = NavigationScreen.CurrentRates
        }
    }

    private class AtmQrAction(
        private val navigationScreen: MutableState<NavigationScreen>,
    ) : () -> Unit {
        override fun invoke() {
            navigationScreen.value = NavigationScreen.QrReceipt
        }
    }

    private class EsgAction(
        private val navigationScreen: MutableState<NavigationScreen>,
    ) : () -> Unit {
        override fun invoke() {
            navigationScreen.value = NavigationScreen.EsgOverview
        }
    }

    private class RbKeyAction(
        private val navigationScreen: MutableState<NavigationScreen>,
    ) : () -> Unit {
        override fun invoke() {
            navigationScreen.value = NavigationScreen.RbKey
        }
    }

    private class TipsAction(
        private val navigationScreen: MutableState<NavigationScreen>,
    ) : () -> Unit {
        override fun invoke() {
            navigationScreen.value = NavigationScreen.Tips
        }
    }

    private class SettingsAction(
        private val navigationScreen: MutableState<NavigationScreen>,
    ) : () -> Unit {
        override fun invoke() {
            navigationScreen.value = NavigationScreen.Settings
        }
    }
}
