/*
 * Chooses the heading and length of the next road segment grown from a point. getAngle picks a
 * target level and starts from the direction of a connection at that level, else any connection,
 * else a random angle. It then adds a weighted turn and a rare jitter. getDist jitters the base
 * length in the same way.
 */
package fenrador.mesh.custom.city_road_generator

import fenrador.math.angle.float32.DegreeFloat
import fenrador.math.random.nextDegreeFloat
import fenrador.math.random.nextFloat
import fenrador.math.straight_line.float32.LineSegment2f
import fenrador.mesh.generator.Edge
import fenrador.mesh.generator.EdgeGenerator
import fenrador.mesh.generator.MeshBuilder
import fenrador.mesh.generator.Point
import fenrador.misc.randomWeighted
import kotlin.math.max
import kotlin.random.Random

class CityEdgeGenerator(val config: CityMeshConfig) : EdgeGenerator<CityRoad> {


    override fun getAngle(random: Random, builder: MeshBuilder<CityRoad>, point: Point<CityRoad>): DegreeFloat {
        val baseLevel = point.marker.level
        // Weights are 16:4:1 out of 21; max floors the level at 0, so at level 1 dropping one or
        // two both give 0 (5 of 21), and at level 0 the level never changes.
        val levelVariants = listOf(
            baseLevel to 16.0, //   save on current
            max(0, baseLevel - 1) to 4.0,
            max(0, baseLevel - 2) to 1.0,
        )
        val nextLevel = levelVariants.randomWeighted(random)
        val hasLevelChanged = nextLevel != baseLevel

        // An offset of 180 points away from the chosen neighbour; after a level change a turn wins
        // 16 of 17 draws, otherwise going straight wins 64 of 66.
        val angleVariants = if (hasLevelChanged) listOf(
            DegreeFloat(180f) to 1.0,  //    keep direction
            DegreeFloat(-90f) to 8.0,  //    turn left
            DegreeFloat(90f) to 8.0,  //    turn right
        ) else listOf(
            DegreeFloat(-90f) to 1.0,  //    turn left
            DegreeFloat(90f) to 1.0,  //    turn right
            DegreeFloat(180f) to 64.0,  //    keep direction
        )

        val connections = point.connections.map { Edge(LineSegment2f(point.position, it)) }
        val equalLevelConnections = connections.filter {
            // An edge missing from the builder's map gives a null level and never matches
            // nextLevel.
            builder.getEdges()[it]?.level == nextLevel
        }

        val baseAngle = if (equalLevelConnections.isNotEmpty()) {
            equalLevelConnections.random(random).direction
        } else if (connections.isNotEmpty()) {
            connections.random(random).direction
        } else {
            random.nextDegreeFloat()
        }

        // About one call in ten adds a jitter within plus or minus deltaAngle.
        val deltaAngle = if (random.nextFloat() > 0.9f) {
            random.nextDegreeFloat(-config.deltaAngle, +config.deltaAngle)
        } else {
            DegreeFloat.ZERO
        }

        return (baseAngle + angleVariants.randomWeighted(random) + deltaAngle).normalize()
    }

    override fun getDist(random: Random, point: Point<CityRoad>): Float {
        // With the default config the length is 1, or between 0.5 and 1.5 in about one call in
        // ten.
        val randomDist = if (random.nextFloat() > 0.9f) {
            random.nextFloat(-config.deltaDist, +config.deltaDist)
        } else {
            0f
        }

        return config.basisDist + randomDist
    }
}
