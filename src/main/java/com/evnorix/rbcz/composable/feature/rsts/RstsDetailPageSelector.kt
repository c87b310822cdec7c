/*
 * Hands a page index to the view model's setCategoryType unchanged.
 */
package com.evnorix.rbcz.composable.feature.rsts

class RstsDetailPageSelector(
    private val viewModel: RstsDetailViewModel
) {
    fun selectPage(pageIndex: Int) {
        viewModel.setCategoryType(pageIndex)
    }
}
