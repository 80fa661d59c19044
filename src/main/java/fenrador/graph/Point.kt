/*
 * Graph points expose the mutable set of edges attached to them.
 */
package fenrador.graph

interface Point {
    val edges: MutableSet<Edge>
}
