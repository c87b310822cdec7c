/*
 * Holds a second shared callback whose body is empty as well.
 */
package com.garmeren.mobrix.clicktopay.documentsscreen

object DocumentsScreenAction2 {

    val instance: () -> Unit = { -> }

}
