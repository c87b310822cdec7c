package com.evnorix.rbcz.composable.feature.pfm

import com.evnorix.rbcz.data.mch.model.BannerItem

/**
 * Banner callback that ignores the given item.
 */
private object ContentLambda1_5 : (BannerItem) -> Unit {
    /**
     * The parameter is never read, so every item is ignored.
     */
    override fun invoke(item: BannerItem) {}
}
