/*
 * Maps five data-binding layouts to their generated binding classes, and maps back from a root tag
 * or a property id. getDataBinder turns a layout resource id into a small internal index through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the inflated root view's tag against the expected
 * "layout/<name>_0" string before building the matching Impl. getLayoutId goes from a tag back to
 * a layout id, and convertBrIdToString goes from a BR id to a property name. Both of those lookups
 * sit in nested holder classes, whose static maps fill the first time each holder is used.
 */
package com.belderia.idcardwallet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belderia.idcardwallet.databinding.ActivityGeneratedPdfBindingImpl;
import com.belderia.idcardwallet.databinding.ActivityRestoreListBindingImpl;
import com.belderia.idcardwallet.databinding.DialogAddBindingImpl;
import com.belderia.idcardwallet.databinding.DialogConfRestoreBindingImpl;
import com.belderia.idcardwallet.databinding.RestoreDrivrBackupBindingImpl;

import java.util.HashMap;

/**
 * Maps each data-binding layout that the app inflates to its generated Impl class, checking the
 * root tag that the layout carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not mapped".
   */
  private static final int LAYOUT_ACTIVITYGENERATEDPDF = 1;

  private static final int LAYOUT_ACTIVITYRESTORELIST = 2;

  private static final int LAYOUT_DIALOGADD = 3;

  private static final int LAYOUT_DIALOGCONFRESTORE = 4;

  private static final int LAYOUT_RESTOREDRIVRBACKUP = 5;

  /**
   * The capacity of 5 matches the five layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generated_pdf, LAYOUT_ACTIVITYGENERATEDPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restore_list, LAYOUT_ACTIVITYRESTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add, LAYOUT_DIALOGADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_conf_restore, LAYOUT_DIALOGCONFRESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.restore_drivr_backup, LAYOUT_RESTOREDRIVRBACKUP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put yields 0, so the method skips to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag means the view was not inflated from a data-binding layout, which is treated as
      // a hard error rather than a null return.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGENERATEDPDF: {
          // Any tag other than the expected one throws below, so a binding is never built over the
          // wrong view tree.
          if ("layout/activity_generated_pdf_0".equals(tag)) {
            return new ActivityGeneratedPdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_generated_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTORELIST: {
          if ("layout/activity_restore_list_0".equals(tag)) {
            return new ActivityRestoreListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_restore_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADD: {
          if ("layout/dialog_add_0".equals(tag)) {
            return new DialogAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFRESTORE: {
          if ("layout/dialog_conf_restore_0".equals(tag)) {
            return new DialogConfRestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_conf_restore is invalid. Received: " + tag);
        }
        case  LAYOUT_RESTOREDRIVRBACKUP: {
          if ("layout/restore_drivr_backup_0".equals(tag)) {
            return new RestoreDrivrBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restore_drivr_backup is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No mapped layout has a <merge> root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/dialog_add_0" yields R.layout.dialog_add, while an unknown tag yields
    // 0, the same as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 2 are stored, so an id such as 1 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class, so its map is built on the first convertBrIdToString call rather than when the
   * mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.model, "model");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_generated_pdf_0", R.layout.activity_generated_pdf);
      sKeys.put("layout/activity_restore_list_0", R.layout.activity_restore_list);
      sKeys.put("layout/dialog_add_0", R.layout.dialog_add);
      sKeys.put("layout/dialog_conf_restore_0", R.layout.dialog_conf_restore);
      sKeys.put("layout/restore_drivr_backup_0", R.layout.restore_drivr_backup);
    }
  }
}
