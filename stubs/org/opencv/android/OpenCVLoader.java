/*
 * Stand-in for the OpenCV Android SDK's OpenCVLoader, whose natives are built for Android only:
 * initDebug loads Debian's OpenCV JNI library, found as opencv_java on java.library.path.
 */
package org.opencv.android;

public class OpenCVLoader {
    /**
     * @return true when the OpenCV JNI library is loaded
     */
    public static boolean initDebug() {
        try {
            System.loadLibrary("opencv_java");
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}
