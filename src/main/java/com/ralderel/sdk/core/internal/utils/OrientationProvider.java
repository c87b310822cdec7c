/*
 * Tracks whether the device is in portrait or landscape and notifies interested code when that
 * changes. The constructor takes a first reading from the default display's real pixel size. It
 * then registers the object for activity lifecycle callbacks. Every callback passes the activity's
 * configuration orientation to updateOrientation. That method maps the value, stores it, and
 * notifies the listener set and the subject only when the value differs from the stored one. If no
 * WindowManager is available, the constructor throws before registering, so no callbacks are ever
 * received.
 */
package com.ralderel.sdk.core.internal.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.internal.model.EDeviceOrientation;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public class OrientationProvider implements Application.ActivityLifecycleCallbacks {
   /**
    * Set in the constructor before any callback can arrive, so after successful construction it is
    * never null; afterwards only updateOrientation changes it.
    */
   private EDeviceOrientation orientation;
   /**
    * PublishSubject replays nothing, so a subscriber receives only the changes that happen after
    * it subscribes, not the current value.
    */
   private PublishSubject<EDeviceOrientation> orientationSubject;
   /**
    * HashSet keeps a listener added twice only once, by equals/hashCode, and calls listeners in no
    * defined order.
    */
   private Set<IOrientationChangedListener> listeners;

   public OrientationProvider(Application application) {
      this.orientationSubject = PublishSubject.create();
      this.listeners = new HashSet();
      Context context = application.getApplicationContext();
      char[] chars = new char[6];
      chars[3] = (char) (0xffff9cf7 ^ 0xffff9c93);
      chars[2] = (char) (chars[3] ^ 0xa);
      chars[4] = (char) (chars[2] ^ 1);
      chars[5] = (char) (chars[3] ^ 0x13);
      chars[0] = (char) (chars[5] ^ 0);
      chars[1] = (char) (chars[5] ^ 0x1e);
      // The name handed to getSystemService is built from a character array. The call may return
      // null, which the branch below handles.
      WindowManager windowManager = (WindowManager) context.getSystemService(new String(chars).intern());
      if (windowManager != null) {
         Display display = windowManager.getDefaultDisplay();
         Point size = new Point();
         // getRealSize reports the full display, including areas used by system bars. For example,
         // 1080x2400 has x not greater than y and gives PORTRAIT. A square display also gives
         // PORTRAIT.
         display.getRealSize(size);
         if (size.x > size.y) {
            this.orientation = EDeviceOrientation.LANDSCAPE;
         } else {
            this.orientation = EDeviceOrientation.PORTRAIT;
         }
         // Registering only after the first reading means every later callback compares against a
         // real value.
         application.registerActivityLifecycleCallbacks(this);
      } else {
         // Without a WindowManager, the constructor assembles a message from a character array and
         // fails. The instance is never registered.
         char[] messageChars = new char[31];
         messageChars[3] = (char) (0xfffff9f6 ^ 0xfffff992);
         messageChars[4] = (char) (messageChars[3] ^ 0xb);
         messageChars[5] = (char) (messageChars[4] ^ 0x18);
         messageChars[27] = (char) (messageChars[3] ^ 1);
         messageChars[8] = (char) (messageChars[4] ^ 0xe);
         messageChars[11] = (char) (messageChars[3] ^ 3);
         messageChars[21] = (char) (messageChars[11] ^ 6);
         messageChars[18] = (char) (messageChars[5] ^ 0x57);
         messageChars[30] = (char) (messageChars[8] ^ 0x40);
         messageChars[19] = (char) (messageChars[5] ^ 0x16);
         messageChars[7] = (char) (messageChars[5] ^ 0x1a);
         messageChars[12] = (char) (messageChars[8] ^ 4);
         messageChars[10] = (char) (messageChars[5] ^ 0x16);
         messageChars[16] = (char) (messageChars[27] ^ 0xa);
         messageChars[14] = (char) (messageChars[10] ^ 0x41);
         messageChars[15] = (char) (messageChars[30] ^ 0x4f);
         messageChars[29] = (char) (messageChars[19] ^ 0x40);
         messageChars[24] = (char) (messageChars[5] ^ 0x16);
         messageChars[20] = (char) (messageChars[8] ^ 0x17);
         messageChars[28] = (char) (messageChars[15] ^ 0x51);
         messageChars[26] = (char) (messageChars[11] ^ 0xb);
         messageChars[17] = (char) (messageChars[21] ^ 0x15);
         messageChars[0] = (char) (messageChars[15] ^ 0x39);
         messageChars[6] = (char) (messageChars[15] ^ 0x4e);
         messageChars[1] = (char) (messageChars[0] ^ 0x3e);
         messageChars[23] = (char) (messageChars[17] ^ 0x18);
         messageChars[13] = (char) (messageChars[7] ^ 0x1f);
         messageChars[2] = (char) (messageChars[27] ^ 0xb);
         messageChars[9] = (char) (messageChars[1] ^ 7);
         messageChars[25] = (char) (messageChars[20] ^ 0x14);
         messageChars[22] = (char) (messageChars[4] ^ 6);
         throw new IllegalStateException(new String(messageChars).intern());
      }
   }

   public void clearListeners() {
      this.listeners.clear();
   }

   public EDeviceOrientation getOrientation() {
      return this.orientation;
   }

   /**
    * Configuration uses 1 for portrait and 2 for landscape. Every other value, including 0 for
    * undefined, falls back to PORTRAIT, so a landscape state can be reset by an undefined reading.
    */
   public synchronized void updateOrientation(int configurationOrientation) {
      EDeviceOrientation newOrientation;
      switch(configurationOrientation) {
      case 1:
         newOrientation = EDeviceOrientation.PORTRAIT;
         break;
      case 2:
         newOrientation = EDeviceOrientation.LANDSCAPE;
         break;
      default:
         newOrientation = EDeviceOrientation.PORTRAIT;
      }

      // Repeated readings are absorbed here. For example, if the stored value is PORTRAIT and a
      // resume reports 2, the value becomes LANDSCAPE and notifications go out once; a second 2
      // changes nothing.
      if (newOrientation != this.orientation) {
         this.orientation = newOrientation;
         // Listeners run on the caller's thread while the lock is held. A listener that calls
         // addListener from its own callback would change the set during this iteration, which the
         // HashSet iterator rejects with ConcurrentModificationException.
         for (IOrientationChangedListener listener : this.listeners) {
            listener.onOrientationChanged(this.orientation);
         }

         // The subject is notified after all listeners have run.
         this.orientationSubject.onNext(this.orientation);
      }

   }

   public synchronized void addListener(IOrientationChangedListener listener) {
      this.listeners.add(listener);
   }

   @Override
   public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
      // The orientation is sampled only at lifecycle transitions, but at every one of them for any
      // activity in the application.
      this.updateOrientation(activity.getResources().getConfiguration().orientation);
   }

   @Override
   public void onActivityDestroyed(@NonNull Activity activity) {
      // Even a destroyed activity's configuration is read, so teardown can also trigger a change.
      this.updateOrientation(activity.getResources().getConfiguration().orientation);
   }

   @Override
   public void onActivityPaused(@NonNull Activity activity) {
      this.updateOrientation(activity.getResources().getConfiguration().orientation);
   }

   @Override
   public void onActivityResumed(@NonNull Activity activity) {
      this.updateOrientation(activity.getResources().getConfiguration().orientation);
   }

   @Override
   public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
      this.updateOrientation(activity.getResources().getConfiguration().orientation);
   }

   @Override
   public void onActivityStarted(@NonNull Activity activity) {
      this.updateOrientation(activity.getResources().getConfiguration().orientation);
   }

   @Override
   public void onActivityStopped(@NonNull Activity activity) {
      this.updateOrientation(activity.getResources().getConfiguration().orientation);
   }
}
