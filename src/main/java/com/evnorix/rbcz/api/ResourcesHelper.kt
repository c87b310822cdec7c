/*
 * Extension functions that turn banking model objects into Android drawable or string resource
 * IDs, and in a few cases into ready text or theme colors for Compose. Most are pure lookups built
 * on `when` or `if`. Several compare a model field against short strings assembled at runtime from
 * char arrays, and fall back to a default label when nothing matches, except the mandate status
 * mapper, which throws. getExtendedFrequencyText is the one function that changes its receiver: it
 * stores its result in formattedExtendedFrequency so later calls reuse it. The functions that take
 * a Context need one that can resolve the app's resources.
 */
package com.evnorix.rbcz.api

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.evnorix.rbcz.api.model.branches.ATMBranch
import com.evnorix.rbcz.api.model.branches.ATMBranchOpeningDay
import com.evnorix.rbcz.api.model.goals.SavingGoalIcon
import com.evnorix.rbcz.composable.feature.account.payment.standingorder.FrequencyModel
import com.evnorix.rbcz.composable.feature.account.payment.standingorder.StandingOrderModel
import com.evnorix.rbcz.composable.feature.branch.BranchesUtils
import com.evnorix.rbcz.composable.feature.payment.mandate.MandateFrequency
import com.evnorix.rbcz.data.mch.model.BatchPaymentListItem
import com.evnorix.rbcz.data.mch.model.Card
import com.evnorix.rbcz.data.mch.model.Frequency
import com.evnorix.rbcz.data.mch.model.Instrument
import com.evnorix.rbcz.data.mch.model.InsuranceState
import com.evnorix.rbcz.data.mch.model.PaymentOrder
import com.evnorix.rbcz.data.mch.model.StandingOrder
import com.evnorix.rbcz.data.mch.model.Transaction
import com.evnorix.rbcz.data.mch.model.response.MandateResponse
import com.evnorix.rbcz.data.mch.model.response.PortfolioResponse
import com.evnorix.rbcz.data.mch.model.response.RbCategoryType
import com.evnorix.rbcz.data.mch.model.response.TransactionCategoryIcon
import com.evnorix.rbcz.util.AppContextWrapper
import com.evnorix.rbcz.util.LanguagePreferencesProvider
import cz.rb.app.smartphonebanking.R
import java.util.Locale

/**
 * Returns whatever BranchesUtils.getWeekdayResId gives for the day's code; when day is null a null
 * code is passed on, and how that is handled is left to BranchesUtils.
 */
fun ATMBranchOpeningDay.getOpeningDayLabel(): Int = BranchesUtils.getWeekdayResId(day?.code)

/**
 * The `when` has no else branch yet must return an Int, so it compiles only while it covers every
 * ATMBranch subtype; adding a subtype forces an update here.
 */
fun ATMBranch.getBranchIconRes(): Int {
    return when (this) {
        is ATMBranch.Branch -> R.drawable.ui_ic_branch
        is ATMBranch.ATM -> R.drawable.ui_ic_atm_cash_1_outlined
    }
}

/**
 * Unlike getBranchIconRes, this is a plain if/else, so any value that is not a Branch, including a
 * subtype added later, gets the ATM label.
 */
fun ATMBranch.getBranchMapLabel(): Int {
    return if (this is ATMBranch.Branch) {
        R.string.map_label_branch
    } else {
        R.string.map_label_atm
    }
}

/**
 * Exhaustive over both states: Arranged gets the filled checkmark icon, Available the filled
 * clear-ring icon.
 */
fun InsuranceState.getInsuranceStateIconRes(): Int {
    return when (this) {
        InsuranceState.Arranged -> R.drawable.ui_ic_checkmark_filled
        InsuranceState.Available -> R.drawable.ui_ic_clear_ring_filled
    }
}

/**
 * Several drawables here are shared with the transaction and saving-goal mappers, e.g. TRAVEL and
 * ICON_AIRPLANE both give ui_ic_airplane. UNKNOWN maps to the same hint icon those mappers use for
 * their unknown values.
 */
