package com.evvelio.remote.control;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
