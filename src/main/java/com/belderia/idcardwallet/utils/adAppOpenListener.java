/*
 * Callback with one method that hands a boolean result back to the implementer.
 */
package com.belderia.idcardwallet.utils;

public interface adAppOpenListener {

    void afterEventAction(boolean isValue);

}
