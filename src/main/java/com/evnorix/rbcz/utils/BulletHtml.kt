package com.evnorix.rbcz.utils

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Reads a banner's HTML text for plain display: markup is dropped and every list item becomes a
 * line of its own starting with a bullet.
 */
fun toBulletHtml(html: String): Spanned = HtmlCompat.fromHtml(
    html.replace("<li>", "<br>\u2022 ", ignoreCase = true).replace("</li>", "", ignoreCase = true),
    HtmlCompat.FROM_HTML_MODE_LEGACY,
)
