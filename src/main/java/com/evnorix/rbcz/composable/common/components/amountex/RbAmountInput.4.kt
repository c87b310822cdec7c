package com.evnorix.rbcz.composable.common.components.amountex

@Composable
fun RbAmountInput(
    amount: String,
    currency: String,
    amountFontSize: TextUnit,
    currencyFontSize: TextUnit,
    currencySpacing: Dp,
    modifier: Modifier = Modifier,
    autoSizeConfig: TextAutoSize? = null,
    enabled: Boolean = true,
    useGrouping: Boolean = true,
    fontWeight: FontWeight = FontWeight.Bold,
    style: TextStyle = AppTheme.typography.small,
    textColor: Color = AppTheme.colors.black,
    placeholderText: String? = null,
    placeholderColor: Color = Color.Gray
) {
    // Keying on amount and currency throws away every remembered value under this block, including
    // focus and the transformation, whenever either one changes.
    key("RbAmountInput_${amount}_$currency") {
        val context = LocalContext.current
        val focusRequester = remember { FocusRequester() }

        // Built on every recomposition from the default locale. Its output for 1000 supplies the
        // grouping character that is stripped below.
        val formatter = NumberFormat.getNumberInstance(Locale.getDefault())
        val state = remember(amount) {
            // Prepare initial value with placeholder if needed
            val initialText = when {
                // With no placeholder the field starts with the bare amount.
                placeholderText.isNullOrEmpty() -> amount
                else -> {
                    // Create annotated string with colored placeholder
                    buildString {
                        append(amount)
                        // The space is only added when there is an amount. Amount "12" with
                        // placeholder "x" gives "12 x", and an empty amount gives just "x".
                        if (amount.isNotEmpty()) append(" ")
                        append(placeholderText)
                    }
                }
            }

            // The cursor starts at the end of the amount, which is before the placeholder, or at 0
            // when the amount is empty.
            TextFieldDefaults.TextFieldValue(
                text = initialText,
                selection = if (amount.isNotEmpty()) TextRange(amount.length) else TextRange(0)
            )
        }

        val errorDialogModel = useCaseEx(GetErrorDialogUseCase.Input) {
            invoke(
                errorKey = "invalid_number_format",
                identifier = "invalid_amount_format",
                context = context
            )
        }

        val keyboardController = LocalSoftwareKeyboardController.current

        val color = onStateColor(
            enabled = enabled,
            base = textColor
        )

        // This value is captured at composition, so inside onValueChange it still holds the text
        // from before the current edit.
        val plainText = state.text
        val plainSelection = state.selection

        val scaledAmountFontSize = adjustFontSizeForScale(amountFontSize)

        // Remembered without keys, so placeholderText, useGrouping, placeholderColor and formatter
        // are frozen at their first values until the surrounding key changes.
        val transformation = remember {
            object : VisualTransformation {
                override fun filter(text: AnnotatedString): TransformedText {
                    val raw = text.text
                    // Empty text needs no formatting, so the identity mapping is returned.
                    if (raw.isEmpty()) return TransformedText(text, OffsetMapping.Identity)

                    // Handle placeholder text styling
                    if (placeholderText != null && raw.contains(placeholderText)) {
                        // The search uses the trimmed placeholder, while the check above uses the
                        // untrimmed one. enteredText keeps any trailing space, for example "12 "
                        // from "12 x".
                        val enteredText = raw.substring(0, raw.indexOf(placeholderText.trim()))
                        val placeholderPart = raw.substring(enteredText.length)

                        val formatted = if (useGrouping) {
                            // Index 1 of the formatted 1000 is the character after the first
                            // digit. If the locale prints "1 000", that is the grouping character,
                            // and it is removed before re-parsing.
                            val raw = enteredText.replace(formatter.format(1000.0)[1].toString(), "")
                            val parts = raw.replace(" ", "").split(",", ".")
                            // The integer part is regrouped by the locale formatter. A fraction,
                            // if present, is always joined back with a comma, whatever the locale
                            // uses.
                            val intPart = parts.getOrNull(0)?.safeToLong(0)?.let { formatter.format(it) } ?: "0"
                            val fracPart = parts.getOrNull(1)?.filter { it.isDigit() }
                            if (fracPart != null) "$intPart,$fracPart" else intPart
                        } else enteredText

                        val builder = AnnotatedString.Builder()
                        builder.append(formatted)

                        // Add space between entered text and placeholder
                        if (formatted.isNotEmpty() && placeholderPart.isNotEmpty()) {
                            builder.append(" ")
                        }

                        // Add colored placeholder
                        val spanStyle = SpanStyle(color = placeholderColor)
                        // Only the placeholder gets placeholderColor. The amount keeps the field's
                        // text color.
                        builder.withStyle(style = spanStyle) {
                            append(placeholderPart)
                        }

                        val annotated = builder.toAnnotatedString()
                        // The mapping is built from the raw and formatted text so that cursor
                        // offsets still line up after separators are added or removed.
                        return TransformedText(annotated, amountOffsetMapping(raw, formatted))
                    } else {
                        // No placeholder, use existing logic
                        val formatted = if (useGrouping) {
                            // Same cleanup as the placeholder branch. With a locale showing 1000
                            // as "1 000", raw "1234.5" becomes "1 234,5".
                            val raw = raw.replace(formatter.format(1000.0)[1].toString(), "")
                            val parts = raw.replace(" ", "").split(",", ".")
                            val intPart = parts.getOrNull(0)?.safeToLong(0)?.let { formatter.format(it) } ?: "0"
                            val fracPart = parts.getOrNull(1)?.filter { it.isDigit() }
                            if (fracPart != null) "$intPart,$fracPart" else intPart
                        } else {
                            raw
                        }

                        val annotated = AnnotatedString(formatted)
                        return TransformedText(annotated, amountOffsetMapping(raw, formatted))
                    }
                }
            }
        }

        BasicTextField(
            value = state,
            onValueChange = { rawNew: TextFieldValue ->
                val filtered = filterInput(rawNew)
                if (filtered.text.isDigitsOnly()) {
                    state.text = filtered.text
                    // The cursor is always moved to the end, so edits cannot leave it in the
                    // middle of the text.
                    state.selection = TextRange(filtered.text.length)
                    val parsedValue = extractBigDecimalOrZero(filtered.text)
                    // If placeholder is active, don't forward partial value
                    // The placeholder indicates empty/default state
                    // Also don't forward value when amount is 0
                    if (placeholderText == null || plainText.isNotEmpty()) {
                        // != calls BigDecimal.equals, which also compares scale. A zero with a
                        // non-default scale would therefore pass this check.
                        if (parsedValue != BigDecimal.ZERO) {
                            // Only non-zero values reach money_value, and only those emit a Number
                            // keyboard event.
                            SettingsRepository.money_value = parsedValue
                            root {
                                digitKeyboardEventChannelInput {
                                    RbDigitKeyboardEvent.Number
                                }
                            }
                        }
                    }
                } else if (errorDialogModel.isErrorDialogVisible) {
                    errorDialogModel.invokeErrorDialog()
                }
            },
            singleLine = true,
            maxLines = 1,
            enabled = enabled,
            modifier = modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .clickable(
                    indication = null,
                    interactionSource = null,
                    enabled = true
                ) { focusRequester.requestFocus() }
                .padding(vertical = 4.dp),
            textStyle = TextStyle(
                color = color,
                textAlign = TextAlign.Center
            ),
            keyboardOptions = keyboardOptions(
                inputType = InputType.TYPE_CLASS_NUMBER or
                        InputType.TYPE_NUMBER_FLAG_DECIMAL or
                        InputType.TYPE_NUMBER_FLAG_SIGNED
            ),
            cursorBrush = remember { SolidColor(color) },
            visualTransformation = transformation,
            keyboardActions = KeyboardActions(
                onDone = { keyboardController?.hide() }
            ),
            decorationBox = { innerTextField ->
                CompositionLocalProvider(
                    LocalLayoutDirection provides
                            if (plainText.toDoubleOrNull() != 0.0) LayoutDirection.Ltr else LayoutDirection.Rtl
                ) {
                    // The provider above gives Rtl only when the text parses to 0.0, which puts
                    // the currency on the left. Empty text parses to null, not 0.0, so it stays
                    // Ltr.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 8.dp)
                    ) {
                        // With autoSizeConfig the amount box takes weight 1f. Otherwise its share
                        // depends on orientation.
                        Box(
                            contentAlignment = Alignment.CenterStart,
                            modifier = Modifier.weight(
                                if (autoSizeConfig != null) 1f else getAmountWeightBasedOnOrientation()
                            )
                        ) {
                            Box(
                                contentAlignment = Alignment.CenterEnd,
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                // The visible text is the amount parameter, not state.text, and
                                // the real field is drawn through innerTextField. Without a
                                // config, StepBased sizing is used.
                                AutoSizeText(
                                    modifier = Modifier.fillMaxWidth(),
                                    text = amount,
                                    textStyle = AppTheme.typography.small.copy(
                                        fontSize = scaledAmountFontSize,
                                        textAlign = TextAlign.End,
                                    ),
                                    interactionSource = null,
                                    maxLines = 1,
                                    autoSizeConfig = autoSizeConfig ?: TextAutoSize.StepBased()
                                ) { innerTextField() }
                            }
                        }

                        // absolutePadding does not mirror, so the spacing stays on the left side
                        // of the currency even in the Rtl layout.
                        Text(
                            color = textColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            textAlign = TextAlign.Center,
                            text = currency,
                            fontWeight = fontWeight,
                            style = style.copy(fontSize = currencyFontSize),
                            modifier = Modifier
                                .absolutePadding(
                                    left = currencySpacing
                                )
                        )
                    }
                }
            }
        )

        // Runs once per key instance. Because the key contains amount and currency, OnCreate is
        // sent again each time either one changes.
        LaunchedEffect(Unit) {
            currentScreenStateInput {
                RbLifecycleEvent.OnCreate
            }
        }

        // Runs whenever state.text changes. OnDestroy is sent each time the text becomes empty,
        // including on first composition when both amount and placeholder are empty.
        LaunchedEffect(state.text) {
            if (state.text.isEmpty()) currentScreenStateInput {
                RbLifecycleEvent.OnDestroy
            }
        }
    }
}

