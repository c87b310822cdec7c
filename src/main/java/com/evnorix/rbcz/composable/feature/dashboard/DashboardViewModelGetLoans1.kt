/*
 * Builds the dashboard's loan widgets from a list of category names, one category at a time in
 * list order. For each category, loadLoansForCategories fetches the loans through
 * repositoryRequestSuccessResponse and keeps the active ones via isLoanEligible. It then hands
 * them either to addLoanMultiWidget as a list, or to addLoanWidgets as a map from each loan to an
 * optional banner obtained through formatDisplayText and fetchProductBanner. The calls are
 * sequential suspend calls, so a category is fetched only after the previous one has finished. The
 * decodeChars functions rebuild the debug log text from integer seeds.
 */
package com.evnorix.rbcz.composable.feature.dashboard

import com.evnorix.rbcz.composable.feature.dashboard.widget.shouldShowMultiWidget
import com.evnorix.rbcz.data.mch.model.BannerItem
import com.evnorix.rbcz.data.mch.model.Loan
import com.evnorix.rbcz.util.Constants
import com.evnorix.rbcz.util.DebugLog
import com.evnorix.rbcz.utils.repositoryRequestSuccessResponse

/**
 * Loads the loans for each category and keeps only the eligible ones. They go either to
 * addLoanMultiWidget (multi-widget) or, with a mortgage banner fetched per loan, to addLoanWidgets.
 * The category's position in the list is passed on as its index.
 */
internal suspend fun DashboardViewModel.loadLoansForCategories(categories: List<String>) {
    // Computed once per call and placed before the category name in every per-category log line;
    // intern() returns the JVM's pooled instance of the string.
    val logPrefix = String(decodeChars21(1528924377 + 445524169 + 37)).intern()

    // index is the category's position in categories and is passed to both addLoanMultiWidget and
    // addLoanWidgets, so reordering the input changes the index each category receives.
    categories.forEachIndexed { index, category ->
        DebugLog.debug("$logPrefix$category${String(decodeChars8((0x10ad520f xor 0x109d2e9c) + 58)).intern()}")
        // A null result skips the widget step for this category, but the log lines before and
        // after it still run and the loop moves on.
        val loans = repositoryRequestSuccessResponse { loadLoansArray(category) }
        // When loans is null the size prints as the text null, since Kotlin string templates
        // render null references that way.
        DebugLog.debug("$logPrefix$category${String(decodeChars10((0x77954701 xor 0x645bc5c3) - 75)).intern()}${loans?.size}")
        loans?.let { loanList ->
            val filteredLoans = loanList.filter(::isLoanEligible)
            // The choice rests only on the count of eligible loans, so a category whose loans are
            // all inactive still reaches this check with a count of zero.
            if (shouldShowMultiWidget(filteredLoans.size)) {
                // this is the DashboardViewModel receiver here, because let names its argument
                // loanList instead of rebinding this.
                addLoanMultiWidget(this, category, filteredLoans, index)
            } else {
                // If filteredLoans is empty, addLoanWidgets still gets called, with an empty map.
                // Loans that are equal collapse into one key.
                val actions = filteredLoans.associateWith { loan ->
                    val displayText = formatDisplayText(category)
                    // The banner request runs only when displayText is non-null; otherwise let
                    // yields null and the loan is stored with a null value. Requests for several
                    // loans run one after another, not in parallel.
                    displayText?.let { fetchProductBanner(it, Constants.ProductType.MORTGAGE_LOAN, loan.loanId) }
                }
                // The map's iteration order follows filteredLoans, because associateWith preserves
                // the order of the source collection.
                addLoanWidgets(this, actions, category, index)
            }
        }
        // Written after the widget step whether or not loans were returned.
        DebugLog.debug("$logPrefix$category${String(decodeChars9(1355828443 - -284049945 - 125)).intern()}")
    }

    // Logged once after the loop, including when categories is empty and the loop body never ran.
    DebugLog.debug(String(decodeChars29((94 - 6742361) xor 0xfcab3db2.toInt())).intern())
}

/** A loan the dashboard shows: an active one. */
private fun isLoanEligible(loan: Loan): Boolean = loan.status == Loan.ACTIVE_STATUS

/**
 * The banner placeholder of a loan category's dashboard widget, or null for none. The dashboard
 * places its products without product banners (see DashboardViewModel.loadCreditCards), so none.
 */
private fun formatDisplayText(category: String): String? = null

