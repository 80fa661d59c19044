package fenrador.misc

import kotlin.random.Random

/**
 * Picks one item; each is drawn with the chance of its weight over the sum of all weights.
 */
fun <T> List<Pair<T, Double>>.randomWeighted(random: Random): T {
    var left = random.nextDouble(sumOf { it.second })
    for ((item, weight) in this) {
        left -= weight
        if (left < 0) return item
    }
    return last().first
}
