/*
 * Stand-in for tess-two's TessBaseAPI, whose natives are built for Android only: hands on to
 * Debian's libtesseract through tess4j.
 */
package com.googlecode.tesseract.android;

import android.graphics.Bitmap;

import com.sun.jna.Pointer;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.TessAPI;

import java.io.File;
import java.nio.ByteBuffer;

public class TessBaseAPI {
    public static final class PageSegMode {
        /** Treat the image as a single text line */
        public static final int PSM_SINGLE_LINE = ITessAPI.TessPageSegMode.PSM_SINGLE_LINE;
    }

    private final TessAPI api = TessAPI.INSTANCE;
    private final ITessAPI.TessBaseAPI handle = api.TessBaseAPICreate();

    /**
     * @param datapath - The directory holding tessdata/
     * @return false when the language can't be loaded
     */
    public boolean init(String datapath, String language) {
        // Unlike tess-two, which throws IllegalArgumentException when datapath has no tessdata
        // folder, this stub makes no check and reports failure only through the return value.
        return api.TessBaseAPIInit3(handle, new File(datapath, "tessdata").getPath(), language) == 0;
    }

    public void setPageSegMode(int mode) {
        api.TessBaseAPISetPageSegMode(handle, mode);
    }

    /**
     * The bitmap is handed on as RGBA, four bytes per pixel.
     */
    public void setImage(Bitmap bmp) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] argb = new int[width * height];
        bmp.getPixels(argb, 0, width, 0, 0, width, height);
        ByteBuffer rgba = ByteBuffer.allocate(argb.length * 4);
        for(int pixel : argb) {
            rgba.putInt(pixel << 8 | pixel >>> 24);
        }
        setImage(rgba.array(), width, height, 4, width * 4);
    }

    public void setImage(byte[] data, int width, int height, int bpp, int bpl) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(data.length);
        buffer.put(data).rewind();
        api.TessBaseAPISetImage(handle, buffer, width, height, bpp, bpl);
    }

    public void setRectangle(int left, int top, int width, int height) {
        api.TessBaseAPISetRectangle(handle, left, top, width, height);
    }

    /**
     * @return the recognized text without surrounding white space, null when there is none
     */
    public String getUTF8Text() {
        Pointer text = api.TessBaseAPIGetUTF8Text(handle);
        if(text == null) {
            return null;
        }
        String rtnVal = text.getString(0, "UTF-8").trim();
        api.TessDeleteText(text);
        return rtnVal;
    }

    /**
     * Frees the engine and its trained data; the instance can't be used after.
     */
    public void end() {
        api.TessBaseAPIDelete(handle);
    }
}
