/*
 * Lists the layout variants a list row can take, from plain label and value pairs to clickable,
 * button, pill and custom content rows.
 */
package com.evnorix.rbcz.composable.common.components

enum class ListItemType {
    LabelValue,
    IconLabelValue,
    LabelValueWithPicker,
    LabelValueWithIcon,
    LabelSmallButton,
    LabelLink,
    LabelPill,
    LabelCaptionTopSmallButton,
    CustomItem,
    Value,
    ClickableValue,
    LabelIcon,
    ClickableText,
    CaptionValueButton,
    Content,
}
