/*
 * Shows a small in-app message as a full-screen fragment laid over the activity's content view.
 * display adds the fragment under a tag and onto the back stack. onCreateView then reads a
 * serialized PushData and a second string from the arguments and builds a shade that hosts a
 * SmallIAMRootView. Root-view actions, close requests and a tap on the shade each notify the
 * listener set through setInAppActionListener2 and then call removeFragment. The dismissing flag
 * is shared between removeFragment and onDetach, so a detach during removeFragment does not send
 * onClose a second time.
 */
package com.ralnoro.mkt.mobile.sdk.iam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralnoro.mkt.mobile.sdk.JsonHandler;
import com.ralnoro.mkt.mobile.sdk.domain.PushData;
import com.ralnoro.mkt.mobile.sdk.util.SLog;

/**
 * Plays two roles: it is the listener the SmallIAMRootView calls back, and it is the
 * InAppFragmentInterface that callers use to show and close the message.
 */
public class SmallMessageFragmentX extends Fragment implements BaseRootView.InAppActionListener, InAppFragmentInterface {
    /**
     * Class name plus a ten-character suffix built in the static block; onCreateView sets it as
     * the tag of the shade view.
     */
    public static final Object viewTag;
    /**
     * May stay null; every call site checks it before forwarding.
     */
    private BaseRootView.InAppActionListener actionListener;

    private static final String TAG = "SmallMessageFragmentX";

    private PushData pushData;

    /**
     * Entry id returned by the commit in display; removeFragment pops the back stack to this
     * entry. It stays 0 if display was never called.
     */
    private int backStackId;
    private SmallIAMRootView rootView;

    /**
     * True only while removeFragment runs, which lets onDetach tell our own removal apart from
     * other ways the fragment goes away.
     */
    private boolean dismissing = false;

    static {
        // Each suffix element is derived by XOR from one set earlier, starting from suffix[1]. The
        // assignment order matters, because reordering would read an element that is still zero.
        String className = SmallMessageFragmentX.class.getName();
        char[] suffix = new char[10];
        suffix[1] = (char) (0xffffaca6 ^ 0xffffacf2);
        suffix[0] = (char) (suffix[1] ^ 0x7a);
        suffix[3] = (char) (suffix[1] ^ 0x13);
        suffix[4] = (char) (suffix[1] ^ 0xb);
        suffix[8] = (char) (suffix[4] ^ 0x1b);
        suffix[2] = (char) (suffix[0] ^ 0x6f);
        suffix[7] = (char) (suffix[2] ^ 0);
        suffix[6] = (char) (suffix[2] ^ 9);
        suffix[9] = (char) (suffix[1] ^ 0x11);
        suffix[5] = (char) (suffix[3] ^ 0x14);
        viewTag = className + new String(suffix).intern();
    }

    @Override
    public void onAction(BaseRootView view, String action, String key) {
        if (actionListener != null)
            actionListener.onAction(view, action, key);

        removeFragment();
    }

