// Stand-in for com.tencent.mars.xlog.Log (Tencent Mars' log, not served): handed on to
// android.util.Log.
package com.tencent.mars.xlog;

public class Log {
    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
