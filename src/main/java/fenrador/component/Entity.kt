/*
 * Keeps components in a mutable list; getComponent returns the first of the requested type, or
 * null.
 */
package fenrador.component

class Entity {
    val components: MutableList<Component> = mutableListOf()

    inline fun <reified T : Component> getComponent(): T? {
        return components.filterIsInstance<T>().firstOrNull()
    }
}
