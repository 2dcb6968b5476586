package com.zalrador.phonelive.magiccore.util.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Shows a blurred copy of a picture as a background.
 */
public class BlurBitmapUtils {

    /**
     * The picture is shrunk by this factor before blurring: quicker, and blurrier.
     */
    private static final int SCALE = 8;

    public static BlurBitmapUtils create() {
        return new BlurBitmapUtils();
    }

    /**
     * Loads the picture at url through Glide and puts it, blurred with radius (in pixels of the
     * shrunk picture), into imageView. Nothing is shown when it can't be loaded.
     */
    public void setBlurBg(final ImageView imageView, final int radius, String url) {
        Glide.with(imageView.getContext())
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        imageView.setImageBitmap(blur(resource, radius));
                    }
                });
    }

    private static Bitmap blur(Bitmap source, int radius) {
        final int width = Math.max(1, source.getWidth() / SCALE);
        final int height = Math.max(1, source.getHeight() / SCALE);
        final Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        final int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        final int[] temp = new int[pixels.length];
        // a box blur across the rows, then down the columns
        boxBlur(pixels, temp, width, height, radius, true);
        boxBlur(temp, pixels, width, height, radius, false);
        final Bitmap blurred = small.isMutable() ? small : small.copy(Bitmap.Config.ARGB_8888, true);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean rows) {
        final int lines = rows ? height : width;
        final int length = rows ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    final int pixel = rows ? in[line * width + k] : in[k * width + line];
                    a += pixel >>> 24;
                    r += (pixel >> 16) & 0xff;
                    g += (pixel >> 8) & 0xff;
                    b += pixel & 0xff;
                    count++;
                }
                final int blurred = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
                if (rows) {
                    out[line * width + i] = blurred;
                } else {
                    out[i * width + line] = blurred;
                }
            }
        }
    }
}
