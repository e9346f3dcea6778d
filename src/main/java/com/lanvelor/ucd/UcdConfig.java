package com.lanvelor.ucd;

import com.lanvelor.fnsdk.core.SsjjFNUtility;

public class UcdConfig {


    public static String URL_SAKER_OFFICE = SsjjFNUtility.dd("");
    public static String URL_SAKER_OFFICE_TEST = SsjjFNUtility.dd("");
    public static String URL_SAKER = SsjjFNUtility.dd("");
    public static String URL_SAKER_TEST = SsjjFNUtility.dd("");

    public static final String UCD_TAG = "";
    public static final String DID_DEFAULT_TYPE = "DEFAULT";
    public static final String SP_UCD_FILE_NAME = "";
    public static final String SP_KEY_UCD_GET_LAST_UPLOAD_TIME = "key_ucd_upload_suc";
    public static final String STATE_ALL_UPLOAD_CMD = "1";
    public static final String STATE_UPLOAD_ACCORDING_BY_SERVER = "2";
    public static final String STATE_ALL_UPLOAD_SYSTEM_API = "3";


    //获取App 包列表回调错误码
    public static final int CODE_GET_PKG_LIST_RESPONSE_EMPTY_ERROR = -1;
    public static final int CODE_GET_PKG_LIST_PARSE_ERROR = -2;
    public static final int CODE_GET_PKG_LIST_CLOSE_SAKER = -3;



}
