/*
 * Turns the six bound values into view state for one location row and routes taps on that row back
 * to a ContentEventActions callback. Each setter stores its value, sets one bit in mDirtyFlags
 * under a lock and requests a rebind; executeBindings later takes and clears those bits and
 * updates only the view groups whose mask they hit. Visibility depends on whether the message's
 * sender id matches the current user's id: the right-hand views show your own messages and the
 * left-hand views, with the sender's avatar, show everyone else's. Clicks do not use the dirty
 * flags at all, since the handlers read mChat, mCallback, mContentMessage and mMessage at the
 * moment of the tap.
 */
package com.midatix.zappchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.midatix.zappchat.BR;
import com.midatix.zappchat.R;

/**
 * Implements the Listener interface so each of the three shared OnClickListener objects can call
 * back into _internalCallbackOnClick along with its own source id.
 */
public class ChatItemLocationBindingImpl extends ChatItemLocationBinding implements com.midatix.zappchat.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The two guidelines carry only ids and no expressions, so they are mapped by id into slots 8
   * and 9 of the bindings array; mapBindings fills slots 0–7 with the other views.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.glSeparatorRight, 8);
    sViewsWithIds.put(R.id.glSeparatorLeft, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  // dirty flags
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ChatItemLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 10 is the length of the bindings array and must cover every slot index used below, 0
    // through 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ChatItemLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order matters: 9 and 8 are the left and right guidelines, 3 and 6 the images, 1 the
    // left avatar, 2 and 5 the rows, 4 and 7 the dates, and 0 the root. The local field count of 0
    // matches onFieldChange, which never reports a change.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        );
    // Each mapped view has its tag cleared once it has been found, so these views carry no
    // leftover tag after construction.
    this.ivLeft.setTag(null);
    this.ivRight.setTag(null);
    this.ivUserLeft.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rowLeft.setTag(null);
    this.rowRight.setTag(null);
    this.tvDateLeft.setTag(null);
    this.tvDateRight.setTag(null);
    // Links the root view back to this binding through its tag.
    setRootTag(root);
    // listeners
    mCallback2 = new com.midatix.zappchat.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.midatix.zappchat.generated.callback.OnClickListener(this, 3);
    mCallback1 = new com.midatix.zappchat.generated.callback.OnClickListener(this, 1);
    // Runs last, after every view and listener field has been assigned, so the first
    // executeBindings pass can use all of them.
    invalidateAll();
  }

  /**
   * Sets only bit 0x40 rather than all bits. Every mask tested in executeBindings (0x54, 0x41,
   * 0x40, 0x50) includes 0x40, so this single bit forces each view group to refresh, and it is the
   * only bit that reattaches the click listeners. It also replaces the all-ones starting value of
   * the field.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  /**
   * True from any setter or invalidateAll until executeBindings clears the flags. The check runs
   * under the same lock that the setters use.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Dispatches a generic BR id to the typed setter. An id not listed here returns false and
   * changes nothing, while a value of the wrong type fails at the cast with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.previewUrl == variableId) {
      setPreviewUrl((java.lang.String) variable);
    }
    else if (BR.chat == variableId) {
      setChat((com.midatix.zappchat.domain.model.ChatModel) variable);
    }
    else if (BR.me == variableId) {
      setMe((com.midatix.zappchat.domain.model.ChatUserModel) variable);
    }
    else if (BR.callback == variableId) {
      setCallback((com.midatix.zappchat.domain.model.ContentEventActions) variable);
    }
    else if (BR.message == variableId) {
      setMessage((com.midatix.zappchat.domain.model.MessageModel) variable);
    }
    else if (BR.contentMessage == variableId) {
      setContentMessage((com.midatix.zappchat.domain.model.messages.LocationMessage) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each setter follows the same order: store the field, OR in its own bit under the lock, notify
   * observers of the property, then request a rebind. The bits are previewUrl 0x1, chat 0x2, me
   * 0x4, callback 0x8, message 0x10 and contentMessage 0x20. Setting the same value again still
   * marks the property dirty.
   */
  public void setPreviewUrl(@Nullable java.lang.String PreviewUrl) {
    this.mPreviewUrl = PreviewUrl;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.previewUrl);
    super.requestRebind();
  }
  /**
   * Bit 0x2 appears in no executeBindings mask, so a new chat changes no view; it only matters
   * when a click handler reads mChat. The callback bit 0x8 behaves the same way.
   */
  public void setChat(@Nullable com.midatix.zappchat.domain.model.ChatModel Chat) {
    this.mChat = Chat;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.chat);
    super.requestRebind();
  }
  public void setMe(@Nullable com.midatix.zappchat.domain.model.ChatUserModel Me) {
    this.mMe = Me;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.me);
    super.requestRebind();
  }
  public void setCallback(@Nullable com.midatix.zappchat.domain.model.ContentEventActions Callback) {
    this.mCallback = Callback;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.callback);
    super.requestRebind();
  }
  public void setMessage(@Nullable com.midatix.zappchat.domain.model.MessageModel Message) {
    this.mMessage = Message;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.message);
    super.requestRebind();
  }
  /**
   * Bit 0x20 is likewise absent from every mask; the location message is read only when one of the
   * rows is tapped.
   */
  public void setContentMessage(@Nullable com.midatix.zappchat.domain.model.messages.LocationMessage ContentMessage) {
    this.mContentMessage = ContentMessage;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.contentMessage);
    super.requestRebind();
  }

  /**
   * No observable fields are registered, so a change inside a bound object never marks this
   * binding dirty; only calls to the setters do.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * The flags are read and reset inside one synchronized block, so a setter that runs during this
   * pass sets a fresh bit and triggers another rebind rather than being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Copying the fields into locals means the whole pass works with one set of values even if a
    // setter replaces a field partway through.
    java.lang.String previewUrl = mPreviewUrl;
    com.midatix.zappchat.domain.model.ChatModel chat = mChat;
    com.midatix.zappchat.domain.model.ChatUserModel me = mMe;
    com.midatix.zappchat.domain.model.ContentEventActions callback = mCallback;
    com.midatix.zappchat.domain.model.MessageModel message = mMessage;
    com.midatix.zappchat.domain.model.messages.LocationMessage contentMessage = mContentMessage;
    // 0x54 is 0x40 | 0x10 | 0x04, so this block runs when the message or the current user changes.
    // Example: with senderId "a" and me.id "a", messageIsSenderMe is true, so ivRight and rowRight
    // receive true while ivLeft, ivUserLeft and rowLeft receive false.
    if ((dirtyFlags & 0x54L) != 0) {
      com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.ivLeft, messageIsSenderOther(message, me));
      com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.ivRight, messageIsSenderMe(message, me));
      com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.ivUserLeft, messageIsSenderOther(message, me));
      com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.rowLeft, messageIsSenderOther(message, me));
      com.midatix.zappbase.app.ext.ViewExtKt.setVisibility(this.rowRight, messageIsSenderMe(message, me));
    }
    // 0x41 matches previewUrl or a full invalidate. Both images load the same URL and pass the
    // map_preview drawable as the third argument, because only one side is visible at a time.
    if ((dirtyFlags & 0x41L) != 0) {
      com.midatix.zappchat.app.ext.ImageViewExtKt.loadUrlImage(this.ivLeft, previewUrl, getDrawableFromResource(ivLeft, R.drawable.map_preview), false, false, null, false, null, null, false);
      com.midatix.zappchat.app.ext.ImageViewExtKt.loadUrlImage(this.ivRight, previewUrl, getDrawableFromResource(ivRight, R.drawable.map_preview), false, false, null, false, null, null, false);
    }
    // The listeners are final and never change, so only a full invalidate reattaches them.
    if ((dirtyFlags & 0x40L) != 0) {
      this.ivUserLeft.setOnClickListener(mCallback1);
      this.rowLeft.setOnClickListener(mCallback2);
      this.rowRight.setOnClickListener(mCallback3);
    }
    // 0x50 means the message changed. With a null message, both the time and the avatar URL are
    // null and are passed on as null.
    if ((dirtyFlags & 0x50L) != 0) {
      java.lang.String time = message != null ? message.getTime() : null;
      com.midatix.zappchat.app.ext.ImageViewExtKt.loadUrlImage(this.ivUserLeft, messageSenderImage(message), null, false, true, null, false, null, null, false);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateLeft, time);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateRight, time);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // The source id identifies which listener fired. Every case first checks the callback and the
    // needed model for null, so a tap before the values are bound does nothing.
    switch(sourceId) {
      // Left row: fires eventLocationClick with the location message's location and the current
      // chat. The chat itself may be null because it is not checked.
      case 2: {
        // localize variables for thread safety
        // chat
        com.midatix.zappchat.domain.model.ChatModel chat = mChat;
        // contentMessage
        com.midatix.zappchat.domain.model.messages.LocationMessage contentMessage = mContentMessage;
        // callback
        com.midatix.zappchat.domain.model.ContentEventActions callback = mCallback;



        boolean callbackNull = false;
        // callback != null
        callbackNull = (callback) != (null);
        // callback != null
        if (callbackNull) {


          // callback != null && contentMessage != null
          boolean contentMessageNull = false;
          // contentMessage != null
          contentMessageNull = (contentMessage) != (null);
          // callback != null && contentMessage != null
          if (contentMessageNull) {


            callback.eventLocationClick(contentMessage.getLocation(), chat);
          }
        }
        break;
      }
      // Right row: the same behaviour as case 2, so a tap on either side reports the location in
      // the same way.
      case 3: {
        // localize variables for thread safety
        // chat
        com.midatix.zappchat.domain.model.ChatModel chat = mChat;
        // contentMessage
        com.midatix.zappchat.domain.model.messages.LocationMessage contentMessage = mContentMessage;
        // callback
        com.midatix.zappchat.domain.model.ContentEventActions callback = mCallback;



        boolean callbackNull = false;
        // callback != null
        callbackNull = (callback) != (null);
        // callback != null
        if (callbackNull) {


          // callback != null && contentMessage != null
          boolean contentMessageNull = false;
          // contentMessage != null
          contentMessageNull = (contentMessage) != (null);
          // callback != null && contentMessage != null
          if (contentMessageNull) {


            callback.eventLocationClick(contentMessage.getLocation(), chat);
          }
        }
        break;
      }
      // Left avatar: passes message.getSender() and the chat to eventOnUserProfileClick. The
      // sender is not null-checked here.
      case 1: {
        // localize variables for thread safety
        // chat
        com.midatix.zappchat.domain.model.ChatModel chat = mChat;
        // callback
        com.midatix.zappchat.domain.model.ContentEventActions callback = mCallback;
        // message
        com.midatix.zappchat.domain.model.MessageModel message = mMessage;



        boolean callbackNull = false;
        // callback != null
        callbackNull = (callback) != (null);
        // callback != null
        if (callbackNull) {


          // callback != null && message != null
          boolean messageNull = false;
          // message != null
          messageNull = (message) != (null);
          // callback != null && message != null
          if (messageNull) {


            callback.eventOnUserProfileClick(message.getSender(), chat);
          }
        }
        break;
      }
    }
  }
  // Binding Calls
  private  static boolean messageIsSenderOther(com.midatix.zappchat.domain.model.MessageModel value1, com.midatix.zappchat.domain.model.ChatUserModel value2) {
    // This is a plain negation, so a null message, a null current user or a missing sender id all
    // count as someone else and put the row on the left side.
    return !messageIsSenderMe(value1,value2);
  }
  // true only when the message has a sender id equal to the current user's id
  private  static boolean messageIsSenderMe(com.midatix.zappchat.domain.model.MessageModel value1, com.midatix.zappchat.domain.model.ChatUserModel value2) {
    // me != null ? me.id : null
    java.lang.String meId = value2 != null ? value2.getId() : null;
    // message != null ? message.senderId : null
    java.lang.String senderId = value1 != null ? value1.getSenderId() : null;

    // Calling equals on senderId means a null meId gives false, while a null senderId
    // short-circuits to false before any call is made.
    return senderId != null && senderId.equals(meId);
  }
  /**
   * Follows message, then sender, then image, returning null as soon as any link in that chain is
   * null.
   */
  private  static java.lang.String messageSenderImage(com.midatix.zappchat.domain.model.MessageModel value1) {
    // message != null ? message.sender : null
    com.midatix.zappchat.domain.model.ChatUserModel sender = value1 != null ? value1.getSender() : null;

    // sender != null ? sender.image : null
    return sender != null ? sender.getImage() : null;
  }
}
