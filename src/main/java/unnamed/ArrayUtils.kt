/*
 * Extension helpers on arrays, exposed through a companion object with JvmStatic so Java callers
 * can use them as plain static methods. toList returns an empty list or a one-element list for
 * size 0 or 1, and otherwise a copy from toMutableList. toMutableList wraps the array as a
 * collection from CollectionUtils and copies it into an ArrayList. contains goes through indexOf.
 */
package unnamed

internal open class ArrayUtils : ArrayUtilsBase(){
    companion object{
        @JvmStatic
        fun CharArray.single(): Char {
            // An empty array throws NoSuchElementException, and two or more elements throw
            // IllegalArgumentException, so only a size of exactly 1 returns.
            if (size == 0) {
                throw NoSuchElementException("Array is empty.")
            }
            if (size != 1) {
                throw IllegalArgumentException("Array has more than one element.")
            }
            return this[0]
        }

        @JvmStatic
        fun <T> Array<out T>.indexOf(element: T): Int {
            // A null element is matched by reference to null, so equals is never called on null;
            // otherwise the element's own equals decides a match.
            if (element == null) {
                for (index in indices) {
                    if (this[index] == null) {
                        return index
                    }
                }
            } else {
                for (index in indices) {
                    if (element == this[index]) {
                        return index
                    }
                }
            }
            // Not found gives -1, which contains tests with >= 0.
            return -1
        }

        @JvmStatic
        fun <T, C : MutableCollection<in T>> Array<out T>.toCollection(destination: C): C {
            for (item in this) {
                destination.add(item)
            }
            return destination
        }

        @JvmStatic
        fun <T> Array<out T>.toMutableList(): List<T> {
            val array = this
            // ArrayList's collection constructor copies the elements, so later writes to the array
            // do not show in the returned list.
            return ArrayList(with(CollectionUtils) { array.asCollection() })
        }

        @JvmStatic
        fun <T> Array<out T>.toList(): List<T> = when (size) {
            0 -> emptyList()
            1 -> listOf(this[0])
            else -> toMutableList()
        }

        @JvmStatic
        fun <T> Array<out T>.contains(element: T): Boolean {
            return indexOf(element) >= 0
        }
    }

}
