/*
 * Search record holding a node, its predecessor and a weight.
 */
package fenrador.path.api

class EdgeNode<Edge>(val previous: Edge?, val edge: Edge?, val weight: Int) {
}
