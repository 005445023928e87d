/*
 * Holds two kinds of shared constants for a download layer: String keys, each produced once by
 * calling StringDecoder or Base64Decryptor with a byte array and an int, and int call codes that
 * name operations on a controller, an event config, a download model, or the layer as a whole. The
 * String keys are computed when the interface is initialized, while the int codes are compile-time
 * constants copied into every class that uses them. Among the CALL_ codes every value from 0 to
 * 153 except 11 is taken exactly once, and the two GET_ codes reuse 0 and 1.
 */
package com.bytedance.sdk.openadsdk.downloadnew.core;

import com.qds.h.StringDecoder;

import app.strings.codec.base64.Base64Decryptor;

/**
 * Every field is implicitly public, static and final, so implementing this interface only gives
 * unqualified access to these names and adds no methods to implement.
 */
public interface TTDownloadField {

    /**
     * Because each key comes from a method call rather than a literal, none is a compile-time
     * constant: the calls run once, in declaration order, when the interface is first initialized;
     * the values cannot serve as switch case labels; and an exception thrown by either decoder
     * would surface as ExceptionInInitializerError, with later accesses failing with
     * NoClassDefFoundError.
     */
    String TT_DOWNLOAD_URL  = StringDecoder.decodeString(new byte[]{}, 226);

    String TT_DOWNLOAD_MODEL  = StringDecoder.decodeString(new byte[]{}, 243);

    /**
     * Which of the two decoders a field calls varies from field to field with no pattern in the
     * names, so when adding a similar field copy both the decoder class and the int argument
     * rather than just one of them.
     */
    String TT_DOWNLOAD_STATUSCHANGE_LISTENER  = Base64Decryptor.decodeString(new byte[]{}, 127);

    String TT_ITEM_CLICK_LISTENER  = Base64Decryptor.decodeString(new byte[]{}, 246);

    String TT_DOWNLOAD_BUTTON_CLICK_LISTENER  = StringDecoder.decodeString(new byte[]{}, 28);

    String TT_DOWNLOAD_EVENT_CONFIG  = Base64Decryptor.decodeString(new byte[]{}, 117);

    String TT_DOWNLOAD_CONTROLLER  = Base64Decryptor.decodeString(new byte[]{}, 88);

    String TT_HASHCODE  = StringDecoder.decodeString(new byte[]{}, 133);

    String TT_ACTIVITY  = StringDecoder.decodeString(new byte[]{}, 147);

    String TT_EXIT_INSTALL_LISTENER  = StringDecoder.decodeString(new byte[]{}, 10);

    String TT_TAG_INTERCEPT  = Base64Decryptor.decodeString(new byte[]{},
            65);

    String TT_LABEL  = Base64Decryptor.decodeString(new byte[]{}, 48);

    String TT_META  = StringDecoder.decodeString(new byte[]{}, 91);

    String TT_HID  = Base64Decryptor.decodeString(new byte[]{}, 74);

    String TT_ID  = Base64Decryptor.decodeString(new byte[]{}, 240);

    String TT_ACTION_TYPE_BUTTON  = Base64Decryptor.decodeString(new byte[]{}, 29);

    String TT_FORCE  = Base64Decryptor.decodeString(new byte[]{}, 85);

    String TT_ONEVENT_LOG_HANDLER  = Base64Decryptor.decodeString(new byte[]{}, 165);

    String TT_LOG_EXTRA  = Base64Decryptor.decodeString(new byte[]{}, 87);

    String TT_IS_DISABLE_DIALOG  = Base64Decryptor.decodeString(new byte[]{}, 118);

    String TT_USERAGENT  = Base64Decryptor.decodeString(new byte[]{}, 136);

    String TT_URI  = Base64Decryptor.decodeString(new byte[]{}, 173);

    String TT_DOWNLOAD_PATH  = Base64Decryptor.decodeString(new byte[]{}, 127);

    String TT_MATE_IS_EMPTY  = Base64Decryptor.decodeString(new byte[]{}, 53);

    String TT_APP_ICON  = Base64Decryptor.decodeString(new byte[]{}, 239);

    String TT_IS_SHOW_NOTIFICATION  = Base64Decryptor.decodeString(new byte[]{}, 193);