// The following helpers rebuild obfuscated character tables from a seed by chained XOR.
private fun decodeChars48(i: Int): CharArray {
    // Entry 22 is the only one taken from the seed. Every later entry XORs an entry that was
    // already assigned, so a statement moved above its source would read an unset zero char.
    val ch = CharArray(48)
    ch[22] = (0x521c xor i).toChar()
    ch[21] = (ch[22].code xor 0x0c).toChar()
    ch[19] = (ch[21].code xor 0x1d).toChar()
    ch[18] = (ch[22].code xor 0x1d).toChar()
    ch[4] = (ch[18].code xor 0x17).toChar()
    ch[41] = (ch[18].code xor 0x1d).toChar()
    ch[9] = (ch[41].code xor 0x0b).toChar()
    ch[43] = (ch[22].code xor 0x11).toChar()
    ch[14] = (ch[4].code xor 0x2b).toChar()
    ch[46] = (ch[43].code xor 0x11).toChar()
    ch[45] = (ch[9].code xor 0x1a).toChar()
    ch[12] = (ch[41].code xor 0x11).toChar()
    ch[31] = (ch[22].code xor 0x11).toChar()
    ch[39] = (ch[43].code xor 0x18).toChar()
    ch[26] = (ch[14].code xor 0x68).toChar()
    ch[20] = (ch[26].code xor 0x6a).toChar()
    ch[11] = (ch[22].code xor 0x10).toChar()
    ch[15] = (ch[41].code xor 0x36).toChar()
    // XOR with 0x00 copies the source entry, so entries 40 and 11 always hold the same char.
    ch[40] = (ch[11].code xor 0x00).toChar()
    ch[36] = (ch[21].code xor 0x0d).toChar()
    ch[2] = (ch[12].code xor 0x35).toChar()
    ch[38] = (ch[18].code xor 0x19).toChar()
    ch[47] = (ch[21].code xor 0x54).toChar()
    ch[17] = (ch[20].code xor 0x23).toChar()
    ch[33] = (ch[21].code xor 0x00).toChar()
    ch[35] = (ch[4].code xor 0x03).toChar()
    ch[34] = (ch[33].code xor 0x0c).toChar()
    ch[44] = (ch[40].code xor 0x14).toChar()
    ch[0] = (ch[21].code xor 0x3b).toChar()
    ch[8] = (ch[2].code xor 0x08).toChar()
    ch[32] = (ch[43].code xor 0x32).toChar()
    ch[23] = (ch[11].code xor 0x19).toChar()
    ch[16] = (ch[40].code xor 0x21).toChar()
    ch[1] = (ch[35].code xor 0x0e).toChar()
    ch[42] = (ch[26].code xor 0x7f).toChar()
    ch[10] = (ch[38].code xor 0x11).toChar()
    ch[28] = (ch[10].code xor 0x04).toChar()
    ch[7] = (ch[12].code xor 0x00).toChar()
    ch[37] = (ch[1].code xor 0x34).toChar()
    ch[30] = (ch[46].code xor 0x1d).toChar()
    ch[27] = (ch[39].code xor 0x4c).toChar()
    ch[6] = (ch[42].code xor 0x3d).toChar()
    ch[3] = (ch[30].code xor 0x15).toChar()
    ch[24] = (ch[34].code xor 0x01).toChar()
    ch[25] = (ch[0].code xor 0x63).toChar()
    ch[5] = (ch[40].code xor 0x00).toChar()
    ch[13] = (ch[17].code xor 0x30).toChar()
    ch[29] = (ch[16].code xor 0x31).toChar()
    return ch
}

