/*
 * Maps layout resource ids to their binding classes for the data binding runtime. A layout id is
 * first turned into a small local constant through a SparseIntArray, then the root view's tag must
 * match the expected "layout/<name>_0" string before the binding is built. getLayoutId does the
 * reverse lookup from tag to layout id. Layouts not listed here give null, and collectDependencies
 * adds the library's base adapter mapper to the search.
 */
package com.privotor.pianotilesgameforbp;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.privotor.pianotilesgameforbp.databinding.ActivityGameBindingImpl;
import com.privotor.pianotilesgameforbp.databinding.ActivityMainBindingImpl;
import com.privotor.pianotilesgameforbp.databinding.DialogConsentBindingImpl;
import com.privotor.pianotilesgameforbp.databinding.DialogFinishBindingImpl;
import com.privotor.pianotilesgameforbp.databinding.DialogQuitBindingImpl;
import com.privotor.pianotilesgameforbp.databinding.HolderItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get yields 0 for a missing key, which the
   * lookup treats as not found.
   */
  private static final int LAYOUT_ACTIVITYGAME = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_DIALOGCONSENT = 3;

  private static final int LAYOUT_DIALOGFINISH = 4;

  private static final int LAYOUT_DIALOGQUIT = 5;

  private static final int LAYOUT_HOLDERITEM = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game, LAYOUT_ACTIVITYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_consent, LAYOUT_DIALOGCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_finish, LAYOUT_DIALOGFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quit, LAYOUT_DIALOGQUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_item, LAYOUT_HOLDERITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout outside the table this is 0 and the method returns null, leaving other mappers
    // to handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view reaching this point without any tag cannot be matched to a layout, so this throws
      // rather than binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGAME: {
          // Only this exact tag passes; for example, a view tagged "layout/activity_main_0"
          // reaching this case throws IllegalArgumentException naming the received tag.
          if ("layout/activity_game_0".equals(tag)) {
            return new ActivityGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONSENT: {
          if ("layout/dialog_consent_0".equals(tag)) {
            return new DialogConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_consent is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFINISH: {
          if ("layout/dialog_finish_0".equals(tag)) {
            return new DialogFinishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGQUIT: {
          if ("layout/dialog_quit_0".equals(tag)) {
            return new DialogQuitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quit is invalid. Received: " + tag);
        }
        case  LAYOUT_HOLDERITEM: {
          if ("layout/holder_item_0".equals(tag)) {
            return new HolderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for holder_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/dialog_quit_0" yields R.layout.dialog_quit; an unknown tag gives 0, the
    // same not-found value as a null tag.
    Integer tmpVal = LayoutTags.ids.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(1);
    // Registers the library's own mapper so the bindings it knows resolve along with these six.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so the tag map is built by class initialization only when getLayoutId first
   * reads it.
   */
  private static class LayoutTags {
    static final HashMap<String, Integer> ids = new HashMap<>(6);
    static {
      ids.put("layout/activity_game_0", R.layout.activity_game);
      ids.put("layout/activity_main_0", R.layout.activity_main);
      ids.put("layout/dialog_consent_0", R.layout.dialog_consent);
      ids.put("layout/dialog_finish_0", R.layout.dialog_finish);
      ids.put("layout/dialog_quit_0", R.layout.dialog_quit);
      ids.put("layout/holder_item_0", R.layout.holder_item);
    }
  }
}
