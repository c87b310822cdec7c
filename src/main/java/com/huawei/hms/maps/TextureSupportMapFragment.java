/*
 * Embeds a map in an AndroidX Fragment by forwarding lifecycle callbacks to a delegate that the
 * constructor picks once. If MapsInitializer.a() returns false, the delegate stays null. The
 * callbacks then skip it, still call super where they normally do, and log an error in onCreate,
 * onCreateView and onInflate; onCreateView returns an empty View in that case. Map options travel
 * in a Bundle: newInstance(options) stores them as arguments, and onInflate builds them from
 * layout attributes and passes them on. Most methods first assemble a log tag and message from
 * char arrays filled by chained XOR steps.
 */
package com.huawei.hms.maps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.huawei.hms.maps.auth.AuthClient;
import com.huawei.hms.maps.internal.HmsUtil;
import com.huawei.hms.maps.utils.LogM;
import com.huawei.hms.maps.utils.MapsAdvUtil;

/**
 * A fragment class which encapsulates HuaweiMap
 */

public class TextureSupportMapFragment extends Fragment {

    /**
     * Assigned only in the constructor: null when the initializer check fails, otherwise a
     * SupportMapFragment.mab or SupportMapFragment.maa built with this fragment and true. Every
     * method below tests it for null before use, so no call reaches it in the null state.
     */
    private final mac mapDelegate;

    /**
     * Public and argument-free, because the fragment framework re-creates fragments through this
     * constructor from saved state. Both factory methods also go through it, so the initializer
     * check runs for every instance, however it is made.
     */
    public TextureSupportMapFragment() {
        // The check runs once, at construction. A fragment created while MapsInitializer.a()
        // returns false keeps a null delegate for its whole life, because nothing in this class
        // retries.
        if (!MapsInitializer.a()) {
            // Fills a 22-character log tag. Every slot is written exactly once, each from an XOR
            // with a slot already filled above it, so these lines must keep their order. Moving
            // one above its source would make it read the default char zero and change the tag.
            char[] tagChars = new char[22];
            // Seed of the chain and the only slot built from two literals. The int XOR result is
            // narrowed by the cast to its low 16 bits.
            tagChars[18] = (char) (0x6297 ^ 0x62fa);
            tagChars[13] = (char) (tagChars[18] ^ 0x19);
            tagChars[12] = (char) (tagChars[13] ^ 6);
            tagChars[11] = (char) (tagChars[13] ^ 0x1b);
            tagChars[14] = (char) (tagChars[11] ^ 0x29);
            tagChars[17] = (char) (tagChars[12] ^ 0x15);
            tagChars[16] = (char) (tagChars[17] ^ 6);
            tagChars[19] = (char) (tagChars[14] ^ 0x23);
            tagChars[4] = (char) (tagChars[16] ^ 0x14);
            tagChars[21] = (char) (tagChars[16] ^ 0x15);
            tagChars[1] = (char) (tagChars[13] ^ 0x11);
            tagChars[10] = (char) (tagChars[19] ^ 0x15);
            tagChars[5] = (char) (tagChars[11] ^ 0x1d);
            tagChars[8] = (char) (tagChars[19] ^ 0x10);
            tagChars[20] = (char) (tagChars[13] ^ 0x1a);
            tagChars[9] = (char) (tagChars[20] ^ 0x1e);
            tagChars[15] = (char) (tagChars[4] ^ 7);
            tagChars[0] = (char) (tagChars[14] ^ 0x12);
            tagChars[6] = (char) (tagChars[5] ^ 0x17);
            tagChars[2] = (char) (tagChars[16] ^ 0x19);
            tagChars[3] = (char) (tagChars[14] ^ 0x32);
            tagChars[7] = (char) (tagChars[3] ^ 0x27);
            // intern() returns the pooled instance, so every construction logs with one shared
            // String object instead of keeping its own copy.
            String tag = new String(tagChars).intern();
            // 35-character error message built the same way, seeded at slot 2. The null-delegate
            // branches in onCreate, onCreateView and onInflate also build 35-character messages.
            char[] msgChars = new char[35];
            msgChars[2] = (char) (0xffffbb6a ^ 0xffffbb1a);
            msgChars[8] = (char) (msgChars[2] ^ 0x19);
            msgChars[32] = (char) (msgChars[8] ^ 0xc);
            msgChars[16] = (char) (msgChars[32] ^ 0xc);
            msgChars[20] = (char) (msgChars[16] ^ 6);
            msgChars[0] = (char) (msgChars[20] ^ 0x22);
            msgChars[21] = (char) (msgChars[2] ^ 4);
            msgChars[9] = (char) (msgChars[16] ^ 8);
            msgChars[22] = (char) (msgChars[20] ^ 0x4f);
            msgChars[31] = (char) (msgChars[32] ^ 0x1f);
            msgChars[19] = (char) (msgChars[21] ^ 0x1a);
            msgChars[7] = (char) (msgChars[16] ^ 0x1d);
            msgChars[27] = (char) (msgChars[21] ^ 0x1d);
            msgChars[34] = (char) (msgChars[7] ^ 0x5a);
            msgChars[25] = (char) (msgChars[9] ^ 8);
            msgChars[5] = (char) (msgChars[25] ^ 7);
            msgChars[28] = (char) (msgChars[2] ^ 0x11);
            msgChars[4] = (char) (msgChars[25] ^ 0x20);
            msgChars[26] = (char) (msgChars[9] ^ 0x15);
            msgChars[17] = (char) (msgChars[22] ^ 0x53);
            msgChars[24] = (char) (msgChars[32] ^ 0xb);
            msgChars[3] = (char) (msgChars[4] ^ 0x3a);
            msgChars[15] = (char) (msgChars[8] ^ 0x49);
            msgChars[13] = (char) (msgChars[0] ^ 0x28);
            msgChars[12] = (char) (msgChars[9] ^ 0x1b);
            msgChars[1] = (char) (msgChars[27] ^ 8);
            msgChars[23] = (char) (msgChars[5] ^ 7);
            msgChars[6] = (char) (msgChars[34] ^ 0x47);
            msgChars[10] = (char) (msgChars[22] ^ 0x4c);
            msgChars[11] = (char) (msgChars[21] ^ 0x1d);
            msgChars[33] = (char) (msgChars[22] ^ 0x44);
            msgChars[30] = (char) (msgChars[0] ^ 0x24);
            msgChars[29] = (char) (msgChars[4] ^ 0x25);
            msgChars[14] = (char) (msgChars[19] ^ 0x1c);
            msgChars[18] = (char) (msgChars[16] ^ 0x49);
            // Logged at error level, unlike the debug entries from the lifecycle methods, because
            // this fragment will never hold a map delegate.
            LogM.e(tag, new String(msgChars).intern());
            // A final field must be definitely assigned on every path, so this branch sets null
            // explicitly. This null is the value that all later guards test.
            mapDelegate = null;
        } else {
            // MapsAdvUtil.containsMapsBasic() decides which nested SupportMapFragment class serves
            // this fragment. onCreate repeats the same test to decide whether to start
            // authorization before the delegate's onCreate.
            mapDelegate = MapsAdvUtil.containsMapsBasic() ? new SupportMapFragment.mab(this, true) :
                    new SupportMapFragment.maa(this, true);
        }
    }

    /**
     * Leaves the arguments unset, unlike newInstance(HuaweiMapOptions), which stores options under
     * a key before returning.
     */
    public static TextureSupportMapFragment newInstance() {
        return new TextureSupportMapFragment();
    }

