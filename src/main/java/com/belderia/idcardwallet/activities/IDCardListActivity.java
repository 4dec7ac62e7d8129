/*
 * Shows the names of the cards in one category, numbered from 1. The category id arrives as the
 * "card" extra and the title as "cardget". init loads the names once from DatabaseHelper.getcards
 * into the list that the inner adapter reads. On back, MainActivity.BackPressedAd runs first, and
 * its callback returns RESULT_OK with the category id and the card count under
 * App_Constant.totalCount before finishing.
 */
package com.belderia.idcardwallet.activities;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belderia.idcardwallet.database.DatabaseHelper;
import com.belderia.idcardwallet.databinding.ActivityCardListBinding;
import com.belderia.idcardwallet.databinding.ActivityListBinding;
import com.belderia.idcardwallet.utils.App_Constant;
import com.belderia.idcardwallet.utils.BaseActivity;
import com.belderia.idcardwallet.utils.IDAdConstants;

import java.util.ArrayList;

/**
 * The cards of the category given as "card" (its id) and "cardget" (its name). Leaving goes
 * through MainActivity.BackPressedAd and hands the id and the card count back.
 */
public class IDCardListActivity extends BaseActivity {

    ActivityCardListBinding binding;
    String categoryId;
    /**
     * Filled once in init and read by both the adapter and onBackPressed; it is not reloaded while
     * the screen is open.
     */
    ArrayList<String> cards;

    @Override
    public void setBinding() {
        binding = ActivityCardListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void setToolbar() {
        setSupportActionBar(binding.appToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbarTitle.setText(getIntent().getStringExtra("cardget"));
    }

    @Override
    public void init() {
        categoryId = getIntent().getStringExtra("card");
        // The extra is a string, so it is parsed to the int id that getcards takes.
        cards = new DatabaseHelper(this).getcards(Integer.parseInt(categoryId));
        binding.nameListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.nameListRecyclerview.setAdapter(new CardAdapter());
        IDAdConstants.setBannerAd(this, binding.llAdBack, binding.flAdplaceholder);
    }

    @Override
    public void setViewListener() {
    }

    @Override
    public void onBackPressed() {
        MainActivity.BackPressedAd(this, () -> {
            // The result is set inside the callback, so it is sent only when the ad step hands
            // control back, carrying the same id the screen was opened with.
            setResult(RESULT_OK, new Intent().putExtra("card", categoryId).putExtra(App_Constant.totalCount, cards.size()));
            finish();
        });
    }

    /**
     * Inner class, so it reads the activity's cards list directly; it is created in init only
     * after that list is loaded.
     */
    class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardHolder> {

        @NonNull
        @Override
        public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CardHolder(ActivityListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CardHolder holder, int position) {
            // Positions start at 0, so row 0 shows "1." and row 4 shows "5.".
            holder.binding.number.setText((position + 1) + ".");
            holder.binding.nameList.setText(cards.get(position));
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }

        class CardHolder extends RecyclerView.ViewHolder {
            final ActivityListBinding binding;

            CardHolder(ActivityListBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
