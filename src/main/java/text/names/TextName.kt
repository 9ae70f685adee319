package text.names

/**
 * toString wraps the value, so "abc" prints as q:'abc'.
 */
data class TextName(override val value: String) : TextValue {
    override fun toString(): String {
        return "q:'$value'"
    }
}
