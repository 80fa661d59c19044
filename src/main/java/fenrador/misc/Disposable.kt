package fenrador.misc

interface Disposable {
    fun dispose()
}

/**
 * Disposes every element, then empties the collection.
 */
fun <T : Disposable> MutableCollection<T>.disposeAll() {
    forEach { it.dispose() }
    clear()
}
