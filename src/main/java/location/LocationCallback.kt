// Play services' fused-location callback (the stand-in in stubs/), imported from this package.
package location

typealias LocationCallback = com.google.android.gms.location.LocationCallback
