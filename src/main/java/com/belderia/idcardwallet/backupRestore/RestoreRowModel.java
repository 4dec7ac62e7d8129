package com.belderia.idcardwallet.backupRestore;

/**
 * A backup file in Drive: its file id, name, creation time in milliseconds and size in bytes.
 */
public class RestoreRowModel {
    private final String id;
    private final String name;
    private final long date;
    private final long size;

    public RestoreRowModel(String id, String name, long date, long size) {
        this.id = id;
        this.name = name;
        this.date = date;
        this.size = size;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getDate() {
        return date;
    }

    public long getSize() {
        return size;
    }
}
