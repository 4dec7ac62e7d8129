/*
 * Callback with a single no-argument method, BackScreen, for implementers to act on.
 */
package com.belderia.idcardwallet.utils;

public interface adBackScreenListener {
    void BackScreen();
}
