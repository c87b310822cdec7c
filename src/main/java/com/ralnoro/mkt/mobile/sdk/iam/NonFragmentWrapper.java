/*
 * Overlays an In-App message on an activity without a fragment. A dimming shade holds a large or
 * small message view, chosen by the template in the push data. The constructor builds that child,
 * makes the back key and a click on the shade close the message, and registers this wrapper as the
 * child's listener. Every close or action, whether from the child or from close(), first detaches
 * the wrapper from its parent and then passes the event to the listener set through
 * setInAppActionListener.
 */
package com.ralnoro.mkt.mobile.sdk.iam;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.ralnoro.mkt.mobile.sdk.domain.PushData;
import com.ralnoro.mkt.mobile.sdk.util.ImageHandler;

/**
 * Hosts either a small or large IAM view. Implements a grey-out. Removes itself from the 
 * activity view when the message is closed.
 */
public class NonFragmentWrapper extends ShadeView implements BaseRootView.InAppActionListener {

	/**
	 * Class name plus a suffix built at runtime in the static block. The constructor sets it as
	 * this view's tag.
	 */
	public static final Object TAG;

	static {
		String name = NonFragmentWrapper.class.getName();
		char[] cs = new char[25];
		cs[2] = (char) (0xffffd304 ^ 0xffffd345);
		cs[7] = (char) (cs[2] ^ 0xf);
		cs[0] = (char) (cs[2] ^ 0x6f);
		cs[1] = (char) (cs[0] ^ 0x7a);
		cs[3] = (char) (cs[2] ^ 6);
		cs[6] = (char) (cs[3] ^ 8);
		cs[13] = (char) (cs[0] ^ 0x63);
		cs[14] = (char) (cs[2] ^ 4);
		cs[12] = (char) (cs[14] ^ 2);
		cs[20] = (char) (cs[12] ^ 6);
		cs[10] = (char) (cs[13] ^ 0x1f);
		cs[4] = (char) (cs[6] ^ 0x10);
		cs[15] = (char) (cs[3] ^ 9);
		cs[19] = (char) (cs[10] ^ 0);
		cs[21] = (char) (cs[15] ^ 0x1e);
		cs[8] = (char) (cs[7] ^ 0x11);
		cs[17] = (char) (cs[13] ^ 0x12);
		cs[9] = (char) (cs[17] ^ 0x19);
		cs[5] = (char) (cs[9] ^ 8);
		cs[11] = (char) (cs[4] ^ 0x1e);
		cs[16] = (char) (cs[15] ^ 0x1a);
		cs[24] = (char) (cs[2] ^ 0x13);
		cs[23] = (char) (cs[13] ^ 8);
		cs[18] = (char) (cs[24] ^ 5);
		cs[22] = (char) (cs[23] ^ 0x15);
		TAG = name + new String(cs).intern();
	}

	private BaseRootView.InAppActionListener actionListener;
	private PushData pushData;
	private String messageKey;

	public NonFragmentWrapper(final Activity activity, PushData pushData, String messageKey) {

		super(activity);
		// The back key closes the message and consumes the event, and other keys fall through. The
		// shade must hold focus to receive them.
		setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					close();
					return true;
				}

