package com.evnorix.rbcz.composable.feature.pfm

import com.evnorix.rbcz.data.mch.model.BannerItem

/**
 * Banner callback that ignores the given item.
 */
private object ContentLambda1_4 : (BannerItem) -> Unit {
    /**
     * Any BannerItem passed here is dropped without effect.
     */
    override fun invoke(item: BannerItem) {}
}
