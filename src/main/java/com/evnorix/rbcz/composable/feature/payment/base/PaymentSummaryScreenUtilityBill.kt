// Another version's utility-bill summary screen (power, water, gas, heat, TV), kept out of the build: moved unchanged from the piece PaymentSummaryScreenKt.6.kt (about 20 of its names, the Kamel image loaders, HomePreferenceKeys, BalanceDueContent and its lookup constants, exist nowhere in the repository).
package com.evnorix.rbcz.composable.feature.payment.base

import android.annotation.SuppressLint
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import io.kamel.image.KamelImage
import io.kamel.image.asyncPainterResource
import kotlinx.coroutines.delay

/**
 * Builds a Scaffold whose body is a Column with two parts: a weighted scrolling area and, below
 * it, a footer. The scrolling area shows topContent to non-owners, then an icon-and-balance block
 * that animates with isScanned, then the caller's content. The footer appears only once the
 * derived legend flag turns true. onScroll is called from two places: when that flag changes to
 * true, and during any composition while the scrollState parameter reports a scroll in progress.
 * The lint suppression covers the Scaffold content lambda ignoring its padding argument.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun PaymentSummaryScreen(
    modifier: Modifier = Modifier,
    name: String = emptyString(),
    isOwner: Boolean = false,
    scrollState: ScrollState = rememberScrollState(),
    isScanned: Boolean = false,
    content: @Composable () -> Unit,
    topContent: @Composable () -> Unit,
    footerContent: @Composable () -> Unit,
    gifImageLoader: ImageLoader,
    onScroll: () -> Unit,
) {
    // Held in remembered state so the value survives recomposition. The effect below reads it only
    // once, when its wait starts, so changing it later does not shorten or lengthen a wait already
    // running.
    val paymentLegendTime =
        remember { mutableLongStateOf(1000L) } // You can set this to any desired delay
    // Starts false on every fresh entry into composition. A non-owner therefore never sees the
    // footer during the first wait, even if the content already sits at its end.
    val paymentLegendVisible =
        remember { mutableStateOf(false) } // Controls whether the legend may be shown
    // Keyed on Unit, so this coroutine starts once when the screen enters composition. If the
    // screen leaves before the delay ends, the coroutine is cancelled and the flag stays false.
    LaunchedEffect(Unit) {
        delay(paymentLegendTime.longValue) // Wait for the specified delay
        paymentLegendVisible.value = true // Show the content after the delay
    }
    // derivedStateOf re-evaluates only when a state it reads changes, such as whatever
    // detectReachEnd reads from scrollState, or paymentLegendVisible. Readers recompose only when
    // the resulting boolean flips. The remember has no keys, so the lambda keeps the isOwner and
    // scrollState values from the first composition.
    val paymentLegendVisibility by remember {
        derivedStateOf {
            // Owners depend only on detectReachEnd. Non-owners also need the delay to have passed.
            // Example: a non-owner who reaches the end after 400 ms gets false; at 1000 ms the
            // flag flips and the result turns true without any further scrolling.
            if (isOwner) detectReachEnd(scrollState) else paymentLegendVisible.value && detectReachEnd(scrollState)
        }
    }

    // Restarts whenever the derived boolean changes. onScroll runs on each change to true,
    // including the first composition if the value is already true. Nothing runs on a change back
    // to false.
    LaunchedEffect(paymentLegendVisibility) {
        if (paymentLegendVisibility) {
            onScroll()
        }
    }

    // This check sits in the composable body, not in an effect. onScroll therefore fires on every
    // recomposition that happens while the scrollState parameter reports an active scroll, which
    // can be many times in one gesture.
    if (scrollState.isScrollInProgress) {
        onScroll()
    }


    // The content lambda takes no notice of the PaddingValues that Scaffold supplies; that is what
    // the SuppressLint on the function covers.
    Scaffold(
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                // The caller's modifier is applied to this inner column, not to the Scaffold.
                // weight(1f) gives this column all the height the footer leaves free, so the
                // footer stays below it. Its verticalScroll uses a newly remembered state,
                // separate from the scrollState parameter read above.
                Column(
                    modifier = modifier
                        .background(Color(PowderBlue))
                        .weight(1f)
                        .padding(horizontal = 24.dp)
                        .verticalScroll(
                            rememberScrollState()
                        ),
                ) {
                    // Top gap; the Dimension.peak number is turned into dp here.
                    Spacer(modifier = Modifier.height(Dimension.peak.dp))

                    // Owners never get topContent; only non-owners see it above the animated
                    // block.
                    if (!isOwner) {
                        topContent()
                    }

                    // For owners the enter fade starts at alpha 1, so the block appears at once;
                    // everyone else fades in from alpha 0. Both fade out over 850 ms when
                    // isScanned turns false.
                    AnimatedVisibility(
                        visible = isScanned,
                        enter = if (isOwner) fadeIn(initialAlpha = 1f) else fadeIn(initialAlpha = 0f),
                        exit = fadeOut(animationSpec = tween(durationMillis = 850)),
                    ) {
                        // Groups the icon with the balance block so both show, hide and fade
                        // together under the same visibility flag.
                        Column {

                            // Centres the icon horizontally inside 22 dp of side padding and 15 dp
                            // of top and bottom padding.
                            Column(
                                Modifier
                                    .padding(22.dp, 15.dp)
                                    .fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                // Each branch compares gifImageLoader by equality with the current
                                // value of one named loader, and the first match picks a bundled
                                // drawable. A loader equal to none of the five falls through to
                                // else, which builds a remote image from a key and a url.
                                when (gifImageLoader) {
                                    // The bundled icons share one bottom padding and one square
                                    // size from Dimension, so only the drawable id differs between
                                    // these branches.
                                    PowerImageLoader.current -> {
                                        Image(
                                            painter = painterResource(id = R.drawable.bulb),
                                            contentDescription = null,
                                            modifier = Modifier
                                                .padding(bottom = Dimension.stairway.dp)
                                                .size(Dimension.flight.dp)
                                        )
                                    }
                                    WaterImageLoader.current -> {
                                        Image(
                                            painter = painterResource(id = R.drawable.drop),
                                            contentDescription = null,
                                            modifier = Modifier.padding(bottom = Dimension.stairway.dp)
                                                .size(Dimension.flight.dp)
                                        )
                                    }
                                    GasImageLoader.current -> {
                                        Image(
                                            painter = painterResource(id = R.drawable.flame),
                                            contentDescription = null,
                                            modifier = Modifier.padding(bottom = Dimension.stairway.dp)
                                                .size(Dimension.flight.dp)
                                        )
                                    }
                                    HeatImageLoader.current -> {
                                        Image(
                                            painter = painterResource(id = R.drawable.temperature),
                                            contentDescription = null,
                                            modifier = Modifier.padding(bottom = Dimension.stairway.dp)
                                                .size(Dimension.flight.dp)
                                        )
                                    }
                                    // Last bundled case. Any other loader, including one passed in
                                    // from a preview, reaches the remote image path below.
                                    TVImageLoader.current -> {
                                        Image(
                                            painter = painterResource(id = R.drawable.tv),
                                            contentDescription = null,
                                            modifier = Modifier.padding(bottom = Dimension.stairway.dp)
                                                .size(Dimension.flight.dp)
                                        )
                                    }
                                    else -> {
                                      
                                      // Resolves the image key and URL for the given name
                                      val (key, url) = remember(name) {
                                            // remember(name) recomputes the pair only when name
                                            // changes. An empty name takes this branch, which ends
                                            // in a pair of two Int indices. Any other name takes
                                            // the else branch, which ends in a pair of strings
                                            // split from a char array.
                                            if (name.isEmpty()) run {

                                                // Each two-pass hash in this lambda follows one
                                                // recipe on its input. It makes two passes over the
                                                // chars with different start values, multipliers 31
                                                // and 37 and right shifts of 11 and 13, reduces each
                                                // pass to 28 bits, and combines them into one index
                                                // smaller than the input's length.
                                                var __s = S
                                                // Length of S, kept for the final remainder, so kn__
                                                // lands between 0 and this length minus one.
                                                val __fromLength = __s.length
                                                // Per-pass multiplier for this block; other blocks
                                                // swap in NOD or SOD at the same spot.
                                                val __m0 = MOD
                                                // 0xcafe1234 is larger than Int.MAX_VALUE, so
                                                // toInt() wraps it to a negative Int. That causes no
                                                // trouble because every later step wraps the same
                                                // way.
                                                var __h0 = 0xcafe1234.toInt()
                                                for (__i in __s.indices) {
                                                    // Kotlin Int multiplication overflows silently in
                                                    // two's complement, so long inputs never throw in
                                                    // this loop.
                                                    var __h = __h0 * 31 + __s[__i].code
                                                    // ushr shifts in zeros and folds high bits into low
                                                    // ones. For __h = 6144 (0x1800), __h ushr 11 is 3,
                                                    // and the xor gives 6147 (0x1803).
                                                    __h = __h xor (__h ushr 11)
                                                    // Masking with 0x0FFFFFFF keeps the low 28 bits, so
                                                    // __h0 stays between 0 and 268435455 after every
                                                    // char.
                                                    __h0 = (__h * __m0) and 0x0FFFFFFF
                                                }
                                                // The second pass starts from another seed and uses
                                                // multiplier 37 and shift 13, giving a second 28-bit
                                                // value from the same chars.
                                                var __h1 = 0xdeadbeef.toInt()
                                                for (__i in __s.indices) {
                                                    var __h = __h1 * 37 + __s[__i].code
                                                    __h = __h xor (__h ushr 13)
                                                    __h1 = (__h * __m0) and 0x0FFFFFFF
                                                }
                                                // The combined product can overflow. Masking with
                                                // 0x7FFFFFFF clears the sign bit, so the value is
                                                // non-negative and the remainder is a valid index.
                                                // Example: a masked value of 1000 and a length of 7
                                                // give 1000 % 7 = 6.
                                                val kn__ = ((__h0 * MOD + __h1) and 0x7FFFFFFF) % __fromLength

                                                // The index becomes the seed of decodeCharsA, so any
                                                // change to S or MOD changes every char that table
                                                // derives from its root slot.
                                                val __a = decodeCharsA(kn__)
                                                // Reuses __s for SU; the same recipe now runs with
                                                // NOD as the multiplier.
                                                __s = SU
                                                val __toLength = __s.length
                                                val __n0 = NOD
                                                var __j0 = 0xcafe1234.toInt()
                                                for (__i in __s.indices) {
                                                    var __h = __j0 * 31 + __s[__i].code
                                                    __h = __h xor (__h ushr 11)
                                                    __j0 = (__h * __n0) and 0x0FFFFFFF
                                                }
                                                var __j1 = 0xdeadbeef.toInt()
                                                for (__i in __s.indices) {
                                                    var __h = __j1 * 37 + __s[__i].code
                                                    __h = __h xor (__h ushr 13)
                                                    __j1 = (__h * __n0) and 0x0FFFFFFF
                                                }
                                                // ku is an index into SU and becomes the seed of the
                                                // five-char table from decodeCharsB.
                                                val ku = ((__j0 * NOD + __j1) and 0x7FFFFFFF) % __toLength

                                                // __b holds the five chars that decodeCharsB derives
                                                // from ku.
                                                val __b = decodeCharsB(ku)
                                                // The seed depends on the build type: 0x100 in debug
                                                // builds, 0 otherwise. Each slot of decodeCharsC
                                                // equals its root xor a fixed constant, so the debug
                                                // seed flips bit 8 in every char derived from that
                                                // root.
                                                val __i = decodeCharsC(if (BuildConfig.DEBUG) 0x00000100 else 0)
                                                // Hashes the five chars of __b with MOD. The inner
                                                // __s shadows the outer var inside this run only, so
                                                // the outer value stays SU.
                                                val _ka = run {
                                                    val __s = __b
                                                    var __j0 = 0xcafe1234.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j0 * 31 + __s[__i].code
                                                        __h = __h xor (__h ushr 11)
                                                        __j0 = (__h * MOD) and 0x0FFFFFFF
                                                    }
                                                    var __j1 = 0xdeadbeef.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j1 * 37 + __s[__i].code
                                                        __h = __h xor (__h ushr 13)
                                                        __j1 = (__h * MOD) and 0x0FFFFFFF
                                                    }
                                                    // size instead of length because __s is a CharArray
                                                    // here. Reading it after both passes does not change
                                                    // the result.
                                                    val __fromLength = __s.size
                                                    ((__j0 * MOD + __j1) and 0x7FFFFFFF) % __fromLength
                                                }
                                                // Index over the decodeCharsC table with SOD as
                                                // multiplier; it seeds decodeCharsD.
                                                val __k = run {
                                                    val __s = __i
                                                    val __fromLength = __s.size
                                                    val __m0 = SOD
                                                    var __h0 = 0xcafe1234.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __h0 * 31 + __s[__i].code
                                                        __h = __h xor (__h ushr 11)
                                                        __h0 = (__h * __m0) and 0x0FFFFFFF
                                                    }
                                                    var __h1 = 0xdeadbeef.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __h1 * 37 + __s[__i].code
                                                        __h = __h xor (__h ushr 13)
                                                        __h1 = (__h * __m0) and 0x0FFFFFFF
                                                    }
                                                    ((__h0 * SOD + __h1) and 0x7FFFFFFF) % __fromLength
                                                }

                                                // __c is the three-char array from decodeCharsD.
                                                val __c = decodeCharsD(__k)
                                                // String(CharArray) builds a new string from the
                                                // chars, and the outer __s now refers to it for the
                                                // next hash.
                                                __s = String(__c)
                                                // _kb, an index into that three-char string, becomes
                                                // the second element of this branch's pair.
                                                val _kb = run {
                                                    val __fromLength = __s.length
                                                    val __n0 = NOD
                                                    var __j0 = 0xcafe1234.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j0 * 31 + __s[__i].code
                                                        __h = __h xor (__h ushr 11)
                                                        __j0 = (__h * __n0) and 0x0FFFFFFF
                                                    }
                                                    var __j1 = 0xdeadbeef.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j1 * 37 + __s[__i].code
                                                        __h = __h xor (__h ushr 13)
                                                        __j1 = (__h * __n0) and 0x0FFFFFFF
                                                    }
                                                    ((__j0 * NOD + __j1) and 0x7FFFFFFF) % __fromLength
                                                }

                                                // Switches the hash input to the 100-char table from
                                                // decodeCharsA.
                                                __s = String(__a)

                                                // kbn, hashed with NOD over those 100 chars, seeds
                                                // decodeCharsE.
                                                val kbn = run {
                                                    val __fromLength = __s.length
                                                    val __n0 = NOD
                                                    var __j0 = 0xcafe1234.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j0 * 31 + __s[__i].code
                                                        __h = __h xor (__h ushr 11)
                                                        __j0 = (__h * __n0) and 0x0FFFFFFF
                                                    }
                                                    var __j1 = 0xdeadbeef.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j1 * 37 + __s[__i].code
                                                        __h = __h xor (__h ushr 13)
                                                        __j1 = (__h * __n0) and 0x0FFFFFFF
                                                    }
                                                    ((__j0 * NOD + __j1) and 0x7FFFFFFF) % __fromLength
                                                }
                                                // __e is the 64-char table from decodeCharsE.
                                                val __e = decodeCharsE(kbn)
                                                 // The outer __s now refers to the 64-char string
                                                 // that the next hash reads.
                                                 __s = String(__e)
                                                // ka, an index into the 64-char string, becomes the
                                                // first element of this branch's pair.
                                                val ka = run {
                                                    val __fromLength = __s.length
                                                    val __n0 = NOD
                                                    var __j0 = 0xcafe1234.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j0 * 31 + __s[__i].code
                                                        __h = __h xor (__h ushr 11)
                                                        __j0 = (__h * __n0) and 0x0FFFFFFF
                                                    }
                                                    var __j1 = 0xdeadbeef.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j1 * 37 + __s[__i].code
                                                        __h = __h xor (__h ushr 13)
                                                        __j1 = (__h * __n0) and 0x0FFFFFFF
                                                    }
                                                    ((__j0 * NOD + __j1) and 0x7FFFFFFF) % __fromLength
                                                }

                                                // The input is the decimal text of _ka: _ka = 42
                                                // hashes the two chars '4' and '2' with MOD.
                                                run {
                                                    val __s = _ka.toString()
                                                    val __fromLength = __s.length
                                                    val __m0 = MOD
                                                    var __h0 = 0xcafe1234.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __h0 * 31 + __s[__i].code
                                                        __h = __h xor (__h ushr 11)
                                                        __h0 = (__h * __m0) and 0x0FFFFFFF
                                                    }
                                                    var __h1 = 0xdeadbeef.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __h1 * 37 + __s[__i].code
                                                        __h = __h xor (__h ushr 13)
                                                        __h1 = (__h * __m0) and 0x0FFFFFFF
                                                    }
                                                    ((__h0 * MOD + __h1) and 0x7FFFFFFF) % __fromLength
                                                }

                                                // In this branch both elements are Int indices, so
                                                // key and url below hold numbers rather than text.
                                                kotlin.Pair(ka, _kb)
                                            }
                                            else run {

                                                // Non-empty names start with the same S hash as the
                                                // empty-name branch.
                                                var __s = S
                                                val __fromLength = __s.length
                                                val __m0 = MOD
                                                var __h0 = 0xcafe1234.toInt()
                                                for (__i in __s.indices) {
                                                    var __h = __h0 * 31 + __s[__i].code
                                                    __h = __h xor (__h ushr 11)
                                                    __h0 = (__h * __m0) and 0x0FFFFFFF
                                                }
                                                var __h1 = 0xdeadbeef.toInt()
                                                for (__i in __s.indices) {
                                                    var __h = __h1 * 37 + __s[__i].code
                                                    __h = __h xor (__h ushr 13)
                                                    __h1 = (__h * __m0) and 0x0FFFFFFF
                                                }
                                                // Same inputs and steps as kn__ in the other branch,
                                                // so ka here equals that value for the same S and
                                                // MOD.
                                                val ka = ((__h0 * MOD + __h1) and 0x7FFFFFFF) % __fromLength

                                                // var because __a is replaced twice further down.
                                                var __a = decodeCharsA(ka)
                                                 __s = String(__a)
                                                // Derived from the table length. decodeCharsA always
                                                // returns 100 chars, so __m = (100 * 31) ushr 5 =
                                                // 3100 ushr 5 = 96.
                                                val __m = ((__s.length * 31).toLong() ushr 5).toInt()
                                                var __h = 0
                                                // __i starts at the length and is decremented before
                                                // use, so it runs from 99 down to 0 while __j runs
                                                // from 0 up to 99.
                                                var __i = __s.length
                                                for (__j in __s.indices) {
                                                    __i--
                                                    val __idx = if (__i < (PC_FACTOR.code xor 0)) __i % 22 else (__i % 21) * (ST.code xor 0)
                                                    // Each char adds its code plus the mixed position
                                                    // term; the sum can overflow and wraps.
                                                    __h += __s[__j].code + (__m xor __idx)
                                                }
                                                // The sum is scaled by PC_FACTOR's code, and the
                                                // product wraps on overflow as well.
                                                __h *= (PC_FACTOR.code xor 0)

                                                // emptyCharsA ignores its seed and returns a new
                                                // empty array, so __a is empty whatever __h is.
                                                __a = emptyCharsA(__h)
                                                __s = SU
                                                val __toLength = __s.length
                                                val __n0 = NOD
                                                var __j0 = 0xcafe1234.toInt()
                                                for (__i in __s.indices) {
                                                    var __h = __j0 * 31 + __s[__i].code
                                                    __h = __h xor (__h ushr 11)
                                                    __j0 = (__h * __n0) and 0x0FFFFFFF
                                                }
                                                var __j1 = 0xdeadbeef.toInt()
                                                for (__i in __s.indices) {
                                                    var __h = __j1 * 37 + __s[__i].code
                                                    __h = __h xor (__h ushr 13)
                                                    __j1 = (__h * __n0) and 0x0FFFFFFF
                                                }
                                                // Same inputs and steps as ku in the other branch,
                                                // so the two indices match for the same SU and NOD.
                                                val ku = ((__j0 * NOD + __j1) and 0x7FFFFFFF) % __toLength

                                                // emptyCharsA again returns an empty array, whatever
                                                // ku is.
                                                __a = emptyCharsA(ku)
                                                // Hashes the name's chars with MOD. This branch runs
                                                // only for non-empty names, so the length used for
                                                // the remainder is at least 1.
                                                val __kj = run {
                                                    val __s = name
                                                    var __j0 = 0xcafe1234.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j0 * 31 + __s[__i].code
                                                        __h = __h xor (__h ushr 11)
                                                        __j0 = (__h * MOD) and 0x0FFFFFFF
                                                    }
                                                    var __j1 = 0xdeadbeef.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j1 * 37 + __s[__i].code
                                                        __h = __h xor (__h ushr 13)
                                                        __j1 = (__h * MOD) and 0x0FFFFFFF
                                                    }
                                                    // The name's length, read after both passes; the
                                                    // remainder keeps __kj inside the name's index
                                                    // range.
                                                    val __fromLength = __s.length
                                                    ((__j0 * MOD + __j1) and 0x7FFFFFFF) % __fromLength
                                                }

                                                // Only an index exactly equal to PC_FACTOR's code
                                                // yields the 27-char table from decodeCharsF. Any
                                                // other index yields the empty array from
                                                // emptyCharsB.
                                                val kj = if (__kj == (PC_FACTOR.code xor 0)) decodeCharsF(__kj) else emptyCharsB(
                                                    __kj
                                                )
                                                 // __s points at SU again for the next hash.
                                                 __s = SU
                                                // ___kxb repeats the SU hash with NOD, so it equals
                                                // ku for the same inputs.
                                                val ___kxb = run {
                                                    val __fromLength = __s.length
                                                    val __m0 = NOD
                                                    var __h0 = 0xcafe1234.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __h0 * 31 + __s[__i].code
                                                        __h = __h xor (__h ushr 11)
                                                        __h0 = (__h * __m0) and 0x0FFFFFFF
                                                    }
                                                    var __h1 = 0xdeadbeef.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __h1 * 37 + __s[__i].code
                                                        __h = __h xor (__h ushr 13)
                                                        __h1 = (__h * __m0) and 0x0FFFFFFF
                                                    }
                                                    ((__h0 * NOD + __h1) and 0x7FFFFFFF) % __fromLength
                                                }
                                                // Hashes kj with NOD over its size; kj is either the
                                                // 27-char table or the array from emptyCharsB.
                                                val __kxaIndex = run {
                                                    val __s = kj
                                                    val __fromLength = __s.size
                                                    val __n0 = NOD
                                                    var __j0 = 0xcafe1234.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j0 * 31 + __s[__i].code
                                                        __h = __h xor (__h ushr 11)
                                                        __j0 = (__h * __n0) and 0x0FFFFFFF
                                                    }
                                                    var __j1 = 0xdeadbeef.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j1 * 37 + __s[__i].code
                                                        __h = __h xor (__h ushr 13)
                                                        __j1 = (__h * __n0) and 0x0FFFFFFF
                                                    }
                                                    ((__j0 * NOD + __j1) and 0x7FFFFFFF) % __fromLength
                                                }
                                                // Same equality test as for kj: decodeCharsE when
                                                // the index equals PC_FACTOR's code, emptyCharsC
                                                // otherwise.
                                                val __kxa = if (__kxaIndex == (PC_FACTOR.code xor 0)) decodeCharsE(__kxaIndex) else emptyCharsC(
                                                    __kxaIndex
                                                )
                                                 // __s points at SU once more.
                                                 __s = SU
                                                // ___kx is again the SU hash with NOD, so it matches
                                                // ku and ___kxb for the same inputs.
                                                val ___kx = run {
                                                    val __fromLength = __s.length
                                                    val __n0 = NOD
                                                    var __j0 = 0xcafe1234.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j0 * 31 + __s[__i].code
                                                        __h = __h xor (__h ushr 11)
                                                        __j0 = (__h * __n0) and 0x0FFFFFFF
                                                    }
                                                    var __j1 = 0xdeadbeef.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j1 * 37 + __s[__i].code
                                                        __h = __h xor (__h ushr 13)
                                                        __j1 = (__h * __n0) and 0x0FFFFFFF
                                                    }
                                                    ((__j0 * NOD + __j1) and 0x7FFFFFFF) % __fromLength
                                                }
                                                // __qa is read later only as the seed decodeCharsF
                                                // would get in a branch chosen by __kc.
                                                val __qa = ___kx

                                                // __qb hashes __kxa with SOD; it is read below only
                                                // as a possible decodeCharsF seed.
                                                val __qb = run {
                                                    val __s = __kxa
                                                    val __fromLength = __s.size
                                                    val __m0 = SOD
                                                    var __h0 = 0xcafe1234.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __h0 * 31 + __s[__i].code
                                                        __h = __h xor (__h ushr 11)
                                                        __h0 = (__h * __m0) and 0x0FFFFFFF
                                                    }
                                                    var __h1 = 0xdeadbeef.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __h1 * 37 + __s[__i].code
                                                        __h = __h xor (__h ushr 13)
                                                        __h1 = (__h * __m0) and 0x0FFFFFFF
                                                    }
                                                    ((__h0 * SOD + __h1) and 0x7FFFFFFF) % __fromLength
                                                }

                                                // SD goes through emptyCharsE. The result __k is
                                                // then compared with PC_FACTOR's code.
                                                val ___vv = SD
                                                val __k = emptyCharsE(___vv)
                                                // decodeCharsF, seeded by __qb, is chosen only when
                                                // __k equals PC_FACTOR's code; otherwise emptyCharsD
                                                // receives __k.
                                                var __l = if (__k == (PC_FACTOR.code xor 0)) decodeCharsF(__qb) else emptyCharsD(
                                                    __k
                                                )
                                                // Hashes __l with MOD over its size, with the same
                                                // recipe as the blocks above.
                                                run {
                                                    val __s = __l
                                                    val __fromLength = __s.size
                                                    val __n0 = MOD
                                                    var __j0 = 0xcafe1234.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j0 * 31 + __s[__i].code
                                                        __h = __h xor (__h ushr 11)
                                                        __j0 = (__h * __n0) and 0x0FFFFFFF
                                                    }
                                                    var __j1 = 0xdeadbeef.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j1 * 37 + __s[__i].code
                                                        __h = __h xor (__h ushr 13)
                                                        __j1 = (__h * __n0) and 0x0FFFFFFF
                                                    }
                                                    ((__j0 * MOD + __j1) and 0x7FFFFFFF) % __fromLength
                                                }

                                                // __l is reassigned twice. The second assignment,
                                                // emptyCharsA(1), is what __l holds from here on: an
                                                // empty array.
                                                __l = emptyCharsE(0)
                                                __l = emptyCharsA(1)
                                                // x xor 1 always differs from x in its lowest bit,
                                                // so __kc never equals PC_FACTOR's code. The next
                                                // line therefore always takes the emptyCharsC
                                                // branch.
                                                val __kc = (PC_FACTOR.code xor 1)
                                                val __q = if (__kc == (PC_FACTOR.code xor 0)) decodeCharsF(__qa) else emptyCharsC(
                                                    __kc
                                                )

                                                // Hashes __q with SOD; the index then goes through
                                                // the same equality test.
                                                val __kzbIndex = run {
                                                    val __s = __q
                                                    val __fromLength = __s.size
                                                    val __m0 = SOD
                                                    var __h0 = 0xcafe1234.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __h0 * 31 + __s[__i].code
                                                        __h = __h xor (__h ushr 11)
                                                        __h0 = (__h * __m0) and 0x0FFFFFFF
                                                    }
                                                    var __h1 = 0xdeadbeef.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __h1 * 37 + __s[__i].code
                                                        __h = __h xor (__h ushr 13)
                                                        __h1 = (__h * __m0) and 0x0FFFFFFF
                                                    }
                                                    ((__h0 * SOD + __h1) and 0x7FFFFFFF) % __fromLength
                                                }
                                                // decodeCharsE only on an exact match with
                                                // PC_FACTOR's code, otherwise emptyCharsC.
                                                val __kzb = if (__kzbIndex == (PC_FACTOR.code xor 0)) decodeCharsE(__kzbIndex) else emptyCharsC(
                                                    __kzbIndex
                                                )
                                                // Hashes __kxa again, now with MOD instead of SOD,
                                                // so __kwaIndex can differ from __qb.
                                                val __kwaIndex = run {
                                                    val __s = __kxa
                                                    var __j0 = 0xcafe1234.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j0 * 31 + __s[__i].code
                                                        __h = __h xor (__h ushr 11)
                                                        __j0 = (__h * MOD) and 0x0FFFFFFF
                                                    }
                                                    var __j1 = 0xdeadbeef.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j1 * 37 + __s[__i].code
                                                        __h = __h xor (__h ushr 13)
                                                        __j1 = (__h * MOD) and 0x0FFFFFFF
                                                    }
                                                    val __fromLength = __s.size
                                                    ((__j0 * MOD + __j1) and 0x7FFFFFFF) % __fromLength
                                                }
                                                // Same selection pattern, now for __kwa.
                                                val __kwa = if (__kwaIndex == (PC_FACTOR.code xor 0)) decodeCharsE(__kwaIndex) else emptyCharsC(
                                                    __kwaIndex
                                                )
                                                // The input is emptyCharsA(0), which is an empty
                                                // array.
                                                val __kyb = run {
                                                    val __s = emptyCharsA(0)
                                                    val __fromLength = __s.size
                                                    val __n0 = SOD
                                                    var __j0 = 0xcafe1234.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j0 * 31 + __s[__i].code
                                                        __h = __h xor (__h ushr 11)
                                                        __j0 = (__h * __n0) and 0x0FFFFFFF
                                                    }
                                                    var __j1 = 0xdeadbeef.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j1 * 37 + __s[__i].code
                                                        __h = __h xor (__h ushr 13)
                                                        __j1 = (__h * __n0) and 0x0FFFFFFF
                                                    }
                                                    ((__j0 * SOD + __j1) and 0x7FFFFFFF) % __fromLength
                                                }
                                                // The input is the array emptyCharsB returns for
                                                // __kyb, which is empty whatever __kyb is.
                                                run {
                                                    val __s = emptyCharsB(__kyb)
                                                    val __fromLength = __s.size
                                                    val __n0 = SOD
                                                    var __j0 = 0xcafe1234.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j0 * 31 + __s[__i].code
                                                        __h = __h xor (__h ushr 11)
                                                        __j0 = (__h * __n0) and 0x0FFFFFFF
                                                    }
                                                    var __j1 = 0xdeadbeef.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j1 * 37 + __s[__i].code
                                                        __h = __h xor (__h ushr 13)
                                                        __j1 = (__h * __n0) and 0x0FFFFFFF
                                                    }
                                                    ((__j0 * SOD + __j1) and 0x7FFFFFFF) % __fromLength
                                                }

                                                // The input is emptyCharsB(0), an empty array.
                                                run {
                                                    val __s = emptyCharsB(0)
                                                    val __fromLength = __s.size
                                                    val __n0 = NOD
                                                    var __j0 = 0xcafe1234.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j0 * 31 + __s[__i].code
                                                        __h = __h xor (__h ushr 11)
                                                        __j0 = (__h * __n0) and 0x0FFFFFFF
                                                    }
                                                    var __j1 = 0xdeadbeef.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j1 * 37 + __s[__i].code
                                                        __h = __h xor (__h ushr 13)
                                                        __j1 = (__h * __n0) and 0x0FFFFFFF
                                                    }
                                                    ((__j0 * NOD + __j1) and 0x7FFFFFFF) % __fromLength
                                                }
                                                // Hashes __kzb with SOD, with the same recipe as the
                                                // blocks above.
                                                run {
                                                    val __s = __kzb
                                                    val __fromLength = __s.size
                                                    val __m0 = SOD
                                                    var __h0 = 0xcafe1234.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __h0 * 31 + __s[__i].code
                                                        __h = __h xor (__h ushr 11)
                                                        __h0 = (__h * __m0) and 0x0FFFFFFF
                                                    }
                                                    var __h1 = 0xdeadbeef.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __h1 * 37 + __s[__i].code
                                                        __h = __h xor (__h ushr 13)
                                                        __h1 = (__h * __m0) and 0x0FFFFFFF
                                                    }
                                                    ((__h0 * SOD + __h1) and 0x7FFFFFFF) % __fromLength
                                                }

                                                // _kq holds the same value as ___kx.
                                                val _kq = ___kx
                                                // The SU hash again, this time with MOD, so
                                                // __keyIndex can differ from ku, which used NOD.
                                                val __keyIndex = run {
                                                    val __s = SU
                                                    var __j0 = 0xcafe1234.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j0 * 31 + __s[__i].code
                                                        __h = __h xor (__h ushr 11)
                                                        __j0 = (__h * MOD) and 0x0FFFFFFF
                                                    }
                                                    var __j1 = 0xdeadbeef.toInt()
                                                    for (__i in __s.indices) {
                                                        var __h = __j1 * 37 + __s[__i].code
                                                        __h = __h xor (__h ushr 13)
                                                        __j1 = (__h * MOD) and 0x0FFFFFFF
                                                    }
                                                    val __fromLength = __s.length
                                                    ((__j0 * MOD + __j1) and 0x7FFFFFFF) % __fromLength
                                                }
                                                // emptyCharsB ignores __keyIndex, so rawKey's
                                                // contents do not depend on any of the hashes above.
                                                val rawKey = emptyCharsB(__keyIndex)

                                                // Splits on SU. key is the part before the first SU,
                                                // and url is the part after the last one. With no SU
                                                // present, split returns one piece, so key and url
                                                // are the same whole string.
                                                String(rawKey).split(SU).let { kotlin.Pair(it.first(), it.last()) }
                                            }
                                        }.run { Pair(first, second) }
                                      
                                        // Remote icon for loaders that match no bundled case. It
                                        // has a fixed 20 dp bottom padding, unlike the
                                        // Dimension.stairway padding of the bundled icons, and no
                                        // contentDescription, so accessibility services skip it.
                                        KamelImage(
                                            resource = asyncPainterResource({
                                                // The loader is looked up by key. addToHttpCache
                                                // receives key, url and a lambda that picks the
                                                // preference entry for this key.
                                                DefaultImageLoader.current(key)
                                                    .addToHttpCache(key, url) {
                                                        // Four keys map to their own preference entries. Any
                                                        // other key, including a water key, falls to the
                                                        // water entry.
                                                        when (key) {
                                                            KEY_TV -> {
                                                                HomePreferenceKeys.HOME_TV_IMAGE
                                                            }
                                                            KEY_POWER -> {
                                                                HomePreferenceKeys.HOME_POWER_IMAGE
                                                            }
                                                            KEY_GAS -> {
                                                                HomePreferenceKeys.HOME_GAS_IMAGE
                                                            }
                                                            KEY_HEAT -> {
                                                                HomePreferenceKeys.HOME_HEAT_IMAGE
                                                            }
                                                            else -> {
                                                                // Default entry for any key not matched above.
                                                                HomePreferenceKeys.HOME_WATER_IMAGE
                                                            }
                                                        }
                                                    }
                                            }),
                                            contentDescription = null,
                                            modifier = Modifier
                                                .padding(bottom = 20.dp)
                                                .size(Dimension.flight.dp)

                                        )
                                    }
                                }
                            }
                            // isAdvance is true when the lowercased name equals one whole word of
                            // the lowercased advance message split on single spaces. Example: if
                            // the message read "Pay in advance", the name "ADVANCE" lowercases to
                            // "advance" and matches, but "adv" does not. Both amounts are fixed at
                            // 0.0.
                            BalanceDueContent(
                                isAdvance = stringResource(R.string.public_service_payment_advance_1_message).lowercase().split(" ").contains(
                                    name.lowercase()
                                ),
                                currentPayment = MonetaryValue(0.0,""),
                                advance = MonetaryValue(0.0,"")
                            )
                        }
                    }
                    // Caller content comes after the animated block, still inside the weighted
                    // scrolling column.
                    content()
                    // Fixed 16 dp gap at the bottom of the scrolling area.
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // Footer visibility follows the derived legend flag. With no enter argument, this
                // ColumnScope overload uses its default enter of a fade plus vertical expansion;
                // the exit is an 850 ms fade.
                AnimatedVisibility(
                    visible = paymentLegendVisibility,
                    exit = fadeOut(animationSpec = tween(durationMillis = 850))
                ) {
                    // The footer sits outside the scrolling column, so it stays at the bottom of
                    // the screen while the content scrolls.
                    footerContent()
                }
            }
        }
    )
}

/**
 * Preview with placeholder texts. isScanned and isOwner keep their false defaults, so the preview
 * shows topContent and content, and hides the icon and balance block.
 */
