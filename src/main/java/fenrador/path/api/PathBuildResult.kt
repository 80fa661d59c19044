/*
 * Mutable search outcome: search map, step counts, path and weight, plus step and weight limits
 * defaulting to Int.MAX_VALUE.
 */
package fenrador.path.api

class PathBuildResult<Edge> {
    var searchMap: Map<Edge, EdgeNode<Edge>>? = null
    var searchSteps: Int = 0
    var searchRecursiveSteps: Int = 0
    var path: Path<Edge>? = null
    var weight: Int = 0
    var maxSteps: Int = Int.MAX_VALUE
    var maxRecursiveSteps: Int = Int.MAX_VALUE
    var maxWeight: Int = Int.MAX_VALUE
}
