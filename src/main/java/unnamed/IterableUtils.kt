/*
 * Copying, reversing and joining helpers for iterables: joinToString builds on joinTo,
 * toReversedList builds on toList and toMutableList, and toMutableList uses the ArrayList copy
 * constructor for collections and toCollection otherwise.
 */
package unnamed

import unnamed.CollectionUtils.Companion.optimizeReadOnlyList

fun <T, A : Appendable> Iterable<T>.joinTo(
    buffer: A,
    separator: CharSequence,
    prefix: CharSequence,
    postfix: CharSequence,
    limit: Int,
    truncated: CharSequence,
    transform: Function1<T, CharSequence>?): A {
    buffer.append(prefix)
    var count = 0

    for (element in this) {
        // The separator goes in before every element after the first, so it is also written before
        // the truncation marker.
        if (++count > 1) buffer.append(separator)
        if (limit < 0 || count <= limit) buffer.appendElement(element, transform) else break
    }
    // Example: a, b, c with limit 2 reaches count 3 and breaks, giving "a, b, ..."; a negative
    // limit never truncates.
    if (limit in 0 until count) buffer.append(truncated)
    buffer.append(postfix)

    return buffer
}

fun <T> Iterable<T>.joinToString(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: Function1<T, CharSequence>? = null): String {
    return joinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
}

fun <T> Collection<T>.toMutableList(): MutableList<T> {
    return ArrayList(this)
}

fun <T> Iterable<T>.toMutableList(): MutableList<T> {
    if (this is Collection<T>) return this.toMutableList()
    return toCollection(ArrayList())
}

fun <T, C : MutableCollection<in T>> Iterable<T>.toCollection(destination: C): C {
    for (item in this) {
        destination.add(item)
    }
    return destination
}

fun <T> Iterable<T>.toReversedList(): List<T> {
    // Zero or one element needs no reversing, so no mutable copy is made.
    if (this is Collection<T> && size <= 1) return toList()
    return toMutableList().apply { reverse() }
}

public fun <T> Iterable<T>.toList(): List<T> {
    if (this is Collection<T>) {
        return when (size) {
            0 -> emptyList()
            1 -> listOf(if (this is List<T>) this[0] else iterator().next())
            else -> this.toMutableList()
        }
    }
    return this.toMutableList().optimizeReadOnlyList()
}
