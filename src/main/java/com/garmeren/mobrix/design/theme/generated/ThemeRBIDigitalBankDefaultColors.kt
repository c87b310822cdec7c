/*
 * Supplies two fixed palettes, one dark and one light, each built as a single
 * UnifiedDesignSystemColors value. Each palette is assembled from literal colors, vertical
 * gradient brushes, a nested InfographicColors set, a Boolean and a Float. Neither builder
 * function takes input or holds state, so their only link is that they feed the same constructor
 * in the same argument order. Callers pick one function and read colors from the returned object;
 * nothing here chooses between them. Each Color literal is a 32-bit ARGB value, so 0x7F000000 is
 * black at alpha 0x7F, about half opacity.
 */
package com.garmeren.mobrix.design.theme.generated

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import com.garmeren.mobrix.design.theme.InfographicColors
import com.garmeren.mobrix.design.theme.UnifiedDesignSystemColors

/**
 * The object is internal, so only this module can reach its palettes; it holds no fields, and each
 * call constructs a fresh UnifiedDesignSystemColors rather than returning a cached one. Every
 * argument is passed by position, so the compiler catches a wrong type, such as a Color where a
 * Brush, Boolean or Float is expected, but not two Color slots swapped. When the constructor's
 * parameters are added, removed or reordered, both functions below must be edited in step, slot
 * for slot, or colors will silently land on the wrong parameters.
 */
internal object ThemeRBIDigitalBankDefaultColors {
    @Composable
    fun darkColorsDefault(): UnifiedDesignSystemColors =
        UnifiedDesignSystemColors(
            Color(0xFF9D88D9),
            Color(0x518F9199),
            Brush.verticalGradient(
                0.0f to Color(0x142B2D34),
                0.9f to Color(0x192B2D34),
                1.0f to Color(0x332B2D34),
            ),
            Brush.verticalGradient(
                0.0f to Color(0x142B2D34),
                0.15f to Color(0x142B2D34),
                0.9f to Color(0x192B2D34),
                1.0f to Color(0x332B2D34),
            ),
            Color(0xFF55575D),
            Brush.verticalGradient(
                0.0f to Color(0x142B2D34),
                0.15f to Color(0x192B2D34),
                1.0f to Color(0x332B2D34),
            ),
            Color(0xFFFFD403), Color(0x4C808185), Color(0x3D8F9199),
            Color(0xFFAAE6E4), Color(0xFFBCEAF8), Color(0xFFE1D6FF),
            Color(0xFFFFE1F1), Color(0xFFFFE9BE), Color(0xFFFFE2DA),
            Color(0xFFD3D9F4), Color(0xFFFFF0A6), Color(0xFFF9D7DA),
            Color(0xFFBFF8A5), Color(0xFFD0F0E5), Color(0xFFD5D5D6),
            Color(0xFF64C5C9), Color(0xFF51C2F2), Color(0xFF9D88D9),
            Color(0xFFF9AAD0), Color(0xFFFFCC66), Color(0xFFFFB9A5),
            Color(0xFF6E79CC), Color(0xFFF9BB30), Color(0xFFF26161),
            Color(0xFF66B84D), Color(0xFF67D0AB), Color(0xFF808185),

            // Infographic colors
            InfographicColors(
                Color(0xFFAAABAE), Color(0xFF8E8F90), Color(0xFF808185), Color(0xFF696A6E), Color(0xFF404248),
                Color(0xFFCEBFEE), Color(0xFFB4A4D8), Color(0xFF8F77CE), Color(0xFF755CB4), Color(0xFF583E93),
                Color(0xFFEECF4A), Color(0xFFD7B220), Color(0xFFB38C0E), Color(0xFF937000), Color(0xFF6A5000),
                Color(0xFF94E5C8), Color(0xFF71CDA9), Color(0xFF51A684), Color(0xFF3F8669), Color(0xFF315E4F),
                Color(0xFFFFB69D), Color(0xFFFF916D), Color(0xFFF0633C), Color(0xFFCA4B28), Color(0xFF963516),
                Color(0xFFFFC650), Color(0xFFF49F3A), Color(0xFFD2771E), Color(0xFFB05C0C), Color(0xFF794319),
                Color(0xFF88E1FC), Color(0xFF5BCAEC), Color(0xFF32A7CB), Color(0xFF2785A6), Color(0xFF186279),
                Color(0xFFA6E985), Color(0xFF82D25B), Color(0xFF58B42E), Color(0xFF459125), Color(0xFF396129),
                Color(0xFFFFB3B3), Color(0xFFF58F8F), Color(0xFFF35A5A), Color(0xFFD93E3E), Color(0xFF9A2E2F),
                Color(0xFFCECAB3), Color(0xFFB5AE99), Color(0xFF928979), Color(0xFF746D61), Color(0xFF534E45),
                Color(0xFFFFD3B1), Color(0xFFF1B28C), Color(0xFFD28B64), Color(0xFFB06E4A), Color(0xFF9B5B39),
                Color(0xFF404248)
            ),

            Color(0xFFF9F9F9), Color(0x33D5D5D6), Color(0xD82B2D34),
            Color(0xCC2B2D34), Color(0xFF2B2D34), Color(0xFFF26161),
            Color(0xFF47C5E9), Color(0xFF9D88D9), Color(0xFF76D249),
            Color(0xFFFFB61A), Color(0x1E2B2D34), Color(0x3F2B2D34),
            Color(0x33949498), Color(0xFF118DB8), Color(0x26949498),
            Color(0xFFFFD403), Color(0xFFFEE600), Color(0x7F000000),
            Color(0xFF2B2D34), Color(0xFF35373C), Color(0xFF2A1E45),
            Color(0xFF732929), Color(0x33AAABAE), Color(0xFF696A6E),
            Color(0xFF404248), Color(0xFF115F7B), Color(0xFFEAEAEB),
            Color(0xFFFFFFFF), Color(0xFF404248), Color(0xFF563E83),
            Color(0xFF6A4CAD), Color(0xFF404248), Color(0xFF2B2D34),
            Color(0xFF404248), Color(0xFF35373C), Color(0xFF404248),
            Color(0xFF2C591B), Color(0x00FFFFFF),
            Brush.verticalGradient(
                0.0f to Color(0x002B2D34),
                0.8f to Color(0xCC2B2D34),
                1.0f to Color(0xFF2B2D34),
            ),
            Brush.verticalGradient(
                0.0f to Color(0x0035373C),
                0.8f to Color(0xCC35373C),
                1.0f to Color(0xFF35373C),
            ),
            Color(0xFF7A370B), Color(0xFFC2B4E1), Color(0xFFC2B4E1),
            Color(0xFF6A4CAD), Color(0xFF6A4CAD), Color(0xFF2B2D34),
            Color(0xFFFCCCCC), Color(0xFFBFE9F8), Color(0xFFFFFFFF),
            Color(0xFF2B2D34), Color(0xFFFFFFFF), Color(0xFF2B2D34),
            Color(0xFFFEE600), Color(0xFFC1EFA7), Color(0xFFFFDE85),
            Color(0xFFF9F9F9), Color(0xFF2B2D34), Color(0xFFD5D5D6),
            Color(0xFF55575D), Color(0xFFAAABAE),

            true,
            0.5f,
        )

