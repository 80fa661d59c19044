/*
 * Holds systems, components and entities in observable sets and finds the first system of a given
 * type; dispose calls disposeAll on the systems, then clears the other two sets.
 */
package fenrador.component

import fenrador.misc.disposeAll
import fenrador.signals.collection.observableSetOf

class Engine : System {
    val systems = observableSetOf<System>()

    val components = observableSetOf<Component>()
    val entities = observableSetOf<Entity>()

    inline fun <reified T : System> getSystem(): T? {
        return systems.filterIsInstance<T>().firstOrNull()
    }

    override fun dispose() {
        systems.disposeAll()
        components.clear()
        entities.clear()
    }
}
