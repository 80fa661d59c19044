package fenrador.path.api

/**
 * A null weight makes the search skip that neighbour as impassable.
 */
interface NodeEstimator<Node> {
    fun getNeighbours(current: Node): Collection<Node>

    //  previous may not present, for first step
    fun getWeight(previous: Node?, current: Node, next: Node): Int?

    fun getHeuristic(current: Node): Int

    //  previous may not present, if [from] equals [to]
    fun isFinish(previous: Node?, current: Node): Boolean
}
