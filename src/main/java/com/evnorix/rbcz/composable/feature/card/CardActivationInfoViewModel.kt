/*
 * Supplies the intro items shown for a card activation. getIntroItems picks one of four fixed
 * lists by CardActivationFlow value, and each item pairs a title and a text string resource with
 * an icon drawable. The lists live in the companion object, so they are built once, and the same
 * instances are returned to every caller and every ViewModel instance. The ViewModel holds no
 * state and takes no dependencies.
 */
package com.evnorix.rbcz.composable.feature.card

import androidx.lifecycle.ViewModel
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CardActivationInfoViewModel @Inject constructor() : ViewModel() {

    /**
     * The when is an expression with no else branch, so a new CardActivationFlow value will not
     * compile until it gets a branch here. The list is returned directly, not copied.
     */
    fun getIntroItems(
        cardActivationFlow: CardActivationFlow,
    ): List<CardActivationInfoItem> = when (cardActivationFlow) {
        CardActivationFlow.Debit -> debitIntroItems
        CardActivationFlow.Wallet -> walletIntroItems
        // Virtual and Digital share one list, which repeats the first three wallet items without
        // the fourth.
        CardActivationFlow.Virtual, CardActivationFlow.Digital -> virtualIntroItems
        CardActivationFlow.Credit -> creditCardIntroItems
        // DigitalSplash reuses the wallet list, so it gets four items where Virtual and Digital
        // get three.
        CardActivationFlow.DigitalSplash -> walletIntroItems
    }

    private companion object {

        /**
         * Debit items use the card, hidden-balance and shield icons, in that order, with
         * debit-specific strings.
         */
        private val debitIntroItems: List<CardActivationInfoItem> = listOf(
            CardActivationInfoItem(
                title = R.string.debitcards_activation_intro_title1,
                text = R.string.debitcards_activation_intro_text1,
                icon = R.drawable.ui_ic_card
            ),
            CardActivationInfoItem(
                title = R.string.debitcards_activation_intro_title2,
                text = R.string.debitcards_activation_intro_text2,
                icon = R.drawable.ui_ic_balance_hidden_1
            ),
            CardActivationInfoItem(
                title = R.string.debitcards_activation_intro_title3,
                text = R.string.debitcards_activation_intro_text3,
                icon = R.drawable.ui_ic_shield_check
            ),
        )

        /**
         * The wallet list has four items, and the first item and the fourth item's text use the
         * google-suffixed strings. Changing this list also changes what DigitalSplash gets.
         */
        private val walletIntroItems: List<CardActivationInfoItem> = listOf(
            CardActivationInfoItem(
                title = R.string.wallet_card_activation_intro_header1_google,
                text = R.string.wallet_card_activation_intro_text1_google,
                icon = R.drawable.ui_ic_google
            ),
            CardActivationInfoItem(
                title = R.string.wallet_card_activation_intro_header2,
                text = R.string.wallet_card_activation_intro_text2,
                icon = R.drawable.ui_ic_balance_hidden_1
            ),
            CardActivationInfoItem(
                title = R.string.wallet_card_activation_intro_header3,
                text = R.string.wallet_card_activation_intro_text3,
                icon = R.drawable.ui_ic_shield_check
            ),
            CardActivationInfoItem(
                title = R.string.wallet_card_activation_intro_header4,
                text = R.string.wallet_card_activation_intro_text4_google,
                icon = R.drawable.ui_ic_card
            ),
        )

        /**
         * Editing this list affects both the Virtual and Digital flows. It is a separate list from
         * walletIntroItems, so wallet edits do not carry over.
         */
        private val virtualIntroItems: List<CardActivationInfoItem> = listOf(
            CardActivationInfoItem(
                title = R.string.wallet_card_activation_intro_header1_google,
                text = R.string.wallet_card_activation_intro_text1_google,
                icon = R.drawable.ui_ic_google
            ),
            CardActivationInfoItem(
                title = R.string.wallet_card_activation_intro_header2,
                text = R.string.wallet_card_activation_intro_text2,
                icon = R.drawable.ui_ic_balance_hidden_1
            ),
            CardActivationInfoItem(
                title = R.string.wallet_card_activation_intro_header3,
                text = R.string.wallet_card_activation_intro_text3,
                icon = R.drawable.ui_ic_shield_check
            ),
        )

        /**
         * Credit items follow the debit icon order, with creditcards strings.
         */
        private val creditCardIntroItems: List<CardActivationInfoItem> = listOf(
            CardActivationInfoItem(
                title = R.string.creditcards_activation_intro_title1,
                text = R.string.creditcards_activation_intro_text1,
                icon = R.drawable.ui_ic_card
            ),
            CardActivationInfoItem(
                title = R.string.creditcards_activation_intro_title2,
                text = R.string.creditcards_activation_intro_text2,
                icon = R.drawable.ui_ic_balance_hidden_1
            ),
            CardActivationInfoItem(
                title = R.string.creditcards_activation_intro_title3,
                text = R.string.creditcards_activation_intro_text3,
                icon = R.drawable.ui_ic_shield_check
            ),
        )
    }
}
