/*
 * The length of a segment, as the Double distance between its ends.
 */
package fenrador.math.geometry

import fenrador.math.straight_line.float32.LineSegment2f

fun LineSegment2f.length(): Double = start.distTo(finish).toDouble()
