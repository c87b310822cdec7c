/*
 * Builds and holds the views of the full-screen layout, either by inflating that layout or by
 * binding a view already inflated from it. Every entry point packs its argument into an array and
 * calls dispatch, which routes by the sum of its second and third arguments to one of five private
 * handlers, some of which call dispatch again. Binding looks up each child view by id in a fixed
 * order and stops at the first one missing. Two static counters are stepped on most paths, and
 * their parity picks between branches at several points.
 */
package com.jallelor.sdk.fullscreen;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallelor.sdk.R;
import com.jallelor.sdk.drawing.AnimatedContainer;
import com.jallelor.sdk.drawing.Companion;
import com.jallelor.sdk.drawing.ShimmerView;
import com.jallelor.sdk.render.PreviewView2;

public final class FullScreenBinding implements ViewBinding {
    /**
     * Starts at 1. Each update in this class adds a positive constant to one of the two counters
     * and takes % 128, so both stay in 0 to 127.
     */
    private static int flowCounter = 1;

    /**
     * Starts at 0 and is stepped in turn with flowCounter. The two counters are static, so their
     * values carry over from one inflate, bind or root call to the next.
     */
    private static int branchCounter;

    /**
     * The view passed to bindViews, cast to FrameLayout. Only the handlers reached through getRoot
     * and getRootFrame read it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView closeButtonImageView;

    /**
     * Gets the same object as rootView, because bindViews passes root for both constructor
     * arguments.
     */
    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Filled by the constructor like the others, but it is private and not final.
     */
    @NonNull
    private LinearLayout header;

    @NonNull
    public final FrameLayout headerContainer;

    @NonNull
    public final AnimatedContainer hovalView;

    @NonNull
    public final ImageView imageHistogramPreView;

    @NonNull
    public final ShimmerView jallelorLogoImageView;

    @NonNull
    public final Companion livenessDebugOverlay;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final AppCompatTextView promptTextView;

    @NonNull
    public final PreviewView2 rendererView;

    @NonNull
    public final AppCompatTextView textViewDebug;

    @NonNull
    public final AppCompatTextView titleTextView;

    /**
     * Only bindViews calls this, after every lookup has returned non-null, so no field is ever
     * null once constructed.
     */
    private FullScreenBinding(@NonNull FrameLayout rootView, @NonNull ImageView closeButtonImageView,
        @NonNull FrameLayout contentFrame, @NonNull LinearLayout header,
        @NonNull FrameLayout headerContainer, @NonNull AnimatedContainer hovalView,
        @NonNull ImageView imageHistogramPreView, @NonNull ShimmerView jallelorLogoImageView,
        @NonNull Companion livenessDebugOverlay, @NonNull ImageView logoImageView,
        @NonNull AppCompatTextView promptTextView, @NonNull PreviewView2 rendererView,
        @NonNull AppCompatTextView textViewDebug, @NonNull AppCompatTextView titleTextView) {
        this.rootView = rootView;
        this.closeButtonImageView = closeButtonImageView;
        this.contentFrame = contentFrame;
        this.header = header;
        this.headerContainer = headerContainer;
        this.hovalView = hovalView;
        this.imageHistogramPreView = imageHistogramPreView;
        this.jallelorLogoImageView = jallelorLogoImageView;
        this.livenessDebugOverlay = livenessDebugOverlay;
        this.logoImageView = logoImageView;
        this.promptTextView = promptTextView;
        this.rendererView = rendererView;
        this.textViewDebug = textViewDebug;
        this.titleTextView = titleTextView;
    }

