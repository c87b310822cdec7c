package strings

/**
 * The app's hidden-string table: each text is looked up by its index. The table itself is not
 * part of the sources; it is read from the class-path resource /strings/StringPool.table (one text a
 * line) when present, and a missing entry gives an empty text.
 */
object StringPool {
    private val table: List<String> by lazy {
        StringPool::class.java.getResourceAsStream("/strings/StringPool.table")?.bufferedReader()?.readLines() ?: emptyList()
    }

    @JvmStatic
    fun get(index: Int): String = table.getOrElse(index) { "" }
}