    /**
     * Looks the fragment up by the tag that decodeTagChars builds from a fixed seed. If it is
     * found, it logs, removes it and pops its back-stack entry. Otherwise it only logs a warning.
     * The dismissing flag is reset on both paths.
     */
    private void removeFragment() {
        dismissing = true;
        Fragment thisFragment = getFragmentManager().findFragmentByTag(new String(decodeTagChars((0x5cf0fcba ^ 0x572ab424) + 92)).intern());

        if (thisFragment != null) {
            char[] message = new char[18];
            message[1] = (char) (0x733f ^ 0x735a);
            message[8] = (char) (message[1] ^ 0x45);
            message[2] = (char) (message[8] ^ 0x4d);
            message[13] = (char) (message[2] ^ 0);
            message[0] = (char) (message[1] ^ 0x37);
            message[12] = (char) (message[2] ^ 0xa);
            message[6] = (char) (message[2] ^ 3);
            message[3] = (char) (message[1] ^ 0xa);
            message[5] = (char) (message[12] ^ 0xe);
            message[16] = (char) (message[13] ^ 0x19);
            message[11] = (char) (message[12] ^ 6);
            message[9] = (char) (message[13] ^ 0xb);
            message[7] = (char) (message[3] ^ 8);
            message[14] = (char) (message[2] ^ 8);
            message[15] = (char) (message[13] ^ 3);
            message[10] = (char) (message[6] ^ 0x1c);
            message[17] = (char) (message[11] ^ 0x4f);
            message[4] = (char) (message[13] ^ 0x1b);
            SLog.verbose(TAG, new String(message).intern());
            // The remove is only committed here; the immediate pop on the next line runs
            // synchronously and discards the entry display added, together with every entry above
            // it.
            getFragmentManager().beginTransaction().remove(thisFragment).commit();
            getFragmentManager().popBackStackImmediate(backStackId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            // Warning path: no fragment carries the tag, so nothing is removed and the back stack
            // is left as it is.
            char[] message = new char[19];
            message[2] = (char) (0xcb8 ^ 0xcd9);
            message[16] = (char) (message[2] ^ 0xf);
            message[8] = (char) (message[2] ^ 0x41);
            message[4] = (char) (message[8] ^ 0x4d);
            message[6] = (char) (message[4] ^ 3);
            message[14] = (char) (message[6] ^ 1);
            message[9] = (char) (message[16] ^ 0);
            message[1] = (char) (message[9] ^ 0x1c);
            message[5] = (char) (message[16] ^ 0xb);
            message[3] = (char) (message[16] ^ 9);
            message[12] = (char) (message[3] ^ 0x47);
            message[11] = (char) (message[4] ^ 0x19);
            message[7] = (char) (message[12] ^ 0x54);
            message[18] = (char) (message[1] ^ 0x5c);
            message[13] = (char) (message[14] ^ 9);
            message[17] = (char) (message[18] ^ 0x4a);
            message[0] = (char) (message[11] ^ 0x32);
            message[15] = (char) (message[6] ^ 0x1b);
            message[10] = (char) (message[8] ^ 0x4f);
            SLog.warn(TAG, new String(message).intern());
        }

        // Cleared after both branches, so a later detach that is not caused by removeFragment
        // reports onClose again.
        dismissing = false;
    }

    @Override
    public void close() {
        if (actionListener != null)
            actionListener.onClose();

        removeFragment();
    }

    @Override
    public void setInAppActionListener2(BaseRootView.InAppActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public void display(FragmentManager fragmentManager) {
        // Builds the back-stack entry name the same way, by deriving each character from an
        // earlier one.
        char[] backStackName = new char[14];
        backStackName[3] = (char) (0xffffa3eb ^ 0xffffa3aa);
        backStackName[6] = (char) (backStackName[3] ^ 0x61);
        backStackName[7] = (char) (backStackName[3] ^ 0xc);
        backStackName[10] = (char) (backStackName[3] ^ 0x32);
        backStackName[13] = (char) (backStackName[3] ^ 0x24);
        backStackName[1] = (char) (backStackName[10] ^ 0x1d);
        backStackName[4] = (char) (backStackName[10] ^ 3);
        backStackName[12] = (char) (backStackName[6] ^ 0x47);
        backStackName[5] = (char) (backStackName[4] ^ 0);
        backStackName[2] = (char) (backStackName[3] ^ 0x6c);
        backStackName[0] = (char) (backStackName[4] ^ 0x39);
        backStackName[9] = (char) (backStackName[2] ^ 0x5e);
        backStackName[11] = (char) (backStackName[9] ^ 0x12);
        backStackName[8] = (char) (backStackName[6] ^ 0x45);
        // Because addToBackStack is called, commit returns the entry id that removeFragment later
        // pops inclusively.
        backStackId = fragmentManager.beginTransaction()
                .add(android.R.id.content
                        , this
                        , new String(decodeLabelChars(85 - 1023137340 ^ 0xe6eb4b3c)).intern())
                .addToBackStack(new String(backStackName).intern())
                .commit();
    }

    @Override
    public void onClose() {
        if (actionListener != null)
            actionListener.onClose();

        removeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final JsonHandler jsonHandler = new JsonHandler();

        final ShadeView shadeView = new ShadeView(getContext());
        shadeView.setTag(viewTag);
        // A clickable, focusable shade consumes touches, so the views beneath the message do not
        // receive them.
        shadeView.setClickable(true);
        shadeView.setFocusable(true);
        shadeView.setFocusableInTouchMode(true);
        shadeView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT
                , RelativeLayout.LayoutParams.MATCH_PARENT));

        // Key of the argument that holds the PushData JSON; JsonHandler turns that string into a
        // PushData.
        char[] pushDataKey = new char[9];
        pushDataKey[5] = (char) (0xfffffc8f ^ 0xfffffceb);
        pushDataKey[3] = (char) (pushDataKey[5] ^ 0xc);
        pushDataKey[7] = (char) (pushDataKey[3] ^ 0x1c);
        pushDataKey[4] = (char) (pushDataKey[3] ^ 0x37);
        pushDataKey[0] = (char) (pushDataKey[3] ^ 0x18);
        pushDataKey[8] = (char) (pushDataKey[4] ^ 0x3e);
        pushDataKey[1] = (char) (pushDataKey[3] ^ 0x1d);
        pushDataKey[2] = (char) (pushDataKey[0] ^ 3);
        pushDataKey[6] = (char) (pushDataKey[0] ^ 0x11);
        pushData = (PushData) jsonHandler.fromJson(getArguments().getString(new String(pushDataKey).intern()), PushData.class);

        // Key of the second string argument, which is passed unchanged as the third constructor
        // argument of SmallIAMRootView.
        char[] secondKey = new char[10];
        secondKey[1] = (char) (0x3e4f ^ 0x3e22);
        secondKey[4] = (char) (secondKey[1] ^ 0x1d);
        secondKey[8] = (char) (secondKey[1] ^ 8);
        secondKey[2] = (char) (secondKey[8] ^ 0x15);
        secondKey[3] = (char) (secondKey[8] ^ 0x3a);
        secondKey[5] = (char) (secondKey[4] ^ 0x11);
        secondKey[9] = (char) (secondKey[1] ^ 1);
        secondKey[0] = (char) (secondKey[3] ^ 0x3d);
        secondKey[7] = (char) (secondKey[4] ^ 0x13);
        secondKey[6] = (char) (secondKey[9] ^ 0x1e);
        rootView = new SmallIAMRootView(getContext()
                , pushData
                , getArguments().getString(new String(secondKey).intern())
        );

        // The root view reports actions to this fragment, and onAction forwards them to the outer
        // listener.
        rootView.setInAppActionListener(this);
        shadeView.addView(rootView);

        // TOUCHING SHADE DISMISSES FRAGMENT
        shadeView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The log message is rebuilt on every touch event, including moves, before the
                // action is checked.
                char[] message = new char[12];
                message[0] = (char) (0xffff8989 ^ 0xffff89da);
                message[9] = (char) (message[0] ^ 0x30);
                message[1] = (char) (message[9] ^ 0xb);
                message[7] = (char) (message[1] ^ 7);
                message[2] = (char) (message[9] ^ 2);
                message[4] = (char) (message[2] ^ 4);
                message[8] = (char) (message[2] ^ 0x14);
                message[5] = (char) (message[0] ^ 0x73);
                message[11] = (char) (message[4] ^ 0x44);
                message[10] = (char) (message[1] ^ 0);
                message[6] = (char) (message[9] ^ 0x17);
                message[3] = (char) (message[7] ^ 0xb);
                SLog.verbose(TAG, new String(message).intern(), new Object[0]);

                // Closes only when the finger lifts, so one tap closes the message once instead of
                // on every down and move event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    close();
                }

