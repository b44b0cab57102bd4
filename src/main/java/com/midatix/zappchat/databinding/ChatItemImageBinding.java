/*
 * Declares the binding for one image message row. It holds public references to the row's
 * guidelines, image views, rows and date texts, protected @Bindable fields for message, current
 * user, chat, image url and callback, and getters that return those fields unchanged. The setters
 * are abstract, so the concrete binding decides which views to mark for rebinding. The static
 * inflate and bind methods create or attach a binding for the chat_item_image layout through the
 * data binding library, which returns the concrete class it maps to that layout.
 */
package com.midatix.zappchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.midatix.zappchat.R;
import com.midatix.zappchat.domain.model.ChatModel;
import com.midatix.zappchat.domain.model.ChatUserModel;

/**
 * Each subclass setter must store its value in the matching protected field, because the getters
 * here read those fields directly.
 */
public abstract class ChatItemImageBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Identifier for the @Bindable variable {@see BR#message}
     */
    @Bindable protected com.midatix.zappchat.domain.model.MessageModel mMessage;

    /**
     * Identifier for the @Bindable variable {@see BR#me}
     */
    @Bindable protected ChatUserModel mMe;

    /**
     * Identifier for the @Bindable variable {@see BR#chat}
     */
    @Bindable protected ChatModel mChat;

    /**
     * Identifier for the @Bindable variable {@see BR#image}
     */
    @Bindable protected java.lang.String mImage;

    /**
     * Identifier for the @Bindable variable {@see BR#callback}
     */
    @Bindable protected com.midatix.zappchat.domain.model.ContentEventActions mCallback;

    /**
     * The view references are final and set once by the constructor. The NonNull marks rely on the
     * subclass passing a real view for every argument.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glSeparatorLeft;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glSeparatorRight;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivLeft;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivRight;
    @NonNull
    public final android.widget.ImageView ivUserLeft;
    @NonNull
    public final android.widget.ImageView ivUserRight;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowLeft;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rowRight;
    @NonNull
    public final android.widget.TextView tvDateLeft;
    @NonNull
    public final android.widget.TextView tvDateRight;

    /**
     * _localFieldCount tells the base class how many observable objects the subclass may track.
     * The views are stored in the order received, so the subclass call must pass them in this
     * exact order.
     */
    protected ChatItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline glSeparatorLeft
        , androidx.constraintlayout.widget.Guideline glSeparatorRight
        , com.makeramen.roundedimageview.RoundedImageView ivLeft
        , com.makeramen.roundedimageview.RoundedImageView ivRight
        , android.widget.ImageView ivUserLeft
        , android.widget.ImageView ivUserRight
        , androidx.constraintlayout.widget.ConstraintLayout rowLeft
        , androidx.constraintlayout.widget.ConstraintLayout rowRight
        , android.widget.TextView tvDateLeft
        , android.widget.TextView tvDateRight
    ) {
        // The base constructor must run before any field is assigned, because the library records
        // the component and root view there.
        super(_bindingComponent, _root, _localFieldCount);
        this.glSeparatorLeft = glSeparatorLeft;
        this.glSeparatorRight = glSeparatorRight;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.ivUserLeft = ivUserLeft;
        this.ivUserRight = ivUserRight;
        this.rowLeft = rowLeft;
        this.rowRight = rowRight;
        this.tvDateLeft = tvDateLeft;
        this.tvDateRight = tvDateRight;
    }
    /**
     * Abstract so the concrete binding can record which value changed and request a rebind.
     */
    public abstract void setMessage(@Nullable com.midatix.zappchat.domain.model.MessageModel Message);
    /**
     * Returns the last message set, or null if none has been set yet.
     */
    @Nullable
    public com.midatix.zappchat.domain.model.MessageModel getMessage() {
        return mMessage;
    }
    public abstract void setMe(@Nullable ChatUserModel Me);
    @Nullable
    public ChatUserModel getMe() {
        return mMe;
    }
    public abstract void setChat(@Nullable ChatModel Chat);
    @Nullable
    public ChatModel getChat() {
        return mChat;
    }
    public abstract void setImage(@Nullable java.lang.String Image);
    @Nullable
    public java.lang.String getImage() {
        return mImage;
    }
    public abstract void setCallback(@Nullable com.midatix.zappchat.domain.model.ContentEventActions Callback);
    @Nullable
    public com.midatix.zappchat.domain.model.ContentEventActions getCallback() {
        return mCallback;
    }

    /**
     * Uses the default component held by DataBindingUtil, which may be null.
     */
    @NonNull
    public static ChatItemImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * view itself.
     */
    @NonNull
    @Deprecated
    public static ChatItemImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ChatItemImageBinding>inflateInternal(inflater, R.layout.chat_item_image, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the row has no parent layout parameters until it is added to
     * one.
     */
    @NonNull
    public static ChatItemImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatItemImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ChatItemImageBinding>inflateInternal(inflater, R.layout.chat_item_image, null, false, component);
    }
    /**
     * Attaches to a view that is already inflated instead of inflating a new one.
     */
    @NonNull
    public static ChatItemImageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatItemImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from chat_item_image.
        return (ChatItemImageBinding)bind(component, view, R.layout.chat_item_image);
    }
}
