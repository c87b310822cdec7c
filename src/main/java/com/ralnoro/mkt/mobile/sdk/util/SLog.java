/*
 * Level-gated logging helpers that share one mutable static threshold, logLevel, which each level
 * method reads first and other classes read through getLogLevel. The gates are error and
 * errorWithCause at 1 or more, notice at 2, warn and info at 3, and verbose at 4. Once past its
 * gate, each of error, errorWithCause, notice, warn and verbose builds its own fixed prefix,
 * appends the tag, and runs the message and arguments through formatMessage. info formats nothing
 * itself: it builds a format string and hands the tag and its formatted arguments to warn.
 * formatMessage returns fallback text instead of throwing when a format does not fit its
 * arguments.
 */
package com.ralnoro.mkt.mobile.sdk.util;

public class SLog {

	/**
	 * Threshold shared by every method in this class. It starts at 1, so only error and
	 * errorWithCause pass until setLogLevel raises it.
	 */
	private static int logLevel = 1;

	/**
	 * @param tag tag to represent the context from which the log message was called
	 * @param args values to be represented in the format string
	 */
	public static void info(String tag, Object... args) {
		// info uses the same threshold as warn, so setting the level to 3 enables both. Below 3
		// the call does nothing at all.
		if (logLevel >= 3) {
			int len = args.length;

            // Builds a fixed 16-character name that is passed to warn as its tag. Only
            // nameChars[15] comes from two constants. Each other char is an XOR of one already
            // set, so reordering these assignments would read an unset zero char and change the
            // name.
            char[] nameChars = new char[16];
            nameChars[15] = (char) (0xffff8b5a ^ 0xffff8b13);
            nameChars[14] = (char) (nameChars[15] ^ 0x19);
            nameChars[8] = (char) (nameChars[14] ^ 0x13);
            nameChars[0] = (char) (nameChars[15] ^ 0x1a);
            nameChars[6] = (char) (nameChars[8] ^ 0xf);
            nameChars[13] = (char) (nameChars[6] ^ 0xd);
            nameChars[9] = (char) (nameChars[6] ^ 0x18);
            nameChars[10] = (char) (nameChars[13] ^ 0xe);
            nameChars[5] = (char) (nameChars[0] ^ 0x1f);
            nameChars[1] = (char) (nameChars[13] ^ 0);
            nameChars[11] = (char) (nameChars[0] ^ 1);
            nameChars[2] = (char) (nameChars[9] ^ 7);
            nameChars[7] = (char) (nameChars[14] ^ 0x15);
            nameChars[12] = (char) (nameChars[2] ^ 0xc);
            nameChars[3] = (char) (nameChars[2] ^ 0x10);
            nameChars[4] = (char) (nameChars[7] ^ 0xa);
            String NAME = new String(nameChars).intern();

			// With at least one argument, the arguments are formatted through a generated format
			// string. With none, the tag alone is forwarded.
			if (len > 0) {
				StringBuffer sb = new StringBuffer();

                // one format piece per argument
                for(Object obj : args){
                    // Each pass builds the same 3-character piece, so with three arguments the
                    // format string is that piece repeated three times.
                    char[] pieceChars = new char[3];
                    pieceChars[2] = (char) (0x61bd ^ 0x61ce);
                    pieceChars[0] = (char) (pieceChars[2] ^ 0x53);
                    pieceChars[1] = (char) (pieceChars[0] ^ 5);
                    sb.append(new String(pieceChars).intern());
                }

                // These two values become warn's varargs for the 8-character format built below:
                // the caller's tag, then the formatted arguments.
                Object[] vals = new Object[2];
                vals[0] = tag;
                // If the generated format does not fit the argument types, formatMessage returns
                // its fallback text here instead of throwing.
                vals[1] = formatMessage(sb.toString(), args);

                // Built the same way as the name: one seed char from two constants, then each
                // remaining char is an XOR of a char already set.
                char[] formatChars = new char[8];
                formatChars[1] = (char) (0xffffbb7f ^ 0xffffbb0c);
                formatChars[2] = (char) (formatChars[1] ^ 0x49);
                formatChars[6] = (char) (formatChars[2] ^ 0x49);
                formatChars[5] = (char) (formatChars[2] ^ 0x1f);
                formatChars[0] = (char) (formatChars[1] ^ 0x56);
                formatChars[3] = (char) (formatChars[5] ^ 5);
                formatChars[7] = (char) (formatChars[3] ^ 0x7d);
                formatChars[4] = (char) (formatChars[1] ^ 0x28);
                String af4 = new String(formatChars).intern();

				// warn checks the level again, and that check passes because info has already
				// required at least 3.
				warn(NAME, af4, vals);
			} else {
                // A two-character format whose only argument is the tag.
                char[] formatChars = new char[2];
                formatChars[1] = (char) (0xffffeda3 ^ 0xffffedd0);
                formatChars[0] = (char) (formatChars[1] ^ 0x56);
                String f4 = new String(formatChars).intern();
				warn(NAME, f4, tag);
			}
		}
	}

