package fenrador.misc.collection

/**
 * A queue that polls its least element first, by the comparator it is built with.
 */
typealias PriorityQueue<T> = java.util.PriorityQueue<T>
