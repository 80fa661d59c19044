package fenrador.math.angle.float32

import fenrador.math.vector.float32.Vector2f
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.min

data class DegreeFloat(val degrees: Float) : Comparable<DegreeFloat> {
    operator fun plus(other: DegreeFloat) = DegreeFloat(degrees + other.degrees)

    /**
     * The same direction in [0, 360); a tiny negative angle would round up to 360, so it becomes 0.
     */
    fun normalize() = DegreeFloat(degrees.mod(360f).let { if (it >= 360f) 0f else it })

    fun toRadian(): Float = degrees * (PI / 180).toFloat()

    override fun compareTo(other: DegreeFloat) = degrees.compareTo(other.degrees)

    companion object {
        val ZERO = DegreeFloat(0f)

        /**
         * The direction of [vector], counter-clockwise from the x axis, in [0, 360).
         */
        fun byDirection(vector: Vector2f) = DegreeFloat((atan2(vector.y, vector.x) * (180 / PI).toFloat())).normalize()

        /**
         * The unsigned angle between two directions, in [0, 180].
         */
        fun betweenAngles(a: DegreeFloat, b: DegreeFloat): DegreeFloat {
            val delta = (a.degrees - b.degrees).mod(360f)
            return DegreeFloat(min(delta, 360f - delta))
        }
    }
}
