/*
 * An integer 2D vector with component-wise arithmetic, minimum and maximum, and a Euclidean
 * distance computed in Double.
 */
package fenrador.math.vector.int32

import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

data class Vector2i(val x: Int, val y: Int) {
    /**
     * Sets both components to one value, as ONE uses.
     */
    constructor(value: Int) : this(value, value)

    operator fun plus(other: Vector2i) = Vector2i(x + other.x, y + other.y)

    operator fun minus(other: Vector2i) = Vector2i(x - other.x, y - other.y)

    operator fun times(factor: Int) = Vector2i(x * factor, y * factor)

    /**
     * Component-wise minimum.
     */
    fun lower(other: Vector2i) = Vector2i(min(x, other.x), min(y, other.y))

    /**
     * Component-wise maximum.
     */
    fun upper(other: Vector2i) = Vector2i(max(x, other.x), max(y, other.y))

    /**
     * Differences go to Double before hypot, so four-way neighbours give exactly 1.0.
     */
    fun distTo(other: Vector2i): Double = hypot((other.x - x).toDouble(), (other.y - y).toDouble())

    companion object {
        val ONE = Vector2i(1)
    }
}