	/**
	 * @param tag tag to represent the context from which the log message was called
	 * @param message message format
	 * @param args values to be represented in the format string
	 */
	public static void verbose(String tag, CharSequence message, Object... args) {
		// 4 is the highest gate in this class. The same level also makes TLSSocketFactory attach
		// its handshake listener.
		if (logLevel >= 4) {
            StringBuilder sb = new StringBuilder();
            // Builds a 14-character prefix that goes ahead of the tag. prefixChars[1] is seeded
            // from constants and the rest are XORed from chars already set, so the assignment
            // order matters.
            char[] prefixChars = new char[14];
            prefixChars[1] = (char) (0xffff992b ^ 0xffff996a);
            prefixChars[4] = (char) (prefixChars[1] ^ 0x2e);
            prefixChars[11] = (char) (prefixChars[4] ^ 0x1d);
            prefixChars[2] = (char) (prefixChars[4] ^ 0x3c);
            prefixChars[0] = (char) (prefixChars[11] ^ 0x21);
            prefixChars[9] = (char) (prefixChars[0] ^ 0x27);
            prefixChars[6] = (char) (prefixChars[9] ^ 0x18);
            prefixChars[12] = (char) (prefixChars[4] ^ 0x55);
            prefixChars[5] = (char) (prefixChars[6] ^ 0);
            prefixChars[7] = (char) (prefixChars[4] ^ 0xa);
            prefixChars[10] = (char) (prefixChars[11] ^ 0x1d);
            prefixChars[8] = (char) (prefixChars[6] ^ 0xf);
            prefixChars[3] = (char) (prefixChars[9] ^ 0x37);
            prefixChars[13] = (char) (prefixChars[10] ^ 0x55);
            String af4 = new String(prefixChars).intern();
            sb.append(af4).append(tag);
            // formatMessage decides what happens with null args, a null message or a format that
            // does not fit.
            String message2 = formatMessage(message, args);
		}
	}

	/**
	 * @param tag tag to represent the context from which the log message was called
	 * @param message message format
	 * @param args values to be represented in the format string
	 */
	public static void error(String tag, CharSequence message, Object... args) {
		// Gate 1 equals the default logLevel, so this runs unless the level is set to 0 or below.
		if (logLevel >= 1) {
			StringBuilder sb = new StringBuilder();
            // Same construction as the other prefixes, from its own seed and its own XOR steps.
            char[] prefixChars = new char[14];
            prefixChars[1] = (char) (0x1526 ^ 0x1567);
            prefixChars[11] = (char) (prefixChars[1] ^ 0x33);
            prefixChars[3] = (char) (prefixChars[11] ^ 0x31);
            prefixChars[6] = (char) (prefixChars[3] ^ 0x2f);
            prefixChars[0] = (char) (prefixChars[3] ^ 0x10);
            prefixChars[13] = (char) (prefixChars[11] ^ 0x48);
            prefixChars[9] = (char) (prefixChars[1] ^ 0x35);
            prefixChars[10] = (char) (prefixChars[6] ^ 3);
            prefixChars[8] = (char) (prefixChars[6] ^ 0xf);
            prefixChars[7] = (char) (prefixChars[10] ^ 0xa);
            prefixChars[12] = (char) (prefixChars[8] ^ 0x59);
            prefixChars[4] = (char) (prefixChars[1] ^ 0x2e);
            prefixChars[2] = (char) (prefixChars[3] ^ 0x10);
            prefixChars[5] = (char) (prefixChars[0] ^ 0x3f);
            String af4 = new String(prefixChars).intern();
            sb.append(af4).append(tag);
            String message2 = formatMessage(message, args);
		}
	}