    /**
     * Writes a debug entry, then hands the callback to the delegate's a. With a null delegate the
     * callback is never passed anywhere, so a caller waiting on it gets nothing from this class.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        // 22-character tag seeded at slot 5. Slots 0, 10, 11, 13, 18 and 20 are derived directly
        // from that seed.
        char[] tagChars = new char[22];
        tagChars[5] = (char) (0x46f3 ^ 0x4681);
        tagChars[0] = (char) (tagChars[5] ^ 0x26);
        tagChars[10] = (char) (tagChars[5] ^ 2);
        tagChars[18] = (char) (tagChars[5] ^ 0x1f);
        tagChars[20] = (char) (tagChars[5] ^ 0x1c);
        tagChars[16] = (char) (tagChars[18] ^ 0xc);
        tagChars[1] = (char) (tagChars[16] ^ 4);
        tagChars[17] = (char) (tagChars[10] ^ 0x17);
        tagChars[11] = (char) (tagChars[5] ^ 0x1d);
        tagChars[7] = (char) (tagChars[10] ^ 0x23);
        tagChars[6] = (char) (tagChars[18] ^ 8);
        tagChars[2] = (char) (tagChars[17] ^ 0x1f);
        tagChars[3] = (char) (tagChars[6] ^ 0x11);
        tagChars[14] = (char) (tagChars[20] ^ 0x28);
        tagChars[12] = (char) (tagChars[7] ^ 0x21);
        tagChars[4] = (char) (tagChars[20] ^ 0x1b);
        tagChars[13] = (char) (tagChars[5] ^ 6);
        tagChars[15] = (char) (tagChars[6] ^ 0x17);
        tagChars[19] = (char) (tagChars[16] ^ 4);
        tagChars[21] = (char) (tagChars[11] ^ 0x1b);
        tagChars[9] = (char) (tagChars[13] ^ 4);
        tagChars[8] = (char) (tagChars[7] ^ 0x26);
        String tag = new String(tagChars).intern();
        // 13-character debug message seeded at slot 9.
        char[] msgChars = new char[13];
        msgChars[9] = (char) (0x4d1b ^ 0x4d75);
        msgChars[5] = (char) (msgChars[9] ^ 0x1e);
        msgChars[6] = (char) (msgChars[5] ^ 0x31);
        msgChars[1] = (char) (msgChars[5] ^ 0x15);
        msgChars[8] = (char) (msgChars[6] ^ 0x38);
        msgChars[7] = (char) (msgChars[5] ^ 3);
        msgChars[10] = (char) (msgChars[8] ^ 0x1a);
        msgChars[2] = (char) (msgChars[1] ^ 0x11);
        msgChars[11] = (char) (msgChars[1] ^ 0x5f);
        msgChars[3] = (char) (msgChars[5] ^ 0x3d);
        msgChars[4] = (char) (msgChars[5] ^ 0x11);
        msgChars[0] = (char) (msgChars[10] ^ 4);
        msgChars[12] = (char) (msgChars[5] ^ 0x50);
        // Written on every call before the null check, so the entry appears even when the callback
        // is dropped.
        LogM.d(tag, new String(msgChars).intern());
        if (mapDelegate != null) {
            mapDelegate.a(callback);
        }
    }

    /**
     * Sets the class loader of the saved Bundle before super reads it. This lets Parcelable values
     * written by the map code be resolved when the Bundle is unparcelled. The delegate is not told
     * about this callback.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // Null on a first creation, when there is no saved state to prepare.
        if (savedInstanceState != null) {
            savedInstanceState.setClassLoader(SupportMapFragment.class.getClassLoader());
        }
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * {@link androidx.fragment.app.Fragment#onAttach(Activity)}
     *
     * @param activity
     */
    @Override
    public void onAttach(Activity activity) {
        // 22-character tag seeded at slot 3. Slots 5 and 15 are both slot 3 XOR 6, so they hold
        // the same character.
        char[] tagChars = new char[22];
        tagChars[3] = (char) (0xffffade9 ^ 0xffffad9d);
        tagChars[10] = (char) (tagChars[3] ^ 4);
        tagChars[15] = (char) (tagChars[3] ^ 6);
        tagChars[14] = (char) (tagChars[10] ^ 0x36);
        tagChars[5] = (char) (tagChars[3] ^ 6);
        tagChars[1] = (char) (tagChars[3] ^ 0x11);
        tagChars[0] = (char) (tagChars[15] ^ 0x26);
        tagChars[4] = (char) (tagChars[5] ^ 7);
        tagChars[2] = (char) (tagChars[15] ^ 0xa);
        tagChars[18] = (char) (tagChars[1] ^ 8);
        tagChars[6] = (char) (tagChars[18] ^ 8);
        tagChars[19] = (char) (tagChars[15] ^ 0x17);
        tagChars[7] = (char) (tagChars[6] ^ 0x36);
        tagChars[12] = (char) (tagChars[14] ^ 0x34);
        tagChars[8] = (char) (tagChars[19] ^ 0x10);
        tagChars[9] = (char) (tagChars[19] ^ 0x15);
        tagChars[13] = (char) (tagChars[4] ^ 1);
        tagChars[17] = (char) (tagChars[4] ^ 0x12);
        tagChars[21] = (char) (tagChars[10] ^ 4);
        tagChars[16] = (char) (tagChars[4] ^ 0x14);
        tagChars[11] = (char) (tagChars[6] ^ 0xa);
        tagChars[20] = (char) (tagChars[13] ^ 0x1a);
        String tag = new String(tagChars).intern();
        // 8-character message seeded at slot 0. Slot 3 is slot 4 XOR 0, so those two positions
        // hold the same character.
        char[] msgChars = new char[8];
        msgChars[0] = (char) (0x718f ^ 0x71e0);
        msgChars[1] = (char) (msgChars[0] ^ 1);
        msgChars[4] = (char) (msgChars[1] ^ 0x1a);
        msgChars[7] = (char) (msgChars[0] ^ 7);
        msgChars[3] = (char) (msgChars[4] ^ 0);
        msgChars[6] = (char) (msgChars[7] ^ 0xb);
        msgChars[2] = (char) (msgChars[3] ^ 0x35);
        msgChars[5] = (char) (msgChars[2] ^ 0x20);
        // Logged before super.onAttach, so the entry is written even if the framework call throws.
        LogM.d(tag, new String(msgChars).intern());
        // The framework's attach step runs first. The delegate then receives the same Activity
        // through its a.
        super.onAttach(activity);
        if (mapDelegate != null) {
            // onInflate also passes the Activity to a, so a fragment inflated from a layout hands
            // it to the delegate from both methods.
            mapDelegate.a(activity);
        }
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before any delegate work, on the null path as well.
        super.onCreate(savedInstanceState);

        if (mapDelegate != null) {
            // Same test as in the constructor, so it is true only when the mab delegate was
            // chosen. The common util maa.a, a different class from SupportMapFragment.maa, then
            // runs before the AuthClient authorization, both with the host Activity, and both
            // before the delegate sees the saved state.
            if (MapsAdvUtil.containsMapsBasic()) {
                com.huawei.hms.maps.common.util.maa.a(getActivity());
                AuthClient authClient = AuthClient.getInstance();
                authClient.startAuth(getActivity());
            }
            // Receives the Bundle that onSaveInstanceState let the delegate write into, or null on
            // a first creation.
            mapDelegate.onCreate(savedInstanceState);
        } else {
            // Null-delegate path: only an error is logged, with a 22-character tag seeded at slot
            // 5.
            char[] tagChars = new char[22];
            tagChars[5] = (char) (0xffff8705 ^ 0xffff8777);
            tagChars[17] = (char) (tagChars[5] ^ 0x15);
            tagChars[20] = (char) (tagChars[17] ^ 9);
            tagChars[16] = (char) (tagChars[20] ^ 0xf);
            tagChars[7] = (char) (tagChars[17] ^ 0x34);
            tagChars[6] = (char) (tagChars[16] ^ 4);
            tagChars[9] = (char) (tagChars[17] ^ 0x17);
            tagChars[13] = (char) (tagChars[16] ^ 0x15);
            tagChars[0] = (char) (tagChars[5] ^ 0x26);
            tagChars[2] = (char) (tagChars[0] ^ 0x2c);
            tagChars[12] = (char) (tagChars[2] ^ 0xa);
            tagChars[11] = (char) (tagChars[17] ^ 8);
            tagChars[4] = (char) (tagChars[2] ^ 0xd);
            tagChars[14] = (char) (tagChars[16] ^ 0x27);
            tagChars[8] = (char) (tagChars[20] ^ 0x1b);
            tagChars[19] = (char) (tagChars[12] ^ 0x17);
            // XOR with 0 copies slot 5, so slots 5 and 15 are the same character. Slot 21 below
            // likewise repeats slot 13.
            tagChars[15] = (char) (tagChars[5] ^ 0);
            tagChars[18] = (char) (tagChars[12] ^ 0x1f);
            tagChars[21] = (char) (tagChars[13] ^ 0);
            tagChars[10] = (char) (tagChars[4] ^ 5);
            tagChars[1] = (char) (tagChars[0] ^ 0x31);
            tagChars[3] = (char) (tagChars[5] ^ 6);
            String tag = new String(tagChars).intern();
            // 35-character error message. Slot 30 copies slot 8 and slot 11 copies slot 30, so
            // three positions share one character; slot 6 copies slot 25.
            char[] msgChars = new char[35];
            msgChars[14] = (char) (0xfffffbf8 ^ 0xfffffb8a);
            msgChars[0] = (char) (msgChars[14] ^ 0x3f);
            msgChars[15] = (char) (msgChars[14] ^ 0x52);
            msgChars[13] = (char) (msgChars[0] ^ 0x28);
            msgChars[18] = (char) (msgChars[14] ^ 0x52);
            msgChars[21] = (char) (msgChars[0] ^ 0x39);
            msgChars[25] = (char) (msgChars[14] ^ 0x1b);
            msgChars[8] = (char) (msgChars[13] ^ 0xc);
            msgChars[20] = (char) (msgChars[18] ^ 0x4f);
            msgChars[30] = (char) (msgChars[8] ^ 0);
            msgChars[10] = (char) (msgChars[25] ^ 5);
            msgChars[9] = (char) (msgChars[0] ^ 0x2c);
            msgChars[17] = (char) (msgChars[14] ^ 1);
            msgChars[28] = (char) (msgChars[13] ^ 4);
            msgChars[2] = (char) (msgChars[9] ^ 0x11);
            msgChars[11] = (char) (msgChars[30] ^ 0);
            msgChars[31] = (char) (msgChars[18] ^ 0x5a);
            msgChars[19] = (char) (msgChars[13] ^ 0xb);
            msgChars[27] = (char) (msgChars[0] ^ 0x24);
            msgChars[4] = (char) (msgChars[14] ^ 0x3b);
            msgChars[22] = (char) (msgChars[11] ^ 0x49);
            msgChars[24] = (char) (msgChars[14] ^ 0x1c);
            msgChars[6] = (char) (msgChars[25] ^ 0);
            msgChars[1] = (char) (msgChars[14] ^ 0x13);
            msgChars[23] = (char) (msgChars[22] ^ 0x49);
            msgChars[12] = (char) (msgChars[13] ^ 0x1f);
            msgChars[3] = (char) (msgChars[0] ^ 0x3e);
            msgChars[5] = (char) (msgChars[22] ^ 0x4e);
            msgChars[26] = (char) (msgChars[17] ^ 7);
            msgChars[29] = (char) (msgChars[20] ^ 3);
            msgChars[7] = (char) (msgChars[12] ^ 0xe);
            msgChars[32] = (char) (msgChars[14] ^ 0x17);
            msgChars[33] = (char) (msgChars[32] ^ 1);
            msgChars[16] = (char) (msgChars[10] ^ 5);
            msgChars[34] = (char) (msgChars[27] ^ 0x47);
            LogM.e(tag, new String(msgChars).intern());
        }
    }

