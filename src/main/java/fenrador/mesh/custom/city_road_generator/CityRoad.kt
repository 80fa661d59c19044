/*
 * Tags a generated road with a level and the point that created it.
 */
package fenrador.mesh.custom.city_road_generator

class CityRoad(val level:Int, val creator:CityPoint)
