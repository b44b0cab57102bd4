/*
 * Maps layout resource ids to binding objects for this module's layouts, and maps tag strings and
 * variable ids back to layout ids and names. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small local index from 1 to 18. The switch in getDataBinder
 * then checks the root view's tag string and constructs the matching binding class. getLayoutId
 * runs the reverse direction, from tag string to layout resource id, through InnerLayoutIdLookup,
 * and convertBrIdToString reads InnerBrLookup. All three tables are filled once in static
 * initializers and are only read afterwards.
 */
package com.midatix.zappbase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midatix.zappbase.databinding.ActivityBaseBindingImpl;
import com.midatix.zappbase.databinding.ActivityBaseCustomToolbarBindingImpl;
import com.midatix.zappbase.databinding.ActivityBaseToolbarBindingImpl;
import com.midatix.zappbase.databinding.ActivityZoomImageBindingImpl;
import com.midatix.zappbase.databinding.DialogBottomsheetCustomBindingImpl;
import com.midatix.zappbase.databinding.DialogBottomsheetListableItemBindingImpl;
import com.midatix.zappbase.databinding.DialogCustomBindingImpl;
import com.midatix.zappbase.databinding.DialogListableItemBindingImpl;
import com.midatix.zappbase.databinding.DialogViewPhotoButtonsBindingImpl;
import com.midatix.zappbase.databinding.FragmentWebViewBindingImpl;
import com.midatix.zappbase.databinding.FrameProgressbarBindingImpl;
import com.midatix.zappbase.databinding.LayoutEmptyTextBindingImpl;
import com.midatix.zappbase.databinding.OnlyFrameBindingImpl;
import com.midatix.zappbase.databinding.OnlyRecyclerBindingImpl;
import com.midatix.zappbase.databinding.OnlyRecyclerWithEmptyTextBindingImpl;
import com.midatix.zappbase.databinding.ProgressbarBindingImpl;
import com.midatix.zappbase.databinding.ProgressbarToolbarBindingImpl;
import com.midatix.zappbase.databinding.SwitchZappBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * For an id it does not recognise, each lookup override returns null, or 0 in getLayoutId, to
 * signal that this mapper does not handle that id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1, not 0, because a SparseIntArray lookup returns 0 for a missing key.
   * That makes 0 mean "not one of these layouts", which the > 0 tests in both getDataBinder
   * overloads rely on.
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_ACTIVITYBASECUSTOMTOOLBAR = 2;

  private static final int LAYOUT_ACTIVITYBASETOOLBAR = 3;

  private static final int LAYOUT_ACTIVITYZOOMIMAGE = 4;

  private static final int LAYOUT_DIALOGBOTTOMSHEETCUSTOM = 5;

  private static final int LAYOUT_DIALOGBOTTOMSHEETLISTABLEITEM = 6;

  private static final int LAYOUT_DIALOGCUSTOM = 7;

  private static final int LAYOUT_DIALOGLISTABLEITEM = 8;

  private static final int LAYOUT_DIALOGVIEWPHOTOBUTTONS = 9;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 10;

  private static final int LAYOUT_FRAMEPROGRESSBAR = 11;

  private static final int LAYOUT_LAYOUTEMPTYTEXT = 12;

  private static final int LAYOUT_ONLYFRAME = 13;

  private static final int LAYOUT_ONLYRECYCLER = 14;

  private static final int LAYOUT_ONLYRECYCLERWITHEMPTYTEXT = 15;

  private static final int LAYOUT_PROGRESSBAR = 16;

  private static final int LAYOUT_PROGRESSBARTOOLBAR = 17;

  private static final int LAYOUT_SWITCHZAPP = 18;

  /**
   * Resource ids are large, arbitrary ints, so they are mapped here to the dense 1 to 18 indexes
   * that the switch uses. The capacity of 18 matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Adding a layout needs three matching entries: one here, a case in getDataBinder and a tag
    // entry in InnerLayoutIdLookup. Without all three, lookups for that layout return null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_custom_toolbar, LAYOUT_ACTIVITYBASECUSTOMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_toolbar, LAYOUT_ACTIVITYBASETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_zoom_image, LAYOUT_ACTIVITYZOOMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottomsheet_custom, LAYOUT_DIALOGBOTTOMSHEETCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottomsheet_listable_item, LAYOUT_DIALOGBOTTOMSHEETLISTABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom, LAYOUT_DIALOGCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_listable_item, LAYOUT_DIALOGLISTABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_view_photo_buttons, LAYOUT_DIALOGVIEWPHOTOBUTTONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frame_progressbar, LAYOUT_FRAMEPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_text, LAYOUT_LAYOUTEMPTYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.only_frame, LAYOUT_ONLYFRAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.only_recycler, LAYOUT_ONLYRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.only_recycler_with_empty_text, LAYOUT_ONLYRECYCLERWITHEMPTYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progressbar, LAYOUT_PROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progressbar_toolbar, LAYOUT_PROGRESSBARTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.switch_zapp, LAYOUT_SWITCHZAPP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Yields 0 when layoutId is not in the table, for example a layout from another module. A 0
    // skips the switch and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A missing tag throws instead of returning null, because by this point the layout id did
      // match one of these layouts.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern. If the tag equals the expected string for that
      // layout, the binding is built on the view; otherwise an IllegalArgumentException reports
      // the tag received. For example, R.layout.dialog_custom maps to 7, so a view tagged
      // "layout/dialog_custom_0" yields a DialogCustomBindingImpl and any other tag throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASE: {
          // equals is called on the string constant, so a tag that is not a String simply fails
          // the match and does not cause a cast error.
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASECUSTOMTOOLBAR: {
          if ("layout/activity_base_custom_toolbar_0".equals(tag)) {
            return new ActivityBaseCustomToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_custom_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASETOOLBAR: {
          if ("layout/activity_base_toolbar_0".equals(tag)) {
            return new ActivityBaseToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYZOOMIMAGE: {
          if ("layout/activity_zoom_image_0".equals(tag)) {
            return new ActivityZoomImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_zoom_image is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSHEETCUSTOM: {
          if ("layout/dialog_bottomsheet_custom_0".equals(tag)) {
            return new DialogBottomsheetCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottomsheet_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMSHEETLISTABLEITEM: {
          if ("layout/dialog_bottomsheet_listable_item_0".equals(tag)) {
            return new DialogBottomsheetListableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottomsheet_listable_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOM: {
          if ("layout/dialog_custom_0".equals(tag)) {
            return new DialogCustomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLISTABLEITEM: {
          if ("layout/dialog_listable_item_0".equals(tag)) {
            return new DialogListableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_listable_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIEWPHOTOBUTTONS: {
          if ("layout/dialog_view_photo_buttons_0".equals(tag)) {
            return new DialogViewPhotoButtonsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_view_photo_buttons is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAMEPROGRESSBAR: {
          if ("layout/frame_progressbar_0".equals(tag)) {
            return new FrameProgressbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frame_progressbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYTEXT: {
          if ("layout/layout_empty_text_0".equals(tag)) {
            return new LayoutEmptyTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLYFRAME: {
          if ("layout/only_frame_0".equals(tag)) {
            return new OnlyFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for only_frame is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLYRECYCLER: {
          if ("layout/only_recycler_0".equals(tag)) {
            return new OnlyRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for only_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ONLYRECYCLERWITHEMPTYTEXT: {
          if ("layout/only_recycler_with_empty_text_0".equals(tag)) {
            return new OnlyRecyclerWithEmptyTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for only_recycler_with_empty_text is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSBAR: {
          if ("layout/progressbar_0".equals(tag)) {
            return new ProgressbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progressbar is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSBARTOOLBAR: {
          if ("layout/progressbar_toolbar_0".equals(tag)) {
            return new ProgressbarToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progressbar_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_SWITCHZAPP: {
          if ("layout/switch_zapp_0".equals(tag)) {
            return new SwitchZappBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for switch_zapp is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is unknown here, because every matched case either returns or
    // throws.
    return null;
  }

  /**
   * Overload for a layout given as several root views; only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty input returns null before any lookup, which guarantees that views[0] below
    // exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Uses the same rule as the single-view overload, where 0 means the layout id is unknown.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout id with a tagged first view still falls through
      // to return null. Only a missing tag changes the outcome, by throwing.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0, the value this class uses for "no layout".
    if (tag == null) {
      return 0;
    }
    // Takes the full tag string, so "layout/switch_zapp_0" returns R.layout.switch_zapp. The
    // Integer is unboxed only after the null check, which avoids a NullPointerException for
    // unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 12, because SparseArray.get yields null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists one dependency, the base adapters mapper from the data binding library. A new list and
    // a new mapper instance are created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding variable names keyed by their integer ids, which convertBrIdToString reads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 13 matches the 13 entries put below, ids 0 through 12.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // "_all" takes id 0, and the remaining names take ids 1 to 12 in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "clickCamera");
      sKeys.put(2, "clickGallery");
      sKeys.put(3, "clickHandler");
      sKeys.put(4, "dialogModel");
      sKeys.put(5, "icon");
      sKeys.put(6, "isEmpty");
      sKeys.put(7, "item");
      sKeys.put(8, "selected");
      sKeys.put(9, "showGone");
      sKeys.put(10, "spannableText");
      sKeys.put(11, "text");
      sKeys.put(12, "toolbarModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Holds the reverse of the tag checks in getDataBinder, so each key must be identical to the
     * string its case compares against. If they differ, getLayoutId and getDataBinder disagree
     * about the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Every key has the form "layout/" plus the layout name plus "_0", the same form
      // getDataBinder expects in the root view's tag.
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_base_custom_toolbar_0", R.layout.activity_base_custom_toolbar);
      sKeys.put("layout/activity_base_toolbar_0", R.layout.activity_base_toolbar);
      sKeys.put("layout/activity_zoom_image_0", R.layout.activity_zoom_image);
      sKeys.put("layout/dialog_bottomsheet_custom_0", R.layout.dialog_bottomsheet_custom);
      sKeys.put("layout/dialog_bottomsheet_listable_item_0", R.layout.dialog_bottomsheet_listable_item);
      sKeys.put("layout/dialog_custom_0", R.layout.dialog_custom);
      sKeys.put("layout/dialog_listable_item_0", R.layout.dialog_listable_item);
      sKeys.put("layout/dialog_view_photo_buttons_0", R.layout.dialog_view_photo_buttons);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/frame_progressbar_0", R.layout.frame_progressbar);
      sKeys.put("layout/layout_empty_text_0", R.layout.layout_empty_text);
      sKeys.put("layout/only_frame_0", R.layout.only_frame);
      sKeys.put("layout/only_recycler_0", R.layout.only_recycler);
      sKeys.put("layout/only_recycler_with_empty_text_0", R.layout.only_recycler_with_empty_text);
      sKeys.put("layout/progressbar_0", R.layout.progressbar);
      sKeys.put("layout/progressbar_toolbar_0", R.layout.progressbar_toolbar);
      sKeys.put("layout/switch_zapp_0", R.layout.switch_zapp);
    }
  }
}
