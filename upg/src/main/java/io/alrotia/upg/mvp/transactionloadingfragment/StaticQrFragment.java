/*
 * Fragment that renders a QR string into a black-and-white bitmap with ZXing and shows it above
 * the transaction id. Both values travel in the fragment arguments that newInstance sets. Because
 * of that, they are still there when the system recreates the fragment.
 */
package io.alrotia.upg.mvp.transactionloadingfragment;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import io.alrotia.upg.R;

/**
 * The QR of a sale for the customer to scan, and its transaction id.
 */
public class StaticQrFragment extends Fragment {

    private static final String ISOQR = "isoqr";
    private static final String TXN_ID = "txnId";

    /**
     * The values go into arguments rather than fields so the framework can restore them with the
     * fragment.
     */
    public static StaticQrFragment newInstance(String isoQr, String txnId) {
        Bundle args = new Bundle();
        args.putString(ISOQR, isoQr);
        args.putString(TXN_ID, txnId);
        StaticQrFragment fragment = new StaticQrFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_static_qr, container, false);
        ((TextView) root.findViewById(R.id.qr_txn_id)).setText(getString(R.string.qr_txn_id, getArguments().getString(TXN_ID)));
        // If encoding fails, the image stays empty and the writer's message is appended under the
        // transaction id, so the screen still opens.
        try {
            BitMatrix matrix = new QRCodeWriter().encode(getArguments().getString(ISOQR), BarcodeFormat.QR_CODE, 256, 256);
            // The bitmap takes the matrix's own width and height rather than assuming 256.
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    // Each set module becomes a black pixel and every other one white, so the
                    // image is fully opaque whatever lies behind it.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            ((ImageView) root.findViewById(R.id.qr_image)).setImageBitmap(bitmap);
        } catch (WriterException e) {
            ((TextView) root.findViewById(R.id.qr_txn_id)).append("\n" + e.getMessage());
        }
        return root;
    }
}
