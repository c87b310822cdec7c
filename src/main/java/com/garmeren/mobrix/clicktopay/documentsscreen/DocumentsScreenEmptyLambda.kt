/*
 * Holds one shared composable lambda that emits no UI content.
 */
package com.garmeren.mobrix.clicktopay.documentsscreen

import androidx.compose.runtime.Composable

object DocumentsScreenEmptyLambda {

    val instance: @Composable () -> Unit = {
        
    }

}
