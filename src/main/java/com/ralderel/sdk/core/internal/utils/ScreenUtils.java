/*
 * Static helpers for screen metrics and a few small UI tasks. Unit conversion and size lookups
 * read the display metrics, or the WindowManager's default display. getOrientedScreenSize combines
 * the real display size with the orientation held by the OrientationProvider from
 * ApplicationProviderUtil, and stores the first result in a process-wide cache. The class also
 * offers a one-button alert dialog and a brightness test for colours.
 */
package com.ralderel.sdk.core.internal.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Size;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.ralderel.sdk.core.internal.model.EDeviceOrientation;

public class ScreenUtils {
   private static final String logTag;
   /**
    * Filled on the first getOrientedScreenSize call and never cleared here, so later rotations do
    * not change what is returned.
    */
   private static Size cachedSize;

   private ScreenUtils() {
   }

   public static float dpToPx(float dp, Context context) {
      // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the result is dp times density. For example, 16
      // dp at density 2.75 gives 44 px.
      return TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
   }

   public static float pxToDp(float px, Context context) {
      float density = context.getResources().getDisplayMetrics().density;
      // This reverses dpToPx, so 44 px at density 2.75 gives back 16 dp.
      return px / density;
   }

   public static Point getScreenSize(Context context) {
      char[] chars = new char[6];
      chars[1] = (char) (0x494a ^ 0x4923);
      chars[4] = (char) (chars[1] ^ 6);
      chars[0] = (char) (chars[1] ^ 0x1e);
      chars[2] = (char) (chars[4] ^ 1);
      chars[3] = (char) (chars[1] ^ 0xd);
      chars[5] = (char) (chars[0] ^ 0);
      // The service name is assembled from a character array, and the result is cast straight to
      // WindowManager.
      Display display = ((WindowManager)context.getSystemService(new String(chars).intern())).getDefaultDisplay();
      Point size = new Point();
      // getSize gives the area available to the app, which can be smaller than the getRealSize
      // result used below.
      display.getSize(size);
      return size;
   }

   public static Point getRealScreenSize(Context context) {
      char[] chars = new char[6];
      chars[5] = (char) (0x3edc ^ 0x3eab);
      chars[0] = (char) (chars[5] ^ 0);
      chars[2] = (char) (chars[5] ^ 0x19);
      chars[1] = (char) (chars[2] ^ 7);
      chars[3] = (char) (chars[2] ^ 0xa);
      chars[4] = (char) (chars[2] ^ 1);
      Display display = ((WindowManager)context.getSystemService(new String(chars).intern())).getDefaultDisplay();
      Point size = new Point();
      display.getRealSize(size);
      return size;
   }

   public static synchronized Size getOrientedScreenSize(Context context) {
      // The orientation is read on every call but only matters while the cache is still empty.
      EDeviceOrientation orientation = ApplicationProviderUtil.getOrientationProvider().getOrientation();
      if (cachedSize == null) {
         Point screenSize = getRealScreenSize(context);
         switch(orientation) {
         case PORTRAIT:
         case PORTRAIT_INVERSE:
            // For PORTRAIT, the real size 1080x2400 is kept as width 1080 and height 2400.
            cachedSize = new Size(screenSize.x, screenSize.y);
            break;
         case LANDSCAPE:
         case LANDSCAPE_INVERSE:
            // The axes are swapped, so a real landscape size of 2400x1080 also becomes width 1080
            // and height 2400. That means the cached size has the portrait shape whenever the
            // stored orientation matches the display.
            cachedSize = new Size(screenSize.y, screenSize.x);
            break;
         // Any other orientation value logs a warning built from a character array and caches the
         // unswapped real size.
         default:
            char[] chars = new char[39];
            chars[18] = (char) (0xffff932b ^ 0xffff9345);
            chars[24] = (char) (chars[18] ^ 0x1b);
            chars[35] = (char) (chars[24] ^ 0x14);
            chars[3] = (char) (chars[24] ^ 0x1b);
            chars[5] = (char) (chars[3] ^ 0x19);
            chars[29] = (char) (chars[24] ^ 0x55);
            chars[23] = (char) (chars[24] ^ 6);
            chars[2] = (char) (chars[23] ^ 0x18);
            chars[33] = (char) (chars[18] ^ 0x1a);
            chars[21] = (char) (chars[3] ^ 0x2f);
            chars[12] = (char) (chars[33] ^ 0x1a);
            chars[34] = (char) (chars[23] ^ 1);
            chars[1] = (char) (chars[23] ^ 0x1d);
            chars[16] = (char) (chars[35] ^ 8);
            chars[11] = (char) (chars[34] ^ 0x17);
            chars[22] = (char) (chars[12] ^ 0x1d);
            chars[13] = (char) (chars[2] ^ 0x1f);
            chars[31] = (char) (chars[1] ^ 1);
            chars[0] = (char) (chars[22] ^ 0x26);
            chars[9] = (char) (chars[1] ^ 0x1c);
            chars[4] = (char) (chars[1] ^ 1);
            chars[38] = (char) (chars[35] ^ 0x40);
            chars[37] = (char) (chars[11] ^ 0x11);
            chars[15] = (char) (chars[0] ^ 0x21);
            chars[7] = (char) (chars[21] ^ 0x61);
            chars[6] = (char) (chars[5] ^ 0x19);
            chars[20] = (char) (chars[37] ^ 0x54);
            chars[30] = (char) (chars[21] ^ 0x31);
            chars[14] = (char) (chars[1] ^ 0xf);
            chars[36] = (char) (chars[13] ^ 0x1d);
            chars[8] = (char) (chars[23] ^ 0x1c);
            chars[28] = (char) (chars[9] ^ 0x15);
            chars[10] = (char) (chars[0] ^ 0x3c);
            chars[26] = (char) (chars[7] ^ 0x49);
            chars[32] = (char) (chars[16] ^ 0x1b);
            chars[27] = (char) (chars[0] ^ 0x3b);
            chars[25] = (char) (chars[38] ^ 0x4c);
            chars[19] = (char) (chars[22] ^ 0x5d);
            chars[17] = (char) (chars[3] ^ 1);
            Logger.logWarningMessage(logTag, new String(chars).intern());
            cachedSize = new Size(screenSize.x, screenSize.y);
         }
      }

      return cachedSize;
   }

   public static void showAlertDialog(Context context, @NonNull String title, @NonNull String message, @NonNull String okButtonLabel) {
      // The context must be able to show a dialog window, for example an Activity. The dialog is
      // shown as soon as it is built.
      AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
      alertDialogBuilder.setTitle(title);
      alertDialogBuilder.setMessage(message);
      alertDialogBuilder.setPositiveButton(okButtonLabel, ScreenUtils::dismissDialog);
      alertDialogBuilder.show();
   }

   /**
    * The which-button argument is ignored; any click simply closes the dialog.
    */
   private static void dismissDialog(DialogInterface dialog, int it) {
      dialog.dismiss();
   }

   public static boolean isDarkColor(int color) {
      // Uses the Rec. 601 luma weights and ignores alpha. Darkness is 1 minus luma/255, so pure
      // red (255,0,0) gives 1 − 0.299 = 0.701.
      double darkness = 1.0D - (0.299D * (double)Color.red(color) + 0.587D * (double)Color.green(color) + 0.114D * (double)Color.blue(color)) / 255.0D;
      // This equals darkness >= 0.5. For example, grey 127 gives 0.502 and counts as dark, while
      // grey 128 gives 0.498 and does not.
      return !(darkness < 0.5D);
   }

   static {
      logTag = "ScreenUtils";
   }
}
