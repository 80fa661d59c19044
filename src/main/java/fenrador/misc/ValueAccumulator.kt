/*
 * Tracks a running sum, count, minimum and maximum of added doubles. Once the count passes
 * capacity, average-valued items are dropped, so the mean stays the same while min and max shrink
 * toward each other.
 */
package fenrador.misc

import kotlin.math.max
import kotlin.math.min

class ValueAccumulator(
        val capacity: Int = Int.MAX_VALUE,
        //  Each item dropped above capacity moves min and max inward by (maxValue - minValue) / maxDropFactor
        val maxDropFactor: Int = Int.MAX_VALUE
) {
    var summaryValue: Double = 0.0
    var summaryAmount: Int = 0
    var minValue: Double = Double.MAX_VALUE
    var maxValue: Double = -Double.MAX_VALUE

    fun add(value: Double) {
        summaryAmount++
        summaryValue += value
        minValue = min(minValue, value)
        maxValue = max(maxValue, value)

        while (summaryAmount > capacity) {
            // Subtracting the mean leaves summaryValue / summaryAmount unchanged. E.g. capacity 2,
            // values 1, 2, 3: sum 6 over 3 becomes 4 over 2.
            val middleValue = summaryValue / summaryAmount

            summaryValue -= middleValue
            summaryAmount--

            val dispersionAccumulator = (maxValue - minValue) / maxDropFactor

            minValue += dispersionAccumulator
            maxValue -= dispersionAccumulator
        }
    }
}
