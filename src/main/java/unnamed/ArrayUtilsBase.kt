/*
 * Wraps an array as a List through an asList extension.
 */
package unnamed

import kotlin.collections.asList

fun <T> Array<out T>.asList(): List<T> = this.asList()

internal open class ArrayUtilsBase