    String TT_IS_AUTO_INSTALL_WITHOUT_NOTIFICATION  = StringDecoder.decodeString(new byte[]{}, 205);

    String TT_EXTRA_JSON  = StringDecoder.decodeString(new byte[]{}, 58);

    String TT_DOWNLOAD_SETTINGS  = StringDecoder.decodeString(new byte[]{}, 4);

    String TT_FILE_PATH  = StringDecoder.decodeString(new byte[]{}, 150);

    String TT_APP_NAME  = StringDecoder.decodeString(new byte[]{}, 182);

    String TT_PACKAGE_NAME  = StringDecoder.decodeString(new byte[]{}, 39);

    String TT_IS_NEED_INDEPENDENT_PROCESS  = Base64Decryptor.decodeString(new byte[]{}, 87);

    String TT_OPEN_URL  = Base64Decryptor.decodeString(new byte[]{}, 31);

    String TT_WEB_TITLE  = Base64Decryptor.decodeString(new byte[]{}, 113);

    String TT_WEB_URL  = Base64Decryptor.decodeString(new byte[]{}, 20);

    String TT_AUTO_OPEN  = StringDecoder.decodeString(new byte[]{}, 139);

    String TT_DOWNLOAD_MODE  = StringDecoder.decodeString(new byte[]{}, 151);

    String TT_IS_HAVE_DOWNLOAD_SDK_CONFIG  = Base64Decryptor.decodeString(new byte[]{}, 248);

    String TT_IS_ENABLE_AH  = StringDecoder.decodeString(new byte[]{}, 49);

    String TT_IS_ENABLE_AM  = StringDecoder.decodeString(new byte[]{}, 204);

    String TT_IS_ENABLE_OPPO_AUTO_DOWNLOAD  = Base64Decryptor.decodeString(new byte[]{}, 195);

    String TT_TAG  = StringDecoder.decodeString(new byte[]{}, 56);

    String TT_CLICK_BUTTON_TAG  = Base64Decryptor.decodeString(new byte[]{}, 24);

    String TT_CLICK_ITEM_TAG  = Base64Decryptor.decodeString(new byte[]{}, 201);

    String TT_LABEL_CLICK_START  = Base64Decryptor.decodeString(new byte[]{}, 200);

    String TT_LABEL_CLICK_CONTINUE  = StringDecoder.decodeString(new byte[]{}, 45);

    String TT_LABEL_CLICK_PAUSE  = StringDecoder.decodeString(new byte[]{}, 14);

    String TT_LABEL_STORAGE_DENY  = Base64Decryptor.decodeString(new byte[]{}, 5);

    String TT_LABEL_CLICK_INSTALL  = Base64Decryptor.decodeString(new byte[]{}, 91);

    String TT_IS_ENABLE_CLICK_EVENT= StringDecoder.decodeString(new byte[]{}, 24);

    String TT_IS_ENABLE_V3_EVENT  = StringDecoder.decodeString(new byte[]{}, 193);

    String TT_EXTRA_EVENT_OBJECT  = StringDecoder.decodeString(new byte[]{}, 246);

    String TT_DOWNLOAD_SCENE  = StringDecoder.decodeString(new byte[]{}, 122);

    String TT_IS_SHOW_TOAST  = StringDecoder.decodeString(new byte[]{}, 199);

    String TT_LINK_MODE  = Base64Decryptor.decodeString(new byte[]{}, 111);

    String TT_IS_ENABLE_BACK_DIALOG  = StringDecoder.decodeString(new byte[]{}, 222);

    String TT_IS_ADD_TO_DOWNLOAD_MANAGE  = Base64Decryptor.decodeString(new byte[]{}, 183);

    String TT_EXTRA_OPERATION  = StringDecoder.decodeString(new byte[]{}, 59);

    String TT_SHOULD_USE_NEW_WEB_VIEW  = StringDecoder.decodeString(new byte[]{}, 184);

    String TT_INTERCEPT_FLAG  = StringDecoder.decodeString(new byte[]{}, 220);

    String TT_EXTRA_OBJECT  = StringDecoder.decodeString(new byte[]{}, 50);

    String TT_ENABLE_SHOW_COMPLIANCE_DIALOG  = Base64Decryptor.decodeString(new byte[]{}, 221);

