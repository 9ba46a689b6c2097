package unnamed

/**
 * The receiver array is passed on as it is, with no copy made here.
 */
fun <T> Array<out T>.asList(): List<T> = JvmArrays.asList(this)

internal open class ArrayUtilsBase {
    companion object {
        fun <T> asList(array: Array<out T>): List<T> = JvmArrays.asList(array)
    }
}
