/*
 * Pairs an edge segment with its integer level for exported mesh data.
 */
package fenrador.mesh.generator

import fenrador.math.straight_line.float32.LineSegment2f

class EdgeInfo(val edge: LineSegment2f, val level:Int)
