/*
 * Lists, restores and deletes database backups kept in the Drive app-data folder. init requests
 * authorization with the app-data, openid and email scopes. On success it resolves the account
 * email from the access token, builds the Drive client and lists the folder on an io thread, then
 * fills backups on the main thread. A tap on a row or on its delete icon first asks for
 * confirmation; restore downloads the file into the cache and hands it to BackupRestore, while
 * delete removes it from Drive and then from the list. Every background job is added to one
 * CompositeDisposable, which onDestroy clears.
 */
package com.belderia.idcardwallet.backupRestore;

import android.accounts.Account;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belderia.idcardwallet.R;
import com.belderia.idcardwallet.activities.MainActivity;
import com.belderia.idcardwallet.databinding.ActivityRestoreListBinding;
import com.belderia.idcardwallet.databinding.DialogConfRestoreBinding;
import com.belderia.idcardwallet.databinding.RestoreDrivrBackupBinding;
import com.belderia.idcardwallet.utils.App_Constant;
import com.belderia.idcardwallet.utils.BaseActivity;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.common.api.Scope;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.FileContent;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.api.services.drive.model.File;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Lists the backups in the Drive app folder of the signed-in account, newest first. A row restores
 * its backup after a confirmation and returns a result, so the main screen reloads its list; the
 * row's delete icon removes the backup from Drive.
 */
public class RestoreDriveListActivity extends BaseActivity {

    ActivityRestoreListBinding binding;
    /**
     * Bound to the layout; showList sets its list flag after every change to backups.
     */
    RestoreListModel model;
    /**
     * Shared by the adapter, init and delete, and changed only on the main thread, each time
     * followed by showList.
     */
    ArrayList<RestoreRowModel> backups = new ArrayList<>();
    RestoreAdapter adapter = new RestoreAdapter();
    BackupRestoreProgress progressDialog;
    /**
     * Assigned by listBackups on the io thread; rows only exist after that listing succeeded, so
     * restore and delete find it set.
     */
    Drive driveService;
    /**
     * Holds the listing, download and delete jobs so onDestroy can drop their pending callbacks.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_restore_list);
        model = new RestoreListModel(getString(R.string.no_backup), getString(R.string.no_backup_detail));
        binding.setModel(model);
    }

    @Override
    public void setToolbar() {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void init() {
        progressDialog = new BackupRestoreProgress(this);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(adapter);

        AuthorizationRequest authorizationRequest = AuthorizationRequest.builder()
                .setRequestedScopes(Arrays.asList(new Scope(DriveScopes.DRIVE_APPDATA), new Scope("openid"), new Scope("email")))
                .build();
        // On an authorization failure only a log line is written, and the screen keeps its empty
        // state.
        Identity.getAuthorizationClient(this).authorize(authorizationRequest)
                .addOnSuccessListener(result -> disposable.add(Observable.fromCallable(() -> listBackups(MainActivity.fetchUserEmail(result.getAccessToken())))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> {
                            // Runs on the main thread because of observeOn, which the adapter
                            // update in showList requires.
                            backups.addAll(list);
                            showList();
                        }, e -> Log.d("TAG", "listBackups: " + e.getMessage()))))
                .addOnFailureListener(e -> Log.d("TAG", "Authorization failed: " + e.getMessage()));
    }

    @Override
    public void setViewListener() {
    }

    /**
     * Builds the Drive client for the account, as MainActivity does for a backup, and lists the
     * app folder.
     */
    private ArrayList<RestoreRowModel> listBackups(String email) throws IOException {
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(this, Collections.singleton(DriveScopes.DRIVE_APPDATA));
        // The account is built from the email that the access token resolves to; the credential
        // fetches its own token for the app-data scope.
        credential.setSelectedAccount(new Account(email, "com.google"));
        driveService = new Drive.Builder(new NetHttpTransport(), GsonFactory.getDefaultInstance(), credential)
                .setApplicationName(getString(R.string.app_name))
                .build();

        ArrayList<RestoreRowModel> list = new ArrayList<>();
        // Listing the appDataFolder space returns only files this app stored there, the fields
        // mask limits each file to id, name, createdTime and size, and "createdTime desc" puts the
        // newest backup first.
        for (File file : driveService.files().list().setSpaces("appDataFolder")
                .setFields("files(id,name,createdTime,size)").setOrderBy("createdTime desc").execute().getFiles()) {
            // createdTime is a DateTime, and getValue gives epoch milliseconds, the form the
            // adapter passes to App_Constant.getFormattedDate.
            list.add(new RestoreRowModel(file.getId(), file.getName(), file.getCreatedTime().getValue(), file.getSize()));
        }
        return list;
    }

