/*
 * Watches which activity becomes active and treats its launch Intent extras as a notification tap,
 * forwarding them to NotificationClickedHandler. Constructing an instance registers it with the
 * application state provider, and unregister removes it. Activities without an Intent or extras
 * are ignored, and so is the incoming call screen.
 */
package com.ralderel.sdk.core.internal.notification;

import android.app.Activity;
import android.os.Bundle;

import com.ralderel.sdk.core.internal.notification.call.activity.RalderelIncomingCallActivity;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;
import com.ralderel.sdk.core.internal.utils.IActiveActivityListener;

public class RalderelNotificationListener implements IActiveActivityListener {

	private final String tag = RalderelNotificationListener.class.getSimpleName();

	public RalderelNotificationListener() {
		ApplicationProviderUtil.getApplicationStateProvider().addActiveActivityListener(this);
	}

	@Override
	public void onActiveActivityChanged(Activity activity) {
		// Any missing activity, Intent or extras bundle ends handling with no click reported.
		if ((activity == null) || (activity.getIntent() == null) || (activity.getIntent().getExtras() == null)) {
			return;
		}
		// The incoming call screen is skipped, so its extras are never passed to handleClick.
		if (activity instanceof RalderelIncomingCallActivity) {
			return;
		}
		final Bundle intentExtras = activity.getIntent().getExtras();
		if (intentExtras != null) {
			NotificationClickedHandler.handleClick(intentExtras);
		}
	}

	public void unregister() {
		ApplicationProviderUtil.getApplicationStateProvider().removeActiveActivityListener(this);
	}
}
