package com.belderia.idcardwallet.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belderia.idcardwallet.models.CategoryRowModel;

import java.util.ArrayList;

/**
 * The card categories and their cards. Each call opens the database and closes it again, so a
 * restore that replaces the file is read by the next call.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "IDCardWallet.db";
    static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE category (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, image INTEGER)");
        db.execSQL("CREATE TABLE card (id INTEGER PRIMARY KEY AUTOINCREMENT, category_id INTEGER, name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns the new category's id.
     */
    public int addcategory(String name, int image) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("image", image);
        int id = (int) db.insert("category", null, values);
        db.close();
        return id;
    }

    /**
     * The categories in the order they were added, each with its number of cards.
     */
    public ArrayList<CategoryRowModel> getcategory() {
        ArrayList<CategoryRowModel> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT category.id, category.image, category.name, COUNT(card.id) FROM category"
                + " LEFT JOIN card ON card.category_id = category.id GROUP BY category.id ORDER BY category.id", null);
        while (cursor.moveToNext()) {
            CategoryRowModel model = new CategoryRowModel(cursor.getInt(0), cursor.getInt(1), cursor.getString(2));
            model.setTotal(cursor.getInt(3));
            list.add(model);
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * The names of the category's cards, in the order they were added.
     */
    public ArrayList<String> getcards(int categoryId) {
        ArrayList<String> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT name FROM card WHERE category_id = ? ORDER BY id", new String[]{String.valueOf(categoryId)});
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        db.close();
        return list;
    }
}
