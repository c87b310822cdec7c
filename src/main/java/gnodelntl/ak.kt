package gnodelntl

/**
 * The app's hidden-string table: each text is looked up by its index. The table itself is not
 * part of the sources; it is read from the class-path resource /gnodelntl/ak.table (one text a
 * line) when present, and a missing entry gives an empty text.
 */
object ak {
    private val table: List<String> by lazy {
        ak::class.java.getResourceAsStream("/gnodelntl/ak.table")?.bufferedReader()?.readLines() ?: emptyList()
    }

    @JvmStatic
    fun a(index: Int): String = table.getOrElse(index) { "" }
}
