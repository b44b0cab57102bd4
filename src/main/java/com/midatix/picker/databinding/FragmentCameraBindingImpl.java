/*
 * Connects the camera screen's views to a CameraViewModel and a CameraFragment.Handler through a
 * long of dirty bits. Bits 0x1, 0x2 and 0x4 mark the view model's recording-time, camera-response
 * and recorded-video LiveData; 0x8 marks the handler, 0x10 the view model and 0x20 a full
 * invalidation. Setters and LiveData change callbacks only set bits and request a rebind.
 * executeBindings later reads and clears the bits and refreshes just the views whose inputs
 * changed. Six click listeners, built once in the constructor, route each click to
 * _internalCallbackOnClick, which reads the current handler at click time.
 */
package com.midatix.picker.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.ui.PlayerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.otaliastudios.cameraview.CameraView;
import com.midatix.picker.BR;
import com.midatix.picker.R;
import com.midatix.picker.ext.PlayerExtKt;
import com.midatix.picker.generated.callback.OnClickListener;
import com.midatix.picker.ui.camera.CameraFragment;
import com.midatix.picker.ui.camera.CameraMode;
import com.midatix.picker.ui.camera.CameraResponse;
import com.midatix.picker.ui.camera.CameraViewModel;
import com.midatix.zappbase.app.ext.ImageViewExtKt;
import com.midatix.zappbase.app.ext.TextViewExtKt;
import com.midatix.zappbase.app.ext.ViewExtKt;

import java.io.File;

