package com.googlecode.cydelor.ocr;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
