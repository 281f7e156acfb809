/*
 * Collects the username and password, checks that both are filled in, and asks the presenter to
 * log in; the presenter answers through onLoginSuccess or onError. On success the token is stored
 * before the event is posted and before the screen closes.
 */
package cn.evlarel.changzhouhao.module.mine.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.evlarel.changzhouhao.R;
import cn.evlarel.changzhouhao.base.BaseActivity;
import cn.evlarel.changzhouhao.common.event.LoginCloseEvent;
import cn.evlarel.changzhouhao.common.utils.LoginParamUtil;
import cn.evlarel.changzhouhao.common.utils.ToastUtils;
import cn.evlarel.changzhouhao.network.model.LoginResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录: a right username and password store the token, tell the mine tab who logged in, and
 * close the screen.
 */
public class LoginActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View {

    private EditText mEtUsername;
    private EditText mEtPassword;

    @Override
    protected LoginContract.Presenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        mEtUsername = findViewById(R.id.login_username_et);
        mEtPassword = findViewById(R.id.login_password_et);
    }

    @Override
    public void initListener() {
        findViewById(R.id.login_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the username is trimmed: "  bob " becomes "bob", while a password made only
                // of spaces is sent as typed and passes the empty check.
                String username = mEtUsername.getText().toString().trim();
                String password = mEtPassword.getText().toString();
                if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                    ToastUtils.showWarning("请输入用户名和密码");
                } else {
                    mPresenter.login(username, password);
                }
            }
        });
    }

    @Override
    public void onLoginSuccess(LoginResponse response) {
        LoginParamUtil.saveAuthorization(response.meta.authorization.token);
        LoginCloseEvent event = new LoginCloseEvent();
        event.setEventType("login");
        event.setNickname(response.data.nickname);
        event.setAvatar(response.data.avatar);
        // EventBus keeps a sticky post, so a subscriber registered after this screen closes still
        // receives the latest login.
        EventBus.getDefault().postSticky(event);
        ToastUtils.showSuccess("登录成功");
        finish();
    }

    @Override
    public void onError(String message) {
        // The screen stays open on failure, so the user can correct the fields and try again.
        ToastUtils.showError("登录失败：" + message);
    }
}
