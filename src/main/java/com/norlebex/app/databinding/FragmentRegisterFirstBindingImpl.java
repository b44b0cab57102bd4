/*
 * Binds the first registration screen. Nine String LiveData values are shown in EditTexts, and
 * seven of them are written back as the user types. Three Boolean switches show or hide the DNI,
 * gender and phone rows, and four views forward taps to a ClickHandler. Each setter stores its
 * variable, sets its own bit in mDirtyFlags and requests a rebind. The nine LiveData sit in
 * observer slots 0 to 8, so their changes reach onFieldChange and set the same bits.
 * executeBindings then takes and clears the bits under the lock and writes every value to the
 * views. The 0x2000 bit, which only invalidateAll sets, also makes that pass attach the click
 * listeners and text watchers.
 */
package com.norlebex.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import com.norlebex.app.BR;
import com.norlebex.app.R;
import com.norlebex.app.ui.register.registerfirst.RegisterFirstFragment;

/**
 * The first register step: the personal fields, two-way bound to the register view model, the optional fields the flavour asks for, and the taps sent to the handler.
 */
public class FragmentRegisterFirstBindingImpl extends FragmentRegisterFirstBinding implements com.norlebex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is mapped to its slot in the bindings array. The constructor casts slots 1 to 24
        // in this same order, so adding a view means changing both places.
        sViewsWithIds.put(R.id.clRegister, 1);
        sViewsWithIds.put(R.id.etConfirmPassword, 2);
        sViewsWithIds.put(R.id.etDni, 3);
        sViewsWithIds.put(R.id.etEmail, 4);
        sViewsWithIds.put(R.id.etGenre, 5);
        sViewsWithIds.put(R.id.etLanguage, 6);
        sViewsWithIds.put(R.id.etName, 7);
        sViewsWithIds.put(R.id.etPassword, 8);
        sViewsWithIds.put(R.id.etPhone, 9);
        sViewsWithIds.put(R.id.etSurname, 10);
        sViewsWithIds.put(R.id.ivBack, 11);
        sViewsWithIds.put(R.id.ivRegister, 12);
        sViewsWithIds.put(R.id.tvConfirmPassword, 13);
        sViewsWithIds.put(R.id.tvDni, 14);
        sViewsWithIds.put(R.id.tvEmail, 15);
        sViewsWithIds.put(R.id.tvGenre, 16);
        sViewsWithIds.put(R.id.tvLanguage, 17);
        sViewsWithIds.put(R.id.tvName, 18);
        sViewsWithIds.put(R.id.tvNext, 19);
        sViewsWithIds.put(R.id.tvPassword, 20);
        sViewsWithIds.put(R.id.tvPhone, 21);
        sViewsWithIds.put(R.id.tvRegister, 22);
        sViewsWithIds.put(R.id.tvSurname, 23);
        sViewsWithIds.put(R.id.tvWelcome, 24);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentRegisterFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the NestedScrollView root at 0 plus the 24 views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 reserves observer slots 0 to 8, one for each LiveData setter.
        super(bindingComponent, root, 9
            , (ConstraintLayout) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (EditText) bindings[9]
            , (EditText) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            );
        // Slot 0 is the root scroll view; it is kept only here and is not passed to the
        // superclass.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norlebex.app.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.norlebex.app.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.norlebex.app.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.norlebex.app.generated.callback.OnClickListener(this, 4);
        // Called after the callbacks are built, so the pass it schedules attaches real listeners.
        // mDirtyFlags and the inverse listener fields already hold their initial values, because
        // field initializers run before the constructor body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 13, which executeBindings reads as the signal to attach listeners
                // and watchers. No value bits are needed, because every value is written on each
                // pass.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id to the typed setters. The LiveData ids go to the text setters,
        // handler goes to setHandler, and the three has… ids go to the visibility switches. An
        // unknown id returns false, and a value of the wrong type throws ClassCastException at its
        // cast.
        boolean variableSet = true;
        if (BR.name == variableId) {
            setName((MutableLiveData<String>) variable);
        }
        else if (BR.surname == variableId) {
            setSurname((MutableLiveData<String>) variable);
        }
        else if (BR.dni == variableId) {
            setDni((MutableLiveData<String>) variable);
        }
        else if (BR.genre == variableId) {
            setGenre((MutableLiveData<String>) variable);
        }
        else if (BR.email == variableId) {
            setEmail((MutableLiveData<String>) variable);
        }
        else if (BR.password == variableId) {
            setPassword((MutableLiveData<String>) variable);
        }
        else if (BR.confirmPassword == variableId) {
            setConfirmPassword((MutableLiveData<String>) variable);
        }
        else if (BR.phone == variableId) {
            setPhone((MutableLiveData<String>) variable);
        }
        else if (BR.language == variableId) {
            setLanguage((MutableLiveData<String>) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((RegisterFirstFragment.ClickHandler) variable);
        }
        else if (BR.hasDniRegister == variableId) {
            setHasDniRegister((Boolean) variable);
        }
        else if (BR.hasGenderRegister == variableId) {
            setHasGenderRegister((Boolean) variable);
        }
        else if (BR.hasPhoneRegister == variableId) {
            setHasPhoneRegister((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setName(@Nullable MutableLiveData<String> Name) {
        // Slot 0: the old LiveData stops being observed and the new one starts, so later setValue
        // calls on it reach onFieldChange case 0.
        updateLiveDataRegistration(0, Name);
        this.mName = Name;
        synchronized(this) {
            // Bit 0 is 0x1. Each setter below uses the next slot and bit, for example setPhone
            // uses slot 7 and 0x80, and setLanguage uses slot 8 and 0x100.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    public void setSurname(@Nullable MutableLiveData<String> Surname) {
        updateLiveDataRegistration(1, Surname);
        this.mSurname = Surname;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.surname);
        super.requestRebind();
    }
    public void setDni(@Nullable MutableLiveData<String> Dni) {
        updateLiveDataRegistration(2, Dni);
        this.mDni = Dni;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dni);
        super.requestRebind();
    }
    public void setGenre(@Nullable MutableLiveData<String> Genre) {
        updateLiveDataRegistration(3, Genre);
        this.mGenre = Genre;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.genre);
        super.requestRebind();
    }
    public void setEmail(@Nullable MutableLiveData<String> Email) {
        updateLiveDataRegistration(4, Email);
        this.mEmail = Email;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.email);
        super.requestRebind();
    }
    public void setPassword(@Nullable MutableLiveData<String> Password) {
        updateLiveDataRegistration(5, Password);
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.password);
        super.requestRebind();
    }
    public void setConfirmPassword(@Nullable MutableLiveData<String> ConfirmPassword) {
        updateLiveDataRegistration(6, ConfirmPassword);
        this.mConfirmPassword = ConfirmPassword;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.confirmPassword);
        super.requestRebind();
    }
    public void setPhone(@Nullable MutableLiveData<String> Phone) {
        updateLiveDataRegistration(7, Phone);
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.phone);
        super.requestRebind();
    }
    public void setLanguage(@Nullable MutableLiveData<String> Language) {
        updateLiveDataRegistration(8, Language);
        this.mLanguage = Language;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.language);
        super.requestRebind();
    }
    public void setHandler(@Nullable RegisterFirstFragment.ClickHandler Handler) {
        // Not observed. Taps read mHandler afresh each time, so a new handler takes effect at
        // once, without waiting for the rebind.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setHasDniRegister(@Nullable Boolean HasDniRegister) {
        // A plain Boolean, not observed. Showing or hiding the DNI row later requires calling this
        // setter again.
        this.mHasDniRegister = HasDniRegister;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.hasDniRegister);
        super.requestRebind();
    }
    public void setHasGenderRegister(@Nullable Boolean HasGenderRegister) {
        this.mHasGenderRegister = HasGenderRegister;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.hasGenderRegister);
        super.requestRebind();
    }
    public void setHasPhoneRegister(@Nullable Boolean HasPhoneRegister) {
        this.mHasPhoneRegister = HasPhoneRegister;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.hasPhoneRegister);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, so case n matches the
        // setter that used slot n and sets that setter's bit. For example, a change in the email
        // LiveData arrives as slot 4 and sets 0x10.
        switch (localFieldId) {
            case 0 :
                // Only a whole-value change counts; any other fieldId returns false and marks
                // nothing.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            case 8 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
        }
        // Slots above 8 are never registered, so they fall through to false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock. A setter or LiveData change that lands
            // while the views are being written sets new bits, which lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MutableLiveData<String> name = mName;
        // A null LiveData is read as a null value instead of being dereferenced; the same guard
        // repeats for each field below.
        String nameValue = name != null ? name.getValue() : null;
        MutableLiveData<String> surname = mSurname;
        String surnameValue = surname != null ? surname.getValue() : null;
        MutableLiveData<String> dni = mDni;
        String dniValue = dni != null ? dni.getValue() : null;
        MutableLiveData<String> genre = mGenre;
        String genreValue = genre != null ? genre.getValue() : null;
        MutableLiveData<String> email = mEmail;
        String emailValue = email != null ? email.getValue() : null;
        MutableLiveData<String> password = mPassword;
        String passwordValue = password != null ? password.getValue() : null;
        MutableLiveData<String> confirmPassword = mConfirmPassword;
        String confirmPasswordValue = confirmPassword != null ? confirmPassword.getValue() : null;
        MutableLiveData<String> phone = mPhone;
        String phoneValue = phone != null ? phone.getValue() : null;
        MutableLiveData<String> language = mLanguage;
        String languageValue = language != null ? language.getValue() : null;
        RegisterFirstFragment.ClickHandler handler = mHandler;
        Boolean hasDniRegister = mHasDniRegister;
        Boolean hasGenderRegister = mHasGenderRegister;
        Boolean hasPhoneRegister = mHasPhoneRegister;

        // All nine texts are written on every pass, whatever the bits, so a change in one field
        // rewrites them all. Typing fills the LiveData through a watcher, and the resulting change
        // runs another pass that writes that text back here.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, nameValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSurname, surnameValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etDni, dniValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, emailValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, passwordValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etConfirmPassword, confirmPasswordValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, phoneValue);
        // Genre and language get no text watcher below, so only code that sets their LiveData
        // changes them. Their EditTexts instead forward taps to the handler.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etGenre, genreValue);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLanguage, languageValue);
        // A label and its field share one visibility. If hasDniRegister is null or FALSE, both
        // tvDni and etDni are GONE; only TRUE makes them VISIBLE.
        int dniVisibility = java.lang.Boolean.TRUE.equals(hasDniRegister) ? android.view.View.VISIBLE : android.view.View.GONE;
        this.tvDni.setVisibility(dniVisibility);
        this.etDni.setVisibility(dniVisibility);
        int genderVisibility = java.lang.Boolean.TRUE.equals(hasGenderRegister) ? android.view.View.VISIBLE : android.view.View.GONE;
        this.tvGenre.setVisibility(genderVisibility);
        this.etGenre.setVisibility(genderVisibility);
        // Phone works the same way. If hasPhoneRegister was never set, tvPhone and etPhone are
        // GONE and take no layout space.
        int phoneVisibility = java.lang.Boolean.TRUE.equals(hasPhoneRegister) ? android.view.View.VISIBLE : android.view.View.GONE;
        this.tvPhone.setVisibility(phoneVisibility);
        this.etPhone.setVisibility(phoneVisibility);
        // Only invalidateAll sets bit 0x2000, so listeners are attached on the first pass and
        // after a full invalidate, not on every value change. For example, flags of 0x1 from
        // setName skip this block.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.etGenre.setOnClickListener(mCallback1);
            this.etLanguage.setOnClickListener(mCallback2);
            this.tvNext.setOnClickListener(mCallback3);
            // These ids match _internalCallbackOnClick: 1 is the gender field, 2 the language
            // field, 3 the next text and 4 the back image.
            this.ivBack.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Only the after-change slot is filled, with the inverse listener that copies the
            // typed text into the matching LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSurname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSurnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etDni, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etDniandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etConfirmPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into name
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // mName is read when the event fires. Text typed while no LiveData is set is stored
            // nowhere, and a LiveData set later receives only later typing.
            androidx.lifecycle.MutableLiveData<java.lang.String> name = mName;
            if (name != null) {
                name.setValue(callbackArg_0);
            }
        }
    };
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etSurnameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into surname
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSurname);
            androidx.lifecycle.MutableLiveData<java.lang.String> surname = mSurname;
            if (surname != null) {
                surname.setValue(callbackArg_0);
            }
        }
    };
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etDniandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into dni
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etDni);
            androidx.lifecycle.MutableLiveData<java.lang.String> dni = mDni;
            if (dni != null) {
                dni.setValue(callbackArg_0);
            }
        }
    };
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into email
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etEmail);
            androidx.lifecycle.MutableLiveData<java.lang.String> email = mEmail;
            if (email != null) {
                email.setValue(callbackArg_0);
            }
        }
    };
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into password
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // Each password field writes only its own LiveData; nothing here compares the two
            // values.
            androidx.lifecycle.MutableLiveData<java.lang.String> password = mPassword;
            if (password != null) {
                password.setValue(callbackArg_0);
            }
        }
    };
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etConfirmPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into confirmPassword
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etConfirmPassword);
            androidx.lifecycle.MutableLiveData<java.lang.String> confirmPassword = mConfirmPassword;
            if (confirmPassword != null) {
                confirmPassword.setValue(callbackArg_0);
            }
        }
    };
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // the text entered goes back into phone
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            androidx.lifecycle.MutableLiveData<java.lang.String> phone = mPhone;
            if (phone != null) {
                phone.setValue(callbackArg_0);
            }
        }
    };
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when the callback was built; any id outside 1 to 4 does
        // nothing.
        switch(sourceId) {
            case 1: {
                // The handler is read on each tap; if none is set, the tap is ignored.
                RegisterFirstFragment.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.changeGender();
                }
                break;
            }
            case 2: {
                RegisterFirstFragment.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.changeLanguage();
                }
                break;
            }
            case 3: {
                RegisterFirstFragment.ClickHandler handler = mHandler;
                if (handler != null) {
                    // next and back are called without the view, so the same handler methods could
                    // be reached from any source.
                    handler.next();
                }
                break;
            }
            case 4: {
                RegisterFirstFragment.ClickHandler handler = mHandler;
                if (handler != null) {
                    handler.back();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): surname
        flag 2 (0x4L): dni
        flag 3 (0x8L): genre
        flag 4 (0x10L): email
        flag 5 (0x20L): password
        flag 6 (0x40L): confirmPassword
        flag 7 (0x80L): phone
        flag 8 (0x100L): language
        flag 9 (0x200L): handler
        flag 10 (0x400L): hasDniRegister
        flag 11 (0x800L): hasGenderRegister
        flag 12 (0x1000L): hasPhoneRegister
        flag 13 (0x2000L): null
    flag mapping end*/
}
