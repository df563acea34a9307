/*
 * Strobes the camera torch. The main-thread handler alternates message 1 (torch on) and message 2
 * (off), and each message schedules the other after flashInterval ms. onCreate picks the first
 * camera id, sets up the 50–1000 ms slider, whose listener gets this activity, and sends message
 * 1. onDestroy drops every queued message and then turns the torch off.
 */
package com.base.toolslibrary.activity.light;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jaygoo.widget.RangeSeekBar;
import com.jiali.suishoudrawer.R;

import base.BaseActivity;
import listeners.FlashLightClickListener;
import listeners.FlashLightSeekListener;

/**
 * Strobe flashlight: message 1 turns the torch on, message 2 off, each posting the other after
 * flashInterval ms; the range slider sets the interval.
 */
public class FlashLightActivity extends BaseActivity {
    /**
     * Read at every send, so a new slider value takes effect from the next toggle, with no
     * restart.
     */
    public int flashInterval = 500;
    private CameraManager cameraManager;
    private String cameraId;

    public final Handler flashHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            setTorch(msg.what == 1);
            sendEmptyMessageDelayed(msg.what == 1 ? 2 : 1, flashInterval);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash_light);
        cameraManager = getSystemService(CameraManager.class);
        try {
            String[] ids = cameraManager.getCameraIdList();
            // With no camera or an access error the id stays null, so setTorch returns at once
            // while the message loop still runs.
            cameraId = ids.length > 0 ? ids[0] : null;
        } catch (CameraAccessException e) {
            cameraId = null;
        }
        RangeSeekBar seekBar = findViewById(R.id.flashSeekBar);
        seekBar.setRange(50, 1000);
        seekBar.setProgress(flashInterval);
        seekBar.setOnRangeChangedListener(new FlashLightSeekListener(this));
        findViewById(R.id.flashClose).setOnClickListener(new FlashLightClickListener(this, 0));
        flashHandler.sendEmptyMessage(1);
    }

    @Override
    protected void onDestroy() {
        flashHandler.removeCallbacksAndMessages(null);
        setTorch(false);
        super.onDestroy();
    }

    private void setTorch(boolean on) {
        if (cameraId == null) {
            return;
        }
        try {
            cameraManager.setTorchMode(cameraId, on);
        } catch (CameraAccessException e) {
            // After one failure the id is cleared, so later toggles return early instead of
            // failing again on every message.
            cameraId = null;
        }
    }
}
