package com.evnorix.rbcz.composable.common.components

/**
 * What a payment list does with its rows: a tap (or a pick, when the row shows a picker) reports
 * the row's payload through onAccept; the swipe buttons report it through their own actions. Every
 * action does nothing unless given.
 */
interface PaymentItemCallback<T> {
    val onAccept: (T) -> Unit get() = {}
    val onEdit: (T) -> Unit get() = {}
    val onConfirm: (T) -> Unit get() = {}
    val onCancel: (T) -> Unit get() = {}
    val onRepeat: (T) -> Unit get() = {}
    val onDelete: (T) -> Unit get() = {}
    val onHide: (T) -> Unit get() = {}
    val onRemove: (T) -> Unit get() = {}
    val onShow: (T) -> Unit get() = {}

    fun onItemTapped(item: PaymentListItem<T>) = onAccept(item.payload)

    fun onItemPicked(item: PaymentListItem<T>) = onAccept(item.payload)
}

fun <T> PaymentItemCallback(
    onAccept: (T) -> Unit = {},
    onEdit: (T) -> Unit = {},
    onConfirm: (T) -> Unit = {},
    onCancel: (T) -> Unit = {},
    onRepeat: (T) -> Unit = {},
    onDelete: (T) -> Unit = {},
    onHide: (T) -> Unit = {},
    onRemove: (T) -> Unit = {},
    onShow: (T) -> Unit = {},
): PaymentItemCallback<T> = object : PaymentItemCallback<T> {
    override val onAccept = onAccept
    override val onEdit = onEdit
    override val onConfirm = onConfirm
    override val onCancel = onCancel
    override val onRepeat = onRepeat
    override val onDelete = onDelete
    override val onHide = onHide
    override val onRemove = onRemove
    override val onShow = onShow
}
