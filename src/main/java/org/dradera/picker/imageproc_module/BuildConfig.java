package org.dradera.picker.imageproc_module;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
