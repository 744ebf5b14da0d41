/*
 * Supplies shared behaviour for the app's game screens. It checks runtime permissions and then
 * completes a stored callback, and it tracks connectivity through a shared receiver. It shows a
 * banner ad when several configuration checks pass, downloads a game package behind a progress
 * dialog, and exits on a second back press. onCreate registers the shared connectivity receiver
 * and onDestroy unregisters it, while onResume adds this activity to the receiver's listener list
 * and onPause removes it, so the activity is listed only between those two calls. Most bridge
 * methods that take a CompletionHandler have empty bodies here and act only through a subclass
 * override.
 */
package prirenor.fdt.base;

import ads.AdManager;
import app.ads.AdController2;
import app.ads.AdListener;
import app.ads.LoadCallback;
import app.ads.TouchDispatcher;
import app.download.DownloadHunter;
import app.download.DownloadTask;
import app.loading.LoadingDialog;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONArray;

import common.AdSwitchManager;
import common.PayTask;

import download.SnapshotDispatcher;

import fun.btrm.isll.bfmgl.BannerClickListener;

import game.GameUtil;

import guzml.ukg.rq.CompletionHandler;
import guzml.ukg.rq.DWebView;

import image.IconLoadTask;

import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import network.ConnectivityReceiver;
import network.ConnectivityReceiverHolder;
import network.NetworkChangeListener;
import network.NetworkState;

import reflect.ReflectUtils;

import sdk.GameSdk;

import prirenor.fdt.base.model.AdConfig;
import prirenor.fdt.base.model.AppPreferences;
import prirenor.fdt.base.model.PayInfo;

import startup.AdInitializer;

import app.task.TaskRunnable;

import touch.ClickActionListener;

import ui.ButtonTouchListener;

import util.NetworkUtils;

/*
* BaseActivity
* description: 所有游戏的基类
* package：prirenor.fdt.base
*
* */

public abstract class BaseActivity extends AppCompatActivity implements NetworkChangeListener
{


    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; results arriving
     * with any other code skip initSdks.
     */
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    private Animation animation;
    /**
     * Set by setRequestPermissionsCallbck, then completed once with "true" by initSdks and
     * cleared, so a later initSdks call does not complete it a second time.
     */
    private CompletionHandler<String> permissionsCallback;
    public String appId = "";
    public String userId = "";
    /**
     * Rebuilt on each checkAndRequestPermissions call and holds only the permissions not yet
     * granted.
     */
    private List<String> mNeedRequestPMSList = new ArrayList<>();
    /**
     * Set together with delayedHandler by delayedCloseTitleLayer and cleared with it by
     * closeDelayedTimer; a null handler means no task is pending.
     */
    private Runnable delayedRunnable;
    private Handler delayedHandler;


    /**
     * Holds the time of the last exit toast; starting at 0 makes the first back press always show
     * the toast.
     */
    private long exitTime = 0;
    /**
     * Static, so the value is shared by every instance; onResume sets both timestamps to the same
     * resume time.
     */
    public static long touchTime = System.currentTimeMillis();
    public static long onResumeTime = System.currentTimeMillis();
    private String nativeAdId = "";
    /**
     * Three states: -1 means not yet known, 0 means disconnected and 1 means connected. Only -1
     * makes isNetConnected query the system; after that, the connectivity callbacks keep the value
     * current.
     */
    int netConnected = -1;
    /**
     * Set by either initGameUtil overload. onMinigameShow, and getSceneName outside GameActivity2,
     * dereference it without a null check, so one overload must run first.
     */
    public GameUtil mGameUtil;

