package com.evnorix.rbcz.util

internal fun Array<out String?>.join(
    separator: AddressSeparator? = AddressSeparator.Space,
    lastSeparator: AddressSeparator? = null
): String {
    val list = filterNot { it.isNullOrEmpty() }
    // Needed because joinToString on an empty list would still emit the postfix.
    if (list.isEmpty()) {
        return ""
    }
    // lastSeparator is appended once after the final element, not between elements.
    return list.joinToString(
        separator = separator.toString(),
        postfix = lastSeparator?.toString().orEmpty()
    )
}

internal fun buildAddress(builderAction: StringBuilder.() -> Unit): String {
    // Drops leading and trailing spaces and commas left over by the builder.
    return buildString(builderAction).trim { it == ' ' || it == ',' }
}