fun RbCategoryType.getCategoryTypeIconRes(): Int {
    return when (this) {
        RbCategoryType.CAR -> R.drawable.ui_ic_autotransport_side
        RbCategoryType.HOUSING -> R.drawable.ui_ic_house
        RbCategoryType.TRAVEL -> R.drawable.ui_ic_airplane
        RbCategoryType.ELECTRONIC -> R.drawable.ui_ic_laptop
        RbCategoryType.FAMILY -> R.drawable.ui_ic_people_1
        RbCategoryType.SPORT -> R.drawable.ui_ic_mountains
        RbCategoryType.SHIRT -> R.drawable.ui_ic_clothes_2
        RbCategoryType.FOOD -> R.drawable.ui_ic_apple
        RbCategoryType.RESTAURANT -> R.drawable.ui_ic_restaurant_2
        RbCategoryType.HEALTH -> R.drawable.ui_ic_heart_outlined
        RbCategoryType.FREETIME -> R.drawable.ui_ic_movie
        RbCategoryType.UNKNOWN -> R.drawable.ui_ic_hint_outlined
    }
}

/**
 * One-to-one icon table with no else branch, so every TransactionCategoryIcon constant must appear
 * and a new constant breaks compilation until it is mapped.
 */
fun TransactionCategoryIcon.getCategoryIconRes(): Int {
    return when (this) {
        TransactionCategoryIcon.ICON_HOME -> R.drawable.ui_ic_home_outlined
        TransactionCategoryIcon.ICON_WATERING_CAN -> R.drawable.ui_ic_watering_can
        TransactionCategoryIcon.ICON_FURNITURE -> R.drawable.ui_ic_furniture
        TransactionCategoryIcon.ICON_HOME_EQUIPMENT -> R.drawable.ui_ic_home_equipment
        TransactionCategoryIcon.ICON_REPAIR_1 -> R.drawable.ui_ic_repair_1
        TransactionCategoryIcon.ICON_LIGHTNING -> R.drawable.ui_ic_lightning
        TransactionCategoryIcon.ICON_WATER -> R.drawable.ui_ic_water
        TransactionCategoryIcon.ICON_AIRPLANE -> R.drawable.ui_ic_airplane
        TransactionCategoryIcon.ICON_COMPASS -> R.drawable.ui_ic_compass
        TransactionCategoryIcon.ICON_MOUNTAINS -> R.drawable.ui_ic_mountains
        TransactionCategoryIcon.ICON_PALM -> R.drawable.ui_ic_palm
        TransactionCategoryIcon.ICON_PARIS -> R.drawable.ui_ic_paris
        TransactionCategoryIcon.ICON_PEOPLE_2 -> R.drawable.ui_ic_people_2
        TransactionCategoryIcon.ICON_STROLLER -> R.drawable.ui_ic_stroller
        TransactionCategoryIcon.ICON_BEAR -> R.drawable.ui_ic_bear
        TransactionCategoryIcon.ICON_ZOO_STORE -> R.drawable.ui_ic_zoo_store
        TransactionCategoryIcon.ICON_EDUCATION -> R.drawable.ui_ic_education
        TransactionCategoryIcon.ICON_OFFER -> R.drawable.ui_ic_offer_outlined
        TransactionCategoryIcon.ICON_PREMIUM -> R.drawable.ui_ic_premium
        TransactionCategoryIcon.ICON_THEATER -> R.drawable.ui_ic_theater
        TransactionCategoryIcon.ICON_MOVIE -> R.drawable.ui_ic_movie
        TransactionCategoryIcon.ICON_COSMETICS_2 -> R.drawable.ui_ic_cosmetics_2
        TransactionCategoryIcon.ICON_CLOTHES_2 -> R.drawable.ui_ic_clothes_2
        TransactionCategoryIcon.ICON_PURCHASES -> R.drawable.ui_ic_purchases
        TransactionCategoryIcon.ICON_FOOTWEAR_2 -> R.drawable.ui_ic_footwear_2
        TransactionCategoryIcon.ICON_BICYCLE_2 -> R.drawable.ui_ic_bicycle_2
        TransactionCategoryIcon.ICON_BARBELL -> R.drawable.ui_ic_barbell
        TransactionCategoryIcon.ICON_BASKETBALL_BALL -> R.drawable.ui_ic_basketball_ball
        TransactionCategoryIcon.ICON_GOLF -> R.drawable.ui_ic_golf
        TransactionCategoryIcon.ICON_BURGER -> R.drawable.ui_ic_burger
        TransactionCategoryIcon.ICON_ALCOHOL_CHEERS -> R.drawable.ui_ic_alcohol_cheers
        TransactionCategoryIcon.ICON_COCKTAIL -> R.drawable.ui_ic_cocktail
        TransactionCategoryIcon.ICON_AUTOTRANSPORT_SIDE -> R.drawable.ui_ic_autotransport_side
        TransactionCategoryIcon.ICON_AUTOSERVICE_2 -> R.drawable.ui_ic_autoservice_2
        TransactionCategoryIcon.ICON_PARKING -> R.drawable.ui_ic_parking
        TransactionCategoryIcon.ICON_BUS -> R.drawable.ui_ic_bus
        TransactionCategoryIcon.ICON_RAILWAY_1 -> R.drawable.ui_ic_railway_1
        TransactionCategoryIcon.ICON_MOBILE -> R.drawable.ui_ic_mobile
        TransactionCategoryIcon.ICON_LAPTOP -> R.drawable.ui_ic_laptop
        TransactionCategoryIcon.ICON_MONITOR -> R.drawable.ui_ic_monitor
        TransactionCategoryIcon.ICON_CONSOLE -> R.drawable.ui_ic_console
        TransactionCategoryIcon.ICON_HEADPHONES_2 -> R.drawable.ui_ic_headphones_2
        TransactionCategoryIcon.ICON_MONEY -> R.drawable.ui_ic_money
        TransactionCategoryIcon.ICON_WALLET_2 -> R.drawable.ui_ic_wallet_2_outlined
        TransactionCategoryIcon.ICON_MONEY_BAG -> R.drawable.ui_ic_money_bag_outlined
        TransactionCategoryIcon.ICON_SHIELD_CHECK -> R.drawable.ui_ic_shield_check
        TransactionCategoryIcon.ICON_MAIL -> R.drawable.ui_ic_mail_outlined
        TransactionCategoryIcon.ICON_UMBRELLA_OPENED -> R.drawable.ui_ic_umbrella_opened
        // ICON_UNKNOWN and ICON_HINT_RING deliberately share one branch and therefore the same
        // hint drawable.
        TransactionCategoryIcon.ICON_UNKNOWN,
        TransactionCategoryIcon.ICON_HINT_RING -> R.drawable.ui_ic_hint_outlined
        TransactionCategoryIcon.ICON_BLOCKED -> R.drawable.ui_ic_blocked
        TransactionCategoryIcon.ICON_BASKET -> R.drawable.ui_ic_basket
        TransactionCategoryIcon.ICON_APPLE -> R.drawable.ui_ic_apple
        TransactionCategoryIcon.ICON_RESTAURANT_2 -> R.drawable.ui_ic_restaurant_2
        TransactionCategoryIcon.ICON_PEOPLE_1 -> R.drawable.ui_ic_people_1
        TransactionCategoryIcon.ICON_HEART -> R.drawable.ui_ic_heart_outlined
    }
}

