package fenrador.math.geometry

import fenrador.math.straight_line.float32.LineSegment2f
import kotlin.math.hypot

fun LineSegment2f.length(): Double = delta().let { hypot(it.x.toDouble(), it.y.toDouble()) }
