/*
 * Builds a LinkedHashSet in argument order; duplicates are kept once.
 */
package unnamed

fun <T : Any> setOf(vararg elements: T): Set<T> {
    return elements.toCollection(LinkedHashSet(mapCapacity(elements.size)))
}
