/*
 * Holds one shared callback that does nothing when invoked.
 */
package com.garmeren.mobrix.clicktopay.documentsscreen

object DocumentsScreenAction1 {

    val instance: () -> Unit = { -> }

}
