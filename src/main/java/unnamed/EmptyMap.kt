/*
 * A singleton read-only map with no entries: every lookup misses, the size is 0 and each view is
 * an empty collection. Equality follows the Map contract, so it equals any empty Map, and a hash
 * code of 0 matches the sum of entry hashes for zero entries.
 */
package unnamed

import java.io.Serializable

internal object EmptyMap : Map<Any?, Nothing>, Serializable {
    
    internal fun keySetView(): Set<Any?> = emptySet()
    internal fun entrySetView(): Set<Map.Entry<Any?, Nothing>> = emptySet()
    internal fun valuesView(): Collection<Nothing> = emptyList()
    internal fun emptySize(): Int = 0
    internal fun isValueAbsent(value: Void): Boolean = false

    public override val keys: Set<Any?> get() = keySetView()
    public override val values: Collection<Nothing> get() = valuesView()
    public override val size: Int get() = emptySize()
    public override val entries: Set<Map.Entry<Any?, Nothing>> get() = entrySetView()

    /**
     * The parameter type Nothing has no instances, so Kotlin callers cannot pass a value; the
     * answer is false.
     */
    public override fun containsValue(value: Nothing): Boolean = isValueAbsent(value)
    public override fun containsKey(key: Any?): Boolean = false
    public override fun isEmpty(): Boolean = true
    public override fun get(key: Any?): Nothing? = null

    // ---------------------------- hash code and equals ----------------------------

    public override fun equals(other: Any?): Boolean = other is Map<*, *> && other.isEmpty()
    public override fun hashCode(): Int = 0
    public override fun toString(): String = "{}"
}
