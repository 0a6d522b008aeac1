/*
 * Binds the home fragment layout. It finds the ten views that have ids once, hands them to
 * FragmentHomeBinding, and keeps a single dirty bit to drive rebinding. The public constructor
 * walks the inflated tree with mapBindings and sViewsWithIds. The private constructor casts each
 * array slot to its view type, tags the root and calls invalidateAll. The layout binds no
 * variables or observable fields, so executeBindings only clears the flags that invalidateAll set,
 * and hasPendingBindings reports whether that clear has happened yet.
 */
package com.selberel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selberel.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root view, so
     * these ids take slots 1 to 10.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.svHome, 1);
        sViewsWithIds.put(R.id.layHomePlayer, 2);
        sViewsWithIds.put(R.id.ivCover, 3);
        sViewsWithIds.put(R.id.btnHomePlayer, 4);
        sViewsWithIds.put(R.id.tvHomePlayerDesc, 5);
        sViewsWithIds.put(R.id.tvHomePlayerSongTitle, 6);
        sViewsWithIds.put(R.id.tvHomePlayerSongAuthor, 7);
        sViewsWithIds.put(R.id.tvTornaAllaRadio, 8);
        sViewsWithIds.put(R.id.rvRecents, 9);
        sViewsWithIds.put(R.id.rvHomeContents, 10);
    }
    private final RelativeLayout mboundView0;

    public FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 11 is the root in slot 0 plus the ten views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass parameter order, not slot order: bindings[4] comes
        // first because sViewsWithIds put R.id.btnHomePlayer at 4. A slot that disagrees with that
        // map would fail the cast or bind the wrong view.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[4]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[9]
            , (NestedScrollView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the tag the root carried from inflation; setRootTag then marks the root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a dirty bit set and asks for a rebind, so executeBindings runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used here; the lock keeps this write apart from the
                // read-and-clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means flags were set at construction or by invalidateAll and
            // executeBindings has not cleared them yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the same lock as invalidateAll, so a concurrent
        // invalidation is either cleared here or seen on the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
