package com.taldanex;

public final class BuildConfig {
  public static final String FLAVOR = "taldanex";
  public static final String FLAVOR_app = "taldanex";
}