    public void alipay(String s, CompletionHandler<String> completionHandler){
        // Runs PayTask on a new background thread and returns at once; neither argument is passed
        // to the task.
        new Thread(new PayTask(7)).start();
    }
    public void checkMissOrders(CompletionHandler<String> completionHandler)
    {

    }
    /**
     * Checks two permissions and collects those not granted. When none are missing, initSdks runs
     * at once. Otherwise the system is asked, and initSdks runs later from
     * onRequestPermissionsResult; for example, with only storage denied, the request array holds
     * that single entry.
     */
    public void checkAndRequestPermissions()
    {
        ArrayList<String> requestPMSList = new ArrayList<>();
        requestPMSList.add("android.permission.READ_PHONE_STATE");
        requestPMSList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        // Clearing first keeps permissions collected by an earlier call from being requested
        // again.
        mNeedRequestPMSList.clear();

        for (String pms : requestPMSList) { //遍历所有的权限
            int checkSelfPermission = ContextCompat.checkSelfPermission(this, pms);
            //权限已打开返回值：PERMISSION_GRANTED = 0; 权限被禁止返回值为：PERMISSION_DENIED = -1;
            if (checkSelfPermission  != PackageManager.PERMISSION_GRANTED) {
                //没有打开相应权限，将此条加入需要请求的权限列表中
                mNeedRequestPMSList.add(pms);
            }
        }
        if (mNeedRequestPMSList.size() == 0) {
            //所有权限都打开了
            initSdks();
            return;
        }else{
            int size = mNeedRequestPMSList.size();
            String[] mRequestPMSArray = new String[size];
            //将List<String>转化成String[]
            mNeedRequestPMSList.toArray(mRequestPMSArray);
            // The request is asynchronous; the answer arrives in onRequestPermissionsResult tagged
            // with REQUEST_PERMISSIONS_CODE.
            ActivityCompat.requestPermissions(this, mRequestPMSArray, REQUEST_PERMISSIONS_CODE);
        }
    }

