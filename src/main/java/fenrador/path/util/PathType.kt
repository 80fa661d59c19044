/*
 * Role of one cell in a drawn path map; NONE is off the path.
 */
package fenrador.path.util

enum class PathType {
	NONE,
	START,
	FINISH,
	POINT,
}