    String TT_IS_AUTO_DOWNLOAD_ON_CARD_SHOW  = StringDecoder.decodeString(new byte[]{}, 121);

    String TT_ENABLE_NEW_ACTIVITY  = StringDecoder.decodeString(new byte[]{}, 139);

    String TT_CLICK_LABEL  = Base64Decryptor.decodeString(new byte[]{}, 46);

    String TT_REFER  = StringDecoder.decodeString(new byte[]{}, 41);

    String TT_PARAMS_JSON  = Base64Decryptor.decodeString(new byte[]{}, 206);

    String TT_EVENT_CONFIG_EXTRA_JSON  = Base64Decryptor.decodeString(new byte[]{}, 233);

    String TT_QUICK_APP_EVENT_TAG  = StringDecoder.decodeString(new byte[]{}, 140);

    String TT_EXPECT_FILE_LENGTH  = Base64Decryptor.decodeString(new byte[]{}, 136);

    String TT_MD5  = Base64Decryptor.decodeString(new byte[]{}, 177);

    String TT_EXTRA_VALUE  = Base64Decryptor.decodeString(new byte[]{}, 99);

    String TT_IS_AD  = StringDecoder.decodeString(new byte[]{}, 237);

    String TT_MODEL_TYPE  = Base64Decryptor.decodeString(new byte[]{}, 156);

    String TT_CLICK_TRACK_URL  = Base64Decryptor.decodeString(new byte[]{}, 130);

    String TT_BACK_UP_URLS  = StringDecoder.decodeString(new byte[]{}, 45);

    String TT_NOTIFICATION_JUMP_URL  = StringDecoder.decodeString(new byte[]{}, 128);

    String TT_MIME_TYPE  = Base64Decryptor.decodeString(new byte[]{}, 241);

    String TT_HEADERS  = StringDecoder.decodeString(new byte[]{}, 121);

    String TT_NEED_WIFI  = Base64Decryptor.decodeString(new byte[]{}, 78);

    String TT_FILE_NAME  = StringDecoder.decodeString(new byte[]{}, 35);

    String TT_VERSION_CODE  = Base64Decryptor.decodeString(new byte[]{}, 216);

    String TT_VERSION_NAME  = StringDecoder.decodeString(new byte[]{}, 224);

    String TT_QUICK_APP_MODEL_OPEN_URL  = Base64Decryptor.decodeString(new byte[]{}, 163);

    String TT_QUICK_APP_MODEL_EXTRA_DATA  = StringDecoder.decodeString(new byte[]{}, 57);

    String TT_EXECUTOR_GROUP  = StringDecoder.decodeString(new byte[]{}, 120);

    String TT_START_TOAST  = StringDecoder.decodeString(new byte[]{}, 202);

    String TT_SDK_MONITOR_SCENE  = Base64Decryptor.decodeString(new byte[]{}, 84);

    String TT_AUTO_INSTALL  = StringDecoder.decodeString(new byte[]{}, 105);

    String TT_DISTINCT_DIR  = Base64Decryptor.decodeString(new byte[]{}, 246);

    String TT_ENABLE_PAUSE  = StringDecoder.decodeString(new byte[]{}, 82);

    String TT_FUNNEL_TYPE  = Base64Decryptor.decodeString(new byte[]{}, 75);

    /**
     * Controller codes continue here at 51 to 55, directly after the 33 to 50 block declared
     * below, so the controller range is 33 to 55 with no gaps. Reading any of these int constants
     * does not trigger initialization of the interface, so code that uses only call codes never
     * runs the decoder calls above.
     */
    int CALL_CONTROLLER_ENABLE_AH = 51;
    int CALL_CONTROLLER_ENABLE_AM = 52;
    int CALL_CONTROLLER_SET_EXTRA_OBJECT = 53;
    int CALL_CONTROLLER_SET_EXTRA_JSON = 54;
    /**
     * This is a separate code from the general CALL_SET_ENABLE_OPPO_AUTO_DOWNLOAD at 28, so a
     * switch on one value will not match the other.
     */
    int CALL_CONTROLLER_ENABLE_OPPO_AUTO_DOWNLOAD = 55;
    /**
     * This is a separate code from the general CALL_BUILD_DOWNLOAD_EVENT_CONFIG at 29.
     */
    int CALL_BUILD_ALL_PARAMETER_DOWNLOAD_EVENT_CONFIG = 56;

