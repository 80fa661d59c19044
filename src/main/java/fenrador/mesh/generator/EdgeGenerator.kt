/*
 * Describes how a random next edge is chosen from a point: an implementation picks an angle and a
 * distance, and nextEdge joins them into a polar offset.
 */
package fenrador.mesh.generator

import fenrador.math.angle.float32.DegreeFloat
import fenrador.math.polar.float32.PolarCoordinateFloat
import kotlin.random.Random

interface EdgeGenerator<Marker : Any> {
	fun getDist(random: Random, point: Point<Marker>): Float

	fun getAngle(random:Random, builder: MeshBuilder<Marker>, point: Point<Marker>): DegreeFloat

	fun nextEdge(random:Random, builder:MeshBuilder<Marker>, point: Point<Marker>): PolarCoordinateFloat {
		val nextAngle = getAngle(random, builder, point)
		// The angle is drawn before the distance from the same Random, so swapping these calls
		// changes results for a fixed seed.
		val nextDist = getDist(random, point)
		return PolarCoordinateFloat(nextDist, nextAngle.toRadian())
	}
}