    /**
     * Builds the light palette with the same argument shape as darkColorsDefault, so each position
     * feeds the same constructor parameter in both functions. The values differ slot by slot. The
     * third gradient, for example, puts its middle stop at 0.9f here, where the dark version uses
     * 0.15f. The two bottom fades run from fully transparent at 0.0f through alpha 0xCC (80%) at
     * 0.8f to opaque at 1.0f, over 0xF8F6F2 and white instead of the dark surface colors. It ends
     * with false and 0.5f, where the dark palette passes true and 0.5f.
     */
    @Composable
    fun lightColorsDefault(): UnifiedDesignSystemColors =
        UnifiedDesignSystemColors(
            Color(0xFF9D88D9),
            Color(0x519C967F),
            Brush.verticalGradient(
                0.0f to Color(0x142B2D34),
                0.9f to Color(0x192B2D34),
                1.0f to Color(0x332B2D34),
            ),
            Brush.verticalGradient(
                0.0f to Color(0x142B2D34),
                0.15f to Color(0x142B2D34),
                0.9f to Color(0x192B2D34),
                1.0f to Color(0x332B2D34),
            ),
            Color(0x3D9C967F),
            Brush.verticalGradient(
                0.0f to Color(0x142B2D34),
                0.9f to Color(0x192B2D34),
                1.0f to Color(0x332B2D34),
            ),
            Color(0xFFFFD403), Color(0x4CFFFFFF), Color(0x3D9C967F),
            Color(0xFFAAE6E4), Color(0xFFBCEAF8), Color(0xFFE1D6FF),
            Color(0xFFFFE1F1), Color(0xFFFFE9BE), Color(0xFFFFE2DA),
            Color(0xFFD3D9F4), Color(0xFFFFF0A6), Color(0xFFF9D7DA),
            Color(0xFFBFF8A5), Color(0xFFD0F0E5), Color(0xFFD5D5D6),
            Color(0xFF64C5C9), Color(0xFF51C2F2), Color(0xFF9D88D9),
            Color(0xFFF9AAD0), Color(0xFFFFCC66), Color(0xFFFFB9A5),
            Color(0xFF6E79CC), Color(0xFFF9BB30), Color(0xFFF26161),
            Color(0xFF66B84D), Color(0xFF67D0AB), Color(0xFF808185),

            // Infographic colors
            InfographicColors(
                Color(0xFFEAEAEA), Color(0xFFD5D5D5), Color(0xFFBFC0C2), Color(0xFFAAABAE), Color(0xFF808185),
                Color(0xFFE9E1FC), Color(0xFFD7C9F8), Color(0xFFBCABDE), Color(0xFFA592CF), Color(0xFF8B74CA),
                Color(0xFFFEF384), Color(0xFFFBE536), Color(0xFFE6C616), Color(0xFFCBA40E), Color(0xFFAD870C),
                Color(0xFFD2F1E5), Color(0xFFAFE6D2), Color(0xFF7BD6B6), Color(0xFF5DBE99), Color(0xFF4CA280),
                Color(0xFFFFDBD2), Color(0xFFFFC1B0), Color(0xFFFF9C80), Color(0xFFFD7953), Color(0xFFF25B31),
                Color(0xFFFFE6A5), Color(0xFFFFD365), Color(0xFFFFB71E), Color(0xFFED9100), Color(0xFFD97800),
                Color(0xFFCDEEFA), Color(0xFFA7E2F6), Color(0xFF74D3EF), Color(0xFF3CBFE3), Color(0xFF1DA1C9),
                Color(0xFFD9F5C8), Color(0xFFBAED9E), Color(0xFF92DF6C), Color(0xFF6ECB41), Color(0xFF53B128),
                Color(0xFFFDDCDC), Color(0xFFFCC2C2), Color(0xFFF9A1A1), Color(0xFFF47575), Color(0xFFEF5858),
                Color(0xFFEEE8CD), Color(0xFFDBD4BC), Color(0xFFC4BCA4), Color(0xFFA49D8E), Color(0xFF8F8574),
                Color(0xFFF3B575), Color(0xFFE09B64), Color(0xFFCB7E4F), Color(0xFFAB653F), Color(0xFF905433),
                Color(0xFFEAEAEB)
            ),

            Color(0xFFF9F9F9), Color(0x3355575D), Color(0x332B2D34),
            Color(0x262B2D34), Color(0xFF2B2D34), Color(0xFFD62C2C),
            Color(0xFF118DB8), Color(0xFF9D88D9), Color(0xFF40921E),
            Color(0xFFE07F00), Color(0x1E2B2D34), Color(0x3F2B2D34),
            Color(0x33808185), Color(0xFF118DB8), Color(0x26808185),
            Color(0xFFFFD403), Color(0xFFFEE600), Color(0x7F000000),
            Color(0xFFF8F6F2), Color(0xFFFFFFFF), Color(0xFFF0EDF7),
            Color(0xFFFDE3E3), Color(0x199C967F), Color(0xFFFFFFFF),
            Color(0xFFF1EDE6), Color(0xFFE2F4FC), Color(0xFF2B2D34),
            Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFE1D6FF),
            Color(0xFF6A4CAD), Color(0xFFFFFFFF), Color(0xFFF8F6F2),
            Color(0xFFF1EDE6), Color(0xFFFFFFFF), Color(0xFFF1EDE6),
            Color(0xFFDFF7D0), Color(0x00FFFFFF),
            Brush.verticalGradient(
                0.0f to Color(0x00F8F6F2),
                0.8f to Color(0xCCF8F6F2),
                1.0f to Color(0xFFF8F6F2),
            ),
            Brush.verticalGradient(
                0.0f to Color(0x00FFFFFF),
                0.8f to Color(0xCCFFFFFF),
                1.0f to Color(0xFFFFFFFF),
            ),
            Color(0xFFFFEEC7), Color(0xFF6A4CAD), Color(0xFF6A4CAD),
            Color(0xFF6A4CAD), Color(0xFFFFD403), Color(0xFF2B2D34),
            Color(0xFFB42121), Color(0xFF0F7095), Color(0xFF563E83),
            Color(0xFFFFFFFF), Color(0xFFFFFFFF), Color(0xFFFFFFFF),
            Color(0xFFFEE600), Color(0xFF32701B), Color(0xFFBB5802),
            Color(0xFF2B2D34), Color(0xFFFFFFFF), Color(0xFF55575D),
            Color(0xFFAAABAE), Color(0xFF808185),

            false,
            0.5f,
        )
}