	/**
	 * Same gate, prefix-plus-tag build and formatting as error. Its signature also takes a
	 * Throwable t ahead of the tag.
	 */
	public static void errorWithCause(Throwable t, String tag, CharSequence message, Object... args) {
		if (logLevel >= 1) {
			StringBuilder sb = new StringBuilder();
            // Here the seed is prefixChars[4], and prefixChars[0] must be set before
            // prefixChars[2], [5], [7] and [10], which derive from it.
            char[] prefixChars = new char[14];
            prefixChars[4] = (char) (0x3e0b ^ 0x3e64);
            prefixChars[11] = (char) (prefixChars[4] ^ 0x1d);
            prefixChars[3] = (char) (prefixChars[4] ^ 0x2c);
            prefixChars[8] = (char) (prefixChars[4] ^ 0xc);
            prefixChars[13] = (char) (prefixChars[11] ^ 0x48);
            prefixChars[1] = (char) (prefixChars[13] ^ 0x7b);
            prefixChars[0] = (char) (prefixChars[11] ^ 0x21);
            prefixChars[2] = (char) (prefixChars[11] ^ 0x21);
            prefixChars[9] = (char) (prefixChars[2] ^ 0x27);
            prefixChars[12] = (char) (prefixChars[13] ^ 0);
            prefixChars[5] = (char) (prefixChars[0] ^ 0x3f);
            prefixChars[7] = (char) (prefixChars[0] ^ 0x36);
            prefixChars[6] = (char) (prefixChars[7] ^ 9);
            prefixChars[10] = (char) (prefixChars[0] ^ 0x3c);
            String af4 = new String(prefixChars).intern();
            sb.append(af4).append(tag);
            String message2 = formatMessage(message, args);
		}
	}

	public static void notice(String tag, CharSequence message, Object... args) {
		// Level 2 sits between error at 1 and warn at 3.
		if (logLevel >= 2) {
            StringBuilder sb = new StringBuilder();
            char[] prefixChars = new char[14];
            prefixChars[3] = (char) (0xffffb4fe ^ 0xffffb4bd);
            prefixChars[7] = (char) (prefixChars[3] ^ 0x26);
            prefixChars[9] = (char) (prefixChars[7] ^ 0x11);
            prefixChars[13] = (char) (prefixChars[3] ^ 0x79);
            prefixChars[1] = (char) (prefixChars[3] ^ 2);
            prefixChars[12] = (char) (prefixChars[9] ^ 0x4e);
            prefixChars[4] = (char) (prefixChars[3] ^ 0x2c);
            prefixChars[0] = (char) (prefixChars[4] ^ 0x3c);
            prefixChars[6] = (char) (prefixChars[3] ^ 0x2f);
            prefixChars[11] = (char) (prefixChars[4] ^ 0x1d);
            prefixChars[2] = (char) (prefixChars[0] ^ 0);
            prefixChars[10] = (char) (prefixChars[2] ^ 0x3c);
            prefixChars[5] = (char) (prefixChars[6] ^ 0);
            prefixChars[8] = (char) (prefixChars[0] ^ 0x30);
            String af4 = new String(prefixChars).intern();
            sb.append(af4).append(tag);
            String message2 = formatMessage(message, args);
		}
	}

	public static void warn(String tag, CharSequence message, Object... args) {
		// Reached directly, and also from info with a generated name as the tag.
		if (logLevel >= 3) {
			StringBuilder sb = new StringBuilder();
            char[] prefixChars = new char[14];
            // Seeded at prefixChars[0]. prefixChars[2] copies it with XOR 0, and most other chars
            // derive from [2].
            prefixChars[0] = (char) (0xfffff1a1 ^ 0xfffff1f2);
            prefixChars[2] = (char) (prefixChars[0] ^ 0);
            prefixChars[7] = (char) (prefixChars[2] ^ 0x36);
            prefixChars[11] = (char) (prefixChars[2] ^ 0x21);
            prefixChars[10] = (char) (prefixChars[0] ^ 0x3c);
            prefixChars[9] = (char) (prefixChars[7] ^ 0x11);
            prefixChars[4] = (char) (prefixChars[2] ^ 0x3c);
            prefixChars[3] = (char) (prefixChars[2] ^ 0x10);
            prefixChars[8] = (char) (prefixChars[7] ^ 6);
            prefixChars[6] = (char) (prefixChars[9] ^ 0x18);
            prefixChars[1] = (char) (prefixChars[9] ^ 0x35);
            prefixChars[13] = (char) (prefixChars[6] ^ 0x56);
            prefixChars[12] = (char) (prefixChars[3] ^ 0x79);
            prefixChars[5] = (char) (prefixChars[4] ^ 3);
            String af4 = new String(prefixChars).intern();
            sb.append(af4).append(tag);
            String message2 = formatMessage(message, args);
		}
	}

