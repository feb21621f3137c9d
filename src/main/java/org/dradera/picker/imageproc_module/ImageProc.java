package org.dradera.picker.imageproc_module;

import android.graphics.Bitmap;

/**
 * Image processing operations for barcode and text capture; lookups report no match with null
 * rather than an exception.
 */
public interface ImageProc {
    /**
     * @param target - A target Bitmap image
     * @return corner coordinates a1, a2, b1, b2, c1, c2, d1, d2
     */
    int[] BorderDetect(Bitmap target);

    /**
     * Warps the area given by the corner points into a new bitmap of the given size
     * @param src - Source image, in format ARGB_8888
     * @return the warped bitmap, null on failure
     */
    Bitmap WarpHomography(Bitmap src, int[] pointPos, int dstHeight, int dstWidth);

    /**
     * @param src - A higher quality captured bitmap
     * @return String of the found Barcode, null if nothing matches
     */
    String DecodeBarCodeISBN(Bitmap src);

    /**
     * Decodes an EAN-13 barcode from the left, top, width, height crop of a raw YUV camera frame,
     * optionally mirrored, returning null when nothing matches.
     */
    String DecodeBarCodeISBN_Fast(byte[] yuvData, int dataWidth, int dataHeight,
                                  int left, int top, int width, int height, boolean reverseHorizontal);

    /**
     * OCR Captured image to UTF8 String
     * !NOTE!! typically a Bitmap is not a good choice for a large size of transfer object
     * @param img - Captured image
     * @return - String containing recognized result
     */
    String OCRSingleLine(Bitmap img, int left, int top, int width, int height);

    /**
     * OCRSingleLine for raw camera image data
     * @return data to OCR and retrieve result in the form of UTF-8 String, ANSI/ASCII will
     *  return if confine the Lang to English
     */
    String OCRSingleLine(byte[] dat, int dataWidth, int dataHeight, int bpp, int bpl,
                         int areaLeft, int areaTop, int areaWidth, int areaHeight);

    /**
     * Ends the OCR engine, freeing its native memory and trained data; call once when done, e.g. in
     * the activity's onDestroy
     */
    void Release();

}