/**
 * Picks the future-status label only when status equals one fixed six-character string. Every
 * other value falls through to the active label, so no status is ever left without a label.
 */
@StringRes
fun StandingOrder.getStandingOrderStatusLabel(): Int {
    return when (status) {
        // Each char is derived by XOR from a char set earlier, so the assignments must stay in
        // this order. The `when` subject is compared with ==, which means interning does not
        // affect whether the branch matches.
        run {
            val chars = CharArray(6)
            chars[0] = (0xffffe274.toInt() xor 0xffffe232.toInt()).toChar()
            chars[2] = (chars[0].code xor 0x12).toChar()
            chars[3] = (chars[2].code xor 1).toChar()
            chars[5] = (chars[2].code xor 0x11).toChar()
            chars[1] = (chars[3].code xor 0).toChar()
            chars[4] = (chars[1].code xor 7).toChar()
            String(chars).intern()
        } -> R.string.mandates_detail_label_status_future
        else -> R.string.mandates_detail_label_status_active
    }
}

/**
 * Computes the frequency text on first use and caches it in the receiver's
 * formattedExtendedFrequency. Once it is set, the cached text is returned whatever context is
 * passed later.
 */
fun StandingOrder.getExtendedFrequencyText(context: Context): String? {
    if (formattedExtendedFrequency == null) {
        // A period type takes precedence over the old-style frequency. If neither is present the
        // field stays null, null is returned, and each later call tries again.
        if (frequency.hasPeriodType()) {
            formattedExtendedFrequency =
                context.getString(FrequencyModel.getFrequencyLabelRes(frequency.periodType))
        } else if (frequency.old != null) {
            // Only reached when there is no period type; StandingOrderModel.formatOld builds the
            // text from the old frequency data.
            formattedExtendedFrequency = StandingOrderModel.formatOld(context, frequency.old)
        }
    }
    return formattedExtendedFrequency
}

