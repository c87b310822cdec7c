/*
 * Declares an empty class annotated for Android API level 8.
 */
package eu.inmite.android.fw.utils;

import android.annotation.TargetApi;

/**
 * TargetApi(8) tells Android lint to check this class against API level 8.
 */
@TargetApi(8)
public class DirUtils {
}
