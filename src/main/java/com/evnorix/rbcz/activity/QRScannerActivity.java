/*
 * Shows QrScannerFragment under a toolbar with a back navigation icon and the QR payment title,
 * after inflating its binding and installing the toolbar as the action bar. Its overrides return 0
 * as the menu resource and turn search off.
 */
package com.evnorix.rbcz.activity;

import android.os.Bundle;

import cz.rb.app.smartphonebanking.R;

import databinding.QrScannerActivityBinding;
import qrscanner.QrScannerFragment;

public class QRScannerActivity extends BaseFragmentActivity {

    private QrScannerActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = QrScannerActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);

        setupToolbar(NavigationIcon.BACK, ToolbarMode.NONE, true);
        setTitle(R.string.payment_QR_menu_title);

        showFragment(QrScannerFragment.class);
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected boolean isSearchEnabled() {
        return false;
    }
}
