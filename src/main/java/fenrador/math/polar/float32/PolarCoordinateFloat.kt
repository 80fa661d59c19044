package fenrador.math.polar.float32

/**
 * [angle] is in radians, counter-clockwise from the x axis.
 */
data class PolarCoordinateFloat(val radius: Float, val angle: Float)
