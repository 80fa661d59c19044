/*
 * Bundles the callbacks a path search needs: neighbours, step weight, heuristic and finish test.
 */
package fenrador.path.api

class EdgeEstimator<Edge>(
    val neighboursFunc: (node: Edge) -> Collection<Edge>,
    val weightFunc: (previous: Edge?, current: Edge, next: Edge) -> Int?,
    val heuristicFunc: (node: Edge) -> Int,
    val finishDetector: (node: Edge) -> Boolean
)
