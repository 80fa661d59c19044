/*
 * Edges join two points and add themselves to both points' edge sets until dispose removes them.
 */
package fenrador.graph

class Edge(val a: Point, val b: Point) {
    init {
        a.edges.add(this)
        b.edges.add(this)
    }

    fun dispose() {
        a.edges.remove(this)
        b.edges.remove(this)
    }

    companion object {
        fun createUnique(a: Point, b: Point): Edge? {
            // Returns null whenever a and b already share an edge.
            a.edges.firstOrNull { b.edges.contains(it) } ?: return Edge(a, b)
            return null
        }
    }
}
