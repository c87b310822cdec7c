package com.ralderel.sdk.core.internal.module;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.ralderel.sdk.core.R;
import com.ralderel.sdk.core.callback.SuccessVoidCallback;
import com.ralderel.sdk.core.configuration.RalderelPreferencesStorage;
import com.ralderel.sdk.core.errortype.RalderelClientErrorType;
import com.ralderel.sdk.core.internal.ICoreProvider;
import com.ralderel.sdk.core.internal.IRalderelApiErrorCallback;
import com.ralderel.sdk.core.internal.call.ui.CallUiApi;
import com.ralderel.sdk.core.internal.camera.FileUploadIntentChooserWidget;
import com.ralderel.sdk.core.internal.conversation.ui.RalderelAvatar;
import com.ralderel.sdk.core.internal.model.DeviceColorStub;
import com.ralderel.sdk.core.internal.model.DeviceConfigurationStub;
import com.ralderel.sdk.core.internal.model.DeviceInformationStub;
import com.ralderel.sdk.core.internal.model.EDeviceApplicationState;
import com.ralderel.sdk.core.internal.model.EDeviceCategory;
import com.ralderel.sdk.core.internal.model.EDeviceOrientation;
import com.ralderel.sdk.core.internal.model.ERalderelClientState;
import com.ralderel.sdk.core.internal.model.EventDataStub;
import com.ralderel.sdk.core.internal.model.FloatingElementInfo;
import com.ralderel.sdk.core.internal.model.IRalderelIncomingCallUiConfigurationStub;
import com.ralderel.sdk.core.internal.model.MobileDeviceNotificationEventStub;
import com.ralderel.sdk.core.internal.model.ParticipantInfo;
import com.ralderel.sdk.core.internal.module.conversation.ConversationInfoStub;
import com.ralderel.sdk.core.internal.notification.NotificationConstants;
import com.ralderel.sdk.core.internal.notification.NotificationHelper;
import com.ralderel.sdk.core.internal.notification.RalderelNotificationHelper;
import com.ralderel.sdk.core.internal.notification.call.CallAction;
import com.ralderel.sdk.core.internal.notification.targeted.BaseTargetedNotification;
import com.ralderel.sdk.core.internal.observable.ApiObservable;
import com.ralderel.sdk.core.internal.ui.utils.DefaultLoadingViewCreator;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;
import com.ralderel.sdk.core.internal.utils.IApplicationStateListener;
import com.ralderel.sdk.core.internal.utils.IOrientationChangedListener;
import com.ralderel.sdk.core.internal.utils.JsonUtils;
import com.ralderel.sdk.core.internal.utils.Logger;
import com.ralderel.sdk.core.internal.utils.ScreenUtils;
import com.ralderel.sdk.core.internal.utils.SharedPreferencesStorage;
import android.util.Size;
import com.ralderel.sdk.core.internal.utils.RalderelStorageHelper;
import com.ralderel.sdk.core.internal.webview.RalderelWebView;
import com.ralderel.sdk.core.internal.webview.WebViewController;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiException;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiInvalidArgumentException;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiInvalidArgumentsException;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiInvalidResponseCallMissingCallId;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiInvalidResponseCallNoCallbackFound;
import com.ralderel.sdk.core.internal.webview.exception.WebViewApiUnknownEventException;
import com.ralderel.sdk.core.model.ConversationInfo;
import com.ralderel.sdk.core.model.PersonInfo;
import com.ralderel.sdk.core.notification.NotificationInterceptor;
import com.ralderel.sdk.core.notification.RalderelNotification;
import com.ralderel.sdk.core.notification.RalderelNotificationTag;
import com.ralderel.sdk.core.ui.RalderelBottomSheetModalViewHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CoreApiModule extends AbstractBaseModule implements ICoreApiModule, ICoreApiModule.IJsToNativeEventApiModule, IOrientationChangedListener, IApplicationStateListener {

    private static final String TAG = "CoreApiModule";
    private final IConfigurableModule[] configurableModules;
    private int apiMajorVersion = 0;
    private int apiMinorVersion = 0;
    private int statusCode = 0;
    private PersonInfo personInfo;
    private final JSONArray capabilities;
    private final Application application;
    private final RalderelPreferencesStorage preferencesStorage;

    /**
     * The capability list is fixed here, once: the supplied base capabilities followed by the
     * names from getEventNames(). getEventNames() runs from this constructor, so an override must
     * not rely on subclass fields, which are not yet assigned at this point.
     */
    protected CoreApiModule(final ICoreProvider coreProvider, final WebViewController webViewController, final Application application, final RalderelPreferencesStorage preferencesStorage, final IConfigurableModule[] configurableModules, final String[] capabilities) {
        super(webViewController);
        this.coreProvider = coreProvider;
        this.application = application;
        this.preferencesStorage = preferencesStorage;
        this.configurableModules = configurableModules;
        // The array is built once and returned as text by getCapabilities; later changes to the
        // source array do not reach it.
        this.capabilities = new JSONArray(buildCapabilityList(capabilities));
        // Registration happens as soon as this base constructor runs, before any subclass
        // constructor body, so onAppStateChanged and onOrientationChanged can in principle fire
        // before subclass setup finishes.
        ApplicationProviderUtil.getApplicationStateProvider().addApplicationStateListener(this);
        ApplicationProviderUtil.getOrientationProvider().addListener(this);
    }

    @Override
    public String[] getEventNames() {
        String[] eventNames = new String[2];
        char[] chars = new char[19];
        chars[7] = (char) (0xffff8aeb ^ 0xffff8a84);
        chars[17] = (char) (chars[7] ^ 1);
        chars[12] = (char) (chars[17] ^ 0xd);
        chars[8] = (char) (chars[17] ^ 0x1a);
        chars[6] = (char) (chars[7] ^ 0x21);
        chars[2] = (char) (chars[12] ^ 0x17);
        chars[15] = (char) (chars[17] ^ 7);
        chars[9] = (char) (chars[8] ^ 0x1d);
        chars[11] = (char) (chars[7] ^ 6);
        chars[10] = (char) (chars[2] ^ 0x12);
        chars[16] = (char) (chars[11] ^ 6);
        chars[13] = (char) (chars[8] ^ 0x15);
        chars[4] = (char) (chars[7] ^ 0x19);
        chars[14] = (char) (chars[7] ^ 0x1b);
        chars[3] = (char) (chars[2] ^ 0x1d);
        chars[5] = (char) (chars[8] ^ 0x11);
        chars[18] = (char) (chars[3] ^ 0x1a);
        chars[0] = (char) (chars[18] ^ 0x3d);
        chars[1] = (char) (chars[7] ^ 0xe);
        // intern() makes repeated calls return the same String instance. Callers still compare
        // names with equals.
        eventNames[0] = new String(chars).intern();
        // Second name. It follows the same rule: every slot must be written after the slot it is
        // derived from.
        char[] secondChars = new char[29];
        secondChars[7] = (char) (0xffffec16 ^ 0xffffec78);
        secondChars[19] = (char) (secondChars[7] ^ 7);
        secondChars[9] = (char) (secondChars[7] ^ 7);
        secondChars[4] = (char) (secondChars[9] ^ 0x1f);
        secondChars[6] = (char) (secondChars[4] ^ 0x3f);
        secondChars[26] = (char) (secondChars[7] ^ 1);
        secondChars[3] = (char) (secondChars[6] ^ 0x20);
        secondChars[25] = (char) (secondChars[19] ^ 0);
        secondChars[18] = (char) (secondChars[9] ^ 0x1d);
        secondChars[28] = (char) (secondChars[4] ^ 5);
        secondChars[10] = (char) (secondChars[19] ^ 0x1d);
        secondChars[24] = (char) (secondChars[4] ^ 2);
        secondChars[1] = (char) (secondChars[6] ^ 0x28);
        secondChars[23] = (char) (secondChars[9] ^ 8);
        secondChars[22] = (char) (secondChars[4] ^ 0x15);
        secondChars[11] = (char) (secondChars[28] ^ 0x12);
        secondChars[27] = (char) (secondChars[4] ^ 0x18);
        secondChars[8] = (char) (secondChars[4] ^ 0);
        secondChars[14] = (char) (secondChars[9] ^ 6);
        secondChars[12] = (char) (secondChars[6] ^ 0x3d);
        secondChars[5] = (char) (secondChars[10] ^ 0x11);
        secondChars[20] = (char) (secondChars[26] ^ 9);
        secondChars[21] = (char) (secondChars[7] ^ 7);
        secondChars[2] = (char) (secondChars[8] ^ 2);
        secondChars[13] = (char) (secondChars[6] ^ 0x20);
        secondChars[15] = (char) (secondChars[23] ^ 0xf);
        secondChars[17] = (char) (secondChars[12] ^ 0x1b);
        secondChars[16] = (char) (secondChars[15] ^ 0x20);
        secondChars[0] = (char) (secondChars[14] ^ 0x21);
        eventNames[1] = new String(secondChars).intern();
        return eventNames;
    }

    @Override
    public void onDestroy() {
        // nothing to clean up
    }

    @Override
    public void onAttach(final RalderelWebView ralderelWebView) {
        ralderelWebView.addJavascriptInterface(new JsToNativeFunctionApiModule(), getModuleName());
    }

    /**
     * The base entries come first, then the event names. Duplicates are not removed: a base entry
     * equal to an event name appears twice.
     */
    private ArrayList<String> buildCapabilityList(final String[] base) {
        // The list is copied so the add below does not try to grow the fixed-size list that
        // Arrays.asList returns.
        final ArrayList<String> capabilityList = new ArrayList<>(Arrays.asList(base));
        capabilityList.addAll(Arrays.asList(getEventNames()));
        return capabilityList;
    }

    @Override
    public String getModuleName() {
        char[] chars = new char[15];
        chars[3] = (char) (0xf8a ^ 0xfe6);
        chars[6] = (char) (chars[3] ^ 3);
        chars[12] = (char) (chars[6] ^ 0x1a);
        chars[13] = (char) (chars[6] ^ 3);
        chars[8] = (char) (chars[3] ^ 9);
        chars[10] = (char) (chars[12] ^ 0x1a);
        chars[2] = (char) (chars[8] ^ 7);
        chars[11] = (char) (chars[12] ^ 0x11);
        chars[14] = (char) (chars[8] ^ 0);
        chars[0] = (char) (chars[2] ^ 0x37);
        chars[1] = (char) (chars[2] ^ 0xc);
        chars[5] = (char) (chars[1] ^ 0x2d);
        chars[9] = (char) (chars[1] ^ 0x23);
        chars[7] = (char) (chars[0] ^ 0x27);
        chars[4] = (char) (chars[1] ^ 0x1b);
        return new String(chars).intern();
    }

    @Override
    public <T> void dispatchCall(final String name, final T data) throws WebViewApiException {
        // A value of -1 means "no known event". It stays -1 when the hash matches no case, and
        // also when the hash matches but equals() does not, so a colliding name still ends in the
        // unknown-event branch.
        int eventIndex = -1;
        // The hash only narrows the search. Each case confirms with equals() against a name built
        // in place, and that name must produce exactly the hash in its case label, or its event
        // can never be reached.
        switch (name.hashCode()) {
            case -1952115633: {
                char[] chars = new char[17];
                chars[7] = (char) (0x7fbd ^ 0x7fdc);
                chars[10] = (char) (chars[7] ^ 0xe);
                chars[0] = (char) (chars[7] ^ 0x2f);
                chars[4] = (char) (chars[10] ^ 9);
                chars[16] = (char) (chars[10] ^ 0x1b);
                chars[1] = (char) (chars[4] ^ 9);
                chars[12] = (char) (chars[1] ^ 0x2a);
                chars[15] = (char) (chars[4] ^ 8);
                chars[13] = (char) (chars[12] ^ 0x33);
                chars[6] = (char) (chars[7] ^ 2);
                chars[14] = (char) (chars[16] ^ 0x11);
                chars[5] = (char) (chars[7] ^ 8);
                chars[9] = (char) (chars[10] ^ 6);
                chars[2] = (char) (chars[5] ^ 0x1d);
                chars[11] = (char) (chars[15] ^ 0);
                chars[8] = (char) (chars[1] ^ 0x1b);
                chars[3] = (char) (chars[5] ^ 0);
                if (name.equals(new String(chars).intern())) {
                    eventIndex = 0;
                }
                break;
            }
            case -1863093429: {
                char[] chars = new char[30];
                chars[24] = (char) (0xffffe385 ^ 0xffffe3c4);
                chars[16] = (char) (chars[24] ^ 0x24);
                chars[3] = (char) (chars[16] ^ 4);
                chars[20] = (char) (chars[24] ^ 0x35);
                chars[17] = (char) (chars[3] ^ 0x13);
                chars[9] = (char) (chars[24] ^ 0x28);
                chars[2] = (char) (chars[16] ^ 1);
                chars[22] = (char) (chars[17] ^ 0x1d);
                chars[6] = (char) (chars[16] ^ 0x24);
                chars[19] = (char) (chars[9] ^ 8);
                chars[28] = (char) (chars[2] ^ 5);
                chars[1] = (char) (chars[17] ^ 2);
                chars[14] = (char) (chars[9] ^ 7);
                chars[11] = (char) (chars[9] ^ 0xc);
                chars[8] = (char) (chars[14] ^ 0x1a);
                chars[21] = (char) (chars[22] ^ 6);
                chars[25] = (char) (chars[6] ^ 0x37);
                chars[29] = (char) (chars[25] ^ 4);
                chars[18] = (char) (chars[25] ^ 5);
                chars[26] = (char) (chars[16] ^ 4);
                chars[23] = (char) (chars[18] ^ 0x1d);
                chars[12] = (char) (chars[11] ^ 0x26);
                chars[5] = (char) (chars[20] ^ 0x11);
                chars[15] = (char) (chars[1] ^ 6);
                chars[4] = (char) (chars[18] ^ 7);
                chars[10] = (char) (chars[26] ^ 0x17);
                chars[27] = (char) (chars[15] ^ 2);
                chars[0] = (char) (chars[1] ^ 5);
                chars[7] = (char) (chars[23] ^ 0xd);
                chars[13] = (char) (chars[12] ^ 0x2c);
                if (name.equals(new String(chars).intern())) {
                    eventIndex = 1;
                }
                break;
            }
            case -782899104: {
                char[] chars = new char[26];
                chars[13] = (char) (0x2839 ^ 0x284a);
                chars[0] = (char) (chars[13] ^ 6);
                chars[9] = (char) (chars[13] ^ 0);
                chars[8] = (char) (chars[9] ^ 0);
                chars[1] = (char) (chars[13] ^ 0x1d);
                chars[25] = (char) (chars[13] ^ 0x17);
                chars[16] = (char) (chars[1] ^ 0x1b);
                chars[15] = (char) (chars[13] ^ 0x1c);
                chars[19] = (char) (chars[0] ^ 0x36);
                chars[22] = (char) (chars[8] ^ 0x1d);
                chars[18] = (char) (chars[22] ^ 0x1a);
                chars[5] = (char) (chars[1] ^ 0xa);
                chars[7] = (char) (chars[25] ^ 1);
                chars[2] = (char) (chars[0] ^ 7);
                chars[3] = (char) (chars[19] ^ 0x26);
                chars[23] = (char) (chars[3] ^ 2);
                chars[4] = (char) (chars[3] ^ 4);
                chars[24] = (char) (chars[23] ^ 2);
                chars[17] = (char) (chars[25] ^ 0xa);
                chars[20] = (char) (chars[17] ^ 6);
                chars[12] = (char) (chars[16] ^ 0x10);
                chars[21] = (char) (chars[18] ^ 0x15);
                chars[6] = (char) (chars[7] ^ 0x28);
                chars[10] = (char) (chars[16] ^ 0x14);
                chars[11] = (char) (chars[10] ^ 6);
                chars[14] = (char) (chars[2] ^ 0x31);
                if (name.equals(new String(chars).intern())) {
                    eventIndex = 2;
                }
                break;
            }
            case -685638636: {
                char[] chars = new char[11];
                chars[5] = (char) (0x65b0 ^ 0x65dc);
                chars[4] = (char) (chars[5] ^ 9);
                chars[8] = (char) (chars[4] ^ 1);
                chars[10] = (char) (chars[8] ^ 0);
                chars[9] = (char) (chars[5] ^ 9);
                chars[2] = (char) (chars[10] ^ 0x34);
                chars[0] = (char) (chars[5] ^ 0x39);
                chars[7] = (char) (chars[10] ^ 5);
                chars[6] = (char) (chars[2] ^ 0x3f);
                chars[1] = (char) (chars[9] ^ 0xc);
                chars[3] = (char) (chars[8] ^ 0x16);
                if (name.equals(new String(chars).intern())) {
                    eventIndex = 3;
                }
                break;
            }
            case -386931297: {
                char[] chars = new char[13];
                chars[3] = (char) (0x3873 ^ 0x3800);
                chars[4] = (char) (chars[3] ^ 0x1c);
                chars[1] = (char) (chars[4] ^ 0xa);
                chars[6] = (char) (chars[4] ^ 0x2c);
                chars[0] = (char) (chars[4] ^ 0x1f);
                chars[5] = (char) (chars[4] ^ 1);
                chars[8] = (char) (chars[4] ^ 0xe);
                chars[11] = (char) (chars[0] ^ 0x15);
                chars[12] = (char) (chars[1] ^ 1);
                chars[9] = (char) (chars[11] ^ 0xb);
                chars[10] = (char) (chars[5] ^ 9);
                chars[2] = (char) (chars[6] ^ 0x31);
                chars[7] = (char) (chars[0] ^ 0x18);
                if (name.equals(new String(chars).intern())) {
                    eventIndex = 4;
                }
                break;
            }
            case 67232232: {
                char[] chars = new char[5];
                chars[4] = (char) (0x586b ^ 0x5819);
                chars[0] = (char) (chars[4] ^ 0x37);
                chars[1] = (char) (chars[4] ^ 0);
                chars[3] = (char) (chars[4] ^ 0x1d);
                chars[2] = (char) (chars[0] ^ 0x37);
                if (name.equals(new String(chars).intern())) {
                    eventIndex = 5;
                }
                break;
            }
            case 297163631: {
                char[] chars = new char[7];
                chars[2] = (char) (0xffff8bd6 ^ 0xffff8b84);
                chars[6] = (char) (chars[2] ^ 0x2b);
                chars[3] = (char) (chars[6] ^ 0x1c);
                chars[0] = (char) (chars[2] ^ 7);
                chars[1] = (char) (chars[0] ^ 0x1c);
                chars[5] = (char) (chars[0] ^ 0x31);
                chars[4] = (char) (chars[3] ^ 4);
                if (name.equals(new String(chars).intern())) {
                    eventIndex = 6;
                }
                break;
            }
            case 1337276448: {
                char[] chars = new char[19];
                chars[1] = (char) (0x303d ^ 0x3052);
                chars[17] = (char) (chars[1] ^ 8);
                chars[12] = (char) (chars[17] ^ 0x14);
                chars[2] = (char) (chars[12] ^ 0x1d);
                chars[0] = (char) (chars[17] ^ 4);
                chars[7] = (char) (chars[17] ^ 6);
                chars[6] = (char) (chars[12] ^ 0);
                chars[8] = (char) (chars[6] ^ 7);
                chars[16] = (char) (chars[1] ^ 1);
                chars[10] = (char) (chars[6] ^ 0x1c);
                chars[11] = (char) (chars[2] ^ 0);
                chars[4] = (char) (chars[16] ^ 0xb);
                chars[18] = (char) (chars[10] ^ 0xa);
                chars[14] = (char) (chars[7] ^ 9);
                chars[13] = (char) (chars[4] ^ 0x26);
                chars[3] = (char) (chars[17] ^ 0x11);
                chars[5] = (char) (chars[7] ^ 0x13);
                chars[9] = (char) (chars[12] ^ 0x1a);
                chars[15] = (char) (chars[16] ^ 0xf);
                if (name.equals(new String(chars).intern())) {
                    eventIndex = 7;
                }
                break;
            }
            case 1673794876: {
                char[] chars = new char[23];
                chars[10] = (char) (0xffff8fb2 ^ 0xffff8fdc);
                chars[18] = (char) (chars[10] ^ 0x1a);
                chars[21] = (char) (chars[10] ^ 8);
                chars[1] = (char) (chars[18] ^ 0x11);
                chars[7] = (char) (chars[1] ^ 4);
                chars[4] = (char) (chars[10] ^ 0x28);
                chars[8] = (char) (chars[7] ^ 0x15);
                chars[22] = (char) (chars[18] ^ 0x1b);
                chars[14] = (char) (chars[21] ^ 3);
                chars[20] = (char) (chars[14] ^ 0xb);
                chars[13] = (char) (chars[7] ^ 0xd);
                chars[3] = (char) (chars[1] ^ 1);
                chars[17] = (char) (chars[1] ^ 0xb);
                chars[9] = (char) (chars[4] ^ 0x2f);
                chars[6] = (char) (chars[14] ^ 0xa);
                chars[5] = (char) (chars[20] ^ 2);
                chars[15] = (char) (chars[20] ^ 3);
                chars[16] = (char) (chars[6] ^ 0xa);
                chars[19] = (char) (chars[10] ^ 0x27);
                chars[12] = (char) (chars[1] ^ 0x20);
                chars[11] = (char) (chars[1] ^ 2);
                chars[2] = (char) (chars[9] ^ 7);
                chars[0] = (char) (chars[2] ^ 0x1d);
                if (name.equals(new String(chars).intern())) {
                    eventIndex = 8;
                }
                break;
            }
            case 2096614788: {
                char[] chars = new char[14];
                chars[13] = (char) (0xffffb75e ^ 0xffffb727);
                chars[7] = (char) (chars[13] ^ 0x1a);
                chars[11] = (char) (chars[7] ^ 0xa);
                chars[0] = (char) (chars[7] ^ 0x13);
                chars[9] = (char) (chars[13] ^ 0x10);
                chars[4] = (char) (chars[0] ^ 0x1f);
                chars[12] = (char) (chars[13] ^ 0xd);
                chars[8] = (char) (chars[4] ^ 0x1b);
                chars[6] = (char) (chars[7] ^ 0x22);
                chars[3] = (char) (chars[11] ^ 0x1a);
                chars[1] = (char) (chars[9] ^ 0xc);
                chars[2] = (char) (chars[6] ^ 0x33);
                chars[10] = (char) (chars[0] ^ 6);
                chars[5] = (char) (chars[13] ^ 0x17);
                if (name.equals(new String(chars).intern())) {
                    eventIndex = 9;
                }
                break;
            }
            default:
                break;
        }

        // One message string is built per dispatch and shared by every exception thrown below,
        // including the unknown-event exception.
        char[] messageChars = new char[15];
        messageChars[4] = (char) (0x19b3 ^ 0x19c6);
        messageChars[14] = (char) (messageChars[4] ^ 0x10);
        messageChars[11] = (char) (messageChars[4] ^ 0x11);
        messageChars[7] = (char) (messageChars[14] ^ 0x17);
        messageChars[0] = (char) (messageChars[14] ^ 0x30);
        messageChars[9] = (char) (messageChars[14] ^ 0x28);
        messageChars[8] = (char) (messageChars[4] ^ 0x10);
        messageChars[5] = (char) (messageChars[0] ^ 0x16);
        messageChars[1] = (char) (messageChars[7] ^ 0x1c);
        messageChars[3] = (char) (messageChars[7] ^ 0x1e);
        messageChars[6] = (char) (messageChars[11] ^ 0xb);
        messageChars[13] = (char) (messageChars[5] ^ 0x2f);
        messageChars[2] = (char) (messageChars[5] ^ 0x21);
        messageChars[10] = (char) (messageChars[3] ^ 3);
        messageChars[12] = (char) (messageChars[10] ^ 0x1a);
        final String exceptionMessage = new String(messageChars).intern();

        switch (eventIndex) {
            // Event 0 needs a JSONObject. Anything else, including null, is rejected.
            case 0:
                if (data instanceof JSONObject) {
                    final JSONObject deviceNotificationDetails = (JSONObject) data;
                    handleDeviceNotification(deviceNotificationDetails);
                } else {
                    throw new WebViewApiInvalidArgumentsException(exceptionMessage, name, data);
                }
                break;
            // Event 1 accepts null, which is passed on as "no participant". Any non-null value
            // must be a JSONArray.
            case 1: {
                final ParticipantInfo participant;
                if (data != null) {
                    if (!(data instanceof JSONArray)) {
                        throw new WebViewApiInvalidArgumentsException(exceptionMessage, name, data);
                    }
                    participant = ParticipantInfo.Companion.fromJson((JSONArray) data);
                } else {
                    participant = null;
                }
                updateParticipant(participant);
                break;
            }
            // Event 2 needs exactly an Integer. A Long or a Double with the same numeric value is
            // rejected, because the check is on the boxed type.
            case 2:
                if (data instanceof Integer) {
                    final Integer statusCode = (Integer) data;
                    setStatusCode(statusCode);
                } else {
                    throw new WebViewApiInvalidArgumentsException(exceptionMessage, name, data);
                }
                break;
            // Events 3 and 6 ignore their data completely.
            case 3:
                resetConnection();
                break;
            // Event 4: the first two keys are required strings and throw
            // WebViewApiInvalidArgumentException when missing; the third key is an optional string
            // list. The order of the three reads fixes which error is reported first.
            case 4:
                if (data instanceof JSONObject) {
                    final JSONObject personInfoJson = (JSONObject) data;
                    char[] firstKeyChars = new char[2];
                    firstKeyChars[0] = (char) (0x3a04 ^ 0x3a6d);
                    firstKeyChars[1] = (char) (firstKeyChars[0] ^ 0xd);
                    // The two-character key is rebuilt here. getRequiredString wraps the
                    // JSONException into the invalid-argument exception.
                    final String firstValue = getRequiredString(personInfoJson, new String(firstKeyChars).intern(), name);
                    char[] secondKeyChars = new char[11];
                    secondKeyChars[3] = (char) (0xfffff4bc ^ 0xfffff4cc);
                    secondKeyChars[0] = (char) (secondKeyChars[3] ^ 0x14);
                    secondKeyChars[9] = (char) (secondKeyChars[3] ^ 0x1d);
                    secondKeyChars[7] = (char) (secondKeyChars[3] ^ 0x3e);
                    secondKeyChars[6] = (char) (secondKeyChars[9] ^ 0x14);
                    secondKeyChars[2] = (char) (secondKeyChars[9] ^ 0x1e);
                    secondKeyChars[5] = (char) (secondKeyChars[9] ^ 0xc);
                    secondKeyChars[4] = (char) (secondKeyChars[6] ^ 0x15);
                    secondKeyChars[10] = (char) (secondKeyChars[5] ^ 4);
                    secondKeyChars[1] = (char) (secondKeyChars[5] ^ 8);
                    secondKeyChars[8] = (char) (secondKeyChars[7] ^ 0x2f);
                    final String secondValue = getRequiredString(personInfoJson, new String(secondKeyChars).intern(), name);
                    char[] listKeyChars = new char[6];
                    listKeyChars[3] = (char) (0xffffbe9f ^ 0xffffbefa);
                    listKeyChars[2] = (char) (listKeyChars[3] ^ 7);
                    listKeyChars[0] = (char) (listKeyChars[2] ^ 0xe);
                    listKeyChars[1] = (char) (listKeyChars[3] ^ 4);
                    listKeyChars[5] = (char) (listKeyChars[3] ^ 0x16);
                    listKeyChars[4] = (char) (listKeyChars[3] ^ 9);
                    // A missing or JSON-null list key yields an empty list, not null, so
                    // PersonInfo always receives a list.
                    final List<String> listValue = optStringList(personInfoJson, new String(listKeyChars).intern(), name);
                    setPersonInfo(
                        new PersonInfo(
                            firstValue,
                            secondValue,
                            listValue
                        )
                    );
                } else {
                    throw new WebViewApiInvalidArgumentsException(exceptionMessage, name, data);
                }
                break;
            // Event 5 carries its fields by position. Entries 0 and 1 must exist and be non-null.
            // Entries 2 to 4 are read without a length check, and the order of reads matches the
            // parameter order of reportClientError: type, message, call id, extra info, response.
            case 5:
                if (data instanceof JSONArray) {
                    final JSONArray errorDataArray = (JSONArray) data;
                    if (errorDataArray.length() >= 2 && !errorDataArray.isNull(0) && !errorDataArray.isNull(1)) {
                        final String errorType = JsonUtils.optStringOrNull(errorDataArray, 0);
                        final String message = JsonUtils.optStringOrNull(errorDataArray, 1);
                        final String callId = JsonUtils.optStringOrNull(errorDataArray, 2);
                        final String extraInfo = JsonUtils.optStringOrNull(errorDataArray, 3);
                        final String response = JsonUtils.optStringOrNull(errorDataArray, 4);
                        // The arguments are reordered on purpose. The reportClientError signature
                        // takes extra info and response before the call id.
                        reportClientError(errorType, message, extraInfo, response, callId);
                    } else {
                        throw new WebViewApiInvalidArgumentsException(exceptionMessage, name, data);
                    }
                } else {
                    throw new WebViewApiInvalidArgumentsException(exceptionMessage, name, data);
                }
                break;
            case 6:
                activateSession();
                break;
            case 7:
                if (data instanceof JSONArray) {
                    updateConversations(ConversationInfoStub.fromJson((JSONArray) data));
                } else {
                    throw new WebViewApiInvalidArgumentsException(exceptionMessage, name, data);
                }
                break;
            // Event 8: a null payload is accepted and does nothing. A non-null payload must be an
            // array whose first entry is itself an array. Any JSONException, including a bad
            // element inside that array, becomes the invalid-arguments exception.
            case 8:
                if (data != null) {
                    try {
                        if ((data instanceof JSONArray)) {
                            final JSONArray data1 = (JSONArray) data;
                            // getJSONArray(0) throws when entry 0 is missing or is not an array,
                            // so a payload shaped wrongly in that way lands in the catch below
                            // rather than the else branch.
                            if ((data1.getJSONArray(0) != null) && (data1.get(0) instanceof JSONArray)) {
                                final JSONArray floatingElements = (JSONArray) data1.get(0);
                                char[] prefixChars = new char[7];
                                prefixChars[1] = (char) (0x2bcd ^ 0x2bbb);
                                prefixChars[3] = (char) (prefixChars[1] ^ 0x18);
                                prefixChars[2] = (char) (prefixChars[3] ^ 0xb);
                                prefixChars[0] = (char) (prefixChars[3] ^ 0xb);
                                prefixChars[4] = (char) (prefixChars[1] ^ 2);
                                prefixChars[6] = (char) (prefixChars[4] ^ 0x54);
                                prefixChars[5] = (char) (prefixChars[6] ^ 0x1a);
                                StringBuilder builder = new StringBuilder().append(new String(prefixChars).intern()).append(name);
                                char[] infixChars = new char[6];
                                infixChars[4] = (char) (0x31a9 ^ 0x31cc);
                                infixChars[5] = (char) (infixChars[4] ^ 0x45);
                                infixChars[2] = (char) (infixChars[4] ^ 9);
                                infixChars[0] = (char) (infixChars[4] ^ 0x13);
                                infixChars[1] = (char) (infixChars[2] ^ 0xd);
                                infixChars[3] = (char) (infixChars[0] ^ 3);
                                builder.append(new String(infixChars).intern()).append(floatingElements.length() == 0);
                                // The flag is set before the elements are parsed. If an element
                                // later fails to parse, the flag has already changed even though
                                // the event ends in an exception. An empty array sets it to true
                                // and any element sets it to false.
                                ApiObservable.setEnabled(floatingElements.length() == 0);

                                final List<FloatingElementInfo> floatingElementInfos = new ArrayList<>();
                                for (int i = 0; i < floatingElements.length(); i++) {
                                    floatingElementInfos.add(FloatingElementInfo.fromJson(floatingElements.getJSONObject(i)));
                                }
                            } else {
                                throw new WebViewApiInvalidArgumentsException(exceptionMessage, name, data);
                            }
                        } else {
                            throw new WebViewApiInvalidArgumentsException(exceptionMessage, name, data);
                        }
                    } catch (final JSONException e) {
                        throw new WebViewApiInvalidArgumentsException(exceptionMessage, name, data);
                    }
                }
                break;
            // Event 9 needs exactly a Long. An Integer is rejected, so the JavaScript side must
            // send a value that the bridge delivers as a Long.
            case 9:
                if (data instanceof Long) {
                    final Long timestamp = (Long) data;
                    updateTimestamp(timestamp);
                } else {
                    throw new WebViewApiInvalidArgumentsException(exceptionMessage, name, data);
                }
                break;
            default:
                throw new WebViewApiUnknownEventException(exceptionMessage, name);
        }
    }

    @NonNull
    private String getRequiredString(@NonNull final JSONObject json, @NonNull final String name, @NonNull final String eventName) throws WebViewApiInvalidArgumentException {
        try {
            return json.getString(name);
        } catch (final JSONException e) {
            char[] typeChars = new char[2];
            typeChars[0] = (char) (0xffffc609 ^ 0xffffc660);
            typeChars[1] = (char) (typeChars[0] ^ 0xd);
            final String typeName = new String(typeChars).intern();
            char[] messageChars = new char[15];
            messageChars[13] = (char) (0x273b ^ 0x2757);
            messageChars[7] = (char) (messageChars[13] ^ 0x1e);
            messageChars[2] = (char) (messageChars[7] ^ 0x10);
            messageChars[3] = (char) (messageChars[7] ^ 0x1e);
            messageChars[11] = (char) (messageChars[13] ^ 8);
            messageChars[14] = (char) (messageChars[13] ^ 9);
            messageChars[10] = (char) (messageChars[11] ^ 0xb);
            messageChars[9] = (char) (messageChars[14] ^ 0x28);
            messageChars[12] = (char) (messageChars[13] ^ 0x19);
            messageChars[5] = (char) (messageChars[7] ^ 0x31);
            messageChars[0] = (char) (messageChars[3] ^ 0x39);
            messageChars[8] = (char) (messageChars[2] ^ 7);
            messageChars[1] = (char) (messageChars[10] ^ 1);
            messageChars[4] = (char) (messageChars[1] ^ 0x1b);
            messageChars[6] = (char) (messageChars[8] ^ 0xa);
            final String message = new String(messageChars).intern();
            throw new WebViewApiInvalidArgumentException(
                message,
                eventName,
                typeName,
                null
            );
        }
    }

    @NonNull
    private List<String> optStringList(@NonNull final JSONObject json, @NonNull final String name, @NonNull final String eventName) throws WebViewApiInvalidArgumentException {
        try {
            // isNull is true both for an absent key and for JSON null, so both take the empty-list
            // path.
            if (!json.isNull(name)) {
                final JSONArray nestedJsonArray = json.getJSONArray(name);
                final String[] result = new String[nestedJsonArray.length()];
                for (int i = 0; i < nestedJsonArray.length(); i++) {
                    result[i] = nestedJsonArray.getString(i);
                }
                // Arrays.asList gives a fixed-size list, and Collections.emptyList() below is
                // immutable. Callers must not add to either.
                return Arrays.asList(result);
            }
        } catch (final JSONException e) {
            char[] typeChars = new char[2];
            typeChars[1] = (char) (0x27d9 ^ 0x27bd);
            typeChars[0] = (char) (typeChars[1] ^ 0xd);
            final String typeName = new String(typeChars).intern();
            char[] messageChars = new char[15];
            messageChars[2] = (char) (0xffffa2b7 ^ 0xffffa2d5);
            messageChars[7] = (char) (messageChars[2] ^ 0x10);
            messageChars[13] = (char) (messageChars[7] ^ 0x1e);
            messageChars[4] = (char) (messageChars[7] ^ 7);
            messageChars[12] = (char) (messageChars[4] ^ 0);
            messageChars[5] = (char) (messageChars[4] ^ 0x36);
            messageChars[11] = (char) (messageChars[7] ^ 0x16);
            messageChars[1] = (char) (messageChars[2] ^ 0xc);
            messageChars[9] = (char) (messageChars[11] ^ 0x29);
            messageChars[8] = (char) (messageChars[1] ^ 0xb);
            messageChars[6] = (char) (messageChars[13] ^ 3);
            messageChars[0] = (char) (messageChars[5] ^ 0x16);
            messageChars[14] = (char) (messageChars[1] ^ 0xb);
            messageChars[10] = (char) (messageChars[12] ^ 0x1a);
            messageChars[3] = (char) (messageChars[14] ^ 9);
            final String message = new String(messageChars).intern();
            throw new WebViewApiInvalidArgumentException(
                message,
                eventName,
                typeName,
                null
            );
        }
        return Collections.emptyList();
    }

    private static class JsonConstants {
    }

    private static class CapabilityConstants {
    }

    /**
     * Report a client side error to the Ralderel Mobile SDK for JavaScript
     *
     * @param errorTypeJson errorType
     * @param messageJson   message
     * @param extraInfoJson extraInfo
     * @param data          data
     * @param callId        callId
     */
    public void reportClientError(final String errorTypeJson, final String messageJson, @Nullable final String extraInfoJson, @Nullable final String data, @Nullable final String callId) {
        // Always ends in three steps, in this order: the pending call is rejected if there is a
        // call id, the client state is changed unless the error type is EXECUTION, and the error
        // is posted. The order matters, because the rejected caller sees its failure before the
        // state change and the general error post.
        RalderelClientErrorType errorType;
        try {
            // Enum.valueOf is an exact, case-sensitive match on the constant name. Any other text
            // falls back to INTERNAL after a warning, so an unknown type is still reported, as
            // INTERNAL.
            errorType = RalderelClientErrorType.valueOf(errorTypeJson);
        } catch (final IllegalArgumentException e) {
            Object[] args = new Object[2];
            char[] labelChars = new char[12];
            labelChars[5] = (char) (0x34ff ^ 0x348d);
            labelChars[0] = (char) (labelChars[5] ^ 0x52);
            labelChars[10] = (char) (labelChars[5] ^ 0x48);
            labelChars[4] = (char) (labelChars[5] ^ 0x1d);
            labelChars[7] = (char) (labelChars[0] ^ 0x59);
            labelChars[9] = (char) (labelChars[5] ^ 0x17);
            labelChars[1] = (char) (labelChars[9] ^ 0x20);
            labelChars[2] = (char) (labelChars[10] ^ 0x48);
            labelChars[8] = (char) (labelChars[2] ^ 2);
            labelChars[6] = (char) (labelChars[10] ^ 0x6e);
            labelChars[11] = (char) (labelChars[2] ^ 0x52);
            labelChars[3] = (char) (labelChars[6] ^ 0x26);
            args[0] = new String(labelChars).intern();
            args[1] = errorTypeJson;
            char[] formatChars = new char[45];
            formatChars[3] = (char) (0xffffedc3 ^ 0xffffedad);
            formatChars[40] = (char) (formatChars[3] ^ 0x3c);
            formatChars[2] = (char) (formatChars[40] ^ 0x39);
            formatChars[27] = (char) (formatChars[40] ^ 0x72);
            formatChars[19] = (char) (formatChars[2] ^ 0x4b);
            formatChars[5] = (char) (formatChars[27] ^ 0x57);
            formatChars[18] = (char) (formatChars[40] ^ 0x7c);
            formatChars[0] = (char) (formatChars[3] ^ 0x3b);
            formatChars[8] = (char) (formatChars[2] ^ 0xe);
            formatChars[31] = (char) (formatChars[18] ^ 0x45);
            formatChars[17] = (char) (formatChars[27] ^ 0x45);
            formatChars[13] = (char) (formatChars[19] ^ 0);
            formatChars[42] = (char) (formatChars[40] ^ 0x13);
            formatChars[25] = (char) (formatChars[31] ^ 5);
            formatChars[37] = (char) (formatChars[17] ^ 0x2b);
            formatChars[39] = (char) (formatChars[42] ^ 4);
            formatChars[41] = (char) (formatChars[42] ^ 0xf);
            formatChars[26] = (char) (formatChars[8] ^ 2);
            formatChars[43] = (char) (formatChars[3] ^ 0x22);
            formatChars[20] = (char) (formatChars[39] ^ 3);
            formatChars[4] = (char) (formatChars[26] ^ 8);
            formatChars[15] = (char) (formatChars[40] ^ 0x2b);
            formatChars[10] = (char) (formatChars[20] ^ 0x34);
            formatChars[23] = (char) (formatChars[8] ^ 9);
            formatChars[7] = (char) (formatChars[20] ^ 0x66);
            formatChars[35] = (char) (formatChars[27] ^ 0);
            formatChars[29] = (char) (formatChars[41] ^ 0x2f);
            formatChars[34] = (char) (formatChars[0] ^ 0x3a);
            formatChars[9] = (char) (formatChars[35] ^ 0x52);
            formatChars[44] = (char) (formatChars[18] ^ 0);
            formatChars[12] = (char) (formatChars[27] ^ 0x52);
            formatChars[28] = (char) (formatChars[15] ^ 0x1b);
            formatChars[32] = (char) (formatChars[15] ^ 0x59);
            formatChars[21] = (char) (formatChars[37] ^ 0x2f);
            formatChars[33] = (char) (formatChars[18] ^ 0x5a);
            formatChars[38] = (char) (formatChars[32] ^ 0x74);
            formatChars[1] = (char) (formatChars[21] ^ 0xf);
            formatChars[11] = (char) (formatChars[33] ^ 0x1b);
            formatChars[6] = (char) (formatChars[44] ^ 0x40);
            formatChars[30] = (char) (formatChars[37] ^ 0x2d);
            formatChars[36] = (char) (formatChars[41] ^ 7);
            formatChars[16] = (char) (formatChars[0] ^ 0x25);
            formatChars[14] = (char) (formatChars[38] ^ 0x20);
            formatChars[22] = (char) (formatChars[40] ^ 0x3e);
            formatChars[24] = (char) (formatChars[9] ^ 0x1b);
            Logger.logWarningMessage(TAG, new String(formatChars).intern(), args);
            errorType = RalderelClientErrorType.INTERNAL;
        }
        // A call id without a registered callback is reported through reportException instead of
        // propagating. The state change and postError below still run in that case.
        if (callId != null) {
            try {
                webViewController.jsToNativeHandler.rejectCall(callId, errorType, messageJson, extraInfoJson, data);
            } catch (final WebViewApiInvalidResponseCallNoCallbackFound webViewApiInvalidResponseCallNoCallbackFound) {
                reportError(callId, webViewApiInvalidResponseCallNoCallbackFound);
            }
        }
        if (errorType != RalderelClientErrorType.EXECUTION) {
            // An EXECUTION error does not put the client into the ERROR state
            webViewController.setClientState(ERalderelClientState.ERROR);
        }
        webViewController.postError(errorType, messageJson, extraInfoJson, data);
    }

    @Override
    public void sendEvent2(final String jsonParameter, @NonNull final SuccessVoidCallback successVoidCallback, @NonNull final IRalderelApiErrorCallback<RalderelClientErrorType> iRalderelApiErrorCallback) {
        char[] chars = new char[12];
        chars[2] = (char) (0x757d ^ 0x7509);
        chars[11] = (char) (chars[2] ^ 0x15);
        chars[5] = (char) (chars[11] ^ 0xc);
        chars[8] = (char) (chars[5] ^ 0x2c);
        chars[7] = (char) (chars[5] ^ 9);
        chars[0] = (char) (chars[5] ^ 0x1e);
        chars[3] = (char) (chars[5] ^ 0x23);
        chars[1] = (char) (chars[11] ^ 4);
        chars[6] = (char) (chars[1] ^ 0);
        chars[9] = (char) (chars[7] ^ 0x16);
        chars[4] = (char) (chars[9] ^ 0x13);
        chars[10] = (char) (chars[9] ^ 0x17);
        callDeviceApiWithStrings(new String(chars).intern(),
            new String[]{jsonParameter},
            json -> resolveSuccess(successVoidCallback, json),
            iRalderelApiErrorCallback::onError
        );
    }

    /**
     * Object exposed to JavaScript by onAttach. Its methods run on the web view's bridge thread.
     * Methods that take a callId report back through reportSuccess or reportException. Methods
     * that take a callTag return their result directly as a JSON string.
     */
    public class JsToNativeFunctionApiModule implements ICoreApiModule.IJsToNativeFunctionApiModule {

        @JavascriptInterface
        public void callResponse(final String callId, final String result) {
            callResponse(callId, result, null);
        }

        @JavascriptInterface
        public String getCapabilities(final String callTag) {
            // Returns the list fixed in the constructor. The call tag is not used.
            return capabilities.toString();
        }

        @JavascriptInterface
        public String getConfiguration(final String callTag) {
            // Colors are read from the loading-view defaults, so values set by an earlier
            // initialize are returned here.
            final DeviceColorStub loadingBackgroundColor = DeviceColorStub.fromColor(DefaultLoadingViewCreator.getBackgroundColor());
            final DeviceColorStub loadingBubbleColor = DeviceColorStub.fromColor(DefaultLoadingViewCreator.getBubbleColor());
            // The API version stays 0.0 until initialize receives a valid version.
            DeviceConfigurationStub.Builder builder = new DeviceConfigurationStub.Builder()
                .setNotificationChannel(
                    new DeviceConfigurationStub.NotificationChannelConfigurationStub(
                        coreProvider.getNotificationApi().getChannelName(),
                        coreProvider.getNotificationApi().getChannelId(),
                        coreProvider.getNotificationApi().getTag()
                    )
                )
                .setApiVersion(
                    new DeviceConfigurationStub.DeviceApiVersionStub(
                        apiMajorVersion,
                        apiMinorVersion
                    )
                )
                .setPrimaryText(
                    RalderelStorageHelper.readStorageValueOne(preferencesStorage)
                )
                .setSecondaryText(
                    RalderelStorageHelper.readStorageValueTwo(preferencesStorage)
                )
                .putColor(
                    DeviceConfigurationStub.ColorProperty.LoadingViewBackgroundColor,
                    loadingBackgroundColor
                )
                .putColor(
                    DeviceConfigurationStub.ColorProperty.LoadingViewBubbleColor,
                    loadingBubbleColor
                );
            // Each configurable module receives the builder and returns the one to keep, so a
            // module may replace it entirely. Modules run in array order, and a later module sees
            // the earlier modules' changes.
            for (final IConfigurableModule configurableModule : configurableModules) {
                builder = configurableModule.applyConfiguration(builder);
            }
            return builder.build().toJson().toString();
        }

        @JavascriptInterface
        public String getDebugProperties(String callTag) {
            return new JSONObject().toString();
        }

        @JavascriptInterface
        public String getDeviceInformation(final String callTag) {
            // Initialised before the version-name lookup, because that lookup's fallback reads it.
            // The version code itself is filled in only further down.
            String appVersionCode = "";
            char[] errorChars = new char[27];
            errorChars[24] = (char) (0xffffc83d ^ 0xffffc850);
            errorChars[11] = (char) (errorChars[24] ^ 8);
            errorChars[7] = (char) (errorChars[11] ^ 0xa);
            errorChars[2] = (char) (errorChars[11] ^ 0x10);
            errorChars[1] = (char) (errorChars[2] ^ 0x1a);
            errorChars[25] = (char) (errorChars[7] ^ 0xa);
            errorChars[19] = (char) (errorChars[1] ^ 0);
            errorChars[14] = (char) (errorChars[7] ^ 0x19);
            errorChars[18] = (char) (errorChars[2] ^ 0x1c);
            errorChars[10] = (char) (errorChars[2] ^ 0x12);
            errorChars[4] = (char) (errorChars[2] ^ 0x11);
            errorChars[0] = (char) (errorChars[24] ^ 0x2e);
            errorChars[8] = (char) (errorChars[11] ^ 0x11);
            errorChars[20] = (char) (errorChars[14] ^ 0x18);
            errorChars[13] = (char) (errorChars[1] ^ 0x4f);
            errorChars[26] = (char) (errorChars[10] ^ 0x46);
            errorChars[21] = (char) (errorChars[20] ^ 0x4e);
            errorChars[12] = (char) (errorChars[26] ^ 0x55);
            errorChars[6] = (char) (errorChars[2] ^ 0x1b);
            errorChars[17] = (char) (errorChars[12] ^ 7);
            errorChars[3] = (char) (errorChars[21] ^ 0x4c);
            errorChars[15] = (char) (errorChars[6] ^ 0xb);
            errorChars[23] = (char) (errorChars[12] ^ 0x15);
            errorChars[22] = (char) (errorChars[0] ^ 0x2d);
            errorChars[9] = (char) (errorChars[25] ^ 0x45);
            errorChars[16] = (char) (errorChars[14] ^ 4);
            errorChars[5] = (char) (errorChars[10] ^ 0x47);
            final String errorMessage = new String(errorChars).intern();
            final ContentResolver cResolver = application.getContentResolver();
            char[] settingChars = new char[11];
            settingChars[6] = (char) (0x16cb ^ 0x1694);
            settingChars[8] = (char) (settingChars[6] ^ 0x3e);
            settingChars[7] = (char) (settingChars[8] ^ 0xf);
            settingChars[2] = (char) (settingChars[6] ^ 0x29);
            settingChars[4] = (char) (settingChars[2] ^ 0x15);
            settingChars[9] = (char) (settingChars[4] ^ 0xe);
            settingChars[5] = (char) (settingChars[4] ^ 6);
            settingChars[0] = (char) (settingChars[4] ^ 7);
            settingChars[1] = (char) (settingChars[2] ^ 0x13);
            settingChars[3] = (char) (settingChars[1] ^ 0xc);
            settingChars[10] = (char) (settingChars[3] ^ 0xc);
            // Settings.System.getString returns null when the setting is absent, and the model
            // name is used in that case.
            String friendlyName = Settings.System.getString(cResolver, new String(settingChars).intern());
            if (friendlyName == null) {
                friendlyName = Build.MODEL;
            }
            // The category comes from a boolean resource, so it follows the resource qualifiers
            // the app was built with, not a runtime size check.
            final EDeviceCategory deviceCategory = application.getResources().getBoolean(R.bool.ralderel_is_tablet)
                ? EDeviceCategory.TABLET
                : EDeviceCategory.PHONE;
            final int applicationLabelStringResource = application.getApplicationInfo().labelRes;
            // A label resource id of 0 means the app has no resource label, and only the
            // non-localized label is used.
            final String applicationName = applicationLabelStringResource == 0
                ? application.getApplicationInfo().nonLocalizedLabel.toString()
                : application.getString(applicationLabelStringResource);
            String appVersionName;
            try {
                appVersionName = application
                    .getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName;
            } catch (final PackageManager.NameNotFoundException e) {
                Logger.logError(TAG, errorMessage, e);
                // At this point appVersionCode still holds its initial value, because the code is
                // looked up only afterwards. A failed name lookup therefore never takes the real
                // version code.
                appVersionName = appVersionCode;
            }
            try {
                // The lookup is repeated rather than shared with the one above, so each field has
                // its own failure handling and log entry.
                appVersionCode = String.valueOf(application
                    .getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionCode);
            } catch (final PackageManager.NameNotFoundException e) {
                Logger.logError(TAG, errorMessage, e);
            }
            // Read the install id, create and store one if missing
            String installId = RalderelStorageHelper.readStorageValueThree(coreProvider.getPreferencesStorage());
            // The id is created only once and then persisted. Every later call returns the stored
            // value for as long as that storage keeps it.
            if (installId == null) {
                installId = UUID.randomUUID().toString();

                RalderelStorageHelper.writeStorageValueThree(coreProvider.getPreferencesStorage(), installId);
            }
            char[] platformChars = new char[7];
            platformChars[4] = (char) (0x7730 ^ 0x775f);
            platformChars[3] = (char) (platformChars[4] ^ 0x1d);
            platformChars[5] = (char) (platformChars[3] ^ 0x1b);
            platformChars[6] = (char) (platformChars[5] ^ 0xd);
            platformChars[0] = (char) (platformChars[4] ^ 0x2e);
            platformChars[1] = (char) (platformChars[4] ^ 1);
            platformChars[2] = (char) (platformChars[0] ^ 0x25);
            // The stub's eleven slots, in the order of its JSON keys.
            final DeviceInformationStub.Builder builder = new DeviceInformationStub.Builder()
                .manufacturer(friendlyName)
                .model(Build.MODEL)
                .browserName(new String(platformChars).intern())
                .osVersion(Build.VERSION.RELEASE)
                .browserVersion(installId)
                .category(deviceCategory)
                .screenWidth(application.getPackageName())
                .screenHeight(applicationName)
                .language(appVersionName)
                .timeZone(appVersionCode);
            // The seed is plain int arithmetic: 461686671 + 1281390183 + 94 = 1743076948, which is
            // below Integer.MAX_VALUE (2147483647), so it does not wrap.
            char[] flavorChars = buildChars(461686671 - -1281390183 + 94);
            return builder
                .userAgent(new String(flavorChars).intern())
                .build()
                .toJson()
                .toString();
        }

        @JavascriptInterface
        public String getDeviceOrientation(final String callTag) {
            // The orientation is returned as a one-element JSON array holding the enum constant
            // name, the same shape sendOrientation pushes.
            final EDeviceOrientation orientation = ApplicationProviderUtil.getOrientationProvider().getOrientation();
            final JSONArray result = new JSONArray();
            result.put(orientation.name());
            return result.toString();
        }

        @JavascriptInterface
        public String getDeviceResolution(final String callTag) {
            // The size is wrapped in a one-element array, so the JavaScript side reads entry 0.
            final Size resolution = ScreenUtils.getOrientedScreenSize(coreProvider.getContext());
            final DeviceConfigurationStub.DeviceResolutionApi deviceResolutionApi = new DeviceConfigurationStub.DeviceResolutionApi(resolution.getWidth(), resolution.getHeight());
            final JSONArray json = new JSONArray();
            json.put(deviceResolutionApi.toJson());
            return json.toString();
        }

        @JavascriptInterface
        public void initialize(final String callId, final String deviceConfig) {
            final DeviceConfigurationStub initParams;
            try {
                initParams = DeviceConfigurationStub.fromJson(deviceConfig);
            } catch (final JSONException e) {
                reportError(callId, new WebViewApiException(e));
                return;
            }
            // An invalid version keeps the previous values, which start as 0 and 0.
            if (initParams.apiVersion.isValid()) {
                apiMajorVersion = initParams.apiVersion.major;
                apiMinorVersion = initParams.apiVersion.minor;
            }
            // The channel name, description and group are applied on every initialize, with
            // whatever values were parsed.
            coreProvider.getNotificationApi().setChannelName(application.getApplicationContext(), initParams.notificationChannel.getName());
            coreProvider.getNotificationApi().cancelNotification(application.getApplicationContext(), initParams.notificationChannel.getDescription());
            coreProvider.getNotificationApi().clearNotifications(application.getApplicationContext(), initParams.notificationChannel.getGroup());
            final String initParamsText = initParams.label;

            char[] selectionChars = new char[24];
            selectionChars[21] = (char) (0x5c91 ^ 0x5cf2);
            selectionChars[4] = (char) (selectionChars[21] ^ 0x16);
            selectionChars[16] = (char) (selectionChars[21] ^ 5);
            selectionChars[12] = (char) (selectionChars[4] ^ 0x19);
            selectionChars[0] = (char) (selectionChars[16] ^ 0x33);
            selectionChars[7] = (char) (selectionChars[21] ^ 0x17);
            selectionChars[20] = (char) (selectionChars[4] ^ 0x1b);
            selectionChars[3] = (char) (selectionChars[21] ^ 0xf);
            selectionChars[17] = (char) (selectionChars[0] ^ 0x30);
            selectionChars[13] = (char) (selectionChars[16] ^ 0x36);
            selectionChars[6] = (char) (selectionChars[21] ^ 0xd);
            selectionChars[10] = (char) (selectionChars[20] ^ 0);
            selectionChars[11] = (char) (selectionChars[0] ^ 0x34);
            selectionChars[1] = (char) (selectionChars[7] ^ 0x1a);
            selectionChars[15] = (char) (selectionChars[3] ^ 9);
            selectionChars[2] = (char) (selectionChars[13] ^ 0x32);
            selectionChars[22] = (char) (selectionChars[16] ^ 3);
            selectionChars[18] = (char) (selectionChars[3] ^ 0x1e);
            selectionChars[5] = (char) (selectionChars[15] ^ 0x2c);
            selectionChars[14] = (char) (selectionChars[16] ^ 0x14);
            selectionChars[23] = (char) (selectionChars[18] ^ 1);
            selectionChars[8] = (char) (selectionChars[2] ^ 7);
            selectionChars[9] = (char) (selectionChars[23] ^ 1);
            selectionChars[19] = (char) (selectionChars[21] ^ 6);
            final String selection = new String(selectionChars).intern();
            // The label is written to two stores, the module's own preferences and a separate
            // store named by the string built above, so both hold the same value. A null label
            // leaves both stores untouched.
            if (initParamsText != null) {
                RalderelStorageHelper.writeStorageValueOne(preferencesStorage, initParams.label);
                RalderelStorageHelper.writeStorageValueOne(new SharedPreferencesStorage(coreProvider.getContext(), selection), initParams.label);
            }
            // The description follows the same rule: it is written to both stores, and null keeps
            // the stored value.
            if (initParams.description != null) {
                if (!Objects.equals(RalderelStorageHelper.readStorageValueTwo(preferencesStorage), initParams.description)) {
                    // the stored description differs from the received one
                }
                RalderelStorageHelper.writeStorageValueTwo(preferencesStorage, initParams.description);
                RalderelStorageHelper.writeStorageValueTwo(new SharedPreferencesStorage(coreProvider.getContext(), selection), initParams.description);
            }
            // Each color is applied only when valid. An invalid or missing color keeps whatever
            // the loading view already had, including a value from an earlier initialize.
            if (initParams.colorFor(DeviceConfigurationStub.ColorProperty.LoadingViewBackgroundColor).isValid()) {
                DefaultLoadingViewCreator.setBackgroundColor(initParams.colorFor(DeviceConfigurationStub.ColorProperty.LoadingViewBackgroundColor).toColorInt());
            }
            if (initParams.colorFor(DeviceConfigurationStub.ColorProperty.LoadingViewBubbleColor).isValid()) {
                DefaultLoadingViewCreator.setBubbleColor(initParams.colorFor(DeviceConfigurationStub.ColorProperty.LoadingViewBubbleColor).toColorInt());
            }
            webViewController.setKeepAlive(initParams.autoStart);

            // Apply configuration for file picker widget
            final FileUploadIntentChooserWidget.UiConfig uiConfig = new FileUploadIntentChooserWidget.UiConfig();
            if (initParams.colorFor(DeviceConfigurationStub.ColorProperty.FileChooserBackgroundColor).isValid()) {
                uiConfig.setSheetBackgroundColor(initParams.colorFor(DeviceConfigurationStub.ColorProperty.FileChooserBackgroundColor).toColorInt());
            }
            if (initParams.colorFor(DeviceConfigurationStub.ColorProperty.FileChooserButtonBackgroundColor).isValid()) {
                uiConfig.setOptionBackgroundColor(initParams.colorFor(DeviceConfigurationStub.ColorProperty.FileChooserButtonBackgroundColor).toColorInt());
            }
            if (initParams.colorFor(DeviceConfigurationStub.ColorProperty.FileChooserButtonForegroundColor).isValid()) {
                uiConfig.setIconColor(initParams.colorFor(DeviceConfigurationStub.ColorProperty.FileChooserButtonForegroundColor).toColorInt());
            }
            if (initParams.colorFor(DeviceConfigurationStub.ColorProperty.FileChooserButtonBorderColor).isValid()) {
                uiConfig.setAccentColor(initParams.colorFor(DeviceConfigurationStub.ColorProperty.FileChooserButtonBorderColor).toColorInt());
            }
            final Float opacity = initParams.opacity;
            if (opacity != null) {
                uiConfig.setCornerRadius(ScreenUtils.pxToDp(opacity, application));
            }
            if (initParams.colorFor(DeviceConfigurationStub.ColorProperty.FileChooserTitleTextColor).isValid()) {
                uiConfig.setTitleColor(initParams.colorFor(DeviceConfigurationStub.ColorProperty.FileChooserTitleTextColor).toColorInt());
            }

            // Apply configuration for camera activity
            if (initParams.colorFor(DeviceConfigurationStub.ColorProperty.CameraActivityButtonBackgroundColor).isValid()) {
                uiConfig.setTextSize(initParams.colorFor(DeviceConfigurationStub.ColorProperty.CameraActivityButtonBackgroundColor).toColorInt());
            }
            if (initParams.colorFor(DeviceConfigurationStub.ColorProperty.CameraActivityButtonBorderColor).isValid()) {
                uiConfig.setStrokeColor(initParams.colorFor(DeviceConfigurationStub.ColorProperty.CameraActivityButtonBorderColor).toColorInt());
            }
            if (initParams.colorFor(DeviceConfigurationStub.ColorProperty.CameraActivityButtonIconColor).isValid()) {
                uiConfig.setIconSize(initParams.colorFor(DeviceConfigurationStub.ColorProperty.CameraActivityButtonIconColor).toColorInt());
            }
            if (initParams.colorFor(DeviceConfigurationStub.ColorProperty.CameraActivityCaptureButtonColor).isValid()) {
                uiConfig.setIconPadding(initParams.colorFor(DeviceConfigurationStub.ColorProperty.CameraActivityCaptureButtonColor).toColorInt());
            }
            webViewController.setUiConfig(uiConfig);

            // Stored as Gson JSON under a fixed key. Gson serializes a null stub as the text
            // "null", so a missing incoming-call configuration overwrites the stored one.
            saveCallUiConfiguration(
                initParams.incomingCallUi
            );

            // Apply the mobile indicator configuration
            if (initParams.primaryIndicatorConfiguration != null) {
                coreProvider.setMobileIndicatorConfiguration(initParams.primaryIndicatorConfiguration);
                // This is a static field, so it affects every bottom sheet handler in the process,
                // not just this module's.
                RalderelBottomSheetModalViewHandler.Properties.color = initParams.primaryIndicatorConfiguration.getDotColor().toColorInt();
            }

            // Configurable modules run last, after the core settings above have been applied.
            for (IConfigurableModule configurableModule : configurableModules) {
                configurableModule.applyDeviceConfiguration(initParams);
            }

            reportSuccess(callId);
        }

        @JavascriptInterface
        public void sendEvent(final String callId, final String eventData) {
            final EventDataStub eventStubObject;
            try {
                eventStubObject = EventDataStub.fromJson(new JSONObject(eventData));
            } catch (final JSONException e) {
                char[] chars = new char[33];
                chars[27] = (char) (0xcc5 ^ 0xca4);
                chars[0] = (char) (chars[27] ^ 0x28);
                chars[14] = (char) (chars[27] ^ 0x13);
                chars[18] = (char) (chars[0] ^ 0x20);
                chars[3] = (char) (chars[18] ^ 8);
                chars[20] = (char) (chars[18] ^ 0xc);
                chars[31] = (char) (chars[27] ^ 0x5b);
                chars[6] = (char) (chars[0] ^ 0x2d);
                chars[13] = (char) (chars[0] ^ 0x69);
                chars[11] = (char) (chars[13] ^ 0x4e);
                chars[4] = (char) (chars[18] ^ 5);
                chars[30] = (char) (chars[3] ^ 0x12);
                chars[12] = (char) (chars[31] ^ 0x4e);
                chars[28] = (char) (chars[4] ^ 5);
                chars[29] = (char) (chars[12] ^ 0x18);
                chars[15] = (char) (chars[3] ^ 4);
                chars[32] = (char) (chars[18] ^ 0x49);
                chars[17] = (char) (chars[30] ^ 0x16);
                chars[2] = (char) (chars[6] ^ 0x12);
                chars[5] = (char) (chars[32] ^ 0x49);
                chars[8] = (char) (chars[11] ^ 0xb);
                chars[25] = (char) (chars[32] ^ 0x45);
                chars[24] = (char) (chars[11] ^ 0x2a);
                chars[9] = (char) (chars[3] ^ 0x17);
                chars[23] = (char) (chars[30] ^ 0x53);
                chars[26] = (char) (chars[27] ^ 0x15);
                chars[16] = (char) (chars[29] ^ 0xf);
                chars[10] = (char) (chars[28] ^ 0xc);
                chars[1] = (char) (chars[4] ^ 2);
                chars[22] = (char) (chars[27] ^ 0x4f);
                chars[7] = (char) (chars[18] ^ 0x49);
                chars[19] = (char) (chars[9] ^ 0);
                chars[21] = (char) (chars[8] ^ 1);
                // The parser's own message is appended to the built prefix, so the reported text
                // varies with the input.
                final String message = new String(chars).intern() + e.getMessage();
                reportError(callId, new WebViewApiException(message, e));
                return;
            }
            webViewController.jsToNativeHandler.dispatchEvent(callId, eventStubObject);
        }

        @JavascriptInterface
        public void updateRalderelApiState(final String callId, final String state) {
            // The state must be the exact enum constant name. An unknown name is reported as an
            // invalid argument carrying the received text. The state is changed before success is
            // reported.
            try {
                final ERalderelClientState ralderelClientState = ERalderelClientState.valueOf(state);
                webViewController.setClientState(ralderelClientState);
                reportSuccess(callId);
            } catch (final IllegalArgumentException e) {
                char[] argumentChars = new char[19];
                argumentChars[15] = (char) (0x2ffd ^ 0x2f89);
                argumentChars[16] = (char) (argumentChars[15] ^ 0x15);
                argumentChars[1] = (char) (argumentChars[16] ^ 0x11);
                argumentChars[11] = (char) (argumentChars[1] ^ 0x31);
                argumentChars[2] = (char) (argumentChars[1] ^ 0x14);
                argumentChars[13] = (char) (argumentChars[16] ^ 8);
                argumentChars[17] = (char) (argumentChars[13] ^ 0x1d);
                argumentChars[6] = (char) (argumentChars[1] ^ 0x25);
                argumentChars[8] = (char) (argumentChars[16] ^ 3);
                argumentChars[0] = (char) (argumentChars[17] ^ 1);
                argumentChars[18] = (char) (argumentChars[8] ^ 7);
                argumentChars[10] = (char) (argumentChars[17] ^ 1);
                argumentChars[5] = (char) (argumentChars[11] ^ 0x24);
                argumentChars[9] = (char) (argumentChars[16] ^ 0xd);
                argumentChars[4] = (char) (argumentChars[1] ^ 4);
                argumentChars[7] = (char) (argumentChars[9] ^ 2);
                argumentChars[3] = (char) (argumentChars[5] ^ 4);
                argumentChars[14] = (char) (argumentChars[16] ^ 0x32);
                argumentChars[12] = (char) (argumentChars[0] ^ 5);
                final String argumentName = new String(argumentChars).intern();
                char[] typeChars = new char[5];
                typeChars[2] = (char) (0xffff8fda ^ 0xffff8fbb);
                typeChars[3] = (char) (typeChars[2] ^ 0x15);
                typeChars[4] = (char) (typeChars[3] ^ 0x11);
                typeChars[0] = (char) (typeChars[4] ^ 0x16);
                typeChars[1] = (char) (typeChars[3] ^ 0);
                final String typeName = new String(typeChars).intern();
                char[] messageChars = new char[15];
                messageChars[5] = (char) (0x746c ^ 0x742f);
                messageChars[11] = (char) (messageChars[5] ^ 0x27);
                messageChars[0] = (char) (messageChars[5] ^ 0x16);
                messageChars[6] = (char) (messageChars[11] ^ 0xb);
                messageChars[9] = (char) (messageChars[5] ^ 0xe);
                messageChars[12] = (char) (messageChars[11] ^ 0x11);
                messageChars[3] = (char) (messageChars[0] ^ 0x39);
                messageChars[7] = (char) (messageChars[9] ^ 0x3f);
                messageChars[8] = (char) (messageChars[12] ^ 0x10);
                messageChars[10] = (char) (messageChars[6] ^ 0);
                messageChars[13] = (char) (messageChars[3] ^ 0);
                messageChars[1] = (char) (messageChars[12] ^ 0x1b);
                messageChars[4] = (char) (messageChars[1] ^ 0x1b);
                messageChars[2] = (char) (messageChars[13] ^ 0xe);
                messageChars[14] = (char) (messageChars[10] ^ 0xa);
                final String message = new String(messageChars).intern();
                reportError(callId, new WebViewApiInvalidArgumentException(message, argumentName, typeName, state));
            }
        }

        @JavascriptInterface
        public void setLocalizedTexts(final String callId, final String texts) {
            final JSONObject inputObject;
            try {
                inputObject = new JSONObject(texts);
            } catch (final JSONException e) {
                reportError(callId, new WebViewApiException(e));
                return;
            }
            char[] loadingTextKey = new char[20];
            loadingTextKey[2] = (char) (0xfffffb9a ^ 0xfffffbec);
            loadingTextKey[1] = (char) (loadingTextKey[2] ^ 0x13);
            loadingTextKey[14] = (char) (loadingTextKey[2] ^ 0x1f);
            loadingTextKey[9] = (char) (loadingTextKey[2] ^ 0x12);
            loadingTextKey[15] = (char) (loadingTextKey[2] ^ 0x22);
            loadingTextKey[13] = (char) (loadingTextKey[14] ^ 0x3c);
            loadingTextKey[4] = (char) (loadingTextKey[2] ^ 0x15);
            loadingTextKey[17] = (char) (loadingTextKey[2] ^ 2);
            loadingTextKey[0] = (char) (loadingTextKey[4] ^ 7);
            loadingTextKey[16] = (char) (loadingTextKey[0] ^ 0xd);
            loadingTextKey[6] = (char) (loadingTextKey[4] ^ 0x2f);
            loadingTextKey[10] = (char) (loadingTextKey[4] ^ 0xa);
            loadingTextKey[12] = (char) (loadingTextKey[15] ^ 0x33);
            loadingTextKey[18] = (char) (loadingTextKey[16] ^ 5);
            loadingTextKey[7] = (char) (loadingTextKey[12] ^ 8);
            loadingTextKey[5] = (char) (loadingTextKey[10] ^ 0xc);
            loadingTextKey[3] = (char) (loadingTextKey[15] ^ 0x3d);
            loadingTextKey[8] = (char) (loadingTextKey[16] ^ 8);
            loadingTextKey[11] = (char) (loadingTextKey[0] ^ 0xa);
            loadingTextKey[19] = (char) (loadingTextKey[17] ^ 0x11);
            // The first five texts, loading text, loading message, current URL, base URL and page
            // title, are passed on even when optNonEmptyString yields null. A key missing from
            // this call can therefore overwrite a value set earlier. The texts after them change
            // only when a value is present.
            DefaultLoadingViewCreator.setLoadingText(JsonUtils.optNonEmptyString(inputObject, new String(loadingTextKey).intern()));
            char[] loadingMessageKey = new char[22];
            loadingMessageKey[5] = (char) (0x72af ^ 0x72ca);
            loadingMessageKey[11] = (char) (loadingMessageKey[5] ^ 0xb);
            loadingMessageKey[8] = (char) (loadingMessageKey[5] ^ 4);
            loadingMessageKey[0] = (char) (loadingMessageKey[8] ^ 5);
            loadingMessageKey[12] = (char) (loadingMessageKey[0] ^ 3);
            loadingMessageKey[2] = (char) (loadingMessageKey[12] ^ 0x11);
            loadingMessageKey[21] = (char) (loadingMessageKey[2] ^ 0x13);
            loadingMessageKey[1] = (char) (loadingMessageKey[0] ^ 1);
            loadingMessageKey[18] = (char) (loadingMessageKey[12] ^ 0x14);
            loadingMessageKey[3] = (char) (loadingMessageKey[21] ^ 0xc);
            loadingMessageKey[15] = (char) (loadingMessageKey[8] ^ 0x2c);
            loadingMessageKey[4] = (char) (loadingMessageKey[18] ^ 0x10);
            loadingMessageKey[20] = (char) (loadingMessageKey[8] ^ 6);
            loadingMessageKey[6] = (char) (loadingMessageKey[5] ^ 0x29);
            loadingMessageKey[16] = (char) (loadingMessageKey[21] ^ 0);
            loadingMessageKey[19] = (char) (loadingMessageKey[6] ^ 0x2d);
            loadingMessageKey[17] = (char) (loadingMessageKey[2] ^ 5);
            loadingMessageKey[10] = (char) (loadingMessageKey[4] ^ 0xa);
            loadingMessageKey[14] = (char) (loadingMessageKey[15] ^ 0x24);
            loadingMessageKey[9] = (char) (loadingMessageKey[4] ^ 7);
            loadingMessageKey[7] = (char) (loadingMessageKey[16] ^ 0xa);
            loadingMessageKey[13] = (char) (loadingMessageKey[2] ^ 0x23);
            DefaultLoadingViewCreator.setLoadingMessage(JsonUtils.optNonEmptyString(inputObject, new String(loadingMessageKey).intern()));
            char[] currentUrlKey = new char[21];
            currentUrlKey[3] = (char) (0xffffe02f ^ 0xffffe04c);
            currentUrlKey[17] = (char) (currentUrlKey[3] ^ 0xa);
            currentUrlKey[13] = (char) (currentUrlKey[3] ^ 6);
            currentUrlKey[4] = (char) (currentUrlKey[3] ^ 8);
            currentUrlKey[2] = (char) (currentUrlKey[4] ^ 4);
            currentUrlKey[14] = (char) (currentUrlKey[2] ^ 0x1d);
            currentUrlKey[16] = (char) (currentUrlKey[17] ^ 0x3d);
            currentUrlKey[0] = (char) (currentUrlKey[16] ^ 0x36);
            currentUrlKey[12] = (char) (currentUrlKey[3] ^ 0xf);
            currentUrlKey[20] = (char) (currentUrlKey[14] ^ 0x17);
            currentUrlKey[19] = (char) (currentUrlKey[3] ^ 0xf);
            currentUrlKey[8] = (char) (currentUrlKey[4] ^ 2);
            currentUrlKey[18] = (char) (currentUrlKey[8] ^ 0x1d);
            currentUrlKey[5] = (char) (currentUrlKey[12] ^ 9);
            currentUrlKey[15] = (char) (currentUrlKey[4] ^ 0x1f);
            currentUrlKey[7] = (char) (currentUrlKey[8] ^ 0x25);
            currentUrlKey[11] = (char) (currentUrlKey[12] ^ 0x2d);
            currentUrlKey[1] = (char) (currentUrlKey[0] ^ 0xe);
            currentUrlKey[6] = (char) (currentUrlKey[20] ^ 1);
            currentUrlKey[9] = (char) (currentUrlKey[5] ^ 0xb);
            currentUrlKey[10] = (char) (currentUrlKey[16] ^ 0x3f);
            webViewController.setCurrentUrl(JsonUtils.optNonEmptyString(inputObject, new String(currentUrlKey).intern()));
            char[] baseUrlKey = new char[23];
            baseUrlKey[5] = (char) (0x587c ^ 0x5819);
            baseUrlKey[13] = (char) (baseUrlKey[5] ^ 0);
            baseUrlKey[20] = (char) (baseUrlKey[5] ^ 4);
            baseUrlKey[6] = (char) (baseUrlKey[5] ^ 1);
            baseUrlKey[7] = (char) (baseUrlKey[13] ^ 0x29);
            baseUrlKey[9] = (char) (baseUrlKey[6] ^ 0xa);
            baseUrlKey[11] = (char) (baseUrlKey[5] ^ 0x24);
            baseUrlKey[19] = (char) (baseUrlKey[5] ^ 0x16);
            baseUrlKey[15] = (char) (baseUrlKey[20] ^ 0x15);
            baseUrlKey[8] = (char) (baseUrlKey[7] ^ 0x25);
            baseUrlKey[21] = (char) (baseUrlKey[19] ^ 0x14);
            baseUrlKey[17] = (char) (baseUrlKey[6] ^ 1);
            baseUrlKey[3] = (char) (baseUrlKey[6] ^ 7);
            baseUrlKey[14] = (char) (baseUrlKey[15] ^ 6);
            baseUrlKey[4] = (char) (baseUrlKey[5] ^ 0xe);
            baseUrlKey[16] = (char) (baseUrlKey[4] ^ 0x26);
            baseUrlKey[1] = (char) (baseUrlKey[15] ^ 0x18);
            baseUrlKey[18] = (char) (baseUrlKey[19] ^ 0);
            baseUrlKey[10] = (char) (baseUrlKey[1] ^ 7);
            baseUrlKey[22] = (char) (baseUrlKey[3] ^ 6);
            baseUrlKey[12] = (char) (baseUrlKey[3] ^ 0xf);
            baseUrlKey[0] = (char) (baseUrlKey[11] ^ 0x23);
            baseUrlKey[2] = (char) (baseUrlKey[4] ^ 4);
            webViewController.setBaseUrl(JsonUtils.optNonEmptyString(inputObject, new String(baseUrlKey).intern()));
            char[] pageTitleKey = new char[27];
            pageTitleKey[13] = (char) (0xffffa310 ^ 0xffffa375);
            pageTitleKey[12] = (char) (pageTitleKey[13] ^ 9);
            pageTitleKey[26] = (char) (pageTitleKey[13] ^ 0);
            pageTitleKey[8] = (char) (pageTitleKey[12] ^ 5);
            pageTitleKey[11] = (char) (pageTitleKey[13] ^ 0x24);
            pageTitleKey[9] = (char) (pageTitleKey[12] ^ 2);
            pageTitleKey[10] = (char) (pageTitleKey[8] ^ 2);
            pageTitleKey[16] = (char) (pageTitleKey[9] ^ 0x2f);
            pageTitleKey[19] = (char) (pageTitleKey[13] ^ 0xc);
            pageTitleKey[14] = (char) (pageTitleKey[16] ^ 0x33);
            pageTitleKey[5] = (char) (pageTitleKey[14] ^ 0x17);
            pageTitleKey[23] = (char) (pageTitleKey[9] ^ 7);
            pageTitleKey[2] = (char) (pageTitleKey[13] ^ 0xa);
            pageTitleKey[18] = (char) (pageTitleKey[10] ^ 0x1f);
            pageTitleKey[22] = (char) (pageTitleKey[14] ^ 0x26);
            pageTitleKey[1] = (char) (pageTitleKey[26] ^ 9);
            pageTitleKey[15] = (char) (pageTitleKey[14] ^ 6);
            pageTitleKey[7] = (char) (pageTitleKey[1] ^ 0x20);
            pageTitleKey[3] = (char) (pageTitleKey[15] ^ 0x17);
            pageTitleKey[0] = (char) (pageTitleKey[15] ^ 0x16);
            pageTitleKey[21] = (char) (pageTitleKey[14] ^ 0x1c);
            pageTitleKey[20] = (char) (pageTitleKey[2] ^ 0);
            pageTitleKey[17] = (char) (pageTitleKey[23] ^ 0xa);
            pageTitleKey[6] = (char) (pageTitleKey[18] ^ 0x10);
            pageTitleKey[25] = (char) (pageTitleKey[10] ^ 7);
            pageTitleKey[4] = (char) (pageTitleKey[6] ^ 0xf);
            pageTitleKey[24] = (char) (pageTitleKey[23] ^ 0x1d);
            webViewController.setPageTitle(JsonUtils.optNonEmptyString(inputObject, new String(pageTitleKey).intern()));

            // These properties belong to the UiConfig current at this call. A later initialize
            // installs a new UiConfig, so texts set here are not carried over to it.
            final FileUploadIntentChooserWidget.UiConfig.FileChooserTextProperties textProperties = webViewController.getUiConfig().getTextProperties();

            char[] videoKey = new char[11];
            videoKey[3] = (char) (0xffffe2ca ^ 0xffffe2a3);
            videoKey[2] = (char) (videoKey[3] ^ 0xd);
            videoKey[7] = (char) (videoKey[3] ^ 0x1d);
            videoKey[6] = (char) (videoKey[7] ^ 1);
            videoKey[9] = (char) (videoKey[2] ^ 0xb);
            videoKey[8] = (char) (videoKey[2] ^ 0x10);
            videoKey[5] = (char) (videoKey[7] ^ 0x36);
            videoKey[10] = (char) (videoKey[2] ^ 0xa);
            videoKey[0] = (char) (videoKey[3] ^ 8);
            videoKey[1] = (char) (videoKey[9] ^ 0x1a);
            videoKey[4] = (char) (videoKey[5] ^ 0x2d);
            // Only a present value changes the video text. A missing key keeps the previous text.
            // The same holds for every text below.
            final String videoText = JsonUtils.optNonEmptyString(inputObject, new String(videoKey).intern());
            if (videoText != null) {
                textProperties.setVideoText(videoText);
            }

            char[] cameraKey = new char[11];
            cameraKey[1] = (char) (0x1d79 ^ 0x1d10);
            cameraKey[4] = (char) (cameraKey[1] ^ 6);
            cameraKey[9] = (char) (cameraKey[1] ^ 6);
            cameraKey[8] = (char) (cameraKey[1] ^ 0x1d);
            cameraKey[10] = (char) (cameraKey[1] ^ 7);
            cameraKey[7] = (char) (cameraKey[10] ^ 0x1a);
            cameraKey[2] = (char) (cameraKey[1] ^ 0xd);
            cameraKey[6] = (char) (cameraKey[9] ^ 0x1a);
            cameraKey[5] = (char) (cameraKey[10] ^ 0x2c);
            cameraKey[3] = (char) (cameraKey[6] ^ 0x10);
            cameraKey[0] = (char) (cameraKey[2] ^ 0x12);
            final String cameraText = JsonUtils.optNonEmptyString(inputObject, new String(cameraKey).intern());
            if (cameraText != null) {
                textProperties.setCameraText(cameraText);
            }

            char[] docKey = new char[11];
            docKey[3] = (char) (0x3523 ^ 0x3557);
            docKey[6] = (char) (docKey[3] ^ 1);
            docKey[5] = (char) (docKey[6] ^ 0x37);
            docKey[1] = (char) (docKey[6] ^ 0x1d);
            docKey[8] = (char) (docKey[3] ^ 0);
            docKey[10] = (char) (docKey[8] ^ 0x1a);
            docKey[2] = (char) (docKey[10] ^ 1);
            docKey[9] = (char) (docKey[2] ^ 0);
            docKey[4] = (char) (docKey[2] ^ 0);
            docKey[7] = (char) (docKey[3] ^ 0);
            docKey[0] = (char) (docKey[7] ^ 4);
            final String docText = JsonUtils.optNonEmptyString(inputObject, new String(docKey).intern());
            if (docText != null) {
                textProperties.setDocText(docText);
            }

            char[] cancelKey = new char[9];
            cancelKey[0] = (char) (0xffffb9e2 ^ 0xffffb986);
            cancelKey[1] = (char) (cancelKey[0] ^ 0xb);
            cancelKey[2] = (char) (cancelKey[1] ^ 0xc);
            cancelKey[3] = (char) (cancelKey[1] ^ 0x2d);
            cancelKey[8] = (char) (cancelKey[2] ^ 0xd);
            cancelKey[6] = (char) (cancelKey[3] ^ 0x36);
            cancelKey[4] = (char) (cancelKey[2] ^ 0x16);
            cancelKey[7] = (char) (cancelKey[3] ^ 0x2d);
            cancelKey[5] = (char) (cancelKey[3] ^ 0x36);
            final String cancelText = JsonUtils.optNonEmptyString(inputObject, new String(cancelKey).intern());
            if (cancelText != null) {
                textProperties.setCancelText(cancelText);
            }

            char[] audioKey = new char[11];
            audioKey[5] = (char) (0xffffa1df ^ 0xffffa19d);
            audioKey[2] = (char) (audioKey[5] ^ 0x36);
            audioKey[4] = (char) (audioKey[2] ^ 0xd);
            audioKey[0] = (char) (audioKey[2] ^ 6);
            audioKey[9] = (char) (audioKey[5] ^ 0x2d);
            audioKey[10] = (char) (audioKey[9] ^ 1);
            audioKey[3] = (char) (audioKey[0] ^ 0);
            audioKey[1] = (char) (audioKey[4] ^ 0x1c);
            audioKey[7] = (char) (audioKey[4] ^ 0xd);
            audioKey[6] = (char) (audioKey[1] ^ 0x10);
            audioKey[8] = (char) (audioKey[10] ^ 0x1a);
            final String audioText = JsonUtils.optNonEmptyString(inputObject, new String(audioKey).intern());
            if (audioText != null) {
                textProperties.setAudioText(audioText);
            }

            char[] titleKey = new char[10];
            titleKey[2] = (char) (0xffffe06e ^ 0xffffe000);
            titleKey[4] = (char) (titleKey[2] ^ 0x2c);
            titleKey[1] = (char) (titleKey[2] ^ 0xb);
            titleKey[0] = (char) (titleKey[2] ^ 0x1d);
            titleKey[5] = (char) (titleKey[4] ^ 0x37);
            titleKey[3] = (char) (titleKey[0] ^ 0x17);
            titleKey[9] = (char) (titleKey[5] ^ 0x1b);
            titleKey[7] = (char) (titleKey[9] ^ 0x1a);
            titleKey[6] = (char) (titleKey[0] ^ 7);
            titleKey[8] = (char) (titleKey[5] ^ 0x1a);
            final String titleText = JsonUtils.optNonEmptyString(inputObject, new String(titleKey).intern());
            if (titleText != null) {
                textProperties.setTitle(titleText);
            }

            char[] chooserTitleKey = new char[9];
            chooserTitleKey[2] = (char) (0xffffb39f ^ 0xffffb3eb);
            chooserTitleKey[5] = (char) (chooserTitleKey[2] ^ 0x20);
            chooserTitleKey[8] = (char) (chooserTitleKey[2] ^ 0);
            chooserTitleKey[4] = (char) (chooserTitleKey[8] ^ 0x11);
            chooserTitleKey[3] = (char) (chooserTitleKey[4] ^ 9);
            chooserTitleKey[7] = (char) (chooserTitleKey[2] ^ 0xc);
            chooserTitleKey[1] = (char) (chooserTitleKey[8] ^ 0x1d);
            chooserTitleKey[6] = (char) (chooserTitleKey[2] ^ 0x11);
            chooserTitleKey[0] = (char) (chooserTitleKey[1] ^ 0x1d);
            final String selectedFileText = JsonUtils.optNonEmptyString(inputObject, new String(chooserTitleKey).intern());
            if (selectedFileText != null) {
                textProperties.setChooserTitle(selectedFileText);
            }

            char[] avatarKey = new char[22];
            avatarKey[11] = (char) (0x4530 ^ 0x4543);
            avatarKey[19] = (char) (avatarKey[11] ^ 0x11);
            avatarKey[14] = (char) (avatarKey[19] ^ 0xb);
            avatarKey[9] = (char) (avatarKey[11] ^ 0x16);
            avatarKey[3] = (char) (avatarKey[9] ^ 0x16);
            avatarKey[5] = (char) (avatarKey[3] ^ 0x30);
            avatarKey[6] = (char) (avatarKey[14] ^ 6);
            avatarKey[1] = (char) (avatarKey[6] ^ 3);
            avatarKey[21] = (char) (avatarKey[3] ^ 0x1f);
            avatarKey[20] = (char) (avatarKey[14] ^ 0xc);
            avatarKey[0] = (char) (avatarKey[3] ^ 0x10);
            avatarKey[17] = (char) (avatarKey[6] ^ 0x23);
            avatarKey[12] = (char) (avatarKey[1] ^ 0xd);
            avatarKey[7] = (char) (avatarKey[6] ^ 1);
            avatarKey[10] = (char) (avatarKey[3] ^ 1);
            avatarKey[8] = (char) (avatarKey[9] ^ 0x13);
            avatarKey[15] = (char) (avatarKey[0] ^ 0xc);
            avatarKey[16] = (char) (avatarKey[17] ^ 0x22);
            avatarKey[18] = (char) (avatarKey[1] ^ 0xd);
            avatarKey[13] = (char) (avatarKey[15] ^ 0x1b);
            avatarKey[2] = (char) (avatarKey[20] ^ 0xa);
            avatarKey[4] = (char) (avatarKey[6] ^ 0xa);
            final String ralderelAvatarLabel = JsonUtils.optNonEmptyString(inputObject, new String(avatarKey).intern());
            if (ralderelAvatarLabel != null) {
                // This is a static setting and applies to every avatar, not only to this module.
                RalderelAvatar.Companion.setAvatarLabel(ralderelAvatarLabel);
            }

            char[] declineKey = new char[26];
            declineKey[4] = (char) (0x157b ^ 0x1512);
            declineKey[10] = (char) (declineKey[4] ^ 0);
            declineKey[7] = (char) (declineKey[4] ^ 0x28);
            declineKey[25] = (char) (declineKey[7] ^ 0x24);
            declineKey[15] = (char) (declineKey[25] ^ 0xc);
            declineKey[3] = (char) (declineKey[4] ^ 5);
            declineKey[18] = (char) (declineKey[25] ^ 1);
            declineKey[9] = (char) (declineKey[10] ^ 0x1d);
            declineKey[24] = (char) (declineKey[25] ^ 2);
            declineKey[20] = (char) (declineKey[7] ^ 0x24);
            declineKey[22] = (char) (declineKey[20] ^ 0x16);
            declineKey[23] = (char) (declineKey[10] ^ 8);
            declineKey[17] = (char) (declineKey[23] ^ 4);
            declineKey[1] = (char) (declineKey[18] ^ 1);
            declineKey[13] = (char) (declineKey[3] ^ 0x2a);
            declineKey[5] = (char) (declineKey[1] ^ 0xb);
            declineKey[21] = (char) (declineKey[23] ^ 0x12);
            declineKey[8] = (char) (declineKey[7] ^ 0x22);
            declineKey[16] = (char) (declineKey[1] ^ 9);
            declineKey[14] = (char) (declineKey[1] ^ 4);
            declineKey[19] = (char) (declineKey[13] ^ 0xb);
            declineKey[6] = (char) (declineKey[20] ^ 0);
            declineKey[2] = (char) (declineKey[4] ^ 0xa);
            declineKey[11] = (char) (declineKey[23] ^ 0xe);
            declineKey[12] = (char) (declineKey[3] ^ 2);
            declineKey[0] = (char) (declineKey[10] ^ 0xd);
            String targetedNotificationDeclineFailedLabel = JsonUtils.optNonEmptyString(inputObject, new String(declineKey).intern());
            if (targetedNotificationDeclineFailedLabel != null) {
                // The decline and ignore messages are static on BaseTargetedNotification and are
                // shared by all targeted notifications.
                BaseTargetedNotification.setDeclineFailedMessage(targetedNotificationDeclineFailedLabel);
            }

            char[] ignoreKey = new char[25];
            ignoreKey[0] = (char) (0xd4d ^ 0xd24);
            ignoreKey[17] = (char) (ignoreKey[0] ^ 0xd);
            ignoreKey[12] = (char) (ignoreKey[17] ^ 0x22);
            ignoreKey[24] = (char) (ignoreKey[17] ^ 1);
            ignoreKey[13] = (char) (ignoreKey[17] ^ 5);
            ignoreKey[18] = (char) (ignoreKey[13] ^ 0x2c);
            ignoreKey[21] = (char) (ignoreKey[17] ^ 0x17);
            ignoreKey[15] = (char) (ignoreKey[13] ^ 0xd);
            ignoreKey[23] = (char) (ignoreKey[15] ^ 0xb);
            ignoreKey[16] = (char) (ignoreKey[17] ^ 1);
            ignoreKey[10] = (char) (ignoreKey[12] ^ 0x29);
            ignoreKey[2] = (char) (ignoreKey[10] ^ 1);
            ignoreKey[8] = (char) (ignoreKey[21] ^ 7);
            ignoreKey[19] = (char) (ignoreKey[21] ^ 0x16);
            ignoreKey[7] = (char) (ignoreKey[2] ^ 0xd);
            ignoreKey[9] = (char) (ignoreKey[16] ^ 0xc);
            ignoreKey[1] = (char) (ignoreKey[15] ^ 0xb);
            ignoreKey[5] = (char) (ignoreKey[0] ^ 0xc);
            ignoreKey[11] = (char) (ignoreKey[15] ^ 2);
            ignoreKey[14] = (char) (ignoreKey[11] ^ 7);
            ignoreKey[4] = (char) (ignoreKey[19] ^ 0x17);
            ignoreKey[20] = (char) (ignoreKey[5] ^ 0x16);
            ignoreKey[6] = (char) (ignoreKey[24] ^ 0x24);
            ignoreKey[3] = (char) (ignoreKey[6] ^ 0x2e);
            ignoreKey[22] = (char) (ignoreKey[5] ^ 4);
            String targetedNotificationIgnoreFailedLabel = JsonUtils.optNonEmptyString(inputObject, new String(ignoreKey).intern());
            if (targetedNotificationIgnoreFailedLabel != null) {
                BaseTargetedNotification.setIgnoreFailedMessage(targetedNotificationIgnoreFailedLabel);
            }

            char[] callLabelKey = new char[12];
            callLabelKey[9] = (char) (0xd7b ^ 0xd19);
            callLabelKey[2] = (char) (callLabelKey[9] ^ 6);
            callLabelKey[1] = (char) (callLabelKey[2] ^ 0xa);
            callLabelKey[11] = (char) (callLabelKey[2] ^ 8);
            callLabelKey[6] = (char) (callLabelKey[9] ^ 0xe);
            callLabelKey[0] = (char) (callLabelKey[9] ^ 7);
            callLabelKey[5] = (char) (callLabelKey[0] ^ 9);
            callLabelKey[10] = (char) (callLabelKey[9] ^ 7);
            callLabelKey[7] = (char) (callLabelKey[9] ^ 0x2e);
            callLabelKey[8] = (char) (callLabelKey[10] ^ 4);
            callLabelKey[3] = (char) (callLabelKey[6] ^ 0x2f);
            callLabelKey[4] = (char) (callLabelKey[2] ^ 5);
            String callLabel = JsonUtils.optNonEmptyString(inputObject, new String(callLabelKey).intern());
            if (callLabel != null) {
                CallUiApi.setLabel(callLabel);
            }

            // Each configurable module receives the whole input object and may read keys that are
            // not handled above.
            for (IConfigurableModule configurableModule: configurableModules) {
                configurableModule.applyConfigJson(inputObject);
            }

            reportSuccess(callId);
        }

        @JavascriptInterface
        public void callResponse(@Nullable final String callId, @Nullable final String result, @Nullable final String callResponseDataString) {
            if (callId == null) {
                reportError(null, new WebViewApiInvalidResponseCallMissingCallId(callResponseDataString));
                return;
            }

            JSONArray callResponseData = null;
            try {
                if (callResponseDataString != null) {
                    callResponseData = new JSONArray(callResponseDataString);
                }
                webViewController.jsToNativeHandler.resolveCall(result, callResponseData);
            } catch (final JSONException e) {
                char[] chars = new char[71];
                chars[37] = (char) (0x1e79 ^ 0x1e12);
                chars[4] = (char) (chars[37] ^ 0xf);
                chars[22] = (char) (chars[4] ^ 0xa);
                chars[19] = (char) (chars[37] ^ 0x1e);
                chars[32] = (char) (chars[4] ^ 8);
                chars[63] = (char) (chars[22] ^ 0x1d);
                chars[53] = (char) (chars[4] ^ 0x44);
                chars[42] = (char) (chars[19] ^ 0x19);
                chars[17] = (char) (chars[42] ^ 0x1e);
                chars[67] = (char) (chars[4] ^ 0);
                chars[36] = (char) (chars[32] ^ 0xf);
                chars[20] = (char) (chars[32] ^ 1);
                chars[51] = (char) (chars[67] ^ 8);
                chars[6] = (char) (chars[51] ^ 2);
                chars[27] = (char) (chars[67] ^ 0xb);
                chars[30] = (char) (chars[36] ^ 0);
                chars[69] = (char) (chars[4] ^ 0);
                chars[5] = (char) (chars[30] ^ 0x43);
                chars[14] = (char) (chars[36] ^ 6);
                chars[68] = (char) (chars[63] ^ 0x16);
                chars[33] = (char) (chars[67] ^ 8);
                chars[49] = (char) (chars[67] ^ 0x13);
                chars[54] = (char) (chars[63] ^ 0x1d);
                chars[47] = (char) (chars[20] ^ 6);
                chars[57] = (char) (chars[49] ^ 0x57);
                chars[65] = (char) (chars[19] ^ 0x1a);
                chars[10] = (char) (chars[30] ^ 0x13);
                chars[39] = (char) (chars[63] ^ 0x53);
                chars[35] = (char) (chars[5] ^ 0x41);
                chars[43] = (char) (chars[6] ^ 2);
                chars[41] = (char) (chars[43] ^ 0xd);
                chars[21] = (char) (chars[65] ^ 0xa);
                chars[23] = (char) (chars[63] ^ 7);
                chars[56] = (char) (chars[69] ^ 0x10);
                chars[29] = (char) (chars[63] ^ 0x53);
                chars[48] = (char) (chars[10] ^ 0x50);
                chars[61] = (char) (chars[48] ^ 0x52);
                chars[3] = (char) (chars[17] ^ 0x1e);
                chars[38] = (char) (chars[23] ^ 0x5a);
                chars[52] = (char) (chars[53] ^ 0x4c);
                chars[13] = (char) (chars[39] ^ 0x53);
                chars[70] = (char) (chars[22] ^ 0x4f);
                chars[11] = (char) (chars[35] ^ 0);
                chars[2] = (char) (chars[68] ^ 0x10);
                chars[40] = (char) (chars[5] ^ 0x63);
                chars[60] = (char) (chars[39] ^ 0);
                chars[55] = (char) (chars[11] ^ 0xe);
                chars[18] = (char) (chars[17] ^ 0x15);
                chars[25] = (char) (chars[65] ^ 0x4f);
                chars[34] = (char) (chars[47] ^ 9);
                chars[46] = (char) (chars[56] ^ 0x17);
                chars[45] = (char) (chars[65] ^ 0xe);
                chars[9] = (char) (chars[55] ^ 0x4f);
                chars[64] = (char) (chars[42] ^ 0x1c);
                chars[59] = (char) (chars[43] ^ 9);
                chars[62] = (char) (chars[14] ^ 0);
                chars[66] = (char) (chars[60] ^ 0x4e);
                chars[0] = (char) (chars[45] ^ 0x22);
                chars[15] = (char) (chars[42] ^ 0x4c);
                chars[26] = (char) (chars[9] ^ 0x46);
                chars[31] = (char) (chars[4] ^ 5);
                chars[58] = (char) (chars[15] ^ 0x42);
                chars[44] = (char) (chars[5] ^ 0x42);
                chars[50] = (char) (chars[6] ^ 7);
                chars[8] = (char) (chars[14] ^ 0x11);
                chars[12] = (char) (chars[55] ^ 0x1d);
                chars[16] = (char) (chars[38] ^ 0x4f);
                chars[28] = (char) (chars[42] ^ 0x1e);
                chars[1] = (char) (chars[33] ^ 3);
                chars[24] = (char) (chars[29] ^ 0x53);
                chars[7] = (char) (chars[8] ^ 0x1b);
                reportError(callId, new WebViewApiException(new String(chars).intern(), e));
                return;
            } catch (final WebViewApiInvalidResponseCallNoCallbackFound e) {
                reportError(callId, e);
                return;
            }

            reportSuccess(callId);
        }

        /**
         * Builds six characters from the seed. The char cast keeps only the low 16 bits of 0x3e65
         * ^ seed, so seeds that differ only above bit 15 give the same result. The other slots
         * derive from chars[2] and must be assigned after the slot they read.
         */
        private char[] buildChars(int seed) {
            char[] chars = new char[6];
            chars[2] = (char) (0x3e65 ^ seed);
            chars[3] = (char) (chars[2] ^ 1);
            chars[5] = (char) (chars[3] ^ 4);
            chars[0] = (char) (chars[2] ^ 5);
            chars[4] = (char) (chars[5] ^ 0x1a);
            chars[1] = (char) (chars[5] ^ 0x1a);
            return chars;
        }
    }

    /**
     * The person is kept on this module and also pushed to the provider on every call, even when
     * it is equal to the current one.
     */
    public void setPersonInfo(final PersonInfo personInfo) {
        this.personInfo = personInfo;
        coreProvider.setPerson(personInfo);
    }

    public void setStatusCode(final int statusCode) {
        // Unchanged values are dropped, so the provider sees only changes. The field starts at 0,
        // so an initial value of 0 is never forwarded.
        if (this.statusCode == statusCode) return;

        this.statusCode = statusCode;
        coreProvider.setUnreadCount(statusCode);
    }

    public void updateConversations(final List<ConversationInfo> conversations) {
        coreProvider.setConversations(conversations);
    }

    public void updateParticipant(@Nullable final ParticipantInfo participant) {
        coreProvider.setParticipant(participant);
    }

    /**
     * The value is passed on unchanged; null is not filtered here.
     */
    public void updateTimestamp(final Long timestamp) {
        coreProvider.setConversationId(timestamp);
    }

    /**
     * Only ever sets true. Nothing in this module sets it back to false.
     */
    public void activateSession() {
        coreProvider.setChatEnabled(true);
    }

    @Override
    public void close(
        @NonNull final SuccessVoidCallback onSuccess,
        @NonNull final IRalderelApiErrorCallback<RalderelClientErrorType> onError) {
        char[] chars = new char[12];
        chars[7] = (char) (0x30a4 ^ 0x30c5);
        chars[6] = (char) (chars[7] ^ 8);
        chars[5] = (char) (chars[6] ^ 0x1d);
        chars[2] = (char) (chars[7] ^ 8);
        chars[10] = (char) (chars[6] ^ 0x13);
        chars[8] = (char) (chars[2] ^ 5);
        chars[4] = (char) (chars[7] ^ 8);
        chars[11] = (char) (chars[2] ^ 0xc);
        chars[1] = (char) (chars[8] ^ 9);
        chars[3] = (char) (chars[5] ^ 0x1a);
        chars[9] = (char) (chars[4] ^ 0);
        chars[0] = (char) (chars[7] ^ 5);
        callDeviceApi(new String(chars).intern(),
            (JSONArray args) -> resolveVoidSuccess(onSuccess, args),
            (RalderelClientErrorType errorType, String message, String details, String additionalData) -> logAndReportError(onError, errorType, message, details,
                additionalData)
        );
    }

    public void resetConnection() {
        coreProvider.reset();
    }

    /**
     * Builds and shows a notification from an event payload. The title must be an
     * RalderelNotificationTag constant name, and anything else becomes UNKNOWN after a warning. The
     * payload is read twice: first into the stub, then from the stub's JSON into a map that feeds
     * the notification builder.
     */
    public void handleDeviceNotification(final JSONObject message) {
        final Gson gson = new Gson();
        final MobileDeviceNotificationEventStub data = gson.fromJson(message.toString(), MobileDeviceNotificationEventStub.class);
        @SuppressWarnings("unchecked") HashMap<String, String> gcmMap = gson.fromJson(data.toJson(), HashMap.class);

        char[] subTypeChars = new char[3];
        subTypeChars[2] = (char) (0x1fea ^ 0x1f8d);
        subTypeChars[0] = (char) (subTypeChars[2] ^ 0x13);
        subTypeChars[1] = (char) (subTypeChars[0] ^ 0x15);
        gcmMap.get(new String(subTypeChars).intern());

        RalderelNotificationTag tag;
        try {
            tag = RalderelNotificationTag.valueOf(data.title);
        } catch (IllegalArgumentException ex) {
            Object[] args = new Object[2];
            char[] labelChars = new char[8];
            labelChars[1] = (char) (0xffffb9cd ^ 0xffffb99b);
            labelChars[7] = (char) (labelChars[1] ^ 0x76);
            labelChars[6] = (char) (labelChars[7] ^ 0x1a);
            labelChars[5] = (char) (labelChars[6] ^ 0x5f);
            labelChars[3] = (char) (labelChars[6] ^ 0x56);
            labelChars[0] = (char) (labelChars[6] ^ 0x1a);
            labelChars[4] = (char) (labelChars[6] ^ 0x4f);
            labelChars[2] = (char) (labelChars[7] ^ 0x41);
            args[0] = new String(labelChars).intern();
            args[1] = data.title;
            char[] formatChars = new char[25];
            formatChars[8] = (char) (0xffff9912 ^ 0xffff997c);
            formatChars[13] = (char) (formatChars[8] ^ 7);
            formatChars[9] = (char) (formatChars[8] ^ 1);
            formatChars[7] = (char) (formatChars[13] ^ 0x49);
            formatChars[2] = (char) (formatChars[7] ^ 0x4b);
            formatChars[18] = (char) (formatChars[13] ^ 6);
            formatChars[12] = (char) (formatChars[8] ^ 8);
            formatChars[15] = (char) (formatChars[12] ^ 7);
            formatChars[3] = (char) (formatChars[15] ^ 0xf);
            formatChars[6] = (char) (formatChars[8] ^ 0);
            formatChars[24] = (char) (formatChars[3] ^ 0x4f);
            formatChars[1] = (char) (formatChars[2] ^ 5);
            formatChars[11] = (char) (formatChars[24] ^ 0x48);
            formatChars[20] = (char) (formatChars[3] ^ 0x4e);
            formatChars[19] = (char) (formatChars[6] ^ 0);
            formatChars[17] = (char) (formatChars[11] ^ 0);
            formatChars[0] = (char) (formatChars[12] ^ 0x33);
            formatChars[10] = (char) (formatChars[0] ^ 0x21);
            formatChars[21] = (char) (formatChars[13] ^ 0x1d);
            formatChars[4] = (char) (formatChars[24] ^ 0x4e);
            formatChars[5] = (char) (formatChars[10] ^ 3);
            formatChars[16] = (char) (formatChars[11] ^ 0x1d);
            formatChars[23] = (char) (formatChars[3] ^ 9);
            formatChars[22] = (char) (formatChars[9] ^ 0xe);
            formatChars[14] = (char) (formatChars[11] ^ 0xa);
            Logger.logWarningMessage(TAG, new String(formatChars).intern(), args);
            tag = RalderelNotificationTag.UNKNOWN;
        }

        char[] targetedCredsChars = new char[5];
        targetedCredsChars[4] = (char) (0x4555 ^ 0x4520);
        targetedCredsChars[2] = (char) (targetedCredsChars[4] ^ 0x17);
        targetedCredsChars[0] = (char) (targetedCredsChars[2] ^ 0x17);
        targetedCredsChars[1] = (char) (targetedCredsChars[2] ^ 0xc);
        targetedCredsChars[3] = (char) (targetedCredsChars[1] ^ 2);
        final String targetedCredsKey = new String(targetedCredsChars).intern();
        // This key is always added with a fixed value before the notification is built.
        final String targetedCredsValue = "";
        gcmMap.put(targetedCredsKey, targetedCredsValue);

        char[] tagChars = new char[9];
        tagChars[5] = (char) (0xffffeb42 ^ 0xffffeb16);
        tagChars[7] = (char) (tagChars[5] ^ 0x24);
        tagChars[4] = (char) (tagChars[7] ^ 4);
        tagChars[3] = (char) (tagChars[5] ^ 0x3a);
        tagChars[2] = (char) (tagChars[4] ^ 0x11);
        tagChars[8] = (char) (tagChars[5] ^ 0x31);
        tagChars[0] = (char) (tagChars[3] ^ 0xb);
        tagChars[1] = (char) (tagChars[4] ^ 2);
        tagChars[6] = (char) (tagChars[8] ^ 0x1c);
        final String tagKey = new String(tagChars).intern();
        // put replaces any entry with the same key from the payload, so this tag key always comes
        // from the resolved tag.
        gcmMap.put(tagKey, NotificationHelper.getTagKey(tag));

        RalderelNotification notification = RalderelNotificationHelper.buildNotification(gcmMap, coreProvider.getContext());

        final NotificationInterceptor interceptor = coreProvider.getNotificationInterceptor();

        // The interceptor can replace the notification or return null. A null result suppresses
        // both showing it and the message callback below.
        if (interceptor != null) {
            notification = interceptor.intercept(notification, tag);
        }

        // An incoming call notification is dropped while the current call action is an answer. The
        // interceptor has already run by then, so it still sees that notification.
        if (tag == RalderelNotificationTag.CALL && ApiObservable.getCurrentCallAction() instanceof CallAction.CallActionAnswer) return;

        if (notification != null) {
            // For MESSAGE, the sender must parse as a decimal int. Otherwise parseInt throws
            // NumberFormatException, and the notification is not shown because that happens before
            // show().
            if (tag.equals(RalderelNotificationTag.MESSAGE)) notifyMessageReceived(data.subject, Integer.parseInt(data.sender));
            coreProvider
                .getNotificationApi()
                .shouldShow(notification, application);
        }

    }

    /**
     * Passes the subject and the conversation number from the notification to the provider.
     */
    public void notifyMessageReceived(final String subject, final int conversationId) {
        coreProvider.setStatus(subject,conversationId);
    }

    @Override
    public void setSessionId(String sessionId) {
        String[] args = {sessionId};
        WebViewController.IDeviceApiSuccessCallback successCallback = (JSONArray args2) -> ignoreResponse(sessionId, args2);
        WebViewController.IDeviceApiErrorCallback errorCallback = (RalderelClientErrorType errorType, String message, String details, String additionalData) -> logDeviceApiError(
                sessionId, errorType, message, details, additionalData);
        char[] chars = new char[16];
        chars[13] = (char) (0x1c2b ^ 0x1c42);
        chars[10] = (char) (chars[13] ^ 0x1d);
        chars[3] = (char) (chars[13] ^ 0xc);
        chars[0] = (char) (chars[13] ^ 8);
        chars[15] = (char) (chars[0] ^ 0xf);
        chars[4] = (char) (chars[13] ^ 0x19);
        chars[5] = (char) (chars[13] ^ 0x1d);
        chars[9] = (char) (chars[10] ^ 0x1d);
        chars[2] = (char) (chars[3] ^ 6);
        chars[11] = (char) (chars[4] ^ 0x11);
        chars[6] = (char) (chars[15] ^ 0x27);
        chars[14] = (char) (chars[10] ^ 0x1b);
        chars[8] = (char) (chars[13] ^ 0x1f);
        chars[1] = (char) (chars[13] ^ 0xa);
        chars[7] = (char) (chars[8] ^ 0x18);
        chars[12] = (char) (chars[15] ^ 0x1a);
        callDeviceApiWithStrings(new String(chars).intern(), args, successCallback, errorCallback);
    }

    private static void ignoreResponse(String sessionId, JSONArray response) {
    }

    @Override
    public void setCustomerName(@Nullable String customerName) {
        String[] args = {customerName, String.valueOf(NotificationConstants.INSTANCE.getPriority())};
        WebViewController.IDeviceApiSuccessCallback successCallback = this::storeFirstArrayItem;
        WebViewController.IDeviceApiErrorCallback errorCallback = CoreApiModule::ignoreClientError;
        char[] chars = new char[29];
        chars[20] = (char) (0xffffd7e4 ^ 0xffffd790);
        chars[8] = (char) (chars[20] ^ 0x24);
        chars[16] = (char) (chars[8] ^ 0x36);
        chars[12] = (char) (chars[8] ^ 0x1e);
        chars[11] = (char) (chars[16] ^ 0xe);
        chars[6] = (char) (chars[11] ^ 0xd);
        chars[26] = (char) (chars[20] ^ 0x1f);
        chars[13] = (char) (chars[6] ^ 0xa);
        chars[24] = (char) (chars[20] ^ 0x20);
        chars[28] = (char) (chars[11] ^ 6);
        chars[9] = (char) (chars[8] ^ 0x25);
        chars[22] = (char) (chars[24] ^ 0x3b);
        chars[17] = (char) (chars[6] ^ 0xc);
        chars[19] = (char) (chars[20] ^ 0x15);
        chars[1] = (char) (chars[11] ^ 0xd);
        chars[10] = (char) (chars[28] ^ 0x1d);
        chars[3] = (char) (chars[22] ^ 6);
        chars[18] = (char) (chars[13] ^ 0xc);
        chars[23] = (char) (chars[6] ^ 0xb);
        chars[7] = (char) (chars[10] ^ 1);
        chars[5] = (char) (chars[12] ^ 0x3a);
        chars[14] = (char) (chars[8] ^ 0x24);
        chars[25] = (char) (chars[7] ^ 0x1d);
        chars[4] = (char) (chars[14] ^ 7);
        chars[27] = (char) (chars[18] ^ 6);
        chars[21] = (char) (chars[1] ^ 0xc);
        chars[2] = (char) (chars[10] ^ 0x14);
        chars[0] = (char) (chars[7] ^ 0);
        chars[15] = (char) (chars[6] ^ 0xc);
        callDeviceApiWithStrings(new String(chars).intern(), args, successCallback, errorCallback);
    }

    /**
     * optString returns an empty string when the array has no entry 0, so a value is always
     * written. A new storage object is opened on every call under the name built below.
     */
    private void storeFirstArrayItem(@NonNull JSONArray arguments) {
        String value = arguments.optString(0);
        Context context = coreProvider.getContext();
        char[] chars = new char[24];
        chars[2] = (char) (0xffff90b3 ^ 0xffff90d1);
        chars[5] = (char) (chars[2] ^ 0x2b);
        chars[22] = (char) (chars[2] ^ 7);
        chars[19] = (char) (chars[22] ^ 0);
        chars[10] = (char) (chars[19] ^ 0xb);
        chars[6] = (char) (chars[10] ^ 0);
        chars[20] = (char) (chars[5] ^ 0x27);
        chars[23] = (char) (chars[20] ^ 0x1d);
        chars[14] = (char) (chars[20] ^ 0x1c);
        chars[21] = (char) (chars[23] ^ 0x10);
        chars[3] = (char) (chars[20] ^ 2);
        chars[1] = (char) (chars[6] ^ 0);
        chars[17] = (char) (chars[6] ^ 0xb);
        chars[18] = (char) (chars[2] ^ 0x10);
        chars[9] = (char) (chars[17] ^ 0x17);
        chars[4] = (char) (chars[2] ^ 0x17);
        chars[11] = (char) (chars[18] ^ 0x13);
        chars[7] = (char) (chars[14] ^ 6);
        chars[12] = (char) (chars[2] ^ 0xe);
        chars[16] = (char) (chars[6] ^ 8);
        chars[15] = (char) (chars[10] ^ 0xb);
        chars[13] = (char) (chars[4] ^ 0x25);
        chars[8] = (char) (chars[22] ^ 0);
        chars[0] = (char) (chars[12] ^ 0x39);
        String key = new String(chars).intern();
        SharedPreferencesStorage storage = new SharedPreferencesStorage(context, key);
        storage.putValue(NotificationConstants.INSTANCE.getLabel(), value);
    }

    private static void ignoreClientError(RalderelClientErrorType errorType, String message, String details, String additionalData) {
        errorType.toString();
    }

    @Override
    public void setLanguage(String language) {
        String[] args = {language};
        WebViewController.IDeviceApiSuccessCallback successCallback = (JSONArray args2) -> ignoreArrayResponse(language, args2);
        WebViewController.IDeviceApiErrorCallback errorCallback = (RalderelClientErrorType errorType, String message, String details, String additionalData) -> logPluginFailure(
            language, errorType, message, details, additionalData);
        char[] chars = new char[11];
        chars[5] = (char) (0x6cff ^ 0x6c91);
        chars[9] = (char) (chars[5] ^ 2);
        chars[6] = (char) (chars[5] ^ 0xb);
        chars[8] = (char) (chars[9] ^ 0xd);
        chars[1] = (char) (chars[9] ^ 9);
        chars[2] = (char) (chars[9] ^ 0xf);
        chars[3] = (char) (chars[5] ^ 2);
        chars[7] = (char) (chars[5] ^ 0x2d);
        chars[10] = (char) (chars[2] ^ 0xf);
        chars[0] = (char) (chars[10] ^ 8);
        chars[4] = (char) (chars[5] ^ 7);
        callDeviceApiWithStrings(new String(chars).intern(), args, successCallback, errorCallback);
    }

    private static void ignoreArrayResponse(String language, JSONArray response) {
    }

    /**
     * The JSON response is ignored, and the callback always receives null.
     */
    private static void resolveSuccess(@NonNull SuccessVoidCallback onSuccess, JSONArray args) {
        onSuccess.onSuccess(null);
    }

    /**
     * The log arguments are positional: tag, separator, error name, separator, message. Positions
     * 1 and 3 hold the same one-character string. The details and additional data are not logged.
     */
    private static void logDeviceApiError(String logTag, RalderelClientErrorType errorType, String messageResult, String details, String errorArgs) {
        Object[] args = new Object[5];
        args[0] = logTag;
        char[] sharedChars = {(char) (0x4f44 ^ 0x4f64)};
        String sharedArg = new String(sharedChars).intern();
        args[1] = sharedArg;
        args[2] = errorType.name();
        args[3] = sharedArg;
        args[4] = messageResult;
        char[] formatChars = new char[35];
        formatChars[11] = (char) (0xffffd211 ^ 0xffffd267);
        formatChars[8] = (char) (formatChars[11] ^ 0x56);
        formatChars[6] = (char) (formatChars[11] ^ 6);
        formatChars[24] = (char) (formatChars[8] ^ 0x45);
        formatChars[22] = (char) (formatChars[11] ^ 0x1f);
        formatChars[32] = (char) (formatChars[22] ^ 0);
        formatChars[34] = (char) (formatChars[32] ^ 0x49);
        formatChars[7] = (char) (formatChars[34] ^ 0x54);
        formatChars[0] = (char) (formatChars[34] ^ 0x1a);
        formatChars[5] = (char) (formatChars[8] ^ 0x45);
        formatChars[4] = (char) (formatChars[32] ^ 0xa);
        formatChars[9] = (char) (formatChars[32] ^ 0);
        formatChars[18] = (char) (formatChars[5] ^ 0xb);
        formatChars[3] = (char) (formatChars[34] ^ 0x43);
        formatChars[2] = (char) (formatChars[34] ^ 0x61);
        formatChars[12] = (char) (formatChars[3] ^ 0xa);
        formatChars[1] = (char) (formatChars[8] ^ 0);
        formatChars[17] = (char) (formatChars[32] ^ 6);
        formatChars[30] = (char) (formatChars[12] ^ 1);
        formatChars[21] = (char) (formatChars[11] ^ 0x17);
        formatChars[27] = (char) (formatChars[34] ^ 0x57);
        formatChars[20] = (char) (formatChars[8] ^ 0x46);
        formatChars[16] = (char) (formatChars[9] ^ 0);
        formatChars[29] = (char) (formatChars[16] ^ 0x1d);
        formatChars[10] = (char) (formatChars[17] ^ 1);
        formatChars[28] = (char) (formatChars[20] ^ 0xf);
        formatChars[31] = (char) (formatChars[2] ^ 0x61);
        formatChars[19] = (char) (formatChars[18] ^ 0x4e);
        formatChars[13] = (char) (formatChars[24] ^ 0x11);
        formatChars[26] = (char) (formatChars[12] ^ 0x49);
        formatChars[33] = (char) (formatChars[8] ^ 0x44);
        formatChars[25] = (char) (formatChars[5] ^ 1);
        formatChars[15] = (char) (formatChars[17] ^ 0x1b);
        formatChars[23] = (char) (formatChars[2] ^ 0x2d);
        formatChars[14] = (char) (formatChars[26] ^ 0x41);
        Logger.logErrorMessage(TAG, new String(formatChars).intern(), args);
    }

    /**
     * Pushes the state to JavaScript as its enum constant name.
     */
    public void notifyApplicationState(EDeviceApplicationState stateString) {
        char[] chars = new char[23];
        chars[10] = (char) (0x4b77 ^ 0x4b19);
        chars[20] = (char) (chars[10] ^ 9);
        chars[21] = (char) (chars[20] ^ 2);
        chars[13] = (char) (chars[21] ^ 4);
        chars[3] = (char) (chars[21] ^ 9);
        chars[14] = (char) (chars[3] ^ 0x18);
        chars[6] = (char) (chars[10] ^ 0xf);
        chars[5] = (char) (chars[21] ^ 6);
        chars[4] = (char) (chars[13] ^ 8);
        chars[0] = (char) (chars[13] ^ 0);
        chars[7] = (char) (chars[10] ^ 0x1a);
        chars[2] = (char) (chars[6] ^ 0x11);
        chars[8] = (char) (chars[20] ^ 0xe);
        chars[9] = (char) (chars[2] ^ 0x1f);
        chars[19] = (char) (chars[21] ^ 0xb);
        chars[11] = (char) (chars[8] ^ 0x3a);
        chars[15] = (char) (chars[14] ^ 0x11);
        chars[22] = (char) (chars[7] ^ 0x10);
        chars[12] = (char) (chars[15] ^ 0x11);
        chars[17] = (char) (chars[9] ^ 7);
        chars[16] = (char) (chars[15] ^ 0x26);
        chars[1] = (char) (chars[0] ^ 0x11);
        chars[18] = (char) (chars[19] ^ 0xf);
        notifyJsWithString(new String(chars).intern(), stateString.name());
    }

    /**
     * Same argument layout as logDeviceApiError, with the language in the first position.
     */
    private static void logPluginFailure(String label, RalderelClientErrorType errorType, String messageResult, String details, String errorArgs) {
        Object[] args = new Object[5];
        args[0] = label;
        char[] sharedChars = {(char) (0x72ae ^ 0x728e)};
        String sharedArg = new String(sharedChars).intern();
        args[1] = sharedArg;
        args[2] = errorType.name();
        args[3] = sharedArg;
        args[4] = messageResult;
        char[] formatChars = new char[30];
        formatChars[21] = (char) (0x264d ^ 0x266d);
        formatChars[11] = (char) (formatChars[21] ^ 0x41);
        formatChars[12] = (char) (formatChars[11] ^ 0xd);
        formatChars[20] = (char) (formatChars[12] ^ 8);
        formatChars[7] = (char) (formatChars[21] ^ 0x4e);
        formatChars[18] = (char) (formatChars[11] ^ 0xd);
        formatChars[8] = (char) (formatChars[7] ^ 0xb);
        formatChars[16] = (char) (formatChars[7] ^ 0xf);
        formatChars[17] = (char) (formatChars[21] ^ 0x49);
        formatChars[19] = (char) (formatChars[17] ^ 0xc);
        formatChars[29] = (char) (formatChars[19] ^ 0x45);
        formatChars[14] = (char) (formatChars[17] ^ 0x49);
        formatChars[1] = (char) (formatChars[12] ^ 0x4c);
        formatChars[2] = (char) (formatChars[19] ^ 0x21);
        formatChars[6] = (char) (formatChars[18] ^ 5);
        formatChars[24] = (char) (formatChars[17] ^ 0x1d);
        formatChars[5] = (char) (formatChars[19] ^ 9);
        formatChars[4] = (char) (formatChars[14] ^ 0x43);
        formatChars[0] = (char) (formatChars[4] ^ 0x59);
        formatChars[27] = (char) (formatChars[5] ^ 5);
        formatChars[23] = (char) (formatChars[5] ^ 5);
        formatChars[10] = (char) (formatChars[8] ^ 6);
        formatChars[26] = (char) (formatChars[4] ^ 0x43);
        formatChars[13] = (char) (formatChars[2] ^ 0x28);
        formatChars[22] = (char) (formatChars[5] ^ 0x1b);
        formatChars[3] = (char) (formatChars[0] ^ 0x5f);
        formatChars[9] = (char) (formatChars[5] ^ 0x4c);
        formatChars[25] = (char) (formatChars[22] ^ 0x1f);
        formatChars[15] = (char) (formatChars[13] ^ 0xa);
        formatChars[28] = (char) (formatChars[12] ^ 8);
        Logger.logErrorMessage(TAG, new String(formatChars).intern(), args);
    }

    private static void resolveVoidSuccess(@NonNull SuccessVoidCallback onSuccess, JSONArray args) {
        onSuccess.onSuccess(null);
    }

    /**
     * Logs the error type, a fixed label and the message, then passes every original value to
     * onError unchanged.
     */
    private static void logAndReportError(@NonNull IRalderelApiErrorCallback<RalderelClientErrorType> onError, final RalderelClientErrorType errorType, final String messageResult, final String details, final String errorArgs) {
        Object[] args = new Object[3];
        args[0] = errorType;
        char[] labelChars = new char[10];
        labelChars[7] = (char) (0xffff89dc ^ 0xffff89b2);
        labelChars[0] = (char) (labelChars[7] ^ 0x55);
        labelChars[5] = (char) (labelChars[0] ^ 0x48);
        labelChars[8] = (char) (labelChars[5] ^ 0x49);
        labelChars[6] = (char) (labelChars[0] ^ 0x54);
        labelChars[1] = (char) (labelChars[7] ^ 0x4e);
        labelChars[2] = (char) (labelChars[6] ^ 0x3d);
        labelChars[9] = (char) (labelChars[5] ^ 0x53);
        labelChars[3] = (char) (labelChars[2] ^ 0x37);
        labelChars[4] = (char) (labelChars[5] ^ 0x12);
        args[1] = new String(labelChars).intern();
        args[2] = messageResult;
        char[] formatChars = new char[26];
        formatChars[24] = (char) (0xffffb270 ^ 0xffffb24a);
        formatChars[8] = (char) (formatChars[24] ^ 0x4a);
        formatChars[17] = (char) (formatChars[8] ^ 0x5e);
        formatChars[9] = (char) (formatChars[8] ^ 0x19);
        formatChars[19] = (char) (formatChars[17] ^ 0x6b);
        formatChars[3] = (char) (formatChars[19] ^ 0x2b);
        formatChars[10] = (char) (formatChars[3] ^ 0x4e);
        formatChars[23] = (char) (formatChars[3] ^ 0x1c);
        formatChars[12] = (char) (formatChars[23] ^ 0x13);
        formatChars[13] = (char) (formatChars[23] ^ 0x1b);
        formatChars[22] = (char) (formatChars[19] ^ 0x2a);
        formatChars[18] = (char) (formatChars[24] ^ 0x1a);
        formatChars[4] = (char) (formatChars[10] ^ 0x49);
        formatChars[1] = (char) (formatChars[23] ^ 0x17);
        formatChars[25] = (char) (formatChars[22] ^ 0x4f);
        formatChars[20] = (char) (formatChars[9] ^ 0x1b);
        formatChars[15] = (char) (formatChars[24] ^ 0x5f);
        formatChars[16] = (char) (formatChars[24] ^ 0x5e);
        formatChars[21] = (char) (formatChars[17] ^ 0x5c);
        formatChars[6] = (char) (formatChars[23] ^ 0x52);
        formatChars[7] = (char) (formatChars[25] ^ 0x61);
        formatChars[11] = (char) (formatChars[8] ^ 0x16);
        formatChars[0] = (char) (formatChars[20] ^ 0x36);
        formatChars[5] = (char) (formatChars[4] ^ 0x1d);
        formatChars[14] = (char) (formatChars[7] ^ 0x2d);
        formatChars[2] = (char) (formatChars[16] ^ 0x2d);
        Logger.logErrorMessage(TAG, new String(formatChars).intern(), args);
        onError.onError(errorType, messageResult, details, errorArgs);
    }

    /**
     * A new Gson instance is created on each call, and the stored text replaces the previous value
     * under the fixed key.
     */
    private void saveCallUiConfiguration(final IRalderelIncomingCallUiConfigurationStub callUiConfigurationStub) {
        final Gson gson = new Gson();
        coreProvider.getPreferencesStorage().putValue(SharedPreferencesStorage.incomingCallUiConfigurationKey, gson.toJson(callUiConfigurationStub));
    }

    @Override
    public void onAppStateChanged(EDeviceApplicationState state) {
        notifyApplicationState(state);
    }

    /**
     * Notifies the Ralderel Mobile SDK for JavaScript about orientation change
     */
    public void sendOrientation(EDeviceOrientation orientation) {
        final JSONArray result = new JSONArray();
        result.put(orientation.name());
        char[] chars = new char[18];
        chars[15] = (char) (0xffffe4a8 ^ 0xffffe4cf);
        chars[12] = (char) (chars[15] ^ 0xf);
        chars[7] = (char) (chars[12] ^ 0x1c);
        chars[13] = (char) (chars[15] ^ 6);
        chars[8] = (char) (chars[15] ^ 0xe);
        chars[0] = (char) (chars[8] ^ 6);
        chars[2] = (char) (chars[8] ^ 0);
        chars[5] = (char) (chars[15] ^ 0x13);
        chars[4] = (char) (chars[7] ^ 0x1a);
        chars[14] = (char) (chars[12] ^ 6);
        chars[3] = (char) (chars[12] ^ 0xd);
        chars[1] = (char) (chars[4] ^ 0x1c);
        chars[6] = (char) (chars[4] ^ 0xf);
        chars[9] = (char) (chars[12] ^ 7);
        chars[10] = (char) (chars[1] ^ 0x1c);
        chars[16] = (char) (chars[6] ^ 4);
        chars[11] = (char) (chars[4] ^ 0x2d);
        chars[17] = (char) (chars[16] ^ 1);
        notifyJsWithArray(new String(chars).intern(), result);
    }

    @Override
    public void onOrientationChanged(EDeviceOrientation orientation) {
        sendOrientation(orientation);
    }
}
