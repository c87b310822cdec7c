package com.evnorix.rbcz.composable.common.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Private at top level, so these values are reachable only inside this file. Grid widths follow
 * from cell and gap sizes: Calendar 7 × 40 + 6 × 4 = 304dp, Year 3 × 88 + 2 × 8 = 280dp.
 */
private object Size {
    /**
     * 버튼 간격.
     */
    object Buttons {
        val spacing: Dp = 8.dp
    }

    /**
     * 날짜 선택 달력 캘린더 그리드 크기.
     */
    object Calendar {
        /** 전체 캘린더 너비 */
        val maxWidth: Dp = 304.dp

        /** 전체 그리드 높이 */
        val height: Dp = 280.dp

        /** 캘린더 카드 내부 padding */
        val padding: Dp = 12.dp

        /** 날짜 셀 크기 (정사각형) */
        val cellSize: Dp = 40.dp

        /** 셀 테두리 두께 */
        val borderWidth: Dp = 2.dp

        /** 셀 간 간격 */
        val gap: Dp = 4.dp
    }
    /**
     * TopNav 크기.
     */
    object Header {
        /** 아이콘 크기 */
        val iconSize: Dp = 24.dp

        /** TopNav 높이 */
        val headerHeight: Dp = 32.dp

        /** 타이틀 너비 */
        val titleWidth: Dp = 72.dp

        val spacing: Dp = 16.dp

        /** TopNav 좌우 여백 */
        val horizontalPadding: Dp = 24.dp
        val verticalPadding: Dp = 24.dp

        /**
         * smallGap and tinyGap are both 4dp but separate values; changing one leaves the other as
         * it is.
         */
        val smallGap: Dp = 4.dp

        val tinyGap: Dp = 4.dp

        /** 좌우 패딩 */
        val sidePadding: Dp = 24.dp
        val cornerRadius: Dp = 8.dp
    }

    /**
     * 텍스트 입력 필드 크기.
     */
    object Input {
        /** 입력 필드 전체 너비 */
        val fieldWidth: Dp = 280.dp

        /** 입력 필드 높이 */
        val fieldHeight: Dp = 56.dp

        /** 아이콘 크기 */
        val iconSize: Dp = 24.dp

        /** 좌우 패딩 */
        val horizontalPadding: Dp = 16.dp

        /** 세로 패딩 */
        val verticalPadding: Dp = 16.dp
    }
    /**
     * 연도 선택 그리드 크기.
     */
    object Year {
        /** 연도 선택 전체 카드 너비 */
        val yearWidth: Dp = 280.dp

        /** 연도 선택 전체 카드 높이 */
        val yearHeight: Dp = 280.dp

        /** 아이콘 크기 */
        val iconSize: Dp = 24.dp

        /** 셀 너비 */
        val cellWidth: Dp = 88.dp

        /** 셀 높이 */
        val cellHeight: Dp = 52.dp

        /** 가로 셀 간 간격 */
        val horizontalGap: Dp = 8.dp

        /** 세로 셀 간 간격 */
        val verticalGap: Dp = 8.dp
    }

}
