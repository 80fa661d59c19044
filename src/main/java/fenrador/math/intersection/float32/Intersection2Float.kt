package fenrador.math.intersection.float32

import fenrador.math.axis_aligned.float32.Box2f
import fenrador.math.straight_line.float32.LineSegment2f
import fenrador.math.vector.float32.Vector2f
import kotlin.math.sign

object Intersection2Float {
    /**
     * Boxes that only touch overlap too.
     */
    fun hasBoxWithBox(a: Box2f, b: Box2f): Boolean {
        return a.min.x <= b.max.x && b.min.x <= a.max.x && a.min.y <= b.max.y && b.min.y <= a.max.y
    }

    /**
     * The point where the segments cross strictly inside both, or null. Each segment's ends must lie
     * strictly on both sides of the other; an end on the other segment, a shared end or parallel
     * segments give null.
     */
    fun getSegmentWithSegmentWithoutEnd(a: LineSegment2f, b: LineSegment2f): Vector2f? {
        val aDelta = a.delta()
        val bDelta = b.delta()
        val bStartSide = aDelta.cross(b.start - a.start)
        val bFinishSide = aDelta.cross(b.finish - a.start)
        val aStartSide = bDelta.cross(a.start - b.start)
        val aFinishSide = bDelta.cross(a.finish - b.start)
        if (bStartSide.sign * bFinishSide.sign >= 0 || aStartSide.sign * aFinishSide.sign >= 0) return null

        // The side of b changes linearly along a, and is zero at the crossing.
        return a.start + aDelta * (aStartSide / (aStartSide - aFinishSide))
    }
}
