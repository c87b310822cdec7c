package strings

/**
 * The app's hidden-string table: each text is looked up by its index. The table itself is not
 * part of the sources; it is read from the class-path resource /strings/StringLookup.table (one text a
 * line) when present; a missing entry gives an opaque key made of the index, so that keys built from
 * two entries stay apart.
 */
object StringLookup {
    private val table: List<String> by lazy {
        StringLookup::class.java.getResourceAsStream("/strings/StringLookup.table")?.bufferedReader()?.readLines() ?: emptyList()
    }

    @JvmStatic
    fun get(index: Int): String = table.getOrElse(index) { "strings.$index" }

    @JvmStatic
    fun lookup(index: Int): String = table.getOrElse(index) { "strings.$index" }

    @JvmStatic
    fun decode(index: Int): String = table.getOrElse(index) { "strings.$index" }

    @JvmStatic
    fun a(index: Int): String = table.getOrElse(index) { "strings.$index" }
}
