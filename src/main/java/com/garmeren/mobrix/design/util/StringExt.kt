package com.garmeren.mobrix.design.util

/**
 * Finds the [n]<sup>th</sup> index of specified [string] within receiving character sequence
 * (starting from [startIndex], optionally ignoring case), or -1 if [string] doesn't have
 * [n]<sup>th</sup> at all.
 */
public fun CharSequence.indexOfNth(
    string: String, n: Int, startIndex: Int = 0, ignoreCase: Boolean = false
): Int {
    val index = indexOf(string, startIndex, ignoreCase)
    // n counts from zero, and a negative n acts like zero; "a,b,c".indexOfNth(",", 1) is 3.
    return if (index < 0 || n <= 0) index else indexOfNth(
        string, n - 1, index + string.length, ignoreCase
    )
}
