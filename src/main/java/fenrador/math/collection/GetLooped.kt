package fenrador.math.collection

/**
 * The item at [index] wrapped around the list's size, so the last item is followed by the first.
 */
fun <T> List<T>.getLooped(index: Int): T = this[index.mod(size)]
