/*
 * Lists the PDF files kept in the app's output folder and lets the user open, share or delete
 * them, including a bulk delete after a long press starts a selection mode. onCreate loads the
 * list once. Above API 29 it queries MediaStore for rows whose relative path contains the
 * Documents subfolder and stores content URI strings as paths. Otherwise it lists the folder on
 * disk and stores absolute file paths, and every later open, share and delete branches on the same
 * SDK check to read that string correctly. The adapter receives pdfList and the static
 * multiselect_list, and refreshAdapter pushes the current selection back into it. While flag and
 * isMultiSelect are set, taps toggle selection instead of opening, until the action mode ends.
 */
package com.belderia.idcardwallet.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belderia.idcardwallet.R;
import com.belderia.idcardwallet.adapters.GeneratedPdfAdapter;
import com.belderia.idcardwallet.databinding.ActivityGeneratedPdfBinding;
import com.belderia.idcardwallet.interfaces.RecyclerItemClickpdf;
import com.belderia.idcardwallet.models.PdfDirc;
import com.belderia.idcardwallet.utils.App_Constant;
import com.belderia.idcardwallet.utils.BetterActivityResult;
import com.belderia.idcardwallet.utils.IDAdConstants;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class GeneratedPdfActivity extends AppCompatActivity implements RecyclerItemClickpdf {

    /**
     * Raw directory listing filled by getFiles; get_directory sorts it in place before building
     * pdfList from it.
     */
    static File[] files;
    /**
     * Non-null only while the selection action mode is running; multi_select does nothing when it
     * is null, and onDestroyActionMode sets it back to null.
     */
    public static ActionMode mActionMode;
    /**
     * Selected items, compared by equals. A new list is assigned when selection starts or ends, so
     * the adapter only sees the current one after refreshAdapter hands it over.
     */
    public static ArrayList<PdfDirc> multiselect_list = new ArrayList<>();
    BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    GeneratedPdfAdapter adapter;
    ActivityGeneratedPdfBinding binding;
    Context context;
    Menu context_menu;
    Dialog deleteDialog;
    Dialog dialog;
    /**
     * True while filterByTag shows a subset; a delete then also removes the item from pdfList,
     * since the adapter holds the filtered list.
     */
    boolean filterFlag = false;
    /**
     * Set by a long press and cleared when the action mode ends; while true, taps and the Open
     * menu item toggle selection instead of opening.
     */
    boolean flag = false;
    Dialog dialogDeletes;
    boolean isAnyActionDone = false;
    boolean isMultiSelect = false;
    CompositeDisposable disposable = new CompositeDisposable();
    int type = 4;

    /**
     * Display names collected by getListUsingUri, in the same order as the entries of pdfList.
     */
    ArrayList<String> listCheckFileName;
    String path;
    ArrayList<PdfDirc> pdfList;
    /**
     * Scratch position used by the delete handler when it finds items by equality before removing
     * them.
     */
    int index;
    Menu searchMenu;
    BottomSheetDialog sortDialog;
    List<PdfDirc> tempArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_generated_pdf);
        context = this;

        // Banner container, shimmer placeholder and banner view are handed to the ad helper
        // together.
        IDAdConstants.loadBanner(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);

        dialog = new Dialog(this);
        sortDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);

        // Order matters: init creates the adapter, and setNoData reads the adapter's data, so it
        // can only run after init.
        setToolbar();
        init();
        setNoData();
    }

    private void setToolbar() {
        setSupportActionBar(binding.toolbar);
        // The layout supplies its own back button, wired below, so the default title is hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setNoData() {
        // Shows the empty-state view when the adapter holds zero items and hides it otherwise; it
        // needs the adapter to exist.
        binding.pdfnodata.setVisibility((adapter.getData().size() > 0) ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Runs back handling first, so the toolbar up arrow behaves like the back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    private void init() {
        // Above API 29 the folder is read through MediaStore; at 29 and below it is read straight
        // from the file system. Either way pdfList is filled before setAdapter hands it to the
        // adapter.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q)
            getListUsingUri();
        else
            getFiles();
        setAdapter();
    }

    private void setAdapter() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);

        // This activity is passed both as context and as the RecyclerItemClickpdf listener, so the
        // adapter's click callbacks arrive in the methods below.
        adapter = new GeneratedPdfAdapter(pdfList, multiselect_list, this, this);
        binding.recyclerView.setAdapter(adapter);

        setNoData();
    }

    private void getFiles() {
        // Starts from an empty list on every call, so a missing or empty folder yields zero items
        // rather than null.
        pdfList = new ArrayList();
        File directory = new File(App_Constant.targetPath);
        if (!directory.exists()) {
            // mkdir creates only the last folder level; if it fails, listFiles returns null and
            // the list stays empty.
            directory.mkdir();
        }

        files = directory.listFiles();
        if (files != null) {
            if (files.length > 0)
                get_directory(App_Constant.targetPath);
        }
    }

    /**
     * Builds one PdfDirc per entry of files, newest first, each with a readable size label and its
     * absolute path.
     */
    private ArrayList<PdfDirc> get_directory(String path) {
        Log.i("get_directory", "get_directory: ");
        // Newest files first
        Arrays.sort(files, new Comparator<File>() {
            public int compare(File f1, File f2) {

                // Compares the timestamps directly instead of subtracting them, which could
                // overflow an int. A later file gets -1, so it sorts ahead of an older one.
                return (f1.lastModified() > f2.lastModified()) ? -1 : ((f1.lastModified() < f2.lastModified()) ? 1 : 0);
            }
        });
        for (int i = 0; i < files.length; i++) {
            File file = files[i];
            // Size in bytes, held as a double so the divisions keep their fractions; for example
            // 1,572,864 bytes is 1536 KB and 1.5 MB.
            double sizes = file.length();
            double kilobyte = sizes / 1024;
            double megabyte = kilobyte / 1024;
            String converted_size;
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
            // The decimal separator is forced to '.', so the MB figure reads like 1.50 whatever
            // the device locale is.
            symbols.setDecimalSeparator('.');
            symbols.setGroupingSeparator('.');
            // Only sizes strictly above 1 MB use MB, so exactly 1,048,576 bytes shows as 1024 KB.
            // Smaller sizes are rounded to whole KB: 1,500 bytes is 1.46 KB and shows as "1 KB",
            // while 500 bytes is 0.49 KB and shows as "0 KB".
            if (megabyte > 1) {
                DecimalFormat df = new DecimalFormat("0.00", symbols);
                converted_size = df.format(megabyte) + " MB";
            } else {
                DecimalFormat df = new DecimalFormat("0");
                converted_size = df.format(Math.round(kilobyte)) + " KB";
            }
            pdfList.add(new PdfDirc(file.getName(), file.length(), file.lastModified(), sizes, converted_size, file.getAbsolutePath()));
        }
        return pdfList;
    }

    /**
     * Queries the external Files collection for rows whose relative_path contains the Documents
     * subfolder. Rows come back newest first, matching the order of the file-system branch.
     */
    private ArrayList<PdfDirc> getListUsingUri() {
        pdfList = new ArrayList<>();
        listCheckFileName = new ArrayList<>();

        Uri collection;
        String[] projection;
        projection = new String[]{
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.BUCKET_ID,
                MediaStore.MediaColumns.DATE_MODIFIED,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE
        };
        collection = MediaStore.Files.getContentUri("external");

        // The pattern is wrapped in % on both sides, so any relative_path containing this
        // substring matches, including deeper subfolders.
        path = Environment.DIRECTORY_DOCUMENTS + App_Constant.create_dir + "/";
        String selection = "relative_path like ? ";
        String pattern = "%" + path + "%";
        String[] selectionArgs = new String[]{pattern};
        // DATE_MODIFIED holds seconds; DESC puts the newest row first.
        String sortOrder = MediaStore.MediaColumns.DATE_MODIFIED + " DESC";

        Cursor cursor = getApplicationContext().getContentResolver().query(
                collection,
                projection,
                selection,
                selectionArgs,
                sortOrder
        );
        // A null cursor or zero rows leave pdfList empty.
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            String bucketDisplayName;
            do {
                int columnName = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
                final String name = cursor.getString(columnName);
                final long size = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE));
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                // Appends the row id to the same collection URI; the resulting string is parsed
                // back with Uri.parse when the file is later opened, shared or deleted.
                Uri id_uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"),
                        id);
                final String pdf_path = String.valueOf(id_uri);
                final long date_mili = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.DATE_MODIFIED));
                bucketDisplayName =
                        cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME));

                // Unlike get_directory, entries here carry no size label: the double size is 0 and
                // the label is empty, while the byte count sits in the long field.
                listCheckFileName.add(name);
                // DATE_MODIFIED is stored in seconds
                pdfList.add(new PdfDirc(name, size, date_mili * 1000, 0, "", pdf_path));
            } while (cursor.moveToNext());
        }
        if (cursor != null) {
            cursor.close();
        }
        return pdfList;
    }

    @Override
    public void onItemClicked(int position, View view) {
        // Opens the item's popup menu unless that dialog is already showing.
        if (!dialog.isShowing()) {
            openDialog(position, view);
        }
    }

    @Override
    public void onClickedRecyclerItem(int position) {
        // While flag is set, a tap only toggles selection, and only if isMultiSelect is also set.
        // Otherwise the stored string is opened as a content URI above API 29, or as a file path
        // at 29 and below.
        isAnyActionDone = true;
        if (flag) {
            if (isMultiSelect) {
                multi_select(adapter.getData().get(position));
            }
        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            openFileAbove29(Uri.parse(adapter.getData().get(position).getPdf_path()));
        } else {
            openFile(adapter.getData().get(position).getPdf_path());
        }
    }

    @Override
    public void onLongClick(int position) {
        flag = true;
        if (!isMultiSelect) {
            multiselect_list = new ArrayList<>();
            isMultiSelect = true;
            if (mActionMode == null) {
                mActionMode = startActionMode(mActionModeCallback);
            }
        }
        multi_select(adapter.getData().get(position));

    }

    /**
     * Toggles the item in the selection and retitles the mode with the count, for example "3
     * Selected". Deselecting the last item finishes the mode, which runs onDestroyActionMode.
     * Nothing happens without an active mode.
     */
    public void multi_select(PdfDirc data) {
        if (mActionMode != null) {
            if (multiselect_list.contains(data))
                multiselect_list.remove(data);
            else
                multiselect_list.add(data);

            if (multiselect_list.size() > 0)
                mActionMode.setTitle("" + multiselect_list.size() + " Selected");
            else
                mActionMode.finish();

            refreshAdapter();
        }
    }

    /**
     * NO_HISTORY keeps the viewer out of the back stack once the user leaves it, and the read
     * grant lets the viewer open the content URI. If no app can handle the intent, the exception
     * is caught and nothing is shown.
     */
    public void openFileAbove29(Uri filepath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("android.content.extra.SHOW_ADVANCED",true);
        intent.setDataAndType(filepath, "application/pdf");
        Intent chooser = Intent.createChooser(intent, "Open File");
        try {
            startActivity(chooser);
        } catch (ActivityNotFoundException ex) {
        }

    }

    public void openFile(String file_path) {
        File file = new File(file_path);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Wraps the path in a content URI from the app's FileProvider authority. getUriForFile
        // throws IllegalArgumentException for a file outside the provider's configured paths.
        Uri uri = FileProvider.getUriForFile(this, "com.belderia.idcardwallet.fileprovider", file);
        intent.setDataAndType(uri, "application/pdf");
        Intent chooser = Intent.createChooser(intent, "Open File");
        try {
            startActivity(chooser);
        } catch (ActivityNotFoundException ex) {
            CustomSnackBar("No app to read PDF File");
        }
    }

    /**
     * Shows a long Snackbar on the root layout; any exception while building or showing it is only
     * logged.
     */
    public void CustomSnackBar(String value) {
        try {
            Snackbar.make(binding.linMain, value, Snackbar.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openDialog(final int position, View view) {
        PopupMenu popup = new PopupMenu(context, view);
        // Force the popup menu to show item icons
        try {
            // Finds the private mPopup helper by field name and calls its setForceShowIcon(true)
            // through reflection. If no such field exists the loop simply ends; if the lookup or
            // call throws, the error is logged. Either way the menu still shows.
            Field[] fields = popup.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popup);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper
                            .getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod(
                            "setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        popup.getMenuInflater().inflate(R.menu.pdf_menu, popup.getMenu());

        MenuItem item_delete = popup.getMenu().findItem(R.id.ic_Delete);
        // Colors the Delete title by spanning the carddelete color over its whole text.
        SpannableString s_Delete = new SpannableString(item_delete.getTitle().toString());
        s_Delete.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.carddelete)), 0, s_Delete.length(), 0);
        item_delete.setTitle(s_Delete);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.ic_share:

                        // Sharing copies the file first; see shareFileAbove29.
                        shareFile(adapter.getData().get(position).getPdf_path());
                        break;
                    case R.id.ic_open:


                        // Same branching as a plain tap on the row.
                        isAnyActionDone = true;
                        if (flag) {
                            if (isMultiSelect) {
                                multi_select(adapter.getData().get(position));
                            }
                        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            openFileAbove29(Uri.parse(adapter.getData().get(position).getPdf_path()));
                        } else {
                            openFile(adapter.getData().get(position).getPdf_path());
                        }
                        break;

                    case R.id.ic_Delete:

                        // Single delete: position indexes the adapter's current list, which may be
                        // the filtered one.
                        openDeleteDialog(position, false);

                        break;
                }
                return false;
            }
        });

        popup.show(); //showing popup menu
    }

    private void shareFile(String s) {
        // Every share goes through shareFileAbove29, which itself branches on the SDK level, so it
        // accepts both a file path and a content URI string.
        shareFileAbove29(s);
    }

    /**
     * Shares a file path directly through the FileProvider, without making a copy first.
     */
    public void shareFileBelow29(String filePath) {
        isAnyActionDone = true;
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sharingIntent.setType("application/pdf");
        Uri uriToImage = FileProvider.getUriForFile(this, "com.belderia.idcardwallet.fileprovider", new File(filePath));
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);

        try {
            startActivity(Intent.createChooser(sharingIntent, "Share File "));
        } catch (ActivityNotFoundException e) {
            CustomSnackBar("No app to share PDF File");

        }
    }
    private void showProgressBar() {
        // Shown while the share copy runs in the background, and hidden when its result arrives.
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
    }


    private void shareFileAbove29(String fileUri) {

       showProgressBar();
        // Copy the file to internal storage in the background, then share the copy
        disposable.add(Observable.fromCallable(() -> {
            Uri uri;
            // Up to 29 the string is a file path (see init) and is wrapped by the FileProvider;
            // otherwise it is already a content URI.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                File file = new File(fileUri);
                uri = FileProvider.getUriForFile(this, "com.belderia.idcardwallet.fileprovider", file);
            } else {
                uri = Uri.parse(fileUri);
            }
            // Runs on an io thread. A null result becomes an empty string because fromCallable may
            // not emit null.
            String temFile = App_Constant.copyFileToInternalStorage(this, uri, "temp");

            if (temFile != null) {
                return temFile;
            }
            return "";
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(file -> {

            // Hidden before the result is checked, so the spinner goes away after both a success
            // and a failed copy.
            hideProgressBar();
            // An empty string means the copy failed.
            if (file != null && !file.isEmpty()) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setType("application/pdf");
                    // The temporary copy is shared through the app's FileProvider, so the
                    // receiving app gets a content URI with a read grant.
                    Uri uriToImage = FileProvider.getUriForFile(this, "com.belderia.idcardwallet.fileprovider", new File(file));
                    intent.putExtra(Intent.EXTRA_STREAM, uriToImage);

                    try {
                        startActivity(
                                Intent.createChooser(
                                        intent, getString(R.string.share_image)));
                    } catch (final ActivityNotFoundException exception) {
                      CustomSnackBar("No app to share PDF File");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                CustomSnackBar("File can't be shared");
            }
        }));
    }

    /**
     * Reads the DATA column, an absolute path, from the first row for this URI. Returns null when
     * the query returns no cursor.
     */
    public String getPath(Uri uri) {
        String filePath = null;

        String[] filePathColumn = {MediaStore.MediaColumns.DATA};
        Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);

        if (cursor == null) {
            return null;
        } else {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            cursor.moveToFirst();
            filePath = cursor.getString(columnIndex);
            cursor.close();
        }
        return filePath;
    }

    /**
     * Finds the _ID of a Files row whose display name matches with LIKE, so % and _ in displayName
     * act as wildcards. Returns the first match's id, or null when there is none.
     */
    Long getIdFromDisplayName(String displayName) {
        String[] projection = {MediaStore.Images.Media._ID};

        ContentResolver contentResolver = getContentResolver();

        Cursor cursor = contentResolver.query(
                MediaStore.Files.getContentUri("external"),
                projection,
                MediaStore.Images.Media.DISPLAY_NAME + " LIKE ?",
                new String[]{displayName},
                null);

// Move to first row
        cursor.moveToFirst();

        if (cursor.getCount() > 0) {
            int idColumn = cursor.getColumnIndex(projection[0]);
            long id = cursor.getLong(idColumn);
            cursor.close();
            return id;
        } else {
            cursor.close();
            return null;
        }

    }

    private void openDeleteDialog(final int position, final boolean isMultiDelete) {
        deleteDialog = new Dialog(this);
        deleteDialog.setContentView(R.layout.delete_dialog);
        deleteDialog.setCancelable(true);
        // A transparent window background and full-width layout, so only the dialog layout's own
        // content is drawn.
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        deleteDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteDialog.show();
        final CardView buttonCancel = deleteDialog.findViewById(R.id.buttoncanceldelete);
        CardView buttonOk = deleteDialog.findViewById(R.id.buttonokdelete);

        buttonOk.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Dismissed before the deletion, so the dialog is gone even when the adapter
                // updates take a moment.
                deleteDialog.dismiss();

                isAnyActionDone = true;
                if (isMultiDelete) {
                    for (int i = 0; i < multiselect_list.size(); i++) {
                        // Above API 29 the path is a content URI and is deleted through the
                        // ContentResolver. Otherwise the file is deleted on disk and passed to
                        // App_Constant.refreshFiles.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            getContentResolver().delete(Uri.parse(multiselect_list.get(i).getPdf_path()), null, null);
                        } else {
                            File file = new File(multiselect_list.get(i).getPdf_path());
                            file.delete();
                            App_Constant.refreshFiles(GeneratedPdfActivity.this, file);
                        }

                        // With a filter active, the item is also removed from pdfList, so clearing
                        // the filter does not bring the deleted file back.
                        if (filterFlag) {
                            index = pdfList.indexOf(multiselect_list.get(i));
                            pdfList.remove(index);
                        }
                        // Found by equality rather than position, because earlier removals in this
                        // loop shift the positions.
                        index = adapter.getData().indexOf(multiselect_list.get(i));
                        adapter.getData().remove(index);
                    }
                    // One full refresh after the loop. Finishing the mode then runs
                    // onDestroyActionMode, which clears the selection and updates the empty view.
                    adapter.notifyDataSetChanged();
                    mActionMode.finish();
                } else {
                    // Looks the item up before adapter.remove drops it, since afterwards position
                    // no longer points to it.
                    if (filterFlag) {
                        index = pdfList.indexOf(adapter.getData().get(position));
                        pdfList.remove(index);
                    }

                    adapter.remove(position);
                    setNoData();
                }

                Toast.makeText(GeneratedPdfActivity.this, "File Deleted!", Toast.LENGTH_SHORT).show();
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                deleteDialog.dismiss();
            }
        });


    }

    /**
     * Matches against the lowercased file name, so the query "card" matches "IdCard_1.pdf". An
     * empty query clears filterFlag and puts the full pdfList back.
     */
    private void filterByTag(String str) {
        if (!str.isEmpty()) {
            filterFlag = true;
            tempArrayList = new ArrayList<>();
            for (PdfDirc s : pdfList) {
                if (s.getPdf_name().toLowerCase().contains(str)) {
                    tempArrayList.add(s);
                }
            }
            adapter.setData(tempArrayList, filterFlag);
        } else {
            filterFlag = false;
            adapter.setData(pdfList, false);
        }

    }

    /**
     * Clears the selection and refills it with every item the adapter currently shows; five shown
     * items give "5 Selected". An empty list finishes the mode instead.
     */
    private void SelectAll() {
        multiselect_list.clear();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (mActionMode != null) {
                if (!multiselect_list.contains(i))
                    multiselect_list.add(adapter.getData().get(i));
            }
        }
        if (multiselect_list.size() > 0)
            mActionMode.setTitle("" + multiselect_list.size() + " Selected");
        else
            mActionMode.finish();
        refreshAdapter();
    }

    /**
     * The selection mode that a long press starts: select all or delete the selected files.
     * Ending it clears the selection and leaves the list in its normal tap mode.
     */
    private final ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Keeps the inflated menu in context_menu; returning true lets the mode start.
            mode.getMenuInflater().inflate(R.menu.pdf_select_menu, menu);
            context_menu = menu;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returns false because the menu is never changed after it is created.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.action_select_all) {
                SelectAll();
                return true;
            }
            if (item.getItemId() == R.id.action_delete) {
                // Bulk delete ignores the position argument and works on multiselect_list.
                openDeleteDialog(0, true);
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Resets every selection flag, so the next tap opens a file again.
            mActionMode = null;
            isMultiSelect = false;
            flag = false;
            // A new list is assigned rather than the old one being cleared; refreshAdapter then
            // hands it to the adapter so no row stays highlighted.
            multiselect_list = new ArrayList<>();
            refreshAdapter();
            setNoData();
        }
    };

    @Override
    protected void onDestroy() {
        // A share copy still running has no screen left to share from.
        disposable.dispose();
        super.onDestroy();
    }

    public void refreshAdapter() {
        // Points the adapter's selection at the current multiselect_list, which may have been
        // replaced, and its dirList at its current data, then redraws every row.
        adapter.selected_usersList = multiselect_list;
        adapter.dirList = (ArrayList<PdfDirc>) adapter.getData();
        adapter.notifyDataSetChanged();
    }
}
