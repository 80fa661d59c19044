/*
 * Stores objects of any type in an observable set; get returns the first one of the requested
 * Component type, or null.
 */
package fenrador.component

import fenrador.signals.collection.observableSetOf

class AnyHolder {
    val components = observableSetOf<Any>()

    inline fun <reified T : Component> get(): T? {
        return components.filterIsInstance<T>().firstOrNull()
    }
}