public class FragmentCameraBindingImpl extends FragmentCameraBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here have ids but no expressions; mapBindings puts them at slots 13 to 17
        // of the 18-slot array, after the bound views at slots 0 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera, 13);
        sViewsWithIds.put(R.id.modeSelection, 14);
        sViewsWithIds.put(R.id.tabVideo, 15);
        sViewsWithIds.put(R.id.tabCamera, 16);
        sViewsWithIds.put(R.id.llPreviewButtons, 17);
    }
    /**
     * Bound views with no public field, reachable only through the bindings array: slot 0 is the
     * root, 1 the row shown while a video file exists, 2 the recording-time text, and 11 and 12
     * the buttons whose clicks call deniedPreview and acceptPreview.
     */
    private final ConstraintLayout mboundView0;
    private final LinearLayout mboundView1;
    private final MaterialButton mboundView11;
    private final MaterialButton mboundView12;
    private final TextView mboundView2;
    /**
     * One listener per callback id 1 to 6; they are final and attached only on a full
     * invalidation.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentCameraBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the number of view slots mapBindings fills, one more than the highest index read
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, the LiveData registered under ids 0, 1 and
        // 2 in executeBindings.
        super(bindingComponent, root, 3
            , (CameraView) bindings[13]
            , (ConstraintLayout) bindings[8]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[17]
            , (TabLayout) bindings[14]
            , (PlayerView) bindings[9]
            , (TabItem) bindings[16]
            , (TabItem) bindings[15]
            );
        this.clPreview.setTag(null);
        this.ivChangeCamera.setTag(null);
        this.ivClose.setTag(null);
        this.ivFlash.setTag(null);
        this.ivPickFromGallery.setTag(null);
        this.ivPlay.setTag(null);
        this.ivPreview.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (MaterialButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (MaterialButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.pvPreview.setTag(null);
        setRootTag(root);
        // Each listener holds its id, which comes back as sourceId in _internalCallbackOnClick.
        // The listeners must exist before invalidateAll schedules the pass that attaches them.
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20, yet every mask in executeBindings includes 0x20, so a full pass
                // rereads all three LiveData and reattaches the listeners.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Routes a variable id to its setter and returns false for any other id, so a caller can
        // tell the variable was ignored.
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((CameraFragment.Handler) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(CameraFragment.Handler handler) {
        this.mHandler = handler;
        synchronized(this) {
            // No mask in executeBindings tests 0x8, so a new handler changes no view; the click
            // dispatch reads mHandler directly each time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CameraViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is part of all three field masks, so replacing the view model rereads and
            // re-registers every LiveData it exposes.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field ids match the registration ids used in executeBindings: 0 is recording time, 1 the
        // camera response and 2 the recorded video file. Returning true leads the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetRecordingTime((LiveData<Long>) object, fieldId);
            case 1 :
                return onChangeViewModelCameraResponse((MutableLiveData<CameraResponse>) object, fieldId);
            case 2 :
                return onChangeViewModelVideoFileRecording((MutableLiveData<File>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetRecordingTime(LiveData<Long> viewModelGetRecordingTime, int fieldId) {
        // Only BR._all, the id a LiveData change arrives with, sets bit 0x1; any other id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCameraResponse(MutableLiveData<CameraResponse> viewModelCameraResponse, int fieldId) {
        // Same rule for the camera response, setting bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoFileRecording(MutableLiveData<File> viewModelVideoFileRecording, int fieldId) {
        // Same rule for the recorded-video LiveData, setting bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared under the lock, so a change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CameraFragment.Handler handler = mHandler;
        CameraViewModel viewModel = mViewModel;
        boolean viewModelCameraResponseTypeImage = false;
        boolean viewModelCameraResponseTypeVideo = false;
        boolean hasVideo = false;
        long viewModelGetRecordingTimeGetValue = 0;
        String viewModelCameraResponseThumbnailPath = null;
        boolean hasMedia = false;
        Uri viewModelCameraResponseFile = null;

        // 0x37 is every bit except the handler's 0x8. For example, a lone camera-response change
        // (0x2) enters here, but only the 0x32 branch runs. The other locals keep their defaults,
        // and they go unused because their view updates are skipped as well.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<Long> viewModelGetRecordingTime = null;
                if (viewModel != null) {
                    viewModelGetRecordingTime = viewModel.getRecordingTime();
                }
                // Registration moves the observer to the current LiveData, or drops it when the
                // view model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelGetRecordingTime);
                // safeUnbox turns a null value or a missing LiveData into 0, which is what the
                // text setter then receives.
                viewModelGetRecordingTimeGetValue = ViewDataBinding.safeUnbox(viewModelGetRecordingTime != null ? viewModelGetRecordingTime.getValue() : null);
            }

            if ((dirtyFlags & 0x32L) != 0) {
                MutableLiveData<CameraResponse> viewModelCameraResponse = null;
                if (viewModel != null) {
                    viewModelCameraResponse = viewModel.getCameraResponse();
                }
                updateLiveDataRegistration(1, viewModelCameraResponse);
                CameraResponse viewModelCameraResponseGetValue = null;
                if (viewModelCameraResponse != null) {
                    viewModelCameraResponseGetValue = viewModelCameraResponse.getValue();
                }
                CameraMode viewModelCameraResponseType = null;
                if (viewModelCameraResponseGetValue != null) {
                    viewModelCameraResponseThumbnailPath = viewModelCameraResponseGetValue.getThumbnailPath();
                    viewModelCameraResponseFile = viewModelCameraResponseGetValue.getFile();
                    viewModelCameraResponseType = viewModelCameraResponseGetValue.getType();
                }
                // With no response, hasMedia and both type flags are false and the thumbnail path
                // and file stay null. For example, an IMAGE response gives hasMedia true, image
                // true and video false.
                hasMedia = (viewModelCameraResponseGetValue) != (null);
                viewModelCameraResponseTypeImage = (viewModelCameraResponseType) == (CameraMode.IMAGE);
                viewModelCameraResponseTypeVideo = (viewModelCameraResponseType) == (CameraMode.VIDEO);
            }

            if ((dirtyFlags & 0x34L) != 0) {
                MutableLiveData<File> viewModelVideoFileRecording = null;
                if (viewModel != null) {
                    viewModelVideoFileRecording = viewModel.getVideoFileRecording();
                }
                updateLiveDataRegistration(2, viewModelVideoFileRecording);
                File viewModelVideoFileRecordingGetValue = viewModelVideoFileRecording != null ? viewModelVideoFileRecording.getValue() : null;
                // True exactly when the LiveData holds a non-null File.
                hasVideo = (viewModelVideoFileRecordingGetValue) != (null);
            }
        }

        if ((dirtyFlags & 0x32L) != 0) {
            // The preview container, the image and the player each toggle on their own flag. The
            // thumbnail path and file are passed on even when null, as after a cleared response.
            ViewExtKt.setVisibility(this.clPreview, hasMedia);
            ViewExtKt.setVisibility(this.ivPreview, viewModelCameraResponseTypeImage);
            ImageViewExtKt.loadUrlImage(this.ivPreview, viewModelCameraResponseThumbnailPath, 0, false, false, null, false, null, null, false);
            ViewExtKt.setVisibility(this.pvPreview, viewModelCameraResponseTypeVideo);
            PlayerExtKt.play(this.pvPreview, viewModelCameraResponseFile);
        }
        // The listeners never change, so they are attached only on a full invalidation (0x20), not
        // on each data change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.ivChangeCamera.setOnClickListener(mCallback1);
            this.ivClose.setOnClickListener(mCallback3);
            this.ivFlash.setOnClickListener(mCallback4);
            this.ivPickFromGallery.setOnClickListener(mCallback2);
            this.mboundView11.setOnClickListener(mCallback5);
            this.mboundView12.setOnClickListener(mCallback6);
        }
        // ivPlay's selected state and the row at slot 1 both follow whether a recorded video file
        // is present.
        if ((dirtyFlags & 0x34L) != 0) {
            this.ivPlay.setSelected(hasVideo);
            ViewExtKt.setVisibility(this.mboundView1, hasVideo);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewExtKt.setText(this.mboundView2, viewModelGetRecordingTimeGetValue);
        }
    }

    // Dispatches clicks from the generated listeners by their callback id.
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor: 1 is change camera, 2
        // gallery, 3 close, 4 flash, and 5 and 6 the preview deny and accept buttons.
        switch (sourceId) {
            case 1: {
                CameraFragment.Handler handler = mHandler;
                boolean handlerNotNull = (handler) != (null);
                // With no handler set, the click is dropped without any effect.
                if (handlerNotNull) {
                    handler.clickChangeCamera();
                }
                break;
            }
            case 2: {
                CameraFragment.Handler handler = mHandler;
                boolean handlerNotNull = (handler) != (null);
                if (handlerNotNull) {
                    handler.clickGallery();
                }
                break;
            }
            case 3: {
                CameraFragment.Handler handler = mHandler;
                boolean handlerNotNull = (handler) != (null);
                if (handlerNotNull) {
                    handler.clickClose();
                }
                break;
            }
            case 4: {
                CameraFragment.Handler handler = mHandler;
                boolean handlerNotNull = (handler) != (null);
                if (handlerNotNull) {
                    handler.clickFlash();
                }
                break;
            }
            case 5: {
                CameraFragment.Handler handler = mHandler;
                boolean handlerNotNull = (handler) != (null);
                if (handlerNotNull) {
                    handler.deniedPreview();
                }
                break;
            }
            case 6: {
                CameraFragment.Handler handler = mHandler;
                boolean handlerNotNull = (handler) != (null);
                if (handlerNotNull) {
                    handler.acceptPreview();
                }
                break;
            }
            // Ids outside 1 to 6 are ignored.
            default:
                break;
        }
    }
}
