package com.belderia.idcardwallet.utils;

public interface AdsTwoButtonDialogListener {
    void onCancel();

    void onOk(boolean object);
}
