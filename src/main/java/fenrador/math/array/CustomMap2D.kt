package fenrador.math.array

import fenrador.math.vector.int32.Vector2i

/**
 * A Map2D of any item type, stored row by row.
 */
class CustomMap2D<T>(override val dimension: Vector2i, private val items: MutableList<T>) : Map2D<T> {
    override fun get(position: Vector2i) = items[index(position)]

    override fun set(position: Vector2i, value: T) {
        items[index(position)] = value
    }

    private fun index(position: Vector2i) = position.y * dimension.x + position.x

    companion object {
        /**
         * A map with every cell set to what [init] gives.
         */
        fun <T> create(dimension: Vector2i, init: () -> T) = CustomMap2D(dimension, MutableList(dimension.x * dimension.y) { init() })
    }
}
