package fenrador.math.array

import fenrador.math.vector.int32.Vector2i

/**
 * A grid of [dimension] cells, read and written by position.
 */
interface Map2D<T> {
    val dimension: Vector2i

    operator fun get(position: Vector2i): T

    operator fun set(position: Vector2i, value: T)
}
