/*
 * Wraps a line segment as an undirected mesh edge, so it can serve as a map key whichever way the
 * segment was drawn.
 */
package fenrador.mesh.generator

import fenrador.math.angle.float32.DegreeFloat
import fenrador.math.straight_line.float32.LineSegment2f

data class Edge (
	val connection: LineSegment2f
){
	val direction:DegreeFloat get() {
		return DegreeFloat.byDirection(connection.delta())
	}

	override fun equals(other: Any?): Boolean {
		return other is Edge && (other.connection == connection || other.connection == connection.invert())
	}

	override fun hashCode(): Int {
		// Adds the two endpoint hashes so that swapping start and finish gives the same hash that
		// equals relies on.
		return connection.start.hashCode() + connection.finish.hashCode()
	}
}
