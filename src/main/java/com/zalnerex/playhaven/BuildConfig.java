package com.zalnerex.playhaven;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
