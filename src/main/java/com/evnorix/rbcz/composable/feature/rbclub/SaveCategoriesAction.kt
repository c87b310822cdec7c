/*
 * Callback that asks the view model to save the categories when invoked.
 */
package com.evnorix.rbcz.composable.feature.rbclub

class SaveCategoriesAction(
    private val viewModel: RbClubSettingsViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.saveCategories()
}
