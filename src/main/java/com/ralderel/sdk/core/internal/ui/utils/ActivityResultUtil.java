/*
 * Launches an external intent for a result once the application reports an active activity, and
 * hands the result back to registered listeners. startWhenActivityReady waits for the first
 * present activity and calls launchActivityForResult. That method flags that a result is awaited,
 * registers the listener and starts ActivityResultLauncherActivity with the target intent and
 * request code as extras. dispatchActivityResult passes each result to every listener registered
 * so far. The listener set lives in a lazily created singleton and is guarded by its monitor.
 */
package com.ralderel.sdk.core.internal.ui.utils;

import android.app.Activity;
import android.content.Intent;

import com.ralderel.sdk.core.internal.utils.ExternalActivityIntentController;
import com.ralderel.sdk.core.internal.utils.IApplicationStateProvider;
import com.ralderel.sdk.core.internal.utils.Logger;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

public class ActivityResultUtil {
  private static ActivityResultUtil instance;
  /**
   * A HashSet, so registering the same listener twice keeps one entry and it is called once per
   * result; reads and writes happen under this instance's lock.
   */
  private Set<IActivityResultListener> listeners = new HashSet<>();

  private ActivityResultUtil() {
    //Intentionally empty
  }

  /**
   * Synchronized so that concurrent first calls still create only one instance.
   */
  public static synchronized ActivityResultUtil getInstance() {
    if (instance == null) {
      instance = new ActivityResultUtil();
    }
    return instance;
  }

  private <A extends Activity> void launchActivityForResult(IActivityResultListener listener, Intent intent,
                                                            int requestCode, A activity) {
    // The awaiting flag and the listener are both set before the launcher activity starts, so a
    // result arriving quickly still finds its listener.
    ExternalActivityIntentController.setAwaitingResult(true);
    addListener(listener);
    Intent launchActivityIntent = new Intent(activity, ActivityResultLauncherActivity.class);
    // CLEAR_TASK only takes effect together with NEW_TASK: the launcher starts in a task whose
    // existing activities are finished first.
    launchActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    // The target intent and request code travel as extras under the launcher's own keys, which it
    // reads back to perform the real launch.
    launchActivityIntent.putExtra(ActivityResultLauncherActivity.EXTRA_INTENT, intent);
    launchActivityIntent.putExtra(ActivityResultLauncherActivity.EXTRA_REQUEST_CODE, requestCode);
    activity.startActivity(launchActivityIntent);
  }

  private synchronized void addListener(IActivityResultListener listener) {
    listeners.add(listener);
  }

  /**
   * Logs a fixed warning tagged with this class's simple name; it runs only when the subscription
   * returned by startWhenActivityReady is disposed.
   */
  private void logDebug() {
    String simpleName = this.getClass().getSimpleName();
    // the log message is assembled character by character at runtime
    char[] message = new char[30];
    message[12] = (char) (0x1eaa ^ 0x1edf);
    message[16] = (char) (message[12] ^ 0);
    message[18] = (char) (message[16] ^ 0x1c);
    message[27] = (char) (message[12] ^ 0x10);
    message[24] = (char) (message[12] ^ 5);
    message[20] = (char) (message[24] ^ 0x50);
    message[23] = (char) (message[24] ^ 3);
    message[25] = (char) (message[24] ^ 0x1f);
    message[17] = (char) (message[20] ^ 0x54);
    message[0] = (char) (message[12] ^ 0x34);
    message[5] = (char) (message[25] ^ 6);
    message[10] = (char) (message[18] ^ 0xc);
    message[6] = (char) (message[16] ^ 1);
    message[8] = (char) (message[0] ^ 0x61);
    message[21] = (char) (message[24] ^ 0x14);
    message[28] = (char) (message[27] ^ 1);
    message[14] = (char) (message[8] ^ 0x54);
    message[26] = (char) (message[5] ^ 0x1a);
    message[11] = (char) (message[10] ^ 0x16);
    message[19] = (char) (message[26] ^ 0x1f);
    message[1] = (char) (message[16] ^ 0x16);
    message[13] = (char) (message[10] ^ 9);
    message[4] = (char) (message[13] ^ 0x1a);
    message[29] = (char) (message[11] ^ 0x5d);
    message[15] = (char) (message[4] ^ 0x56);
    message[22] = (char) (message[18] ^ 0);
    message[9] = (char) (message[10] ^ 0x17);
    message[7] = (char) (message[22] ^ 0x10);
    message[2] = (char) (message[14] ^ 0);
    message[3] = (char) (message[25] ^ 6);
    Logger.logWarningMessage(simpleName, new String(message).intern(), new Object[]{});
  }

  public Disposable startWhenActivityReady(IApplicationStateProvider applicationStateProvider, Intent intent, int requestCode,
                                           IActivityResultListener listener) {
    // Empty Optionals are dropped until an activity is present, and take(1) limits the launch to
    // one even if the active activity later changes; disposing the returned Disposable before then
    // cancels the launch and logs through logDebug.
    return applicationStateProvider.observeActiveActivity()
                                   .filter(Optional::isPresent)
                                   .map(Optional::get)
                                   .take(1)
                                   .doOnDispose(() -> logDebug())
                                   .subscribe(activity -> launchActivityForResult(listener, intent, requestCode, activity));
  }

  /**
   * Every listener receives every result regardless of request code, so each listener must filter
   * by the code it launched with.
   */
  void dispatchActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    List<IActivityResultListener> copy;
    synchronized (this) {
      // The snapshot is taken under the lock so listeners can be added while results are
      // dispatched without a ConcurrentModificationException, and the callbacks run outside the
      // lock.
      copy = new ArrayList<>(listeners);
    }
    for (IActivityResultListener listener : copy) {
      listener.onActivityResult(activity, requestCode, resultCode, data);
    }
  }

}