    /**
     * Builds the message before the tag, the reverse of the other methods. The tag stays in a
     * local because the null-delegate branch logs with it again.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 14-character debug message seeded at slot 11.
        char[] msgChars = new char[14];
        msgChars[11] = (char) (0x2104 ^ 0x2173);
        msgChars[6] = (char) (msgChars[11] ^ 3);
        msgChars[5] = (char) (msgChars[11] ^ 0x16);
        msgChars[0] = (char) (msgChars[5] ^ 0xe);
        msgChars[13] = (char) (msgChars[5] ^ 0x41);
        msgChars[2] = (char) (msgChars[6] ^ 0x37);
        msgChars[12] = (char) (msgChars[5] ^ 0x5b);
        msgChars[9] = (char) (msgChars[13] ^ 0x49);
        msgChars[10] = (char) (msgChars[5] ^ 4);
        msgChars[3] = (char) (msgChars[5] ^ 0x13);
        msgChars[1] = (char) (msgChars[0] ^ 1);
        msgChars[7] = (char) (msgChars[9] ^ 0xc);
        // Slot 4 repeats slot 10 through XOR 0.
        msgChars[4] = (char) (msgChars[10] ^ 0);
        msgChars[8] = (char) (msgChars[11] ^ 0x21);
        String msg = new String(msgChars).intern();
        // 22-character tag seeded at slot 14. Slots 9 and 10 are both slot 14 XOR 0x36, so they
        // match.
        char[] tagChars = new char[22];
        tagChars[14] = (char) (0xffffbe15 ^ 0xffffbe53);
        tagChars[18] = (char) (tagChars[14] ^ 0x2b);
        tagChars[1] = (char) (tagChars[14] ^ 0x23);
        tagChars[21] = (char) (tagChars[18] ^ 0x19);
        tagChars[2] = (char) (tagChars[1] ^ 0x1d);
        tagChars[17] = (char) (tagChars[21] ^ 0x13);
        tagChars[7] = (char) (tagChars[17] ^ 0x34);
        tagChars[4] = (char) (tagChars[21] ^ 1);
        tagChars[19] = (char) (tagChars[21] ^ 0x11);
        tagChars[3] = (char) (tagChars[18] ^ 0x19);
        tagChars[6] = (char) (tagChars[7] ^ 0x36);
        tagChars[0] = (char) (tagChars[6] ^ 0x31);
        tagChars[5] = (char) (tagChars[0] ^ 0x26);
        tagChars[13] = (char) (tagChars[18] ^ 0x19);
        tagChars[10] = (char) (tagChars[14] ^ 0x36);
        tagChars[9] = (char) (tagChars[14] ^ 0x36);
        tagChars[16] = (char) (tagChars[2] ^ 0x19);
        tagChars[8] = (char) (tagChars[7] ^ 0x26);
        tagChars[20] = (char) (tagChars[9] ^ 0x1e);
        tagChars[12] = (char) (tagChars[17] ^ 0x15);
        tagChars[11] = (char) (tagChars[0] ^ 0x3b);
        tagChars[15] = (char) (tagChars[6] ^ 0x17);
        String tag = new String(tagChars).intern();
        // Debug entry written on every call, before the delegate check.
        LogM.d(tag, msg);
        if (mapDelegate != null) {
            // Stores the current time as the auth start only while the stored value is still 0.
            // The first view created therefore keeps its timestamp and later views leave it alone.
            // The value is read and written through static methods on MapClientIdentify, and only
            // when a delegate exists.
            if (MapClientIdentify.getMapAuthStartTime() == 0) {
                MapClientIdentify.setMapAuthStartTime(System.currentTimeMillis());
            }
            // The delegate builds the real view. The result is used without a null check, so the
            // delegate must return a View here.
            View createView = mapDelegate.onCreateView(inflater, container, savedInstanceState);
            // A new mae per call turns the created view into a Drawable through its a, and that
            // Drawable becomes the view's background.
            mae factory = new mae();
            Drawable drawable = factory.a(createView);
            createView.setBackground(drawable);
            // A clickable view consumes touch events, so taps on the map area do not fall through
            // to views behind the fragment.
            createView.setClickable(true);
            return createView;
        } else {
            // Null-delegate path: logs a 35-character error, seeded at slot 0, with the tag built
            // above.
            char[] errorChars = new char[35];
            errorChars[0] = (char) (0xffffda3f ^ 0xffffda72);
            errorChars[16] = (char) (errorChars[0] ^ 0x24);
            errorChars[34] = (char) (errorChars[16] ^ 0x47);
            errorChars[18] = (char) (errorChars[34] ^ 0xe);
            errorChars[7] = (char) (errorChars[34] ^ 0x5a);
            errorChars[12] = (char) (errorChars[34] ^ 0x54);
            errorChars[19] = (char) (errorChars[18] ^ 0x4e);
            errorChars[2] = (char) (errorChars[16] ^ 0x19);
            errorChars[29] = (char) (errorChars[34] ^ 0x42);
            errorChars[21] = (char) (errorChars[2] ^ 4);
            errorChars[27] = (char) (errorChars[19] ^ 7);
            errorChars[20] = (char) (errorChars[16] ^ 6);
            errorChars[22] = (char) (errorChars[2] ^ 0x50);
            errorChars[9] = (char) (errorChars[27] ^ 8);
            errorChars[17] = (char) (errorChars[29] ^ 0x1f);
            errorChars[10] = (char) (errorChars[20] ^ 3);
            errorChars[31] = (char) (errorChars[7] ^ 0xe);
            errorChars[14] = (char) (errorChars[22] ^ 0x52);
            errorChars[8] = (char) (errorChars[22] ^ 0x49);
            errorChars[24] = (char) (errorChars[12] ^ 0x14);
            errorChars[30] = (char) (errorChars[24] ^ 7);
            errorChars[25] = (char) (errorChars[7] ^ 0x1d);
            errorChars[11] = (char) (errorChars[12] ^ 0x13);
            errorChars[26] = (char) (errorChars[10] ^ 0x18);
            errorChars[33] = (char) (errorChars[24] ^ 0xa);
            errorChars[4] = (char) (errorChars[8] ^ 0x20);
            errorChars[13] = (char) (errorChars[0] ^ 0x28);
            errorChars[32] = (char) (errorChars[10] ^ 9);
            errorChars[15] = (char) (errorChars[32] ^ 0x45);
            errorChars[3] = (char) (errorChars[10] ^ 0x1f);
            errorChars[6] = (char) (errorChars[3] ^ 0x1a);
            errorChars[1] = (char) (errorChars[16] ^ 8);
            errorChars[28] = (char) (errorChars[32] ^ 4);
            errorChars[5] = (char) (errorChars[26] ^ 0x1a);
            errorChars[23] = (char) (errorChars[20] ^ 6);
            LogM.e(tag, new String(errorChars).intern());
            // The framework expects a view from this method, so an empty View on the host Activity
            // takes the map's place.
            return new View(getActivity());
        }
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void onDestroy() {
        // 22-character tag seeded at slot 11. Slots 4 and 8 are both slot 1 XOR 0x10, so they
        // match.
        char[] tagChars = new char[22];
        tagChars[11] = (char) (0xfffff50f ^ 0xfffff560);
        tagChars[1] = (char) (tagChars[11] ^ 0xa);
        tagChars[8] = (char) (tagChars[1] ^ 0x10);
        tagChars[7] = (char) (tagChars[1] ^ 0x36);
        tagChars[10] = (char) (tagChars[8] ^ 5);
        tagChars[4] = (char) (tagChars[1] ^ 0x10);
        tagChars[3] = (char) (tagChars[1] ^ 0x11);
        tagChars[13] = (char) (tagChars[11] ^ 0x1b);
        tagChars[12] = (char) (tagChars[8] ^ 7);
        tagChars[16] = (char) (tagChars[12] ^ 0x13);
        tagChars[6] = (char) (tagChars[16] ^ 4);
        tagChars[21] = (char) (tagChars[8] ^ 1);
        tagChars[2] = (char) (tagChars[13] ^ 0xc);
        tagChars[18] = (char) (tagChars[16] ^ 0xc);
        tagChars[5] = (char) (tagChars[21] ^ 6);
        tagChars[0] = (char) (tagChars[6] ^ 0x31);
        tagChars[14] = (char) (tagChars[16] ^ 0x27);
        tagChars[20] = (char) (tagChars[0] ^ 0x3a);
        tagChars[19] = (char) (tagChars[5] ^ 0x17);
        tagChars[9] = (char) (tagChars[13] ^ 4);
        tagChars[17] = (char) (tagChars[13] ^ 0x13);
        tagChars[15] = (char) (tagChars[16] ^ 0x13);
        String tag = new String(tagChars).intern();
        // 9-character debug message seeded at slot 4.
        char[] msgChars = new char[9];
        msgChars[4] = (char) (0x38ea ^ 0x3899);
        msgChars[8] = (char) (msgChars[4] ^ 0xa);
        msgChars[1] = (char) (msgChars[4] ^ 0x1d);
        msgChars[6] = (char) (msgChars[4] ^ 1);
        msgChars[7] = (char) (msgChars[6] ^ 0x1d);
        msgChars[2] = (char) (msgChars[1] ^ 0x2a);
        msgChars[5] = (char) (msgChars[1] ^ 0x1a);
        msgChars[3] = (char) (msgChars[7] ^ 0xa);
        msgChars[0] = (char) (msgChars[5] ^ 0x1b);
        // Logged before any teardown starts.
        LogM.d(tag, new String(msgChars).intern());
        if (mapDelegate != null) {
            // The delegate is torn down before super.onDestroy, the opposite order from onCreate,
            // where super ran first.
            mapDelegate.onDestroy();
        }
        // Runs even with a null delegate, so every destroyed fragment sets the flag to true.
        HmsUtil.setRepeatFlag(true);
        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */

