/*
 * Exit confirmation that overrides only the message, so OK sends the empty default tag and no
 * arguments are needed.
 */
package com.tortador.inggz201.dialog;

public class DialogExit extends PublicDialog {

    public static DialogExit newInstance() {
        return new DialogExit();
    }

    @Override
    String getMessage() {
        return "确定退出应用吗？";
    }
}
