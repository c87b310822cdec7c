/*
 * Stateless helpers for club offers: they prefix links, turn an expiration date into a localized
 * remaining-time label, build a formatted date row, and navigate to an offer's detail screen. The
 * date row uses a formatter held in one private top-level value. Its pattern is built once, when
 * that value is first initialized, and every call then reuses it.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import androidx.navigation.NavController
import com.evnorix.rbcz.composable.utils.NavigationScreen
import android.content.Context
import cz.rb.app.smartphonebanking.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Shared, stateless helpers for the RB club promotional offers.
 */

/**
 * Prepends a fixed prefix to the given value; `null` stays `null`.
 */
fun prependPrefix(link: String?) = if (link == null) null else run {
    // The prefix is assembled slot by slot. Each later character is XORed from one set earlier, so
    // the assignments must keep this order.
    val cs = CharArray(20)
    cs[6] = (0xffffae4b xor 0xffffae64).toInt().toChar()
    cs[10] = (cs[6].code xor 0x4c).toChar()
    cs[13] = (cs[10].code xor 1).toChar()
    cs[5] = (cs[10].code xor 0x59).toChar()
    cs[0] = (cs[10].code xor 0xb).toChar()
    cs[14] = (cs[10].code xor 0x4d).toChar()
    cs[4] = (cs[6].code xor 0x5c).toChar()
    cs[12] = (cs[13].code xor 0x17).toChar()
    cs[16] = (cs[14].code xor 0x4c).toChar()
    cs[9] = (cs[13].code xor 0).toChar()
    cs[19] = (cs[10].code xor 0x19).toChar()
    cs[7] = (cs[19].code xor 0x55).toChar()
    cs[3] = (cs[5].code xor 0x4a).toChar()
    cs[15] = (cs[3].code xor 2).toChar()
    cs[17] = (cs[0].code xor 0x46).toChar()
    cs[2] = (cs[12].code xor 1).toChar()
    cs[8] = (cs[3].code xor 2).toChar()
    cs[11] = (cs[17].code xor 0x42).toChar()
    cs[1] = (cs[19].code xor 0xe).toChar()
    cs[18] = (cs[7].code xor 0x4c).toChar()
    // The fixed prefix is interned and joined with the link. A non-null link is never checked or
    // altered.
    String(cs).intern() + link
}

/**
 * A single formatter instance is created once and reused by every buildDateInfo call.
 */
private val dateFormat = SimpleDateFormat(
    run {
        // The 12-character pattern is derived in the same chained way, so each slot depends on a
        // slot assigned before it.
        val cs = CharArray(12)
        cs[11] = (0xffffdc03 xor 0xffffdc7a).toInt().toChar()
        cs[3] = (cs[11].code xor 0x59).toChar()
        cs[0] = (cs[3].code xor 0x44).toChar()
        cs[4] = (cs[11].code xor 0x34).toChar()
        cs[5] = (cs[11].code xor 0x34).toChar()
        cs[1] = (cs[3].code xor 0x44).toChar()
        cs[2] = (cs[3].code xor 0xe).toChar()
        cs[6] = (cs[4].code xor 0x63).toChar()
        cs[10] = (cs[5].code xor 0x34).toChar()
        cs[7] = (cs[0].code xor 0x44).toChar()
        cs[8] = (cs[0].code xor 0x1d).toChar()
        cs[9] = (cs[11].code xor 0).toChar()
        String(cs).intern()
    }
)

/**
 * Remaining-time label for a promotional offer that has an expiration date.
 * Returns `null` when no expiration date is set.
 */
fun formatRemainingTime(
    context: Context,
    expirationDate: Date?,
    currentDate: Date
): String? {
    expirationDate ?: return null
    // Integer division by 86,400,000 ms keeps only whole days. For example, 36 hours left gives 1,
    // and a past date gives zero or a negative count.
    val diffDays = (expirationDate.time - currentDate.time) / (1000 * 60 * 60 * 24)

    // Zero and negative counts also fall into this branch and reach its final case.
    return if (diffDays <= 30) {
        when {
            diffDays == 1L -> context.getString(
                R.string.rbclub_label_special_offers_day_remaining
            )

            (diffDays in 2..4) -> context.getString(
                R.string.rbclub_label_special_offers_days_remaining_android,
                diffDays
            )

            else -> context.getString(
                R.string.rbclub_label_special_offers_more_days_remaining_android,
                diffDays
            )
        }
    } else {
        // Months are whole 30-day blocks. For example, 31 to 59 days give 1 month, and 75 days
        // give 2.
        val months = diffDays / 30
        when {
            months == 1L -> context.getString(
                R.string.rbclub_label_special_offers_month_remaining
            )

            months in 2..4 -> context.getString(
                R.string.rbclub_label_special_offers_months_remaining_android,
                months
            )

            else -> context.getString(
                R.string.rbclub_label_special_offers_more_months_remaining_android,
                months
            )
        }
    }
}

/**
 * Builds the date row (with a history icon) when a date is present.
 * Returns an empty list when the date is null.
 */
fun buildDateInfo(date: Date?): List<CardPromotionalContent.AdditionalInfo> {
    // The list is returned even when no date is given, so the caller receives an empty list rather
    // than null.
    val list = mutableListOf<CardPromotionalContent.AdditionalInfo>()
    if (date != null) {
        val formatted = dateFormat.format(date)
        list.add(
            CardPromotionalContent.AdditionalInfo(
                iconRes = R.drawable.ui_ic_history,
                text = formatted
            )
        )
    }
    return list
}

/** Opens the standard offer of the partner [partnerId] ([name] is the offer's name, if known). */
fun openRbClubOfferDetail(navController: NavController, partnerId: String, name: String?) {
    // The route is built for the Standard offer type, and any null name is passed on to
    // formatOffer unchanged.
    navController.navigate(NavigationScreen.RbClubOfferDetail.formatOffer(RbClubOfferType.Standard, partnerId, name))
}