/**
 * Maps exactly two status strings to labels. Any other status throws IllegalStateException, so
 * callers must either pass only these statuses or catch the exception.
 */
fun MandateResponse.getMandateStatusLabel(): Int {
    // Uppercasing with Locale.ROOT makes the comparison ignore case without device-locale rules,
    // e.g. lowercase input matches its uppercase constant the same way on every device.
    return when (status.uppercase(Locale.ROOT)) {
        // The first six-character string built here selects the active label. Branches are checked
        // in order, so the second string is only built when this one does not match.
        run {
            val chars = CharArray(6)
            chars[0] = (0x7d86 xor 0x7dc7).toChar()
            chars[1] = (chars[0].code xor 2).toChar()
            chars[2] = (chars[1].code xor 0x17).toChar()
            chars[4] = (chars[0].code xor 0x17).toChar()
            chars[3] = (chars[2].code xor 0x1d).toChar()
            chars[5] = (chars[4].code xor 0x13).toChar()
            String(chars).intern()
        } -> {
            R.string.mandates_detail_label_status_active
        }
        // The second six-character string selects the future label; its fill order follows the XOR
        // dependencies between chars.
        run {
            val chars = CharArray(6)
            chars[3] = (0xffffe95c.toInt() xor 0xffffe909.toInt()).toChar()
            chars[1] = (chars[3].code xor 0).toChar()
            chars[5] = (chars[3].code xor 0x10).toChar()
            chars[4] = (chars[1].code xor 7).toChar()
            chars[2] = (chars[1].code xor 1).toChar()
            chars[0] = (chars[3].code xor 0x13).toChar()
            String(chars).intern()
        } -> {
            R.string.mandates_detail_label_status_future
        }
        else -> {
            // The 22-character exception message is assembled only on this failing path, so
            // matching statuses never pay for building it.
            val chars = CharArray(22)
            chars[14] = (0xffff843a.toInt() xor 0xffff845f.toInt()).toChar()
            chars[9] = (chars[14].code xor 4).toChar()
            chars[1] = (chars[9].code xor 0xf).toChar()
            chars[13] = (chars[9].code xor 0x15).toChar()
            chars[17] = (chars[14].code xor 0x11).toChar()
            chars[5] = (chars[1].code xor 0x19).toChar()
            chars[18] = (chars[1].code xor 0xf).toChar()
            chars[0] = (chars[9].code xor 0x14).toChar()
            chars[6] = (chars[13].code xor 0x1a).toChar()
            chars[11] = (chars[9].code xor 5).toChar()
            chars[10] = (chars[6].code xor 0).toChar()
            chars[19] = (chars[0].code xor 1).toChar()
            chars[16] = (chars[5].code xor 4).toChar()
            chars[8] = (chars[19].code xor 0x19).toChar()
            chars[3] = (chars[8].code xor 3).toChar()
            chars[21] = (chars[0].code xor 6).toChar()
            chars[2] = (chars[10].code xor 5).toChar()
            chars[20] = (chars[2].code xor 0x1e).toChar()
            chars[7] = (chars[2].code xor 0x4b).toChar()
            chars[12] = (chars[1].code xor 0xf).toChar()
            chars[15] = (chars[12].code xor 0x41).toChar()
            chars[4] = (chars[8].code xor 2).toChar()
            // Throwing here means the function never returns a default label for an unrecognised
            // mandate status.
            throw IllegalStateException(String(chars).intern())
        }
    }
}

/**
 * Returns the one-shot label when periodType equals a fixed seven-character string, even if
 * frequencyType is also set. Otherwise the label comes from MandateFrequency.getTitleResIdByValue,
 * and the result is null when frequencyType is null.
 */
