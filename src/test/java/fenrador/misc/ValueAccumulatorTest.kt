/*
 * Checks that ValueAccumulator keeps a running sum, count, minimum and maximum, and how these
 * change once it passes its capacity.
 */
package fenrador.misc

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ValueAccumulatorTest {
    @Test
    fun sumsAndBoundsAndKeepsTheMeanPastCapacity() {
        val accumulator = ValueAccumulator()
        listOf(3.0, -1.0, 5.0).forEach(accumulator::add)
        // 3 - 1 + 5 = 7 over 3 values, with min -1 and max 5.
        assertEquals(listOf(7.0, 3.0, -1.0, 5.0), listOf(accumulator.summaryValue, accumulator.summaryAmount.toDouble(), accumulator.minValue, accumulator.maxValue))

        // 0, 4, 8 over capacity 2: the mean 4 is dropped, and min and max move inward by 8 / 4.
        val capped = ValueAccumulator(capacity = 2, maxDropFactor = 4)
        listOf(0.0, 4.0, 8.0).forEach(capped::add)
        // Sum 12 - 4 = 8, count 3 - 1 = 2, min 0 + 2 = 2, max 8 - 2 = 6.
        assertEquals(listOf(8.0, 2.0, 2.0, 6.0), listOf(capped.summaryValue, capped.summaryAmount.toDouble(), capped.minValue, capped.maxValue))
    }
}
