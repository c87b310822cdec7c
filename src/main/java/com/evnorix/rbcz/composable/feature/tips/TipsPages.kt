/*
 * Supplies the fixed, ordered page content for each tips category. Every page pairs a light and a
 * dark image resource with a title and a description string resource. The nine lists are built
 * once, when the object is first accessed, and are never reassigned. getPages maps a
 * TipsDetailType to its list, and getPageCount reads the size of that same list, so the two always
 * agree. Only resource ids are stored; nothing here resolves them or picks a theme.
 */
package com.evnorix.rbcz.composable.feature.tips

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import cz.rb.app.smartphonebanking.R

@StabilityInferred(parameters = 0)
object TipsPages {

    /**
     * One tips page, held as resource ids. darkImageRes defaults to lightImageRes, so a page given
     * only one image holds the same id in both fields. That default reads an earlier parameter, so
     * lightImageRes must stay declared before darkImageRes. Most lists below pass all four
     * arguments by position in the order light, dark, title, description. Every field is an Int,
     * so reordering the properties would silently swap ids instead of failing to compile.
     */
    @StabilityInferred(parameters = 1)
    data class TipPageContent(
        @DrawableRes val lightImageRes: Int,
        @DrawableRes val darkImageRes: Int = lightImageRes,
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int
    )

    /**
     * Three pages. Each passes only the light image by position and names the two string
     * arguments, so darkImageRes falls back to that same drawable.
     */
    private val newsPages: List<TipPageContent> = listOf(
        TipPageContent(R.drawable.teaser_cash_withdrawal_request, titleRes = R.string.v6_3_0_tips_new_title1, descriptionRes = R.string.v6_3_0_tips_new_description1),
        TipPageContent(R.drawable.teaser_saving_goals, titleRes = R.string.v6_3_0_tips_new_title2, descriptionRes = R.string.v6_3_0_tips_new_description2),
        TipPageContent(R.drawable.teaser_transaction_filter, titleRes = R.string.v6_3_0_tips_new_title3, descriptionRes = R.string.v6_3_0_tips_new_description3)
    )

    /**
     * Six pages, each given separate light and dark drawables by position.
     */
    private val navigationPages: List<TipPageContent> = listOf(
        TipPageContent(R.drawable.teaser_dashboard_light, R.drawable.teaser_dashboard_dark, R.string.tutorial_slide1_title, R.string.tutorial_slide1_description),
        TipPageContent(R.drawable.teaser_navigation_light, R.drawable.teaser_navigation_dark, R.string.tutorial_slide2_title, R.string.tutorial_slide2_description),
        TipPageContent(R.drawable.teaser_product_detail_light, R.drawable.teaser_product_detail_dark, R.string.tutorial_slide3_title, R.string.tutorial_slide3_description),
        TipPageContent(R.drawable.teaser_transaction_history_light, R.drawable.teaser_transaction_history_dark, R.string.tutorial_slide4_title, R.string.tutorial_slide4_description),
        TipPageContent(R.drawable.teaser_payment_light, R.drawable.teaser_payment_dark, R.string.tutorial_slide5_title, R.string.tutorial_slide5_description),
        TipPageContent(R.drawable.teaser_upper_navigation_light, R.drawable.teaser_upper_navigation_dark, R.string.tutorial_slide6_title, R.string.tutorial_slide6_description)
    )

    /**
     * Eight pages. List order alone sets page order. Here the second entry uses the drawable
     * numbered 03 with title2, and the third uses the one numbered 02 with title3.
     */
    private val transactionsPages: List<TipPageContent> = listOf(
        TipPageContent(R.drawable.bg_tips_transactions_01_default_light, R.drawable.bg_tips_transactions_01_default_dark, R.string.tips_transactions_title1, R.string.tips_transactions_description1),
        TipPageContent(R.drawable.bg_tips_transactions_03_fulltext_light, R.drawable.bg_tips_transactions_03_fulltext_dark, R.string.tips_transactions_title2, R.string.tips_transactions_description2),
        TipPageContent(R.drawable.bg_tips_transactions_02_filter_light, R.drawable.bg_tips_transactions_02_filter_dark, R.string.tips_transactions_title3, R.string.tips_transactions_description3),
        TipPageContent(R.drawable.bg_tips_transactions_04_category_light, R.drawable.bg_tips_transactions_04_category_dark, R.string.tips_transactions_title4, R.string.tips_transactions_description4),
        TipPageContent(R.drawable.bg_tips_transactions_05_fulltext_light, R.drawable.bg_tips_transactions_05_fulltext_dark, R.string.tips_transactions_title5, R.string.tips_transactions_description5),
        TipPageContent(R.drawable.bg_tips_transactions_06_swipe_left_light, R.drawable.bg_tips_transactions_06_swipe_left_dark, R.string.tips_transactions_title6, R.string.tips_transactions_description6),
        TipPageContent(R.drawable.bg_tips_transactions_07_swipe_right_light, R.drawable.bg_tips_transactions_07_swipe_right_dark, R.string.tips_transactions_title7, R.string.tips_transactions_description7),
        TipPageContent(R.drawable.bg_tips_transactions_08_graph_light, R.drawable.bg_tips_transactions_08_graph_dark, R.string.tips_transactions_title8, R.string.tips_transactions_description8)
    )