    @Override
    public void onDestroyView() {
        // 22-character tag seeded at slot 12. Slot 5 is slot 11 XOR 0x1d, which works back to slot
        // 12, so both hold one character.
        char[] tagChars = new char[22];
        tagChars[12] = (char) (0xffffee6c ^ 0xffffee1e);
        tagChars[21] = (char) (tagChars[12] ^ 6);
        tagChars[8] = (char) (tagChars[21] ^ 1);
        tagChars[1] = (char) (tagChars[8] ^ 0x10);
        tagChars[11] = (char) (tagChars[12] ^ 0x1d);
        tagChars[10] = (char) (tagChars[8] ^ 5);
        tagChars[19] = (char) (tagChars[12] ^ 0x17);
        tagChars[7] = (char) (tagChars[10] ^ 0x23);
        tagChars[13] = (char) (tagChars[19] ^ 0x11);
        tagChars[14] = (char) (tagChars[13] ^ 0x32);
        tagChars[6] = (char) (tagChars[7] ^ 0x36);
        tagChars[15] = (char) (tagChars[11] ^ 0x1d);
        tagChars[0] = (char) (tagChars[13] ^ 0x20);
        tagChars[18] = (char) (tagChars[6] ^ 8);
        tagChars[20] = (char) (tagChars[8] ^ 0x1b);
        tagChars[3] = (char) (tagChars[8] ^ 1);
        tagChars[2] = (char) (tagChars[18] ^ 0x15);
        tagChars[17] = (char) (tagChars[20] ^ 9);
        tagChars[5] = (char) (tagChars[11] ^ 0x1d);
        tagChars[9] = (char) (tagChars[14] ^ 0x36);
        tagChars[16] = (char) (tagChars[1] ^ 4);
        tagChars[4] = (char) (tagChars[10] ^ 5);
        String tag = new String(tagChars).intern();
        // 13-character message seeded at slot 8. Slot 3 repeats slot 11 through XOR 0.
        char[] msgChars = new char[13];
        msgChars[8] = (char) (0x466c ^ 0x4615);
        msgChars[11] = (char) (msgChars[8] ^ 0x1c);
        msgChars[4] = (char) (msgChars[11] ^ 0x16);
        msgChars[7] = (char) (msgChars[4] ^ 0x1c);
        msgChars[10] = (char) (msgChars[8] ^ 0x10);
        msgChars[3] = (char) (msgChars[11] ^ 0);
        msgChars[2] = (char) (msgChars[4] ^ 0x37);
        msgChars[9] = (char) (msgChars[8] ^ 0x2f);
        msgChars[6] = (char) (msgChars[8] ^ 0xb);
        msgChars[0] = (char) (msgChars[4] ^ 0x1c);
        msgChars[12] = (char) (msgChars[0] ^ 0x18);
        msgChars[5] = (char) (msgChars[11] ^ 0x11);
        msgChars[1] = (char) (msgChars[10] ^ 7);
        LogM.d(tag, new String(msgChars).intern());
        if (mapDelegate != null) {
            // The delegate releases its view before the framework's onDestroyView, the opposite
            // order from onCreateView, where the delegate built it.
            mapDelegate.onDestroyView();
        }
        super.onDestroyView();
    }

