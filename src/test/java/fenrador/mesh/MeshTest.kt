/*
 * Tests the city mesh pipeline. MeshBuilder with CityMeshValidator stores an edge and its points
 * only when the validator accepts it. CityEdgeGenerator proposes steps from a point, along its
 * road or across it. MeshInfoConverter exports edges and points with their levels in insertion
 * order. Each test starts from one base edge from (0, 0) to (2, 0).
 */
package fenrador.mesh

import fenrador.math.angle.float32.DegreeFloat
import fenrador.math.straight_line.float32.LineSegment2f
import fenrador.math.vector.float32.Vector2f
import fenrador.mesh.custom.city_road_generator.CityEdgeGenerator
import fenrador.mesh.custom.city_road_generator.CityMeshConfig
import fenrador.mesh.custom.city_road_generator.CityMeshValidator
import fenrador.mesh.custom.city_road_generator.CityPoint
import fenrador.mesh.custom.city_road_generator.CityRoad
import fenrador.mesh.generator.MeshBuilder
import fenrador.mesh.generator.MeshInfoConverter
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import kotlin.random.Random

class MeshTest {
    private val config = CityMeshConfig()
    private val seed = CityPoint(Vector2f(0f, 0f), 1)
    private val base = segment(0f, 0f, 2f, 0f)

    private fun segment(x1: Float, y1: Float, x2: Float, y2: Float) = LineSegment2f(Vector2f(x1, y1), Vector2f(x2, y2))

    private fun road(level: Int) = CityRoad(level, seed)

    /**
     * Fails at once if even the base edge is refused, so later checks start from a known mesh.
     */
    private fun builderWithBase(level: Int) = MeshBuilder(CityMeshValidator(config)).also { assertTrue(it.addEdgeIfValid(base, road(level))) }

    @Test
    fun builderStoresGoodEdgesAndRefusesBadOnes() {
        val builder = builderWithBase(1)
        // Copied with toMap, so the state before the refused edges can be compared afterwards.
        val edges = builder.getEdges().toMap()
        val points = builder.getPoints().toMap()

        assertFalse(builder.addEdgeIfValid(segment(5f, 5f, 5.2f, 5f), road(1)), "shorter than minLength")
        assertFalse(builder.addEdgeIfValid(segment(1f, -1f, 1f, 1f), road(1)), "crossing")
        assertFalse(builder.addEdgeIfValid(segment(1f, 0.3f, 1f, 2f), road(1)), "closer than closestDist")
        assertFalse(builder.addEdgeIfValid(segment(0f, 0f, 2f, 0.8f), road(1)), "22 degrees at a shared point")
        // The reversed base counts as the same edge.
        assertFalse(builder.addEdgeIfValid(segment(2f, 0f, 0f, 0f), road(1)), "equal edge, same level")
        // Refused edges leave both edges and points unchanged.
        assertEquals(edges, builder.getEdges().toMap())
        assertEquals(points, builder.getPoints().toMap())

        // The same edge at a higher level is accepted and replaces the old one, so only one edge
        // remains, at level 2.
        assertTrue(builder.addEdgeIfValid(segment(2f, 0f, 0f, 0f), road(2)))
        assertEquals(listOf(2), builder.getEdges().values.map { it.level })
        assertTrue(builder.addEdgeIfValid(segment(0f, 0f, 0f, 2f), road(1)))
        assertTrue(builder.addEdgeIfValid(segment(3f, 1f, 4f, 1f), road(1)))
        // (0, 0) now connects to the far ends of its two edges; the edge from (3, 1) to (4, 1)
        // touches neither.
        assertEquals(setOf(Vector2f(2f, 0f), Vector2f(0f, 2f)), builder.getPoints()[Vector2f(0f, 0f)]!!.connections)

        // (0.1, 1.9) lies about 0.14 from the existing point (0, 2) and snaps to it; (1, 1) has no
        // point near and comes back as it is.
        assertEquals(Vector2f(0f, 2f), builder.nearPoint(Vector2f(0.1f, 1.9f), 0.3f))
        assertEquals(Vector2f(1f, 1f), builder.nearPoint(Vector2f(1f, 1f), 0.3f))
    }

    @Test
    fun proposalsGoStraightOnOrTurnFromARoad() {
        val builder = builderWithBase(config.basisLevel)
        // From (2, 0) the road runs back at 180 degrees: straight on is 0, the turns 90 and 270.
        val point = builder.getPoints()[Vector2f(2f, 0f)]!!
        val generator = CityEdgeGenerator(config)
        val random = Random(7)
        // 300 draws under a fixed seed, so the share of straight-on steps can be checked as a
        // count.
        val directions = List(300) {
            val step = generator.nextEdge(random, builder, point)
            assertTrue(step.radius in config.basisDist - config.deltaDist..config.basisDist + config.deltaDist)
            // step.angle is in radians; converting it to degrees lets betweenAngles compare it
            // with the three expected directions.
            val angle = DegreeFloat(Math.toDegrees(step.angle.toDouble()).toFloat())
            // first throws when a step is further than deltaAngle, plus a little float slack, from
            // all three directions, which fails the test.
            listOf(0f, 90f, 270f).first { DegreeFloat.betweenAngles(angle, DegreeFloat(it)).degrees <= config.deltaAngle + 0.01f }
        }
        // Straight on in about 3 of 4 draws.
        assertTrue(directions.count { it == 0f } in 180..270)
        // Each turn occurs more than 10 times.
        assertTrue(directions.count { it == 90f } > 10 && directions.count { it == 270f } > 10)
    }

    @Test
    fun exportListsEdgesAndPointsWithLevelsInOrder() {
        val builder = builderWithBase(1)
        builder.addEdgeIfValid(segment(0f, 0f, 0f, 2f), road(2))
        val info = MeshInfoConverter.from(builder)
        assertEquals(listOf(base to 1, segment(0f, 0f, 0f, 2f) to 2), info.edges.map { it.edge to it.level })
        // Points come in first-seen order; (0, 0) keeps level 1 from the base, though the level-2
        // edge also ends there, while (0, 2) takes level 2.
        assertEquals(listOf(Vector2f(0f, 0f) to 1, Vector2f(2f, 0f) to 1, Vector2f(0f, 2f) to 2), info.points.map { it.point to it.level })
    }
}
