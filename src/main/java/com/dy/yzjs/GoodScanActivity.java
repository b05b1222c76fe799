/*
 * Hosts a ZXing barcode scan inside a BaseActivity. initView builds a CaptureManager on the
 * layout's DecoratedBarcodeView and starts decoding. Every lifecycle and permission callback is
 * forwarded to the manager, so the camera runs only while the screen is resumed. Those callbacks
 * use capture, so initView must have run before onResume.
 */
package com.dy.yzjs;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.example.mybase.base.BaseActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Camera screen for IntentIntegrator.setCaptureActivity (goods codes on the home page, friend codes
 * in AddFriend2Activity). The decoded text goes back to the caller's onActivityResult.
 */
public class GoodScanActivity extends BaseActivity {
    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;

    @Override
    public int intiLayout() {
        return R.layout.zxing_capture;
    }

    @Override
    public void initView() {
        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);
        capture = new CaptureManager(this, barcodeScannerView);
        // The scan settings come from the intent that started this screen; the null means there is
        // no saved state to restore.
        capture.initializeFromIntent(getIntent(), null);
        // Starts decoding; the first code read is returned to the caller as the result.
        capture.decode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the scanner view handles are consumed there; any other key goes to the normal
        // activity handling.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
