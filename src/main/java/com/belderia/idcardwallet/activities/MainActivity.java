/*
 * Shows the saved card categories in a list and lets the user add new ones, either from an inline
 * panel or from an options-menu dialog with an image picker. Tapping a category opens its card
 * list, and the result updates that row's count. A side drawer holds backup and restore, purchase,
 * legal pages, sharing, rating and the app-lock switch. A Drive backup runs in this order:
 * authorizePermission, then fetchUserEmail on an io thread, then backupData, which hands the
 * upload to BackupRestore and sends the file in backupInDrive; authorizationLauncher re-enters the
 * same chain after the user consents. Static fields hold the interstitial ad and the counters that
 * BackPressedAd and LoadAd share with other screens.
 */
package com.belderia.idcardwallet.activities;

import android.Manifest;
import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belderia.idcardwallet.MyApp;
import com.belderia.idcardwallet.R;
import com.belderia.idcardwallet.adapters.CallAdapter;
import com.belderia.idcardwallet.adapters.List_ImageAdapter;
import com.belderia.idcardwallet.backupRestore.BackupRestore;
import com.belderia.idcardwallet.backupRestore.BackupRestoreProgress;
import com.belderia.idcardwallet.backupRestore.OnBackupRestore;
import com.belderia.idcardwallet.backupRestore.RestoreDriveListActivity;
import com.belderia.idcardwallet.backupRestore.RestoreRowModel;
import com.belderia.idcardwallet.database.DatabaseHelper;
import com.belderia.idcardwallet.databinding.BackupRestoreBinding;
import com.belderia.idcardwallet.databinding.DialogAddBinding;
import com.belderia.idcardwallet.databinding.DialogVersion14Binding;
import com.belderia.idcardwallet.interfaces.RecyclerItemClickNew;
import com.belderia.idcardwallet.interfaces.adBackScreenListener;
import com.belderia.idcardwallet.models.CategoryRowModel;
import com.belderia.idcardwallet.preference.StoredPreferencesValue;
import com.belderia.idcardwallet.utils.AppPref;
import com.belderia.idcardwallet.utils.App_Constant;
import com.belderia.idcardwallet.utils.BetterActivityResult;
import com.belderia.idcardwallet.utils.FullDrawerLayout;
import com.belderia.idcardwallet.utils.IDAdConstants;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.auth.api.identity.AuthorizationRequest;
import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException;
import com.google.api.client.googleapis.media.MediaHttpUploader;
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnItemSelectedListener so that the image spinner in the options-menu add dialog
 * reports its selection to onItemSelected, which sets addImage.
 */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Read once in onCreate from App_Constant.isLockOn. The lock switch listener checks it to
     * decide whether the lock may be turned on.
     */
    public static boolean applock;
    FrameLayout flAdplaceholder, frmShimmer, bannerView;
    AlertDialog mMyDialog;
    FullDrawerLayout drawerLayout;
    RecyclerView recyclerView, recyclerTypes;
    DatabaseHelper dbhelper;
    ArrayList<CategoryRowModel> catList;
    RelativeLayout rel_add_dialog;
    CallAdapter callAdapter;
    EditText edt_category;
    TextView txt_cat;
    CardView btn_add, img_close, proversion;
    ImageView llDrawer;
    Context context;
    List<CategoryRowModel> cardget_image;
    Spinner spin_image;
    List_ImageAdapter list_imageAdapter;
    FloatingActionButton fab;
    ImageView close;
    Activity home_activity = null;
    /**
     * Requested again under request code 1005 when onRequestPermissionsResult finds a denial that
     * still allows a rationale.
     */
    String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    String title = "Support us by giving rate and your precious review !!\nIt will take few seconds only.";
    String playStoreUrl = "https://play.google.com/store/apps/details?id=com.belderia.idcardwallet";
    LinearLayout llAdBack, backuprestore, terms, privacy, share, rateUs, generatedpdf;
    /**
     * Registered in a field initializer, so it exists before the activity starts, as androidx
     * requires. The card list, restore and app-settings screens each pass their own callback to
     * it.
     */
    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    /**
     * Collects the Rx subscriptions for the email lookup and the Drive upload.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    Switch switchappLock;
    private BackupRestore backupRestore;
    private BackupRestoreProgress progressDialog;
    /**
     * Maps an image key (1 to 13) to a drawable. The key, not the drawable, is stored with a
     * category. Insertion order is kept, so spinner position p always maps to key p + 1.
     */
    private static LinkedHashMap<Integer, Integer> entryUIChooseImage = new LinkedHashMap<>();
    /**
     * The image key given to addcategory by both add buttons. It starts at 1 and then holds
     * whatever the dialog spinner last selected.
     */
    int addImage = 1;
    /**
     * Rebuilt by getEntryUIChooseImageList each time the add dialog opens. onItemSelected indexes
     * it by spinner position.
     */
    static ArrayList<Map.Entry<Integer, Integer>> entries;
    /**
     * Built again on every backupData call. backupInDrive reads it on the io thread.
     */
    Drive driveService;
    Dialog versionDialog;
    DialogVersion14Binding version14Binding;

    static {
        // Keys 1 to 12 are the ones firstdefaultinsert assigns to the default categories. Key 13
        // is only reached through the spinner.
        entryUIChooseImage.put(1, R.drawable.driving_card);
        entryUIChooseImage.put(2, R.drawable.passport);
        entryUIChooseImage.put(3, R.drawable.rc_book);
        entryUIChooseImage.put(4, R.drawable.debit_card);
        entryUIChooseImage.put(5, R.drawable.credit_card);
        entryUIChooseImage.put(6, R.drawable.busines_card);
        entryUIChooseImage.put(7, R.drawable.shopping_card);
        entryUIChooseImage.put(8, R.drawable.office_id_card);
        entryUIChooseImage.put(9, R.drawable.transport_card);
        entryUIChooseImage.put(10, R.drawable.insurance_card);
        entryUIChooseImage.put(11, R.drawable.aadhar_card);
        entryUIChooseImage.put(12, R.drawable.voting_card);
        entryUIChooseImage.put(13, R.drawable.others_card);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.add_activity);
        dbhelper = new DatabaseHelper(this);

        // The version dialog cannot be cancelled. It reappears on every launch until its OK button
        // records the flag.
        if (!AppPref.getVersion_1_4()) {
            OpenVersion_1_4_Dialog();
        }

        // Runs before getcategory further down, so the very first list already contains the
        // default categories.
        if (StoredPreferencesValue.isFirstLaunch(this)) {
            firstdefaultinsert();
        }

        home_activity = this;
        context = this;

        flAdplaceholder = findViewById(R.id.frmMainBannerView);
        frmShimmer = findViewById(R.id.frmShimmer);
        bannerView = findViewById(R.id.bannerView);
        drawerLayout = findViewById(R.id.drawerLayout);
        backuprestore = findViewById(R.id.backUpRestore);
        proversion = findViewById(R.id.nav_pro_version);
        terms = findViewById(R.id.terms);
        privacy = findViewById(R.id.privacy);
        share = findViewById(R.id.share);
        rateUs = findViewById(R.id.rateUs);
        generatedpdf = findViewById(R.id.generatedpdf);
        close = findViewById(R.id.close);
        switchappLock = findViewById(R.id.switchappLock);

        // Preloads the static interstitial unless the user is ad-free. BackPressedAd later shows
        // it.
        LoadAd();
        IDAdConstants.loadBanner(this, flAdplaceholder, frmShimmer, bannerView);

        toolbarset();

        // catList is the adapter's backing list. Every add, edit or reload changes it in place and
        // then notifies callAdapter.
        catList = new ArrayList<>();
        catList.addAll(dbhelper.getcategory());

        recyclerView = findViewById(R.id.recyclerview);
        callAdapter = new CallAdapter(this, catList, new RecyclerItemClickNew() {
            @Override
            public void onClick(int position, int action) {
                // Only action 2 (open the category) is handled here. Any other action code from
                // the adapter is ignored.
                if (action == 2) {
                    Intent intent = new Intent(MainActivity.this, IDCardListActivity.class);
                    // The category id travels as a string. The result hands it back under "card",
                    // and parseInt turns it back into the id.
                    intent.putExtra("card", String.valueOf(catList.get(position).getId()));
                    intent.putExtra("cardget", catList.get(position).getName());
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activityLauncher.launch(intent, result -> {
                        // With no result data, for example when the user returns without a result
                        // being set, no row changes here. onResume still redraws the list.
                        if (result.getData() != null) {
                            Intent data = result.getData();
                            String cardget = data.getStringExtra("card");
                            int total = data.getIntExtra(App_Constant.totalCount, 0);

                            // A probe model with only its id set. indexOf finds the row whose
                            // model equals it, and -1 leaves the list alone. For example, "card" =
                            // "5" with totalCount 3 sets total 3 on the row for id 5 and redraws
                            // only that row.
                            CategoryRowModel model = new CategoryRowModel();
                            model.setId(Integer.parseInt(cardget));
                            int idx = catList.indexOf(model);
                            if (idx != -1) {
                                catList.get(idx).setTotal(total);
                                callAdapter.notifyItemChanged(idx);
                            }
                        }
                    });
                }
            }
        });

        LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(callAdapter);

        // The inline add panel starts hidden. The fab shows it, and a tap on its background, the
        // close card or a successful add hides it.
        rel_add_dialog = findViewById(R.id.rel_dialog);
        rel_add_dialog.setVisibility(View.GONE);
        rel_add_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_add_dialog.setVisibility(View.GONE);
            }
        });

        edt_category = findViewById(R.id.edt_category);
        txt_cat = findViewById(R.id.txt_cat);
        btn_add = findViewById(R.id.btn_add);
        img_close = findViewById(R.id.img_close);
        fab = findViewById(R.id.fab);
        spin_image = findViewById(R.id.spin_image);
        llDrawer = findViewById(R.id.llDrawer);

        generatedpdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, GeneratedPdfActivity.class);
                startActivity(intent);
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.close();
            }
        });

        // Both objects are created once and reused for every backup. backupInDrive dismisses the
        // progress dialog when the upload finishes.
        backupRestore = new BackupRestore(this);
        progressDialog = new BackupRestoreProgress(this);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rel_add_dialog.setVisibility(View.VISIBLE);
            }
        });

        llDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Trimming is used only to test for emptiness; the untrimmed text is what gets
                // stored. For example, "   " shows the toast, while " Gym " is saved with its
                // spaces.
                if (!(edt_category.getText().toString().trim().equals(""))) {
                    rel_add_dialog.setVisibility(View.GONE);
                    // The database insert happens first, and its return value goes into the new
                    // model together with addImage and the name, so the list row mirrors the
                    // stored record.
                    catList.add(new CategoryRowModel(dbhelper.addcategory(edt_category.getText().toString(), addImage), addImage,
                            edt_category.getText().toString()));
                    callAdapter.notifyDataSetChanged();
                    // Clears the field so the panel is empty the next time it opens.
                    edt_category.setText(null);
                } else {
                    Toast toast = Toast.makeText(MainActivity.this, "Enter card title..", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rel_add_dialog.setVisibility(View.GONE);
            }
        });

        backuprestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh chooser dialog is inflated on each click. It fills the width and has a
                // transparent background so the layout's own card shape shows.
                BackupRestoreBinding binding = BackupRestoreBinding.inflate(LayoutInflater.from(MainActivity.this));
                final Dialog dialog = new Dialog(MainActivity.this);
                dialog.setContentView(binding.getRoot());
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }
                dialog.show();
                dialog.setCanceledOnTouchOutside(true);
                binding.driveBackup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Authorization finishes asynchronously, so the dialog closes at once and
                        // the backup carries on from the authorization callbacks.
                        authorizePermission();
                        dialog.dismiss();
                    }
                });
                binding.restoreDrive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the restore screen returns data, the whole list is reloaded from
                        // the database, because a restore may have changed every stored category.
                        activityLauncher.launch(new Intent(MainActivity.this, RestoreDriveListActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), result -> {
                            if (result.getData() != null) {
                                catList.clear();
                                catList.addAll(dbhelper.getcategory());
                                callAdapter.notifyDataSetChanged();
                            }
                        });
                        dialog.dismiss();
                    }
                });
            }
        });

        proversion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AppPurchaseActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });

        terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IDCardDisclosure.uriparse(MainActivity.this, IDCardDisclosure.strTermsUri);
            }
        });

        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IDCardDisclosure.uriparse(MainActivity.this, IDCardDisclosure.strPrivacyUri);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareapp();
            }
        });

        rateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App_Constant.showRatingDialog(MainActivity.this, "How was your experience with us?", "https://play.google.com/store/apps/details?id=com.belderia.idcardwallet");
            }
        });

        // applock is captured only here. The two branches below copy the stored lock preference
        // into the switch and write the same value back.
        applock = App_Constant.isLockOn(this);
        if (AppPref.isSystemLock()) {
            switchappLock.setChecked(true);
            AppPref.setSystemLock(true);
        } else {
            switchappLock.setChecked(false);
            AppPref.setSystemLock(false);
        }

        // The lock can only be enabled when a device screen lock is set
        switchappLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the value captured in onCreate. A screen lock set while this activity stays
                // open is not seen until onCreate runs again.
                if (applock) {
                    if (isChecked) {
                        switchappLock.setChecked(true);
                        AppPref.setSystemLock(true);
                    } else {
                        switchappLock.setChecked(false);
                        AppPref.setSystemLock(false);
                    }
                } else {
                    // Without a device lock the switch is forced back off and nothing is stored.
                    switchappLock.setChecked(false);
                    App_Constant.showSnackbar(MainActivity.this, "Please Set First Screen Lock");
                }
            }
        });
    }

    /**
     * Both arrays are read in parallel, so category[j] gets image key imgvalues[j]; for example,
     * "Passport" gets key 2, the passport drawable. The loop runs to imgvalues.length, so the two
     * arrays must stay the same length. The first-launch flag is cleared even when dbhelper is
     * null.
     */
    public void firstdefaultinsert() {
        String category[] = {"Passport", "Shopping Cards", "Driving Licence", "Business Card", "RC Book", "Office ID card", "Debit Card",
                "Credit Card", "Transport Card", "Insurance Card", "Aadhar Card", "Voting Card"};
        final int[] imgvalues = {2, 7, 1, 6, 3, 8, 4, 5, 9, 10, 11, 12};

        if (dbhelper != null) {
            for (int j = 0; j < imgvalues.length; j++) {
                dbhelper.addcategory(category[j], imgvalues[j]);
            }
        }
        StoredPreferencesValue.setFirstLaunch(this, false);
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch. Only the OK card closes it
     * and sets the version flag.
     */
    public void OpenVersion_1_4_Dialog() {
        versionDialog = new Dialog(this, R.style.DialogCustomTheme);
        version14Binding = DialogVersion14Binding.inflate(LayoutInflater.from(this));
        versionDialog.setContentView(version14Binding.getRoot());
        versionDialog.setCancelable(false);
        versionDialog.setCanceledOnTouchOutside(false);
        versionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        versionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        versionDialog.show();

        version14Binding.cardOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                versionDialog.dismiss();
                AppPref.setVersion_1_4(true);
            }
        });
    }

    /**
     * Installs the toolbar as the action bar, so the menu from onCreateOptionsMenu, including
     * action_add, appears in it.
     */
    public void toolbarset() {
        Toolbar toolbar = findViewById(R.id.app_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from catList as it stands and does not query the database again. Counts change
        // only through the card-list result callback.
        callAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true when the context or the permission list is null. Otherwise it returns false at
     * the first permission that is not granted.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int result;
        switch (requestCode) {
            // Walks the results in order. A denial (PERMISSION_DENIED) that still allows a
            // rationale sets result 1 and keeps going. A denial without one opens the settings
            // alert and stops at result 2. For example, if both are denied, the first with a
            // rationale and the second without, result goes 1 then 2, so the alert shows and no
            // new request is made.
            case 1005:
                int i;
                int length = permissions.length;
                result = 0;
                for (i = 0; i < length; i++) {
                    String permission = permissions[i];
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        if (shouldShowRequestPermissionRationale(permission)) {
                            result = 1;
                        } else {
                            show_alert();
                            result = 2;
                            break;
                        }
                    }
                }
                // Only a rationale-allowed denial leads to asking again, under the same request
                // code.
                if (result == 1) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 1005);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * The alert cannot be cancelled. OK opens this package's app-details settings page and ignores
     * whatever comes back. mMyDialog is kept so that the button handler can dismiss it.
     */
    public void show_alert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("This application requires permission. Please ensure that this is enabled in settings, then press the back button to continue ");
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activityLauncher.launch(intent, result -> result.getData());
                mMyDialog.dismiss();
            }
        });
        mMyDialog = builder.show();
    }

    @Override
    public void onBackPressed() {
        // The first back press ever shows the rating dialog and records that it was shown. The
        // action dialog follows only while its own flag is unset and Splash_Activity.isRate is
        // true, and this branch clears isRate, so it needs isRate true again before it repeats.
        // Either dialog uses up the back press; otherwise the activity closes normally.
        if (!AppPref.ISRateUS(this)) {
            Splash_Activity.isRate = false;
            AppPref.setRateUS(this, true);
            App_Constant.showRatingDialog(this, "How was your experience with us?", "https://play.google.com/store/apps/details?id=com.belderia.idcardwallet");
        } else if (!AppPref.IsRateUsAction(this) && Splash_Activity.isRate) {
            Splash_Activity.isRate = false;
            AppPref.setIsRateusAction(this, true);
            App_Constant.showDialogAction(this, "How was your experience with us?", "https://play.google.com/store/apps/details?id=com.belderia.idcardwallet");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_add:
                // Builds a new add dialog on every menu tap. Unlike the inline panel, it has an
                // image spinner backed by entryUIChooseImage.
                final DialogAddBinding dialogAddBinding = DialogAddBinding.inflate(LayoutInflater.from(context));
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(dialogAddBinding.getRoot());
                dialog.show();
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                cardget_image = new ArrayList<>();
                cardget_image.addAll(catList);

                // Spinner selections go to onItemSelected, which sets addImage. For example,
                // choosing position 2 gives key 3, the rc_book image, for the next added category.
                dialogAddBinding.spinImage.setOnItemSelectedListener(this);
                // getEntryUIChooseImageList rebuilds entries from the map, so the adapter's
                // positions and onItemSelected index the same list.
                list_imageAdapter = new List_ImageAdapter(getApplicationContext(), getEntryUIChooseImageList());
                dialogAddBinding.spinImage.setAdapter(list_imageAdapter);
                list_imageAdapter.notifyDataSetChanged();

                dialogAddBinding.btnAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!(dialogAddBinding.edtCategory.getText().toString().trim().equals(""))) {
                            // Uses the same trimmed-emptiness check and insert-then-add order as
                            // the inline panel. It also hides that panel in case it is showing.
                            rel_add_dialog.setVisibility(View.GONE);
                            catList.add(new CategoryRowModel(dbhelper.addcategory(dialogAddBinding.edtCategory.getText().toString(), addImage), addImage,
                                    dialogAddBinding.edtCategory.getText().toString()));
                            callAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        } else {
                            Toast toast = Toast.makeText(MainActivity.this, "Enter card title..", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                });
                dialogAddBinding.imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Unboxes the map value. A key outside 1 to 13 gives null, which throws NullPointerException
     * here.
     */
    public static int getEntryUIChooseImageByKey(int key) {
        return entryUIChooseImage.get(key);
    }

    /**
     * Replaces the static entries list on each call. Callers and onItemSelected then share that
     * new list.
     */
    public static ArrayList<Map.Entry<Integer, Integer>> getEntryUIChooseImageList() {
        entries = new ArrayList<>(entryUIChooseImage.entrySet());
        return entries;
    }

    /**
     * Asks the Identity authorization API for the Drive app-data scope plus openid and email. If
     * consent is needed, the pending intent goes to authorizationLauncher, which continues the
     * backup. Otherwise the access token is used at once to fetch the account email off the main
     * thread.
     */
    public void authorizePermission() {
        List<Scope> requestedScopes = Arrays.asList(
                new Scope(DriveScopes.DRIVE_APPDATA),
                new Scope("openid"),
                new Scope("email")
        );

        AuthorizationRequest authorizationRequest = AuthorizationRequest.builder()
                .setRequestedScopes(requestedScopes)
                .build();

        com.google.android.gms.auth.api.identity.AuthorizationClient authClient = Identity.getAuthorizationClient(context);

        authClient.authorize(authorizationRequest)
                .addOnSuccessListener(result -> {
                    if (result.hasResolution()) {
                        PendingIntent pendingIntent = result.getPendingIntent();
                        if (pendingIntent != null) {
                            IntentSenderRequest request = new IntentSenderRequest.Builder(pendingIntent.getIntentSender()).build();
                            authorizationLauncher.launch(request);
                        }
                    } else {
                        String accessToken = result.getAccessToken();
                        // The network call runs on the io scheduler and the result is handled on
                        // the main thread. An empty email never reaches backupData.
                        disposable.add(Observable.fromCallable(() -> {
                                    String email = fetchUserEmail(accessToken);
                                    if (!TextUtils.isEmpty(email)) {
                                        return email;
                                    }
                                    // No e-mail could be fetched, ask the user to authorize again
                                    PendingIntent pendingIntent = result.getPendingIntent();
                                    if (pendingIntent != null) {
                                        IntentSenderRequest request = new IntentSenderRequest.Builder(pendingIntent.getIntentSender()).build();
                                        authorizationLauncher.launch(request);
                                    }
                                    // Returns the empty string, so the subscriber's isEmpty check
                                    // skips the backup.
                                    return email;
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(email -> {
                                    if (!TextUtils.isEmpty(email)) {
                                        backupData(email);
                                    }
                                }));
                    }
                })
                .addOnFailureListener(e -> {
                    // A failed authorization is only logged; the user sees no message.
                    Log.d("TAG", "Authorization failed: " + e.getMessage());
                });
    }

    /**
     * Registered in a field initializer, so it exists before the activity starts. It handles both
     * the consent screen from authorizePermission and the recovery screen from backupInDrive. A
     * RESULT_OK with data is turned back into an AuthorizationResult, whose token restarts the
     * email lookup and backup.
     */
    private final ActivityResultLauncher<IntentSenderRequest> authorizationLauncher =
            registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    try {
                        AuthorizationResult authResult = Identity.getAuthorizationClient(this).getAuthorizationResultFromIntent(result.getData());

                        if (authResult.getAccessToken() != null) {
                            String accessToken = authResult.getAccessToken();
                            // Same thread split as in authorizePermission: fetchUserEmail runs on
                            // io and backupData runs on the main thread. An empty email never
                            // reaches backupData.
                            disposable.add(Observable.fromCallable(() -> fetchUserEmail(accessToken))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(email -> {
                                        if (!TextUtils.isEmpty(email)) {
                                            backupData(email);
                                        }
                                    }));
                        }
                    } catch (ApiException e) {
                        Log.e("TAG", "Authorization error: " + e.getMessage());
                    }
                } else {
                    // Covers a cancelled consent as well as a RESULT_OK without data. Nothing is
                    // retried.
                    Log.d("TAG", "Authorization dismissed");
                }
            });

    /**
     * Blocking HTTP GET to the userinfo endpoint using the bearer token, so it must run off the
     * main thread. A 200 response body is read in full, parsed as JSON, and its "email" field
     * returned. Any other status, any IOException, or a body without "email" (getString throws
     * JSONException) all give "".
     */
    public static String fetchUserEmail(String accessToken) {
        try {
            URL url = new URL("https://www.googleapis.com/oauth2/v3/userinfo");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Authorization", "Bearer " + accessToken);

            int responseCode = conn.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = conn.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder response = new StringBuilder();
                String line;

                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }

                reader.close();

                JSONObject json = new JSONObject(response.toString());
                return json.getString("email");

            } else {
                // The error body is read in full and then dropped; the caller only sees "".
                InputStream errorStream = conn.getErrorStream();
                BufferedReader errorReader = new BufferedReader(new InputStreamReader(errorStream));
                StringBuilder errorResponse = new StringBuilder();
                String line;
                while ((line = errorReader.readLine()) != null) {
                    errorResponse.append(line);
                }
                errorReader.close();
                return "";
            }
        } catch (IOException | JSONException e) {
            return "";
        }
    }

    /**
     * Builds a Drive client for the account named by the fetched email, then lets BackupRestore
     * prepare the backup. Of the callbacks, only backupInDrive and onSuccess do any work here.
     */
    private void backupData(String selectedEmail) {
        // The credential asks for the Drive app-data scope and is tied to a Google account type
        // built from the email. It gets its token when a Drive request executes.
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context, Collections.singleton(DriveScopes.DRIVE_APPDATA));
        credential.setSelectedAccount(new Account(selectedEmail, "com.google"));

        driveService = new Drive.Builder(
                new NetHttpTransport(),
                GsonFactory.getDefaultInstance(),
                credential)
                .setApplicationName(context.getString(R.string.app_name))
                .build();

        backupRestore.backupRestore(progressDialog, false, true, null, false, new OnBackupRestore() {
            @Override
            public void restoreData(BackupRestoreProgress progressDialog, String dirString, boolean isDelete, OnBackupRestore onBackupRestore) {
            }

            @Override
            public void getList(ArrayList<RestoreRowModel> driveBackupDataModels) {
            }

            @Override
            public void backupInDrive(File metadata, FileContent mContentStream) {
                // Set on the io thread and read on the main thread, hence an atomic. It records
                // whether the consent screen was launched, so that no success or failure toast is
                // shown in that case.
                AtomicBoolean handledAuthFlow = new AtomicBoolean(false);

                // The upload runs on the io scheduler. For example, a successful execute returns
                // true with the flag false and shows the export-success toast. An IOException
                // returns false with the flag false and shows the failure toast. A recoverable
                // auth error returns false with the flag true and shows no toast.
                disposable.add(Observable.fromCallable(() -> {
                            try {
                                Drive.Files.Create create = driveService.files().create(metadata, mContentStream);
                                MediaHttpUploader uploader = create.getMediaHttpUploader();
                                // With direct upload turned off, the client uses the resumable
                                // media upload protocol.
                                uploader.setDirectUploadEnabled(false);
                                create.execute();
                                handledAuthFlow.set(false);
                                return true;
                            } catch (UserRecoverableAuthIOException e) {
                                Log.d("TAG", "Requesting user authorization");
                                Intent intent = e.getIntent();
                                if (intent != null) {
                                    try {
                                        // IntentSenderRequest needs an IntentSender, so the
                                        // recovery intent is wrapped in an immutable
                                        // PendingIntent. With request code 0 and
                                        // FLAG_UPDATE_CURRENT, a repeat reuses the earlier
                                        // PendingIntent and replaces its extras.
                                        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                                                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                                        IntentSenderRequest request = new IntentSenderRequest.Builder(pendingIntent.getIntentSender()).build();
                                        authorizationLauncher.launch(request);
                                    } catch (Exception ex) {
                                        Log.e("TAG", "Error creating IntentSenderRequest: " + ex.getMessage());
                                    }
                                }
                                handledAuthFlow.set(true);
                                return false;
                            } catch (IOException e) {
                                Log.d("TAG", "backupUserData: " + e.getMessage());
                                handledAuthFlow.set(false);
                                return false;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            // Closes the progress dialog field that was given to backupRestore,
                            // whatever the result.
                            progressDialog.dismissDialog();
                            if (!handledAuthFlow.get())
                                Toast.makeText(context, result ? getString(R.string.export_successfully) : getString(R.string.failed_to_export), Toast.LENGTH_SHORT).show();
                        }));
            }

            @Override
            public void fetchDriveList(BackupRestoreProgress progressDialog, OnBackupRestore onBackupRestore) {
            }

            @Override
            public void onSuccess(boolean isSuccess) {
                // Shows a short toast: the export-success text when isSuccess is true, the
                // failed_to_export text otherwise.
                if (isSuccess) {
                    App_Constant.toastShort(MainActivity.this, getString(R.string.export_successfully));
                } else {
                    App_Constant.toastShort(MainActivity.this, getString(R.string.failed_to_export));
                }
            }

        }, true);
    }

    /**
     * Shares a plain-text description plus a store link built from this package's name through the
     * system chooser. Any exception, such as no app being able to handle the share, is only
     * logged.
     */
    public void shareapp() {
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "ID Card Wallet - Card Holder\n");
            String sAux = "ID Card Wallet - Card Holder\n" +
                    "Store your ID card info such as Passport, RC Book, Driving Licensee at one place\n" +
                    "- 100% data security as it stored in private android storage offline\n" +
                    "- Add your all cards at one safe place, add multiple ids or cards\n" +
                    "- Organized Cards, Easy to find all documents at one place\n" +
                    "- Add your card front and back, save you card info\n" +
                    "- List of Cards Details (for all family members)\n";

            sAux = sAux + "\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
            i.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(Intent.createChooser(i, "Share via"));
        } catch (Exception e) {
            Log.d("", e.toString());
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Turns a spinner position into an image key using entries. For example, position 4 gives
        // key 5, the credit_card image.
        addImage = entries.get(position).getKey();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * Static so that one preloaded ad is shared by every screen that calls BackPressedAd. Each
     * reference is cleared once its ad is shown or fails to show.
     */
    private static InterstitialAd admob_interstitial;
    private static AdManagerInterstitialAd adManagerInterstitialAd;

    /**
     * The continuation of the screen that most recently called BackPressedAd. BackScreen runs it
     * after the ad or instead of it.
     */
    private static adBackScreenListener mAdBackScreenListener;

    /**
     * First lets the waiting screen continue, then preloads another ad only while adCount is below
     * adLimit, which caps how many ads are loaded.
     */
    private static void BackScreen() {
        if (mAdBackScreenListener != null) {
            mAdBackScreenListener.BackScreen();
        }

        if (IDAdConstants.adCount < IDAdConstants.adLimit) {
            LoadAd();
        }
    }

    /**
     * Does nothing for ad-free users. It loads with the application context, so it does not depend
     * on any one activity. The callback clears the references when an ad shows, because an
     * interstitial can be shown only once. Dismissal or a show failure runs BackScreen, which
     * continues navigation and may load the next ad.
     */
    public static void LoadAd() {
        try {
            if (AppPref.getIsAdfree(MyApp.getContext())) {
                return;
            }

            Log.d("Loadad", "called");

            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    BackScreen();
                    admob_interstitial = null;
                    adManagerInterstitialAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    BackScreen();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    admob_interstitial = null;
                    adManagerInterstitialAd = null;
                }
            };

            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(MyApp.getContext(), IDAdConstants.AD_FULL, adRequest,
                    new InterstitialAdLoadCallback() {
                        // Only a loaded ad gets the callback, so BackScreen runs from it only for
                        // ads that were stored here.
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            admob_interstitial = interstitialAd;
                            admob_interstitial.setFullScreenContentCallback(fullScreenContentCallback);
                        }

                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            admob_interstitial = null;
                            super.onAdFailedToLoad(loadAdError);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the ad only when one is loaded and adShown is even, so at most every other call. For
     * example, with adShown 0 and an ad ready, the ad shows and adShown becomes 1. The next call
     * sees 1, skips the ad, runs BackScreen at once and sets 2. adCount rises only when a show is
     * attempted.
     */
    public static void BackPressedAd(final Activity activity, adBackScreenListener mAdBackScreenListener) {
        MainActivity.mAdBackScreenListener = mAdBackScreenListener;
        if (admob_interstitial != null && IDAdConstants.adShown % 2 == 0) {
            try {
                admob_interstitial.show(activity);
            } catch (Exception e) {
                // If show throws, BackScreen runs immediately so the caller's listener still
                // continues.
                BackScreen();
            }
            IDAdConstants.adCount += 1;
            IDAdConstants.adShown += 1;
        } else {
            IDAdConstants.adShown += 1;
            BackScreen();
        }
    }
}
