/*
 * Callback that reports a clicked position together with a caller-supplied int code.
 */
package com.belderia.idcardwallet.interfaces;

public interface RecyclerItemClickNew {
    void onClick(int position, int fromWhere);
}
