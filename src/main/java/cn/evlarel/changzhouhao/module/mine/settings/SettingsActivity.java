/*
 * Shows the settings screen. On start it fills in the current cache size and the installed version
 * name. It clears the cache on a background thread, and it logs out through the presenter. Clicks
 * go through onViewClick. For logout, the presenter's request comes back to this view as
 * onLogoutSuccess or onError. A successful logout clears stored authorization, posts a sticky
 * logout event on EventBus and closes the activity.
 */
package cn.evlarel.changzhouhao.module.mine.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.base.BaseActivity;
import cn.evlarel.changzhouhao.common.event.LoginCloseEvent;
import cn.evlarel.changzhouhao.common.utils.CleanCacheUtil;
import cn.evlarel.changzhouhao.common.utils.LoginParamUtil;
import cn.evlarel.changzhouhao.common.utils.ToastUtils;
import cn.evlarel.changzhouhao.common.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页面
 */

public class SettingsActivity extends BaseActivity<SettingsContract.Presenter> implements SettingsContract.View {

    /**
     * Holds the cache size text. initView sets it, and the cleaner thread refreshes it later
     * through a post to the main thread.
     */
    @BindView(R.id.mine_clean_sub_tv)
    TextView mCleanSubTv;
    /**
     * Shows '版本号：' followed by the installed version name, or the prefix alone when no name can be
     * read.
     */
    @BindView(R.id.mine_upgrade_sub_tv)
    TextView mUpgradeSubTv;

    @Override
    protected SettingsContract.Presenter createPresenter() {
        // The presenter receives this activity as its view, so logout results come back through
        // onLogoutSuccess and onError.
        return new SettingsPresenter(this);
    }

    @Override
    public void initView(){
        // Both lookups share one try, so if reading the cache size throws, the version text is not
        // set either.
        try {
            //获取缓存大小显示在界面
            mCleanSubTv.setText(CleanCacheUtil.getTotalCacheSize(this));
            // 获取版本显示在界面
            mUpgradeSubTv.setText("版本号：" + getAppVersionName(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.mine_clean_rl, R.id.mine_upgrade_rl,R.id.mine_exit_rl})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.mine_clean_rl: {
                // Clearing and re-measuring the cache touch storage, so they run on a new thread
                // instead of the UI thread. Each click starts another thread.
                new Thread(new clearCache()).start();
                break;
            }
            case R.id.mine_exit_rl:{
                    // This only sends the request; the screen changes later, in onLogoutSuccess or
                    // onError.
                    mPresenter.logout();
                break;
            }
        }
    }

    @Override
    public void onLogoutSuccess(String msg){
        ToastUtils.showSuccess(msg);
        // Stored authorization is cleared before the logout event is posted.
        LoginParamUtil.clearAuthorization();
        postLogoutEvent();
        finish();
    }

    @Override
    public void onError(String msg) {
        ToastUtils.showError(msg);
    }


    /**
     * Runs on a worker thread. It deletes the whole cache, waits one second, measures the cache
     * again and hands the label update to the main thread.
     */
    private class clearCache implements Runnable {
        public void run() {
            try {
                CleanCacheUtil.clearAllCache(SettingsActivity.this);

                Thread.sleep(1000);
                final String cacheTotalSize = CleanCacheUtil. getTotalCacheSize(SettingsActivity.this);
                // The toast and the label update happen only when the new size text begins with
                // '0'. Any other result, or any exception, leaves the label unchanged and shows no
                // message.
                if (cacheTotalSize.startsWith("0")) {
                    //通知主线程显示清理完毕
                    UIUtils.postTaskSafely(new Runnable() {
                        public void run() {
                            ToastUtils.showSuccess("清理完成");
                            try {
                                mCleanSubTv.setText(CleanCacheUtil. getTotalCacheSize(SettingsActivity.this));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 获取当前应用程序的版本号
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            // Flag 0 asks for basic package info for this app's own package, which includes
            // versionName.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null or empty versionName, and any failed lookup, give ''. For example, versionName
        // '2.1' returns '2.1'.
        if (versionName == null || versionName.length() <= 0) {
            return "";
        }
        return versionName;
    }
    private void postLogoutEvent() {
        // Posted as sticky, so a subscriber that registers after this activity closes still
        // receives the 'logout' event.
        LoginCloseEvent event = new LoginCloseEvent();
        event.setEventType("logout");
        EventBus.getDefault().postSticky(event);
        this.finish();
    }
}
