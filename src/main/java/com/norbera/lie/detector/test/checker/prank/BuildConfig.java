package com.norbera.lie.detector.test.checker.prank;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
