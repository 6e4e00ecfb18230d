package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

/** Stand-in for the vivo union SDK: a local sign-in with no account centre behind it. */
public class VivoUnionSDK {
    private static final String TAG = "VivoUnionSDK";
    /** The local account, made up once per process. */
    private static final String OPEN_ID = UUID.randomUUID().toString();

    private static String appId;
    private static VivoAccountCallback accountCallback;

    public static void initSdk(Context context, String appId, boolean debug) {
        VivoUnionSDK.appId = appId;
        Log.d(TAG, "initSdk: " + appId);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    /**
     * Shows a local dialog with a made-up account, unlike the vivo union SDK, whose login goes
     * through the vivo account service.
     */
    public static void login(Activity activity) {
        final String userName = "vivo_" + OPEN_ID.substring(0, 8);
        new AlertDialog.Builder(activity)
                .setTitle("vivo账号登录")
                .setMessage("账号：" + userName + "\n应用：" + appId)
                .setPositiveButton("登录", (d, w) -> accountCallback.onVivoAccountLogin(
                        OPEN_ID, userName, UUID.randomUUID().toString()))
                .setNegativeButton("取消", (d, w) -> accountCallback.onVivoAccountLoginCancel())
                .setCancelable(false)
                .show();
    }

    /** 5: not a vivo phone, which is true of every machine this stand-in runs on. */
    public static void fillRealNameInfo(Activity activity, final FillRealNameCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onRealNameStatus(5));
    }

    public static void exit(Activity activity, final VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setTitle("退出游戏")
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", (d, w) -> callback.onExitConfirm())
                .setNegativeButton("取消", (d, w) -> callback.onExitCancel())
                .show();
    }
}
