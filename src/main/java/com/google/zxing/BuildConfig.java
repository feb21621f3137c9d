package com.google.zxing;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
