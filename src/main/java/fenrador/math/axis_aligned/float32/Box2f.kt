/*
 * An axis-aligned box held by its lower and upper corners; byCorners orders any two points into
 * them.
 */
package fenrador.math.axis_aligned.float32

import fenrador.math.vector.float32.Vector2f
import kotlin.math.max
import kotlin.math.min

data class Box2f(val min: Vector2f, val max: Vector2f) {
    /**
     * The box widened by [distance] on every side.
     */
    fun grow(distance: Float) = Box2f(min - Vector2f(distance, distance), max + Vector2f(distance, distance))

    companion object {
        // Points (2, 0) and (0, 3) give min (0, 0) and max (2, 3).
        fun byCorners(a: Vector2f, b: Vector2f) = Box2f(Vector2f(min(a.x, b.x), min(a.y, b.y)), Vector2f(max(a.x, b.x), max(a.y, b.y)))
    }
}
