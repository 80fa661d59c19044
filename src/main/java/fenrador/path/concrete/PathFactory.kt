/*
 * Searches from start for a node the estimator accepts as a finish, and runs the whole search in
 * the constructor. buildPathMap expands entries from a weight-ordered queue. In cameFrom it
 * records each reached node's predecessor and best accumulated weight. createPath then walks those
 * predecessors back from the finish. Exceeding the step limits or maxWeight can leave path null.
 */
package fenrador.path.concrete

import fenrador.misc.collection.PriorityQueue
import fenrador.path.api.NodeEstimator
import fenrador.path.api.Path
import fenrador.path.api.PathNode
import kotlin.math.max

class PathFactory<Node>(
        val estimator: NodeEstimator<Node>,
        val start: Node,
        var maxSteps: Int = Int.MAX_VALUE,
        var maxWeight: Int = Int.MAX_VALUE,
        val initialCapacity: Int = 32,
) {
    val searchMap: Map<Node, PathNode<Node>>
    var searchSteps = 0
    var searchRecursiveSteps = 0
    var maxRecursiveSteps = Int.MAX_VALUE
    var weight = 0
    val path: Path<Node>?

    init {
        // A start that already finishes yields a one-node, zero-weight path without any search.
        if (estimator.isFinish(null, start)) {
            searchMap = emptyMap()
            path = Path(listOf(start), 0)
        } else {

            val result = buildPathMap(start, initialCapacity)
            if (result != null) {
                val (finish, pathMap) = result
                searchMap = pathMap
                path = createPath(start, finish, pathMap)
            } else {
                searchMap = emptyMap()
                path = null
            }
        }
    }

    private fun buildPathMap(start: Node, initialCapacity: Int): Pair<Node, Map<Node, PathNode<Node>>>? {
        val frontier = PriorityQueue(Comparator<PathNode<Node?>> { a, b -> a.weight - b.weight })
        frontier.add(PathNode(null, start, 0))
        val cameFrom: MutableMap<Node, PathNode<Node>> = HashMap<Node, PathNode<Node>>(initialCapacity, 0.5f)
        // Entries in cameFrom keep the predecessor in current and the accumulated cost in weight.
        // Start has no predecessor, so its current is null.
        cameFrom.put(start, PathNode(start, null, 0))

        while (frontier.isNotEmpty()) {
            searchSteps++
            if (searchSteps > maxSteps) break

            val current = frontier.poll()
            val currentNode = current.current ?: throw Exception("Error")
            // Polled queue entries may be stale. The cameFrom entry holds the node's best cost,
            // and it exists because every queued node is also recorded there.
            val currentEntry = cameFrom[currentNode]!!

            //	finish
            if (estimator.isFinish(currentEntry.current, currentNode)) {
                return Pair(currentNode, cameFrom)
            }

            //	scan neighbours
            val currentWeight = currentEntry.weight
            for (nextNode in estimator.getNeighbours(currentNode)) {
                searchRecursiveSteps++
                if (searchRecursiveSteps > maxRecursiveSteps) break

                val nodeWeight = estimator.getWeight(currentEntry.current, currentNode, nextNode) ?: continue

                val nextWeight = currentWeight + nodeWeight
                val lastWeight: Int? = cameFrom[nextNode]?.weight


                if ((lastWeight == null || nextWeight < lastWeight) && nextWeight <= maxWeight) {

                    if (nextWeight < 0) {
                        throw Error("Weight must be not negative: " + nextWeight)
                    }

                    weight = max(weight, nextWeight)

                    // Queue priority is accumulated cost plus heuristic. For example, cost 5 and
                    // heuristic 3 give 8.
                    frontier.add(PathNode(currentNode, nextNode, nextWeight + estimator.getHeuristic(nextNode)))
                    cameFrom[nextNode] = PathNode(null, currentNode, nextWeight)
                }
            }
        }

        return null
    }

    private fun createPath(start: Node, finish: Node, map: Map<Node, PathNode<Node>>): Path<Node> {
        val nodes = ArrayList<Node>()

        // For example, with finish C whose predecessor is B, whose predecessor is start A: the
        // list grows to [B, C], the loop stops at A, and A is prepended.
        var rightNode: Node = finish
        do {
            nodes.add(0, rightNode)

            val leftNode = map[rightNode] ?: throw Exception("Invalid cameFrom map")
            rightNode = leftNode.current ?: throw Exception("Invalid node")

        } while (rightNode != start)
        nodes.add(0, rightNode)

        // The path weight is the finish's accumulated cost, without the heuristic.
        return Path(nodes, map[finish]!!.weight)
    }
}
