/*
 * Prints a text picture of a found path, with search statistics above it. createLocalPathMap
 * projects each node to a grid cell and finds their bounding box, padded on every side. It fills a
 * local grid with PathType values. drawPathMap then walks that grid row by row, maps each cell
 * back to its global position, and picks a two-character symbol. The symbol depends on path role,
 * obstacles and whether the search map holds that position.
 */
package fenrador.path.util

import fenrador.math.array.CustomMap2D
import fenrador.math.array.Map2D
import fenrador.math.vector.int32.Vector2i
import fenrador.path.api.Path
import fenrador.path.concrete.PathFactory

fun drawPathInfo(info: PathFactory<Vector2i>, path: Path<Vector2i>, edgeProjection: (Vector2i) -> Vector2i, hasObstacle: (Vector2i) -> Boolean) {
	// first is the global position of the local map's corner cell, used to turn local cells back
	// into global ones.
	val (first, map) = createLocalPathMap(path, edgeProjection)

	val start = path.start
	val finish = path.finish

	var result = ""
	result += "dist: ${start.distTo(finish)}\n"
	result += "weight: ${info.weight}\n"
	result += "steps: ${info.searchSteps}\n"
	result += "map: ${info.searchMap.size}\n"

	result += drawPathMap(info, first, map, hasObstacle)

	println(result)
}

fun drawPathMap(info: PathFactory<Vector2i>, first: Vector2i, map: Map2D<PathType>, hasObstacle: (Vector2i) -> Boolean): String {
	var result = ""
	for (y in 0 until map.dimension.y) {
		for (x in 0 until map.dimension.x) {
			val localPosition = Vector2i(x, y)
			val path = map[localPosition]
			val obstacle = hasObstacle(localPosition + first)
			// Cells are local; adding first gives the global position.
			val inSearchMap = info.searchMap.containsKey(localPosition + first)
			result += getSymbol(path, obstacle, inSearchMap)
		}
		result += "\n"
	}
	return result
}

/**
 * Positions the search reached use the denser glyph set. Both sets give two characters per cell.
 */
fun getSymbol(path: PathType, obstacle: Boolean, inSearchMap: Boolean): String {
	return if (inSearchMap) {
		getSymbol2(path, obstacle)
	} else {
		getSymbol(path, obstacle)
	}
}

fun getSymbol(path: PathType, obstacle: Boolean): String {
	return when (path) {
		PathType.NONE -> if (obstacle) "██" else "░░"
		PathType.START -> "O "
		PathType.POINT -> "+ "
		PathType.FINISH -> "X "
	}
}

fun getSymbol2(path: PathType, obstacle: Boolean): String {
	return when (path) {
		PathType.NONE -> if (obstacle) "▓▓" else "▒▒"
		PathType.START -> "OO"
		PathType.POINT -> "[]"
		PathType.FINISH -> "XX"
	}
}


/**
 * Example: nodes at (2,3) and (5,3) give min (-2,-1) and max (9,7) after padding, so the grid is
 * 12 by 9, and node (5,3) lands in local cell (7,4).
 */
fun <Node> createLocalPathMap(path: Path<Node>, edgeProjection: (Node) -> Vector2i): Pair<Vector2i, Map2D<PathType>> {
	var min = Vector2i(Int.MAX_VALUE)
	var max = Vector2i(Int.MIN_VALUE)

	path.nodes.forEach {
		val position = edgeProjection(it)

		min = min.lower(position)
		max = max.upper(position)
	}

	// pad the bounds by 4 cells on each side
	min -= Vector2i.ONE * 4
	max += Vector2i.ONE * 4

	val localMap = CustomMap2D.create(max - min + Vector2i.ONE) { PathType.NONE }
	path.nodes.forEach {
		val globalPosition = edgeProjection(it)
		val localPosition = globalPosition - min

		// Start is checked before finish, so a node equal to both is drawn as START. When two
		// nodes project to one cell, the later node's write wins.
		when (it) {
			path.start -> {
				localMap[localPosition] = PathType.START
			}

			path.finish -> {
				localMap[localPosition] = PathType.FINISH
			}

			else -> {
				localMap[localPosition] = PathType.POINT
			}
		}
	}

	return Pair(min, localMap)
}
