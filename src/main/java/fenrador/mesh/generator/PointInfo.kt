/*
 * Pairs a point position with its integer level for exported mesh data.
 */
package fenrador.mesh.generator

import fenrador.math.vector.float32.Vector2f

class PointInfo(val point: Vector2f, val level:Int)
