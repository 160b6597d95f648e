/*
 * Screen where the signed-in user changes their password. A click sends the session's user id and
 * the old and new passwords, as typed and untrimmed, to the presenter, which calls finishActivity
 * when done. The presenter is attached in onCreate and detached in onDestroy.
 */
package io.alrotia.upg.mvp.updatepassword;

import android.os.Bundle;
import android.widget.EditText;

import io.alrotia.upg.R;
import io.alrotia.upg.base.BaseActivity;
import io.alrotia.upg.util.SessionManager;

public class UpdatePasswordActivity extends BaseActivity implements UpdatePasswordView {

    private final UpdatePasswordPresenter presenter = new UpdatePasswordPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        EditText oldPassword = findViewById(R.id.old_password);
        EditText newPassword = findViewById(R.id.new_password);
        presenter.attachView(this);
        // The user id is read from the session when the button is pressed, not when the screen is
        // created.
        findViewById(R.id.update_password).setOnClickListener(v -> presenter.updatePassword(
                SessionManager.getInstance().getEmpData().getUserId(),
                oldPassword.getText().toString(), newPassword.getText().toString()));
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