fun MandateResponse.getMandateFrequencyLabel(): Int?
{
    // The seven chars are filled in XOR dependency order and must stay in that order, because each
    // one is derived from a char already set.
    val chars = CharArray(7)
    chars[2] = (0xffffc188.toInt() xor 0xffffc1cd.toInt()).toChar()
    chars[6] = (chars[2].code xor 0x11).toChar()
    chars[1] = (chars[2].code xor 0xb).toChar()
    chars[5] = (chars[6].code xor 0x1b).toChar()
    chars[3] = (chars[5].code xor 0x1c).toChar()
    chars[0] = (chars[1].code xor 1).toChar()
    chars[4] = (chars[5].code xor 7).toChar()
    if(periodType == String(chars).intern())
    {
        return R.string.mandates_label_frequency_oneshot
    }

    // The `let` runs only for a non-null frequencyType; whatever the lookup returns for an
    // unrecognised value is passed through unchanged.
    return frequencyType?.let {
        MandateFrequency.getTitleResIdByValue(it)
    }
}

/**
 * Only two icons exist: any card for which isVisa() is false gets the Mastercard icon.
 */
fun Card.getCardIconRes(): Int {
    return if (isVisa()) R.drawable.ui_ic_visa else R.drawable.ui_ic_mastercard
}

/**
 * Returns the user's nickname when it is real text. When the nickname is empty, null or equal to
 * defaultNickNameCode, it treats defaultNickNameCode as the name of a string resource and returns
 * that resource's text in the app's chosen language.
 */
fun Card.getCardDisplayName(context: Context, provider: LanguagePreferencesProvider): String {
    // A null nickname becomes empty, so the single isEmpty check below covers both null and empty
    // values.
    var name = nickName ?: ""
    // A nickname equal to defaultNickNameCode is a placeholder key rather than user-entered text,
    // so it is replaced just like an empty one.
    if (TextUtils.isEmpty(name) || name == defaultNickNameCode) {
        val resources = context.resources
        // Builds the resource type name passed to getIdentifier, filling the chars in XOR
        // dependency order.
        val defTypeChars = CharArray(6)
        defTypeChars[5] = (0xffff9984.toInt() xor 0xffff99e3.toInt()).toChar()
        defTypeChars[0] = (defTypeChars[5].code xor 0x14).toChar()
        defTypeChars[3] = (defTypeChars[0].code xor 0x1a).toChar()
        defTypeChars[2] = (defTypeChars[0].code xor 1).toChar()
        defTypeChars[1] = (defTypeChars[0].code xor 7).toChar()
        defTypeChars[4] = (defTypeChars[1].code xor 0x1a).toChar()
        // getIdentifier looks the resource up by name in the app's own package and returns 0 when
        // no such resource exists.
        val id: Int =
            resources.getIdentifier(defaultNickNameCode, String(defTypeChars).intern(), context.applicationInfo.packageName)
        // With no matching resource the unreplaced name is returned: "" for a null or empty
        // nickname, or the code itself when the nickname equalled it.
        if (id == 0) {
            return name
        }
        // The text is read through a context localized to provider.language, so it follows the
        // app's language setting rather than only the device's current configuration.
        try {
            name = AppContextWrapper.createLocalizedContext(context, Locale(provider.language))
                .getString(id)
        } catch (e: Resources.NotFoundException) {
            // keeps the current name when the localized resource is missing
        }
    }
    return name
}

/**
 * isCashAccount is compared with == true, so both null and false give the non-account label.
 */
fun Instrument.getInstrumentTypeLabel(): Int {
    return if (isCashAccount == true) {
        R.string.portfolio_tool_currency_account
    } else {
        R.string.portfolio_tool_currency
    }
}

/**
 * Same null handling as getInstrumentTypeLabel: only an explicit true selects the account variant
 * of the ISIN label.
 */
fun Instrument.getIsinLabel(): Int {
    return if (isCashAccount == true) {
        R.string.portfolio_isin_account
    } else {
        R.string.portfolio_isin
    }
}

/**
 * When isErrorInv002 is set, a fixed investment-portfolio string replaces the server text.
 * Otherwise typeLocalizedText is returned unchanged and may be null.
 */
fun PortfolioResponse.getPortfolioTypeText(context: Context): String? {
    return if (isErrorInv002) {
        context.getString(R.string.portfolio_type_investment_portfolio)
    } else {
        typeLocalizedText
    }
}

/**
 * Uses the same drawables as the transaction category table for matching constant names, so the
 * two tables must be updated together to stay consistent. ICON_UNKNOWN falls back to the hint
 * icon.
 */
