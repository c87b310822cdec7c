package com.evnorix.rbcz.composable.feature.card

import androidx.lifecycle.ViewModel
import cz.rb.app.smartphonebanking.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CardActivationInfoViewModel @Inject constructor() : ViewModel() {

    /**
     * Each flow maps to one fixed list. The when has no else, so a new CardActivationFlow value
     * will not compile until it gets a branch here.
     */
    fun getIntroItems(
        cardActivationFlow: CardActivationFlow,
    ): List<CardActivationInfoItem> = when (cardActivationFlow) {
        CardActivationFlow.Debit -> debitIntroItems
        CardActivationFlow.Wallet -> walletIntroItems
        CardActivationFlow.Virtual -> virtualIntroItems
        CardActivationFlow.Credit -> creditCardIntroItems
        // DigitalSplash shows exactly the same items as Wallet and shares the same list instance.
        CardActivationFlow.DigitalSplash -> walletIntroItems
    }

    /**
     * The lists are built once per process and shared by every ViewModel instance, so each call
     * returns the same list objects rather than fresh copies.
     */
    private companion object {

        private val debitIntroItems: List<CardActivationInfoItem> = listOf(
            CardActivationInfoItem(
                headerRestId = R.string.debitcards_activation_intro_title1,
                infoTextRestId = R.string.debitcards_activation_intro_text1,
                iconRestId = R.drawable.ui_ic_card
            ),
            CardActivationInfoItem(
                headerRestId = R.string.debitcards_activation_intro_title2,
                infoTextRestId = R.string.debitcards_activation_intro_text2,
                iconRestId = R.drawable.ui_ic_balance_hidden_1
            ),
            CardActivationInfoItem(
                headerRestId = R.string.debitcards_activation_intro_title3,
                infoTextRestId = R.string.debitcards_activation_intro_text3,
                iconRestId = R.drawable.ui_ic_shield_check
            ),
        )

        /**
         * Only the first and fourth items use Google-specific texts. Items two and three share
         * their strings with virtualIntroItems.
         */
        private val walletIntroItems: List<CardActivationInfoItem> = listOf(
            CardActivationInfoItem(
                headerRestId = R.string.wallet_card_activation_intro_header1_google,
                infoTextRestId = R.string.wallet_card_activation_intro_text1_google,
                iconRestId = R.drawable.ui_ic_google
            ),
            CardActivationInfoItem(
                headerRestId = R.string.wallet_card_activation_intro_header2,
                infoTextRestId = R.string.wallet_card_activation_intro_text2,
                iconRestId = R.drawable.ui_ic_balance_hidden_1
            ),
            CardActivationInfoItem(
                headerRestId = R.string.wallet_card_activation_intro_header3,
                infoTextRestId = R.string.wallet_card_activation_intro_text3,
                iconRestId = R.drawable.ui_ic_shield_check
            ),
            CardActivationInfoItem(
                headerRestId = R.string.wallet_card_activation_intro_header4,
                infoTextRestId = R.string.wallet_card_activation_intro_text4_google,
                iconRestId = R.drawable.ui_ic_card
            ),
        )

        /**
         * These are the same first three items as walletIntroItems, including the Google strings
         * and icon, but without the fourth card item.
         */
        private val virtualIntroItems: List<CardActivationInfoItem> = listOf(
            CardActivationInfoItem(
                headerRestId = R.string.wallet_card_activation_intro_header1_google,
                infoTextRestId = R.string.wallet_card_activation_intro_text1_google,
                iconRestId = R.drawable.ui_ic_google
            ),
            CardActivationInfoItem(
                headerRestId = R.string.wallet_card_activation_intro_header2,
                infoTextRestId = R.string.wallet_card_activation_intro_text2,
                iconRestId = R.drawable.ui_ic_balance_hidden_1
            ),
            CardActivationInfoItem(
                headerRestId = R.string.wallet_card_activation_intro_header3,
                infoTextRestId = R.string.wallet_card_activation_intro_text3,
                iconRestId = R.drawable.ui_ic_shield_check
            ),
        )

        /**
         * Debit and credit lists use the same three icons in the same order and differ only in
         * their strings.
         */
        private val creditCardIntroItems: List<CardActivationInfoItem> = listOf(
            CardActivationInfoItem(
                headerRestId = R.string.creditcards_activation_intro_title1,
                infoTextRestId = R.string.creditcards_activation_intro_text1,
                iconRestId = R.drawable.ui_ic_card
            ),
            CardActivationInfoItem(
                headerRestId = R.string.creditcards_activation_intro_title2,
                infoTextRestId = R.string.creditcards_activation_intro_text2,
                iconRestId = R.drawable.ui_ic_balance_hidden_1
            ),
            CardActivationInfoItem(
                headerRestId = R.string.creditcards_activation_intro_title3,
                infoTextRestId = R.string.creditcards_activation_intro_text3,
                iconRestId = R.drawable.ui_ic_shield_check
            ),
        )
    }
}
