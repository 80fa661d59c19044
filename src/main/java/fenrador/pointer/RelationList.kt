/*
 * Set-backed, read-only collection whose add and remove are internal, so only code in the same
 * module changes its members. Adding a duplicate returns false.
 */
package fenrador.pointer

import kotlin.collections.AbstractCollection

class RelationList<T> : AbstractCollection<T>() {
    private val items = mutableSetOf<T>()

    internal fun add(element: T): Boolean {
        return items.add(element)
    }

    internal fun remove(element: T): Boolean {
        return items.remove(element)
    }

    override fun iterator(): Iterator<T> {
        return items.iterator()
    }

    override val size: Int
        get() = items.size
}
