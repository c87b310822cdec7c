/*
 * Wraps a content view and an opaque payload so they can be shown in a dedicated
 * InterstitialActivity. show() passes this object to LaggingActivity.launch, and the hosting
 * activity then calls attachToActivity, which records the activity in a weak reference, applies
 * the stored orientation and builds a container layout holding the content view and an optional
 * close button. Close requests from that button, plus visibility and configuration events, go to a
 * weakly held Delegate, with a built-in fallback whose close() calls dismiss(). release() detaches
 * the content view and drops the activity and view references when the activity is destroyed.
 */
package com.ralnoro.ia.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public class Interstitial  {
    /**
     * Outermost layout built by attachToActivity and handed to setContentView; it is null before
     * attachment and after release().
     */
    protected ViewGroup container;
    private ImageView closeButton;
    /**
     * Used to launch the hosting activity and to load the close button image; unlike the activity,
     * it is held strongly.
     */
    private Context context;
    /**
     * @return The activity or null if the activity is not present,
     */
    public Activity getActivity() {
        // Empty until attachToActivity runs and cleared again by release(), so callers must handle
        // null. show() treats a non-null value as already attached.
        return activityRef.get();
    }

    /**
     * dismiss() clears this; release() leaves it alone.
     */
    protected Object payload;

    /**
     * Held weakly so the interstitial does not keep the delegate alive. getDelegate() substitutes
     * defaultDelegate once it is collected or if null was passed in.
     */
    protected WeakReference<Delegate> delegateRef =
            new WeakReference<Delegate>(null);

    /**
     * Fallback for when no delegate is reachable: close() dismisses and the other callbacks do
     * nothing.
     */
    protected Delegate defaultDelegate = new Delegate() {
        @Override
        public void onVisibilityChanged(boolean visible) {
            // Does nothing by default
        }

        @Override
        public void close() {
            dismiss();
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            // Does nothing by default
        }
    };

    /**
     * Every callback is routed through getDelegate(), so an implementation receives calls only
     * while the weak reference still holds it.
     */
    public interface Delegate {
        /**
         * Called when the hosting activity starts (true) or stops (false).
         * @param visible Whether the interstitial is visible
         */
        void onVisibilityChanged(boolean visible);
        /**
         * This method is called when an Interstitial is closing.  It should
         * do cleanup.  If you override this, you should likely call dismiss
         * on your interstitial.
         */
        void close();

        /**
         * Called when the configuration has been changed.
         *
         * @param newConfig The new device configuration.
         */
        void onConfigurationChanged(Configuration newConfig);
    }

    /**
     * Read only in attachToActivity, so changing it after attachment neither adds nor removes the
     * button.
     */
    protected boolean showCloseButton = true;
    /**
     * Decides whether updateCloseButtonImage loads an image or clears it; setUseImageResource
     * reapplies it at once.
     */
    protected boolean useImageResource = true;

    /**
     * The close2 function is called when a user closes an interstitial.
     */
    public void close2() {
        // Without a live custom delegate, this becomes dismiss() through defaultDelegate. A custom
        // delegate that does not call dismiss leaves the activity open.
        getDelegate().close();
    }

    /**
     * Dismisses the advertisement for an interstitial.
     */
    public void dismiss() {
        // Returns before attachment or once the activity has been collected, leaving payload
        // untouched.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The container is hidden and contentView detached before finish(), so the view has no
        // parent when the activity is torn down.
        container.setVisibility(View.INVISIBLE);
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }

        // Dismiss interstitial activity if we are on one
        activity.finish();

        payload = null;
    }

    public View getContainer() {
        return container;
    }

    /**
     * Builds a 50 dp square anchored to the parent's top-right corner. At density 2.0,
     * toPixels(50) gives 100, so the button is 100 x 100 pixels. DisplayHelper reads the
     * activity's display, so an attached activity is required.
     */
    private RelativeLayout.LayoutParams buildCloseButtonParams() {
        DisplayHelper helper = new DisplayHelper(getActivity());
        int sideLength = helper.toPixels(50);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(sideLength, sideLength);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        return params;
    }

    /**
     * attachToActivity moves this view's existing layout params onto a wrapper, so before
     * attachment they must be non-null RelativeLayout.LayoutParams.
     */
    protected View contentView;

    /**
     * Only stores its arguments; nothing is displayed until show() is called.
     */
    public Interstitial(View contentViewParam, Context context,
                        Object payloadParam,
                        Delegate delegateParam) {
        this.contentView = contentViewParam;
        this.context = context;
        this.payload = payloadParam;
        this.delegateRef = new WeakReference<Delegate>(delegateParam);
    }

    protected Delegate getDelegate() {
        Delegate currentDelegate = delegateRef.get();
        return (currentDelegate == null) ? defaultDelegate : currentDelegate;
    }

    /**
     * Starts empty so getActivity() returns null before any attachment.
     */
    private WeakReference<InterstitialActivity> activityRef =
            new WeakReference<InterstitialActivity>(null);

    /**
     * @return True if this Interstitial is set to be fullscreen, false if it
     * is embedded.
     */
    public boolean isFullScreen() {
        // Null bounds means full screen; any non-null rect makes attachToActivity size and place
        // the container from it.
        return bounds == null;
    }

    /**
     * Width and height become the container's layout size and left/top its margins. For example,
     * Rect(20, 40, 320, 440) gives a 300 x 400 container offset 20 right and 40 down.
     */
    public Rect bounds = null;

    public void dispatchConfigurationChanged(Configuration newConfig) {
        getDelegate().onConfigurationChanged(newConfig);
    }

    /**
     * Called from the hosting activity's onDestroy. Detaching contentView means it can be added to
     * a later container, because a view that still has a parent cannot be added again. Clearing
     * activityRef makes getActivity() null, so a later show() launches again.
     */
    protected void release() {
        if(contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        activityRef.clear();
        container = null;
        closeButton = null;
    }

    // When an Interstitial gets converted into an InterstitialActivity,
    // a delegate attached to this object will stick around as well as a
    // handle to the contentView.  These need to get attached to the various
    // structural views that will form the layout of the InterstitialActivity
    protected void attachToActivity(InterstitialActivity activity) {
        // Set first so getActivity() is non-null for buildCloseButtonParams and
        // updateCloseButtonImage further down.
        activityRef = new WeakReference<InterstitialActivity>(activity);
        // An orientation stored by setOrientation before attachment takes effect here.
        activity.setRequestedOrientation(orientation);

        container = new RelativeLayout(activity);
        RelativeLayout.LayoutParams params;
        if (isFullScreen()) {
            params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
        } else {
            params = new RelativeLayout.LayoutParams(
                    bounds.width(), bounds.height());
            params.leftMargin = bounds.left;
            params.topMargin = bounds.top;
        }
        container.setLayoutParams(params);

        RelativeLayout accessoryLayout = new RelativeLayout(activity);
        // The wrapper takes over the content view's own params, so the size the content view asked
        // for becomes the wrapper's size. The cast and addRule fail unless
        // RelativeLayout.LayoutParams were set.
        params = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        // center the accessory layout in its parent; the content view then
        // fills the accessory layout
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        accessoryLayout.setLayoutParams(params);

        // The content view gets a fresh params object only after its old one moved to the wrapper,
        // so it fills the wrapper instead of sharing params with it.
        contentView.setLayoutParams(
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));

        // addView throws if contentView still has a parent, which is why dismiss() and release()
        // detach it.
        accessoryLayout.addView(contentView);
        container.addView(accessoryLayout);

        // Added after the content view, so the button is drawn on top of it inside the wrapper.
        if(showCloseButton) {
            closeButton = new ImageView(activity);
            closeButton.setScaleType(ImageView.ScaleType.FIT_XY);
            closeButton.setLayoutParams(buildCloseButtonParams());
            // Must follow the assignment of closeButton, because updateCloseButtonImage returns
            // early while it is null.
            updateCloseButtonImage();
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through the delegate, the same path a back press in
                    // InterstitialActivity takes.
                    close2();
                }
            });
            accessoryLayout.addView(closeButton);
        }
    }

    protected void dispatchVisibility(boolean visible) {
        getDelegate().onVisibilityChanged(visible);
    }

    /**
     * Before attachment, or when no close button was created, this does nothing, so
     * setUseImageResource can call it early without effect.
     */
    protected void updateCloseButtonImage() {
        if(getActivity() == null || closeButton == null) {
            return;
        }

        // The image is looked up as a class loader resource first and, if it
        // is not found there, in the assets directory.
        if(useImageResource) {
            // The 46-character resource name is filled in by XOR, each element derived from one
            // set earlier, so the order of the assignments matters.
            ClassLoader loader = getClass().getClassLoader();
            char[] chars = new char[46];
            chars[42] = (char) (0x42ee ^ 0x42c0);
            chars[17] = (char) (chars[42] ^ 0x4a);
            chars[20] = (char) (chars[17] ^ 0);
            chars[38] = (char) (chars[42] ^ 0x42);
            chars[24] = (char) (chars[20] ^ 1);
            chars[41] = (char) (chars[20] ^ 1);
            chars[37] = (char) (chars[38] ^ 0xf);
            chars[33] = (char) (chars[42] ^ 0x4f);
            chars[30] = (char) (chars[42] ^ 0x40);
            chars[31] = (char) (chars[41] ^ 0x16);
            chars[39] = (char) (chars[24] ^ 0xa);
            chars[36] = (char) (chars[20] ^ 0x3b);
            chars[4] = (char) (chars[41] ^ 0x16);
            chars[25] = (char) (chars[20] ^ 0x17);
            chars[2] = (char) (chars[17] ^ 9);
            chars[12] = (char) (chars[42] ^ 0x40);
            chars[18] = (char) (chars[25] ^ 0x5c);
            chars[40] = (char) (chars[25] ^ 0);
            chars[5] = (char) (chars[4] ^ 0x12);
            chars[23] = (char) (chars[2] ^ 0x1f);
            chars[32] = (char) (chars[12] ^ 0x41);
            chars[22] = (char) (chars[39] ^ 0x40);
            chars[15] = (char) (chars[18] ^ 0x40);
            chars[43] = (char) (chars[24] ^ 0x15);
            chars[10] = (char) (chars[18] ^ 0);
            chars[44] = (char) (chars[39] ^ 1);
            chars[13] = (char) (chars[15] ^ 0xb);
            chars[27] = (char) (chars[31] ^ 0x1a);
            chars[8] = (char) (chars[10] ^ 0x46);
            chars[26] = (char) (chars[39] ^ 0x40);
            chars[19] = (char) (chars[38] ^ 0x1f);
            chars[7] = (char) (chars[15] ^ 0x40);
            chars[0] = (char) (chars[41] ^ 6);
            chars[1] = (char) (chars[30] ^ 1);
            chars[29] = (char) (chars[30] ^ 1);
            chars[6] = (char) (chars[15] ^ 0x1c);
            chars[35] = (char) (chars[12] ^ 3);
            chars[45] = (char) (chars[13] ^ 3);
            chars[21] = (char) (chars[6] ^ 0x18);
            chars[34] = (char) (chars[40] ^ 0x1a);
            chars[28] = (char) (chars[24] ^ 6);
            chars[9] = (char) (chars[30] ^ 0xf);
            chars[14] = (char) (chars[35] ^ 0x1f);
            chars[3] = (char) (chars[15] ^ 0x40);
            chars[16] = (char) (chars[27] ^ 0);
            chars[11] = (char) (chars[21] ^ 0xa);
            // getResourceAsStream returns null when the class loader has no such resource, which
            // sends control to the assets branch.
            InputStream stream = loader.getResourceAsStream(
                    new String(chars).intern());
            if(stream != null) {
                // Passing the context's resources lets the bitmap take the display density. The
                // stream is closed afterwards, and a failure to close is ignored.
                closeButton.setImageDrawable(
                        new BitmapDrawable(context.getResources(), stream));
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            } else {
                try {
                    AssetManager assetManager = context.getAssets();
                    // The asset file name comes from decodeString, whose whole result is fixed by
                    // this single integer.
                    char[] assetChars = decodeString((0x68c0cbfe ^ 0x6c0d5769) - 75);
                    // If the asset is missing, open throws IOException and the catch runs, so the
                    // button keeps whatever image it had.
                    stream = assetManager.open(new String(assetChars).intern());
                    closeButton.setImageDrawable(
                            new BitmapDrawable(context.getResources(), stream));
                    stream.close();
                } catch (IOException e) {
                    StringBuilder builder = new StringBuilder();
                    char[] messageChars = new char[25];
                    messageChars[19] = (char) (0xffff9d40 ^ 0xffff9d32);
                    messageChars[15] = (char) (messageChars[19] ^ 0x17);
                    messageChars[14] = (char) (messageChars[15] ^ 0x17);
                    messageChars[2] = (char) (messageChars[14] ^ 0);
                    messageChars[10] = (char) (messageChars[15] ^ 0xc);
                    messageChars[0] = (char) (messageChars[2] ^ 0x37);
                    messageChars[22] = (char) (messageChars[14] ^ 1);
                    messageChars[9] = (char) (messageChars[19] ^ 0x16);
                    messageChars[4] = (char) (messageChars[10] ^ 0x1b);
                    messageChars[13] = (char) (messageChars[10] ^ 0x49);
                    messageChars[5] = (char) (messageChars[10] ^ 0x49);
                    messageChars[1] = (char) (messageChars[5] ^ 0x52);
                    messageChars[8] = (char) (messageChars[13] ^ 0x41);
                    messageChars[24] = (char) (messageChars[2] ^ 0x52);
                    messageChars[11] = (char) (messageChars[4] ^ 0x1c);
                    messageChars[6] = (char) (messageChars[11] ^ 2);
                    messageChars[23] = (char) (messageChars[19] ^ 0x48);
                    messageChars[18] = (char) (messageChars[23] ^ 0x4f);
                    messageChars[12] = (char) (messageChars[19] ^ 0x15);
                    messageChars[21] = (char) (messageChars[19] ^ 0x17);
                    messageChars[20] = (char) (messageChars[5] ^ 0x43);
                    messageChars[16] = (char) (messageChars[9] ^ 0x17);
                    messageChars[3] = (char) (messageChars[15] ^ 0xa);
                    messageChars[7] = (char) (messageChars[6] ^ 3);
                    messageChars[17] = (char) (messageChars[3] ^ 0);
                    builder.append(new String(messageChars).intern()).append(e.getMessage());
                }
            }
        } else {
            // With image loading off, the button stays clickable but shows no image.
            closeButton.setImageDrawable(null);
        }
    }

    /**
     * Unspecified by default, which leaves the choice to the system. attachToActivity applies the
     * stored value.
     */
    protected int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    /**
     * The value is stored first so a later attachment uses it. If an activity is already attached,
     * it also changes that activity right away.
     */
    public void setOrientation(int orientationParam) {
        this.orientation = orientationParam;
        if(getActivity() == null) {
            return;
        }
        getActivity().setRequestedOrientation(orientationParam);
    }

    protected void setUseImageResource(boolean value) {
        useImageResource = value;
        updateCloseButtonImage();
    }

    /**
     * Only an attached activity blocks a new launch. InterstitialActivity casts the payload it
     * receives back to Interstitial.
     */
    public void show()  {
        if(getActivity() != null) {
            return;
        }

        LaggingActivity.launch(context, InterstitialActivity.class, this);
    }
    
    /**
     * Only the first character depends on the argument, and every other one is XORed from an
     * earlier entry, so one integer fixes the whole 13-character result.
     */
    private char[] decodeString(int encoded) {
    	char[] chars = new char[13];
		chars[11] = (char) (0xffff9c22 ^ encoded);
		chars[5] = (char) (chars[11] ^ 2);
		chars[12] = (char) (chars[5] ^ 0xb);
		chars[7] = (char) (chars[5] ^ 0x1f);
		chars[2] = (char) (chars[7] ^ 0x1e);
		chars[1] = (char) (chars[12] ^ 0xe);
		chars[9] = (char) (chars[11] ^ 0x40);
		chars[3] = (char) (chars[12] ^ 0x38);
		chars[8] = (char) (chars[1] ^ 0xc);
		chars[10] = (char) (chars[5] ^ 0x1c);
		chars[6] = (char) (chars[10] ^ 0x1f);
		chars[4] = (char) (chars[9] ^ 0x4d);
		chars[0] = (char) (chars[1] ^ 8);
		return chars;
    }
}
