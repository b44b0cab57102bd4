/*
 * Resolves layout resource ids and view tags into concrete binding classes for eight chat layouts,
 * and turns bindable-variable ids into names. A layout id is first narrowed to a small private
 * constant through a sparse lookup. getDataBinder then checks the root view's tag against the
 * expected "layout/<name>_0" string before constructing the matching binding. getLayoutId goes the
 * other way, from tag to layout id, and convertBrIdToString reads a fixed id-to-name table.
 * Layouts this mapper does not know yield null or 0, which leaves them to the two mappers returned
 * by collectDependencies.
 */
package com.midatix.zappchat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.midatix.zappchat.databinding.ChatItemConversationBindingImpl;
import com.midatix.zappchat.databinding.ChatItemFileBindingImpl;
import com.midatix.zappchat.databinding.ChatItemImageBindingImpl;
import com.midatix.zappchat.databinding.ChatItemLocationBindingImpl;
import com.midatix.zappchat.databinding.ChatItemMessageBindingImpl;
import com.midatix.zappchat.databinding.ChatItemUnavailableBindingImpl;
import com.midatix.zappchat.databinding.FragmentChatsBindingImpl;
import com.midatix.zappchat.databinding.FragmentConversationBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The private constants start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as a layout that belongs elsewhere.
   */
  private static final int LAYOUT_CHATITEMCONVERSATION = 1;

  private static final int LAYOUT_CHATITEMFILE = 2;

  private static final int LAYOUT_CHATITEMIMAGE = 3;

  private static final int LAYOUT_CHATITEMLOCATION = 4;

  private static final int LAYOUT_CHATITEMMESSAGE = 5;

  private static final int LAYOUT_CHATITEMUNAVAILABLE = 6;

  private static final int LAYOUT_FRAGMENTCHATS = 7;

  private static final int LAYOUT_FRAGMENTCONVERSATION = 8;

  /**
   * Maps each R.layout id to one of the constants above; the capacity of 8 matches the eight puts
   * in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_conversation, LAYOUT_CHATITEMCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_file, LAYOUT_CHATITEMFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_image, LAYOUT_CHATITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_location, LAYOUT_CHATITEMLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message, LAYOUT_CHATITEMMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_unavailable, LAYOUT_CHATITEMUNAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chats, LAYOUT_FRAGMENTCHATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that was never put gives 0, so the positive check below separates this module's
    // layouts from all others. For example, R.layout.chat_item_file maps to 2, enters the
    // LAYOUT_CHATITEMFILE case, and with tag "layout/chat_item_file_0" yields a
    // ChatItemFileBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only check that the view came from the expected layout, so a missing tag
      // fails with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CHATITEMCONVERSATION: {
          // Only this exact tag is accepted; any other tag for a known layout throws
          // IllegalArgumentException, and the message carries the received value.
          if ("layout/chat_item_conversation_0".equals(tag)) {
            return new ChatItemConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMFILE: {
          if ("layout/chat_item_file_0".equals(tag)) {
            return new ChatItemFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_file is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMIMAGE: {
          if ("layout/chat_item_image_0".equals(tag)) {
            return new ChatItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMLOCATION: {
          if ("layout/chat_item_location_0".equals(tag)) {
            return new ChatItemLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_location is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMMESSAGE: {
          if ("layout/chat_item_message_0".equals(tag)) {
            return new ChatItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_message is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMUNAVAILABLE: {
          if ("layout/chat_item_unavailable_0".equals(tag)) {
            return new ChatItemUnavailableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_unavailable is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHATS: {
          if ("layout/fragment_chats_0".equals(tag)) {
            return new FragmentChatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chats is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONVERSATION: {
          if ("layout/fragment_conversation_0".equals(tag)) {
            return new FragmentConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the lookup, which tells the caller that another
    // mapper has to handle them.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No case here builds a binding from several root
      // views, so after this check the method returns null for every layout.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Inverse of the tag check in getDataBinder: "layout/chat_item_file_0" gives
    // R.layout.chat_item_file, while a null or unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0..22 give null because SparseArray.get is called without a default; for
    // example, 2 gives "chat".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Supplies the mappers that handle layouts and variable ids for which the methods above return
    // null or 0; new instances are built on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.midatix.zappbase.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that the table is filled only when convertBrIdToString first touches
   * it; ids run without gaps from 0 to 22.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "chat");
      sKeys.put(3, "clickCamera");
      sKeys.put(4, "clickGallery");
      sKeys.put(5, "clickHandler");
      sKeys.put(6, "config");
      sKeys.put(7, "contentMessage");
      sKeys.put(8, "description");
      sKeys.put(9, "dialogModel");
      sKeys.put(10, "icon");
      sKeys.put(11, "image");
      sKeys.put(12, "isEmpty");
      sKeys.put(13, "item");
      sKeys.put(14, "me");
      sKeys.put(15, "message");
      sKeys.put(16, "previewUrl");
      sKeys.put(17, "selected");
      sKeys.put(18, "showGone");
      sKeys.put(19, "spannableText");
      sKeys.put(20, "text");
      sKeys.put(21, "toolbarModel");
      sKeys.put(22, "url");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId. Its eight keys are the same strings that getDataBinder
   * compares against, so a layout added in one place must be added in both.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/chat_item_conversation_0", com.midatix.zappchat.R.layout.chat_item_conversation);
      sKeys.put("layout/chat_item_file_0", com.midatix.zappchat.R.layout.chat_item_file);
      sKeys.put("layout/chat_item_image_0", com.midatix.zappchat.R.layout.chat_item_image);
      sKeys.put("layout/chat_item_location_0", com.midatix.zappchat.R.layout.chat_item_location);
      sKeys.put("layout/chat_item_message_0", com.midatix.zappchat.R.layout.chat_item_message);
      sKeys.put("layout/chat_item_unavailable_0", com.midatix.zappchat.R.layout.chat_item_unavailable);
      sKeys.put("layout/fragment_chats_0", com.midatix.zappchat.R.layout.fragment_chats);
      sKeys.put("layout/fragment_conversation_0", com.midatix.zappchat.R.layout.fragment_conversation);
    }
  }
}
