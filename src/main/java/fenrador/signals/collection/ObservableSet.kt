package fenrador.signals.collection

/**
 * A mutable set that iterates in insertion order.
 */
fun <T> observableSetOf(): MutableSet<T> = linkedSetOf()
