/*
 * Checks proposed roads. A point fails if two neighbouring connection directions, sorted by angle,
 * are at most minAngle apart, and an edge fails if it is shorter than minLength. Two edges fail if
 * the segment intersection test returns a result, or if they share no endpoint and come closer
 * than closestDist. A marker may be replaced only by one of strictly higher level.
 */
package fenrador.mesh.custom.city_road_generator

import fenrador.math.angle.float32.DegreeFloat
import fenrador.math.axis_aligned.float32.Box2f
import fenrador.math.collection.getLooped
import fenrador.math.geometry.length
import fenrador.math.geometry.float32.Geometry2Float
import fenrador.math.intersection.float32.Intersection2Float
import fenrador.math.straight_line.float32.LineSegment2f
import fenrador.mesh.generator.Edge
import fenrador.mesh.generator.MeshChecker
import fenrador.mesh.generator.Point

class CityMeshValidator(val config: CityMeshConfig) : MeshChecker<CityRoad> {
    override fun canReplace(lastMarker: CityRoad, nextMarker: CityRoad): Boolean {
        return lastMarker.level < nextMarker.level
    }

    override fun isAcceptable(point: Point<CityRoad>): Boolean {
        // Zero or one connection leaves no pair of directions to compare.
        if (point.connections.size <= 1) return true

        val sortedAngles = point.connections.map {
            DegreeFloat.byDirection(LineSegment2f(point.position, it).delta())
        }.sorted()

        // getLooped pairs the last sorted angle with the first, so the gap across the wrap is
        // checked too.
        sortedAngles.forEachIndexed { index, last ->
            val next = sortedAngles.getLooped(index + 1)
            if (DegreeFloat.betweenAngles(last, next) <= config.minAngle) {
                return false
            }
        }
        return true
    }

    override fun isAcceptable(edge: Edge): Boolean {
        if (edge.connection.length() < config.minLength) return false
        return true
    }

    override fun isAcceptable(edgeA: Edge, edgeB: Edge): Boolean {
        val a = edgeA.connection
        val b = edgeB.connection


        // A pair whose bounding boxes, grown by closestDist, don't touch passes without any
        // segment math.
        val aa = Box2f.byCorners(a.start, a.finish).grow(config.closestDist)
        val bb = Box2f.byCorners(b.start, b.finish).grow(config.closestDist)
        if (!Intersection2Float.hasBoxWithBox(aa, bb)) {
            return true
        }


        if (Intersection2Float.getSegmentWithSegmentWithoutEnd(a, b) != null) {
            return false
        }
        val points = setOf(b.start, b.finish, a.start, a.finish)
        // Four distinct endpoints mean no shared endpoint; edges that meet at a point skip the
        // distance check, which would give zero.
        if (points.size == 4) {
            val connection = Geometry2Float.closestConnectionBetweenSegments(b.toLine(), a.toLine())

            if (connection.length().toFloat() < config.closestDist) return false
        }
        return true
    }
}
