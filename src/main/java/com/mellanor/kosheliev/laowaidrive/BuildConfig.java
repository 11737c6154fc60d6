package com.mellanor.kosheliev.laowaidrive;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final String APPLICATION_ID = "com.mellanor.kosheliev.laowaidrive";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 100;
    public static final String VERSION_NAME = "1.1.8";

    public static final String RECIPIENT_EMAIL = "orders@mail.example";
    public static final String SENDER_EMAIL = "sender-account";
    public static final String API_KEY = "YOUR_API_KEY";
}
