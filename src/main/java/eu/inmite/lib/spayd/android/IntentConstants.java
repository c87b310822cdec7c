/*
 * Declares an empty public class with no members.
 */
package eu.inmite.lib.spayd.android;

public class IntentConstants {
}
