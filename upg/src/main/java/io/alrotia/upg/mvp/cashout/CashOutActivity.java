/*
 * The presenter is attached in onCreate, and the button hands it the trimmed amount text. The
 * presenter answers through completeCashOut, which puts the quick code into the formatted string.
 * The view is detached in onDestroy before the activity is torn down.
 */
package io.alrotia.upg.mvp.cashout;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import io.alrotia.upg.R;
import io.alrotia.upg.base.BaseActivity;
import io.alrotia.upg.data.network.model.response.CashOutResponse;

/**
 * Cash out: an amount, answered with the quick code to collect it.
 */
public class CashOutActivity extends BaseActivity implements CashOutView {

    /**
     * Created with the activity, so it lives exactly as long as this screen instance.
     */
    private final CashOutPresenter presenter = new CashOutPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_out);
        presenter.attachView(this);
        EditText amount = findViewById(R.id.amount);
        // The text is read at click time, so the latest entry is sent, and an empty field passes
        // an empty string.
        findViewById(R.id.cash_out).setOnClickListener(v -> presenter.sendMoneyToMerchant(amount.getText().toString().trim()));
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy keeps the presenter from holding the destroyed
        // activity.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void completeCashOut(CashOutResponse cashOutResponse) {
        ((TextView) findViewById(R.id.quick_code)).setText(getString(R.string.quick_code, cashOutResponse.getQuickCode()));
    }
}