/**
 * Same chained scheme over 14 entries. Entry 10 comes from the seed, and each later line depends
 * on an earlier one, so the order is fixed.
 */
private fun decodeChars14(i: Int): CharArray {
    val ch = CharArray(14)
    ch[10] = (0x1a14 xor i).toChar()
    ch[12] = (ch[10].code xor 0x0b).toChar()
    ch[8] = (ch[10].code xor 0x06).toChar()
    ch[4] = (ch[12].code xor 0x09).toChar()
    ch[2] = (ch[4].code xor 0x3a).toChar()
    ch[1] = (ch[8].code xor 0x06).toChar()
    ch[3] = (ch[12].code xor 0x04).toChar()
    ch[0] = (ch[12].code xor 0x0a).toChar()
    ch[13] = (ch[1].code xor 0x0a).toChar()
    ch[5] = (ch[10].code xor 0x1b).toChar()
    ch[9] = (ch[2].code xor 0x37).toChar()
    ch[11] = (ch[0].code xor 0x08).toChar()
    ch[7] = (ch[5].code xor 0x36).toChar()
    ch[6] = (ch[5].code xor 0x10).toChar()
    return ch
}

/**
 * Same chained scheme over 54 entries, starting from entry 15. Lines XORing with 0x00 make
 * duplicate chars, for example entry 25 equals entry 30.
 */
