package com.garmeren.mobrix.design.tables

/**
 * Chooses between bare list cells and cells drawn inside a container.
 */
public enum class ListCellUDSStyle {
    /**
     * List cells without container.
     */
    Default,

    /**
     * List cells with contained style.
     */
    Contained,
}