fun SavingGoalIcon.getSavingGoalIconRes(): Int {
    return when (this) {
        SavingGoalIcon.ICON_HOME -> R.drawable.ui_ic_home_outlined
        SavingGoalIcon.ICON_WATERING_CAN -> R.drawable.ui_ic_watering_can
        SavingGoalIcon.ICON_FURNITURE -> R.drawable.ui_ic_furniture
        SavingGoalIcon.ICON_HOME_EQUIPMENT -> R.drawable.ui_ic_home_equipment
        SavingGoalIcon.ICON_REPAIR_1 -> R.drawable.ui_ic_repair_1
        SavingGoalIcon.ICON_LIGHTNING -> R.drawable.ui_ic_lightning
        SavingGoalIcon.ICON_WATER -> R.drawable.ui_ic_water
        SavingGoalIcon.ICON_AIRPLANE -> R.drawable.ui_ic_airplane
        SavingGoalIcon.ICON_COMPASS -> R.drawable.ui_ic_compass
        SavingGoalIcon.ICON_MOUNTAINS -> R.drawable.ui_ic_mountains
        SavingGoalIcon.ICON_PALM -> R.drawable.ui_ic_palm
        SavingGoalIcon.ICON_PARIS -> R.drawable.ui_ic_paris
        SavingGoalIcon.ICON_PEOPLE_2 -> R.drawable.ui_ic_people_2
        SavingGoalIcon.ICON_STROLLER -> R.drawable.ui_ic_stroller
        SavingGoalIcon.ICON_BEAR -> R.drawable.ui_ic_bear
        SavingGoalIcon.ICON_ZOO_STORE -> R.drawable.ui_ic_zoo_store
        SavingGoalIcon.ICON_EDUCATION -> R.drawable.ui_ic_education
        SavingGoalIcon.ICON_OFFER -> R.drawable.ui_ic_offer_outlined
        SavingGoalIcon.ICON_PREMIUM -> R.drawable.ui_ic_premium
        SavingGoalIcon.ICON_THEATER -> R.drawable.ui_ic_theater
        SavingGoalIcon.ICON_MOVIE -> R.drawable.ui_ic_movie
        SavingGoalIcon.ICON_COSMETICS_2 -> R.drawable.ui_ic_cosmetics_2
        SavingGoalIcon.ICON_CLOTHES_2 -> R.drawable.ui_ic_clothes_2
        SavingGoalIcon.ICON_PURCHASES -> R.drawable.ui_ic_purchases
        SavingGoalIcon.ICON_FOOTWEAR_2 -> R.drawable.ui_ic_footwear_2
        SavingGoalIcon.ICON_BICYCLE_2 -> R.drawable.ui_ic_bicycle_2
        SavingGoalIcon.ICON_BARBELL -> R.drawable.ui_ic_barbell
        SavingGoalIcon.ICON_BASKETBALL_BALL -> R.drawable.ui_ic_basketball_ball
        SavingGoalIcon.ICON_GOLF -> R.drawable.ui_ic_golf
        SavingGoalIcon.ICON_BURGER -> R.drawable.ui_ic_burger
        SavingGoalIcon.ICON_ALCOHOL_CHEERS -> R.drawable.ui_ic_alcohol_cheers
        SavingGoalIcon.ICON_COCKTAIL -> R.drawable.ui_ic_cocktail
        SavingGoalIcon.ICON_AUTOTRANSPORT_SIDE -> R.drawable.ui_ic_autotransport_side
        SavingGoalIcon.ICON_AUTOSERVICE_2 -> R.drawable.ui_ic_autoservice_2
        SavingGoalIcon.ICON_PARKING -> R.drawable.ui_ic_parking
        SavingGoalIcon.ICON_BUS -> R.drawable.ui_ic_bus
        SavingGoalIcon.ICON_RAILWAY_1 -> R.drawable.ui_ic_railway_1
        SavingGoalIcon.ICON_MOBILE -> R.drawable.ui_ic_mobile
        SavingGoalIcon.ICON_LAPTOP -> R.drawable.ui_ic_laptop
        SavingGoalIcon.ICON_MONITOR -> R.drawable.ui_ic_monitor
        SavingGoalIcon.ICON_CONSOLE -> R.drawable.ui_ic_console
        SavingGoalIcon.ICON_HEADPHONES_2 -> R.drawable.ui_ic_headphones_2
        SavingGoalIcon.ICON_MONEY -> R.drawable.ui_ic_money
        SavingGoalIcon.ICON_WALLET_2 -> R.drawable.ui_ic_wallet_2_outlined
        SavingGoalIcon.ICON_MONEY_BAG -> R.drawable.ui_ic_money_bag_outlined
        SavingGoalIcon.ICON_SHIELD_CHECK -> R.drawable.ui_ic_shield_check
        SavingGoalIcon.ICON_MAIL -> R.drawable.ui_ic_mail_outlined
        SavingGoalIcon.ICON_UMBRELLA_OPENED -> R.drawable.ui_ic_umbrella_opened
        SavingGoalIcon.ICON_UNKNOWN -> R.drawable.ui_ic_hint_outlined
    }
}

