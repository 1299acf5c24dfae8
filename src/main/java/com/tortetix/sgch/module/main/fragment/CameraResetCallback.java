/*
 * Runs when a PelvaLinViews animation finishes and moves the RoadFragment map camera back to the
 * AppConfig latitude and longitude at zoom 8, with no completion callback.
 */
package com.tortetix.sgch.module.main.fragment;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

import app.pelvalin.PelvaLinViews;

import app.util2.AppConfig;

class CameraResetCallback implements PelvaLinViews.FinishListener {
    private final RoadFragment roadFragment;

    public CameraResetCallback(RoadFragment roadFragment) {
        this.roadFragment = roadFragment;
    }

    @Override
    public void onFinish() {
        RoadFragment.getMap(roadFragment).animateCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(AppConfig.latitude, AppConfig.longitude), 8), null);
    }
}
