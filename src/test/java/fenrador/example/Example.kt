/*
 * Runs two demos. The first grows a city road mesh from one seed: each step picks a mesh point,
 * asks CityEdgeGenerator for a step, snaps its end to a near point and adds the edge only if the
 * validator accepts it. The second finds a grid path round a wall and draws it. GridEstimator
 * supplies the four-way grid rules that the path search uses.
 */
package fenrador.example

import fenrador.math.straight_line.float32.LineSegment2f
import fenrador.math.vector.float32.Vector2f
import fenrador.math.vector.int32.Vector2i
import fenrador.mesh.custom.city_road_generator.CityEdgeGenerator
import fenrador.mesh.custom.city_road_generator.CityMeshConfig
import fenrador.mesh.custom.city_road_generator.CityMeshValidator
import fenrador.mesh.custom.city_road_generator.CityPoint
import fenrador.mesh.custom.city_road_generator.CityRoad
import fenrador.mesh.generator.MeshBuilder
import fenrador.mesh.generator.MeshInfoConverter
import fenrador.path.api.NodeEstimator
import fenrador.path.concrete.PathFactory
import fenrador.path.util.drawPathInfo
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * Four-way steps of [stepWeight] inside a [size] grid, to [finish]; walls can't be entered.
 */
class GridEstimator(val size: Vector2i, val walls: Set<Vector2i>, val finish: Vector2i, val stepWeight: Int = 1) : NodeEstimator<Vector2i> {
    /**
     * Drops neighbours outside the grid but keeps walls; getWeight refuses those by returning
     * null.
     */
    override fun getNeighbours(current: Vector2i) = listOf(Vector2i(1, 0), Vector2i(-1, 0), Vector2i(0, 1), Vector2i(0, -1))
        .map { current + it }
        .filter { it.x in 0 until size.x && it.y in 0 until size.y }

    override fun getWeight(previous: Vector2i?, current: Vector2i, next: Vector2i) = if (next in walls) null else stepWeight

    /**
     * Manhattan distance; with stepWeight 1 it never exceeds the real cost of four-way steps, e.g.
     * (0, 0) to (6, 0) gives 6.
     */
    override fun getHeuristic(current: Vector2i) = abs(finish.x - current.x) + abs(finish.y - current.y)

    override fun isFinish(previous: Vector2i?, current: Vector2i) = current == finish
}

fun main() {
    // A city road mesh grown from one seed.
    val config = CityMeshConfig()
    val seed = CityPoint(Vector2f(0f, 0f), growSteps = 300)
    val builder = MeshBuilder(CityMeshValidator(config))
    val generator = CityEdgeGenerator(config)
    val random = Random(1)
    // One attempt per grow step; the validator may refuse some, so the mesh can end with fewer
    // edges.
    repeat(seed.growSteps) {
        // The first step starts at the seed, later ones at any point of the mesh.
        val point = builder.getPoints().values
            .ifEmpty { listOf(builder.getPointOrDefault(seed.pivot, CityRoad(config.basisLevel, seed))) }
            .random(random)
        val step = generator.nextEdge(random, builder, point)
        // Turns the step's radius and angle in radians into a target; radius 2 at angle 0 from (1,
        // 1) gives (3, 1).
        val target = point.position + Vector2f(cos(step.angle), sin(step.angle)) * step.radius
        // Snaps the target to an existing point near it, so new roads join old ones instead of
        // ending just beside them.
        val next = builder.nearPoint(target, config.magnetFactor)
        builder.addEdgeIfValid(LineSegment2f(point.position, next), CityRoad(point.marker.level, seed))
    }
    val mesh = MeshInfoConverter.from(builder)
    println("mesh: ${mesh.edges.size} edges, ${mesh.points.size} points")
    // Counts edges per road level.
    mesh.edges.groupingBy { it.level }.eachCount().forEach { (level, count) -> println("level $level: $count edges") }

    // A path round a wall.
    val walls = (0..3).map { Vector2i(3, it) }.toSet()
    val factory = PathFactory(GridEstimator(Vector2i(7, 5), walls, Vector2i(6, 0)), Vector2i(0, 0))
    // The wall at x = 3 leaves y = 4 open, so the path exists; cells are drawn as they are, and
    // walls are marked.
    drawPathInfo(factory, factory.path!!, { it }, { it in walls })
}