/**
 * Chooses an icon from the numeric movement group. For example, 2 gives the card icon, 3 or 4 the
 * ATM icon, and any value from 10 to 15 the branch icon. Every other value, such as 1 or 16, gets
 * the generic diagonal-arrows icon.
 */
fun Transaction.getTransactionIconRes(): Int {
    return when (this.movementGroup.toInt()) {
        2 -> R.drawable.ui_ic_card
        3, 4 -> R.drawable.ui_ic_atm_cash_1_outlined
        10, 11, 12, 13, 14, 15 -> R.drawable.ui_ic_branch
        else -> R.drawable.ui_ic_arrows_diag_outlined
    }
}

/**
 * Exhaustive over the PaymentDetails subtypes with no else, so a new subtype must be given a label
 * here before the code compiles.
 */
fun BatchPaymentListItem.PaymentDetails.getBatchPaymentTypeLabel(): Int {
    return when (this) {
        is BatchPaymentListItem.PaymentDetails.SepaPaymentDetails -> R.string.batch_payments_type_sepa
        is BatchPaymentListItem.PaymentDetails.FpoPaymentDetails -> R.string.batch_payments_type_foreign
        is BatchPaymentListItem.PaymentDetails.DebitPaymentDetails -> R.string.batch_payments_type_direct_debit
        is BatchPaymentListItem.PaymentDetails.DpoPaymentDetails -> R.string.batch_payments_type_domestic
    }
}

/**
 * Compares type against eight strings built at runtime, of lengths 4, 2, 3, 4, 4, 3, 4 and 7. The
 * first equal string wins; branches are evaluated in order, so strings after a match are never
 * built. Any other type gets the generic payment label.
 */
fun PaymentOrder.getPaymentOrderTypeLabel(): Int {
    return when (type) {
        // Each run block must fill its chars in the order shown, because every char after the
        // first is the XOR of a char assigned before it.
        run {
            val chars = CharArray(4)
            chars[2] = (0xffffd575.toInt() xor 0xffffd525.toInt()).toChar()
            chars[3] = (chars[2].code xor 0x1f).toChar()
            chars[0] = (chars[2].code xor 3).toChar()
            chars[1] = (chars[3].code xor 6).toChar()
            String(chars).intern()
        } -> R.string.payments_type_label_sipo
        run {
            // The second char is XORed with 0, so this two-character string always consists of the
            // same char twice.
            val chars = CharArray(2)
            chars[0] = (0xfffffd09.toInt() xor 0xfffffd4d.toInt()).toChar()
            chars[1] = (chars[0].code xor 0).toChar()
            String(chars).intern()
        } -> R.string.payments_type_label_encashment
        run {
            val chars = CharArray(3)
            chars[2] = (0xffff910e.toInt() xor 0xffff9157.toInt()).toChar()
            chars[0] = (chars[2].code xor 0x14).toChar()
            chars[1] = (chars[0].code xor 0xe).toChar()
            String(chars).intern()
        } -> R.string.payments_type_label_conversion
        run {
            val chars = CharArray(4)
            chars[0] = (0x86c xor 0x83f).toChar()
            chars[1] = (chars[0].code xor 0x17).toChar()
            chars[3] = (chars[0].code xor 0x1c).toChar()
            chars[2] = (chars[0].code xor 3).toChar()
            String(chars).intern()
        } -> R.string.payments_type_label_standing_order
        run {
            val chars = CharArray(4)
            chars[2] = (0x6f0b xor 0x6f5b).toChar()
            chars[3] = (chars[2].code xor 0x1f).toChar()
            chars[1] = (chars[2].code xor 0x19).toChar()
            chars[0] = (chars[2].code xor 0x14).toChar()
            String(chars).intern()
        } -> R.string.payments_type_label_dipo
        run {
            val chars = CharArray(3)
            chars[0] = (0x3e0 xor 0x3a6).toChar()
            chars[2] = (chars[0].code xor 9).toChar()
            chars[1] = (chars[2].code xor 0x1f).toChar()
            String(chars).intern()
        } -> R.string.payments_SEPA_label_foreign
        run {
            val chars = CharArray(4)
            chars[3] = (0xd3e xor 0xd7f).toChar()
            chars[2] = (chars[3].code xor 0x11).toChar()
            chars[0] = (chars[3].code xor 0x12).toChar()
            chars[1] = (chars[0].code xor 0x16).toChar()
            String(chars).intern()
        } -> R.string.payments_SEPA_label_SEPA
        run {
            val chars = CharArray(7)
            chars[4] = (0xffff8846.toInt() xor 0xffff8816.toInt()).toChar()
            chars[0] = (chars[4].code xor 0x14).toChar()
            chars[6] = (chars[0].code xor 9).toChar()
            chars[3] = (chars[6].code xor 0x12).toChar()
            chars[2] = (chars[4].code xor 0x1f).toChar()
            chars[5] = (chars[3].code xor 0x11).toChar()
            chars[1] = (chars[5].code xor 0x1e).toChar()
            String(chars).intern()
        } -> R.string.payments_type_label_pnm
        else -> R.string.payments_type_label_payment
    }
}

