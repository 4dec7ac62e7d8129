/*
 * Holds the two fixed empty-list texts and a flag that the restore list screen observes;
 * setListData raises notifyChange so every bound expression re-reads it.
 */
package com.belderia.idcardwallet.backupRestore;

import androidx.databinding.BaseObservable;

/**
 * What activity_restore_list shows: the list while there are backups, else the empty texts.
 */
public class RestoreListModel extends BaseObservable {
    private boolean listData;
    private final String noDataText;
    private final String noDataDetail;

    public RestoreListModel(String noDataText, String noDataDetail) {
        this.noDataText = noDataText;
        this.noDataDetail = noDataDetail;
    }

    public boolean isListData() {
        return listData;
    }

    /**
     * notifyChange signals all properties, not one field, so no bindable id is needed.
     */
    public void setListData(boolean listData) {
        this.listData = listData;
        notifyChange();
    }

    public String getNoDataText() {
        return noDataText;
    }

    public String getNoDataDetail() {
        return noDataDetail;
    }
}
