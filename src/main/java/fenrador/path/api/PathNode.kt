/*
 * Holds two optional nodes and a weight, used as search entries.
 */
package fenrador.path.api

class PathNode<Node>(val previous: Node?, val current: Node?, val weight: Int)
