/*
 * Sorts categories by ascending order value.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import com.evnorix.rbcz.data.mch.model.response.CategoryResponse

class CategoryOrderComparator<T>: Comparator<T> {
    /**
     * Each item must be a CategoryResponse, or the cast throws.
     */
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as CategoryResponse).order, (o2 as CategoryResponse).order)
}