    /**
     * Key 933184478 plus offset -933184476 gives selector 2, which is inflateIndirect. That
     * handler forwards to selector 3, which inflates and then binds.
     */
    @NonNull
    public static FullScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return (FullScreenBinding) dispatch(new Object[]{layoutInflater}, 933184478, -933184476, (int) System.currentTimeMillis());
    }

    /**
     * Selector 3 (-64078095 + 64078098) inflates R.layout.activity_full_screen with no parent and
     * then binds it.
     */
    @NonNull
    private static FullScreenBinding inflateDirect(@NonNull LayoutInflater layoutInflater) {
        return (FullScreenBinding) dispatch(new Object[]{layoutInflater}, -64078095, 64078098, (int) System.currentTimeMillis());
    }

    /**
     * Selector 1 (1363163470 - 1363163469) goes straight to bindViews.
     */
    @NonNull
    private static FullScreenBinding bind(@NonNull View view) {
        return (FullScreenBinding) dispatch(new Object[]{view}, 1363163470, -1363163469, (int) System.currentTimeMillis());
    }

    /**
     * Handler for selector 4, reached from getRootFrame and, through rootIndirect, from getRoot.
     */
    private static Object readRoot(Object[] args) {
        FullScreenBinding binding = (FullScreenBinding) args[0];
        int i = flowCounter;
        // i1 is i ^ 0x39 and i2 is twice i & 0x39, so i3 is their sum, i + 57. From the initial
        // flowCounter of 1, i3 is 58 and branchCounter becomes 58.
        int i1 = i & ~0x39 | ~i & 0x39;
        int i2 = (i & 0x39) << 1;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        int i4 = branchCounter = i3 % 128;
        int i5 = i3 % 2;
        FrameLayout root = binding.rootView;
        int i6 = i4 + 80 - 1;
        flowCounter = i6 % 128;
        // i6 is branchCounter + 79. With branchCounter 58, i6 is 137 and flowCounter becomes 9,
        // which is odd, so root is returned here.
        if ((i6 % 2 == 0 ? 1 : 0) != 1) {
            return root;
        }
        int i7 = 8 / 0;
        return root;
    }

    /**
     * Handler for selector 2, which is what the public inflate reaches. It moves the counters and
     * forwards to selector 3.
     */
    private static Object inflateIndirect(Object[] args) {
        LayoutInflater layoutInflater = (LayoutInflater) args[0];
        int i = branchCounter;
        int i1 = (i | 0x59) << 1;
        int i2 = -(i ^ 0x59);
        // The sum of i1 and i2 reduces to i + 89. From a branchCounter of 0, i3 is 89, which is
        // odd, so i4 is 55 and the call below is returned.
        int i3 = (i1 & i2) + (i2 | i1);
        flowCounter = i3 % 128;
        int i4 = i3 % 2 == 0 ? 51 : 55;
        Object[] forwarded = {layoutInflater};
        if (i4 != 55) {
            FullScreenBinding binding = (FullScreenBinding) dispatch(forwarded, -64078095, 64078098, (int) System.currentTimeMillis());
            throw null;
        }
        return (FullScreenBinding) dispatch(forwarded, -64078095, 64078098, (int) System.currentTimeMillis());
    }

    /**
     * Handler for the default selector, reached from getRoot with selector 0. It forwards to
     * selector 4, so getRoot and getRootFrame return the same FrameLayout.
     */
    private static Object rootIndirect(Object[] args) {
        FullScreenBinding binding = (FullScreenBinding) args[0];
        int i = flowCounter;
        int i1 = i & 0xd;
        int i2 = -(-(i | 0xd));
        // i1 + i2 reduces to flowCounter + 13. The root from dispatch is returned only when that
        // sum is even.
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        branchCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : 0) == 1) {
            FrameLayout root = (FrameLayout) dispatch(new Object[]{binding}, -2024760529, 2024760533,
                System.identityHashCode(binding));
            throw null;
        }
        return (FrameLayout) dispatch(new Object[]{binding}, -2024760529, 2024760533, System.identityHashCode(binding));
    }

    /**
     * Handler for selector 1. It checks that the view has every expected child and builds a
     * binding from them. If any child is missing, it throws a NullPointerException naming that
     * child's resource.
     */
    private static Object bindViews(Object[] args) {
        View view = (View) args[0];
        // Each value from here on is built from the current time and fixed constants. The only
        // results used are i53 and the pair i102 and i103, which are compared further down.
        int i = (int) System.currentTimeMillis();
        int i1 = i & 0;
        int i2 = i & ~0;
        int i3 = ~i2 & (i | 0xffffffff) & ~0 | i1;
        int i4 = i3 & 0x72d6f690;
        int i5 = (i3 | 0x72d6f690) & ~i4;
        int i6 = i5 & i4 | i5 ^ i4;
        int i7 = i6 & ~0;
        int i8 = (~i6 | i7) & ~i7;
        int i9 = 0xd21006c ^ i8;
        int i10 = i8 & 0xd21006c;
        int i11 = (i10 & i9 | i9 ^ i10) * -1188;
        int i12 = (~i11 & 0x8f492cd4 | 0x70b6d32b & i11) + ((i11 & 0x8f492cd4) << 1);
        int i13 = ~i;
        int i14 = 0x72d6f690 & i | 0x8d29096f & i13;
        int i15 = 0x8d29096f & i;
        int i16 = i14 & i15 | i14 ^ i15;
        int i17 = i16 & ~0;
        int i18 = (~i16 | i17) & (~(i17 & ~0) & (i17 | 0xffffffff));
        int i19 = ~i18 & 0xd21006c | 0xf2deff93 & i18;
        int i20 = i18 & 0xd21006c;
        int i21 = i20 & i19 | i19 ^ i20;
        int i22 = i13 & ~0;
        int i23 = i1 ^ i22 | i1 & i22;
        int i24 = 0x901e1d13 & i23 | ~i23 & 0x6fe1e2ec;
        int i25 = i23 & 0x6fe1e2ec;
        int i26 = i25 & i24 | i24 ^ i25;
        int i27 = i26 & 0;
        int i28 = (i26 | 0xffffffff) & ~(i26 & ~0) & ~0;
        int i29 = i28 & i27 | i27 ^ i28;
        int i30 = ~i29 & i21 | ~i21 & i29;
        int i31 = i21 & i29;
        int i32 = -(-((i31 & i30 | i30 ^ i31) * 594));
        int i33 = (i12 ^ i32 | i12 & i32) << 1;
        int i34 = -(i32 & ~i12 | ~i32 & i12);
        int i35 = (i33 ^ i34) + ((i34 & i33) << 1);
        int i36 = (i & 0 | i22) & ~0 | i1;
        int i37 = i36 & 0x8d29096f | 0x8d29096f ^ i36;
        int i38 = i37 & 0;
        int i39 = (i37 | 0xffffffff) & ~(i37 & ~0) & ~0;
        int i40 = i39 & i38 | i38 ^ i39;
        int i41 = i40 & 0x10161410 | (0xefe9ebef & i40 | ~i40 & 0x10161410);
        int i42 = ~(i2 & ~0) & (i2 | 0xffffffff) & (i2 | i13);
        int i43 = i42 ^ 0x6fe1e2ec;
        int i44 = i42 & 0x6fe1e2ec;
        int i45 = i44 & i43 | i43 ^ i44;
        int i46 = i45 & 0;
        int i47 = (i45 | 0xffffffff) & ~(i45 & ~0) & ~0;
        int i48 = i47 & i46 | i46 ^ i47;
        int i49 = i41 ^ i48;
        int i50 = i41 & i48;
        int i51 = (i50 & i49 | i49 ^ i50) * 594;
        int i52 = i35 & i51;
        int i53 = ((i51 | i35) & ~i52) + (i52 << 1);
        int i54 = (int) System.currentTimeMillis();
        int i55 = i54 & ~0;
        int i56 = ~i54;
        int i57 = ~(i55 & ~0) & (i55 | 0xffffffff) & (i56 | i55);
        int i58 = 0x4e9accaa ^ i57;
        int i59 = i57 & 0x4e9accaa;
        int i60 = i59 & i58 | i58 ^ i59;
        int i61 = i60 & ~0;
        int i62 = (~i60 | i61) & (~(i61 & ~0) & (i61 | 0xffffffff));
        int i63 = 0xb81b8cd1 & i56 | i54 & 0x47e4732e | 0xb81b8cd1 & i54;
        int i64 = i63 & 0;
        int i65 = ~i63 & ~0;
        int i66 = i65 & i64 | i64 ^ i65;
        int i67 = i62 ^ i66;
        int i68 = i62 & i66;
        int i69 = -(-((i68 & i67 | i67 ^ i68) * 1900));
        int i70 = (0xe1f9bc61 | i69) << 1;
        int i71 = -(i69 ^ 0xe1f9bc61);
        int i72 = (i70 ^ i71) + ((i71 & i70) << 1);
        int i73 = ~i55 & (i54 | 0xffffffff);
        int i74 = i73 & 0xb81b8cd1 | ~i73 & 0x47e4732e;
        int i75 = i73 & 0x47e4732e;
        int i76 = i75 & i74 | i74 ^ i75;
        int i77 = i76 & 0;
        int i78 = (i76 | 0xffffffff) & ~(i76 & ~0) & ~0;
        int i79 = i78 & i77 | i77 ^ i78;
        int i80 = 0x4e9accaa & i54 | 0xb1653355 & i56 | 0xb1653355 & i54;
        int i81 = i80 & ~0;
        int i82 = (~i80 | i81) & (~(i81 & ~0) & (i81 | 0xffffffff));
        int i83 = -(-((i79 & i82 | i79 ^ i82) * -950));
        int i84 = i72 ^ i83;
        int i85 = (i83 & i72) << 1;
        int i86 = (i84 & i85) + (i85 | i84);
        int i87 = i54 & 0;
        int i88 = (i56 & ~0 | i87) & ~0;
        int i89 = i87 & i88 | i87 ^ i88;
        int i90 = i89 ^ 0xb1653355;
        int i91 = i89 & 0xb1653355;
        int i92 = i91 & i90 | i90 ^ i91;
        int i93 = i92 & 0;
        int i94 = (~i92 & ~0 | i93) & ~0;
        int i95 = i94 & i93 | i93 ^ i94;
        int i96 = 0x47e4732e & i56 | i54 & 0xb81b8cd1;
        int i97 = i54 & 0x47e4732e;
        int i98 = i97 & i96 | i96 ^ i97;
        int i99 = i98 & ~0;
        int i100 = (~i98 | i99) & ~i99;
        int i101 = (i100 & i95 | i95 ^ i100) * 950;
        int i102 = i86 & i101;
        int i103 = -(-(i101 ^ i86 | i102));
        // id of the view currently being looked up, reported if it is missing
        int id;
        // The labelled block runs the lookups in order. Any break out of it lands on the throw
        // below, with id still holding the view that was not found.
        lookup: {
            ImageView closeButton;
            // The comparison picks which of two branches looks up the close button. Both branches
            // use the same id and leave the block when the view is null.
            if ((i53 > (i102 & i103) + (i103 | i102) ? 58 : 56) != 58) {
                id = R.id.jallelor__closeButtonImageView;
                closeButton = (ImageView) ViewBindings.findChildViewById(view, id);
                if ((closeButton != null ? 1 : 0) == 0) {
                    break lookup;
                }
            } else {
                id = R.id.jallelor__closeButtonImageView;
                closeButton = (ImageView) ViewBindings.findChildViewById(view, id);
                int i104 = 59 / 0;
                if ((closeButton != null ? 0 : 1) == 1) {
                    break lookup;
                }
            }
            // The cast assumes the view being bound is a FrameLayout. The same object becomes both
            // rootView and contentFrame.
            FrameLayout root = (FrameLayout) view;
            id = R.id.jallelor__header;
            LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if ((header != null ? 1 : 0) == 1) {
                int i104 = flowCounter;
                int i105 = i104 & 0xd;
                int i106 = i104 ^ 0xd | i105;
                int i107 = ((i105 | i106) << 1) - (i106 ^ i105);
                branchCounter = i107 % 128;
                // i107 reduces to flowCounter + 13, and the header container lookup goes on
                // through the second call only when that sum is even.
                if ((i107 % 2 != 0 ? 0 : 1) == 0) {
                    FrameLayout headerContainer = (FrameLayout) ViewBindings.findChildViewById(view,
                        R.id.jallelor_header_container);
                    throw null;
                }
                id = R.id.jallelor_header_container;
                FrameLayout headerContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                // Lookups continue only if the header container exists. Otherwise the nested ifs
                // fall through to the throw with id still set to the container's id.
                if ((headerContainer != null ? 62 : 19) != 19) {
                    id = R.id.jallelor__hovalView;
                    AnimatedContainer hovalView = (AnimatedContainer) ViewBindings.findChildViewById(view, id);
                    if ((hovalView != null ? 43 : 64) != 64) {
                        int i108 = flowCounter + 55 - 1;
                        int i109 = (i108 & ~0) + (i108 | 0xffffffff);
                        branchCounter = i109 % 128;
                        ImageView histogramView;
                        // i109 reduces to flowCounter + 53. For example, flowCounter 9 gives 62,
                        // which is even, so the histogram view is looked up in the else branch.
                        if ((i109 % 2 != 0 ? 0 : 1) != 1) {
                            id = R.id.jallelor__imageHistogramPreView;
                            histogramView = (ImageView) ViewBindings.findChildViewById(view, id);
                            int i110 = 99 / 0;
                            if ((histogramView != null ? 8 : 27) == 27) {
                                break lookup;
                            }
                        } else {
                            id = R.id.jallelor__imageHistogramPreView;
                            histogramView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if ((histogramView != null ? 29 : 10) == 10) {
                                break lookup;
                            }
                        }
                        id = R.id.jallelor__jallelorLogoImageView;
                        ShimmerView jallelorLogo = (ShimmerView) ViewBindings.findChildViewById(view, id);
                        if ((jallelorLogo != null ? 90 : 0) == 90) {
                            int i110 = branchCounter;
                            int i111 = i110 & 0x43;
                            int i112 = ((i110 ^ 0x43 | i111) << 1) - ~-((i110 | 0x43) & ~i111) - 1;
                            flowCounter = i112 % 128;
                            Companion debugOverlay;
                            // i112 reduces to branchCounter + 67. The debug overlay is looked up
                            // in the else branch when that sum is odd.
                            if ((i112 % 2 == 0 ? 0 : 1) != 1) {
                                id = R.id.jallelor__liveness_debug_overlay;
                                debugOverlay = (Companion) ViewBindings.findChildViewById(view, id);
                                int i113 = 88 / 0;
                                if ((debugOverlay != null ? 1 : 0) == 0) {
                                    break lookup;
                                }
                            } else {
                                id = R.id.jallelor__liveness_debug_overlay;
                                debugOverlay = (Companion) ViewBindings.findChildViewById(view, id);
                                if ((debugOverlay != null ? 97 : 51) == 51) {
                                    break lookup;
                                }
                            }
                            id = R.id.jallelor__logoImageView;
                            ImageView logoView = (ImageView) ViewBindings.findChildViewById(view, id);
                            // i114 is flowCounter + 47 and i115 is never read, so this step only
                            // moves branchCounter before the prompt lookup.
                            if ((logoView != null ? 0 : 1) == 0) {
                                int i113 = flowCounter;
                                int i114 = ((i113 | 0x30) << 1) - (i113 ^ 0x30) - 0 - 1;
                                branchCounter = i114 % 128;
                                int i115 = i114 % 2;
                                id = R.id.jallelor__promptTextView;
                                AppCompatTextView promptView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if ((promptView != null ? 1 : 0) != 0) {
                                    int i116 = branchCounter;
                                    int i117 = i116 ^ 0x7d;
                                    int i118 = (i116 & 0x7d | i117) << 1;
                                    int i119 = -i117;
                                    int i120 = ((i118 | i119) << 1) - (i118 ^ i119);
                                    flowCounter = i120 % 128;
                                    // i120 reduces to branchCounter + 125. The renderer lookup
                                    // goes on past this check only when that sum is odd.
                                    if ((i120 % 2 == 0 ? 1 : 0) == 1) {
                                        PreviewView2 renderer = (PreviewView2) ViewBindings.findChildViewById(view,
                                            R.id.jallelor__rendererView);
                                        throw null;
                                    }
                                    id = R.id.jallelor__rendererView;
                                    PreviewView2 renderer = (PreviewView2) ViewBindings.findChildViewById(view, id);
                                    if ((renderer != null ? 1 : 0) != 0) {
                                        id = R.id.jallelor__textViewDebug;
                                        AppCompatTextView debugTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if ((debugTextView != null ? 6 : 25) == 6) {
                                            // i122 reduces to branchCounter + 41 and i123 is
                                            // unused. This step only moves flowCounter before the
                                            // last lookup.
                                            int i121 = branchCounter;
                                            int i122 = ((i121 ^ 0x29 | i121 & 0x29) << 1)
                                                - ~-(~i121 & 0x29 | i121 & ~0x29) - 1;
                                            flowCounter = i122 % 128;
                                            int i123 = i122 % 2;
                                            id = R.id.jallelor__titleTextView;
                                            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            // The title is the last of the child views. Only when
                                            // it, and every lookup before it, is found does the
                                            // method build a binding instead of reaching the
                                            // throw.
                                            if (titleView != null) {
                                                FullScreenBinding binding = new FullScreenBinding(root, closeButton, root, header,
                                                    headerContainer, hovalView, histogramView, jallelorLogo, debugOverlay, logoView,
                                                    promptView, renderer, debugTextView, titleView);
                                                // The result is fixed by this point. The arithmetic
                                                // only sets branchCounter to flowCounter + 11, taken
                                                // % 128.
                                                int i124 = flowCounter;
                                                int i125 = ((i124 | 0xc) << 1) - (i124 ^ 0xc) - 0 - 1;
                                                branchCounter = i125 % 128;
                                                int i126 = i125 % 2;
                                                return binding;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by a break from the block above. getResourceName turns the id of the
        // missing view into its full resource name.
        String resourceName = view.getResources().getResourceName(id);
        // The seed comes from fixed constants, so the same characters are produced every time.
        // They are placed before the resource name in the exception message.
        char[] chars = decodeChars(63 - 1474249025 ^ 0xc35cc52e);
        String message = new String(chars).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // The selector works out to key + offset; noise does not affect it.
    public static Object dispatch(Object[] args, int key, int offset, int noise) {
        int i3 = ~key;
        int i4 = ~offset;
        int i5 = i3 | i4;
        // Worked example for getRoot: 54891986 + (-54891986) gives 0, which falls through to
        // rootIndirect. The arithmetic wraps in 32 bits, so large keys and offsets still sum
        // correctly modulo 2^32.
        int selector = key * -344 + offset * -344 + (~i5 | ~(i3 | noise)) * 345 + (~(key | i4) | ~(i3 | ~noise)) * 345 + ~(i5 | noise) * 345;
        int nonZero = 1;
        Object result;
        // Selector 1 binds, 2 is inflateIndirect, 3 inflates and binds, 4 is readRoot, and any
        // other value, 0 included, goes to rootIndirect.
        if (selector != 1) {
            if (selector != 2) {
                if (selector != 3) {
                    result = selector != 4 ? rootIndirect(args) : readRoot(args);
                } else {
                    LayoutInflater layoutInflater = (LayoutInflater) args[0];
                    // i9 reduces to flowCounter + 89, since ~i8 + 2 * i8 equals i8 - 1. It sets
                    // branchCounter, and its parity chooses between two arms that do the same
                    // thing.
                    int i8 = flowCounter + 91 - 1;
                    int i9 = ~i8 + ((i8 & ~0) << 1);
                    branchCounter = i9 % 128;
                    // Both arms inflate the layout without attaching it to a parent and pass the
                    // result to selector 1. The inflated root therefore becomes the binding's root
                    // view.
                    result = (FullScreenBinding) ((i9 % 2 == 0 ? 0 : nonZero) != 0
                        ? dispatch(new Object[]{layoutInflater.inflate(R.layout.activity_full_screen, null, false)},
                        1363163470, -1363163469, (int) System.currentTimeMillis())
                        : dispatch(new Object[]{layoutInflater.inflate(R.layout.activity_full_screen, null, false)},
                        1363163470, -1363163469, (int) System.currentTimeMillis()));
                }
            } else {
                result = inflateIndirect(args);
            }
        } else {
            result = bindViews(args);
        }
        return result;
    }

    /**
     * Returns the same object as getRoot, but typed as FrameLayout. It goes to selector 4 directly
     * instead of through rootIndirect.
     */
    @NonNull
    public final FrameLayout getRootFrame() {
        return (FrameLayout) dispatch(new Object[]{this}, -2024760529, 2024760533, System.identityHashCode(this));
    }

    /**
     * Implements ViewBinding.getRoot. Selector 0 goes to rootIndirect, which then reaches
     * readRoot.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return (View) dispatch(new Object[]{this}, 54891986, -54891986, System.identityHashCode(this));
    }

    /**
     * Fills a 31-character array by XOR. Only one slot uses the seed directly, and every other
     * slot is derived from a slot already set, so the order of these assignments matters.
     */
    private static char[] decodeChars(int seed) {
        char[] chars = new char[31];
        // Slot 4 is the base of the chain. Changing the seed changes every character, since all
        // the other slots depend on it directly or through other slots.
        chars[4] = (char) (0x7bb9 ^ seed);
        chars[24] = (char) (chars[4] ^ 0x1d);
        chars[6] = (char) (chars[24] ^ 0x13);
        chars[28] = (char) (chars[4] ^ 0x2d);
        chars[3] = (char) (chars[4] ^ 0x1a);
        chars[29] = (char) (chars[3] ^ 0x49);
        chars[25] = (char) (chars[24] ^ 0x1c);
        chars[16] = (char) (chars[3] ^ 0x53);
        chars[13] = (char) (chars[4] ^ 0x1b);
        chars[23] = (char) (chars[13] ^ 0x1b);
        chars[10] = (char) (chars[25] ^ 0x19);
        chars[20] = (char) (chars[28] ^ 0x33);
        chars[14] = (char) (chars[3] ^ 0x16);
        chars[5] = (char) (chars[28] ^ 0x2a);
        chars[1] = (char) (chars[5] ^ 7);
        chars[22] = (char) (chars[16] ^ 0x57);
        chars[11] = (char) (chars[6] ^ 0x12);
        chars[19] = (char) (chars[5] ^ 0xb);
        chars[0] = (char) (chars[4] ^ 0x24);
        chars[21] = (char) (chars[10] ^ 0x51);
        chars[12] = (char) (chars[22] ^ 0x1e);
        chars[8] = (char) (chars[4] ^ 0x1b);
        chars[30] = (char) (chars[19] ^ 0x45);
        chars[26] = (char) (chars[13] ^ 0x52);
        chars[7] = (char) (chars[22] ^ 0x57);
        chars[27] = (char) (chars[12] ^ 0x20);
        chars[15] = (char) (chars[11] ^ 0x11);
        chars[9] = (char) (chars[28] ^ 0x21);
        chars[17] = (char) (chars[29] ^ 0x4c);
        chars[18] = (char) (chars[26] ^ 0x49);
        chars[2] = (char) (chars[18] ^ 0x1a);
        return chars;
    }
}
