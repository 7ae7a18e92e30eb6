package com.design.amoled.black.screen.always.ondisplay.screen.amoled;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.design.amoled.black.screen.amoledscreen.alwaysondisplay";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 29;
    public static final String VERSION_NAME = "4.0";
}
