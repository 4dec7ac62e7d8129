/*
 * Spinner adapter over map entries, where the key identifies an image and the value is its
 * drawable resource. Each row shows the value's drawable, and the item id is the entry's key.
 */
package com.belderia.idcardwallet.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belderia.idcardwallet.databinding.ActivityListImgBinding;

import java.util.ArrayList;
import java.util.Map;

/**
 * The add dialog's image spinner: one row per entry of MainActivity's image map, showing the
 * entry's drawable.
 */
public class List_ImageAdapter extends BaseAdapter {

    Context context;
    ArrayList<Map.Entry<Integer, Integer>> entries;

    public List_ImageAdapter(Context context, ArrayList<Map.Entry<Integer, Integer>> entries) {
        this.context = context;
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the key, not the position; for example, an entry with key 3 at position 0
        // reports id 3.
        return entries.get(position).getKey();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is not used.
        ActivityListImgBinding binding = ActivityListImgBinding.inflate(LayoutInflater.from(context), parent, false);
        binding.listImg.setImageResource(entries.get(position).getValue());
        return binding.getRoot();
    }
}
