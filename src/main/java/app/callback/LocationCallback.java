/*
 * Callback that receives a Location and a list of Address results in one call.
 */
package app.callback;

import android.location.Address;
import android.location.Location;

import java.util.List;

public interface LocationCallback {
    void onLocationFound(Location lastLocation, List<Address> addressList);
}
