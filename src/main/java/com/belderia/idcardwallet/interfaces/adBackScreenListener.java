/*
 * Callback interface with one no-argument method, BackScreen, for implementors to run.
 */
package com.belderia.idcardwallet.interfaces;

public interface adBackScreenListener {
    void BackScreen();
}