private fun decodeChars54(i: Int): CharArray {
    val ch = CharArray(54)
    ch[15] = (0xaa9 xor i).toChar()
    ch[30] = (ch[15].code xor 0x62).toChar()
    ch[25] = (ch[30].code xor 0x00).toChar()
    ch[10] = (ch[30].code xor 0x41).toChar()
    ch[38] = (ch[15].code xor 0x36).toChar()
    ch[17] = (ch[15].code xor 0x36).toChar()
    ch[35] = (ch[38].code xor 0x12).toChar()
    ch[5] = (ch[35].code xor 0x02).toChar()
    ch[52] = (ch[35].code xor 0x12).toChar()
    ch[31] = (ch[17].code xor 0x49).toChar()
    ch[1] = (ch[31].code xor 0x4e).toChar()
    ch[18] = (ch[35].code xor 0x0f).toChar()
    ch[32] = (ch[25].code xor 0x11).toChar()
    ch[49] = (ch[31].code xor 0x4d).toChar()
    ch[28] = (ch[15].code xor 0x35).toChar()
    ch[36] = (ch[18].code xor 0x58).toChar()
    ch[51] = (ch[30].code xor 0x44).toChar()
    ch[27] = (ch[49].code xor 0x08).toChar()
    ch[8] = (ch[5].code xor 0x3c).toChar()
    ch[9] = (ch[18].code xor 0x16).toChar()
    ch[6] = (ch[31].code xor 0x42).toChar()
    ch[50] = (ch[9].code xor 0x02).toChar()
    ch[0] = (ch[38].code xor 0x37).toChar()
    ch[42] = (ch[35].code xor 0x11).toChar()
    ch[22] = (ch[51].code xor 0x10).toChar()
    ch[7] = (ch[27].code xor 0x1d).toChar()
    ch[19] = (ch[17].code xor 0x11).toChar()
    ch[33] = (ch[31].code xor 0x42).toChar()
    ch[53] = (ch[9].code xor 0x53).toChar()
    ch[39] = (ch[15].code xor 0x2b).toChar()
    ch[2] = (ch[30].code xor 0x70).toChar()
    ch[14] = (ch[52].code xor 0x21).toChar()
    ch[23] = (ch[50].code xor 0x00).toChar()
    ch[16] = (ch[42].code xor 0x32).toChar()
    ch[34] = (ch[10].code xor 0x15).toChar()
    ch[20] = (ch[25].code xor 0x77).toChar()
    ch[3] = (ch[25].code xor 0x5c).toChar()
    ch[12] = (ch[1].code xor 0x16).toChar()
    ch[40] = (ch[53].code xor 0x49).toChar()
    ch[29] = (ch[23].code xor 0x4f).toChar()
    ch[44] = (ch[30].code xor 0x54).toChar()
    ch[26] = (ch[29].code xor 0x0d).toChar()
    ch[24] = (ch[6].code xor 0x0a).toChar()
    ch[41] = (ch[3].code xor 0x4d).toChar()
    ch[4] = (ch[31].code xor 0x43).toChar()
    ch[47] = (ch[26].code xor 0x0e).toChar()
    ch[37] = (ch[15].code xor 0x27).toChar()
    ch[45] = (ch[5].code xor 0x19).toChar()
    ch[43] = (ch[10].code xor 0x19).toChar()
    ch[11] = (ch[47].code xor 0x55).toChar()
    ch[13] = (ch[6].code xor 0x3b).toChar()
    ch[21] = (ch[34].code xor 0x0c).toChar()
    ch[46] = (ch[49].code xor 0x05).toChar()
    ch[48] = (ch[50].code xor 0x1a).toChar()
    return ch
}

