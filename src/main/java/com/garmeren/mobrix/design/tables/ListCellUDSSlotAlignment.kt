package com.garmeren.mobrix.design.tables

/*
Defines the vertical alignment of the slot.
 */
public enum class ListCellUDSSlotAlignment {
    Top,
    Center,
}
