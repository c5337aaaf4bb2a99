/*
 * Screen for sending a payment: it binds its views, sets up the toolbar and send button, and on a
 * tap reads the address, amount and fee fields and hands them to the presenter's writeChunk. The
 * presenter reports back through the SessionListener methods, which here show a balance, toggle
 * the send button, show snackbars and fill the source address text. Views must be bound before the
 * toolbar and button setup touch them.
 */
package com.taldanex.features.wallet_screen;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.taldanex.R;

import app.base.BaseActivity;
import app.chat.util.TextUtils2;
import app.util.DeviceUtils;
import app.wallet.send.SessionListener;
import app.wallet.send.StreamListener;

public class PaymentsActivity extends BaseActivity<StreamListener> implements SessionListener {

    @BindView(R.id.constraint_layout)
    public ConstraintLayout constraintLayout;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_address_from)
    public TextView tvAddressFrom;
    @BindView(R.id.txt_balance_from)
    public TextView tvBalanceFrom;
    @BindView(R.id.ed_to_address)
    public EditText editToAddress;
    @BindView(R.id.ed_to_amount)
    public EditText editToAmount;
    @BindView(R.id.ed_to_fee)
    public EditText editToFee;
    @BindView(R.id.btn_send)
    public Button btnSend;

    @Override
    public int getLayoutResId() {
        return R.layout.payments_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public final void initView() {
        // Binding must come first: initToolbar and initSendButton dereference the bound fields and
        // would throw a NullPointerException on null views.
        ButterKnife.bind(this);
        initToolbar();
        initSendButton();
        getPresenter().close();
    }

    public final void initSendButton() {
        btnSend.setOnClickListener(this::sendPayment);
    }

    private void sendPayment(View view) {
        // The address goes out as bytes in the platform default charset; amount and fee are parsed
        // from the field text by the shared amount parser.
        byte[] toAddress = editToAddress.getText().toString().getBytes();
        long toAmount = TextUtils2.INSTANCE.parseAmount(editToAmount.getText().toString());
        long toFee = TextUtils2.INSTANCE.parseAmount(editToFee.getText().toString());

        getPresenter().writeChunk(toAddress, toAmount, toFee);

    }

    public final void initToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.payments);
        }
        toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.color_9));
        toolbar.setNavigationIcon(R.drawable.arrowleft_24_light);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    public void onDurationChanged(long duration) {
        // The value arriving as duration is shown as the formatted source balance.
        tvBalanceFrom.setText(TextUtils2.INSTANCE.formatAmount(duration));
    }

    @Override
    public void setMuted(boolean isMuted) {
        // The send button is enabled when the flag is true and disabled when it is false.
        btnSend.setEnabled(isMuted);
    }

    @Override
    public void reset() {
        // Shows a fixed, long-lived success snackbar with no action, white text and the app's
        // color_14.
        DeviceUtils.showSnackbar(constraintLayout,
                "Transaction accepted",
                Snackbar.LENGTH_LONG,
                null,
                0,
                ContextCompat.getColor(this, R.color.color_14),
                Color.WHITE);
    }

    @Override
    public void setChatName(String newName) {
        DeviceUtils.showSnackbar(constraintLayout,newName,Snackbar.LENGTH_LONG,"OK",0,0,0);
    }

    @Override
    public void setStatusText(String chatStatus) {
        tvAddressFrom.setText(chatStatus);
    }
}
