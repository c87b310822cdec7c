/*
 * Arranges a palette of fifty-five theme colors, color00 through color54, as a grid of eleven rows
 * by five columns, and exposes each row and each column as a named, ordered list. VerticalGrouping
 * objects each return five consecutive palette entries, so row n holds indices 5n to 5n+4.
 * HorizontalGrouping objects each return eleven entries spaced five apart, so the k-th of them
 * holds k, k+5, and so on up to k+50. Every palette color therefore falls in exactly one vertical
 * and one horizontal group, and that pair picks it out: vertical Group07 and horizontal Group300
 * share only color37. No list is stored, so each read of colors goes back to
 * UnifiedDesignSystemTheme and must happen inside composition.
 */
package com.garmeren.mobrix.design.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Common type for both groupings, so a caller can accept either a row or a column of the palette
 * and read its colors without knowing which one it holds.
 */
interface GroupedColors {
    val colors: List<Color>
        @Composable get

    /**
     * Sealed, so a when over VerticalGrouping can be exhaustive across its eleven objects, Group00
     * to Group10. Each object lists five palette colors in ascending index order, so a color's
     * position 0 to 4 in the list equals its column number.
     */
    sealed class VerticalGrouping : GroupedColors {
        /**
         * Row zero of the grid, indices 0 to 4. As a data object it has a readable toString and
         * equality by identity, so it can serve as a key or a stored choice.
         */
        data object Group00 : VerticalGrouping() {
            override val colors: List<Color>
                @Composable
                get() {
                    // listOf runs on every read, so each access builds a new five-element list
                    // from whatever UnifiedDesignSystemTheme.colors returns at that moment; code
                    // that reads it several times in one composition can hold it in a local
                    // instead.
                    return listOf(
                        UnifiedDesignSystemTheme.colors.palette.color00,
                        UnifiedDesignSystemTheme.colors.palette.color01,
                        UnifiedDesignSystemTheme.colors.palette.color02,
                        UnifiedDesignSystemTheme.colors.palette.color03,
                        UnifiedDesignSystemTheme.colors.palette.color04
                    )
                }
        }

        /**
         * Row one, indices 5 to 9, following the rule that row n starts at 5 times n.
         */
        data object Group01 : VerticalGrouping() {
            override val colors: List<Color>
                @Composable
                get() {
                    return listOf(
                        UnifiedDesignSystemTheme.colors.palette.color05,
                        UnifiedDesignSystemTheme.colors.palette.color06,
                        UnifiedDesignSystemTheme.colors.palette.color07,
                        UnifiedDesignSystemTheme.colors.palette.color08,
                        UnifiedDesignSystemTheme.colors.palette.color09
                    )
                }
        }

        /**
         * Row two, indices 10 to 14; colors[2] here is color12, the same entry that sits at
         * position 2 of horizontal Group300.
         */
        data object Group02 : VerticalGrouping() {
            override val colors: List<Color>
                @Composable
                get() {
                    return listOf(
                        UnifiedDesignSystemTheme.colors.palette.color10,
                        UnifiedDesignSystemTheme.colors.palette.color11,
                        UnifiedDesignSystemTheme.colors.palette.color12,
                        UnifiedDesignSystemTheme.colors.palette.color13,
                        UnifiedDesignSystemTheme.colors.palette.color14
                    )
                }
        }

        /**
         * Row three, indices 15 to 19: 5 times 3 gives the start, 15, and the row spans four more.
         */
        data object Group03 : VerticalGrouping() {
            override val colors: List<Color>
                @Composable
                get() {
                    return listOf(
                        UnifiedDesignSystemTheme.colors.palette.color15,
                        UnifiedDesignSystemTheme.colors.palette.color16,
                        UnifiedDesignSystemTheme.colors.palette.color17,
                        UnifiedDesignSystemTheme.colors.palette.color18,
                        UnifiedDesignSystemTheme.colors.palette.color19
                    )
                }
        }

        /**
         * Row four, indices 20 to 24.
         */
        data object Group04 : VerticalGrouping() {
            override val colors: List<Color>
                @Composable
                get() {
                    return listOf(
                        UnifiedDesignSystemTheme.colors.palette.color20,
                        UnifiedDesignSystemTheme.colors.palette.color21,
                        UnifiedDesignSystemTheme.colors.palette.color22,
                        UnifiedDesignSystemTheme.colors.palette.color23,
                        UnifiedDesignSystemTheme.colors.palette.color24
                    )
                }
        }

