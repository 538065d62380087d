package util;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The application, for code that has no context of its own.
 */
public final class AppContextHolder {
    public static Application getApp() {
        return Utils.getApp();
    }
}