    /**
     * Six pages, each with its own light and dark drawable.
     */
    private val paymentsPages: List<TipPageContent> = listOf(
        TipPageContent(R.drawable.bg_tips_payment_01_default_light, R.drawable.bg_tips_payment_01_default_dark, R.string.tips_payment_title1, R.string.tips_payment_description1),
        TipPageContent(R.drawable.bg_tips_payment_02_qr_light, R.drawable.bg_tips_payment_02_qr_dark, R.string.tips_payment_title2, R.string.tips_payment_description2),
        TipPageContent(R.drawable.bg_tips_payment_03_payme_light, R.drawable.bg_tips_payment_03_payme_dark, R.string.tips_payment_title3, R.string.tips_payment_description3),
        TipPageContent(R.drawable.bg_tips_payment_04_dragndrop_light, R.drawable.bg_tips_payment_04_dragndrop_dark, R.string.tips_payment_title4, R.string.tips_payment_description4),
        TipPageContent(R.drawable.bg_tips_payment_05_templates_light, R.drawable.bg_tips_payment_05_templates_dark, R.string.tips_payment_title5, R.string.tips_payment_description5),
        TipPageContent(R.drawable.bg_tips_payment_06_other_light, R.drawable.bg_tips_payment_06_other_dark, R.string.tips_payment_title6, R.string.tips_payment_description6)
    )

    /**
     * Five pages. The last one uses the _android variants of its title and description strings.
     */
    private val cardsPages: List<TipPageContent> = listOf(
        TipPageContent(R.drawable.bg_tips_cards_01_detail_light, R.drawable.bg_tips_cards_01_detail_dark, R.string.tips_cards_title1, R.string.tips_cards_description1),
        TipPageContent(R.drawable.bg_tips_cards_02_ecomm_light, R.drawable.bg_tips_cards_02_ecomm_dark, R.string.tips_cards_title2, R.string.tips_cards_description2),
        TipPageContent(R.drawable.bg_tips_cards_03_pin_light, R.drawable.bg_tips_cards_03_pin_dark, R.string.tips_cards_title3, R.string.tips_cards_description3),
        TipPageContent(R.drawable.bg_tips_cards_04_limit_light, R.drawable.bg_tips_cards_04_limit_dark, R.string.tips_cards_title4, R.string.tips_cards_description4),
        TipPageContent(R.drawable.bg_tips_cards_05_gpay_light, R.drawable.bg_tips_cards_05_gpay_dark, R.string.tips_cards_title5_android, R.string.tips_cards_description5_android)
    )

    /**
     * Seven pages. Three entries pass one drawable as both light and dark image: the second (the
     * currentaccount light drawable twice), the fourth and the sixth. Entries run 01, 07, 02 and
     * so on, so title7 is the second page in the list.
     */
    private val personalizationPages: List<TipPageContent> = listOf(
        TipPageContent(R.drawable.bg_tips_personalisation_01_dashboard_light, R.drawable.bg_tips_personalisation_01_dashboard_dark, R.string.tips_personalization_title1, R.string.tips_personalization_description1),
        TipPageContent(R.drawable.bg_tips_personalisation_07_currentaccount_light, R.drawable.bg_tips_personalisation_07_currentaccount_light, R.string.tips_personalization_title7, R.string.tips_personalization_description7),
        TipPageContent(R.drawable.bg_tips_personalisation_02_nickname_light, R.drawable.bg_tips_personalisation_02_nickname_dark, R.string.tips_personalization_title2, R.string.tips_personalization_description2),
        TipPageContent(R.drawable.bg_tips_personalisation_03_darkmode, R.drawable.bg_tips_personalisation_03_darkmode, R.string.tips_personalization_title3, R.string.tips_personalization_description3),
        TipPageContent(R.drawable.bg_tips_personalisation_04_fingerprint_light, R.drawable.bg_tips_personalisation_04_fingerprint_dark, R.string.tips_personalization_title4_android, R.string.tips_personalization_description4_android),
        TipPageContent(R.drawable.bg_tips_personalisation_05_push_and, R.drawable.bg_tips_personalisation_05_push_and, R.string.tips_personalization_title5, R.string.tips_personalization_description5),
        TipPageContent(R.drawable.bg_tips_personalisation_06_blur_light, R.drawable.bg_tips_personalisation_06_blur_dark, R.string.tips_personalization_title6, R.string.tips_personalization_description6)
    )