    /**
     * Event-config codes run 57 to 79: getters and is-queries take 57 to 71 and setters take 72 to
     * 79. A setter's code is not a fixed offset from its getter's: GET_REFER 57 pairs with
     * SET_REFER 78 (plus 21), while GET_CLICK_BUTTON_TAG 58 pairs with SET_CLICK_BUTTON_TAG 73
     * (plus 15).
     */
    int CALL_EVENT_CONFIG_GET_REFER = 57;
    int CALL_EVENT_CONFIG_GET_CLICK_BUTTON_TAG = 58;
    int CALL_EVENT_CONFIG_GET_CLICK_ITEM_TAG = 59;
    int CALL_EVENT_CONFIG_GET_CLICK_LABEL = 60;
    int CALL_EVENT_CONFIG_GET_CLICK_START_LABEL = 61;
    int CALL_EVENT_CONFIG_GET_CLICK_PAUSE_LABEL = 62;
    int CALL_EVENT_CONFIG_GET_CLICK_CONTINUE_LABEL = 63;
    int CALL_EVENT_CONFIG_GET_CLICK_INSTALL_LABEL = 64;
    int CALL_EVENT_CONFIG_GET_STORAGE_DENY_LABEL = 65;
    int CALL_EVENT_CONFIG_GET_EXTRA_EVENT_OBJECT = 66;
    int CALL_EVENT_CONFIG_GET_DOWNLOAD_SCENE = 67;
    int CALL_EVENT_CONFIG_IS_ENABLE_CLICK_EVENT = 68;
    int CALL_EVENT_CONFIG_IS_ENABLE_V3_EVENT = 69;
    int CALL_EVENT_CONFIG_GET_EXTRA_JSON = 70;
    int CALL_EVENT_CONFIG_GET_PARAMS_JSON = 71;
    int CALL_EVENT_CONFIG_SET_EXTRA_EVENT_OBJECT = 72;
    int CALL_EVENT_CONFIG_SET_CLICK_BUTTON_TAG = 73;
    int CALL_EVENT_CONFIG_SET_EXTRA_JSON = 74;
    int CALL_EVENT_CONFIG_SET_PARAMS_JSON = 75;
    int CALL_EVENT_CONFIG_SET_CLICK_ITEM_TAG = 76;
    /**
     * This is a separate code from the general CALL_SET_DOWNLOAD_SCENE at 30.
     */
    int CALL_EVENT_CONFIG_SET_DOWNLOAD_SCENE = 77;
    int CALL_EVENT_CONFIG_SET_REFER = 78;
    int CALL_EVENT_CONFIG_SET_QUICK_APP_EVENT_TAG = 79;

    /**
     * Controller codes 33 to 50 mix queries and setters, and pairs are not evenly spaced:
     * GET_LINK_MODE 33 goes with SET_LINK_MODE 44, but ENABLE_SHOW_COMPLIANCE_DIALOG 45 goes with
     * SET_ENABLE_SHOW_COMPLIANCE_DIALOG 46.
     */
    int CALL_CONTROLLER_GET_LINK_MODE = 33;
    int CALL_CONTROLLER_IS_ENABLE_BACK_DIALOG = 34;
    int CALL_CONTROLLER_IS_ADD_TO_DOWNLOAD_MANAGE = 35;
    int CALL_CONTROLLER_GET_EXTRA_CLICK_OPERATION = 36;
    int CALL_CONTROLLER_IS_ENABLE_MULTIPLE_DOWNLOAD = 37;
    int CALL_CONTROLLER_GET_DOWNLOAD_CHUNK_COUNT = 38;
    int CALL_CONTROLLER_SHOULD_USE_NEW_WEB_VIEW = 39;
    int CALL_CONTROLLER_GET_INTERCEPT_FLAG = 40;
    int CALL_CONTROLLER_GET_EXTRA_JSON = 41;
    int CALL_CONTROLLER_GET_EXTRA_OBJECT = 42;
    /**
     * This controller setter is distinct from the general CALL_SET_DOWNLOAD_MODE at 26 and
     * CALL_UPDATE_DOWNLOAD_MODE at 24.
     */
    int CALL_CONTROLLER_SET_DOWNLOAD_MODE = 43;
    int CALL_CONTROLLER_SET_LINK_MODE = 44;
    int CALL_CONTROLLER_ENABLE_SHOW_COMPLIANCE_DIALOG = 45;
    int CALL_CONTROLLER_SET_ENABLE_SHOW_COMPLIANCE_DIALOG = 46;
    int CALL_CONTROLLER_IS_AUTO_DOWNLOAD_ON_CARD_SHOW = 47;
    int CALL_CONTROLLER_ENABLE_NEW_ACTIVITY = 48;
    int CALL_CONTROLLER_SET_IS_AUTO_DOWNLOAD_ON_CARD_SHOW = 49;
    int CALL_CONTROLLER_SET_ENABLE_NEW_ACTIVITY = 50;

