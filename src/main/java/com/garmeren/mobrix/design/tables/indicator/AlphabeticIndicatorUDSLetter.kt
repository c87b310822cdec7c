/*
 * Maps a string to its first character, upper-cased.
 */
package com.garmeren.mobrix.design.tables.indicator

private object AlphabeticIndicatorUDSLetter : (String) -> Char {
    /**
     * Empty input throws NoSuchElementException; "bee" gives 'B'.
     */
    override fun invoke(forCharacter: String): Char = forCharacter.first().uppercaseChar()
}
