/*
 * Signs the user in. The sign-in button passes the user name and password to the presenter, which
 * calls back openUpgMainActivity on success or wrongPassword on a bad password.
 */
package io.alrotia.upg.mvp.login;

import android.os.Bundle;
import android.widget.EditText;

import io.alrotia.upg.R;
import io.alrotia.upg.base.BaseActivity;
import io.alrotia.upg.mvp.upgmain.UpgMainActivity;
import io.alrotia.upg.util.ActivityUtil;

public class LoginActivity extends BaseActivity implements LoginView {

    private final LoginPresenter presenter = new LoginPresenter();
    private EditText userName;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        userName = findViewById(R.id.user_name);
        password = findViewById(R.id.password);
        // The user name is trimmed but the password is sent exactly as typed, so spaces in it
        // count.
        presenter.attachView(this);
        // no push service here, so there is no push token to send
        findViewById(R.id.sign_in).setOnClickListener(v -> presenter.login(userName.getText().toString().trim(),
                password.getText().toString(), null, R.string.signing_in));
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void openUpgMainActivity() {
        ActivityUtil.openActivity(this, UpgMainActivity.class, true);
        // Finishing the login screen keeps the back key from returning to it after sign-in.
        finish();
    }

    @Override
    public void wrongPassword() {
        // Clears only the password and leaves the user name for another try.
        password.setText("");
    }
}