    /**
     * General codes run from 1 to 32, so a table indexed directly by these codes needs 33 slots,
     * with slot 0 left to CALL_SHOW_INSTALL_DIALOG.
     */
    int CALL_OBTAIN_SDK_VERSION = 1;

    int CALL_IS_INTERCEPT_EVENT = 2;

    int CALL_REMOVE_LOG_HANDLER = 3;

    int CALL_UN_BIND = 4;

    int CALL_BIND = 5;

    int CALL_IS_DOWNLOADING = 6;

    int CALL_CLEAR_ALL_DATA = 7;

    int CALL_CANCEL = 8;

    int CALL_ADD_LOG_HANDLER = 9;

    int CALL_SYNC_CONFIG = 10;

    /**
     * Value 11 is unused: the general block jumps from 10 to 12, and no other constant in this
     * interface takes 11.
     */
    int CALL_TRY_OPEN_MARKET = 12;

    int CALL_WEB_TRY_START_DOWNLOAD = 13;

    int CALL_WEBVIEW_BIND = 14;

    int CALL_IS_MARKET_URI = 15;

    int CALL_ACTION_5_PARAMS = 16;

    int CALL_ACTION_7_PARAMS = 17;

    int CALL_WEBVIEW_UNBIND = 18;

    int CALL_IS_DOWNLOAD_INFO_EXISTED = 19;

    int CALL_INIT = 20;

    int CALL_IS_PURE_ENHANCED_MODE_OPENED = 21;

    int CALL_CHECK_PURE_ENHANCED_MODE_ENABLED = 22;

    int CALL_BUILD_AD_DOWNLOAD_MODEL = 23;

    int CALL_UPDATE_DOWNLOAD_MODE = 24;

    int CALL_BUILD_DOWNLOAD_CONTROLLER = 25;

    /**
     * Set and get of the download mode sit next to each other at 26 and 27; the controller has its
     * own CALL_CONTROLLER_SET_DOWNLOAD_MODE at 43.
     */
    int CALL_SET_DOWNLOAD_MODE = 26;
    int CALL_GET_DOWNLOAD_MODE = 27;

    int CALL_SET_ENABLE_OPPO_AUTO_DOWNLOAD = 28;

    int CALL_BUILD_DOWNLOAD_EVENT_CONFIG = 29;

    int CALL_SET_DOWNLOAD_SCENE = 30;

    int CALL_SET_IS_SHOW_TOAST = 31;

    /**
     * At 32 this is the last general code, and it sits just below the controller block at 33. In
     * the same way, 56 sits just below the event-config block and 80 just below the download-model
     * block.
     */
    int CALL_BUILD_ALL_PARAMETER_DOWNLOAD_CONTROLLER = 32;



    /**
     * Zero is taken by this code alone among the CALL_ constants, since the general block starts
     * at 1.
     */
    int CALL_SHOW_INSTALL_DIALOG = 0;

    /**
     * The GET_ codes reuse 0 and 1, the values of CALL_SHOW_INSTALL_DIALOG and
     * CALL_OBTAIN_SDK_VERSION. One switch therefore cannot use a GET_ code and its equal CALL_
     * code as case labels together, because Java rejects duplicate case constants.
     */
    int GET_DOWNLOAD_PATH = 0;
    int GET_IS_DOWNLOAD_STORAGE = 1;




