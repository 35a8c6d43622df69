/*
 * Receives the OK tag from PublicDialog: empty by default, or 1 from DialogVipHint.
 */
package com.tortador.inggz201.entity;

public interface IDialogCallBack {
    void ok(String tag);
}
