/*
 * Maps mandate frequency codes to enum entries and their title string resources, searching a fixed
 * list of entries ordered from daily to yearly.
 */
package com.evnorix.rbcz.composable.feature.payment.mandate

import cz.rb.app.smartphonebanking.R

class MandateFrequency {
    companion object {
        /**
         * Ordered by period length, unlike the enum's declaration order, and both lookups search
         * this list.
         */
        internal val frequencyTypes = listOf(
            FrequencyType.DAY,
            FrequencyType.WEEK,
            FrequencyType.MONTH,
            FrequencyType.MONTH_2,
            FrequencyType.MONTH_3,
            FrequencyType.MONTH_6,
            FrequencyType.YEAR
        )

        fun getFrequencyTypes(): List<FrequencyType> {
            return frequencyTypes
        }

        @JvmStatic
        fun findByValue(value: String): FrequencyType? {
            // Exact, case-sensitive match, so "month|3" returns null.
            return getFrequencyTypes().find { it.value == value }
        }

        fun getTitleResIdByValue(value: String): Int? {
            // Upper-cases the input first, so "month|3" matches MONTH_3 and returns its quarterly
            // title.
            return getFrequencyTypes().find { it.value == value.uppercase() }?.titleResId
        }
    }

    enum class FrequencyType(val value: String, val titleResId: Int) {
        MONTH("MONTH", R.string.mandates_label_frequency_monthly),
        WEEK("WEEK", R.string.mandates_label_frequency_weekly),
        YEAR("YEAR", R.string.mandates_label_frequency_yearly),
        DAY("DAY", R.string.mandates_label_frequency_daily),
        /**
         * Multi-month codes join the unit and the count with "|".
         */
        MONTH_3("MONTH|3", R.string.mandates_label_frequency_quarterly),
        MONTH_6("MONTH|6", R.string.mandates_label_frequency_halfyearly),
        MONTH_2("MONTH|2", R.string.mandates_label_frequency_twomonths)
    }
}
