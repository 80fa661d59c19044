/*
 * Exposes a mutable set of links, which GraphLink adds itself to and removes itself from.
 */
package fenrador.graph

interface GraphNode {
    val edges:MutableSet<GraphLink>
}
