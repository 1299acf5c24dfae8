/*
 * Shows a DecoratedBarcodeView and lets the zxing-android-embedded CaptureManager run the scan.
 * Each lifecycle callback is forwarded to the manager, so the camera pauses, resumes and shuts
 * down with the activity.
 */
package com.tortetix.sgch.core.view.zbar;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;

import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.tortetix.sgch.R;

public class ScanActivity extends AppCompatActivity {

    public DecoratedBarcodeView barcodeView;
    public CaptureManager captureManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        barcodeView = (DecoratedBarcodeView) findViewById(R.id.view);
        captureManager = new CaptureManager(this, barcodeView);

        // A new empty Intent carries no scan options, so the manager is configured only from its
        // defaults and savedInstanceState.
        Intent intent = new Intent();

        captureManager.initializeFromIntent(intent, savedInstanceState);

        // Starts decoding right away; what happens with the result is left to CaptureManager.
        captureManager.decode();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // Manager state is also saved from this two-argument overload.
        captureManager.onSaveInstanceState(outState);
    }
}
