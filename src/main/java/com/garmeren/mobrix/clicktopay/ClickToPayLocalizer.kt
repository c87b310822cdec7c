/*
 * Groups the intro, form and documents screen localizers, each defaulting to a new instance, so
 * callers set or copy in only the screens they change.
 */
package com.garmeren.mobrix.clicktopay

public data class ClickToPayLocalizer(
    public val introScreenLocalizer: IntroScreenLocalizer = IntroScreenLocalizer(),
    public val formScreenLocalizer: FormScreenLocalizer = FormScreenLocalizer(),
    public val documentsScreenLocalizer: DocumentsScreenLocalizer = DocumentsScreenLocalizer(),
)
