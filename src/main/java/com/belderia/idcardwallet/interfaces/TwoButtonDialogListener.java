/*
 * Dialog callback with a cancel path and an OK path that carries a boolean.
 */
package com.belderia.idcardwallet.interfaces;

public interface TwoButtonDialogListener {
    void onCancel();
    void onOk(boolean object);
}
