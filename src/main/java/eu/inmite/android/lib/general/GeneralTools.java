/*
 * Declares only a private tag string taken from the class name.
 */
package eu.inmite.android.lib.general;

public class GeneralTools {

    private static final String TAG = GeneralTools.class.toString();

}
