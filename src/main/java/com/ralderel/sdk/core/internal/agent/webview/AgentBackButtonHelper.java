/*
 * Maps a WebView URL to a back-button decision by matching its fragment against nine regular
 * expressions compiled once in the static initializer. resolveBackButton is the single entry
 * point: it reads the decoded fragment, tries the patterns in a fixed order and returns a pair of
 * an EBackButtonAction and, only for NAVIGATE_TO, a rewritten Uri that keeps the rest of the
 * original URL. The pattern texts and the two replacement fragments are built character by
 * character from XOR chains rather than literals. The class holds no mutable state.
 */
package com.ralderel.sdk.core.internal.agent.webview;

import android.net.Uri;

import androidx.core.util.Pair;

import com.ralderel.sdk.core.internal.webview.EBackButtonAction;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AgentBackButtonHelper {

    /**
     * Each pattern is a static final assigned once during class initialization and shared by every
     * call; Pattern is immutable, and each call takes its own Matcher from it. The ordinal names
     * do not give the order in which resolveBackButton tests them.
     */
    private static final Pattern firstPattern;
    private static final Pattern secondPattern;
    private static final Pattern thirdPattern;
    private static final Pattern fourthPattern;
    private static final Pattern fifthPattern;
    private static final Pattern sixthPattern;
    private static final Pattern seventhPattern;
    private static final Pattern eighthPattern;
    private static final Pattern ninthPattern;

    static {
        // Each block follows the same scheme: one entry is seeded from the XOR of two int
        // constants, every other entry is the XOR of an already filled entry with a small
        // constant, and the finished array becomes the regex text. The order of assignments
        // matters because each line reads an entry set earlier; moving a line above its source
        // would read the default char zero. The cast to char keeps only the low 16 bits, and the
        // equal high halves of the seed operands cancel out.
        char[] chars = new char[11];
        chars[7] = (char) (0xffffa082 ^ 0xffffa0eb);
        chars[6] = (char) (chars[7] ^ 0x1f);
        chars[10] = (char) (chars[7] ^ 0x4d);
        chars[8] = (char) (chars[7] ^ 0xc);
        chars[0] = (char) (chars[8] ^ 0x3b);
        chars[4] = (char) (chars[0] ^ 0x3b);
        chars[9] = (char) (chars[6] ^ 1);
        chars[2] = (char) (chars[7] ^ 6);
        chars[1] = (char) (chars[9] ^ 0x58);
        chars[5] = (char) (chars[10] ^ 0x56);
        chars[3] = (char) (chars[5] ^ 4);
        // new String(chars) copies the array, so reusing the chars variable for the next pattern
        // cannot alter this one. If the built text were not valid regex syntax, Pattern.compile
        // would throw and class initialization would fail with ExceptionInInitializerError,
        // leaving the class unusable.
        firstPattern = Pattern.compile(new String(chars).intern());

        // Same scheme with 28 characters; the array length fixes the length of the pattern text,
        // so changing the text means resizing the array and re-deriving the chain.
        chars = new char[28];
        chars[18] = (char) (0x5a1f ^ 0x5a7a);
        chars[12] = (char) (chars[18] ^ 0x1c);
        chars[23] = (char) (chars[12] ^ 0x10);
        chars[2] = (char) (chars[18] ^ 0xa);
        chars[8] = (char) (chars[2] ^ 0xa);
        chars[9] = (char) (chars[23] ^ 0x1e);
        chars[24] = (char) (chars[2] ^ 0);
        chars[0] = (char) (chars[24] ^ 0x31);
        chars[26] = (char) (chars[9] ^ 4);
        chars[25] = (char) (chars[24] ^ 1);
        chars[15] = (char) (chars[25] ^ 1);
        chars[14] = (char) (chars[25] ^ 0xd);
        chars[4] = (char) (chars[23] ^ 0xc);
        chars[17] = (char) (chars[14] ^ 0x15);
        chars[11] = (char) (chars[18] ^ 8);
        chars[27] = (char) (chars[11] ^ 0x49);
        chars[3] = (char) (chars[17] ^ 0);
        chars[7] = (char) (chars[3] ^ 0x1f);
        chars[21] = (char) (chars[24] ^ 0xe);
        chars[22] = (char) (chars[26] ^ 7);
        chars[20] = (char) (chars[0] ^ 0x2d);
        chars[10] = (char) (chars[22] ^ 0x5b);
        chars[19] = (char) (chars[11] ^ 0x1f);
        chars[5] = (char) (chars[27] ^ 0x56);
        chars[13] = (char) (chars[27] ^ 9);
        chars[6] = (char) (chars[7] ^ 0x1f);
        chars[1] = (char) (chars[27] ^ 0xb);
        chars[16] = (char) (chars[11] ^ 3);
        secondPattern = Pattern.compile(new String(chars).intern());

        chars = new char[35];
        chars[27] = (char) (0x762c ^ 0x765f);
        chars[15] = (char) (chars[27] ^ 0x1d);
        chars[10] = (char) (chars[15] ^ 0x41);
        chars[9] = (char) (chars[10] ^ 0x58);
        chars[32] = (char) (chars[9] ^ 0x19);
        chars[14] = (char) (chars[15] ^ 1);
        chars[6] = (char) (chars[10] ^ 0x59);
        chars[24] = (char) (chars[27] ^ 5);
        chars[23] = (char) (chars[6] ^ 0x18);
        chars[13] = (char) (chars[9] ^ 0x14);
        chars[25] = (char) (chars[32] ^ 0xb);
        chars[30] = (char) (chars[6] ^ 0x1f);
        chars[17] = (char) (chars[10] ^ 0x4e);
        chars[2] = (char) (chars[14] ^ 0);
        chars[0] = (char) (chars[6] ^ 0x28);
        chars[19] = (char) (chars[15] ^ 0x17);
        chars[16] = (char) (chars[32] ^ 0xa);
        chars[11] = (char) (chars[19] ^ 0xa);
        chars[29] = (char) (chars[14] ^ 0x1b);
        chars[22] = (char) (chars[0] ^ 0x31);
        chars[31] = (char) (chars[23] ^ 1);
        chars[28] = (char) (chars[29] ^ 0x15);
        chars[34] = (char) (chars[27] ^ 0x57);
        chars[1] = (char) (chars[16] ^ 0x4b);
        chars[20] = (char) (chars[29] ^ 0x59);
        chars[21] = (char) (chars[24] ^ 0x15);
        chars[4] = (char) (chars[11] ^ 0x16);
        chars[33] = (char) (chars[20] ^ 0x5e);
        chars[12] = (char) (chars[19] ^ 0x1c);
        chars[5] = (char) (chars[12] ^ 0x17);
        chars[8] = (char) (chars[17] ^ 4);
        chars[26] = (char) (chars[0] ^ 0x2c);
        chars[18] = (char) (chars[0] ^ 0x2c);
        chars[7] = (char) (chars[6] ^ 0x1f);
        chars[3] = (char) (chars[29] ^ 2);
        thirdPattern = Pattern.compile(new String(chars).intern());

        chars = new char[34];
        chars[0] = (char) (0xffffc1d5 ^ 0xffffc18b);
        chars[12] = (char) (chars[0] ^ 0x31);
        chars[28] = (char) (chars[12] ^ 8);
        chars[26] = (char) (chars[28] ^ 0x14);
        chars[19] = (char) (chars[12] ^ 0x32);
        chars[16] = (char) (chars[0] ^ 2);
        chars[2] = (char) (chars[16] ^ 0x3f);
        chars[11] = (char) (chars[2] ^ 0xa);
        chars[22] = (char) (chars[28] ^ 0x48);
        chars[21] = (char) (chars[12] ^ 0x50);
        chars[32] = (char) (chars[16] ^ 0x72);
        chars[24] = (char) (chars[11] ^ 0xc);
        chars[13] = (char) (chars[28] ^ 9);
        chars[14] = (char) (chars[26] ^ 0x5c);
        chars[20] = (char) (chars[13] ^ 0x44);
        chars[1] = (char) (chars[12] ^ 0x40);
        chars[30] = (char) (chars[14] ^ 0x41);
        chars[6] = (char) (chars[14] ^ 0x4a);
        chars[15] = (char) (chars[28] ^ 0x3c);
        chars[27] = (char) (chars[30] ^ 0xf);
        chars[25] = (char) (chars[21] ^ 0x4c);
        chars[29] = (char) (chars[21] ^ 0x56);
        chars[10] = (char) (chars[16] ^ 0x28);
        chars[5] = (char) (chars[21] ^ 0x49);
        chars[31] = (char) (chars[0] ^ 0x39);
        chars[17] = (char) (chars[32] ^ 0x59);
        chars[7] = (char) (chars[26] ^ 1);
        chars[9] = (char) (chars[5] ^ 0x17);
        chars[18] = (char) (chars[32] ^ 3);
        chars[33] = (char) (chars[31] ^ 0x4d);
        chars[23] = (char) (chars[2] ^ 0xe);
        chars[4] = (char) (chars[19] ^ 0x33);
        chars[8] = (char) (chars[29] ^ 0x1a);
        chars[3] = (char) (chars[9] ^ 0xe);
        fourthPattern = Pattern.compile(new String(chars).intern());

        // This pattern is the only one whose groups are read: resolveBackButton calls group(1) on
        // it, so its text must keep at least one capturing group or that call throws
        // IndexOutOfBoundsException.
        chars = new char[32];
        chars[12] = (char) (0x73b0 ^ 0x73df);
        chars[8] = (char) (chars[12] ^ 0x1c);
        chars[9] = (char) (chars[12] ^ 0xe);
        chars[14] = (char) (chars[8] ^ 0x5c);
        chars[16] = (char) (chars[14] ^ 0x74);
        chars[13] = (char) (chars[8] ^ 0x1d);
        chars[15] = (char) (chars[14] ^ 7);
        chars[7] = (char) (chars[13] ^ 0x1c);
        chars[31] = (char) (chars[8] ^ 0x59);
        chars[24] = (char) (chars[15] ^ 7);
        chars[0] = (char) (chars[15] ^ 0x76);
        chars[5] = (char) (chars[24] ^ 0x59);
        chars[29] = (char) (chars[31] ^ 0x59);
        chars[26] = (char) (chars[14] ^ 0x46);
        chars[18] = (char) (chars[13] ^ 0x19);
        chars[27] = (char) (chars[26] ^ 5);
        chars[1] = (char) (chars[29] ^ 0x5c);
        chars[23] = (char) (chars[29] ^ 0x5a);
        chars[11] = (char) (chars[5] ^ 0x1f);
        chars[2] = (char) (chars[15] ^ 0x4b);
        chars[21] = (char) (chars[12] ^ 0x45);
        chars[17] = (char) (chars[11] ^ 0x35);
        chars[28] = (char) (chars[26] ^ 0xc);
        chars[10] = (char) (chars[8] ^ 7);
        chars[30] = (char) (chars[12] ^ 0x41);
        chars[25] = (char) (chars[24] ^ 0x49);
        chars[3] = (char) (chars[18] ^ 0x18);
        chars[22] = (char) (chars[26] ^ 0x56);
        chars[20] = (char) (chars[26] ^ 0x34);
        chars[19] = (char) (chars[7] ^ 0x5f);
        chars[4] = (char) (chars[18] ^ 0x19);
        chars[6] = (char) (chars[22] ^ 0x5a);
        fifthPattern = Pattern.compile(new String(chars).intern());

        chars = new char[8];
        chars[7] = (char) (0x1d99 ^ 0x1dbd);
        chars[4] = (char) (chars[7] ^ 0x46);
        chars[3] = (char) (chars[4] ^ 0xc);
        chars[1] = (char) (chars[3] ^ 0x41);
        chars[6] = (char) (chars[4] ^ 0x1a);
        chars[5] = (char) (chars[3] ^ 1);
        chars[0] = (char) (chars[4] ^ 0x3c);
        chars[2] = (char) (chars[7] ^ 0x4d);
        sixthPattern = Pattern.compile(new String(chars).intern());

        chars = new char[25];
        chars[22] = (char) (0x3270 ^ 0x321e);
        chars[12] = (char) (chars[22] ^ 1);
        chars[16] = (char) (chars[22] ^ 0x1c);
        chars[14] = (char) (chars[16] ^ 4);
        chars[13] = (char) (chars[22] ^ 0);
        chars[7] = (char) (chars[16] ^ 0x5d);
        chars[19] = (char) (chars[14] ^ 2);
        chars[18] = (char) (chars[12] ^ 0xe);
        chars[5] = (char) (chars[22] ^ 1);
        chars[9] = (char) (chars[13] ^ 0x17);
        chars[3] = (char) (chars[14] ^ 0x18);
        chars[17] = (char) (chars[18] ^ 0x12);
        chars[21] = (char) (chars[9] ^ 0x16);
        chars[1] = (char) (chars[21] ^ 0x40);
        chars[15] = (char) (chars[18] ^ 4);
        chars[23] = (char) (chars[17] ^ 0);
        chars[24] = (char) (chars[17] ^ 0x57);
        chars[20] = (char) (chars[1] ^ 0x46);
        chars[10] = (char) (chars[24] ^ 9);
        chars[4] = (char) (chars[1] ^ 0x4d);
        chars[8] = (char) (chars[9] ^ 0x14);
        chars[6] = (char) (chars[16] ^ 0xa);
        chars[2] = (char) (chars[1] ^ 0x46);
        chars[11] = (char) (chars[22] ^ 0xd);
        chars[0] = (char) (chars[20] ^ 0x37);
        seventhPattern = Pattern.compile(new String(chars).intern());

        chars = new char[32];
        chars[4] = (char) (0x32ca ^ 0x32a8);
        chars[29] = (char) (chars[4] ^ 0xc);
        chars[18] = (char) (chars[29] ^ 0xd);
        chars[1] = (char) (chars[18] ^ 0x4c);
        chars[9] = (char) (chars[4] ^ 7);
        chars[20] = (char) (chars[29] ^ 0);
        chars[5] = (char) (chars[20] ^ 1);
        chars[25] = (char) (chars[9] ^ 4);
        chars[13] = (char) (chars[18] ^ 7);
        chars[21] = (char) (chars[20] ^ 0x18);
        chars[19] = (char) (chars[21] ^ 0x19);
        chars[3] = (char) (chars[25] ^ 0xf);
        chars[23] = (char) (chars[13] ^ 0x16);
        chars[31] = (char) (chars[3] ^ 0x4a);
        chars[30] = (char) (chars[1] ^ 0x5c);
        chars[27] = (char) (chars[5] ^ 6);
        chars[8] = (char) (chars[1] ^ 0x5c);
        chars[7] = (char) (chars[5] ^ 0x40);
        chars[12] = (char) (chars[29] ^ 0);
        chars[17] = (char) (chars[31] ^ 9);
        chars[10] = (char) (chars[8] ^ 0x10);
        chars[2] = (char) (chars[31] ^ 0x4d);
        chars[24] = (char) (chars[20] ^ 0x1d);
        chars[28] = (char) (chars[19] ^ 0);
        chars[0] = (char) (chars[3] ^ 0x30);
        chars[14] = (char) (chars[31] ^ 0x45);
        chars[15] = (char) (chars[14] ^ 0x13);
        chars[11] = (char) (chars[0] ^ 0x31);
        chars[16] = (char) (chars[29] ^ 0x17);
        chars[6] = (char) (chars[25] ^ 0x19);
        chars[22] = (char) (chars[13] ^ 1);
        chars[26] = (char) (chars[2] ^ 0x1d);
        eighthPattern = Pattern.compile(new String(chars).intern());

        chars = new char[8];
        chars[5] = (char) (0xffff943f ^ 0xffff944a);
        chars[1] = (char) (chars[5] ^ 0x5a);
        chars[4] = (char) (chars[1] ^ 0x4a);
        chars[6] = (char) (chars[5] ^ 0x10);
        chars[3] = (char) (chars[5] ^ 0);
        chars[0] = (char) (chars[5] ^ 0x2b);
        chars[7] = (char) (chars[0] ^ 0x7a);
        chars[2] = (char) (chars[6] ^ 0x14);
        ninthPattern = Pattern.compile(new String(chars).intern());
    }

    /**
     * Private constructor: the class only offers the static resolveBackButton.
     */
    private AgentBackButtonHelper() {
    }

    /**
     * A null fragment yields NAVIGATE_STACK_EMPTY; otherwise the checks run in the order first,
     * second, third, sixth, seventh, eighth, ninth, fourth, fifth, and the first full match wins,
     * so a fragment fitting two patterns gets the earlier result. Only the fourth and fifth
     * outcomes build a new Uri; the others pair their action with null, and a fragment that
     * matches nothing yields NAVIGATE_BACK. url must not be null, since getFragment is called on
     * it directly.
     */
    public static Pair<EBackButtonAction, Uri> resolveBackButton(Uri url) {
        // getFragment returns the decoded fragment, so the patterns see percent-escapes already
        // resolved, e.g. %20 arrives as a space.
        String fragment = url.getFragment();
        // An empty fragment is not null, so it still goes through the pattern chain below.
        if (fragment != null) {
            // matches() requires the whole fragment to fit the pattern, unlike find(); a pattern
            // that fits only a prefix does not count here.
            if (firstPattern.matcher(fragment).matches()) {
                return new Pair<>(EBackButtonAction.NAVIGATE_STACK_EMPTY, null);
            } else if (secondPattern.matcher(fragment).matches()) {
                return new Pair<>(EBackButtonAction.NAVIGATE_STACK_EMPTY, null);
            } else if (thirdPattern.matcher(fragment).matches()) {
                return new Pair<>(EBackButtonAction.NAVIGATE_STACK_EMPTY, null);
            } else if (sixthPattern.matcher(fragment).matches()) {
                return new Pair<>(EBackButtonAction.NAVIGATE_STACK_EMPTY, null);
            } else if (seventhPattern.matcher(fragment).matches()) {
                return new Pair<>(EBackButtonAction.NAVIGATE_STACK_EMPTY, null);
            } else if (eighthPattern.matcher(fragment).matches()) {
                return new Pair<>(EBackButtonAction.NAVIGATE_STACK_EMPTY, null);
            } else if (ninthPattern.matcher(fragment).matches()) {
                return new Pair<>(EBackButtonAction.NAVIGATE_STACK_EMPTY, null);
            } else if (fourthPattern.matcher(fragment).matches()) {
                // Builds the nine-character replacement fragment with the same XOR scheme as the
                // static patterns, anew on every call that reaches this branch.
                char[] chars = new char[9];
                chars[7] = (char) (0x200a ^ 0x206f);
                chars[5] = (char) (chars[7] ^ 0x13);
                chars[2] = (char) (chars[5] ^ 0);
                chars[3] = (char) (chars[5] ^ 0x13);
                chars[0] = (char) (chars[3] ^ 0x4a);
                chars[1] = (char) (chars[7] ^ 0xa);
                chars[4] = (char) (chars[1] ^ 0x1d);
                chars[8] = (char) (chars[0] ^ 0x58);
                chars[6] = (char) (chars[3] ^ 0xc);
                // encodedFragment stores the text as already encoded, so the built string goes
                // into the URL without further escaping.
                Uri newUrl = url.buildUpon()
                        .encodedFragment(new String(chars).intern())
                        .build();
                return new Pair<>(EBackButtonAction.NAVIGATE_TO, newUrl);
            } else {
                // Tried last, and only here is the Matcher kept, because its captured group is
                // needed after the match.
                Matcher matcher = fifthPattern.matcher(fragment);
                if (matcher.matches()) {
                    String lastInnerFragmentPart = matcher.group(1);
                    // Builds the fourteen-character prefix that the captured part is appended to.
                    char[] chars = new char[14];
                    chars[5] = (char) (0x9ec ^ 0x989);
                    chars[12] = (char) (chars[5] ^ 0xb);
                    chars[4] = (char) (chars[5] ^ 0x13);
                    chars[10] = (char) (chars[5] ^ 0xc);
                    chars[2] = (char) (chars[10] ^ 6);
                    chars[13] = (char) (chars[10] ^ 0x46);
                    chars[6] = (char) (chars[13] ^ 0x5d);
                    chars[9] = (char) (chars[5] ^ 0x11);
                    chars[8] = (char) (chars[10] ^ 8);
                    chars[3] = (char) (chars[6] ^ 0x1c);
                    chars[11] = (char) (chars[4] ^ 0x19);
                    chars[7] = (char) (chars[9] ^ 7);
                    chars[1] = (char) (chars[6] ^ 0x11);
                    chars[0] = (char) (chars[12] ^ 0x41);
                    // The new fragment is the prefix followed by the captured text passed through
                    // Uri.encode, which leaves letters, digits, the unreserved marks and the
                    // listed characters /?:@$&+,;= unchanged and percent-encodes the rest; a
                    // captured a b/c becomes a%20b/c. Re-encoding is needed because the capture
                    // came from the decoded fragment while encodedFragment expects encoded text.
                    Uri newUrl = url.buildUpon()
                            .encodedFragment(new String(chars).intern()
                                    + Uri.encode(lastInnerFragmentPart, "/?:@$&+,;="))
                            .build();
                    return new Pair<>(EBackButtonAction.NAVIGATE_TO, newUrl);
                } else {
                    // No pattern matched: an ordinary back step with no target Uri.
                    return new Pair<>(EBackButtonAction.NAVIGATE_BACK, null);
                }
            }
        } else {
            // A URL without any fragment gets the same result as the stack-empty matches above.
            return new Pair<>(EBackButtonAction.NAVIGATE_STACK_EMPTY, null);
        }
    }


}