    /**
     * Only writes a debug entry and passes nothing to the delegate. Being final, it cannot be
     * overridden by a subclass.
     */
    public final void onEnterAmbient(Bundle dinting) {
        // 22-character tag seeded at slot 9. Slot 6 repeats slot 1 through XOR 0.
        char[] tagChars = new char[22];
        tagChars[9] = (char) (0x75e6 ^ 0x7596);
        tagChars[20] = (char) (tagChars[9] ^ 0x1e);
        tagChars[1] = (char) (tagChars[20] ^ 0xb);
        tagChars[7] = (char) (tagChars[9] ^ 0x23);
        tagChars[15] = (char) (tagChars[20] ^ 0x1c);
        tagChars[6] = (char) (tagChars[1] ^ 0);
        tagChars[12] = (char) (tagChars[6] ^ 0x17);
        tagChars[13] = (char) (tagChars[6] ^ 0x11);
        tagChars[3] = (char) (tagChars[7] ^ 0x27);
        tagChars[14] = (char) (tagChars[9] ^ 0x36);
        tagChars[4] = (char) (tagChars[9] ^ 5);
        tagChars[2] = (char) (tagChars[12] ^ 0xa);
        tagChars[17] = (char) (tagChars[4] ^ 0x12);
        tagChars[16] = (char) (tagChars[1] ^ 4);
        tagChars[0] = (char) (tagChars[14] ^ 0x12);
        tagChars[21] = (char) (tagChars[17] ^ 0x13);
        tagChars[18] = (char) (tagChars[6] ^ 8);
        tagChars[11] = (char) (tagChars[13] ^ 0x1b);
        tagChars[8] = (char) (tagChars[11] ^ 0x1a);
        tagChars[5] = (char) (tagChars[18] ^ 0x1f);
        tagChars[10] = (char) (tagChars[18] ^ 0x1d);
        tagChars[19] = (char) (tagChars[15] ^ 0x17);
        String tag = new String(tagChars).intern();
        // 16-character message seeded at slot 5. Slot 11 copies slot 5 and slot 13 copies slot 4.
        char[] msgChars = new char[16];
        msgChars[5] = (char) (0x25d7 ^ 0x25b2);
        msgChars[6] = (char) (msgChars[5] ^ 0x17);
        msgChars[11] = (char) (msgChars[5] ^ 0);
        msgChars[4] = (char) (msgChars[5] ^ 0x11);
        msgChars[12] = (char) (msgChars[4] ^ 0x1a);
        msgChars[7] = (char) (msgChars[11] ^ 0x24);
        msgChars[14] = (char) (msgChars[4] ^ 0x4e);
        msgChars[8] = (char) (msgChars[7] ^ 0x2c);
        msgChars[15] = (char) (msgChars[7] ^ 0x61);
        msgChars[13] = (char) (msgChars[4] ^ 0);
        msgChars[0] = (char) (msgChars[12] ^ 1);
        msgChars[3] = (char) (msgChars[13] ^ 0x1a);
        msgChars[2] = (char) (msgChars[13] ^ 0x31);
        msgChars[10] = (char) (msgChars[12] ^ 7);
        msgChars[1] = (char) (msgChars[11] ^ 0xb);
        msgChars[9] = (char) (msgChars[0] ^ 0xd);
        LogM.d(tag, new String(msgChars).intern());
    }

    /**
     * Final counterpart of onEnterAmbient that likewise only logs, here with a 15-character
     * message.
     */
    public final void onExitAmbient() {
        // 22-character tag seeded at slot 17. Slots 3 and 13 are both slot 9 XOR 4, so they hold
        // one character.
        char[] tagChars = new char[22];
        tagChars[17] = (char) (0xfffff382 ^ 0xfffff3e5);
        tagChars[9] = (char) (tagChars[17] ^ 0x17);
        tagChars[8] = (char) (tagChars[17] ^ 0x12);
        tagChars[15] = (char) (tagChars[9] ^ 2);
        tagChars[21] = (char) (tagChars[9] ^ 4);
        tagChars[16] = (char) (tagChars[21] ^ 0x15);
        tagChars[2] = (char) (tagChars[8] ^ 0xd);
        tagChars[20] = (char) (tagChars[15] ^ 0x1c);
        tagChars[11] = (char) (tagChars[21] ^ 0x1b);
        tagChars[7] = (char) (tagChars[9] ^ 0x23);
        tagChars[6] = (char) (tagChars[16] ^ 4);
        tagChars[10] = (char) (tagChars[17] ^ 0x17);
        tagChars[18] = (char) (tagChars[20] ^ 3);
        tagChars[1] = (char) (tagChars[18] ^ 8);
        tagChars[12] = (char) (tagChars[6] ^ 0x17);
        tagChars[5] = (char) (tagChars[20] ^ 0x1c);
        tagChars[4] = (char) (tagChars[5] ^ 7);
        tagChars[0] = (char) (tagChars[17] ^ 0x33);
        tagChars[19] = (char) (tagChars[2] ^ 0x1d);
        tagChars[3] = (char) (tagChars[9] ^ 4);
        tagChars[13] = (char) (tagChars[9] ^ 4);
        tagChars[14] = (char) (tagChars[2] ^ 0x3e);
        String tag = new String(tagChars).intern();
        char[] msgChars = new char[15];
        msgChars[4] = (char) (0xffff8033 ^ 0xffff805a);
        msgChars[10] = (char) (msgChars[4] ^ 0xc);
        msgChars[1] = (char) (msgChars[4] ^ 7);
        msgChars[14] = (char) (msgChars[10] ^ 0x45);
        msgChars[13] = (char) (msgChars[4] ^ 0x53);
        msgChars[5] = (char) (msgChars[13] ^ 0x4e);
        msgChars[6] = (char) (msgChars[1] ^ 0x2f);
        msgChars[8] = (char) (msgChars[6] ^ 0x23);
        msgChars[9] = (char) (msgChars[5] ^ 0x1d);
        msgChars[3] = (char) (msgChars[10] ^ 0x1d);
        msgChars[7] = (char) (msgChars[1] ^ 3);
        // Slot 11 repeats slot 1 through XOR 0.
        msgChars[11] = (char) (msgChars[1] ^ 0);
        msgChars[2] = (char) (msgChars[1] ^ 0x2b);
        msgChars[0] = (char) (msgChars[6] ^ 0x2e);
        msgChars[12] = (char) (msgChars[4] ^ 0x1d);
        LogM.d(tag, new String(msgChars).intern());
    }