@Composable
@Preview
fun PaymentSummaryScreenPreview() {
    RBCZTheme {
        // The trailing lambda after gifImageLoader is onScroll, and it does nothing here.
        PaymentSummaryScreen(modifier = Modifier.fillMaxSize(), content = {
            Text(text = "Test")
        }, topContent = {
            Text(text = "Test2")
        }, footerContent = {
            Text(text = "Test3")
        }, gifImageLoader = imageLoaderFactory {
            // Configures Coil's decoder components for the preview loader.
            components {
                // Android's ImageDecoder exists from API 28, so ImageDecoderDecoder serves those
                // versions and GifDecoder serves older ones.
                if (Build.VERSION.SDK_INT >= 28) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
        }) {
            //Do Nothing
        }
    }
}

@Composable
fun String.advanceParse() =
    stringResource(R.string.public_service_payment_advance_1_message).lowercase().split(" ")
        .contains(this.lowercase())

// Builds an encoded character table from the given seed.
private fun decodeCharsA(seed: Int): CharArray {
    // Fills slots of a 100-slot array. Slot 54 comes from a constant xor the seed. Every later
    // assignment reads only slots set above it, so the statement order must stay as it is. Each
    // slot reached this way equals slot 54 xor a fixed constant, so a different seed shifts all of
    // them by the same xor. toChar keeps only the low 16 bits, so the high bits of the constant
    // and any seed bits above 15 never reach the chars. Slots left unassigned keep code 0.
    val cs = CharArray(100)
    // Root slot: the only one that depends on the seed directly.
    cs[54] = (0xffffd4d2.toInt() xor seed).toChar()
    cs[71] = (cs[54].code xor 0x46).toChar()
    cs[63] = (cs[54].code xor 0x3e).toChar()
    cs[8] = (cs[71].code xor 0x41).toChar()
    cs[15] = (cs[8].code xor 0x13).toChar()
    cs[86] = (cs[15].code xor 0x29).toChar()
    cs[20] = (cs[15].code xor 0xa).toChar()
    cs[46] = (cs[15].code xor 9).toChar()
    cs[57] = (cs[86].code xor 0x26).toChar()
    cs[14] = (cs[71].code xor 0x4b).toChar()
    cs[52] = (cs[8].code xor 4).toChar()
    cs[77] = (cs[14].code xor 0xd).toChar()
    cs[62] = (cs[20].code xor 9).toChar()
    // Xor with 0 copies the slot, so slots 39 and 52 always hold the same char.
    cs[39] = (cs[52].code xor 0).toChar()
    cs[74] = (cs[39].code xor 0x14).toChar()
    cs[72] = (cs[20].code xor 0x20).toChar()
    cs[41] = (cs[52].code xor 3).toChar()
    cs[11] = (cs[15].code xor 0x54).toChar()
    cs[75] = (cs[15].code xor 0x17).toChar()
    cs[44] = (cs[75].code xor 0xf).toChar()
    cs[93] = (cs[11].code xor 0x45).toChar()
    cs[10] = (cs[8].code xor 0x10).toChar()
    cs[47] = (cs[8].code xor 0xc).toChar()
    cs[19] = (cs[47].code xor 8).toChar()
    cs[25] = (cs[41].code xor 2).toChar()
    cs[83] = (cs[44].code xor 3).toChar()
    cs[30] = (cs[93].code xor 0xa).toChar()
    cs[50] = (cs[39].code xor 0xc).toChar()
    cs[21] = (cs[50].code xor 0xe).toChar()
    cs[56] = (cs[71].code xor 0x7b).toChar()
    // Another xor with 0: slot 37 always equals slot 30.
    cs[37] = (cs[30].code xor 0).toChar()
    cs[94] = (cs[47].code xor 0x11).toChar()
    cs[48] = (cs[77].code xor 0x40).toChar()
    cs[33] = (cs[44].code xor 0x10).toChar()
    cs[6] = (cs[37].code xor 0xf).toChar()
    cs[78] = (cs[86].code xor 0x27).toChar()
    cs[18] = (cs[44].code xor 0xd).toChar()
    cs[42] = (cs[50].code xor 0x15).toChar()
    cs[82] = (cs[15].code xor 0x17).toChar()
    cs[90] = (cs[41].code xor 0xb).toChar()
    cs[22] = (cs[46].code xor 0).toChar()
    cs[69] = (cs[42].code xor 3).toChar()
    cs[73] = (cs[42].code xor 0x15).toChar()
    cs[59] = (cs[74].code xor 0x14).toChar()
    cs[66] = (cs[86].code xor 0x25).toChar()
    cs[96] = (cs[22].code xor 0x46).toChar()
    cs[4] = (cs[37].code xor 0x1b).toChar()
    cs[55] = (cs[74].code xor 0xd).toChar()
    cs[31] = (cs[8].code xor 0x1d).toChar()
    cs[68] = (cs[78].code xor 0x11).toChar()
    cs[64] = (cs[94].code xor 6).toChar()
    cs[7] = (cs[90].code xor 0x11).toChar()
    cs[95] = (cs[11].code xor 0x14).toChar()
    cs[26] = (cs[54].code xor 0xb).toChar()
    cs[17] = (cs[82].code xor 0xe).toChar()
    cs[38] = (cs[78].code xor 0xd).toChar()
    cs[29] = (cs[55].code xor 0x11).toChar()
    cs[3] = (cs[68].code xor 0x4b).toChar()
    cs[91] = (cs[46].code xor 0x1d).toChar()
    cs[0] = (cs[69].code xor 0x14).toChar()
    cs[45] = (cs[78].code xor 0x15).toChar()
    cs[32] = (cs[95].code xor 0x4f).toChar()
    cs[60] = (cs[37].code xor 0).toChar()
    cs[23] = (cs[93].code xor 0xa).toChar()
    cs[27] = (cs[75].code xor 0x43).toChar()
    cs[84] = (cs[66].code xor 4).toChar()
    cs[16] = (cs[62].code xor 0x57).toChar()
    cs[98] = (cs[83].code xor 0x52).toChar()
    cs[85] = (cs[73].code xor 0x18).toChar()
    cs[40] = (cs[78].code xor 0x11).toChar()
    cs[92] = (cs[8].code xor 0x47).toChar()
    cs[1] = (cs[4].code xor 0x15).toChar()
    cs[36] = (cs[41].code xor 0x1e).toChar()
    cs[87] = (cs[71].code xor 0x4b).toChar()
    cs[2] = (cs[95].code xor 0x57).toChar()
    cs[88] = (cs[95].code xor 0x48).toChar()
    cs[35] = (cs[92].code xor 0).toChar()
    cs[99] = (cs[46].code xor 0x5a).toChar()
    cs[61] = (cs[71].code xor 0x5a).toChar()
    cs[58] = (cs[69].code xor 0x1a).toChar()
    cs[65] = (cs[32].code xor 0x10).toChar()
    cs[12] = (cs[0].code xor 0x11).toChar()
    cs[9] = (cs[23].code xor 0x15).toChar()
    cs[53] = (cs[11].code xor 0x4b).toChar()
    cs[70] = (cs[22].code xor 0x53).toChar()
    cs[67] = (cs[56].code xor 0x3a).toChar()
    cs[28] = (cs[32].code xor 0x13).toChar()
    cs[79] = (cs[40].code xor 0x36).toChar()
    cs[5] = (cs[30].code xor 4).toChar()
    cs[80] = (cs[16].code xor 0x5b).toChar()
    cs[13] = (cs[64].code xor 0x10).toChar()
    cs[97] = (cs[98].code xor 2).toChar()
    cs[51] = (cs[6].code xor 0x17).toChar()
    cs[43] = (cs[96].code xor 0x1b).toChar()
    cs[24] = (cs[57].code xor 0x17).toChar()
    cs[81] = (cs[39].code xor 0).toChar()
    cs[34] = (cs[54].code xor 0xb).toChar()
    cs[89] = (cs[50].code xor 4).toChar()
    cs[49] = (cs[43].code xor 0x7e).toChar()
    // Reads slot 95, which is set above. Moving a line above the one that sets its source would
    // make it read code 0 instead.
    cs[76] = (cs[95].code xor 0x5f).toChar()
    // Returns the filled array itself; callers turn it into a String or hash it directly.
    return cs
}

// Builds an encoded character table from the given seed.
private fun decodeCharsB(seed: Int): CharArray {
    // Five-slot table with slot 4 as its root. The other four each chain back to slot 4 through
    // fixed xors.
    val cs = CharArray(5)
    cs[4] = (0x6840 xor seed).toChar()
    cs[2] = (cs[4].code xor 0xe).toChar()
    cs[3] = (cs[4].code xor 9).toChar()
    cs[0] = (cs[2].code xor 0xe).toChar()
    cs[1] = (cs[0].code xor 0xd).toChar()
    return cs
}

// Builds an encoded character table from the given seed.
private fun decodeCharsC(seed: Int): CharArray {
    // Same scheme over 100 slots, rooted at slot 84. Its caller passes 0x100 or 0 as the seed,
    // depending on the build type.
    val cs = CharArray(100)
    cs[84] = (0x5564 xor seed).toChar()
    cs[77] = (cs[84].code xor 0x1c).toChar()
    cs[35] = (cs[77].code xor 0x40).toChar()
    cs[32] = (cs[77].code xor 0x1b).toChar()
    cs[41] = (cs[84].code xor 0x1c).toChar()
    cs[7] = (cs[35].code xor 0x5a).toChar()
    cs[39] = (cs[41].code xor 3).toChar()
    cs[76] = (cs[84].code xor 0x17).toChar()
    // Xor with 0: slot 80 always equals slot 32.
    cs[80] = (cs[32].code xor 0).toChar()
    cs[63] = (cs[41].code xor 0x38).toChar()
    cs[17] = (cs[7].code xor 0x17).toChar()
    cs[14] = (cs[80].code xor 0x16).toChar()
    cs[34] = (cs[17].code xor 6).toChar()
    cs[44] = (cs[17].code xor 1).toChar()
    cs[13] = (cs[7].code xor 0x16).toChar()
    cs[69] = (cs[13].code xor 6).toChar()
    cs[89] = (cs[14].code xor 6).toChar()
    cs[73] = (cs[63].code xor 0x37).toChar()
    cs[18] = (cs[44].code xor 0xd).toChar()
    cs[47] = (cs[76].code xor 0).toChar()
    cs[31] = (cs[47].code xor 0x11).toChar()
    cs[75] = (cs[14].code xor 0xe).toChar()
    cs[97] = (cs[75].code xor 0x59).toChar()
    cs[58] = (cs[18].code xor 2).toChar()
    cs[46] = (cs[47].code xor 0x16).toChar()
    cs[11] = (cs[47].code xor 0x4b).toChar()
    cs[90] = (cs[80].code xor 0x10).toChar()
    cs[2] = (cs[90].code xor 8).toChar()
    cs[95] = (cs[35].code xor 0x14).toChar()
    cs[42] = (cs[46].code xor 7).toChar()
    cs[78] = (cs[44].code xor 0x16).toChar()
    cs[53] = (cs[73].code xor 4).toChar()
    cs[60] = (cs[58].code xor 0xc).toChar()
    cs[51] = (cs[89].code xor 0x1c).toChar()
    cs[9] = (cs[75].code xor 0x19).toChar()
    cs[28] = (cs[60].code xor 7).toChar()
    cs[93] = (cs[18].code xor 4).toChar()
    cs[8] = (cs[41].code xor 7).toChar()
    cs[92] = (cs[31].code xor 0x5a).toChar()
    cs[87] = (cs[47].code xor 6).toChar()
    cs[72] = (cs[13].code xor 0x32).toChar()
    cs[27] = (cs[46].code xor 0x5d).toChar()
    cs[22] = (cs[9].code xor 7).toChar()
    cs[62] = (cs[78].code xor 0xd).toChar()
    cs[85] = (cs[28].code xor 0x1f).toChar()
    cs[5] = (cs[28].code xor 3).toChar()
    cs[55] = (cs[93].code xor 0x1f).toChar()
    cs[49] = (cs[17].code xor 0x33).toChar()
    cs[38] = (cs[58].code xor 0x14).toChar()
    cs[59] = (cs[5].code xor 8).toChar()
    cs[1] = (cs[75].code xor 2).toChar()
    cs[99] = (cs[93].code xor 0x42).toChar()
    cs[23] = (cs[9].code xor 0x15).toChar()
    cs[6] = (cs[22].code xor 0x1d).toChar()
    cs[94] = (cs[99].code xor 0x5d).toChar()
    cs[57] = (cs[13].code xor 0x17).toChar()
    cs[16] = (cs[31].code xor 0x5a).toChar()
    cs[3] = (cs[99].code xor 7).toChar()
    cs[91] = (cs[89].code xor 0xb).toChar()
    cs[25] = (cs[62].code xor 0x15).toChar()
    cs[29] = (cs[92].code xor 0x4b).toChar()
    cs[83] = (cs[27].code xor 0x4f).toChar()
    cs[65] = (cs[69].code xor 0x22).toChar()
    cs[68] = (cs[11].code xor 0x42).toChar()
    cs[54] = (cs[9].code xor 0x1a).toChar()
    cs[0] = (cs[23].code xor 2).toChar()
    cs[12] = (cs[32].code xor 7).toChar()
    cs[98] = (cs[90].code xor 0x51).toChar()
    cs[37] = (cs[62].code xor 0x18).toChar()
    cs[52] = (cs[1].code xor 2).toChar()
    cs[33] = (cs[25].code xor 0x1e).toChar()
    cs[21] = (cs[3].code xor 0x41).toChar()
    cs[67] = (cs[60].code xor 4).toChar()
    cs[30] = (cs[58].code xor 0xc).toChar()
    cs[45] = (cs[35].code xor 0x4f).toChar()
    cs[26] = (cs[85].code xor 0x1c).toChar()
    cs[24] = (cs[28].code xor 4).toChar()
    cs[10] = (cs[5].code xor 0x1c).toChar()
    cs[81] = (cs[57].code xor 0x18).toChar()
    cs[43] = (cs[11].code xor 0).toChar()
    cs[40] = (cs[8].code xor 0xc).toChar()
    cs[61] = (cs[21].code xor 0x1d).toChar()
    cs[36] = (cs[29].code xor 0x15).toChar()
    cs[71] = (cs[51].code xor 0x51).toChar()
    cs[56] = (cs[30].code xor 0x32).toChar()
    cs[96] = (cs[27].code xor 0x1d).toChar()
    cs[74] = (cs[55].code xor 0xd).toChar()
    cs[48] = (cs[59].code xor 0x43).toChar()
    cs[70] = (cs[65].code xor 0x66).toChar()
    cs[19] = (cs[62].code xor 0x14).toChar()
    cs[86] = (cs[81].code xor 0x3e).toChar()
    cs[88] = (cs[22].code xor 1).toChar()
    cs[50] = (cs[19].code xor 0xc).toChar()
    cs[66] = (cs[74].code xor 0x10).toChar()
    cs[64] = (cs[74].code xor 0xa).toChar()
    cs[82] = (cs[25].code xor 1).toChar()
    cs[79] = (cs[32].code xor 0x26).toChar()
    cs[4] = (cs[50].code xor 0x1b).toChar()
    cs[20] = (cs[13].code xor 0x12).toChar()
    cs[15] = (cs[30].code xor 0x1b).toChar()
    return cs
}

// Builds an encoded character table from the given seed.
private fun decodeCharsD(seed: Int): CharArray {
    // Three-slot table rooted at slot 0. Slot 2 copies slot 0 through xor 0, so the first and last
    // chars are equal for every seed.
    val cs = CharArray(3)
    cs[0] = (0xfffff7b0.toInt() xor seed).toChar()
    cs[2] = (cs[0].code xor 0).toChar()
    cs[1] = (cs[0].code xor 0x1d).toChar()
    return cs
}

// Builds an encoded character table from the given seed.
private fun decodeCharsE(seed: Int): CharArray {
    // Same scheme over 64 slots, rooted at slot 53.
    val cs = CharArray(64)
    cs[53] = (0x71ca xor seed).toChar()
    cs[16] = (cs[53].code xor 9).toChar()
    cs[28] = (cs[16].code xor 0x17).toChar()
    cs[2] = (cs[16].code xor 0x45).toChar()
    cs[38] = (cs[2].code xor 0x41).toChar()
    cs[52] = (cs[2].code xor 0x45).toChar()
    cs[47] = (cs[28].code xor 0x17).toChar()
    cs[6] = (cs[16].code xor 0x12).toChar()
    cs[32] = (cs[2].code xor 0x44).toChar()
    cs[27] = (cs[47].code xor 0x15).toChar()
    cs[21] = (cs[6].code xor 5).toChar()
    cs[36] = (cs[52].code xor 0x13).toChar()
    cs[14] = (cs[6].code xor 0x18).toChar()
    cs[59] = (cs[27].code xor 0x3f).toChar()
    cs[23] = (cs[53].code xor 0x1b).toChar()
    cs[20] = (cs[21].code xor 0x17).toChar()
    cs[41] = (cs[14].code xor 0).toChar()
    cs[31] = (cs[38].code xor 8).toChar()
    // Xor with 0: slot 35 always equals slot 2.
    cs[35] = (cs[2].code xor 0).toChar()
    cs[8] = (cs[28].code xor 0x1d).toChar()
    cs[62] = (cs[28].code xor 0x17).toChar()
    cs[11] = (cs[28].code xor 0x1e).toChar()
    cs[1] = (cs[11].code xor 3).toChar()
    cs[60] = (cs[27].code xor 7).toChar()
    cs[51] = (cs[52].code xor 1).toChar()
    cs[63] = (cs[47].code xor 0x17).toChar()
    cs[18] = (cs[6].code xor 0).toChar()
    cs[48] = (cs[16].code xor 0x12).toChar()
    cs[3] = (cs[1].code xor 0x39).toChar()
    cs[30] = (cs[1].code xor 0x19).toChar()
    cs[58] = (cs[11].code xor 9).toChar()
    cs[19] = (cs[62].code xor 0xb).toChar()
    cs[10] = (cs[41].code xor 0xa).toChar()
    cs[39] = (cs[48].code xor 0x57).toChar()
    cs[44] = (cs[3].code xor 0x3a).toChar()
    cs[61] = (cs[31].code xor 7).toChar()
    cs[45] = (cs[36].code xor 0x20).toChar()
    cs[15] = (cs[39].code xor 0x52).toChar()
    cs[56] = (cs[61].code xor 1).toChar()
    cs[37] = (cs[56].code xor 6).toChar()
    cs[34] = (cs[59].code xor 0x2b).toChar()
    cs[7] = (cs[45].code xor 0x1b).toChar()
    cs[13] = (cs[34].code xor 0x10).toChar()
    cs[57] = (cs[8].code xor 0x1d).toChar()
    cs[55] = (cs[18].code xor 3).toChar()
    cs[0] = (cs[2].code xor 0x6e).toChar()
    cs[5] = (cs[0].code xor 0x2b).toChar()
    cs[29] = (cs[32].code xor 0xb).toChar()
    cs[26] = (cs[57].code xor 0x52).toChar()
    cs[24] = (cs[35].code xor 0x41).toChar()
    cs[46] = (cs[35].code xor 0x49).toChar()
    cs[43] = (cs[3].code xor 0x37).toChar()
    cs[25] = (cs[59].code xor 0x3c).toChar()
    cs[33] = (cs[39].code xor 0x45).toChar()
    cs[9] = (cs[31].code xor 0xd).toChar()
    cs[50] = (cs[58].code xor 0xa).toChar()
    cs[40] = (cs[50].code xor 0x23).toChar()
    cs[17] = (cs[52].code xor 0x2a).toChar()
    cs[4] = (cs[13].code xor 0x1d).toChar()
    cs[22] = (cs[10].code xor 0x45).toChar()
    cs[42] = (cs[44].code xor 0xf).toChar()
    cs[49] = (cs[2].code xor 0x6d).toChar()
    cs[54] = (cs[47].code xor 0x36).toChar()
    cs[12] = (cs[19].code xor 0x3d).toChar()
    return cs
}

// Builds an encoded character table from the given seed.
private fun decodeCharsF(seed: Int): CharArray {
    // Same scheme over 27 slots, rooted at slot 10. Its callers reach it only when an index
    // exactly equals PC_FACTOR's code.
    val cs = CharArray(27)
    cs[10] = (0x6c83 xor seed).toChar()
    cs[18] = (cs[10].code xor 0x20).toChar()
    cs[9] = (cs[10].code xor 0x35).toChar()
    cs[8] = (cs[9].code xor 0x11).toChar()
    cs[19] = (cs[10].code xor 0x2d).toChar()
    cs[2] = (cs[8].code xor 0xc).toChar()
    cs[16] = (cs[19].code xor 3).toChar()
    cs[7] = (cs[10].code xor 0x26).toChar()
    cs[12] = (cs[19].code xor 8).toChar()
    cs[13] = (cs[12].code xor 0xd).toChar()
    cs[11] = (cs[16].code xor 0xb).toChar()
    // Same source and constant as slot 12, so slots 6 and 12 always match.
    cs[6] = (cs[19].code xor 8).toChar()
    cs[22] = (cs[2].code xor 7).toChar()
    // Same source and constant as slot 18, so slots 1 and 18 always match.
    cs[1] = (cs[10].code xor 0x20).toChar()
    cs[23] = (cs[8].code xor 0x11).toChar()
    cs[5] = (cs[6].code xor 0xd).toChar()
    cs[3] = (cs[1].code xor 0xf).toChar()
    cs[25] = (cs[10].code xor 0x2f).toChar()
    cs[14] = (cs[7].code xor 0x13).toChar()
    cs[21] = (cs[7].code xor 8).toChar()
    cs[4] = (cs[18].code xor 0x36).toChar()
    cs[17] = (cs[6].code xor 0xa).toChar()
    cs[24] = (cs[1].code xor 4).toChar()
    cs[20] = (cs[6].code xor 0x27).toChar()
    cs[0] = (cs[3].code xor 3).toChar()
    cs[15] = (cs[14].code xor 0x1d).toChar()
    cs[26] = (cs[0].code xor 0x19).toChar()
    return cs
}

/**
 * Ignores its seed and returns a new empty array, so every call in this file receives zero chars.
 */
private fun emptyCharsA(seed: Int): CharArray {
    return CharArray(0)
}

/**
 * Ignores its seed and returns a new empty array, just like emptyCharsA.
 */
private fun emptyCharsB(seed: Int): CharArray {
    return CharArray(0)
}
