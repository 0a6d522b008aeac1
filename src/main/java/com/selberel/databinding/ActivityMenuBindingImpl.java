/*
 * Fills ActivityMenuBinding from an inflated tree and keeps its four included bindings in step
 * with it. mapBindings places the root, the four includes and the five id'd views into a ten slot
 * array. The private constructor casts those slots into the base fields by fixed index. Every
 * later call goes to this binding first and then to the includes in one fixed order:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings. That order is toolbar,
 * footer player, loading and text loading.
 */
package com.selberel.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.selberel.R;

public class ActivityMenuBindingImpl extends ActivityMenuBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The includes are direct children of the root (index 0).
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Name, slot and layout id match by position across the three arrays, so view_toolbar
        // takes slot 1, footer_player 2, view_loading 8 and view_loading_with_text 9.
        sIncludes.setIncludes(0,
            new String[] {"view_toolbar", "footer_player", "view_loading", "view_loading_with_text"},
            new int[] {1, 2, 8, 9},
            new int[] {R.layout.view_toolbar, R.layout.footer_player, R.layout.view_loading, R.layout.view_loading_with_text});
        // Id'd views fill slots 3 to 7 between the includes, for example drawerLayout in slot 4;
        // slot 0 stays the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewShadow, 3);
        sViewsWithIds.put(R.id.drawerLayout, 4);
        sViewsWithIds.put(R.id.fragmentContainer, 5);
        sViewsWithIds.put(R.id.rlLeftDrawer, 6);
        sViewsWithIds.put(R.id.rvMenu, 7);
    }
    private final RelativeLayout mboundView0;

    public ActivityMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: one root, four includes and five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot fixed in the static tables. Changing a slot number there
        // without changing this list hands a field the wrong object.
        super(bindingComponent, root, 0
            , (DrawerLayout) bindings[4]
            , (FooterPlayerBinding) bindings[2]
            , (FrameLayout) bindings[5]
            , (ViewToolbarBinding) bindings[1]
            , (ViewLoadingBinding) bindings[8]
            , (RelativeLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (ViewLoadingWithTextBinding) bindings[9]
            , (View) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's marker tag; setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks this binding and all four includes dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Every include is invalidated too, so the first executeBindings also runs all of theirs.
        layToolbar.invalidateAll();
        footerPlayer.invalidateAll();
        loadingView.invalidateAll();
        textLoadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first include with pending work, so later includes are not
        // queried.
        if (layToolbar.hasPendingBindings()) {
            return true;
        }
        if (footerPlayer.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (textLoadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner, so lifecycle-aware updates in them follow the same
        // owner as this binding.
        layToolbar.setLifecycleOwner(lifecycleOwner);
        footerPlayer.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
        textLoadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the lock shared with invalidateAll and
        // hasPendingBindings.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Includes run in the same order they were invalidated, each only if it has pending work.
        executeBindingsOn(layToolbar);
        executeBindingsOn(footerPlayer);
        executeBindingsOn(loadingView);
        executeBindingsOn(textLoadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
