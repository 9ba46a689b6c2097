package unnamed

internal open class CollectionUtils : CollectionUtilsBase(){
    companion object {
        @JvmStatic
        fun <T> emptyList(): List<T> = EmptyReadOnlyList

        @JvmStatic
        fun <T> Array<out T>.asCollection(): Collection<T> = ArrayAsCollection(this, false)

        @JvmStatic
        fun <T> listOf(vararg elements: T): List<T> = if (elements.size > 0) ArrayUtilsBase.asList(elements) else ListUtils.emptyList()

        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        fun <T> List<T>.optimizeReadOnlyList(): List<T> = when (size) {
            0 -> ListUtils.emptyList()
            1 -> ListUtils.listOf(this[0])
            else -> this
        }
    }

}
