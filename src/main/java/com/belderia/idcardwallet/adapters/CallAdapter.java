/*
 * Binds CategoryRowModel rows to category cards that show an image, the name and the card total.
 * The image comes from MainActivity.getEntryUIChooseImageByKey using the key stored in the model.
 * A tap passes the row position and action code 2 to the RecyclerItemClickNew callback.
 */
package com.belderia.idcardwallet.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belderia.idcardwallet.activities.MainActivity;
import com.belderia.idcardwallet.databinding.CategoryListRowBinding;
import com.belderia.idcardwallet.interfaces.RecyclerItemClickNew;
import com.belderia.idcardwallet.models.CategoryRowModel;

import java.util.ArrayList;

/**
 * Category rows with image, name and card count; a tap on a row reports action 2 (open it).
 */
public class CallAdapter extends RecyclerView.Adapter<CallAdapter.CategoryHolder> {

    Context context;
    ArrayList<CategoryRowModel> catList;
    RecyclerItemClickNew click;

    public CallAdapter(Context context, ArrayList<CategoryRowModel> catList, RecyclerItemClickNew click) {
        this.context = context;
        this.catList = catList;
        this.click = click;
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryHolder(CategoryListRowBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        CategoryRowModel model = catList.get(position);
        // The model holds an image key, not a drawable id; MainActivity's lookup turns that key
        // into the drawable resource.
        holder.binding.imgCard.setImageResource(MainActivity.getEntryUIChooseImageByKey(model.getImage()));
        holder.binding.txtCat.setText(model.getName());
        // setText with a bare int would be read as a string resource id, so the count is turned
        // into text first.
        holder.binding.txtSize.setText(String.valueOf(model.getTotal()));
        // The position is read when the tap happens, not captured at bind time, so it still points
        // at the right row after items move.
        holder.binding.relCard.setOnClickListener(v -> click.onClick(holder.getAdapterPosition(), 2));
    }

    @Override
    public int getItemCount() {
        return catList.size();
    }

    static class CategoryHolder extends RecyclerView.ViewHolder {
        final CategoryListRowBinding binding;

        CategoryHolder(CategoryListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
