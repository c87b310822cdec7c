package com.evnorix.rbcz.composable.feature.esg

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garmeren.mobrix.design.tables.ListCellChoiceLeadingUDS
import com.garmeren.mobrix.design.tables.ListCellChoiceText
import com.garmeren.mobrix.design.tables.ListCellChoiceUDS
import com.garmeren.mobrix.design.text.RichText
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemTheme
import com.garmeren.mobrix.design.theme.uppercase
import com.garmeren.mobrix.design.util.invisibleIf
import cz.rb.app.smartphonebanking.R

/**
 * Builds the sheet body as a lambda. The product list is split when this function runs, not each
 * time the returned content recomposes.
 */
@Composable
private fun productsBottomSheetContent(
    products: List<EsgProduct>,
    selectedProduct: EsgProduct,
    onProductSelected: (Int) -> () -> Unit
): @Composable (ColumnScope.() -> Unit) {
    // Eligible products go under the first heading and all others under the second. Each group
    // keeps the order of products.
    val (accountProducts, cardProducts) = products.partition { it.isEligible }
    return {
        Column(
            Modifier.padding(
                start = UnifiedDesignSystemTheme.spaces.contentPadding,
                end = UnifiedDesignSystemTheme.spaces.contentPadding,
                bottom = UnifiedDesignSystemTheme.spaces.bottomPadding
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The heading is hidden when its group is empty.
            Text(
                stringResource(R.string.esg_co2_label_product_ca).uppercase(),
                modifier = Modifier
                    .padding(top = UnifiedDesignSystemTheme.spaces.contentPadding)
                    .invisibleIf(accountProducts.isEmpty()),
                style = UnifiedDesignSystemTheme.typography.sectionLabel
            )
            // The callback gets the product's index in the full products list, not in this group.
            // indexOf returns the first equal entry, so equal duplicates share one index. A row is
            // marked selected by productCode, so every row sharing the selected code shows as
            // selected.
            accountProducts.forEach { product ->
                ListCellChoiceUDS(
                    type = ListCellChoiceLeadingUDS.ListCellChoiceLeadingRadio,
                    content = ListCellChoiceText(
                        RichText(product.productName),
                        null,
                        RichText(product.category)
                    ),
                    isSelected = product.productCode == selectedProduct.productCode,
                    onClicked = onProductSelected(products.indexOf(product)),
                    modifier = Modifier.padding(
                        top = UnifiedDesignSystemTheme.spaces.contentPadding,
                        bottom = 0.dp
                    )
                )
            }
            Text(
                stringResource(R.string.esg_co2_label_product_cc).uppercase(),
                modifier = Modifier
                    .padding(top = UnifiedDesignSystemTheme.spaces.contentPadding)
                    .invisibleIf(cardProducts.isEmpty()),
                style = UnifiedDesignSystemTheme.typography.sectionLabel
            )
            // Same index and selection rules as the eligible group.
            cardProducts.forEach { product ->
                ListCellChoiceUDS(
                    type = ListCellChoiceLeadingUDS.ListCellChoiceLeadingRadio,
                    content = ListCellChoiceText(
                        RichText(product.productName),
                        null,
                        RichText(product.category)
                    ),
                    isSelected = product.productCode == selectedProduct.productCode,
                    onClicked = onProductSelected(products.indexOf(product)),
                    modifier = Modifier.padding(
                        top = UnifiedDesignSystemTheme.spaces.contentPadding,
                        bottom = 0.dp
                    )
                )
            }
        }
    }
}
