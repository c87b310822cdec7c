package com.ralnoro.mkt.mobile.sdk.iam;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * Implement this interface to communicate with the In-App message UX.
 */
public interface InAppFragmentInterface {
	/**
	 * Display the dialog
	 * @param fm - the {@link FragmentManager} for the dialog fragment
	 */
	void display(FragmentManager fm);
	/**
	 * Set an {@link BaseRootView.InAppActionListener} so can receive callbacks for important In-App actions.
	 * @param listener - an {@link BaseRootView.InAppActionListener}
	 */
	void setInAppActionListener2(BaseRootView.InAppActionListener listener);
	/**
	 * Closes the dialog
	 */
	void close();
	/**
	 * Set arguments for the fragment
	 * @param args - the bundle holding args.
	 */
	void setArguments(Bundle args);
	
}
