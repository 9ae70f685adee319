// Google Maps model classes (the stand-in in stubs/) under the names that the map code imports.
package j3

/**
 * Each alias is the same type as its Maps model class, so values pass between both names.
 */
typealias e_2 = com.google.android.gms.maps.model.Circle
typealias f_2 = com.google.android.gms.maps.model.CircleOptions
typealias g_2 = com.google.android.gms.maps.model.Dash
typealias h_2 = com.google.android.gms.maps.model.Gap
/**
 * Dash and Gap extend PatternItem, so a list of l_2 can hold g_2 and h_2 values.
 */
typealias l_2 = com.google.android.gms.maps.model.PatternItem
typealias m_2 = com.google.android.gms.maps.model.Polygon
typealias n_2 = com.google.android.gms.maps.model.PolygonOptions
typealias o_2 = com.google.android.gms.maps.model.Polyline
typealias p_2 = com.google.android.gms.maps.model.PolylineOptions
