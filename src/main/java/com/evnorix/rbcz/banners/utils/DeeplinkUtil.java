package com.evnorix.rbcz.banners.utils;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.evnorix.rbcz.composable.activity.UdsActivityViewModelKt;
import com.evnorix.rbcz.data.mch.model.DeepLink;
import com.evnorix.rbcz.widget.RecipientsWidgetProvider;

/**
 * Reads how the app was opened: a deep link (the intent's data, or the link a push message carries
 * in its extras), the QR payment forms, the widget and shortcut actions, and app-to-app
 * verification by a wallet app.
 */
public class DeeplinkUtil {

    static final String EXTRA_DEEPLINK = "deeplink";
    // Payment text (SPAYD) of a scanned QR code handed over in the extras
    static final String EXTRA_QR_PAYMENT = UdsActivityViewModelKt.qrPaymentExtraKey();
    // Mobile-token operation of a push message, opened in RbKey
    static final String EXTRA_PUSH_OPERATION = "operationId";
    static final String HOST_PAYMENT = "payment";
    static final String HOST_ONBOARDING = "onboarding";
    static final String HOST_RB_KEY = "rbkey";
    static final String PARAM_ONBOARDING_URL = "url";
    static final String PARAM_REGISTRATION_CODE = "registrationCode";
    static final String ACTION_AUTH_CALL = "com.evnorix.rbcz.AUTH_CALL";
    static final String ACTION_RECIPIENT_PAYMENT = RecipientsWidgetProvider.recipientAction();
    static final String ACTION_WIDGET_SETTINGS = RecipientsWidgetProvider.setupAction();
    // The two app-to-app actions a wallet app uses to ask the bank to verify a card
    static final String ACTION_APP_TO_APP = "com.evnorix.rbcz.APP_TO_APP";
    static final String ACTION_APP_TO_APP_VERIFICATION = "com.evnorix.rbcz.APP_TO_APP_VERIFICATION";

    /**
     * The link the app was opened with: the intent's data, else the link in the extras; null when
     * there is none.
     */
    public static Uri getDeeplinkUri(Intent intent) {
        if (intent.getData() != null) {
            return intent.getData();
        }
        String link = intent.getStringExtra(EXTRA_DEEPLINK);
        return link == null || link.isEmpty() ? null : Uri.parse(link);
    }

    public static boolean isDeeplink(Intent intent) {
        return getDeeplinkUri(intent) != null;
    }

    public static DeepLink toDeepLink(Intent intent) {
        return new DeepLink(getDeeplinkUri(intent));
    }

    /**
     * The registration code of an online-activation link, or null.
     */
    @Nullable
    public static String parseParam(@Nullable Intent intent) {
        Uri uri = intent == null ? null : getDeeplinkUri(intent);
        return uri == null ? null : uri.getQueryParameter(PARAM_REGISTRATION_CODE);
    }

    /**
     * True for a QR payment link (the payment in its query).
     */
    public static boolean isFullMatch(Intent intent) {
        return hasHost(intent.getData(), HOST_PAYMENT);
    }

    /**
     * True when the extras carry a QR payment text.
     */
    public static boolean isExtraMatch(Intent intent) {
        return intent.getStringExtra(EXTRA_QR_PAYMENT) != null;
    }

    /**
     * True when the extras name a QR payment, even without a value.
     */
    public static boolean hasDeeplinkKey(Intent intent) {
        return intent.getExtras() != null && intent.getExtras().containsKey(EXTRA_QR_PAYMENT);
    }

    /**
     * True for either app-to-app verification action.
     */
    public static boolean isActionPair(@Nullable Intent intent) {
        return intent != null && (ACTION_APP_TO_APP.equals(intent.getAction())
                || ACTION_APP_TO_APP_VERIFICATION.equals(intent.getAction()));
    }

    /**
     * The app-to-app payload (Base64 JSON) a wallet app sends as the intent's text.
     */
    @Nullable
    public static String getDeeplinkExtra(Intent intent) {
        return intent.getStringExtra(Intent.EXTRA_TEXT);
    }

    public static boolean isActionOne(Intent intent) {
        return ACTION_AUTH_CALL.equals(intent.getAction());
    }

    public static boolean isActionThree(Intent intent) {
        return ACTION_RECIPIENT_PAYMENT.equals(intent.getAction());
    }

    public static boolean isActionFour(Intent intent) {
        return ACTION_WIDGET_SETTINGS.equals(intent.getAction());
    }

    /**
     * True for an onboarding link.
     */
    public static boolean isHostForIntent(Intent intent) {
        return hasHost(intent.getData(), HOST_ONBOARDING);
    }

    /**
     * The onboarding page an onboarding link opens, or null.
     */
    @Nullable
    public static String getQueryParam(Intent intent) {
        Uri uri = intent.getData();
        return uri == null ? null : uri.getQueryParameter(PARAM_ONBOARDING_URL);
    }

    /**
     * True for a mobile-token push message or an RbKey link.
     */
    public static boolean isPushOrHost(Intent intent) {
        return intent.getStringExtra(EXTRA_PUSH_OPERATION) != null || hasHost(intent.getData(), HOST_RB_KEY);
    }

    private static boolean hasHost(@Nullable Uri uri, String host) {
        return uri != null && host.equalsIgnoreCase(uri.getHost());
    }
}
