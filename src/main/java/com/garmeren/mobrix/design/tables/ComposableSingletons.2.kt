package com.garmeren.mobrix.design.tables

import androidx.compose.runtime.Composable

object ComposableSingletons {

    //region ListCellUDS

    object ListCellUDSKt {
        /**
         * Stored in a val, so every caller gets the same lambda instance.
         */
        val composableLambda: @Composable (() -> Unit) = {
            ListCellUDSExample()
        }
    }

    //endregion

    //region List Cell UDS label

    object ListCellUDSLabelKt {
        /**
         * Same as above.
         */
        val composableLambda: @Composable (() -> Unit) = {
            ListCellUDSLabelExample()
        }
    }

    //endregion

}
