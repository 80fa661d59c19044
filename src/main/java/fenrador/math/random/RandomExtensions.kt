package fenrador.math.random

import fenrador.math.angle.float32.DegreeFloat
import kotlin.random.Random

/**
 * A uniform Float from [from] until [until].
 */
fun Random.nextFloat(from: Float, until: Float): Float = from + nextFloat() * (until - from)

/**
 * A uniform direction.
 */
fun Random.nextDegreeFloat(): DegreeFloat = nextDegreeFloat(0f, 360f)

fun Random.nextDegreeFloat(from: Float, until: Float) = DegreeFloat(nextFloat(from, until))