/** The product banner of one loan, as the loan detail asks for it; null when there is none. */
private suspend fun DashboardViewModel.fetchProductBanner(
    placeholderId: String,
    productType: Constants.ProductType,
    loanId: String,
): BannerItem? = repositoryRequestSuccessResponse {
    // productType is passed in its toString() form, together with a fixed banner key and the view
    // model's client and dashboardPage; the signature lets the result be null.
    bannersRepository.parseBannerItem(placeholderId, productType.toString(), loanId, "spbHeaderBanner2", client, DashboardViewModel.dashboardPage)
}

    /**
     * Only slot 3 comes from the argument, and every other slot is an already filled slot XORed
     * with a constant. The statements must keep this order, because a slot read before it is
     * written still holds the zero character. toChar keeps the low 16 bits of each Int, and each
     * of the 29 slots is written exactly once.
     */
    private fun decodeChars29(i: Int): CharArray {
        val charArray = CharArray(29)
        charArray[3] = (8932 xor i).toChar()
        charArray[11] = (charArray[3].code xor 115).toChar()
        charArray[25] = (charArray[3].code xor 32).toChar()
        charArray[10] = (charArray[11].code xor 125).toChar()
        charArray[6] = (charArray[11].code xor 111).toChar()
        charArray[5] = (charArray[6].code xor 13).toChar()
        charArray[17] = (charArray[25].code xor 18).toChar()
        charArray[19] = (charArray[25].code xor 0).toChar()
        charArray[4] = (charArray[25].code xor 59).toChar()
        charArray[22] = (charArray[4].code xor 33).toChar()
        charArray[7] = (charArray[5].code xor 3).toChar()
        charArray[28] = (charArray[6].code xor 43).toChar()
        charArray[15] = (charArray[3].code xor 31).toChar()
        charArray[12] = (charArray[22].code xor 14).toChar()
        charArray[23] = (charArray[11].code xor 78).toChar()
        charArray[27] = (charArray[3].code xor 54).toChar()
        charArray[1] = (charArray[12].code xor 35).toChar()
        charArray[26] = (charArray[22].code xor 1).toChar()
        charArray[13] = (charArray[3].code xor 54).toChar()
        charArray[9] = (charArray[22].code xor 45).toChar()
        charArray[0] = (charArray[23].code xor 53).toChar()
        charArray[20] = (charArray[10].code xor 125).toChar()
        charArray[24] = (charArray[5].code xor 43).toChar()
        charArray[16] = (charArray[1].code xor 43).toChar()
        charArray[18] = (charArray[12].code xor 9).toChar()
        charArray[14] = (charArray[12].code xor 19).toChar()
        charArray[8] = (charArray[18].code xor 60).toChar()
        charArray[2] = (charArray[23].code xor 47).toChar()
        charArray[21] = (charArray[2].code xor 39).toChar()
        return charArray
    }

    /**
     * Same scheme over nine slots, seeded through slot 2, so changing the constant or the caller's
     * seed arithmetic changes every character.
     */
    private fun decodeChars9(i: Int): CharArray {
        val charArray = CharArray(9)
        charArray[2] = (-29154 xor i).toChar()
        charArray[6] = (charArray[2].code xor 1).toChar()
        charArray[5] = (charArray[2].code xor 26).toChar()
        charArray[0] = (charArray[5].code xor 83).toChar()
        charArray[4] = (charArray[2].code xor 0).toChar()
        charArray[8] = (charArray[6].code xor 12).toChar()
        charArray[3] = (charArray[4].code xor 7).toChar()
        charArray[1] = (charArray[6].code xor 14).toChar()
        charArray[7] = (charArray[3].code xor 11).toChar()
        return charArray
    }

/**
 * Ten slots seeded through slot 5; reordering lines would break the dependencies, since slot 2
 * needs slot 7, which in turn needs slot 4.
 */
private fun decodeChars10(i: Int): CharArray {
    val charArray = CharArray(10)
    charArray[5] = (-32252 xor i).toChar()
    charArray[4] = (charArray[5].code xor 83).toChar()
    charArray[8] = (charArray[4].code xor 69).toChar()
    charArray[0] = (charArray[5].code xor 83).toChar()
    charArray[7] = (charArray[4].code xor 90).toChar()
    charArray[3] = (charArray[4].code xor 84).toChar()
    charArray[2] = (charArray[7].code xor 31).toChar()
    charArray[9] = (charArray[3].code xor 84).toChar()
    charArray[1] = (charArray[7].code xor 8).toChar()
    charArray[6] = (charArray[7].code xor 19).toChar()
    return charArray
}

/**
 * Twenty-one slots seeded through slot 13, with chains several steps deep such as 13, 17, 1, 19,
 * 2, 6. An edit to an early slot therefore changes every character further along its chain.
 */
private fun decodeChars21(i: Int): CharArray {
    val charArray = CharArray(21)
    charArray[13] = (-20062 xor i).toChar()
    charArray[17] = (charArray[13].code xor 4).toChar()
    charArray[20] = (charArray[13].code xor 69).toChar()
    charArray[14] = (charArray[20].code xor 84).toChar()
    charArray[1] = (charArray[17].code xor 37).toChar()
    charArray[3] = (charArray[20].code xor 115).toChar()
    charArray[12] = (charArray[20].code xor 71).toChar()
    charArray[19] = (charArray[1].code xor 55).toChar()
    charArray[2] = (charArray[19].code xor 50).toChar()
    charArray[11] = (charArray[3].code xor 115).toChar()
    charArray[8] = (charArray[3].code xor 1).toChar()
    charArray[0] = (charArray[19].code xor 40).toChar()
    charArray[6] = (charArray[2].code xor 14).toChar()
    charArray[5] = (charArray[13].code xor 39).toChar()
    charArray[10] = (charArray[12].code xor 58).toChar()
    charArray[18] = (charArray[17].code xor 15).toChar()
    charArray[15] = (charArray[17].code xor 45).toChar()
    charArray[4] = (charArray[12].code xor 47).toChar()
    charArray[9] = (charArray[5].code xor 6).toChar()
    charArray[16] = (charArray[18].code xor 1).toChar()
    charArray[7] = (charArray[20].code xor 97).toChar()
    return charArray
}

    /**
     * Eight slots seeded through slot 6; as with the other decoders, the call site turns the array
     * into a String and interns it.
     */
    private fun decodeChars8(i: Int): CharArray {
        val charArray = CharArray(8)
        charArray[6] = (31912 xor i).toChar()
        charArray[7] = (charArray[6].code xor 1).toChar()
        charArray[5] = (charArray[7].code xor 16).toChar()
        charArray[3] = (charArray[6].code xor 4).toChar()
        charArray[4] = (charArray[5].code xor 6).toChar()
        charArray[1] = (charArray[5].code xor 7).toChar()
        charArray[2] = (charArray[4].code xor 6).toChar()
        charArray[0] = (charArray[4].code xor 82).toChar()
        return charArray
    }
