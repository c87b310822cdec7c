/*
 * Defines sixteen fixed entries, each pairing a string resource with a drawable resource, so that
 * one value supplies both the text and the icon for a displayed item.
 */
package com.evnorix.rbcz.composable.feature.esg

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import cz.rb.app.smartphonebanking.R

/**
 * Entries fall into six groups by their leading number, holding four, three, three, three, one and
 * two entries. Ordinals and values() follow declaration order, so inserting or moving an entry
 * changes any code that relies on position.
 */
internal enum class FaqBottomSheetItemType(@StringRes val textId: Int, @DrawableRes val iconId: Int) {
    Faq1_1(R.string.esg_co2_info_faq_q1_a1, R.drawable.ui_ic_barbell),
    Faq1_2(R.string.esg_co2_info_faq_q1_a2, R.drawable.ui_ic_globe_1),
    Faq1_3(R.string.esg_co2_info_faq_q1_a3, R.drawable.ui_ic_libra),
    Faq1_4(R.string.esg_co2_info_faq_q1_a4, R.drawable.ui_ic_autotransport_front),

    Faq2_1(R.string.esg_co2_info_faq_q2_a1, R.drawable.ui_ic_calculator),
    Faq2_2(R.string.esg_co2_info_faq_q2_a2, R.drawable.ui_ic_education),
    Faq2_3(R.string.esg_co2_info_faq_q2_a3, R.drawable.ui_ic_pin_2),

    Faq3_1(R.string.esg_co2_info_faq_q3_a1, R.drawable.ui_ic_plus_minus),
    Faq3_2(R.string.esg_co2_info_faq_q3_a2, R.drawable.ui_ic_glasses),
    Faq3_3(R.string.esg_co2_info_faq_q3_a3, R.drawable.ui_ic_books_shelf_1),

    Faq4_1(R.string.esg_co2_info_faq_q4_a1, R.drawable.ui_ic_man_outlined),
    Faq4_2(R.string.esg_co2_info_faq_q4_a2, R.drawable.ui_ic_flower),
    Faq4_3(R.string.esg_co2_info_faq_q4_a3, R.drawable.ui_ic_leaf),

    Faq5_1(R.string.esg_co2_info_faq_q5_a1, R.drawable.ui_ic_mail_service_2),

    Faq6_1(R.string.esg_co2_info_faq_q6_a1, R.drawable.ui_ic_eye_closed),
    Faq6_2(R.string.esg_co2_info_faq_q6_a2, R.drawable.ui_ic_settings_outlined),
}
