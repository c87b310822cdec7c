/*
 * Adapts a catalog bottom-sheet selection callback into a product callback: when an item is
 * picked, its data payload is passed to onProductSelected.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard.currentaccount

import com.evnorix.rbcz.composable.common.dialog.catalog.GenericCatalogsBottomSheetItem
import com.evnorix.rbcz.data.mch.model.response.CurrentAccountOfferProduct

internal class CurrentAccountStep1ProductSelected(
    private val onProductSelected: (
        product: CurrentAccountOfferProduct
    ) -> Unit
) : (
    GenericCatalogsBottomSheetItem<CurrentAccountOfferProduct>
) -> Unit {

    override fun invoke(
        item: GenericCatalogsBottomSheetItem<CurrentAccountOfferProduct>
    ) = onProductSelected.invoke(item.data)
}
