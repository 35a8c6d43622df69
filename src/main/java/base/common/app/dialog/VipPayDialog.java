/*
 * Offers a VIP purchase in a plain Dialog. The pay button marks the user as VIP through VipUtils
 * and closes when BillingClient.pay() returns true; otherwise the dialog stays open with a
 * payment-not-completed toast, and cancel only closes.
 */
package base.common.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.djkj.awsdgq.R;

import lib.app.core.util.ToastUtils;
import lib.member.tools.utils.VipUtils;
import lib.pay.BillingClient;

public class VipPayDialog extends Dialog {

    public VipPayDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_pay);
        findViewById(R.id.btnPay).setOnClickListener(v -> {
            // pay() is called directly in the click handler, so its boolean return decides the
            // branch at once.
            if (BillingClient.pay()) {
                VipUtils.setVipUser();
                dismiss();
            } else {
                ToastUtils.show(getContext(), "支付未完成");
            }
        });
        findViewById(R.id.btnCancel).setOnClickListener(v -> dismiss());
    }
}
