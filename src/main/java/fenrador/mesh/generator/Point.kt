/*
 * Immutable mesh node; addConnection returns a copy with the neighbour added, and a repeated
 * neighbour is kept only once by the set.
 */
package fenrador.mesh.generator

import fenrador.math.vector.float32.Vector2f

data class Point<Marker : Any>(val position: Vector2f, val marker: Marker, val connections:Set<Vector2f>){
	fun addConnection(other:Vector2f):Point<Marker>{
		return copy(connections = connections + other)
	}
}
