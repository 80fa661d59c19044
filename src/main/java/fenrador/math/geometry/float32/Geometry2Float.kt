package fenrador.math.geometry.float32

import fenrador.math.geometry.length
import fenrador.math.intersection.float32.Intersection2Float
import fenrador.math.straight_line.float32.LineSegment2f
import fenrador.math.vector.float32.Vector2f

object Geometry2Float {
    /**
     * The shortest segment from a point of [a] to a point of [b]; it has zero length where they meet.
     */
    fun closestConnectionBetweenSegments(a: LineSegment2f, b: LineSegment2f): LineSegment2f {
        val crossing = Intersection2Float.getSegmentWithSegmentWithoutEnd(a, b)
        if (crossing != null) return LineSegment2f(crossing, crossing)

        // Segments that don't cross are closest at an end of one of them.
        return listOf(
            LineSegment2f(a.start, closestPoint(b, a.start)),
            LineSegment2f(a.finish, closestPoint(b, a.finish)),
            LineSegment2f(closestPoint(a, b.start), b.start),
            LineSegment2f(closestPoint(a, b.finish), b.finish),
        ).minBy { it.length() }
    }

    private fun closestPoint(segment: LineSegment2f, point: Vector2f): Vector2f {
        val delta = segment.delta()
        val squaredLength = delta.dot(delta)
        if (squaredLength == 0f) return segment.start
        return segment.start + delta * ((point - segment.start).dot(delta) / squaredLength).coerceIn(0f, 1f)
    }
}
