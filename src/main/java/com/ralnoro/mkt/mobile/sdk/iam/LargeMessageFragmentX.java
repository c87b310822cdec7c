/*
 * Shows a large In-App message as a DialogFragment and passes its events on. onCreateView builds a
 * LargeIAMRootView from the fragment arguments and registers this fragment as the view's listener,
 * and onResume sizes that view by orientation. Each action or close from the view, and each
 * close() call, goes to the listener set through setInAppActionListener2 and then dismisses the
 * dialog. A cancel only notifies onClose. Arguments must be set before the view is created.
 */
package com.ralnoro.mkt.mobile.sdk.iam;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ralnoro.mkt.mobile.sdk.InternalSingleton;
import com.ralnoro.mkt.mobile.sdk.JsonHandler;
import com.ralnoro.mkt.mobile.sdk.domain.PushData;
import com.ralnoro.mkt.mobile.sdk.util.ImageHandler;

/**
 * Shows a large In-App message in a {@link Dialog}.
 */
public class LargeMessageFragmentX extends DialogFragment implements BaseRootView.InAppActionListener, InAppFragmentInterface {

	private PushData pushData;
	private LargeIAMRootView rootView;
	/**
	 * May stay null; events then only dismiss the dialog.
	 */
	private BaseRootView.InAppActionListener actionListener;

	@Override
	public void onClose() {
		
		if ( actionListener != null )
			actionListener.onClose();
		
		dismiss();
	}
	
	
	/**
	 * Display the dialog
	 * @param fm - the {@link FragmentManager}
	 */
	@Override
	public void display(FragmentManager fm) {
		// The tag that show registers the dialog under is built at runtime by fragmentTagChars
		// from this seed.
		char[] cs = fragmentTagChars(1302840193 - 76776136 + 106);
		show(fm, new String(cs).intern());
	}

	@Override
	public void setInAppActionListener2(BaseRootView.InAppActionListener listener) {
		this.actionListener = listener;
	}
	
	@Override
	public void close(){

		if ( actionListener != null)
			actionListener.onClose();
		
		dismiss();
	}

	@Override
	public void onAction(BaseRootView rootView, String action, String extra) {
		
		if ( actionListener != null )
			actionListener.onAction(rootView, action, extra);

		dismiss();
		
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		
		if ( actionListener != null )
			actionListener.onClose();

		// The dialog dismisses itself after a cancel, so unlike onClose no dismiss call is made
		// here.
		super.onCancel(dialog);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// A window feature must be requested before the dialog's content is set, so it is done
		// here and not in onCreateView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		return dialog;
	}

	@TargetApi(16)
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Get rid of the android dialog background.
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

		// pushData is parsed only once, and a value already present is kept. getArguments() must
		// be non-null here, or the call throws.
		if ( pushData == null ) {
			JsonHandler handler = InternalSingleton.getInternalInstance().getJsonHandler();
			// Builds the key of the JSON argument one char at a time, each char XOR-derived from
			// an earlier one. Changing any constant changes the key that is read.
			char[] cs = new char[9];
			cs[1] = (char) (0xffff825f ^ 0xffff822a);
			cs[4] = (char) (cs[1] ^ 0x2a);
			cs[8] = (char) (cs[1] ^ 0x14);
			cs[6] = (char) (cs[4] ^ 0x3e);
			cs[0] = (char) (cs[8] ^ 0x11);
			cs[5] = (char) (cs[8] ^ 5);
			cs[2] = (char) (cs[1] ^ 6);
			cs[3] = (char) (cs[4] ^ 0x37);
			cs[7] = (char) (cs[2] ^ 7);
			// JSON parsing goes through the shared handler from InternalSingleton.getInternalInstance().
			pushData = handler.fromJson(getArguments().getString(new String(cs).intern()), PushData.class);
		}

		// A second argument key, built the same way. Its value becomes the view's third
		// constructor argument, the slot NonFragmentWrapper fills with the message key.
		char[] cs = new char[10];
		cs[6] = (char) (0xffff95a9 ^ 0xffff95db);
		cs[4] = (char) (cs[6] ^ 2);
		cs[9] = (char) (cs[4] ^ 0x1c);
		cs[3] = (char) (cs[6] ^ 0x2d);
		cs[7] = (char) (cs[9] ^ 0xf);
		cs[2] = (char) (cs[4] ^ 0);
		cs[8] = (char) (cs[2] ^ 0x15);
		cs[5] = (char) (cs[8] ^ 4);
		cs[1] = (char) (cs[2] ^ 0x1d);
		cs[0] = (char) (cs[7] ^ 1);
		String rootViewArg = getArguments().getString(new String(cs).intern());

		rootView = new LargeIAMRootView(getActivity(), pushData, rootViewArg);
		// Routes the view's actions and closes through this fragment so they reach actionListener
		// and dismiss the dialog.
		rootView.setInAppActionListener(this);

		return rootView;
	}
	
	@Override
	public void onResume() {
		super.onResume();

		FrameLayout.LayoutParams params;
		if (rootView != null) {
			int orientation = getActivity().getResources().getConfiguration().orientation;
			// Example: portrait gives a 320 by 480 dp box, and landscape swaps it to 480 by 320.
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				params = new FrameLayout.LayoutParams(
					ImageHandler.dpToPx(getActivity(), 320),
					ImageHandler.dpToPx(getActivity(), 480));
			} else {
				params = new FrameLayout.LayoutParams(
					ImageHandler.dpToPx(getActivity(), 480),
					ImageHandler.dpToPx(getActivity(), 320));
			}
			rootView.setLayoutParams(params);
		}
	}

	/**
	 * Returns the 22 tag chars. The first comes from XOR with seed i and each later char from an
	 * earlier one, so the whole tag depends on i.
	 */
	private char[] fragmentTagChars(int i) {
		char[] cs = new char[22];
		cs[10] = (char) (0x410d ^ i);
		cs[15] = (char) (cs[10] ^ 0x4f);
		cs[18] = (char) (cs[15] ^ 0x4f);
		cs[9] = (char) (cs[18] ^ 0x4b);
		cs[4] = (char) (cs[10] ^ 0x43);
		cs[19] = (char) (cs[4] ^ 0x19);
		cs[17] = (char) (cs[4] ^ 8);
		cs[14] = (char) (cs[18] ^ 0x5d);
		cs[13] = (char) (cs[9] ^ 0x16);
		cs[20] = (char) (cs[13] ^ 0x12);
		cs[1] = (char) (cs[13] ^ 0x12);
		cs[11] = (char) (cs[17] ^ 8);
		cs[21] = (char) (cs[14] ^ 0x14);
		cs[6] = (char) (cs[9] ^ 7);
		cs[2] = (char) (cs[4] ^ 0x1e);
		cs[16] = (char) (cs[18] ^ 0x49);
		cs[3] = (char) (cs[19] ^ 0x5a);
		cs[8] = (char) (cs[15] ^ 0xd);
		cs[12] = (char) (cs[21] ^ 2);
		cs[0] = (char) (cs[12] ^ 0x16);
		cs[5] = (char) (cs[20] ^ 0xe);
		cs[7] = (char) (cs[16] ^ 0xe);
		return cs;
	}

}
