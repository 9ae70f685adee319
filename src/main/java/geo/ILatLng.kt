package geo

/** A point on the map, as the map mappers name it. */
typealias ILatLng = app.geo.Location2
