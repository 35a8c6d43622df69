/*
 * VIP prompt that changes the message and the OK label; OK sends the tag 1, which the callback can
 * tell apart from the empty default.
 */
package com.tortador.inggz201.dialog;

public class DialogVipHint extends PublicDialog {

    public static DialogVipHint newInstance() {
        return new DialogVipHint();
    }

    @Override
    String getMessage() {
        return "该景点为VIP会员专享，开通会员后即可查看";
    }

    @Override
    String getOkText() {
        return "开通会员";
    }

    @Override
    String getOkValue() {
        return "1";
    }
}
