/*
 * Runs as a short-lived activity that turns a notification action into a request. onCreate reads a
 * type string and a JSON payload from the launching intent, parses the payload and hands its
 * nested action map to dispatchTargetedAction. That method builds a TargetedAction and, for
 * decline or ignore actions only, calls postTargetedRequest with the action's three texts, label
 * and id. The activity finishes in every case: when extras are missing, when parsing throws, or
 * when no branch matches.
 */
package com.ralderel.sdk.core.internal.notification.targeted;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.ralderel.sdk.core.RalderelClient;

import java.util.Map;

public class TargetedActionActivity extends ComponentActivity {

    /**
     * Simple class name of RalderelClient, passed as the first argument of both
     * postTargetedRequest calls.
     */
    private static final String clientTag = RalderelClient.class.getSimpleName();

    /**
     * Dispatches on the runtime class of the built action. Any TargetedAction other than
     * DeclineAction or IgnoreAction is dropped without a request.
     */
    private void dispatchTargetedAction(String type, Map<String, String> extras) {
        TargetedAction action = TargetedNotificationHandlerKt.buildTargetedAction(type, extras);

        if (action instanceof TargetedAction.DeclineAction) {
            TargetedAction.DeclineAction decline = (TargetedAction.DeclineAction)  action;
            String primaryText = decline.getPrimaryText();
            String secondaryText = decline.getSecondaryText();
            String tertiaryText = decline.getTertiaryText();
            // Assembles a seven-character string at runtime, each character derived by XOR from
            // one already set. It is then interned and passed as the sixth postTargetedRequest
            // argument.
            char[] chars = new char[7];
            chars[3] = (char) (0x51e2 ^ 0x518e);
            chars[6] = (char) (chars[3] ^ 9);
            chars[0] = (char) (chars[3] ^ 8);
            chars[5] = (char) (chars[6] ^ 0xb);
            chars[2] = (char) (chars[6] ^ 6);
            chars[1] = (char) (chars[3] ^ 9);
            chars[4] = (char) (chars[0] ^ 0xd);
            // The activity itself serves as the context argument. The failure text comes from the
            // static value that setDeclineFailedMessage can replace.
            TargetedNotificationHandlerKt.postTargetedRequest(
                    clientTag,
                    this,
                    primaryText,
                    secondaryText,
                    tertiaryText,
                    new String(chars).intern(),
                    decline.getLabel(),
                    decline.getId(),
                    BaseTargetedNotification.getDeclineFailedMessage()
            );

        } else if (action instanceof TargetedAction.IgnoreAction) {
            TargetedAction.IgnoreAction ignore = (TargetedAction.IgnoreAction) action;
            String primaryText = ignore.getPrimaryText();
            String secondaryText = ignore.getSecondaryText();
            String tertiaryText = ignore.getTertiaryText();
            // Builds a six-character string the same way; it fills the same argument slot that the
            // decline branch uses.
            char[] chars = new char[6];
            chars[2] = (char) (0xffffa957 ^ 0xffffa939);
            chars[1] = (char) (chars[2] ^ 9);
            chars[5] = (char) (chars[2] ^ 0xb);
            chars[0] = (char) (chars[5] ^ 0xc);
            chars[4] = (char) (chars[2] ^ 0x1c);
            chars[3] = (char) (chars[4] ^ 0x1d);
            TargetedNotificationHandlerKt.postTargetedRequest(
                    clientTag,
                    this,
                    primaryText,
                    secondaryText,
                    tertiaryText,
                    new String(chars).intern(),
                    ignore.getLabel(),
                    ignore.getId(),
                    BaseTargetedNotification.getDeclineFailedMessage()
            );
        }
    }

    /**
     * Every step after super.onCreate sits inside one try, so any runtime failure skips dispatch
     * but still reaches finish().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Intent intent = getIntent();
            char[] firstChars = new char[13];
            firstChars[4] = (char) (0x2dd3 ^ 0x2db6);
            firstChars[6] = (char) (firstChars[4] ^ 0x3a);
            firstChars[9] = (char) (firstChars[4] ^ 0x11);
            firstChars[2] = (char) (firstChars[6] ^ 0x2d);
            firstChars[11] = (char) (firstChars[2] ^ 0x1d);
            firstChars[10] = (char) (firstChars[11] ^ 6);
            firstChars[3] = (char) (firstChars[6] ^ 0x38);
            firstChars[0] = (char) (firstChars[10] ^ 0x1d);
            firstChars[5] = (char) (firstChars[0] ^ 0);
            firstChars[8] = (char) (firstChars[6] ^ 0x3c);
            firstChars[7] = (char) (firstChars[6] ^ 0x3e);
            firstChars[12] = (char) (firstChars[0] ^ 0x1a);
            firstChars[1] = (char) (firstChars[3] ^ 6);
            // Both keys are built at runtime. getStringExtra returns null when the extra is absent
            // or is not a String, and the null check below then skips dispatch.
            String type = intent.getStringExtra(new String(firstChars).intern());
            char[] secondChars = new char[11];
            secondChars[7] = (char) (0x5990 ^ 0x59f4);
            secondChars[3] = (char) (secondChars[7] ^ 3);
            secondChars[1] = (char) (secondChars[3] ^ 6);
            secondChars[2] = (char) (secondChars[1] ^ 0x13);
            secondChars[9] = (char) (secondChars[2] ^ 6);
            secondChars[5] = (char) (secondChars[2] ^ 6);
            secondChars[8] = (char) (secondChars[1] ^ 0);
            secondChars[10] = (char) (secondChars[8] ^ 0);
            secondChars[0] = (char) (secondChars[7] ^ 0x10);
            secondChars[4] = (char) (secondChars[1] ^ 4);
            secondChars[6] = (char) (secondChars[8] ^ 0x3e);
            String payload = intent.getStringExtra(new String(secondChars).intern());

            // Dispatch needs both extras. If either is missing, the activity does nothing and
            // finishes.
            if (type != null && payload != null) {
                Map<String, Object> payloadMap = TargetedNotificationHandlerKt.parseJsonToMap(payload);
                char[] thirdChars = new char[4];
                thirdChars[2] = (char) (0x2f7f ^ 0x2f0b);
                thirdChars[1] = (char) (thirdChars[2] ^ 0x15);
                thirdChars[0] = (char) (thirdChars[2] ^ 0x10);
                thirdChars[3] = (char) (thirdChars[1] ^ 0);
                // The cast is unchecked. A value that is not a Map throws ClassCastException,
                // which the catch absorbs. A missing key yields null and skips dispatch.
                Map<String, String> action = (Map<String, String>) payloadMap.get(new String(thirdChars).intern());

                if (action != null) {
                    dispatchTargetedAction(type, action);
                }
            }
        } catch (Exception ignored) { }

        // Called outside the try so the activity always closes itself, even after an exception.
        finish();
    }
}
