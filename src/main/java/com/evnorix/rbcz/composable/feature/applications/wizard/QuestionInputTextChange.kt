/*
 * Wraps a text-change callback as a Function1 class, passing each input on unchanged.
 */
package com.evnorix.rbcz.composable.feature.applications.wizard

class QuestionInputTextChange(private val onInputChange: (String) -> Unit)
    : Function1<String, Unit>
{
    override fun invoke(input: String)
    {
        onInputChange(input)
    }
}
