package com.evnorix.rbcz.composable.feature.rsts

import androidx.compose.foundation.lazy.LazyListScope
import androidx.navigation.NavHostController
import com.evnorix.rbcz.composable.common.components.SegmentedTabItem
import com.evnorix.rbcz.data.mch.model.PageId
import com.evnorix.rbcz.data.mch.model.response.BuildingSavingDetail

private fun LazyListScope.addContractSection(
    rsts: BuildingSavingDetail,
    accessibilityRoleName: String,
) {
    item {
        ContractDetailsSection(
            rsts = rsts,
            title = accessibilityRoleName,
        )
    }
}

private fun LazyListScope.addDetailSection(
    rsts: BuildingSavingDetail,
    navController: NavHostController,
) {
    item {
        RstsDetailDetailScreen(
            rsts = rsts,
            onBackClick = detailBackAction(navController),
            onDocumentCategoryClick = documentCategorySelectedHandler(rsts, navController),
        )
    }
}

/**
 * History appears only for savings contracts that have history. Loans and savings without history
 * get just Detail and Contract, so tab count and positions depend on both flags.
 */
private fun tabTypesFor(isSavings: Boolean, hasNoHistory: Boolean): Array<RstsDetailTabType> =
    if (isSavings && !hasNoHistory) {
        arrayOf(RstsDetailTabType.Detail, RstsDetailTabType.History, RstsDetailTabType.Contract)
    } else {
        arrayOf(RstsDetailTabType.Detail, RstsDetailTabType.Contract)
    }

private fun tabPageId(item: SegmentedTabItem, isSavings: Boolean?): PageId {
    // A null product type maps every tab to EMPTY. So does any item that is not one of the three
    // tab types.
    return if (isSavings == null) {
        PageId.EMPTY
    } else when {
        isSavings && item == RstsDetailTabType.Detail -> PageId.APP_RSTS_SAVINGS_DETAIL
        isSavings && item == RstsDetailTabType.History -> PageId.APP_RSTS_SAVINGS_HISTORY
        isSavings && item == RstsDetailTabType.Contract -> PageId.APP_RSTS_SAVINGS_CONTRACT
        !isSavings && item == RstsDetailTabType.Detail -> PageId.APP_RSTS_LOAN_DETAIL
        !isSavings && item == RstsDetailTabType.History -> PageId.APP_RSTS_LOAN_HISTORY
        !isSavings && item == RstsDetailTabType.Contract -> PageId.APP_RSTS_LOAN_CONTRACT
        else -> PageId.EMPTY
    }
}
