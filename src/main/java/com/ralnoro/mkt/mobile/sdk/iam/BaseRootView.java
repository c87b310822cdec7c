package com.ralnoro.mkt.mobile.sdk.iam;

import android.content.Context;
import android.widget.LinearLayout;

import com.ralnoro.mkt.mobile.sdk.domain.PushData;

/**
 * Base class for in-app message views; it holds the listener that subclasses report actions and
 * closes to.
 */
public class BaseRootView extends LinearLayout {
	
	/**
    * Implement this interface to receive callbacks for important In-App actions.
    */
    public interface InAppActionListener {
        /**
         * Called whenever an action is taken on the message.
         * @param rootView - The view the action came from
         * @param actionType - The action type
         * @param actionObject - The action object
         */
        void onAction(BaseRootView rootView, String actionType, String actionObject);
        /**
         * Called whenever the message has been closed.
         */
        void onClose();
    }
	
	/**
	 * Stays null until setInAppActionListener is called, so subclasses must check it before use.
	 */
	protected InAppActionListener inAppActionListener;

	/**
	 * pushData and messageKey are not kept here; subclasses must store what they need.
	 */
	public BaseRootView(Context context, PushData pushData, String messageKey) {
		super(context);
	}

	 /**
     * Set an {@link InAppActionListener} so can receive callbacks for important In-App actions.
     * @param listener - an {@link InAppActionListener}
     */
    public void setInAppActionListener(InAppActionListener listener) {
    	this.inAppActionListener = listener;
    }

}