/**
 * Same chained scheme over 14 entries, starting from entry 4. Entry 5 copies entry 12 through XOR
 * with 0x00.
 */
private fun decodeChars14Alt(i: Int): CharArray {
    val ch = CharArray(14)
    ch[4] = (0xe16 xor i).toChar()
    ch[8] = (ch[4].code xor 0x18).toChar()
    ch[3] = (ch[4].code xor 0x05).toChar()
    ch[13] = (ch[3].code xor 0x0d).toChar()
    ch[6] = (ch[3].code xor 0x0f).toChar()
    ch[1] = (ch[4].code xor 0x1c).toChar()
    ch[11] = (ch[4].code xor 0x1b).toChar()
    ch[10] = (ch[13].code xor 0x08).toChar()
    ch[2] = (ch[4].code xor 0x1b).toChar()
    ch[0] = (ch[2].code xor 0x15).toChar()
    ch[12] = (ch[8].code xor 0x19).toChar()
    ch[5] = (ch[12].code xor 0x00).toChar()
    ch[7] = (ch[0].code xor 0x1a).toChar()
    ch[9] = (ch[7].code xor 0x0e).toChar()
    return ch
}

private fun decodeChars101(i: Int): CharArray {
    val ch = CharArray(101)
    // The constant is a negative Int after toInt(). XOR keeps all 32 bits, and toChar() keeps only
    // the low 16, so only the seed's low half affects the result.
    ch[64] = (0xffffd18e.toInt() xor i).toChar()
    ch[2] = (ch[64].code xor 0x03).toChar()
    ch[49] = (ch[64].code xor 0x1b).toChar()
    ch[67] = (ch[49].code xor 0x01).toChar()
    ch[13] = (ch[64].code xor 0x0c).toChar()
    ch[29] = (ch[64].code xor 0x01).toChar()
    ch[16] = (ch[2].code xor 0x43).toChar()
    ch[69] = (ch[13].code xor 0x26).toChar()
    ch[89] = (ch[29].code xor 0x01).toChar()
    ch[68] = (ch[29].code xor 0x3a).toChar()
    ch[36] = (ch[16].code xor 0x41).toChar()
    ch[90] = (ch[36].code xor 0x1f).toChar()
    ch[53] = (ch[90].code xor 0x08).toChar()
    ch[7] = (ch[2].code xor 0x19).toChar()
    ch[22] = (ch[49].code xor 0x06).toChar()
    ch[79] = (ch[16].code xor 0x06).toChar()
    ch[55] = (ch[89].code xor 0x3c).toChar()
    ch[4] = (ch[16].code xor 0x54).toChar()
    ch[59] = (ch[53].code xor 0x17).toChar()
    ch[23] = (ch[55].code xor 0x33).toChar()
    ch[84] = (ch[49].code xor 0x1a).toChar()
    ch[71] = (ch[13].code xor 0x27).toChar()
    ch[91] = (ch[89].code xor 0x1b).toChar()
    ch[34] = (ch[69].code xor 0x6a).toChar()
    ch[93] = (ch[53].code xor 0x56).toChar()
    ch[80] = (ch[23].code xor 0x33).toChar()
    ch[35] = (ch[4].code xor 0x19).toChar()
    ch[83] = (ch[67].code xor 0x19).toChar()
    ch[45] = (ch[67].code xor 0x5a).toChar()
    ch[56] = (ch[23].code xor 0x03).toChar()
    ch[86] = (ch[4].code xor 0x14).toChar()
    ch[66] = (ch[69].code xor 0x31).toChar()
    ch[78] = (ch[90].code xor 0x50).toChar()
    ch[12] = (ch[84].code xor 0x1d).toChar()
    ch[3] = (ch[91].code xor 0x5b).toChar()
    ch[25] = (ch[59].code xor 0x03).toChar()
    ch[24] = (ch[29].code xor 0x0d).toChar()
    ch[9] = (ch[12].code xor 0x06).toChar()
    ch[33] = (ch[56].code xor 0x0c).toChar()
    ch[42] = (ch[89].code xor 0x00).toChar()
    ch[6] = (ch[69].code xor 0x2a).toChar()
    ch[15] = (ch[13].code xor 0x18).toChar()
    ch[43] = (ch[89].code xor 0x1a).toChar()
    ch[57] = (ch[2].code xor 0x2c).toChar()
    ch[85] = (ch[45].code xor 0x5b).toChar()
    ch[19] = (ch[15].code xor 0x17).toChar()
    ch[60] = (ch[59].code xor 0x1a).toChar()
    ch[10] = (ch[68].code xor 0x2c).toChar()
    ch[82] = (ch[19].code xor 0x2c).toChar()
    ch[94] = (ch[91].code xor 0x1e).toChar()
    ch[70] = (ch[49].code xor 0x26).toChar()
    ch[73] = (ch[91].code xor 0x14).toChar()
    ch[26] = (ch[13].code xor 0x07).toChar()
    ch[20] = (ch[64].code xor 0x1e).toChar()
    ch[32] = (ch[19].code xor 0x02).toChar()
    ch[1] = (ch[82].code xor 0x2e).toChar()
    ch[31] = (ch[23].code xor 0x0c).toChar()
    ch[72] = (ch[7].code xor 0x0c).toChar()
    ch[5] = (ch[36].code xor 0x0a).toChar()
    ch[52] = (ch[78].code xor 0x45).toChar()
    ch[75] = (ch[55].code xor 0x22).toChar()
    ch[61] = (ch[25].code xor 0x02).toChar()
    ch[96] = (ch[59].code xor 0x55).toChar()
    ch[76] = (ch[7].code xor 0x18).toChar()
    ch[48] = (ch[70].code xor 0x3c).toChar()
    ch[46] = (ch[64].code xor 0x0f).toChar()
    ch[92] = (ch[3].code xor 0x5a).toChar()
    ch[47] = (ch[67].code xor 0x19).toChar()
    ch[100] = (ch[80].code xor 0x7b).toChar()
    ch[27] = (ch[71].code xor 0x6b).toChar()
    ch[87] = (ch[26].code xor 0x11).toChar()
    ch[88] = (ch[59].code xor 0x26).toChar()
    ch[30] = (ch[3].code xor 0x43).toChar()
    ch[39] = (ch[80].code xor 0x3d).toChar()
    ch[77] = (ch[80].code xor 0x37).toChar()
    ch[11] = (ch[1].code xor 0x41).toChar()
    ch[21] = (ch[61].code xor 0x01).toChar()
    ch[38] = (ch[13].code xor 0x12).toChar()
    ch[95] = (ch[9].code xor 0x00).toChar()
    ch[17] = (ch[73].code xor 0x02).toChar()
    ch[50] = (ch[27].code xor 0x40).toChar()
    ch[0] = (ch[11].code xor 0x4d).toChar()
    ch[41] = (ch[77].code xor 0x00).toChar()
    ch[58] = (ch[80].code xor 0x3f).toChar()
    ch[44] = (ch[73].code xor 0x12).toChar()
    ch[97] = (ch[33].code xor 0x5b).toChar()
    ch[99] = (ch[26].code xor 0x54).toChar()
    ch[54] = (ch[89].code xor 0x40).toChar()
    ch[28] = (ch[35].code xor 0x00).toChar()
    ch[62] = (ch[69].code xor 0x30).toChar()
    ch[14] = (ch[22].code xor 0x10).toChar()
    ch[65] = (ch[91].code xor 0x05).toChar()
    ch[63] = (ch[13].code xor 0x2b).toChar()
    ch[81] = (ch[32].code xor 0x0d).toChar()
    ch[37] = (ch[85].code xor 0x18).toChar()
    ch[40] = (ch[92].code xor 0x1a).toChar()
    ch[74] = (ch[78].code xor 0x4d).toChar()
    ch[18] = (ch[62].code xor 0x1b).toChar()
    ch[8] = (ch[45].code xor 0x47).toChar()
    ch[51] = (ch[27].code xor 0x5a).toChar()
    ch[98] = (ch[1].code xor 0x5b).toChar()
    return ch
}
