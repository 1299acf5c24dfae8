package callback;

import com.amap.api.location.AMapLocation;

/**
 * Outcome of one location request: a usable fix, or an error with no fix.
 */
public interface LocationListener {

    void locationInfo(AMapLocation location);

    void locationError();
}
