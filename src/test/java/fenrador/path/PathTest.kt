/*
 * Tests PathFactory with GridEstimator on a 7 by 5 grid from (0, 0) to (6, 0). It covers the
 * shortest way round a wall, the limits that give no path or a one-node path, drawing the searched
 * map, and a Path's JSON round trip.
 */
package fenrador.path

import fenrador.example.GridEstimator
import fenrador.math.vector.int32.Vector2i
import fenrador.path.api.Path
import fenrador.path.concrete.PathFactory
import fenrador.path.util.createLocalPathMap
import fenrador.path.util.drawPathMap
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class PathTest {
    private val start = Vector2i(0, 0)
    private val finish = Vector2i(6, 0)
    private val size = Vector2i(7, 5)

    /**
     * A wall at x = 3 leaves the way round through y = 4 only.
     */
    private val wall = (0..3).map { Vector2i(3, it) }.toSet()

    @Test
    fun findsTheShortestWayRoundAWall() {
        // Down 4 to y = 4, across 6 past the wall, up 4 to the finish: weight 14 and 15 nodes,
        // counting both ends.
        val factory = PathFactory(GridEstimator(size, wall, finish), start)
        val path = factory.path!!
        assertEquals(14, path.weight)
        assertEquals(15, path.nodes.size)
        assertEquals(start, path.start)
        assertEquals(finish, path.finish)
        assertTrue(path.nodes.none { it in wall })
        assertTrue(path.nodes.zipWithNext().all { (a, b) -> a.distTo(b) == 1.0 })
        // Only a lower bound on factory.weight is checked, not its value.
        assertTrue(factory.weight >= path.weight)
    }

    @Test
    fun givesNoPathOrOneNodeAtTheLimits() {
        // When the start is already the finish, the path is that one node with weight 0.
        val already = PathFactory(GridEstimator(size, wall, start), start).path!!
        assertEquals(listOf(start), already.nodes)
        assertEquals(0, already.weight)

        val closed = wall + Vector2i(3, 4)
        // Closing (3, 4) cuts the only gap, so no path exists.
        assertNull(PathFactory(GridEstimator(size, closed, finish), start).path)
        // A maxWeight of 13 is one below the 14 this path needs.
        assertNull(PathFactory(GridEstimator(size, wall, finish), start, maxWeight = 13).path)
        assertNull(PathFactory(GridEstimator(size, wall, finish), start, maxSteps = 5).path)
        // A negative step weight makes construction throw an Error.
        assertThrows<Error> { PathFactory(GridEstimator(size, wall, finish, stepWeight = -1), start) }
    }

    @Test
    fun drawsPathObstaclesAndSearchedCells() {
        // Start (0, 0), wall (1, 1): the search reaches (1, 0), (0, 1) and the finish (2, 0), not (2, 1).
        val walls = setOf(Vector2i(1, 1))
        val factory = PathFactory(GridEstimator(Vector2i(3, 2), walls, Vector2i(2, 0)), start)
        // Gives the map's first corner and the map of path cells, with cells mapped as they are.
        val (first, map) = createLocalPathMap(factory.path!!) { it }
        val rows = drawPathMap(factory, first, map) { it in walls }.lines()

        // The map is padded by 4 cells, 2 characters each.
        assertEquals(Vector2i(-4, -4), first)
        // Row 4 holds y = 0, and characters 8 to 13 hold x = 0 to 2, since the map starts at -4
        // and each cell takes two characters.
        assertEquals("OO[]XX", rows[4].substring(8, 14))
        assertEquals("▒▒██░░", rows[5].substring(8, 14))
        // Row 0 lies in the padding: 11 cells, the 3-wide grid plus 4 on each side.
        assertEquals("░░".repeat(11), rows[0])
    }

    @Test
    fun pathGoesToJsonAndBack() {
        // A serializer for Paths with String nodes, used both ways.
        val serializer = Path.serializer(String.serializer())
        val json = Json.encodeToString(serializer, Path(listOf("a", "b"), 3))
        val back = Json.decodeFromString(serializer, json)
        assertEquals(listOf("a", "b"), back.nodes)
        assertEquals(3, back.weight)
    }
}
