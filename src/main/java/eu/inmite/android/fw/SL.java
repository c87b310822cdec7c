/*
 * Declares an empty public class that has no fields or methods.
 */
package eu.inmite.android.fw;

public class SL {
}
