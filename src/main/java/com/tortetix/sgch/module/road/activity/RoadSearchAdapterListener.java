/*
 * Empty implementation of RoadSearchAdapter.SearchCallback that declares no members of its own.
 */
package com.tortetix.sgch.module.road.activity;

import com.tortetix.sgch.module.road.adapter.RoadSearchAdapter;

public final class RoadSearchAdapterListener implements RoadSearchAdapter.SearchCallback {

}
