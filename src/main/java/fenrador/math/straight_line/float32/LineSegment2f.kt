package fenrador.math.straight_line.float32

import fenrador.math.vector.float32.Vector2f

data class LineSegment2f(val start: Vector2f, val finish: Vector2f) {
    fun delta() = finish - start

    fun invert() = LineSegment2f(finish, start)

    /**
     * The segment itself, as Geometry2Float takes it.
     */
    fun toLine() = this
}
