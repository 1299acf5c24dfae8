/*
 * Implements the adapter's DetailsListener interface without declaring any members of its own.
 */
package station;

import com.tortetix.sgch.module.main.adapter.StationDirectionContainerAdapter;

public final class StationDirectionListener implements StationDirectionContainerAdapter.DetailsListener {
}