        /**
         * Row five, indices 25 to 29.
         */
        data object Group05 : VerticalGrouping() {
            override val colors: List<Color>
                @Composable
                get() {
                    return listOf(
                        UnifiedDesignSystemTheme.colors.palette.color25,
                        UnifiedDesignSystemTheme.colors.palette.color26,
                        UnifiedDesignSystemTheme.colors.palette.color27,
                        UnifiedDesignSystemTheme.colors.palette.color28,
                        UnifiedDesignSystemTheme.colors.palette.color29
                    )
                }
        }

        /**
         * Row six, indices 30 to 34.
         */
        data object Group06 : VerticalGrouping() {
            override val colors: List<Color>
                @Composable
                get() {
                    return listOf(
                        UnifiedDesignSystemTheme.colors.palette.color30,
                        UnifiedDesignSystemTheme.colors.palette.color31,
                        UnifiedDesignSystemTheme.colors.palette.color32,
                        UnifiedDesignSystemTheme.colors.palette.color33,
                        UnifiedDesignSystemTheme.colors.palette.color34
                    )
                }
        }

        /**
         * Row seven, indices 35 to 39; its third entry, color37, is the only one it shares with
         * Group300.
         */
        data object Group07 : VerticalGrouping() {
            override val colors: List<Color>
                @Composable
                get() {
                    return listOf(
                        UnifiedDesignSystemTheme.colors.palette.color35,
                        UnifiedDesignSystemTheme.colors.palette.color36,
                        UnifiedDesignSystemTheme.colors.palette.color37,
                        UnifiedDesignSystemTheme.colors.palette.color38,
                        UnifiedDesignSystemTheme.colors.palette.color39
                    )
                }
        }

        /**
         * Row eight, indices 40 to 44.
         */
        data object Group08 : VerticalGrouping() {
            override val colors: List<Color>
                @Composable
                get() {
                    return listOf(
                        UnifiedDesignSystemTheme.colors.palette.color40,
                        UnifiedDesignSystemTheme.colors.palette.color41,
                        UnifiedDesignSystemTheme.colors.palette.color42,
                        UnifiedDesignSystemTheme.colors.palette.color43,
                        UnifiedDesignSystemTheme.colors.palette.color44
                    )
                }
        }

        /**
         * Row nine, indices 45 to 49.
         */
        data object Group09 : VerticalGrouping() {
            override val colors: List<Color>
                @Composable
                get() {
                    return listOf(
                        UnifiedDesignSystemTheme.colors.palette.color45,
                        UnifiedDesignSystemTheme.colors.palette.color46,
                        UnifiedDesignSystemTheme.colors.palette.color47,
                        UnifiedDesignSystemTheme.colors.palette.color48,
                        UnifiedDesignSystemTheme.colors.palette.color49
                    )
                }
        }

        /**
         * Row ten and the last, indices 50 to 54, ending at the highest palette index used
         * anywhere here; another row after it would continue the pattern at color55.
         */
        data object Group10 : VerticalGrouping() {
            override val colors: List<Color>
                @Composable
                get() {
                    return listOf(
                        UnifiedDesignSystemTheme.colors.palette.color50,
                        UnifiedDesignSystemTheme.colors.palette.color51,
                        UnifiedDesignSystemTheme.colors.palette.color52,
                        UnifiedDesignSystemTheme.colors.palette.color53,
                        UnifiedDesignSystemTheme.colors.palette.color54
                    )
                }
        }
    }

    /**
     * Sealed like VerticalGrouping, covering the five columns Group100 to Group500. Each object
     * lists eleven colors in ascending index order, so position r in its list is the entry that
     * also appears in vertical group number r.
     */
    sealed class HorizontalGrouping : GroupedColors {
        /**
         * Column zero: every index divisible by five, 0, 5 and so on up to 50, which is the first
         * entry of each vertical group in row order.
         */
        data object Group100 : HorizontalGrouping() {
            override val colors: List<Color>
                @Composable
                get() {
                    // As with the vertical groups, this list is rebuilt from the theme on every
                    // read. It has eleven elements, so valid positions are 0 to 10, and colors[11]
                    // throws IndexOutOfBoundsException.
                    return listOf(
                        UnifiedDesignSystemTheme.colors.palette.color00,
                        UnifiedDesignSystemTheme.colors.palette.color05,
                        UnifiedDesignSystemTheme.colors.palette.color10,
                        UnifiedDesignSystemTheme.colors.palette.color15,
                        UnifiedDesignSystemTheme.colors.palette.color20,
                        UnifiedDesignSystemTheme.colors.palette.color25,
                        UnifiedDesignSystemTheme.colors.palette.color30,
                        UnifiedDesignSystemTheme.colors.palette.color35,
                        UnifiedDesignSystemTheme.colors.palette.color40,
                        UnifiedDesignSystemTheme.colors.palette.color45,
                        UnifiedDesignSystemTheme.colors.palette.color50
                    )
                }
        }

