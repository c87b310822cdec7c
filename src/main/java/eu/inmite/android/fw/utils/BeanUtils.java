/*
 * Declares an empty public class with no fields or methods.
 */
package eu.inmite.android.fw.utils;

public class BeanUtils {
}