    /**
     * This code opens the download-model range: 80 builds, 81 to 122 read or query fields, and 123
     * to 153 set them, so the next value above every code in this interface is 154.
     */
    int CALL_BUILD_ALL_PARAM_DOWNLOAD_MODEL = 80;

    /**
     * Getter-to-setter offsets vary here too: GET_ID 81 pairs with SET_ID 132 (plus 51), but
     * GET_MD5 82 pairs with SET_MD5 123 (plus 41). Look up each pair by name rather than computing
     * it.
     */
    int CALL_DOWNLOAD_MODEL_GET_ID = 81;
    int CALL_DOWNLOAD_MODEL_GET_MD5 = 82;
    int CALL_DOWNLOAD_MODEL_GET_EXPECT_FILE_LENGTH = 83;
    int CALL_DOWNLOAD_MODEL_GET_EXTRA_VALUE = 84;
    int CALL_DOWNLOAD_MODEL_GET_DOWNLOAD_URL = 85;
    int CALL_DOWNLOAD_MODEL_GET_BACKUP_URLS = 86;
    int CALL_DOWNLOAD_MODEL_GET_NOTIFICATION_JUMP_URL = 87;
    int CALL_DOWNLOAD_MODEL_GET_NAME = 88;
    int CALL_DOWNLOAD_MODEL_GET_MIME_TYPE = 89;
    int CALL_DOWNLOAD_MODEL_GET_HEADERS = 90;
    /**
     * Toast visibility is spread over several unrelated codes: this query at 91,
     * CALL_DOWNLOAD_MODEL_FORCE_HIDE_TOAST at 100, CALL_DOWNLOAD_MODEL_SET_IS_SHOW_TOAST at 126,
     * and the general CALL_SET_IS_SHOW_TOAST at 31.
     */
    int CALL_DOWNLOAD_MODEL_IS_SHOW_TOAST = 91;
    int CALL_DOWNLOAD_MODEL_IS_SHOW_NOTIFICATION = 92;
    int CALL_DOWNLOAD_MODEL_IS_NEED_WIFI = 93;
    int CALL_DOWNLOAD_MODEL_IS_IN_EXTERNAL_PUBLIC_DIR = 94;
    int CALL_DOWNLOAD_MODEL_IS_VISIBLE_IN_DOWNLOADS_UI = 95;
    int CALL_DOWNLOAD_MODEL_GET_FILE_PATH = 96;
    int CALL_DOWNLOAD_MODEL_GET_FILE_NAME = 97;
    int CALL_DOWNLOAD_MODEL_FORCE_WIFI = 98;
    int CALL_DOWNLOAD_MODEL_GET_DOWNLOAD_SETTINGS = 99;
    int CALL_DOWNLOAD_MODEL_FORCE_HIDE_TOAST = 100;
    int CALL_DOWNLOAD_MODEL_FORCE_HIDE_NOTIFICATION = 101;
    int CALL_DOWNLOAD_MODEL_NEED_INDEPENDENT_PROCESS = 102;
    int CALL_DOWNLOAD_MODEL_GET_VERSION_CODE = 103;
    int CALL_DOWNLOAD_MODEL_GET_VERSION_NAME = 104;
    int CALL_DOWNLOAD_MODEL_IS_AD = 105;
    int CALL_DOWNLOAD_MODEL_GET_LOG_EXTRA = 106;
    int CALL_DOWNLOAD_MODEL_GET_PACKAGE_NAME = 107;
    int CALL_DOWNLOAD_MODEL_GET_APP_ICON = 108;
    int CALL_DOWNLOAD_MODEL_GET_DEEP_LINK = 109;
    int CALL_DOWNLOAD_MODEL_GET_CLICK_TRACK_URL = 110;
    int CALL_DOWNLOAD_MODEL_GET_EXTRA = 111;
    int CALL_DOWNLOAD_MODEL_GET_MODEL_TYPE = 112;
    int CALL_DOWNLOAD_MODEL_GET_QUICK_APP_MODEL = 113;

    /**
     * Codes 114 and 115 continue the getter run without a gap. The setter matching 114 is
     * CALL_DOWNLOAD_MODEL_SET_AUTO_INSTALL_WITHOUT_NOTIFICATION at 152.
     */
    int CALL_DOWNLOAD_MODEL_AUTO_INSTALL_WITHOUT_NOTIFICATION = 114;
    int CALL_DOWNLOAD_MODEL_SHOULD_DOWNLOAD_WITH_PATCH_APPLY = 115;