/**
 * One label for each order-type constant; the exhaustive `when` forces any new constant to be
 * mapped here.
 */
fun Frequency.OrderType.getOrderTypeLabel(): Int {
    return when (this) {
        Frequency.OrderType.SATURDAY -> R.string.order_type_saturday
        Frequency.OrderType.SUNDAY -> R.string.order_type_sunday
        Frequency.OrderType.MONDAY -> R.string.order_type_monday
        Frequency.OrderType.TUESDAY -> R.string.order_type_tuesday
        Frequency.OrderType.WEDNESDAY -> R.string.order_type_wednesday
        Frequency.OrderType.THURSDAY -> R.string.order_type_thursday
        Frequency.OrderType.FRIDAY -> R.string.order_type_friday
        Frequency.OrderType.DAY -> R.string.order_type_day
        Frequency.OrderType.WEEKDAY -> R.string.order_type_weekday
        Frequency.OrderType.WEEKENDDAY -> R.string.order_type_weekend_day
    }
}

/**
 * Maps the ordinal qualifier to its label. LAST is a separate constant, not a fifth position.
 */
fun Frequency.OtherType.getOrderOrdinalLabel(): Int {
    return when (this) {
        Frequency.OtherType.FIRST -> R.string.order_first
        Frequency.OtherType.SECOND -> R.string.order_second
        Frequency.OtherType.THIRD -> R.string.order_third
        Frequency.OtherType.FOURTH -> R.string.order_fourth
        Frequency.OtherType.LAST -> R.string.order_last
    }
}

/**
 * Returns a composable lambda rather than a Color, so the color is read from
 * UnifiedDesignSystemTheme when the lambda is invoked inside a composition. Calling it outside a
 * composable does not compile.
 */
fun InsuranceState.getDetailColor(): @Composable () -> Color {
    return when (this) {
        InsuranceState.Arranged -> { -> UnifiedDesignSystemTheme.colors.activeStatusColor() }
        InsuranceState.Available -> { -> UnifiedDesignSystemTheme.colors.inactiveStatusColor() }
    }
}

/**
 * Differs from getDetailColor only for Available, which uses the list-specific inactive color
 * instead of the inactive status color.
 */
fun InsuranceState.getListColor(): @Composable () -> Color {
    return when (this) {
        InsuranceState.Arranged -> { -> UnifiedDesignSystemTheme.colors.activeStatusColor() }
        InsuranceState.Available -> { -> UnifiedDesignSystemTheme.colors.inactiveListColor() }
    }
}

/**
 * Arranged maps to the active status label and Available to the inactive one, matching the icon
 * and color choices above.
 */
fun InsuranceState.getInsuranceStatusLabel(): Int {
    return when (this) {
        InsuranceState.Arranged -> R.string.insurance_label_status_active
        InsuranceState.Available -> R.string.insurance_label_status_inactive
    }
}
