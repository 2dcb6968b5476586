/*
 * Frames reach decoding one at a time: a one-shot preview callback hands a frame to
 * onPreviewFrame, which decodes it on the decode thread and posts the outcome back to the main
 * thread, where a miss asks for the next frame and a hit ends the scan. The camera lives from
 * onResume to onPause and the decode thread from onInitialize to onDestroy. Camera opening and
 * surface creation can come in either order, so whichever finishes second starts the preview, with
 * hasSurface and mCamera telling each side whether the other is ready.
 */
package com.zalrador.phonelive.three.zxing;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.zalrador.phonelive.R;
import com.zalrador.phonelive.activity.HtmlActivity;
import com.zalrador.phonelive.activity.MineSaoSaoFailureActivity;
import com.zalrador.phonelive.base.BaseActivity;
import com.zalrador.phonelive.net.api.BaseApi;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The QR code scanner. The back camera's preview fills the screen; its frames are decoded one at
 * a time on a thread of their own until one holds a QR code. A code pointing at a page of the
 * app's server opens that page; anything else opens the "scan failed" screen. Either way the
 * scanner closes. Callers hold the camera permission before they open it.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private SurfaceView mSurfaceView;
    private Camera mCamera;
    private int mPreviewWidth;
    private int mPreviewHeight;
    /**
     * Set and cleared by the surface callbacks; openCamera reads it to know whether it may start
     * the preview itself.
     */
    private boolean hasSurface = false;
    private HandlerThread mDecodeThread;
    /**
     * Decoding runs here so the main thread, which owns the camera and the views, is not held up
     * by it.
     */
    private Handler mDecodeHandler;
    /**
     * Brings each decode result back to the main thread, where the camera calls in requestFrame
     * and closeCamera are made.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static void lunch(Context context) {
        Intent intent = new Intent(context, CaptureActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("扫一扫");
        mSurfaceView = (SurfaceView) findViewById(R.id.sv_capture_preview);
        mSurfaceView.getHolder().addCallback(this);
        mDecodeThread = new HandlerThread("capture-decode");
        mDecodeThread.start();
        mDecodeHandler = new Handler(mDecodeThread.getLooper());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A second onResume without a pause between does nothing, because openCamera returns at
        // once while mCamera is set.
        openCamera();
    }

    @Override
    protected void onPause() {
        // Releasing here lets onResume open the camera again; if the surface survived, openCamera
        // restarts the preview itself.
        closeCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mDecodeThread != null) {
            mDecodeThread.quit();
        }
        super.onDestroy();
    }

    private void openCamera() {
        if (mCamera != null) {
            return;
        }
        try {
            // With no argument this opens the first back-facing camera and returns null when the
            // device has none, so the null check below covers that case as well as a thrown error.
            mCamera = Camera.open();
        } catch (RuntimeException e) {
            e.printStackTrace();
            mCamera = null;
        }
        if (mCamera == null) {
            showErrorTip("无法打开相机，请检查相机权限");
            finish();
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        // Continuous focus is set only when offered; if setParameters rejects it, the error is
        // logged and the camera keeps its default focus.
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            try {
                mCamera.setParameters(parameters);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        // Kept for onPreviewFrame; decode treats the first width * height bytes of each frame as
        // luminance, so a 1280x720 preview needs at least 921600 bytes.
        Camera.Size size = mCamera.getParameters().getPreviewSize();
        mPreviewWidth = size.width;
        mPreviewHeight = size.height;
        // The screen is portrait and the sensor landscape.
        mCamera.setDisplayOrientation(90);
        if (hasSurface) {
            startPreview(mSurfaceView.getHolder());
        }
    }

    private void startPreview(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mCamera.startPreview();
        // Each one-shot callback delivers a single frame and then unregisters, so this first
        // request starts the frame-by-frame chain.
        requestFrame();
    }

    private void closeCamera() {
        if (mCamera != null) {
            // A decode already under way still posts its result; its requestFrame then does
            // nothing, because mCamera is null.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void requestFrame() {
        if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (mCamera != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /**
     * One preview frame (NV21): decoded on the decode thread; the next frame is asked for only
     * when this one held no code.
     */
    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // Copied for the decode thread, so the frame is read with the size known when it arrived.
        final int width = mPreviewWidth;
        final int height = mPreviewHeight;
        mDecodeHandler.post(new Runnable() {
            @Override
            public void run() {
                final String text = decode(data, width, height);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Once the activity is finishing, neither another frame nor a second
                        // result is handled.
                        if (isFinishing()) {
                            return;
                        }
                        if (text == null) {
                            requestFrame();
                        } else {
                            onResult(text);
                        }
                    }
                });
            }
        });
    }

    /**
     * The text of the QR code in a YUV frame (its first width * height bytes are the luminance),
     * or null when the frame holds none.
     */
    static String decode(byte[] yuv, int width, int height) {
        // Too short a frame or an unknown size counts as no code, so the caller simply asks for
        // another frame.
        if (yuv == null || width <= 0 || height <= 0 || yuv.length < width * height) {
            return null;
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private void onResult(String text) {
        // The camera is released before the next screen opens, and no further frame is requested.
        closeCamera();
        // Only text that begins with the server's address opens a page; any other text, other
        // links included, opens the failure screen.
        if (text.startsWith(BaseApi.SERVER_URL)) {
            // The page's own title heads it.
            HtmlActivity.launch(getActivity(), null, text);
        } else {
            MineSaoSaoFailureActivity.launch(getActivity());
        }
        finish();
    }
}
