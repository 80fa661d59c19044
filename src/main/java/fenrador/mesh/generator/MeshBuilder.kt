/*
 * Builds a mesh of marked points and edges, asking a MeshChecker before each edge is accepted.
 * addEdgeIfValid runs every check on temporary copies and only then calls addEdge, which writes
 * both maps. The linked maps keep insertion order for later export.
 */
package fenrador.mesh.generator

import fenrador.math.straight_line.float32.LineSegment2f
import fenrador.math.vector.float32.Vector2f

class MeshBuilder<Marker : Any>(val checker: MeshChecker<Marker>) {
	private val nodeMap = linkedMapOf<Vector2f, Point<Marker>>()
	private val connectionMap = linkedMapOf<Edge, Marker>()

	fun getPoints(): Map<Vector2f, Point<Marker>> {
		return nodeMap
	}

	fun getEdges(): Map<Edge, Marker> {
		return connectionMap
	}

	fun nearPoint(point: Vector2f, maxDist: Float): Vector2f {
		// Returns the closest stored point within maxDist, or the query point itself when none is
		// close enough.
		return nodeMap.keys.filter { it.distTo(point) <= maxDist }.minByOrNull { it.distTo(point) } ?: point
	}

	fun getPointOrDefault(position: Vector2f, marker: Marker): Point<Marker> {
		return nodeMap[position] ?: Point(position, marker, emptySet())
	}

	fun addEdgeIfValid(connection: LineSegment2f, marker: Marker): Boolean {
		val connectionIdent = Edge(connection)

		if (!checker.isAcceptable(connectionIdent)) return false

		// Tests the new edge against every stored edge, including an equal one already present.
		connectionMap.keys.forEach { anotherIdent ->
			if (!checker.isAcceptable(anotherIdent, connectionIdent)) return false
		}

		val startPoint = getPointOrDefault(connection.start, marker).addConnection(connection.finish)
		if (!checker.isAcceptable(startPoint)) return false

		val finishPoint = getPointOrDefault(connection.finish, marker).addConnection(connection.start)
		if (!checker.isAcceptable(finishPoint)) return false

		// An edge already stored in either direction is overwritten only if canReplace allows it.
		val lastMarker = connectionMap[connectionIdent]
		if (lastMarker != null && !checker.canReplace(lastMarker, marker)) return false

		addEdge(connectionIdent, marker)

		return true
	}

	fun addEdge(connectionIdent: Edge, marker: Marker) {
		val startPosition = connectionIdent.connection.start
		val finishPosition = connectionIdent.connection.finish

		val start = getPointOrDefault(startPosition, marker)
		val finish = getPointOrDefault(finishPosition, marker)

		// An existing point keeps its old marker; only new endpoints take this edge's marker.
		connectionMap[connectionIdent] = marker
		nodeMap[startPosition] = start.addConnection(finishPosition)
		nodeMap[finishPosition] = finish.addConnection(startPosition)
	}
}
