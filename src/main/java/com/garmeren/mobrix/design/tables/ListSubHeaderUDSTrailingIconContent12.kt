package com.garmeren.mobrix.design.tables

import kotlin.jvm.internal.Lambda

internal final class ListSubHeaderUDSTrailingIconContent12 : Lambda<Unit>, Function0<Unit> {
    val icon: ListSubHeaderUDSTrailing.Icon

    constructor(icon: ListSubHeaderUDSTrailing.Icon) : super(0) {
        this.icon = icon
    }

    /**
     * Each invocation calls the icon's onClick, if it has one.
     */
    override fun invoke() {
        this.icon.onClick?.invoke()
    }
}
