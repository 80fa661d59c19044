package fenrador.mesh.custom.city_road_generator

import fenrador.math.vector.float32.Vector2f

/**
 * A seed that can be grown. [growSteps] is the number of growth steps.
 */
data class CityPoint(val pivot: Vector2f, val growSteps: Int)