    private void showList() {
        adapter.notifyDataSetChanged();
        // After the last row is deleted, isEmpty makes this false, and the model switches to the
        // empty state.
        model.setListData(!backups.isEmpty());
    }

    /**
     * A new dialog is built on each request; onOk runs only after OK, and only once the dialog has
     * been dismissed.
     */
    private void confirm(int message, Runnable onOk) {
        DialogConfRestoreBinding dialogBinding = DialogConfRestoreBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this);
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.txtareyousure.setText(message);
        dialogBinding.buttoncanceldelete.setOnClickListener(v -> dialog.dismiss());
        dialogBinding.buttonokdelete.setOnClickListener(v -> {
            dialog.dismiss();
            onOk.run();
        });
        dialog.show();
    }

    private void restore(RestoreRowModel row) {
        progressDialog.showDialog(getString(R.string.restoring));
        disposable.add(Observable.fromCallable(() -> {
                    // The download is saved under its Drive name in the cache folder;
                    // BackupRestore deletes it after copying because isDelete is passed as true.
                    java.io.File target = new java.io.File(getCacheDir(), row.getName());
                    try (OutputStream outputStream = new FileOutputStream(target)) {
                        // try-with-resources closes the stream before the path is returned, so the
                        // file is complete when BackupRestore reads it.
                        driveService.files().get(row.getId()).executeMediaAndDownloadTo(outputStream);
                    }
                    return target.getPath();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(path -> new BackupRestore(this).backupRestore(progressDialog, true, true, path, true, new OnBackupRestore() {
                    @Override
                    public void restoreData(BackupRestoreProgress progressDialog, String dirString, boolean isDelete, OnBackupRestore onBackupRestore) {
                    }

                    @Override
                    public void getList(ArrayList<RestoreRowModel> driveBackupDataModels) {
                    }

                    @Override
                    public void backupInDrive(File metadata, FileContent mContentStream) {
                    }

                    @Override
                    public void fetchDriveList(BackupRestoreProgress progressDialog, OnBackupRestore onBackupRestore) {
                    }

                    @Override
                    public void onSuccess(boolean isSuccess) {
                        if (isSuccess) {
                            // RESULT_OK is what the calling screen takes as its cue to reload, and
                            // finishing returns there at once.
                            setResult(RESULT_OK, new Intent());
                            finish();
                        } else {
                            App_Constant.toastShort(RestoreDriveListActivity.this, getString(R.string.failed_to_import));
                        }
                    }
                }, false), e -> {
                    // A download or network error ends here; the dialog is closed here because
                    // BackupRestore never ran.
                    progressDialog.dismissDialog();
                    App_Constant.toastShort(this, getString(R.string.failed_to_import));
                }));
    }

    private void delete(RestoreRowModel row) {
        disposable.add(Observable.fromCallable(() -> {
                    // Returns the same row object, so the success handler removes exactly that
                    // entry from backups.
                    driveService.files().delete(row.getId()).execute();
                    return row;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleted -> {
                    backups.remove(deleted);
                    showList();
                }, e -> Log.d("TAG", "delete: " + e.getMessage())));
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes the pending jobs, so no result reaches the views of a destroyed
        // activity.
        disposable.clear();
        super.onDestroy();
    }

    class RestoreAdapter extends RecyclerView.Adapter<RestoreAdapter.BackupHolder> {

        @NonNull
        @Override
        public BackupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BackupHolder(RestoreDrivrBackupBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BackupHolder holder, int position) {
            RestoreRowModel row = backups.get(position);
            holder.binding.txtName.setText(row.getName());
            // The same millisecond value is shown twice, once as day, short month and year and
            // once as 12-hour time with AM or PM.
            holder.binding.llDate.setText(App_Constant.getFormattedDate(row.getDate(), "dd MMM yyyy"));
            holder.binding.llTime.setText(App_Constant.getFormattedDate(row.getDate(), "hh:mm a"));
            // Both taps go through confirm and capture the row object, not its position.
            holder.binding.mainLayout.setOnClickListener(v -> confirm(R.string.restore_confirm, () -> restore(row)));
            holder.binding.ivDelete.setOnClickListener(v -> confirm(R.string.delete_confirm, () -> delete(row)));
        }

        @Override
        public int getItemCount() {
            return backups.size();
        }

        class BackupHolder extends RecyclerView.ViewHolder {
            final RestoreDrivrBackupBinding binding;

            BackupHolder(RestoreDrivrBackupBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
