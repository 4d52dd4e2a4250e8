package com.elvivo.freserve;

public final class BuildConfig {
    public static final String API_HOST = "http://api.example";
    public static final String APPLICATION_ID = "com.elvivo.freserve";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "tencent";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.1.0";
    //极光推送相关配置
    public static final boolean PUSH_DEBUG = false;

    public static final boolean LOG_DEBUG = false;
    //七牛相关配置
    public static final String MATERIAL_HOST="http://material.example/";

    public static final String SHARE_HOST="http://share-demo.example/user/handle/";

    public static final String TELL_FRIEND_FRIEND="http://share.example/invite/";
}
