/*
 * Joins two steps in one callback. It first runs the supplied onOpenCoupon, then expands the
 * bottom sheet using the given coroutine scope.
 */
package com.evnorix.rbcz.composable.feature.rbclub

import com.garmeren.mobrix.design.layout.BottomSheetScaffoldStateUDS
import com.evnorix.rbcz.utils.expandBottomSheet

import kotlinx.coroutines.CoroutineScope

class OpenCouponAndExpandAction(
    private val onOpenCoupon: () -> Unit,
    private val bottomSheetScaffoldState: BottomSheetScaffoldStateUDS,
    private val coroutineScope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        onOpenCoupon.invoke()
        bottomSheetScaffoldState.expandBottomSheet(coroutineScope)
    }
}
