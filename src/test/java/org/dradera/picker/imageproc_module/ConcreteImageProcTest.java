/*
 * Tests ConcreteImageProc through the ImageProc interface using images built in memory: EAN-13
 * barcodes from ZXing's EAN13Writer, and text and shapes drawn with java.awt. Each image becomes
 * an Android Bitmap, which Robolectric supplies, or a raw byte frame, and the tests check the
 * decoded ISBN, the OCR text, the warped pixels and the detected corners. One engine is built
 * before all tests, shared by every test and released after the last one.
 */
package org.dradera.picker.imageproc_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Every job of ImageProc through ConcreteImageProc, created as an app creates it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConcreteImageProcTest {
    /**
     * Thirteen digits whose last one is a valid check digit, which EAN13Writer verifies; every
     * barcode test expects exactly this string back.
     */
    private static final String ISBN = "9780306406157";
    /**
     * Opaque greys; the warp and border tests compare pixels to LIGHT exactly, so the engine is
     * expected to carry the colour through unchanged.
     */
    private static final int DARK = 0xff202020;
    private static final int LIGHT = 0xffe0e0e0;

    private static ImageProc imageProc;

    @BeforeClass
    public static void create() {
        imageProc = new ConcreteImageProc("/usr/share/tesseract-ocr/5/", "eng");
    }

    @AfterClass
    public static void release() {
        // Runs once after every test, so no test may release the shared engine itself.
        imageProc.Release();
    }

    private static Bitmap toBitmap(BufferedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // getRGB returns packed ARGB ints, the same layout setPixels takes, so no channel swap is
        // needed; the scansize is the width because rows are contiguous.
        bitmap.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** A barcode 300x100 with a white margin of 20, as one grey byte per pixel. */
    private static byte[] barcodeLuminance(int frameWidth, int frameHeight) {
        BitMatrix bars = new EAN13Writer().encode(ISBN, BarcodeFormat.EAN_13, 300, 100);
        byte[] luminance = new byte[frameWidth * frameHeight];
        // Every pixel starts white (0xff), so only bars are dark.
        Arrays.fill(luminance, (byte) 0xff);
        for(int y = 0; y < 100; y++) {
            for(int x = 0; x < 300; x++) {
                if(bars.get(x, y)) {
                    // Shifting by 20 on both axes needs a frame at least 340x140; bar pixel (0,0)
                    // lands at index 20 * frameWidth + 20.
                    luminance[(y + 20) * frameWidth + x + 20] = 0;
                }
            }
        }
        return luminance;
    }

    @Test
    public void decodeBarCodeISBN() {
        byte[] luminance = barcodeLuminance(340, 140);
        int[] argb = new int[luminance.length];
        for(int i = 0; i < argb.length; i++) {
            // The mask undoes byte sign extension, since (byte) 0xff reads as -1, and multiplying
            // by 0x010101 copies the grey into R, G and B: 0xff gives 0xffffffff and 0 gives
            // 0xff000000.
            argb[i] = 0xff000000 | (luminance[i] & 0xff) * 0x010101;
        }
        Bitmap barcode = Bitmap.createBitmap(argb, 340, 140, Bitmap.Config.ARGB_8888);
        assertEquals(ISBN, imageProc.DecodeBarCodeISBN(barcode));

        Bitmap plain = Bitmap.createBitmap(340, 140, Bitmap.Config.RGB_565);
        plain.eraseColor(0xffffffff);
        // A frame with no code is expected to give null rather than throw, and RGB_565 input is
        // expected to be accepted.
        assertNull(imageProc.DecodeBarCodeISBN(plain));

        Bitmap alpha = Bitmap.createBitmap(340, 140, Bitmap.Config.ALPHA_8);
        // ALPHA_8 bitmaps are expected to be rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> imageProc.DecodeBarCodeISBN(alpha));
    }

    @Test
    public void decodeBarCodeISBN_Fast() {
        // A 400x300 frame: the Y plane, then the interleaved chroma plane
        byte[] frame = new byte[400 * 300 * 3 / 2];
        byte[] luminance = barcodeLuminance(400, 300);
        System.arraycopy(luminance, 0, frame, 0, luminance.length);
        // The chroma bytes stay zero; the bars fill x 20..319 and y 20..119, inside the 360x160
        // area that starts at the origin.
        assertEquals(ISBN, imageProc.DecodeBarCodeISBN_Fast(frame, 400, 300, 0, 0, 360, 160, false));

        byte[] mirrored = frame.clone();
        for(int y = 0; y < 300; y++) {
            for(int x = 0; x < 400; x++) {
                // Only the Y plane is mirrored, with x read from 399 - x; clone kept the chroma
                // bytes.
                mirrored[y * 400 + x] = frame[y * 400 + 399 - x];
            }
        }
        // The mirrored bars span x 80..379, inside the area from x 40 to 399, and the true flag is
        // expected to undo the mirroring.
        assertEquals(ISBN, imageProc.DecodeBarCodeISBN_Fast(mirrored, 400, 300, 40, 0, 360, 160, true));

        // Left 100 plus width 360 reaches x 460, past the 400-pixel frame, and this is expected to
        // throw.
        assertThrows(IllegalArgumentException.class,
                () -> imageProc.DecodeBarCodeISBN_Fast(frame, 400, 300, 100, 0, 360, 160, false));
    }

    /** Two words on one line, black on white; the first word ends before x = split. */
    private static BufferedImage twoWords(int[] split) {
        BufferedImage image = new BufferedImage(520, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 520, 80);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 40));
        g.drawString("HELLO", 20, 55);
        // split is an out parameter: WORLD starts 30 past it, so it sits in the middle of the
        // 60-pixel gap between the words.
        split[0] = 20 + g.getFontMetrics().stringWidth("HELLO") + 30;
        g.drawString("WORLD", split[0] + 30, 55);
        g.dispose();
        return image;
    }

    @Test
    public void ocrSingleLineFromBitmap() {
        int[] split = new int[1];
        Bitmap line = toBitmap(twoWords(split));
        // The area from x 0 to split holds only HELLO.
        assertEquals("HELLO", imageProc.OCRSingleLine(line, 0, 0, split[0], 80));
    }

    @Test
    public void ocrSingleLineFromGreyBytes() {
        int[] split = new int[1];
        BufferedImage image = twoWords(split);
        byte[] grey = new byte[520 * 80];
        for(int i = 0; i < grey.length; i++) {
            // Casting the packed RGB int keeps its blue byte, which equals the grey level because
            // the text is black on white.
            grey[i] = (byte) image.getRGB(i % 520, i / 520);
        }
        // The 1 and 520 match one byte per pixel and 520 bytes per row, and the area from split to
        // the right edge holds only WORLD.
        assertEquals("WORLD", imageProc.OCRSingleLine(grey, 520, 80, 1, 520, split[0], 0, 520 - split[0], 80));
    }

    @Test
    public void warpHomography() {
        // The area (40,50)-(160,150) of a dark picture, light with a red mark at its top-right corner
        int[] argb = new int[200 * 200];
        Arrays.fill(argb, DARK);
        for(int y = 50; y <= 150; y++) {
            for(int x = 40; x <= 160; x++) {
                // x 141..160 and y 50..69 is the top-right corner of the light area.
                argb[y * 200 + x] = x > 140 && y < 70 ? 0xffff0000 : LIGHT;
            }
        }
        Bitmap src = Bitmap.createBitmap(argb, 200, 200, Bitmap.Config.ARGB_8888);

        // The corners are ordered top-left, top-right, bottom-left, bottom-right; the asserts show
        // the output is 60 wide and 100 high.
        Bitmap warped = imageProc.WarpHomography(src, new int[] {40, 50, 160, 50, 40, 150, 160, 150}, 100, 60);
        assertEquals(60, warped.getWidth());
        assertEquals(100, warped.getHeight());
        // Output pixel (57, 2) maps back to about x 154 and y 52, inside the red mark; (2, 97)
        // maps to about (44, 147), which is light.
        assertEquals(0xffff0000, warped.getPixel(57, 2));
        assertEquals(LIGHT, warped.getPixel(2, 97));

        // Fewer than eight corner values are expected to give null.
        assertNull(imageProc.WarpHomography(src, new int[] {40, 50, 160, 50}, 100, 60));
        assertThrows(IllegalArgumentException.class, () -> imageProc.WarpHomography(
                Bitmap.createBitmap(200, 200, Bitmap.Config.RGB_565), new int[8], 100, 60));
    }

    @Test
    public void borderDetect() {
        // A light four-sided shape on a dark picture, its corners in the order a, b, c, d
        int[] corners = {50, 40, 170, 55, 40, 150, 160, 170};
        BufferedImage image = new BufferedImage(220, 220, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(DARK));
        g.fillRect(0, 0, 220, 220);
        g.setColor(new Color(LIGHT));
        // The polygon is drawn in the order a, b, d, c so that its edges don't cross.
        g.fillPolygon(new int[] {50, 170, 160, 40}, new int[] {40, 55, 170, 150}, 4);
        g.dispose();
        Bitmap target = toBitmap(image);

        int[] found = imageProc.BorderDetect(target);
        assertNotNull(found);
        for(int i = 0; i < 8; i++) {
            // Each coordinate may be off by up to 4 pixels.
            assertTrue("corner value " + i + " was " + found[i], Math.abs(found[i] - corners[i]) <= 4);
        }
        // The found corners go straight into the warp, so they must use the warp's corner order
        // for the centre to be LIGHT.
        assertEquals(LIGHT, imageProc.WarpHomography(target, found, 50, 50).getPixel(25, 25));

        Bitmap plain = Bitmap.createBitmap(220, 220, Bitmap.Config.ARGB_8888);
        plain.eraseColor(DARK);
        // A uniform picture has no border and is expected to give null.
        assertNull(imageProc.BorderDetect(plain));
    }
}
