package com.lansabex.sdk.util;

import unnamed.AppLog;

/**
 * The channel SDK's log under its short names: the same switches and minimum level (level) as
 * AppLog, which writes it.
 */
public class PaaSLog extends AppLog {

    public static int e(String msg) {
        return error(msg);
    }

    public static int d(String msg) {
        return debug(msg);
    }

    public static int i(String msg) {
        return info(msg);
    }
}
