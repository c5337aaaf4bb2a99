/*
 * Fills each view field of a PaymentsActivity by looking up its id in the given root view, in the
 * manner of a ButterKnife binding. Each lookup fails with an exception naming the field if the
 * view is missing or of another type, so the layout must contain all eight ids.
 */
package com.taldanex.features.wallet_screen;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldanex.R;

public class PaymentsActivity_ViewBinding implements Unbinder {
    @UiThread
    public PaymentsActivity_ViewBinding(PaymentsActivity target, View source)
    {
        // The quoted string only names the field in the error message; it plays no part in
        // selecting the view.
        target.toolbar=Utils.findRequiredViewAsType(source,R.id.toolbar,"field 'toolbar'", Toolbar.class);
        target.constraintLayout=Utils.findRequiredViewAsType(source,R.id.constraint_layout,"field 'constraintLayout'", ConstraintLayout.class);
        target.tvAddressFrom=Utils.findRequiredViewAsType(source, R.id.tv_address_from, "field 'tvAddressFrom'", TextView.class);
        target.tvBalanceFrom=Utils.findRequiredViewAsType(source,R.id.txt_balance_from,"field 'tvBalanceFrom'", TextView.class);
        target.btnSend=Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", Button.class);
        target.editToAddress=Utils.findRequiredViewAsType(source,R.id.ed_to_address,"field 'editToAddress'", EditText.class);
        target.editToAmount=Utils.findRequiredViewAsType(source, R.id.ed_to_amount, "field 'editToAmount'", EditText.class);
        target.editToFee=Utils.findRequiredViewAsType(source, R.id.ed_to_fee, "field 'editToFee'", EditText.class);
    }

    @Override
    public void unbind() {
    }
}
