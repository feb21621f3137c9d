/*
 * Stand-in for the OpenCV Android SDK's Utils, whose natives are built for Android only: copies a
 * bitmap's ARGB pixels into a four-channel RGBA Mat of its size, and back.
 */
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

public class Utils {
    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] argb = new int[width * height];
        bmp.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] rgba = new byte[argb.length * 4];
        for(int i = 0; i < argb.length; i++) {
            rgba[4 * i] = (byte)(argb[i] >> 16);
            rgba[4 * i + 1] = (byte)(argb[i] >> 8);
            rgba[4 * i + 2] = (byte)argb[i];
            rgba[4 * i + 3] = (byte)(argb[i] >>> 24);
        }
        mat.create(height, width, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }

    /**
     * @param mat - A four-channel RGBA Mat of the bitmap's size
     */
    public static void matToBitmap(Mat mat, Bitmap bmp) {
        // Only four-channel Mats are read here, with no type or size check; OpenCV's Utils also
        // converts one- and three-channel Mats and rejects a Mat whose size differs from the
        // bitmap.
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        byte[] rgba = new byte[width * height * 4];
        mat.get(0, 0, rgba);
        int[] argb = new int[width * height];
        for(int i = 0; i < argb.length; i++) {
            argb[i] = (rgba[4 * i + 3] & 0xff) << 24 | (rgba[4 * i] & 0xff) << 16
                    | (rgba[4 * i + 1] & 0xff) << 8 | (rgba[4 * i + 2] & 0xff);
        }
        bmp.setPixels(argb, 0, width, 0, 0, width, height);
    }
}
