/*
 * Profile tab showing avatar, nickname and the follow, collection and comment counts, with entry
 * points to the related screens. initData fills in placeholder values. loadData asks MinePresenter
 * for the user only when both an authorization token and a device ID are stored, and
 * onGetUserSuccess then replaces the placeholders. Sticky LoginCloseEvent posts drive refreshes
 * after login, logout or a collection change, and the fragment listens for them only between
 * onStart and onStop.
 */
package cn.evlarel.changzhouhao.module.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.base.BaseFragment;
import cn.evlarel.changzhouhao.common.event.LoginCloseEvent;
import cn.evlarel.changzhouhao.common.utils.LoginParamUtil;
import cn.evlarel.changzhouhao.common.utils.ToastUtils;
import cn.evlarel.changzhouhao.common.utils.glide.GlideUtils;
import cn.evlarel.changzhouhao.module.mine.browsing.BrowsingHistoryActivity;
import cn.evlarel.changzhouhao.module.mine.collect.CollectionActivity;
import cn.evlarel.changzhouhao.module.mine.comment.CommentActivity;
import cn.evlarel.changzhouhao.module.mine.follow.FollowActivity;
import cn.evlarel.changzhouhao.module.mine.login.LoginActivity;
import cn.evlarel.changzhouhao.module.mine.settings.SettingsActivity;
import cn.evlarel.changzhouhao.network.model.UserResponse;

import com.orhanobut.logger.Logger;
import com.sunfusheng.progress.GlideApp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我界面
 *
 */
public class MineFragment extends BaseFragment<MineContract.Presenter> implements MineContract.View {

    @BindView(R.id.mine_avatar)
    ImageView avatar;
    @BindView(R.id.mine_nickname)
    TextView nickname;
    @BindView(R.id.mine_follow_num)
    TextView followNumTv;
    @BindView(R.id.mine_collect_num)
    TextView collectNumTv;
    @BindView(R.id.mine_comment_num)
    TextView commentNumTv;

    /**
     * Copies of the last user data shown; onLoginCloseEvent and onGetUserSuccess overwrite them,
     * and this class uses them only to set views.
     */
    private String mNickname;
    private String mAvatar;
    private int mFollowNum;//关注数量
    private int mCollectNum;//收藏数量
    private int mCommentNum;//评论数量
    private UserResponse.UserDataBean mUserData;

    @Override
    protected MineContract.Presenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_mine;
    }


    @Override
    public void initView(View rootView) {

    }

    @Override
    public void initData() {
        // Placeholder state for a signed-out user: launcher icon, app name and zero counts; the
        // "logout" event reuses this method to reset the screen.
        GlideApp.with(this).load(R.mipmap.ic_launcher_round).into(avatar);
        nickname.setText("常州号");
        followNumTv.setText("0");
        collectNumTv.setText("0");
        commentNumTv.setText("0");

    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        String userToken = LoginParamUtil.getAuthorization();
        String deviceToken = LoginParamUtil.getDevicesID();
        // Without both values no request is made and the screen keeps what it shows, so a
        // signed-out user keeps the placeholders from initData.
        if (!TextUtils.isEmpty(userToken) && !TextUtils.isEmpty(deviceToken)) {
            mPresenter.getUserData();
        }
    }

    /**
     * One handler for every entry row; the rl and ll ids for the same target share a case, so
     * either tap opens the same screen.
     */
    @OnClick({R.id.mine_avatar, R.id.mine_settings_rl, R.id.mine_browsing_history_rl,
            R.id.mine_collect_rl, R.id.mine_comment_rl, R.id.mine_collect_ll,
            R.id.mine_follow_rl, R.id.mine_follow_ll, R.id.mine_comment_ll
    })
    void onViewClick(View view) {
        Intent intent;

        switch (view.getId()) {
            //我的->头像
            case R.id.mine_avatar:
                intent = new Intent(mActivity, LoginActivity.class);
                startActivity(intent);
                break;
            //我的->我的评论&&我的评论->头部“我的评论”按钮
            case R.id.mine_comment_rl:
            case R.id.mine_comment_ll:
                intent = new Intent(mActivity, CommentActivity.class);
                startActivity(intent);
                break;
            //我的->关注的公众号&&我的关注->头部“关注的公众号”按钮
            case R.id.mine_follow_rl:
            case R.id.mine_follow_ll:
                intent = new Intent(mActivity, FollowActivity.class);
                startActivity(intent);
                break;
            //我的->设置
            case R.id.mine_settings_rl:
                intent = new Intent(mActivity, SettingsActivity.class);
                startActivity(intent);
                break;
            //我的->收藏&&我的收藏->头部“我的收藏”按钮
            case R.id.mine_collect_rl:
            case R.id.mine_collect_ll:
                intent = new Intent(mActivity, CollectionActivity.class);
                // The literal key matches ListBaseActivity.CHANNEL_CODE, and "collect" is the
                // value that base class maps to getCollections.
                intent.putExtra("channelCode", "collect");
                startActivity(intent);
                break;
            //“我的”浏览记录
            case R.id.mine_browsing_history_rl:
                intent = new Intent(mActivity, BrowsingHistoryActivity.class);
                // Resolves to "channelCode" and "browsing", which ListBaseActivity.initData maps
                // to getHistories.
                intent.putExtra(BrowsingHistoryActivity.CHANNEL_CODE, BrowsingHistoryActivity.TAG);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Sticky delivery means an event posted while the fragment was stopped, such as a login
     * finishing in LoginActivity, still arrives once onStart registers again. It is delivered on
     * the main thread, so views can be updated directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginCloseEvent(LoginCloseEvent event) {
        String type = event.getEventType();
        mNickname = event.getNickname();
        // Nickname and avatar are read from the event for every type, including "logout" and
        // "collect", before the switch decides what to redraw.
        mAvatar = event.getAvatar();
        switch (type) {
            case "login":
                //登录账户后刷新界面数据
                GlideUtils.loadCircle(getContext(), mAvatar, avatar, 0);
                nickname.setText(mNickname);
                // After the event's name and avatar are shown, this refetches the user so the
                // three counts also update.
                loadData();
                break;
            // initData only resets the views; the fields keep the values just read from the event.
            case "logout":
                //退出账户后刷新界面数据
                initData();
                break;
            case "collect":
                //刷新收藏数
                loadData();
                break;
            // Any other event type is ignored.
            default:
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop, so events arrive only while the fragment is
        // started.
        registerEventBus(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEventBus(this);
    }

    @Override
    public void onGetUserSuccess(UserResponse.UserDataBean userData) {
        // A null payload from a successful request is shown to the user as a toast, while a failed
        // request is only logged in onError.
        if (userData != null) {
            mUserData = userData;
            mNickname = userData.nickname;
            mAvatar = userData.avatar;
            mFollowNum = userData.subscriptions_count;
            mCollectNum = userData.collections_count;
            mCommentNum = userData.comments_count;
            followNumTv.setText(String.valueOf(mFollowNum));
            collectNumTv.setText(String.valueOf(mCollectNum));
            commentNumTv.setText(String.valueOf(mCommentNum));
            GlideUtils.loadCircle(getContext(), mAvatar, avatar, 0);
            nickname.setText(mNickname);

        } else {
            ToastUtils.showError("未获取到用户信息");
        }

    }

    @Override
    public void onError() {
        Logger.e("未获取到用户信息");
    }

}