                // Returning false leaves the event unconsumed here, so the shade's own click
                // handling still sees it.
                return false;
            }
        });

        return shadeView;
    }

    @Override
    public void onDetach() {
        if (!dismissing)
            if (actionListener != null)
                actionListener.onClose();

        super.onDetach();
    }
    /**
     * Fills 22 characters: c[15] comes from a constant XOR id, and every other element from one
     * set earlier. The result depends only on id, and the assignment order must be kept.
     */
    private char[] decodeTagChars(int id)
    {
        final char[] c = new char[22];
        c[15] = (char) (0x489b ^ id);
        c[9] = (char) (c[15] ^ 4);
        c[13] = (char) (c[9] ^ 0x16);
        c[20] = (char) (c[15] ^ 0);
        c[1] = (char) (c[20] ^ 0);
        c[3] = (char) (c[15] ^ 0x4f);
        c[21] = (char) (c[15] ^ 6);
        c[5] = (char) (c[3] ^ 0x41);
        c[2] = (char) (c[5] ^ 0x1c);
        c[8] = (char) (c[13] ^ 0x1f);
        c[11] = (char) (c[13] ^ 0x1e);
        c[16] = (char) (c[20] ^ 6);
        c[7] = (char) (c[20] ^ 8);
        c[12] = (char) (c[13] ^ 0x16);
        c[10] = (char) (c[11] ^ 0x43);
        c[17] = (char) (c[8] ^ 9);
        c[19] = (char) (c[1] ^ 0x15);
        c[6] = (char) (c[13] ^ 0x11);
        c[14] = (char) (c[13] ^ 0);
        c[18] = (char) (c[5] ^ 0x41);
        c[4] = (char) (c[2] ^ 0x1e);
        c[0] = (char) (c[6] ^ 0x11);

        return c;
    }
    /**
     * Same scheme as decodeTagChars, but seeded through c[4]; display passes a fixed expression as
     * id to get the fragment tag.
     */
    private char[] decodeLabelChars(int id)
    {
        final char[] c = new char[22];
        c[4] = (char) (0x6148 ^ id);
        c[15] = (char) (c[4] ^ 0xc);
        c[5] = (char) (c[4] ^ 2);
        c[10] = (char) (c[5] ^ 0x41);
        c[16] = (char) (c[5] ^ 8);
        c[18] = (char) (c[16] ^ 0x49);
        c[7] = (char) (c[15] ^ 8);
        c[0] = (char) (c[7] ^ 0x1a);
        c[9] = (char) (c[4] ^ 8);
        c[21] = (char) (c[15] ^ 6);
        c[17] = (char) (c[5] ^ 0xa);
        c[2] = (char) (c[9] ^ 0x16);
        c[3] = (char) (c[16] ^ 0x49);
        c[6] = (char) (c[2] ^ 0x11);
        c[8] = (char) (c[9] ^ 9);
        c[1] = (char) (c[9] ^ 4);
        c[11] = (char) (c[10] ^ 0x43);
        c[19] = (char) (c[7] ^ 0x1d);
        c[12] = (char) (c[0] ^ 0x16);
        c[14] = (char) (c[7] ^ 0x1a);
        c[13] = (char) (c[11] ^ 0x1e);
        c[20] = (char) (c[21] ^ 6);

        return c;
    }
}
