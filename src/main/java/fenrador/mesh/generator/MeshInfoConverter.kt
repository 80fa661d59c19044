/*
 * Flattens a city-road mesh builder into MeshInfo, keeping each edge segment and point position
 * with its marker's level.
 */
package fenrador.mesh.generator

import fenrador.mesh.custom.city_road_generator.CityRoad

object MeshInfoConverter{
	fun from(builder: MeshBuilder<CityRoad>): MeshInfo {
		val edges = builder.getEdges().map { EdgeInfo(it.key.connection, it.value.level) }
		val points = builder.getPoints().map { PointInfo(it.key, it.value.marker.level) }
		return MeshInfo(edges, points)
	}
}
