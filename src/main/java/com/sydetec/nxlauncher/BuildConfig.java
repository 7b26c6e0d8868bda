package com.sydetec.nxlauncher;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
