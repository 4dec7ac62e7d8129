package com.belderia.idcardwallet.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Fixes the setup order for screens built on it. After the superclass onCreate runs and mContext
 * points to the activity, setBinding, setToolbar, init and setViewListener are called in that
 * order, so each step can use what the earlier ones prepared. It also holds a result launcher and
 * a disposable container for subclasses.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private final String TAG = BaseActivity.class.getName();

    public abstract void init();

    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    CompositeDisposable disposable = new CompositeDisposable();
    public Activity mContext;
    public abstract void setToolbar();

    public abstract void setViewListener();

    public abstract void setBinding();

    @Override
    public boolean onSupportNavigateUp() {
        // Runs back handling first, then returns whatever the superclass's navigate-up handling
        // reports.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;


        setBinding();
        setToolbar();
        init();
        setViewListener();
    }

}
