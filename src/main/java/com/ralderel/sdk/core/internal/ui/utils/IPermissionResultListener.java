/*
 * Callback with a permission request's code, the requested permissions and their grant results.
 */
package com.ralderel.sdk.core.internal.ui.utils;

public interface IPermissionResultListener {

  void onPermissionResult(int requestCode, String[] permissions, int[] grantResults);
}
