package unnamed

import kotlin.collections.asList

internal open class CollectionUtilsBase

/**
 * A read-only collection view of an array.
 */
internal class ArrayAsCollection<T>(values: Array<out T>, val isVarargs: Boolean) : Collection<T> by values.asList()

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
