/*
 * Checks the package's own collection, range, map and array helpers. Plain calls here resolve to
 * them, because declarations in the same package win over Kotlin's default imports.
 * kotlin.collections.listOf is written out in full wherever the standard list is meant.
 */
package unnamed

import org.junit.Assert.*
import org.junit.Test

/** The package's own collection helpers (plain calls here reach them, not Kotlin's). */
class HelpersTest {
    private val three = kotlin.collections.listOf(1, 2, 3)

    @Test fun iterablesAndSets() {
        // limit 2 keeps two elements and appends the default truncation marker "...".
        assertEquals("1, 2, ...", three.joinToString(limit = 2))
        // limit 0 keeps no element, so only the prefix, the marker "~" and the postfix remain.
        assertEquals("<~>", three.joinToString("-", "<", ">", 0, "~"))
        assertEquals("[#1|#2|#3]", three.joinTo(StringBuilder(), "|", "[", "]", -1, "...") { "#$it" }.toString())
        // An empty toList gives the shared emptyList, while three elements give a new, equal list.
        assertSame(emptyList<Int>(), kotlin.collections.listOf<Int>().toList())
        assertEquals(kotlin.collections.listOf(7), kotlin.collections.listOf(7).toList())
        assertNotSame(three, three.toList()); assertEquals(three, three.toList())
        assertEquals(three, (1..3).toList()) // an Iterable that is not a Collection
        assertEquals(kotlin.collections.listOf(3, 2, 1), three.toReversedList())
        assertEquals(kotlin.collections.listOf(3, 2, 1), (1..3).toReversedList())
        assertEquals(kotlin.collections.listOf(1, 2, 3), three) // left as it was
        // A set keeps first-insertion order, so the repeated 3 and 1 don't change their places.
        assertEquals(kotlin.collections.listOf(3, 1, 2), setOf(3, 1, 3, 2, 1).toList())
    }

    @Test fun rangesMapsArraysAndLists() {
        // Every empty range equals every other, and all of them hash to -1.
        assertEquals(IntRange(1, 0), IntRange(5, 2))
        assertEquals(-1, IntRange(5, 2).hashCode())
        // A non-empty range hashes as 31 × first + last: 31 × 2 + 5 = 67.
        assertEquals(67, IntRange(2, 5).hashCode())
        assertEquals(IntRange(2, 5), IntRange(2, 5)); assertNotEquals(IntRange(2, 5), IntRange(2, 6))
        assertEquals("2..5", IntRange(2, 5).toString())
        assertTrue(EmptyMap.equals(emptyMap<String, Int>())); assertFalse(EmptyMap.equals(mapOf(1 to 2)))
        assertEquals("{}", EmptyMap.toString())
        with(ArrayUtils) {
            assertEquals('a', charArrayOf('a').single())
            assertThrows(NoSuchElementException::class.java) { charArrayOf().single() }
            // single throws NoSuchElementException on an empty array and IllegalArgumentException
            // on more than one element.
            assertThrows(IllegalArgumentException::class.java) { charArrayOf('a', 'b').single() }
            assertEquals(1, arrayOf("a", null, "b").indexOf(null))
            assertEquals(2, arrayOf("a", null, "b").indexOf("b"))
            assertEquals(-1, arrayOf("a").indexOf("z"))
            assertEquals(kotlin.collections.listOf(0, 1, 3), listOf(arrayOf<Int>(), arrayOf(1), arrayOf(1, 2, 3)).map { it.toList().size })
        }
        with(CollectionUtils) {
            assertSame(emptyList<Int>(), listOf<Int>())
            assertEquals(three, listOf(1, 2, 3))
            // optimizeReadOnlyList returns emptyList for an empty list, a new list for one element
            // and the list itself for more.
            assertSame(emptyList<Int>(), arrayListOf<Int>().optimizeReadOnlyList())
            assertEquals(kotlin.collections.listOf(9), arrayListOf(9).optimizeReadOnlyList())
            assertSame(three, three.optimizeReadOnlyList())
        }
    }
}