    /**
     * Five pages. The fifth reuses the first page's drawable pair with its own title5 and
     * description5 strings.
     */
    private val profilePages: List<TipPageContent> = listOf(
        TipPageContent(R.drawable.bg_tips_profile_01_default_light, R.drawable.bg_tips_profile_01_default_dark, R.string.tips_profile_title1, R.string.tips_profile_description1),
        TipPageContent(R.drawable.bg_tips_profile_02_contacts_light, R.drawable.bg_tips_profile_02_contacts_dark, R.string.tips_profile_title2, R.string.tips_profile_description2),
        TipPageContent(R.drawable.bg_tips_profile_03_client_number_light, R.drawable.bg_tips_profile_03_client_number_dark, R.string.tips_profile_title3, R.string.tips_profile_description3),
        TipPageContent(R.drawable.bg_tips_profile_04_authcall_light, R.drawable.bg_tips_profile_04_authcall_dark, R.string.tips_profile_title4, R.string.tips_profile_description4),
        TipPageContent(R.drawable.bg_tips_profile_01_default_light, R.drawable.bg_tips_profile_01_default_dark, R.string.tips_profile_title5, R.string.tips_profile_description5)
    )

    /**
     * Four pages, each with distinct light and dark drawables.
     */
    private val rbKeyPages: List<TipPageContent> = listOf(
        TipPageContent(R.drawable.bg_tips_rbkey_01_settings_light, R.drawable.bg_tips_rbkey_01_settings_dark, R.string.tips_RB_key_title1, R.string.tips_RB_key_description1),
        TipPageContent(R.drawable.bg_tips_rbkey_02_login_light, R.drawable.bg_tips_rbkey_02_login_dark, R.string.tips_RB_key_title2, R.string.tips_RB_key_description2),
        TipPageContent(R.drawable.bg_tips_rbkey_03_payment_light, R.drawable.bg_tips_rbkey_03_payment_dark, R.string.tips_RB_key_title3, R.string.tips_RB_key_description3),
        TipPageContent(R.drawable.bg_tips_rbkey_04_bankid_light, R.drawable.bg_tips_rbkey_04_bankid_dark, R.string.tips_RB_key_title4, R.string.tips_RB_key_description4)
    )

    /**
     * Five pages whose strings come from the rbclub_welcome set rather than a tips_ set. The first
     * page uses the activation_welcome drawables.
     */
    private val rbClubPages: List<TipPageContent> = listOf(
        TipPageContent(R.drawable.activation_welcome_light, R.drawable.activation_welcome_dark, R.string.rbclub_welcome_title, R.string.rbclub_welcome_text),
        TipPageContent(R.drawable.rbclub_shop_discount_light, R.drawable.rbclub_shop_discount_dark, R.string.rbclub_welcome_title2, R.string.rbclub_welcome_text2),
        TipPageContent(R.drawable.rbclub_eshop_discount_light, R.drawable.rbclub_eshop_discount_dark, R.string.rbclub_welcome_title3, R.string.rbclub_welcome_text3),
        TipPageContent(R.drawable.rbclub_discount_code_light, R.drawable.rbclub_discount_code_dark, R.string.rbclub_welcome_title4, R.string.rbclub_welcome_text4),
        TipPageContent(R.drawable.rbclub_favorite_light, R.drawable.rbclub_favorite_dark, R.string.rbclub_welcome_title5, R.string.rbclub_welcome_text5)
    )

    /**
     * Returns the stored list itself, not a copy, so every call for the same type yields the same
     * object. The when is an expression with no else branch. Adding a new TipsDetailType case
     * therefore stops this from compiling until it is mapped here. For example,
     * TipsDetailType.Transactions yields the eight-entry transactionsPages.
     */
    fun getPages(type: TipsDetailType): List<TipPageContent> = when (type) {
        TipsDetailType.News -> newsPages
        TipsDetailType.Navigation -> navigationPages
        TipsDetailType.Transactions -> transactionsPages
        TipsDetailType.Payments -> paymentsPages
        TipsDetailType.Cards -> cardsPages
        TipsDetailType.Personalization -> personalizationPages
        TipsDetailType.Profile -> profilePages
        TipsDetailType.RbKey -> rbKeyPages
        TipsDetailType.RbClub -> rbClubPages
    }

    /**
     * Counts by calling getPages, so it always matches the list length. Navigation gives 6, News 3
     * and RbKey 4.
     */
    fun getPageCount(type: TipsDetailType): Int = getPages(type).size
}
