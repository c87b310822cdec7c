/*
 * Decides whether an external link may be opened by matching it against a fixed list of three
 * regular expressions. The constructor builds each pattern from a shared one-character prefix, a
 * literal text quoted with Pattern.quote, and a shared two-character suffix, all assembled from
 * XOR-derived char arrays. resolvePolicy removes the link's fragment and then tests the whole
 * remaining text against the list.
 */
package com.ralderel.sdk.core.links;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class RalderelPatternMatchingExternalLinkHandler implements RalderelExternalLinkHandler {

    private final List<Pattern> patterns;

    public RalderelPatternMatchingExternalLinkHandler() {
        Pattern[] patternArray = new Pattern[3];
        // Prefix and suffix are left unquoted, so they act as regex syntax around each quoted
        // literal.
        char[] prefixChars = {(char) (0x191a ^ 0x1944)};
        String prefix = new String(prefixChars).intern();
        char[] firstChars = new char[8];
        // The leading ffff halves of both constants cancel in the XOR, and the cast keeps only the
        // low 16 bits as the char.
        firstChars[5] = (char) (0xffffdc5d ^ 0xffffdc67);
        firstChars[7] = (char) (firstChars[5] ^ 0x15);
        firstChars[1] = (char) (firstChars[5] ^ 0x4e);
        firstChars[3] = (char) (firstChars[7] ^ 0x5f);
        firstChars[2] = (char) (firstChars[3] ^ 4);
        firstChars[0] = (char) (firstChars[1] ^ 0x1c);
        firstChars[4] = (char) (firstChars[0] ^ 0x1b);
        firstChars[6] = (char) (firstChars[5] ^ 0x15);
        // Quoting makes any regex metacharacters in the literal match verbatim.
        String first = Pattern.quote(new String(firstChars).intern());
        char[] suffixChars = new char[2];
        suffixChars[1] = (char) (0x4c5b ^ 0x4c71);
        suffixChars[0] = (char) (suffixChars[1] ^ 4);
        String suffix = new String(suffixChars).intern();
        patternArray[0] = Pattern.compile(prefix + first + suffix);
        char[] secondChars = new char[9];
        secondChars[7] = (char) (0xffffac5a ^ 0xffffac75);
        secondChars[8] = (char) (secondChars[7] ^ 0);
        secondChars[4] = (char) (secondChars[7] ^ 0x5b);
        secondChars[5] = (char) (secondChars[7] ^ 0x40);
        secondChars[6] = (char) (secondChars[8] ^ 0x15);
        secondChars[3] = (char) (secondChars[6] ^ 0x56);
        secondChars[0] = (char) (secondChars[8] ^ 0x42);
        secondChars[1] = (char) (secondChars[6] ^ 0x5b);
        secondChars[2] = (char) (secondChars[8] ^ 0x46);
        patternArray[1] = Pattern.compile(prefix + Pattern.quote(new String(secondChars).intern()) + suffix);
        char[] thirdChars = new char[4];
        thirdChars[1] = (char) (0x33e1 ^ 0x3384);
        thirdChars[0] = (char) (thirdChars[1] ^ 0x11);
        thirdChars[3] = (char) (thirdChars[0] ^ 0x4e);
        thirdChars[2] = (char) (thirdChars[3] ^ 0x56);
        patternArray[2] = Pattern.compile(prefix + Pattern.quote(new String(thirdChars).intern()) + suffix);
        // Arrays.asList gives a fixed-size list backed by the array, so add or remove calls on it
        // would throw.
        this.patterns = Arrays.asList(patternArray);
    }

    @Override
    public RalderelExternalLinkHandlingPolicy resolvePolicy(final Uri uri) {
        // the fragment is cleared before the uri is matched against the patterns
        final String uriWithoutFragment = uri.buildUpon().fragment(new String()).toString();
        // A null uri throws at buildUpon above. matches() requires the entire string to fit a
        // pattern, not just a substring.
        for (final Pattern pattern : this.patterns) {
            if (pattern.matcher(uriWithoutFragment).matches()) {
                return RalderelExternalLinkHandlingPolicy.OPEN;
            }
        }
        // Any link that fits none of the patterns is blocked; this handler never returns NONE.
        return RalderelExternalLinkHandlingPolicy.BLOCK;
    }
}
