// ProcessImg: the native image processing of ConcreteImageProc, on OpenCV Mats handed in by address.
#include <jni.h>
#include <opencv2/imgproc.hpp>

#include <vector>

namespace {
// Four x,y pairs in the order a top-left, b top-right, c bottom-left, d bottom-right
const int kPointCount = 8;
}

extern "C" JNIEXPORT jint JNICALL
Java_org_dradera_picker_imageproc_1module_ConcreteImageProc_WarpHomography_1jni(
        JNIEnv *env, jclass, jlong srcImgAddr, jlong dstImgAddr, jintArray pointPos,
        jint dstHeight, jint dstWidth) {
    if(pointPos == NULL || env->GetArrayLength(pointPos) != kPointCount) {
        return -1;
    }
    jint p[kPointCount];
    env->GetIntArrayRegion(pointPos, 0, kPointCount, p);
    cv::Point2f srcCorners[] = {cv::Point2f(p[0], p[1]), cv::Point2f(p[2], p[3]),
                                cv::Point2f(p[4], p[5]), cv::Point2f(p[6], p[7])};
    cv::Point2f dstCorners[] = {cv::Point2f(0, 0), cv::Point2f(dstWidth - 1, 0),
                                cv::Point2f(0, dstHeight - 1), cv::Point2f(dstWidth - 1, dstHeight - 1)};
    try {
        cv::Mat homography = cv::getPerspectiveTransform(srcCorners, dstCorners);
        cv::warpPerspective(*(cv::Mat *) srcImgAddr, *(cv::Mat *) dstImgAddr, homography,
                            cv::Size(dstWidth, dstHeight));
    } catch(const cv::Exception &) {
        return -2;
    }
    return 0;
}

// Finds the largest four-cornered outline in an RGBA Mat and writes its corners into pointPos in
// the order WarpHomography takes them; 0 when found, -1 when the picture has none.
extern "C" JNIEXPORT jint JNICALL
Java_org_dradera_picker_imageproc_1module_ConcreteImageProc_BorderDetect_1jni(
        JNIEnv *env, jclass, jlong srcImgAddr, jintArray pointPos) {
    cv::Mat gray, edges;
    cv::cvtColor(*(cv::Mat *) srcImgAddr, gray, cv::COLOR_RGBA2GRAY);
    cv::GaussianBlur(gray, gray, cv::Size(5, 5), 0);
    cv::Canny(gray, edges, 50, 150);
    cv::dilate(edges, edges, cv::Mat());
    std::vector<std::vector<cv::Point> > contours;
    cv::findContours(edges, contours, cv::RETR_EXTERNAL, cv::CHAIN_APPROX_SIMPLE);

    std::vector<cv::Point> best;
    double bestArea = 0;
    for(size_t i = 0; i < contours.size(); i++) {
        std::vector<cv::Point> polygon;
        cv::approxPolyDP(contours[i], polygon, 0.02 * cv::arcLength(contours[i], true), true);
        double area = cv::contourArea(polygon);
        if(polygon.size() == 4 && cv::isContourConvex(polygon) && area > bestArea) {
            best = polygon;
            bestArea = area;
        }
    }
    if(best.empty()) {
        return -1;
    }

    // Top-left has the smallest x + y and bottom-right the largest; top-right has the largest
    // x - y and bottom-left the smallest.
    cv::Point a = best[0], b = best[0], c = best[0], d = best[0];
    for(size_t i = 1; i < best.size(); i++) {
        cv::Point q = best[i];
        if(q.x + q.y < a.x + a.y) {
            a = q;
        }
        if(q.x - q.y > b.x - b.y) {
            b = q;
        }
        if(q.x - q.y < c.x - c.y) {
            c = q;
        }
        if(q.x + q.y > d.x + d.y) {
            d = q;
        }
    }
    jint p[kPointCount] = {a.x, a.y, b.x, b.y, c.x, c.y, d.x, d.y};
    env->SetIntArrayRegion(pointPos, 0, kPointCount, p);
    return 0;
}
