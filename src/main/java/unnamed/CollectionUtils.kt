/*
 * Collection helpers in a companion object, with JvmStatic for Java access. listOf returns the
 * vararg array viewed as a list through asList, or the empty list when there are no elements.
 * optimizeReadOnlyList turns lists of size 0 and 1 into the standard empty and singleton lists and
 * returns longer lists unchanged.
 */
package unnamed

internal open class CollectionUtils : CollectionUtilsBase(){
    companion object {
        @JvmStatic
        fun <T> emptyList(): List<T> = kotlin.collections.emptyList()

        @JvmStatic
        fun <T> Array<out T>.asCollection(): Collection<T> = ArrayAsCollection(this, false)

        @JvmStatic
        fun <T> listOf(vararg elements: T): List<T> = if (elements.size > 0) elements.asList() else emptyList()

        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        fun <T> List<T>.optimizeReadOnlyList(): List<T> = when (size) {
            0 -> emptyList()
            1 -> kotlin.collections.listOf(this[0])
            else -> this
        }
    }

}
