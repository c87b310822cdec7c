package com.garmeren.mobrix.design.cardpreview

/**
 * Class that creates add new card action.
 *
 * @property onAddNewCardClick Callback that is executed when the add new card is clicked.
 * @constructor Creates add new card action.
 */
private class AddNewCardAction(private val onAddNewCardClick: () -> Unit) : () -> Unit {

    override fun invoke() {
        // The callback is non-null here, so every invocation forwards the click.
        onAddNewCardClick()
    }
}
