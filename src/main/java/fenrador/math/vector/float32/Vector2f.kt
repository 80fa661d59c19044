package fenrador.math.vector.float32

import kotlin.math.hypot

data class Vector2f(val x: Float, val y: Float) {
    operator fun plus(other: Vector2f) = Vector2f(x + other.x, y + other.y)

    operator fun minus(other: Vector2f) = Vector2f(x - other.x, y - other.y)

    operator fun times(factor: Float) = Vector2f(x * factor, y * factor)

    fun dot(other: Vector2f) = x * other.x + y * other.y

    /**
     * Positive when [other] lies counter-clockwise of this vector, zero when they are parallel.
     */
    fun cross(other: Vector2f) = x * other.y - y * other.x

    fun distTo(other: Vector2f): Float = hypot(other.x - x, other.y - y)
}
