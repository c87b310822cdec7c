package com.evnorix.rbcz.composable.feature.pfm

import com.evnorix.rbcz.data.mch.model.BannerItem

/**
 * Banner callback that ignores the given item.
 */
private object ContentLambda1_3 : (BannerItem) -> Unit {
    /**
     * The item is accepted only to fit the banner callback type.
     */
    override fun invoke(item: BannerItem) {}
}
