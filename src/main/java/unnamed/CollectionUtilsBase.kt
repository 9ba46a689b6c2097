package unnamed

import kotlin.collections.asList

internal open class CollectionUtilsBase

/**
 * The one read-only empty list, under both of the names its callers use.
 */
internal val EmptyListHolder: List<Nothing> = kotlin.collections.emptyList()
internal val EmptyReadOnlyList = EmptyListHolder

internal val EmptySets: Set<Nothing> = kotlin.collections.emptySet()

internal object ListUtils {
    fun <T> emptyList(): List<T> = EmptyReadOnlyList

    fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)
}

internal object JvmArrays {
    /**
     * A list view backed by the array itself.
     */
    fun <T> asList(array: Array<out T>): List<T> = array.asList()
}

/**
 * A read-only collection view of an array.
 */
internal class ArrayAsCollection<T>(values: Array<out T>, val isVarargs: Boolean) : Collection<T> by JvmArrays.asList(values)

/**
 * The capacity a hash set or map needs to hold expectedSize entries without growing.
 */
internal fun mapCapacity(expectedSize: Int): Int =
    if (expectedSize < 3) expectedSize + 1 else (expectedSize / 0.75f + 1f).toInt()

internal fun <T> Appendable.appendElement(element: T, transform: Function1<T, CharSequence>?) {
    when {
        transform != null -> append(transform(element))
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

open class IntProgressionBase(first: Int, last: Int, step: Int) {
    private val progression = IntProgression.fromClosedRange(first, last, step)

    fun getFirst(): Int = progression.first

    fun getLast(): Int = progression.last

    open fun isEmpty(): Boolean = progression.isEmpty()
}
