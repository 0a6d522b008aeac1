/*
 * Fills ActivityFullScreenLandscapeVideoBinding from an inflated tree and drives the rebind cycle
 * for its one included loading view. The public constructor walks the tree once with mapBindings
 * into a five slot array. The private constructor then casts those slots into the base fields.
 * From then on, invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * handle this binding's single dirty bit and pass the call on to loadingView.
 */
package com.selberel.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.selberel.R;
import com.selberel.utility.custom_class.CustomVideoView;

public class ActivityFullScreenLandscapeVideoBindingImpl extends ActivityFullScreenLandscapeVideoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes are direct children of the root (index 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Name, slot and layout id match by position across the three arrays, so the view_loading
        // include under the root lands in slot 4, the last of the five.
        sIncludes.setIncludes(0,
            new String[] {"view_loading"},
            new int[] {4},
            new int[] {R.layout.view_loading});
        // Id'd views get slots 1 to 3, giving the array [root, video, button bar, button, loading
        // binding].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoViewCanaleTv, 1);
        sViewsWithIds.put(R.id.layButton, 2);
        sViewsWithIds.put(R.id.btnCanaleTvFullScreen, 3);
    }
    private final RelativeLayout mboundView0;

    public ActivityFullScreenLandscapeVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array must exist before any field is set, so it is built in this static call and
        // handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFullScreenLandscapeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (RelativeLayout) bindings[2]
            , (ViewLoadingBinding) bindings[4]
            , (CustomVideoView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings used to find it. setRootTag then
        // stores this binding on the root so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so executeBindings runs once on a later
        // frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The include is marked dirty too, because its bindings run from this class's
        // executeBindings.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported if either this binding's flag or the include's is set.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so nothing is stored; true comes back for any id and
        // value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the include so both follow one lifecycle.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the flags under one lock keeps an invalidateAll from another
        // thread from slipping in between.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The include's pending bindings run here, after this binding's flags are reset.
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