    int CALL_DOWNLOAD_MODEL_GET_EXECUTOR_GROUP = 116;
    int CALL_DOWNLOAD_MODEL_GET_FUNNEL_TYPE = 117;
    int CALL_DOWNLOAD_MODEL_GET_START_TOAST = 118;
    int CALL_DOWNLOAD_MODEL_GET_SDK_MONITOR_SCENE = 119;
    int CALL_DOWNLOAD_MODEL_IS_AUTO_INSTALL = 120;
    int CALL_DOWNLOAD_MODEL_DISTINCT_DIR = 121;
    int CALL_DOWNLOAD_MODEL_ENABLE_PAUSE = 122;
    /**
     * Setters start at 123, right after CALL_DOWNLOAD_MODEL_ENABLE_PAUSE at 122. Several getters,
     * such as 94, 95 and 122, have no matching setter.
     */
    int CALL_DOWNLOAD_MODEL_SET_MD5 = 123;
    int CALL_DOWNLOAD_MODEL_SET_EXPECT_FILE_LENGTH = 124;
    int CALL_DOWNLOAD_MODEL_SET_NEED_WIFI = 125;
    int CALL_DOWNLOAD_MODEL_SET_IS_SHOW_TOAST = 126;
    int CALL_DOWNLOAD_MODEL_SET_EXTRA_VALUE = 127;
    int CALL_DOWNLOAD_MODEL_SET_APP_NAME = 128;
    int CALL_DOWNLOAD_MODEL_SET_EXTRA = 129;
    int CALL_DOWNLOAD_MODEL_SET_START_TOAST = 130;
    int CALL_DOWNLOAD_MODEL_SET_SDK_MONITOR_SCENE = 131;
    int CALL_DOWNLOAD_MODEL_SET_ID = 132;
    int CALL_DOWNLOAD_MODEL_SET_IS_AD = 133;
    int CALL_DOWNLOAD_MODEL_SET_MODEL_TYPE = 134;
    int CALL_DOWNLOAD_MODEL_SET_LOG_EXTRA = 135;
    int CALL_DOWNLOAD_MODEL_SET_PACKAGE_NAME = 136;
    int CALL_DOWNLOAD_MODEL_SET_APP_ICON = 137;
    int CALL_DOWNLOAD_MODEL_SET_DEEP_LINK = 138;
    int CALL_DOWNLOAD_MODEL_SET_CLICK_TRACK_URL = 139;
    int CALL_DOWNLOAD_MODEL_SET_DOWNLOAD_URL = 140;
    int CALL_DOWNLOAD_MODEL_SET_BACKUP_URLS = 141;
    int CALL_DOWNLOAD_MODEL_SET_NOTIFICATION_JUMP_URL = 142;
    int CALL_DOWNLOAD_MODEL_SET_MIME_TYPE = 143;
    int CALL_DOWNLOAD_MODEL_SET_HEADERS = 144;
    int CALL_DOWNLOAD_MODEL_SET_IS_SHOW_NOTIFICATION = 145;
    int CALL_DOWNLOAD_MODEL_SET_FILE_PATH = 146;
    int CALL_DOWNLOAD_MODEL_SET_FILE_NAME = 147;
    int CALL_DOWNLOAD_MODEL_SET_NEED_INDEPENDENT_PROCESS = 148;
    int CALL_DOWNLOAD_MODEL_SET_VERSION_CODE = 149;
    int CALL_DOWNLOAD_MODEL_SET_VERSION_NAME = 150;
    int CALL_DOWNLOAD_MODEL_SET_QUICK_APP_MODEL = 151;
    int CALL_DOWNLOAD_MODEL_SET_AUTO_INSTALL_WITHOUT_NOTIFICATION = 152;
    /**
     * At 153 this is the largest code in the interface; its getter counterpart is
     * CALL_DOWNLOAD_MODEL_GET_FUNNEL_TYPE at 117.
     */
    int CALL_DOWNLOAD_MODEL_SET_FUNNEL_TYPE = 153;
}
