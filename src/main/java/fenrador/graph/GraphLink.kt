/*
 * A link that adds itself to both nodes' edge sets when built and removes itself on dispose;
 * createUnique returns null if the nodes already share a link.
 */
package fenrador.graph

class GraphLink(val a: GraphNode, val b: GraphNode) {
    init {
        a.edges += this
        b.edges += this
    }

    fun dispose() {
        a.edges -= this
        b.edges -= this
    }

    companion object {
        fun createUnique(a: GraphNode, b: GraphNode): GraphLink? {
            if (a.edges.firstOrNull { it in b.edges } != null) return null
            return GraphLink(a, b)
        }
    }

}
