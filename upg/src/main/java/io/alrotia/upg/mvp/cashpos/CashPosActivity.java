/*
 * Takes a card-present sale typed in by hand, as if it came from a magnetic stripe read, writes it
 * into the shared TradeInfo and asks its presenter to send it. The presenter is attached in
 * onCreate and detached in onDestroy. It answers through showReceiptWithTransactionFragment, which
 * opens the receipt.
 */
package io.alrotia.upg.mvp.cashpos;

import android.os.Bundle;
import android.widget.EditText;

import io.alrotia.upg.R;
import io.alrotia.upg.base.BaseActivity;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.mvp.cashout.TradeInfo;
import io.alrotia.upg.mvp.upgmain.ReceiptActivity;
import io.alrotia.upg.util.NumberUtil;

/**
 * A card-present sale. There is no card reader here, so the card is typed in as the reader would
 * give it: card number, expiry and track 2 data, read from the magnetic stripe.
 */
public class CashPosActivity extends BaseActivity implements CashPosView {

    /** POS input type of a magnetic stripe read. */
    private static final int MAGNETIC_STRIPE = 9;

    private final CashPosPresenter presenter = new CashPosPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_pos);
        presenter.attachView(this);
        // Every TradeInfo field is set on each tap because the instance is shared and never reset;
        // skipping one would leave the previous sale's value in place.
        findViewById(R.id.sell).setOnClickListener(v -> {
            TradeInfo trade = TradeInfo.getInstance();
            trade.setAmount(NumberUtil.formatPaymentAmountToServer(text(R.id.amount)));
            trade.setId(text(R.id.pan));
            trade.setExpirDataCardInfo(text(R.id.expiry));
            trade.setMagneticCardData2(text(R.id.track2));
            // No chip was read, so the chip data is empty.
            trade.setIcCardData("");
            trade.setPosInputType(MAGNETIC_STRIPE);
            presenter.sendMoneyToMerchant();
        });
    }

    /**
     * Trims surrounding spaces from the field, so a value with stray leading or trailing blanks is
     * sent without them.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showReceiptWithTransactionFragment(DateTransactions dateTransactions) {
        ReceiptActivity.open(this, dateTransactions);
    }
}
