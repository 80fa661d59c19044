/*
 * Holds the exported lists of edges and points of a finished mesh.
 */
package fenrador.mesh.generator

class MeshInfo(val edges:List<EdgeInfo>, val points:List<PointInfo>) {

}
