/*
 * Asks for the signed-in user's password before an action on one transaction, and sends it to the
 * presenter with the device's last known position. The presenter is given the transaction before
 * any check and is detached when the dialog closes. It answers by opening the card or wallet
 * refund dialog, by confirming a void with a toast, or by closing this dialog.
 */
package io.alrotia.upg.mvp.passworddialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.EditText;

import io.alrotia.upg.R;
import io.alrotia.upg.base.BaseScreen;
import io.alrotia.upg.data.network.model.BaseResponse;
import io.alrotia.upg.data.network.model.response.DateTransactions;
import io.alrotia.upg.mvp.refundcarddialog.RefundCardDialog;
import io.alrotia.upg.mvp.refunddialog.RefundDialog;
import io.alrotia.upg.util.ToastUtil;

/**
 * Confirms the signed-in user's password before a refund, void or capture of the transaction.
 */
public class PasswordDialog extends Dialog implements PasswordDialogView, BaseScreen {

    private final PasswordDialogPresenter presenter = new PasswordDialogPresenter();
    private final Activity activity;
    private final DateTransactions transaction;

    public PasswordDialog(Activity activity, DateTransactions transaction) {
        super(activity);
        this.activity = activity;
        this.transaction = transaction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.confirm_password);
        setContentView(R.layout.dialog_password);
        presenter.attachView(this);
        // Set before any click, so the presenter knows which transaction the check is for.
        presenter.setDateTransaction(transaction);
        setOnDismissListener(d -> presenter.detachView());
        EditText password = findViewById(R.id.password);
        findViewById(R.id.confirm).setOnClickListener(v -> {
            Location location = lastLocation();
            // Latitude and longitude go as empty strings when no position is known.
            presenter.checkOnlinePin(location == null ? "" : String.valueOf(location.getLatitude()),
                    location == null ? "" : String.valueOf(location.getLongitude()), password.getText().toString());
        });
    }

    /** The device's last known location, where the app may read it. */
    private Location lastLocation() {
        // getLastKnownLocation throws SecurityException without location permission and returns
        // null when there is no fix. Both end as null here, so the check can still go on.
        try {
            LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
            return manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    @Override
    public void showRefundDialog(DateTransactions dateTransaction) {
        // Built on the activity, not on this dialog, so it stays up after this dialog is
        // dismissed.
        new RefundCardDialog(activity, dateTransaction).show();
    }

    @Override
    public void showRefundTahweelDialog(DateTransactions dateTransaction) {
        // Wallet transactions get the amount-and-reason refund dialog, which has no card fields.
        new RefundDialog(activity, dateTransaction).show();
    }

    @Override
    public void completeVoidAuthTransaction(BaseResponse body) {
        ToastUtil.showShortToast(activity, R.string.void_done);
    }

    @Override
    public void passwordSuccessfully() {
        dismiss();
    }
}
