package com.ralnoro.mkt.mobile.sdk.iam;

import android.content.Intent;

/**
 * A delegate that receives messaging callbacks.
 */
public interface SASMobileMessagingDelegate2 {
	
	/**
	 * Tells onMessage whether the key belongs to an in-app message or a push notification.
	 */
	public enum SASMobileMessageType {
		IN_APP_MESSAGE, 
		PUSH_NOTIFICATION 
	}
	
	/**
	 * The creation of an intent
	 * 
	 * @param url The url for the intent.
	 * @return The intent
	 */
	Intent createIntent(String url);

	
	/**
	 * This event indicates activity on a message of the given type.
	 * 
	 * @param messageKey The messageKey of the message.
	 * @param messageType The type of the message.
	 */
	void onMessage(String messageKey, SASMobileMessageType messageType);
	
	/**
	 * This event indicates that a message has been dismissed.
	 */
	void onDismissed();

}