	/**
	 * Returns one of three results: the formatted message when args has at least one element, the
	 * message text when args is null or empty, or a zero-length string when args is null or empty
	 * and message is null.
	 */
	private static String formatMessage(CharSequence message, Object... args) {
		// A null args array and a zero-length one both skip formatting, so String.format is only
		// tried with at least one argument.
		if(args != null && args.length > 0) {

            try {
                // For example "%s-%d" with ("a", 7) gives "a-7". A mismatch such as %d given a
                // String throws and falls to the catch. A null message with arguments throws
                // NullPointerException at toString(), which is also caught.
                return String.format(message.toString(), args);
            } catch (Exception e){

                // Fallback text is a fixed 15-character prefix, then the raw message, then a fixed
                // 13-character separator, then the argument count. For two arguments the text ends
                // in 2.
                char[] prefixChars = new char[15];
                prefixChars[9] = (char) (0xffffca5f ^ 0xffffca2d);
                prefixChars[12] = (char) (prefixChars[9] ^ 0);
                prefixChars[2] = (char) (prefixChars[9] ^ 0x1d);
                prefixChars[11] = (char) (prefixChars[2] ^ 0);
                prefixChars[14] = (char) (prefixChars[9] ^ 0x52);
                prefixChars[13] = (char) (prefixChars[12] ^ 0x5b);
                prefixChars[3] = (char) (prefixChars[11] ^ 0x1d);
                prefixChars[6] = (char) (prefixChars[3] ^ 6);
                prefixChars[1] = (char) (prefixChars[6] ^ 0x12);
                prefixChars[10] = (char) (prefixChars[12] ^ 0);
                prefixChars[5] = (char) (prefixChars[11] ^ 0xe);
                prefixChars[8] = (char) (prefixChars[13] ^ 0x4c);
                prefixChars[7] = (char) (prefixChars[12] ^ 0x52);
                prefixChars[4] = (char) (prefixChars[6] ^ 0x19);
                prefixChars[0] = (char) (prefixChars[8] ^ 0x4d);
                String NAME = new String(prefixChars).intern();

                char[] separatorChars = new char[13];
                separatorChars[8] = (char) (0xffffb748 ^ 0xffffb726);
                separatorChars[4] = (char) (separatorChars[8] ^ 0x1d);
                separatorChars[11] = (char) (separatorChars[8] ^ 6);
                separatorChars[1] = (char) (separatorChars[8] ^ 0xf);
                separatorChars[6] = (char) (separatorChars[1] ^ 0xd);
                separatorChars[7] = (char) (separatorChars[11] ^ 0xd);
                separatorChars[0] = (char) (separatorChars[4] ^ 0x53);
                separatorChars[2] = (char) (separatorChars[8] ^ 0x1c);
                separatorChars[10] = (char) (separatorChars[7] ^ 0x11);
                separatorChars[3] = (char) (separatorChars[11] ^ 0xf);
                separatorChars[12] = (char) (separatorChars[7] ^ 0x58);
                separatorChars[9] = (char) (separatorChars[11] ^ 0xf);
                separatorChars[5] = (char) (separatorChars[4] ^ 0x5d);

                // String.valueOf turns a null message into "null", so this concatenation cannot
                // throw.
                return NAME  +
                        String.valueOf(message) +
                        new String(separatorChars).intern() +
                        args.length;
            }
        } else if(message == null) {

			// A null message with no arguments yields a zero-length string rather than null.
			return new String((new char[] {} )).intern();
		} else {
			return message.toString();
		}
	}

	// Does nothing.
	public static void logFailure(String responseBody, String logLabel, Throwable errorThrowable){
	}

	/**
	 * TLSSocketFactory calls this each time it configures a socket.
	 */
	public static int getLogLevel(){
		return logLevel;
	}

	/**
	 * Any int is stored with no range check. A value of 0 or less disables every level, and 4 or
	 * more enables them all.
	 */
	public static void setLogLevel(int level){
		logLevel = level;
	}
}
