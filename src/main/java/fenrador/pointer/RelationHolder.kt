/*
 * Contract for a collection whose add and remove report whether membership changed.
 */
package fenrador.pointer

interface RelationHolder<T> {
    fun add(element: T): Boolean
    fun remove(element: T): Boolean
}
