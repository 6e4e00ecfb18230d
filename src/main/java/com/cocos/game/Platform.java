/*
 * Static entry points for the vivo game SDK, vivo ad SDK and analytics SDK, with the splash screen
 * calling init_game_ad and init_um. onInit initializes the game SDK, registers the account
 * callback and starts a login, and the login's outcome drives the flow. Success requests real-name
 * info, while logout or cancel opens a blocking dialog that either retries the login or ends the
 * process. onExit shows the SDK's exit prompt and finishes the activity on confirm. Instance
 * helpers live on a lazily created singleton.
 */
package com.cocos.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.hnkc.yyjmnq.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class Platform {

    public static  void init_game_core(){
        VivoUnionSDK.initSdk(Mapplication.getInstance(), Mapplication.GAME_ID, false);
    }

    /**
     * Counts failed ad-SDK inits across all calls; nothing resets it, so the cap holds for the
     * life of the process.
     */
    private static int ad_init_retries = 0;

    public static  void init_game_ad(){

        VivoAdManager vivoAdManager = VivoAdManager.getInstance();
        // A failure starts a fresh init through this same method, at most 3 times.
        vivoAdManager.init(Mapplication.getInstance(),Mapplication.APP_ID, new VInitCallback() {
            @Override
            public void suceess() {
                VOpenLog.d("SDKInit","suceess");
            }

            @Override
            public void failed(VivoAdError error) {
                VOpenLog.e("SDKInit","failed: "+error.toString());
                //失败时重新进行初始化
                if (ad_init_retries++ < 3) {
                    init_game_ad();
                }
            }
        });
        VOpenLog.setEnableLog(true);
    }

    public  static  void init_um(){
        // Starts analytics with the app key, channel "vivo" and phone device type; automatic page
        // collection is then switched on.
        UMConfigure.init(Mapplication.getInstance(), Mapplication.UM_ID, "vivo", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void onInit(Activity activity){
        // The game SDK is initialized before the account callback is registered and the login is
        // started.
        Platform.getInstance().init_vivo(activity);
        Platform.getInstance().setLoginListener(activity);
    }

    public static void onExit(Activity activity){
        Platform.getInstance().close_yindao(activity);
    }


    private static Platform instance;
    /**
     * Created on the first call; onInit and onExit use this same instance.
     */
    public static Platform getInstance(){
        if(instance == null){
            instance = new Platform();
        }
        return  instance;
    }

    public static void moreGame(Activity activity) {
    }


    private  void init_vivo(Activity activity){
        VivoUnionSDK.initSdk(Mapplication.getInstance(), Mapplication.GAME_ID, false);
    }


    private void setLoginListener(final Activity mainActivity) {
        // Success goes on to the real-name request, while logout and cancel both show the login
        // prompt dialog.
        VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String openId, String userName, String authtoken) {
                //callBack提供调用方登录成功信息
                fillRealName(mainActivity);
                Log.d("test", "onVivoAccountLogin");
            }

            @Override
            public void onVivoAccountLogout(int i) {
                Log.d("test", "onVivoAccountLogout: "+i);
                showLoginTips(mainActivity);
            }

            @Override
            public void onVivoAccountLoginCancel() {
                showLoginTips(mainActivity);
            }
        });
        VivoUnionSDK.login(mainActivity);
    }

    private void showLoginTips(final Activity mainActivity) {
        // The dialog cannot be dismissed by Back or an outside tap, so the user must pick retry or
        // exit.
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setIcon(R.mipmap.ic_launcher).
                setTitle("提示")
                .setMessage("请登录vivo账号，拒绝将退出游戏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm starts another login, whose result comes back through the
                        // callback registered in setLoginListener.
                        VivoUnionSDK.login(mainActivity);
                    }
                }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Reject closes the activity and then ends the whole process.
                mainActivity.finish();
                System.exit(0);
            }
        })
                .setCancelable(false)
                .create()
                .show();
    }

    public void fillRealName(Activity acti) {
        VivoUnionSDK.fillRealNameInfo(acti, new FillRealNameCallback() {
            /**
             * 实名认证状态查询结果
             *
             * @param status 状态码
             *               0：用户已实名  1：实名制成功  2：实名制失败  3：实名状态未知
             *               4：apk版本不支持，请去应用商店更新vivo服务安全插件  5：非vivo手机不支持
             */
            @Override
            public void onRealNameStatus(int status) {
                // Each status only shows a short toast; values outside 0 to 5 match no case and
                // show nothing.
                switch (status) {
                    case 0:
                        Toast.makeText(acti, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(acti, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(acti, "实名制失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(acti, "实名状态未知", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        Toast.makeText(acti, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        break;
                    case 5:
                        Toast.makeText(acti, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    public void close_yindao(Activity acti) {
        // 弹出退出提示框，确认后关闭当前界面
        VivoUnionSDK.exit(acti, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                // Only the confirm path finishes the activity; cancel leaves it running.
                acti.finish();
            }

            @Override
            public void onExitCancel() {
            }
        });
    }
}