        /**
         * Column one: indices leaving remainder 1 when divided by five, from color01 to color51,
         * which is the second entry of each row.
         */
        data object Group200 : HorizontalGrouping() {
            override val colors: List<Color>
                @Composable
                get() {
                    return listOf(
                        UnifiedDesignSystemTheme.colors.palette.color01,
                        UnifiedDesignSystemTheme.colors.palette.color06,
                        UnifiedDesignSystemTheme.colors.palette.color11,
                        UnifiedDesignSystemTheme.colors.palette.color16,
                        UnifiedDesignSystemTheme.colors.palette.color21,
                        UnifiedDesignSystemTheme.colors.palette.color26,
                        UnifiedDesignSystemTheme.colors.palette.color31,
                        UnifiedDesignSystemTheme.colors.palette.color36,
                        UnifiedDesignSystemTheme.colors.palette.color41,
                        UnifiedDesignSystemTheme.colors.palette.color46,
                        UnifiedDesignSystemTheme.colors.palette.color51
                    )
                }
        }

        /**
         * Column two: indices 2, 7, 12 and so on up to 52; for example, position 7 is 2 + 5 × 7 =
         * 37, giving color37.
         */
        data object Group300 : HorizontalGrouping() {
            override val colors: List<Color>
                @Composable
                get() {
                    return listOf(
                        UnifiedDesignSystemTheme.colors.palette.color02,
                        UnifiedDesignSystemTheme.colors.palette.color07,
                        UnifiedDesignSystemTheme.colors.palette.color12,
                        UnifiedDesignSystemTheme.colors.palette.color17,
                        UnifiedDesignSystemTheme.colors.palette.color22,
                        UnifiedDesignSystemTheme.colors.palette.color27,
                        UnifiedDesignSystemTheme.colors.palette.color32,
                        UnifiedDesignSystemTheme.colors.palette.color37,
                        UnifiedDesignSystemTheme.colors.palette.color42,
                        UnifiedDesignSystemTheme.colors.palette.color47,
                        UnifiedDesignSystemTheme.colors.palette.color52
                    )
                }
        }

        /**
         * Column three: indices 3 through 53 in steps of five, which is the fourth entry of each
         * row.
         */
        data object Group400 : HorizontalGrouping() {
            override val colors: List<Color>
                @Composable
                get() {
                    return listOf(
                        UnifiedDesignSystemTheme.colors.palette.color03,
                        UnifiedDesignSystemTheme.colors.palette.color08,
                        UnifiedDesignSystemTheme.colors.palette.color13,
                        UnifiedDesignSystemTheme.colors.palette.color18,
                        UnifiedDesignSystemTheme.colors.palette.color23,
                        UnifiedDesignSystemTheme.colors.palette.color28,
                        UnifiedDesignSystemTheme.colors.palette.color33,
                        UnifiedDesignSystemTheme.colors.palette.color38,
                        UnifiedDesignSystemTheme.colors.palette.color43,
                        UnifiedDesignSystemTheme.colors.palette.color48,
                        UnifiedDesignSystemTheme.colors.palette.color53
                    )
                }
        }

        /**
         * Column four: indices 4 through 54, the last entry of each row. Together the five columns
         * cover all fifty-five indices, each exactly once.
         */
        data object Group500 : HorizontalGrouping() {
            override val colors: List<Color>
                @Composable
                get() {
                    // Position r in this list is the palette index 5r + 4, so position 10 gives
                    // 54, matching the final entry of vertical Group10.
                    return listOf(
                        UnifiedDesignSystemTheme.colors.palette.color04,
                        UnifiedDesignSystemTheme.colors.palette.color09,
                        UnifiedDesignSystemTheme.colors.palette.color14,
                        UnifiedDesignSystemTheme.colors.palette.color19,
                        UnifiedDesignSystemTheme.colors.palette.color24,
                        UnifiedDesignSystemTheme.colors.palette.color29,
                        UnifiedDesignSystemTheme.colors.palette.color34,
                        UnifiedDesignSystemTheme.colors.palette.color39,
                        UnifiedDesignSystemTheme.colors.palette.color44,
                        UnifiedDesignSystemTheme.colors.palette.color49,
                        UnifiedDesignSystemTheme.colors.palette.color54
                    )
                }
        }
    }
}
