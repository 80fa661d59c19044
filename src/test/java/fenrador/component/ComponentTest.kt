/*
 * Tests the component system: an Engine finds its systems by type and, on dispose, empties its
 * systems, components and entities, while lookups on an Entity or an AnyHolder return the first
 * item of the asked type.
 */
package fenrador.component

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ComponentTest {
    /**
     * Counts dispose calls, so the test can check the engine disposes each system once.
     */
    class CountingSystem : System {
        var disposed = 0

        override fun dispose() {
            disposed++
        }
    }

    data class Position(val x: Int) : Component

    class Velocity : Component

    @Test
    fun engineFindsSystemsByTypeAndDisposeEmptiesIt() {
        val engine = Engine()
        assertNull(engine.getSystem<CountingSystem>())

        val inner = Engine()
        val counting = CountingSystem()
        // An Engine is added as a system holding its own system, so disposing the outer engine
        // must reach the inner one too.
        engine.systems += listOf(inner, counting)
        inner.systems += CountingSystem()
        engine.components += Position(0)
        engine.entities += Entity()
        assertSame(counting, engine.getSystem<CountingSystem>())

        engine.dispose()
        assertEquals(1, counting.disposed)
        assertTrue(inner.systems.isEmpty())
        assertTrue(engine.systems.isEmpty() && engine.components.isEmpty() && engine.entities.isEmpty())
    }

    @Test
    fun lookupReturnsTheFirstComponentOfTheType() {
        val first = Position(9)
        val entity = Entity()
        entity.components += listOf(Velocity(), first, Position(2))
        assertSame(first, entity.getComponent<Position>())

        val holder = AnyHolder()
        // A String that isn't a Component comes first, so get must skip items of other types; an
        // absent type gives null.
        holder.components.addAll(listOf("not a component", first, Position(1)))
        assertSame(first, holder.get<Position>())
        assertNull(holder.get<Velocity>())
    }
}
