/*
 * A serializable route: ordered nodes, total weight, and accessors for its ends.
 */
package fenrador.path.api

import kotlinx.serialization.Serializable

@Serializable
class Path<Node>(val nodes: List<Node>, val weight: Int) {
    val start get() = nodes.first()
    val finish get() = nodes.last()
}