    /**
     * Called when the fragment is inflated from a layout
     */
    @SuppressLint("NewApi")
    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        // 22-character tag seeded at slot 1. Slots 3 and 13 are both slot 14 XOR 0x32.
        char[] tagChars = new char[22];
        tagChars[1] = (char) (0x440b ^ 0x446e);
        tagChars[10] = (char) (tagChars[1] ^ 0x15);
        tagChars[14] = (char) (tagChars[10] ^ 0x36);
        tagChars[21] = (char) (tagChars[10] ^ 4);
        tagChars[15] = (char) (tagChars[14] ^ 0x34);
        tagChars[4] = (char) (tagChars[14] ^ 0x33);
        tagChars[16] = (char) (tagChars[4] ^ 0x14);
        tagChars[5] = (char) (tagChars[4] ^ 7);
        tagChars[3] = (char) (tagChars[14] ^ 0x32);
        tagChars[6] = (char) (tagChars[10] ^ 0x15);
        tagChars[20] = (char) (tagChars[5] ^ 0x1c);
        tagChars[0] = (char) (tagChars[1] ^ 0x31);
        tagChars[13] = (char) (tagChars[14] ^ 0x32);
        tagChars[9] = (char) (tagChars[14] ^ 0x36);
        tagChars[8] = (char) (tagChars[1] ^ 0x10);
        tagChars[2] = (char) (tagChars[13] ^ 0xc);
        tagChars[19] = (char) (tagChars[9] ^ 0x15);
        tagChars[7] = (char) (tagChars[13] ^ 0x27);
        tagChars[18] = (char) (tagChars[1] ^ 8);
        tagChars[11] = (char) (tagChars[1] ^ 0xa);
        tagChars[12] = (char) (tagChars[4] ^ 7);
        tagChars[17] = (char) (tagChars[3] ^ 0x13);
        String tag = new String(tagChars).intern();
        // 9-character message, kept in msg because the delegate path logs it a second time. Slot 1
        // repeats slot 3.
        char[] msgChars = new char[9];
        msgChars[6] = (char) (0x789d ^ 0x78fc);
        msgChars[8] = (char) (msgChars[6] ^ 4);
        msgChars[2] = (char) (msgChars[8] ^ 0x2c);
        msgChars[5] = (char) (msgChars[8] ^ 9);
        msgChars[4] = (char) (msgChars[2] ^ 0x2f);
        msgChars[3] = (char) (msgChars[6] ^ 0xf);
        msgChars[0] = (char) (msgChars[3] ^ 1);
        msgChars[7] = (char) (msgChars[4] ^ 0x12);
        msgChars[1] = (char) (msgChars[3] ^ 0);
        String msg = new String(msgChars).intern();
        LogM.d(tag, msg);
        if (mapDelegate != null) {

            // Saves the thread's current StrictMode policy and installs a permit-all copy of it
            // for the inflation work. The finally block puts the saved policy back even if a step
            // throws.
            StrictMode.ThreadPolicy originStrictPolicy = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(originStrictPolicy).permitAll().build());
            try {
                // Second write of the same debug entry, now under the relaxed policy.
                LogM.d(tag, msg);
                // super.onInflate is called on both branches, here inside the relaxed policy.
                super.onInflate(activity, attrs, savedInstanceState);

                // Reads map settings from the layout's XML attributes for this fragment tag.
                HuaweiMapOptions options = HuaweiMapOptions.createFromAttributes(activity, attrs);

                // A fresh Bundle that holds only the options, under a 16-character key built
                // below.
                Bundle bundle = new Bundle();
                // Key seeded at slot 1. Slot 8 repeats slot 10 through XOR 0.
                char[] keyChars = new char[16];
                keyChars[1] = (char) (0xffffe52f ^ 0xffffe55a);
                keyChars[0] = (char) (keyChars[1] ^ 0x3d);
                keyChars[2] = (char) (keyChars[0] ^ 0x29);
                keyChars[4] = (char) (keyChars[0] ^ 0x2d);
                keyChars[10] = (char) (keyChars[2] ^ 0x11);
                keyChars[12] = (char) (keyChars[10] ^ 0x19);
                keyChars[7] = (char) (keyChars[12] ^ 8);
                keyChars[13] = (char) (keyChars[2] ^ 0xe);
                keyChars[14] = (char) (keyChars[10] ^ 0x1e);
                keyChars[9] = (char) (keyChars[4] ^ 0x2a);
                keyChars[3] = (char) (keyChars[10] ^ 7);
                keyChars[15] = (char) (keyChars[4] ^ 0x16);
                keyChars[6] = (char) (keyChars[4] ^ 0x28);
                keyChars[5] = (char) (keyChars[15] ^ 0x1a);
                keyChars[8] = (char) (keyChars[10] ^ 0);
                keyChars[11] = (char) (keyChars[1] ^ 1);
                bundle.putParcelable(new String(keyChars).intern(), options);

                // Arguments already set, for example by newInstance(HuaweiMapOptions), are kept.
                // The attribute bundle becomes the arguments only when there were none.
                if (getArguments() == null) {
                    setArguments(bundle);
                }

                // Hands the Activity to the delegate's a, as onAttach also does.
                mapDelegate.a(activity);
                // Receives the local bundle rather than getArguments(), so the delegate sees the
                // attribute-based options even when earlier arguments were kept.
                mapDelegate.onInflate(activity, bundle, savedInstanceState);
            } finally {
                // Restores the original policy on both a normal return and an exception.
                StrictMode.setThreadPolicy(originStrictPolicy);
            }

        } else {
            // Null-delegate path: error message of 35 characters seeded at slot 15. Slot 32 copies
            // slot 13 and slot 25 copies slot 11.
            char[] errorChars = new char[35];
            errorChars[15] = (char) (0xffffce83 ^ 0xffffcea3);
            errorChars[23] = (char) (errorChars[15] ^ 0x49);
            errorChars[13] = (char) (errorChars[23] ^ 0xc);
            errorChars[34] = (char) (errorChars[13] ^ 0x4b);
            errorChars[18] = (char) (errorChars[13] ^ 0x45);
            errorChars[19] = (char) (errorChars[15] ^ 0x4e);
            errorChars[20] = (char) (errorChars[19] ^ 1);
            errorChars[32] = (char) (errorChars[13] ^ 0);
            errorChars[7] = (char) (errorChars[20] ^ 0x1b);
            errorChars[0] = (char) (errorChars[20] ^ 0x22);
            errorChars[28] = (char) (errorChars[20] ^ 0xe);
            errorChars[12] = (char) (errorChars[0] ^ 0x37);
            errorChars[33] = (char) (errorChars[7] ^ 0x10);
            errorChars[30] = (char) (errorChars[33] ^ 0xd);
            errorChars[29] = (char) (errorChars[0] ^ 0x21);
            errorChars[24] = (char) (errorChars[7] ^ 0x1a);
            errorChars[4] = (char) (errorChars[0] ^ 4);
            errorChars[8] = (char) (errorChars[0] ^ 0x24);
            errorChars[14] = (char) (errorChars[15] ^ 0x52);
            errorChars[27] = (char) (errorChars[28] ^ 8);
            errorChars[26] = (char) (errorChars[23] ^ 0x1d);
            errorChars[22] = (char) (errorChars[26] ^ 0x54);
            errorChars[10] = (char) (errorChars[33] ^ 8);
            errorChars[2] = (char) (errorChars[28] ^ 0x11);
            errorChars[3] = (char) (errorChars[22] ^ 0x53);
            errorChars[9] = (char) (errorChars[26] ^ 0x15);
            errorChars[31] = (char) (errorChars[18] ^ 0x5a);
            errorChars[17] = (char) (errorChars[33] ^ 0x17);
            errorChars[5] = (char) (errorChars[8] ^ 7);
            errorChars[1] = (char) (errorChars[24] ^ 0xf);
            errorChars[16] = (char) (errorChars[19] ^ 7);
            errorChars[11] = (char) (errorChars[31] ^ 0x13);
            errorChars[6] = (char) (errorChars[1] ^ 8);
            errorChars[21] = (char) (errorChars[27] ^ 0x1d);
            errorChars[25] = (char) (errorChars[11] ^ 0);
            LogM.e(tag, new String(errorChars).intern());
            // Still runs the framework's onInflate, under the unchanged thread policy and with no
            // options bundle or arguments set.
            super.onInflate(activity, attrs, savedInstanceState);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLowMemory() {
        // 22-character tag seeded at slot 17. Slots 1 and 19 are both slot 18 XOR 8.
        char[] tagChars = new char[22];
        tagChars[17] = (char) (0xffffef9c ^ 0xffffeffb);
        tagChars[5] = (char) (tagChars[17] ^ 0x15);
        tagChars[10] = (char) (tagChars[17] ^ 0x17);
        tagChars[21] = (char) (tagChars[17] ^ 0x13);
        tagChars[16] = (char) (tagChars[17] ^ 6);
        tagChars[11] = (char) (tagChars[16] ^ 0xe);
        tagChars[18] = (char) (tagChars[17] ^ 0xa);
        tagChars[15] = (char) (tagChars[21] ^ 6);
        tagChars[12] = (char) (tagChars[11] ^ 0x1d);
        tagChars[1] = (char) (tagChars[18] ^ 8);
        tagChars[13] = (char) (tagChars[15] ^ 6);
        tagChars[7] = (char) (tagChars[12] ^ 0x21);
        tagChars[0] = (char) (tagChars[18] ^ 0x39);
        tagChars[14] = (char) (tagChars[13] ^ 0x32);
        tagChars[8] = (char) (tagChars[18] ^ 0x18);
        tagChars[19] = (char) (tagChars[18] ^ 8);
        tagChars[4] = (char) (tagChars[5] ^ 7);
        tagChars[3] = (char) (tagChars[8] ^ 1);
        tagChars[2] = (char) (tagChars[14] ^ 0x3e);
        tagChars[9] = (char) (tagChars[15] ^ 2);
        tagChars[20] = (char) (tagChars[7] ^ 0x3d);
        tagChars[6] = (char) (tagChars[13] ^ 0x11);
        String tag = new String(tagChars).intern();
        // 11-character debug message seeded at slot 4.
        char[] msgChars = new char[11];
        msgChars[4] = (char) (0xffff95c6 ^ 0xffff95b1);
        msgChars[9] = (char) (msgChars[4] ^ 5);
        msgChars[10] = (char) (msgChars[4] ^ 0xe);
        msgChars[2] = (char) (msgChars[10] ^ 0x35);
        msgChars[7] = (char) (msgChars[10] ^ 0x14);
        msgChars[3] = (char) (msgChars[10] ^ 0x16);
        msgChars[5] = (char) (msgChars[2] ^ 1);
        msgChars[1] = (char) (msgChars[5] ^ 0x23);
        msgChars[8] = (char) (msgChars[7] ^ 2);
        msgChars[6] = (char) (msgChars[5] ^ 0x28);
        msgChars[0] = (char) (msgChars[9] ^ 0x1d);
        LogM.d(tag, new String(msgChars).intern());
        if (mapDelegate != null) {
            // The delegate is told before super.onLowMemory.
            mapDelegate.onLowMemory();
        }

        super.onLowMemory();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        // super.onPause runs before the delegate is paused. No log entry is written here.
        super.onPause();
        if (mapDelegate != null) {
            mapDelegate.onPause();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        // super.onResume runs first, then the delegate resumes. No log entry is written here
        // either.
        super.onResume();
        if (mapDelegate != null) {
            mapDelegate.onResume();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 22-character tag seeded at slot 19. Slot 6 copies it through XOR 0.
        char[] tagChars = new char[22];
        tagChars[19] = (char) (0xfffface1 ^ 0xffffac84);
        tagChars[9] = (char) (tagChars[19] ^ 0x15);
        tagChars[12] = (char) (tagChars[9] ^ 2);
        tagChars[8] = (char) (tagChars[9] ^ 5);
        tagChars[11] = (char) (tagChars[12] ^ 0x1d);
        tagChars[2] = (char) (tagChars[8] ^ 0xd);
        tagChars[17] = (char) (tagChars[12] ^ 0x15);
        tagChars[18] = (char) (tagChars[8] ^ 0x18);
        tagChars[6] = (char) (tagChars[19] ^ 0);
        tagChars[7] = (char) (tagChars[8] ^ 0x26);
        tagChars[10] = (char) (tagChars[2] ^ 8);
        tagChars[3] = (char) (tagChars[7] ^ 0x27);
        tagChars[5] = (char) (tagChars[6] ^ 0x17);
        tagChars[21] = (char) (tagChars[17] ^ 0x13);
        tagChars[4] = (char) (tagChars[6] ^ 0x10);
        tagChars[0] = (char) (tagChars[2] ^ 0x2c);
        tagChars[14] = (char) (tagChars[11] ^ 0x29);
        tagChars[13] = (char) (tagChars[2] ^ 0xc);
        tagChars[15] = (char) (tagChars[6] ^ 0x17);
        tagChars[16] = (char) (tagChars[19] ^ 4);
        tagChars[1] = (char) (tagChars[11] ^ 0xa);
        tagChars[20] = (char) (tagChars[17] ^ 9);
        String tag = new String(tagChars).intern();
        // 19-character debug message seeded at slot 8. Slot 2 copies slot 14.
        char[] msgChars = new char[19];
        msgChars[8] = (char) (0x350f ^ 0x357c);
        msgChars[17] = (char) (msgChars[8] ^ 7);
        msgChars[18] = (char) (msgChars[17] ^ 0x11);
        msgChars[11] = (char) (msgChars[17] ^ 0x1a);
        msgChars[3] = (char) (msgChars[11] ^ 0xf);
        msgChars[14] = (char) (msgChars[17] ^ 0x27);
        msgChars[5] = (char) (msgChars[3] ^ 4);
        msgChars[1] = (char) (msgChars[18] ^ 0xb);
        msgChars[16] = (char) (msgChars[14] ^ 0x32);
        msgChars[2] = (char) (msgChars[14] ^ 0);
        msgChars[15] = (char) (msgChars[1] ^ 0x1a);
        msgChars[13] = (char) (msgChars[3] ^ 4);
        msgChars[0] = (char) (msgChars[8] ^ 0x1c);
        msgChars[6] = (char) (msgChars[8] ^ 0x3a);
        msgChars[12] = (char) (msgChars[16] ^ 2);
        msgChars[7] = (char) (msgChars[17] ^ 0x1a);
        msgChars[9] = (char) (msgChars[6] ^ 0x3d);
        msgChars[10] = (char) (msgChars[0] ^ 0xe);
        msgChars[4] = (char) (msgChars[0] ^ 0x19);
        LogM.d(tag, new String(msgChars).intern());
        // A null outState skips everything, including super.onSaveInstanceState and the delegate.
        if (outState != null) {
            // Same class loader that onActivityCreated sets on restore, so what is written here
            // can be read back there.
            outState.setClassLoader(SupportMapFragment.class.getClassLoader());
            // super writes first, then the delegate adds its own state to the same Bundle.
            super.onSaveInstanceState(outState);
            if (mapDelegate != null) {
                mapDelegate.onSaveInstanceState(outState);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart() {
        // super.onStart runs before the delegate starts.
        super.onStart();
        if (mapDelegate != null) {
            mapDelegate.onStart();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onStop() {
        // The delegate stops before super.onStop, the opposite order from onStart.
        if (mapDelegate != null) {
            mapDelegate.onStop();
        }
        super.onStop();
    }

    /**
     * Sets the arguments of the fragment.
     *
     * @param args The args used to set.
     */
    @Override
    public void setArguments(Bundle args) {
        // Only forwards to super. Both onInflate and newInstance(HuaweiMapOptions) reach the
        // framework through this override.
        super.setArguments(args);
    }

    /**
     * Creates a TextureSupportMapFragment with the given options.
     *
     * @param options HuaweiMapOptions
     * @return TextureSupportMapFragment
     */
    public static TextureSupportMapFragment newInstance(HuaweiMapOptions options) {
        // Logs at info level, stores the options in a Bundle under a 16-character key, and sets
        // that Bundle as the arguments of a fragment built by the public constructor. The
        // initializer check therefore still decides whether this fragment gets a delegate.
        char[] tagChars = new char[22];
        // 22-character tag seeded at slot 6. Slot 19 copies slot 6 and slot 15 copies slot 12.
        tagChars[6] = (char) (0x67c9 ^ 0x67ac);
        tagChars[14] = (char) (tagChars[6] ^ 0x23);
        tagChars[7] = (char) (tagChars[6] ^ 0x36);
        tagChars[19] = (char) (tagChars[6] ^ 0);
        tagChars[18] = (char) (tagChars[19] ^ 8);
        tagChars[3] = (char) (tagChars[14] ^ 0x32);
        tagChars[8] = (char) (tagChars[19] ^ 0x10);
        tagChars[9] = (char) (tagChars[18] ^ 0x1d);
        tagChars[0] = (char) (tagChars[9] ^ 0x24);
        tagChars[17] = (char) (tagChars[19] ^ 2);
        tagChars[11] = (char) (tagChars[14] ^ 0x29);
        tagChars[5] = (char) (tagChars[8] ^ 7);
        tagChars[10] = (char) (tagChars[5] ^ 2);
        tagChars[16] = (char) (tagChars[9] ^ 0x11);
        tagChars[13] = (char) (tagChars[0] ^ 0x20);
        tagChars[12] = (char) (tagChars[9] ^ 2);
        tagChars[2] = (char) (tagChars[3] ^ 0xc);
        tagChars[1] = (char) (tagChars[11] ^ 0xa);
        tagChars[21] = (char) (tagChars[1] ^ 0x11);
        tagChars[4] = (char) (tagChars[9] ^ 5);
        tagChars[15] = (char) (tagChars[12] ^ 0);
        tagChars[20] = (char) (tagChars[18] ^ 3);
        String tag = new String(tagChars).intern();
        char[] msgChars = new char[35];
        // 35-character message, logged at info rather than debug level. Slot 22 copies slot 6 and
        // slot 31 copies slot 5.
        msgChars[21] = (char) (0xac5 ^ 0xaa8);
        msgChars[6] = (char) (msgChars[21] ^ 8);
        msgChars[0] = (char) (msgChars[21] ^ 0x39);
        msgChars[22] = (char) (msgChars[6] ^ 0);
        msgChars[24] = (char) (msgChars[22] ^ 0x11);
        msgChars[27] = (char) (msgChars[0] ^ 0x3b);
        msgChars[26] = (char) (msgChars[21] ^ 0xe);
        msgChars[12] = (char) (msgChars[22] ^ 0x17);
        msgChars[25] = (char) (msgChars[6] ^ 0x45);
        msgChars[9] = (char) (msgChars[25] ^ 0x50);
        msgChars[5] = (char) (msgChars[22] ^ 0x17);
        msgChars[13] = (char) (msgChars[21] ^ 0x19);
        msgChars[23] = (char) (msgChars[12] ^ 0x1c);
        msgChars[32] = (char) (msgChars[23] ^ 0x1b);
        msgChars[34] = (char) (msgChars[0] ^ 0x20);
        msgChars[11] = (char) (msgChars[34] ^ 0x1b);
        msgChars[18] = (char) (msgChars[24] ^ 6);
        msgChars[16] = (char) (msgChars[11] ^ 0x1f);
        msgChars[28] = (char) (msgChars[12] ^ 0x1c);
        msgChars[20] = (char) (msgChars[5] ^ 0x15);
        msgChars[31] = (char) (msgChars[5] ^ 0);
        msgChars[3] = (char) (msgChars[23] ^ 0x1a);
        msgChars[2] = (char) (msgChars[3] ^ 0xc);
        msgChars[4] = (char) (msgChars[9] ^ 5);
        msgChars[33] = (char) (msgChars[9] ^ 0x13);
        msgChars[8] = (char) (msgChars[12] ^ 7);
        msgChars[30] = (char) (msgChars[9] ^ 4);
        msgChars[14] = (char) (msgChars[6] ^ 0x28);
        msgChars[17] = (char) (msgChars[25] ^ 0x66);
        msgChars[10] = (char) (msgChars[14] ^ 0x3d);
        msgChars[7] = (char) (msgChars[34] ^ 0x27);
        msgChars[29] = (char) (msgChars[5] ^ 1);
        msgChars[1] = (char) (msgChars[13] ^ 0x11);
        msgChars[19] = (char) (msgChars[6] ^ 4);
        msgChars[15] = (char) (msgChars[26] ^ 2);
        LogM.i(tag, new String(msgChars).intern());
        Bundle bundle = new Bundle();
        char[] keyChars = new char[16];
        // Key seeded at slot 2. Slot 7 copies it through XOR 0.
        keyChars[2] = (char) (0xffffd370 ^ 0xffffd311);
        keyChars[7] = (char) (keyChars[2] ^ 0);
        keyChars[4] = (char) (keyChars[2] ^ 4);
        keyChars[8] = (char) (keyChars[4] ^ 0x15);
        keyChars[5] = (char) (keyChars[8] ^ 0x19);
        keyChars[12] = (char) (keyChars[2] ^ 8);
        keyChars[0] = (char) (keyChars[12] ^ 0x21);
        keyChars[14] = (char) (keyChars[8] ^ 0x1e);
        keyChars[3] = (char) (keyChars[4] ^ 0x12);
        keyChars[15] = (char) (keyChars[7] ^ 0x12);
        keyChars[1] = (char) (keyChars[12] ^ 0x1c);
        keyChars[9] = (char) (keyChars[4] ^ 0x2a);
        keyChars[13] = (char) (keyChars[15] ^ 0x1c);
        keyChars[10] = (char) (keyChars[0] ^ 0x38);
        keyChars[6] = (char) (keyChars[7] ^ 0x2c);
        keyChars[11] = (char) (keyChars[0] ^ 0x3c);
        // Options go into the Bundle as a Parcelable. onInflate keeps these arguments instead of
        // replacing them with attribute-based ones.
        bundle.putParcelable(new String(keyChars).intern(), options);
        TextureSupportMapFragment fragment = new TextureSupportMapFragment();
        // Arguments are in place before the fragment is returned, so they are already set when any
        // lifecycle method runs.
        fragment.setArguments(bundle);
        return fragment;
    }

}
