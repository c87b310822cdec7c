/*
 * Applies the stored Boolean to a popUpTo builder's inclusive flag; when true, the target
 * destination is popped as well.
 */
package com.evnorix.rbcz.composable.feature.inappverification

import androidx.navigation.PopUpToBuilder

internal class PopUpToInclusiveLambda(
    private val popUpInclusive: Boolean,
) : Function1<PopUpToBuilder, Unit> {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = popUpInclusive
    }
}
