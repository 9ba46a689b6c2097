/*
 * Reverses the receiver through Collections.reverse, mutating it rather than returning a copy.
 */
package unnamed

import java.util.Collections

fun <T> MutableList<T>.reverseInPlace() {
    Collections.reverse(this)
}