				return false;
			}

		});

		// generateViewId gives an id that does not clash with resource-generated ids.
		setId(View.generateViewId());
		setTag(TAG);

		this.pushData = pushData;
		this.messageKey = messageKey;

		RelativeLayout.LayoutParams params;

		BaseRootView rootView = null;

		// pushData must be non-null, or this line throws.
		String template = pushData.template;

		// Both template names are built at runtime and compared with equals on the built string. A
		// null template is therefore handled and simply matches neither branch.
		String templateKey = new String(largeTemplateChars((0x7c1659ff ^ 0x2f9f8cff) + 89)).intern();
		if (templateKey.equals(template)) {

			rootView = new LargeIAMRootView(activity, pushData, messageKey);

			// Example: portrait gives 320 by 480 dp and landscape swaps it to 480 by 320. The
			// three rules below centre the view in the shade.
			int orientation = activity.getResources().getConfiguration().orientation;
			if ( orientation == Configuration.ORIENTATION_PORTRAIT )
				params = new RelativeLayout.LayoutParams (
					ImageHandler.dpToPx(activity, 320),
					ImageHandler.dpToPx(activity, 480));
			else
				params = new RelativeLayout.LayoutParams (
					ImageHandler.dpToPx(activity, 480),
					ImageHandler.dpToPx(activity, 320));

			params.addRule(RelativeLayout.CENTER_VERTICAL);
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);

			rootView.setLayoutParams(params);

		} else if (new String(smallTemplateChars(951227189 - 44378890 - 27)).intern().equals(pushData.template)) {

			rootView = new SmallIAMRootView(activity, pushData, messageKey);

			params = new RelativeLayout.LayoutParams (
				ImageHandler.dpToPx(activity, 360),
				ImageHandler.dpToPx(activity, 76)
			);

			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		}

		// Clicking the shade closes the message.
		setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				close();
			}
		});

		// When no template matches, rootView stays null and only the empty shade shows. A click or
		// the back key still closes it.
		if ( rootView != null ) {
			rootView.setInAppActionListener(this);
			addView(rootView);
		}
	}

	/**
	 * Removes the view only when its parent is a ViewGroup. Once it is removed getParent() returns
	 * null, so a second call does nothing.
	 */
	private void removeFromParent() {
		ViewParent parent = getParent();

		if ( parent instanceof ViewGroup )
			((ViewGroup) parent).removeView(this);
	}

	/**
	 * Closes and removes the IAM
	 */
	public void close() {
		// Detaches before notifying, so the listener runs after the message has left the screen.
		// onClose and onAction keep the same order.
		removeFromParent();

		if (actionListener != null) {
			actionListener.onClose();
		}

	}

	@Override
	public void onClose() {
		removeFromParent();

		if (actionListener != null) {
			actionListener.onClose();
		}
	}

	@Override
	public void onAction(BaseRootView rootView, String action, String arg2) {

		removeFromParent();

		if (actionListener != null) {
			actionListener.onAction(rootView, action, arg2);
		}
	}

	/**
	 * Registers a class that acts as an {@link BaseRootView.InAppActionListener}
	 * @param listener - receives the close and action callbacks
	 */
	public void setInAppActionListener(BaseRootView.InAppActionListener listener) {
		this.actionListener = listener;
	}

	/**
	 * Builds the 33 chars of the small template name from seed i. Each char after the first is the
	 * XOR of an earlier one.
	 */
	private static char[] smallTemplateChars(int i) {
		char[] cs = new char[33];
		cs[22] = (char) (0x6863 ^ i);
		cs[14] = (char) (cs[22] ^ 0x16);
		cs[29] = (char) (cs[14] ^ 8);
		cs[18] = (char) (cs[29] ^ 0x1d);
		cs[24] = (char) (cs[29] ^ 0xc);
		cs[8] = (char) (cs[14] ^ 0x4b);
		cs[31] = (char) (cs[22] ^ 0x1f);
		cs[11] = (char) (cs[31] ^ 0xe);
		cs[2] = (char) (cs[31] ^ 9);
		cs[7] = (char) (cs[18] ^ 0x15);
		cs[9] = (char) (cs[11] ^ 0xf);
		cs[12] = (char) (cs[18] ^ 0x19);
		cs[23] = (char) (cs[31] ^ 0x1f);
		cs[21] = (char) (cs[18] ^ 0x15);
		cs[5] = (char) (cs[29] ^ 4);
		cs[26] = (char) (cs[5] ^ 0xc);
		cs[17] = (char) (cs[7] ^ 0x24);
		cs[16] = (char) (cs[29] ^ 3);
		cs[15] = (char) (cs[5] ^ 0x20);
		cs[3] = (char) (cs[15] ^ 0x28);
		cs[4] = (char) (cs[9] ^ 0x19);
		cs[13] = (char) (cs[14] ^ 9);
		cs[27] = (char) (cs[7] ^ 0x4b);
		cs[25] = (char) (cs[23] ^ 0x14);
		cs[19] = (char) (cs[12] ^ 0x19);
		cs[6] = (char) (cs[7] ^ 0x13);
		cs[20] = (char) (cs[18] ^ 0x3d);
		cs[0] = (char) (cs[11] ^ 1);
		cs[30] = (char) (cs[16] ^ 0xf);
		cs[10] = (char) (cs[6] ^ 0x19);
		cs[32] = (char) (cs[21] ^ 9);
		cs[1] = (char) (cs[30] ^ 0x13);
		cs[28] = (char) (cs[31] ^ 0x1f);
		return cs;
	}

	/**
	 * Same scheme for the large template name. The result must equal pushData.template exactly for
	 * the large view to be built.
	 */
	private static char[] largeTemplateChars(int i) {
		char[] cs = new char[33];
		cs[29] = (char) (0xffffd538 ^ i);
		cs[5] = (char) (cs[29] ^ 8);
		cs[17] = (char) (cs[5] ^ 0x28);
		cs[13] = (char) (cs[29] ^ 0xd);
		cs[26] = (char) (cs[5] ^ 0xc);
		cs[12] = (char) (cs[26] ^ 0xc);
		cs[16] = (char) (cs[12] ^ 7);
		cs[3] = (char) (cs[29] ^ 0);
		cs[19] = (char) (cs[16] ^ 0x1e);
		cs[9] = (char) (cs[12] ^ 4);
		cs[0] = (char) (cs[26] ^ 6);
		cs[24] = (char) (cs[12] ^ 8);
		cs[18] = (char) (cs[24] ^ 0x11);
		cs[1] = (char) (cs[29] ^ 0x13);
		cs[10] = (char) (cs[18] ^ 0x1f);
		cs[28] = (char) (cs[18] ^ 0x1c);
		cs[8] = (char) (cs[19] ^ 0x5e);
		cs[25] = (char) (cs[12] ^ 0xe);
		cs[22] = (char) (cs[25] ^ 0x14);
		cs[32] = (char) (cs[22] ^ 0x16);
		cs[7] = (char) (cs[29] ^ 4);
		cs[15] = (char) (cs[3] ^ 0x28);
		cs[6] = (char) (cs[17] ^ 0x37);
		cs[14] = (char) (cs[13] ^ 9);
		cs[11] = (char) (cs[22] ^ 0x11);
		cs[31] = (char) (cs[28] ^ 0xb);
		cs[4] = (char) (cs[14] ^ 0x11);
		cs[27] = (char) (cs[1] ^ 0x5c);
		cs[23] = (char) (cs[5] ^ 0x1a);
		cs[30] = (char) (cs[29] ^ 0x13);
		cs[20] = (char) (cs[16] ^ 0x23);
		cs[2] = (char) (cs[10] ^ 0xa);
		cs[21] = (char) (cs[14] ^ 0);
		return cs;
	}

}
