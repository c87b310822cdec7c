package com.evnorix.rbcz.composable.common.components

// 通用字符串处理器
// Generic string handler
object RbScaffoldStringHandler : (String) -> Unit {
    /**
     * Passing this as a (String) -> Unit callback discards the text.
     */
    override fun invoke(text: String) {
        // 空操作
        // No-op
    }
}
