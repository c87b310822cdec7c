/*
 * Posts an identity value and type to the server, then reports the outcome to a caller-supplied
 * callback. run() collects device info and combines it with the value, the type and the current
 * session and load ids into an IdentityData, which it sends with postIdentity under the given key.
 * On success each non-null callback gets true. On any failure the last cached identity in the
 * internal session data is cleared and the callbacks get false. Server failures report the
 * response code and the server message, while other failures report the exception message.
 */
package com.ralnoro.mkt.mobile.sdk.tasks;

import android.content.Context;

import com.ralnoro.mkt.mobile.sdk.DeviceAndApplicationInfoHelper;
import com.ralnoro.mkt.mobile.sdk.InternalSingleton;
import com.ralnoro.mkt.mobile.sdk.SASCollector;
import com.ralnoro.mkt.mobile.sdk.domain.IdentityData;
import com.ralnoro.mkt.mobile.sdk.server.MidtierServices;
import com.ralnoro.mkt.mobile.sdk.server.MidtierServicesException;
import com.ralnoro.mkt.mobile.sdk.server.MidtierServicesFactory;

import java.util.Map;

/**
 * Post Identity task
 * 
 */
public class IdentityTask extends BaseSASCollectorTask {
	private final String tag = IdentityTask.class.getSimpleName();

	private Context context;
	private String value;
	private String type;
	private String key;
	/**
	 * The public constructor sets this to null, so for tasks built through it only
	 * callbackWithMessage is ever notified; each notification checks for null first.
	 */
	private SASCollector.IdentityCallback callback;
	private SASCollector.IdentityCallbackWithMessage callbackWithMessage;
	
	/**
	 * Shared setup for the identity fields only; it leaves both callbacks null, so the public
	 * constructor must assign them afterwards.
	 */
	private IdentityTask(Context context, String value, String type, String key) {
		super();
		this.context = context;
		this.value = value;
		this.type = type;
        this.key = key;
	}
	
	/**
	 * Constructor
	 * 
	 * @param context
	 * @param value
	 * @param type
	 * @param key
	 * @param callbackWithMessage
	 */
	public IdentityTask(Context context, String value, String type, String key, SASCollector.IdentityCallbackWithMessage callbackWithMessage) {
        this(context, value, type, key);
		this.callbackWithMessage = callbackWithMessage;
		this.callback = null;
	}

