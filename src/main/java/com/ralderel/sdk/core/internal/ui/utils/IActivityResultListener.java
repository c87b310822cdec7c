/*
 * Receives every activity result dispatched by ActivityResultUtil, whatever its request code.
 */
package com.ralderel.sdk.core.internal.ui.utils;

import android.app.Activity;
import android.content.Intent;

public interface IActivityResultListener {

  void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
