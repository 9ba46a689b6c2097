/*
 * Inclusive integer range with step 1 built on IntProgressionBase. Any range whose first value is
 * above its last is empty, and all empty ranges are equal and hash to -1, so 5..2 equals 1..0.
 */
package unnamed

class IntRange(start: Int, endInclusive: Int) : IntProgressionBase(start, endInclusive, 1) {

    override fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
                getFirst() == other.getFirst() && getLast() == other.getLast())

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * getFirst() + getLast()

    override fun isEmpty(): Boolean = getFirst() > getLast()

    override fun toString(): String = "${getFirst()}..${getLast()}"

    companion object {
        private val EMPTY = IntRange(1, 0)
    }
}