    /**
     * Removes the pending task and drops both references; a second call does nothing because the
     * handler is already null.
     */
    public void closeDelayedTimer(){
        if(delayedHandler != null){
            delayedHandler.removeCallbacks(delayedRunnable);
            delayedHandler = null;
            delayedRunnable = null;
        }
    }
    /**
     * Cancels any pending delayed close first, so the timer cannot fire afterwards. The animation
     * is applied only while the layer is visible. Any exception is swallowed, including the
     * NullPointerException thrown when the layout has no title_layer view.
     */
    public void closeTitleLayer() {
        try {
            View view = findViewById(R.id.title_layer);
            this.closeDelayedTimer();
            if (view.getVisibility() == View.VISIBLE) {
                view.clearAnimation();
                Animation animation = AnimationUtils.loadAnimation(this, 2130772018);
                animation.setAnimationListener(new EmptyAnimationListener());
                view.setAnimation(animation);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The no-argument Handler posts to the calling thread's Looper after 10 000 ms. Each call
     * overwrites both fields, and closeDelayedTimer cancels only the task they currently
     * reference.
     */
    public void delayedCloseTitleLayer()
    {
        delayedRunnable = new TaskRunnable(this, 15);
        delayedHandler = new Handler();
        delayedHandler.postDelayed(delayedRunnable, 10 * 1000);
    }
    /**
     * Replaces mGameUtil with a fresh helper. The helper holds this activity only through a
     * WeakReference, so it does not keep a destroyed activity alive.
     */
    public void initGameUtil(String id)
    {
        GameUtil gameUtil = new GameUtil();
        gameUtil.code = -8888;
        gameUtil.enabled = false;
        gameUtil.activityRef = new WeakReference<>(this);
        gameUtil.gameId = id;
        mGameUtil = gameUtil;
    }

    /**
     * Builds the same helper as the String overload but takes gameId from appId; the webView
     * argument is not read here.
     */
    public void initGameUtil(DWebView webView)
    {
        GameUtil gameUtil = new GameUtil();
        gameUtil.code = -8888;
        gameUtil.enabled = false;
        gameUtil.activityRef = new WeakReference<>(this);
        gameUtil.gameId = appId;
        mGameUtil = gameUtil;
    }

    public void huaweiLogin(CompletionHandler<String> completionHandler)
    {

    }
    public void huaweiLogout(CompletionHandler<String> completionHandler)
    {

    }

    public void huaweiPay(String content, String payType, CompletionHandler<String> completionHandler)
    {

    }
    public void miLogin(CompletionHandler<String> completionHandler){

    }
    public void getThirdAuth(int loginType, CompletionHandler<String> completionHandler){

    }

    public void oneClickLogin(CompletionHandler<String> completionHandler){

    }
    public void backToGameActivity()
    {

    }
    public void wechatPay(PayInfo payInfo, CompletionHandler<String> rsp){
    }

    public void miAutoLogin(CompletionHandler<String> rsp){

    }

    public void logout(CompletionHandler<String> rsp){

    }
    public GameUtil getGameUtil(){ return mGameUtil; }


    public void huaweiAutoLogin(CompletionHandler<String> rsp){

    }
    public void xiaomiPay(String xmppay, CompletionHandler<String> rsp)
    {

    }
    public void wechatAppPay(String wxPayInfo, CompletionHandler<String> rsp)
    {

    }
    public void notifyOrderOver(String orderId, CompletionHandler<String> rsp)
    {

    }

    public void openShareBoard(String content, String shareType, String portrait, CompletionHandler<Boolean> rsp)
    {

    }
    public void initAd()
    {

    }

    /**
     * camera_view and btn_back must both exist in the layout, or a NullPointerException follows;
     * btn_menu is optional and is checked for null.
     */
    public void initUI()
    {

        View camera = findViewById(R.id.camera_view);
        camera.setOnTouchListener(new ButtonTouchListener(2));

        ImageView back1 = findViewById(R.id.btn_back);
        ImageView back2 = findViewById(R.id.btn_menu);

        back1.setOnClickListener(new ButtonClickListener(this, 0));
        if (back2 != null) {
            back2.setOnClickListener(new ButtonClickListener(this, 1));
            // setClickAction adds a touch listener alongside the click listener set just above, on
            // the same view.
            setClickAction(back2);
        }
        setClickAction(back1);



    }
    /**
     * Called from onCreate, from checkAndRequestPermissions when nothing is missing, and from
     * onRequestPermissionsResult. It always sends "true", whatever the grant results were.
     */
    public void initSdks(){
        if(permissionsCallback != null){
            permissionsCallback.complete("true");
            permissionsCallback = null;
        }
    }

    @CallSuper
    public void OnReset()
    {

    }
    /**
     * Returns a fixed name for GameActivity2 and otherwise the gameId of the current helper.
     */
    public String getSceneName()
    {
        if(this instanceof GameActivity2)
        {
            return "main-erge";
        }else{
            return getGameUtil().gameId;
        }
    }

    public void saveNativeAdId(String msg){
        nativeAdId = msg;
    }


    public void closeNativeTask()
    {
    }

    public boolean isMainMiniGame(String id)
    {
        // True only when the configured value stored under that key equals id.
        return GameUtil.getConfigValue(this, "candylandschool_yy").equals(id);
    }

    public void onMinigameShow(String name)
    {
        // Ads are checked only while the helper reports no mini game open. checkShowAds is empty
        // here, so this has an effect only through an override.
        if(!getGameUtil().isMiniGameOpen())
        {
            checkShowAds();
        }

    }

    /**
     * Records the disconnection and sets the ad switch. It turns the switch on for a GameActivity
     * whose current game id equals the literal and off for other GameActivity screens. It turns it
     * on for GameActivity2 and off for every other activity. The GameActivity test runs first, so
     * it decides for any activity that is a GameActivity.
     */
    @Override
    public void onNetDisconnected()
    {
        netConnected = 0;
        if(this instanceof GameActivity)
        {
            GameActivity activity = (GameActivity)this;
            if("candylandschool_yy".equals(activity.m_cur_gameid))
            {
                AdSwitchManager.getInstance().setEnabled(true);
            }
            else{
                AdSwitchManager.getInstance().setEnabled(false);
            }
        }else if(this instanceof GameActivity2)
        {
            AdSwitchManager.getInstance().setEnabled(true);
        }else{
            AdSwitchManager.getInstance().setEnabled(false);
        }

    }

    /**
     * Only records the connection; the ad switch set during disconnection is left as it was.
     */
    @Override
    public void onNetConnected(NetworkState networkState)
    {
        netConnected = 1;
    }

    /**
     * For example, a first call while the state is NETWORK_NO stores 0 and returns false, and
     * later calls read the cached value without querying the system.
     */
    public boolean isNetConnected()
    {
        if (netConnected == -1) {
            NetworkState networkState = NetworkUtils.getNetworkState(this);
            if (networkState == NetworkState.NETWORK_NO) {
                netConnected = 0;
            }else {
                netConnected = 1;
            }
        }

        return netConnected == 1;

    }

    /**
     * Stops and drops the stored animation and does nothing when none is stored; onDestroy calls
     * it.
     */
    public final void cancelAnimation()
    {
        if (animation != null) {
            animation.cancel();
            animation = null;
        }
    }

    /**
     * Returns early unless all of these hold: entry 1 of the ad switch config is non-zero, banner
     * ads are not stopped globally, and the user is not ad-free. One more condition must also
     * hold: the new-user setting is not 1, or at least a day has passed since install.
     * GameUtil.isBannerEnabled then has the final say. For example, with the setting at 1 and an
     * install three hours old, isOpen stays false.
     */
    public void showBannerAd(int place)
    {

        JSONArray adSwitchConfig = AdConfig.getInstance().getAdSwitchConfig();
        if (adSwitchConfig.getInteger(1) == 0) {
            return;
        }
        boolean isOpen;
        if (GameUtil.stopBannerAd) {
            Log.d("AdLogic", "isOpenBIAds: return whith adIsStopBannerAd .. ");
            isOpen = false;
        } else if (!AdConfig.getInstance().isFreeAd()
                && AdConfig.getInstance().getAdSwitchConfig().getInteger(1) != 0
                && (AdConfig.getInstance().getServerAdConfig("dc_newuser_onlyvideo") != 1
                || System.currentTimeMillis() - AppPreferences.getInstance().getApkInstallMillis() >= DateUtils.DAY_IN_MILLIS)) {
            // new users get video ads only during their first day after install
            isOpen = GameUtil.isBannerEnabled();
        } else {
            isOpen = false;
        }

        if (!isOpen){
            return;
        }
        LinearLayout ll = findViewById(R.id.banner_slot);
        AdManager adManager = AdManager.getInstance();
        BannerClickListener clickListener = new BannerClickListener(1);
        AdController2 bannerController = adManager.bannerController;
        // Without a controller or without network, the call ends silently and no banner is
        // requested.
        if (bannerController != null && isNetConnected()) {
            bannerController.activityRef = new WeakReference<>((GameActivity) this);
            if (!bannerController.isBannerShowing()) {
                // A container is built only when the controller holds no reference yet; later
                // calls reuse the stored one.
                WeakReference parentRef = bannerController.bannerRef;
                if (parentRef == null && this instanceof GameActivity) {
                    GameActivity gameActivity = (GameActivity) this;
                    // container for the banner, pinned to the bottom of the game layout
                    ViewGroup group = gameActivity.findViewById(R.id.game_root);
                    View view = new FrameLayout(gameActivity);
                    view.setTag("BannerAd_Parent");
                    // full width, with height sized to the banner
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    view.setLayoutParams(params);
                    group.addView(view);
                    bannerController.bannerRef = new WeakReference<>(view);
                    view.setOnTouchListener(new TouchDispatcher(bannerController, gameActivity));
                }
                // Both calls resolve the class and method by name at run time, so a missing class
                // or changed signature shows up only when this runs.
                AdController2.invokeReflective("fun.btrm.isll.bfmgl.AdHelper", "setBannerListener",
                        new Class[]{AdListener.class}, bannerController.bannerListener);
                AdController2.invokeReflective("fun.btrm.isll.bfmgl.AdHelper", "showBannerAds",
                        new Class[]{Activity.class, LinearLayout.class, int.class, View.OnClickListener.class,
                        String.class}, this, ll, place, clickListener, getSceneName());
            }
        }


    }

    public void openCommonMall()
    {

    }

    /**
     * Downloads the package of the game gameId from url into the cache, with a dialog showing the
     * percent loaded; the package is then unpacked and becomes the current game.
     */
    public void downloadGame(String gameId, String url)
    {
        LoadingDialog dialog = new LoadingDialog(this, gameId);
        dialog.show();
        LoadCallback callback = new LoadCallback(dialog, 1);
        // The package is written under getCacheDir, and task.fileName is what the completion
        // branch hands on.
        DownloadTask task = new DownloadTask(url, getCacheDir().getPath(), true);
        // 3: progress, -3: completed, -1: error
        task.dispatcher = new SnapshotDispatcher(new SnapshotDispatcher.Pool(snapshot -> {
            if (snapshot.status == 3) {
                // Progress is a percentage, so 512 of 2048 bytes gives 25.0. Because the division
                // is in float, a total of 0 yields Infinity or NaN rather than an exception.
                callback.setProgressData(snapshot.soFar * 100f / snapshot.total);
            } else if (snapshot.status == -3) {
                // On success the dialog is left to the callback; only the error branch dismisses
                // it here, and any other status is ignored.
                callback.complete(task.fileName);
            } else if (snapshot.status == -1) {
                dialog.dismiss();
                callback.complete(null);
            }
        }));
        DownloadHunter hunter = new DownloadHunter(task);
        hunter.status = 10;
        // run is called directly, so the task starts on the calling thread.
        new TaskRunnable(hunter, 17).run();
    }


    public void initTitleLayer()
    {
    }

    @Override
    public void onBackPressed()
    {
        // A press more than 2000 ms after the last toast shows it again; a press inside that
        // window leaves the screen. exitTime moves only when the toast is shown, so the window is
        // measured from the first press.
        if (System.currentTimeMillis() - exitTime > 2000L) {
            if (!isFinishing()) {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.exit_tip), Toast.LENGTH_SHORT).show();
            }
            exitTime = System.currentTimeMillis();
        } else {
            // finishAndRemoveTask also removes the task from the recent-apps list.
            finishAndRemoveTask();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this window is shown. The shared receiver registered below
        // must stay paired with the unregister call in onDestroy.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initSdks();

        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(ConnectivityReceiverHolder.INSTANCE, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelAnimation();
        unregisterReceiver(ConnectivityReceiverHolder.INSTANCE);
    }

    @Override
    public void onPause() {
        super.onPause();
        if(!isFinishing()){
            // Pauses the game SDK only when the activity is not finishing.
            GameSdk.pause(mGameUtil);
        }


        ArrayList listeners = ConnectivityReceiverHolder.INSTANCE.listeners;
        if (listeners != null) {
            // Removing this activity stops connectivity callbacks from reaching it until onResume
            // adds it again.
            listeners.remove(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 配置变更
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS_CODE) {
            //权限请求结果
            Log.e("PERMISSIONS", "permissions: " + Arrays.toString(permissions));
            Log.e("PERMISSIONS", "grantResults: " + Arrays.toString(grantResults));
            // Records the time and calls initSdks whatever grantResults holds, so the stored
            // callback gets "true" even after a denial.
            AppPreferences.getInstance().saveRequestPermissionsTime();
            initSdks();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume()
    {
        // Both timestamps are set before super.onResume.
        onResumeTime = System.currentTimeMillis();
        touchTime = onResumeTime;
        super.onResume();
        AdInitializer.refresh();
        ReflectUtils.invokeStatic("com.yywl.libs.ads.BannerAdBuider", "stepContext", new Class[]{Activity.class}, this);
        ConnectivityReceiver receiver = ConnectivityReceiverHolder.INSTANCE;
        // The contains check keeps repeated resumes from adding duplicate listener entries.
        if (!receiver.listeners.contains(this)) {
            receiver.listeners.add(this);
        }
    }

    public void pauseWebview()
    {

    }
    public void resumeWebview()
    {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code rebuilds the title layer; initTitleLayer is empty here and acts
        // only through an override.
        if (requestCode == 20481) {
            initTitleLayer();
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // 恢复状态
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Preferences are handled before super.onStop runs.
        AppPreferences.getInstance().onStop();
        super.onStop();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存状态

    }

    public void setClickAction(View v)
    {
        ClickActionListener listener = new ClickActionListener(this, 2);
        // setOnTouchListener replaces any touch listener already set on v.
        v.setOnTouchListener(listener);

    }


    public void setIcon(final ImageView imview, final String path){

        // The file is opened on the calling thread and the stream is passed to IconLoadTask on the
        // UI thread. If the file cannot be opened, the stack trace is printed and the image is
        // left unchanged.
        try {
            FileInputStream fis = new FileInputStream(path);
            IconLoadTask task = new IconLoadTask(imview,fis,1);
            runOnUiThread(task);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void setRequestPermissionsCallbck(CompletionHandler<String> rsp){
        // A later call replaces a handler that has not yet been completed.
        permissionsCallback = rsp;
    }

    public void checkShowAds() {
    }
}
