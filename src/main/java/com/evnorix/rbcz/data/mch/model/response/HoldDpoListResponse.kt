/*
 * Carries one page of holds that Gson reads from the "content" array, plus an optional hold sum.
 * Once parsed, setHeldItemTypes looks up each hold's category in a catalog and sets its localized
 * blocking type.
 */
package com.evnorix.rbcz.data.mch.model.response

import com.google.gson.annotations.SerializedName
import com.evnorix.rbcz.data.mch.model.CatalogStringTypeTexts
import com.evnorix.rbcz.data.mch.model.Hold
import com.evnorix.rbcz.data.mch.model.HoldSumResponse

class HoldDpoListResponse : RestPagedResponse<Hold>() {
    @SerializedName("content")
    private var holds: Array<Hold>? = null

    var holdSum: HoldSumResponse? = null

    override fun isEmpty() = holds.isNullOrEmpty()

    override fun getData(): Array<Hold>? = holds

    fun setHeldItemTypes(itemTypes: Map<String, CatalogStringTypeTexts>?) {
        // If either the catalog or the hold list is null or empty, nothing changes and blocking
        // types stay as they were.
        if (itemTypes.isNullOrEmpty() || holds.isNullOrEmpty()) {
            return
        }
        for (hold in holds!!) {
            // A category absent from itemTypes, or null texts, leaves that hold without a blocking
            // type.
            val item = itemTypes[hold.category]
            hold.blockingType = item?.texts?.localizedText
        }
    }

}
