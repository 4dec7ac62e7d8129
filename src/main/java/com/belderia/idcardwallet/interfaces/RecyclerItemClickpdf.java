/*
 * Callbacks for list item taps, with or without the view, and for long presses.
 */
package com.belderia.idcardwallet.interfaces;

import android.view.View;

public interface RecyclerItemClickpdf {
    void onItemClicked(int position, View v);
    void onClickedRecyclerItem(int pos);
    void onLongClick(int position);
}
