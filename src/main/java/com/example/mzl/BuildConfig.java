package com.example.mzl;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
