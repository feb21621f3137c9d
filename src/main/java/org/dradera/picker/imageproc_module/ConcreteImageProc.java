/*
 * Puts OpenCV native code, the ZXing EAN-13 reader and Tesseract OCR behind the ImageProc calls.
 * Bitmaps are copied into OpenCV Mats, whose native addresses go to the JNI methods, and each Mat
 * is released before returning. The constructor must run before any decode or OCR call, because it
 * creates the reader and starts Tesseract. Release ends Tesseract, so OCR calls after it are not
 * expected to work. The reader is static, so every new instance replaces the one that all
 * instances share.
 */
package org.dradera.picker.imageproc_module;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.EAN13Reader;
import com.googlecode.tesseract.android.TessBaseAPI;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;

public class ConcreteImageProc implements ImageProc {
    /**
     * Shared by all instances and reset before each decode, so state from a previous decode does
     * not carry over.
     */
    protected static Reader reader;
    protected TessBaseAPI tessBaseAPI;

    static {
        // Runs once when the class loads, so the native methods below can be linked before any
        // instance is used.
        OpenCVLoader.initDebug();
        System.loadLibrary("opencv_java");
        System.loadLibrary("ProcessImg");
    }

    @Override
    public int[] BorderDetect(Bitmap target) {
        // Holds four x,y corner pairs that the native call fills in place.
        int [] rtnVal = new int[8];

        Mat srcImgMat = new Mat();
        Utils.bitmapToMat(target, srcImgMat);
        // a1, a2, b1, b2, c1, c2, d1, d2: top-left, top-right, bottom-left, bottom-right x,y
        if(BorderDetect_jni(srcImgMat.getNativeObjAddr(), rtnVal) != 0) {
            // Any nonzero native status is a failure, so the caller gets null rather than a partly
            // filled array.
            rtnVal = null;
        }

        //Releasing memory
        srcImgMat.release();

        return rtnVal;
    }

    @Override
    public Bitmap WarpHomography(Bitmap src, int pointPos[], int dstHeight, int dstWidth) {
        // A nonzero start value means that if the native call throws, the method returns null
        // instead of a blank bitmap.
        int rtnVal = -9;
        Bitmap rtnBitmap = null;

        if(src.getConfig() != Bitmap.Config.ARGB_8888) {
            throw new IllegalArgumentException("Parse in Image MUST BE in format ARGB_8888");
        }

        Mat srcImgMat = new Mat();
        Utils.bitmapToMat(src, srcImgMat);
        Mat dstImgMat = new Mat();
        // A new Mat is empty, so the destination is always allocated as dstHeight rows by dstWidth
        // columns, with the source's pixel type.
        if(dstImgMat.empty()) {
            dstImgMat.create(dstHeight, dstWidth, srcImgMat.type());
        }

        try {
            rtnVal = WarpHomography_jni(srcImgMat.getNativeObjAddr(), dstImgMat.getNativeObjAddr(), pointPos, dstHeight, dstWidth);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if(rtnVal == 0) {
            // Bitmap size is given as width then height, the reverse of the Mat's
            // rows-then-columns order above.
            rtnBitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(dstImgMat, rtnBitmap);
        }

        //Releasing memory
        srcImgMat.release();
        dstImgMat.release();

        return rtnBitmap;
    }

    @Override
    public String DecodeBarCodeISBN(Bitmap src) throws IllegalArgumentException {
        String contents = null;

        // Formats accepted by zXing
        if(src.getConfig() != Bitmap.Config.RGB_565 && src.getConfig() != Bitmap.Config.ARGB_8888){
            throw new IllegalArgumentException("Parse in Image MUST BE in format RGB_565 or ARGB_8888");
        }
        // One int per pixel for the whole image; for example, 640x480 needs 307200 entries.
        int[] intArray = new int[src.getWidth() * src.getHeight()];
        src.getPixels(intArray, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        LuminanceSource source = new RGBLuminanceSource(src.getWidth(), src.getHeight(), intArray);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        try {
            reader.reset();
            Result result = reader.decode(bitmap);
            // Any other format, or a decode exception, leaves contents null.
            if(result.getBarcodeFormat() == BarcodeFormat.EAN_13) {
                contents = result.getText();
            }
        } catch (NotFoundException e) {
            e.printStackTrace();
        } catch (ChecksumException e) {
            e.printStackTrace();
        } catch (FormatException e) {
            e.printStackTrace();
        }

        return contents;
    }

    @Override
    public String DecodeBarCodeISBN_Fast(byte[] yuvData,
                                         int dataWidth, int dataHeight,
                                         int left, int top, int width, int height,
                                         boolean reverseHorizontal) {
        // Decodes only the left, top, width, height window of the camera frame; any exception is
        // swallowed and gives null.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(yuvData, dataWidth, dataHeight, left, top, width, height, reverseHorizontal);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        Result result;
        try {
            reader.reset();
            result = reader.decode(bitmap);
            if(result.getBarcodeFormat().equals(BarcodeFormat.EAN_13) ) {
                return result.getText();
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String OCRSingleLine(Bitmap img, int left, int top, int width, int height) {
        tessBaseAPI.setImage(img);
        // Set after the image so the OCR region applies to the image just given.
        tessBaseAPI.setRectangle(left, top, width, height);
        return tessBaseAPI.getUTF8Text();
    }

    @Override
    public String OCRSingleLine( byte[] dat, int dataWidth, int dataHeight, int bpp, int bpl,
                                 int areaLeft, int areaTop, int areaWidth, int areaHeight) {
        // bpp is bytes per pixel and bpl is bytes per line of the raw buffer.
        tessBaseAPI.setImage(dat, dataWidth, dataHeight, bpp, bpl);
        tessBaseAPI.setRectangle(areaLeft, areaTop, areaWidth, areaHeight);
        return tessBaseAPI.getUTF8Text();
    }

    @Override
    public void Release() {
        //Releasing memory
        tessBaseAPI.end();
    }

    /**
     * Returns 0 on success; the caller treats any other value as failure.
     */
    private static native int WarpHomography_jni(long srcImgAddr, long dstImgAddr, int[] pointPos, int dstHeight, int dstWidth);
    private static native int BorderDetect_jni(long srcImgAddr, int[] pointPos);
    private static native String JniCheck(String jniCheckMessage);

    /**
     * dataPath is the directory holding tessdata, and language names its trained data.
     */
    public ConcreteImageProc(String dataPath, String language) {
        // Overwrites the static reader that any existing instance also uses.
        reader = new EAN13Reader();
        tessBaseAPI = new TessBaseAPI();
        tessBaseAPI.init(dataPath, language);
        // Makes Tesseract read the region as one line of text.
        tessBaseAPI.setPageSegMode(TessBaseAPI.PageSegMode.PSM_SINGLE_LINE);
    }

}
