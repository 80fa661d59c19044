package fenrador.mesh.generator

/**
 * Rules consulted by MeshBuilder.addEdgeIfValid; any false rejects the edge.
 */
interface MeshChecker<Marker : Any> {
    fun canReplace(lastMarker: Marker, nextMarker: Marker):Boolean
    fun isAcceptable(point: Point<Marker>): Boolean
    fun isAcceptable(edge: Edge): Boolean //	check the edge itself
    fun isAcceptable(edgeA: Edge, edgeB: Edge): Boolean //	check the edge against another edge
}