	@Override
	public void run() {
		// Builds a 33-character failure prefix at runtime, each element derived by XOR from a
		// constant or from an element set earlier, so these statements must keep their order. Both
		// failure paths start their callback message with this prefix.
		char[] failureChars = new char[33];
		failureChars[2] = (char) (0xffff80b4 ^ 0xffff80d9);
		failureChars[18] = (char) (failureChars[2] ^ 1);
		failureChars[8] = (char) (failureChars[18] ^ 9);
		failureChars[0] = (char) (failureChars[2] ^ 0x3f);
		failureChars[10] = (char) (failureChars[18] ^ 0x19);
		failureChars[7] = (char) (failureChars[2] ^ 0x1f);
		failureChars[25] = (char) (failureChars[2] ^ 5);
		failureChars[28] = (char) (failureChars[10] ^ 7);
		failureChars[5] = (char) (failureChars[10] ^ 0x10);
		failureChars[11] = (char) (failureChars[25] ^ 0xd);
		failureChars[20] = (char) (failureChars[2] ^ 9);
		failureChars[30] = (char) (failureChars[25] ^ 7);
		failureChars[9] = (char) (failureChars[8] ^ 0x14);
		failureChars[14] = (char) (failureChars[25] ^ 0x48);
		failureChars[3] = (char) (failureChars[7] ^ 0x1d);
		failureChars[12] = (char) (failureChars[9] ^ 2);
		failureChars[4] = (char) (failureChars[2] ^ 0x19);
		failureChars[23] = (char) (failureChars[10] ^ 0x1c);
		failureChars[29] = (char) (failureChars[28] ^ 0);
		failureChars[13] = (char) (failureChars[30] ^ 0x1b);
		failureChars[6] = (char) (failureChars[0] ^ 0x72);
		failureChars[16] = (char) (failureChars[9] ^ 0x10);
		failureChars[15] = (char) (failureChars[14] ^ 0x46);
		failureChars[22] = (char) (failureChars[28] ^ 5);
		failureChars[1] = (char) (failureChars[2] ^ 8);
		failureChars[24] = (char) (failureChars[9] ^ 5);
		failureChars[19] = (char) (failureChars[6] ^ 0x45);
		failureChars[32] = (char) (failureChars[7] ^ 0x52);
		failureChars[31] = (char) (failureChars[3] ^ 0x1d);
		failureChars[17] = (char) (failureChars[1] ^ 0xc);
		failureChars[26] = (char) (failureChars[14] ^ 0);
		failureChars[27] = (char) (failureChars[11] ^ 0);
		failureChars[21] = (char) (failureChars[22] ^ 0x57);
		String failurePrefix = new String(failureChars).intern();
		
		// Builds, the same way, a 20-character prefix that is used only when a callback itself
		// throws.
		char[] callbackErrorChars = new char[20];
		callbackErrorChars[13] = (char) (0x32c7 ^ 0x32b7);
		callbackErrorChars[5] = (char) (callbackErrorChars[13] ^ 0x11);
		callbackErrorChars[6] = (char) (callbackErrorChars[5] ^ 2);
		callbackErrorChars[18] = (char) (callbackErrorChars[13] ^ 0x4a);
		callbackErrorChars[2] = (char) (callbackErrorChars[13] ^ 0x1c);
		callbackErrorChars[11] = (char) (callbackErrorChars[2] ^ 0xf);
		callbackErrorChars[0] = (char) (callbackErrorChars[11] ^ 0);
		callbackErrorChars[4] = (char) (callbackErrorChars[5] ^ 3);
		callbackErrorChars[15] = (char) (callbackErrorChars[13] ^ 0x19);
		callbackErrorChars[1] = (char) (callbackErrorChars[6] ^ 2);
		callbackErrorChars[17] = (char) (callbackErrorChars[13] ^ 0x1e);
		callbackErrorChars[12] = (char) (callbackErrorChars[6] ^ 6);
		callbackErrorChars[10] = (char) (callbackErrorChars[12] ^ 0x1d);
		callbackErrorChars[14] = (char) (callbackErrorChars[10] ^ 0xc);
		callbackErrorChars[9] = (char) (callbackErrorChars[10] ^ 0x1d);
		callbackErrorChars[7] = (char) (callbackErrorChars[14] ^ 0x1f);
		callbackErrorChars[19] = (char) (callbackErrorChars[18] ^ 0x1a);
		callbackErrorChars[3] = (char) (callbackErrorChars[11] ^ 0xf);
		callbackErrorChars[8] = (char) (callbackErrorChars[12] ^ 0x45);
		callbackErrorChars[16] = (char) (callbackErrorChars[7] ^ 4);
		String callbackErrorPrefix = new String(callbackErrorChars).intern();
		
		// Created outside the try, so an exception from create() is not handled by the catches
		// below and leaves run().
		MidtierServices srvc = MidtierServicesFactory.create();
		
		try {
			// Inside the try, so a failure while collecting device info goes to the generic catch,
			// which clears the last identity and reports failure.
			Map<String, String> deviceData = DeviceAndApplicationInfoHelper.collectDeviceInfo(this.context);
			
			// Setup SDK Data
			IdentityData iData = new IdentityData();
			iData.setType(this.type);
			iData.setValue(this.value);
			// The app id is the public collector's session id, while the load id comes from the
			// internal session data; both must already be set up when the task runs.
			iData.setAppId(SASCollector.getInstance().getSessionId());
			iData.setLoadId(InternalSingleton.getInternalInstance().getSessionData().getCurrentLoadId());
			iData.setVariables(deviceData);

			// A MidtierServicesException here goes to the server-failure catch; reaching the next
			// statement means the post succeeded.
			srvc.postIdentity(key, iData);
			
			// This inner try keeps an exception thrown by a callback away from the outer catches,
			// which would otherwise clear the cached identity and report false after the post had
			// succeeded.
			try {
				
				if (callback != null) {
					callback.onIdentityComplete(true);
				}
				
				if (callbackWithMessage != null) {
					// The 24-character success message is built only when there is a callback to
					// receive it.
					char[] successChars = new char[24];
					successChars[23] = (char) (0x4f64 ^ 0x4f00);
					successChars[22] = (char) (successChars[23] ^ 1);
					successChars[9] = (char) (successChars[22] ^ 0x14);
					successChars[10] = (char) (successChars[23] ^ 0x11);
					successChars[20] = (char) (successChars[23] ^ 1);
					successChars[2] = (char) (successChars[23] ^ 9);
					successChars[7] = (char) (successChars[2] ^ 0x1f);
					successChars[15] = (char) (successChars[9] ^ 2);
					successChars[13] = (char) (successChars[22] ^ 0x11);
					successChars[3] = (char) (successChars[15] ^ 0x1c);
					successChars[12] = (char) (successChars[9] ^ 2);
					successChars[18] = (char) (successChars[22] ^ 6);
					successChars[1] = (char) (successChars[13] ^ 0x11);
					successChars[0] = (char) (successChars[10] ^ 0x27);
					successChars[5] = (char) (successChars[18] ^ 6);
					successChars[11] = (char) (successChars[23] ^ 1);
					successChars[8] = (char) (successChars[5] ^ 0);
					successChars[14] = (char) (successChars[8] ^ 0x45);
					successChars[6] = (char) (successChars[11] ^ 0x45);
					successChars[4] = (char) (successChars[11] ^ 0x11);
					successChars[19] = (char) (successChars[15] ^ 0x16);
					successChars[21] = (char) (successChars[2] ^ 9);
					successChars[17] = (char) (successChars[12] ^ 0x10);
					successChars[16] = (char) (successChars[19] ^ 0x10);
					callbackWithMessage.onIdentityResultWithMessage(true, new String(successChars).intern());
				}
				// Ends run after a successful post. If a callback throws, its catch runs instead
				// and the method ends just the same, with nothing further done.
				return;
				
			} catch (Exception e) {
				new StringBuilder().append(callbackErrorPrefix).append(e.getLocalizedMessage());
			}
			
		} catch (MidtierServicesException e) {
			// Checked before the generic Exception catch, so server failures get the response-code
			// message rather than the plain exception text.
			StringBuilder errorMsg = new StringBuilder();
			char[] postErrorChars = new char[24];
			postErrorChars[20] = (char) (0xffffffb7 ^ 0xffffffc3);
			postErrorChars[7] = (char) (postErrorChars[20] ^ 0x11);
			postErrorChars[6] = (char) (postErrorChars[20] ^ 7);
			postErrorChars[0] = (char) (postErrorChars[20] ^ 0x31);
			postErrorChars[18] = (char) (postErrorChars[7] ^ 0x11);
			postErrorChars[15] = (char) (postErrorChars[7] ^ 1);
			postErrorChars[12] = (char) (postErrorChars[15] ^ 3);
			postErrorChars[2] = (char) (postErrorChars[15] ^ 0x16);
			postErrorChars[13] = (char) (postErrorChars[7] ^ 0x45);
			postErrorChars[10] = (char) (postErrorChars[18] ^ 0x1d);
			postErrorChars[3] = (char) (postErrorChars[10] ^ 6);
			postErrorChars[23] = (char) (postErrorChars[18] ^ 0x54);
			postErrorChars[14] = (char) (postErrorChars[13] ^ 0x49);
			postErrorChars[16] = (char) (postErrorChars[10] ^ 0xc);
			postErrorChars[5] = (char) (postErrorChars[23] ^ 0);
			postErrorChars[8] = (char) (postErrorChars[7] ^ 0xb);
			postErrorChars[4] = (char) (postErrorChars[0] ^ 0x37);
			postErrorChars[21] = (char) (postErrorChars[10] ^ 0x10);
			postErrorChars[11] = (char) (postErrorChars[16] ^ 0xb);
			postErrorChars[9] = (char) (postErrorChars[2] ^ 0x16);
			postErrorChars[17] = (char) (postErrorChars[13] ^ 0x4e);
			postErrorChars[22] = (char) (postErrorChars[13] ^ 0x1a);
			postErrorChars[1] = (char) (postErrorChars[12] ^ 0x15);
			postErrorChars[19] = (char) (postErrorChars[0] ^ 0x2c);
			errorMsg.append(new String(postErrorChars).intern()).append(e.getLocalizedMessage());
			
			// Read before the cached identity is cleared because it becomes part of the callback
			// message built below.
			int responseCode = e.getData().getCode();			
			
			String serverError = e.getLocalizedMessage();
			
			// If we fail to submit to the server, clear the cached data
			InternalSingleton.getInternalInstance().getSessionData().clearLastIdentity();
			try {
				if (callback != null) {
					callback.onIdentityComplete(false);
				}
				
				// For example, code 404 with server message "Not Found" gives the prefix, then
				// "404", then the two-character separator, then "Not Found".
				String msg = failurePrefix;
				msg += responseCode;
				
				// With no server message the text ends right after the code, with no separator.
				if (null != serverError) {
					char[] separatorChars = new char[2];
					separatorChars[0] = (char) (0xffffc354 ^ 0xffffc378);
					separatorChars[1] = (char) (separatorChars[0] ^ 0xc);
					msg += new String(separatorChars).intern();
					msg += serverError;
				}
				
				if (callbackWithMessage != null) {
					callbackWithMessage.onIdentityResultWithMessage(false, msg);
				}
			} catch (Exception ex) {
				// Catching here keeps a failing callback from leaving run(), since the cached
				// identity has already been cleared.
				new StringBuilder().append(callbackErrorPrefix).append(ex.getLocalizedMessage());
			}
			
		} catch (Exception e) {
			// If we fail to submit to the server, clear the cached data
			InternalSingleton.getInternalInstance().getSessionData().clearLastIdentity();
			try {
				if (callback != null) {
					callback.onIdentityComplete(false);
				}
				
				// Java string concatenation appends "null" when the exception has no localized
				// message.
				String msg = failurePrefix;
				msg += e.getLocalizedMessage();
				
				if (callbackWithMessage != null) {
					callbackWithMessage.onIdentityResultWithMessage(false, msg);
				}
			} catch (Exception ex) {
				new StringBuilder().append(callbackErrorPrefix).append(ex.getLocalizedMessage());
			}
		}
	}
}
