/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package eu.inmite.android.fw.helper;

public class LanguageSwitcher {
}
