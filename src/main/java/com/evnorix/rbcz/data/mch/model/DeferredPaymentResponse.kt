/*
 * Holds one page of deferred payments together with its paging metadata, and is Serializable. Its
 * own equals and hashCode make the nullable content array count by its elements, so equal pages
 * hash alike.
 */
package com.evnorix.rbcz.data.mch.model

import com.evnorix.rbcz.api.model.DeferredPayment
import java.io.Serializable

data class DeferredPaymentResponse(
    val content: Array<DeferredPayment>?,
    val last: Boolean,
    val totalPages: Int,
    val totalElements: Int,
    val size: Int,
    val number: Int,
    val first: Boolean,
    val sort: String,
    val numberOfElements: Int
) : Serializable {

    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // If other is null, its javaClass is null, so it returns false here before the cast below.
        if (javaClass != other?.javaClass) return false

        other as DeferredPaymentResponse

        // Two null arrays are equal, but a null array never equals a non-null one, even an empty
        // one.
        if (content != null) {
            if (other.content == null) return false
            if (!content.contentEquals(other.content)) return false
        } else if (other.content != null) return false
        if (last != other.last) return false
        if (totalPages != other.totalPages) return false
        if (totalElements != other.totalElements) return false
        if (size != other.size) return false
        if (number != other.number) return false
        if (first != other.first) return false
        if (sort != other.sort) return false
        return numberOfElements == other.numberOfElements
    }

    override fun hashCode(): Int {
        // A null array hashes to 0, which matches equals treating two nulls as equal; each later
        // field is folded in with multiplier 31.
        var result = content?.contentHashCode() ?: 0
        result = 31 * result + last.hashCode()
        result = 31 * result + totalPages
        result = 31 * result + totalElements
        result = 31 * result + size
        result = 31 * result + number
        result = 31 * result + first.hashCode()
        result = 31 * result + sort.hashCode()
        result = 31 * result + numberOfElements
        return result
    }
}
