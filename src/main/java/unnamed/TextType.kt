package unnamed

enum class TextType {
    Title,
    Body
}
