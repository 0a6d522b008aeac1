/*
 * Fills FragmentWebViewBinding from a RelativeLayout-rooted layout. mapBindings stores the root at
 * slot 0, mContainer at 1 and wvUrlContent at 2 in a three-entry array. The private constructor
 * casts those slots, hands both views to the base class, ties this binding to the root and marks
 * itself dirty. No variables or expressions exist, so executeBindings only clears mDirtyFlags,
 * under the lock also used by invalidateAll and hasPendingBindings.
 */
package com.selberel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.selberel.R;

public class FragmentWebViewBindingImpl extends FragmentWebViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // mContainer is slot 1 and wvUrlContent slot 2, matching the casts in the constructor.
        sViewsWithIds.put(R.id.mContainer, 1);
        sViewsWithIds.put(R.id.wvUrlContent, 2);
    }
    private final RelativeLayout mboundView0;

    public FragmentWebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the root plus two listed ids, one past the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (WebView) bindings[2]
            );
        // Requires a RelativeLayout root. A different root type throws here.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
            // Reports success for any variableId while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared in one locked step so hasPendingBindings sees either the
        // old value or 0.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
