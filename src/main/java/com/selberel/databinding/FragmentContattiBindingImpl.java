/*
 * Connects the fragment_contatti views to FragmentContattiBinding. The public constructor lets
 * mapBindings walk the root ScrollView into a fifteen-slot array, using sViewsWithIds to place
 * each id. The private constructor casts the slots into the base fields. The rest of the class
 * only keeps a dirty flag word that invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears.
 */
package com.selberel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selberel.R;

public class FragmentContattiBindingImpl extends FragmentContattiBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 14 in the order the ids are put, with slot 0 left for the root
     * ScrollView. R.id.tvInstagram, for example, gets slot 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDescr, 2);
        sViewsWithIds.put(R.id.btnFacebook, 3);
        sViewsWithIds.put(R.id.ivFacebook, 4);
        sViewsWithIds.put(R.id.tvFacebook, 5);
        sViewsWithIds.put(R.id.btnTwitter, 6);
        sViewsWithIds.put(R.id.ivTwitter, 7);
        sViewsWithIds.put(R.id.tvInstagram, 8);
        sViewsWithIds.put(R.id.btnSitoWeb, 9);
        sViewsWithIds.put(R.id.ivSitoWeb, 10);
        sViewsWithIds.put(R.id.tvSitoWeb, 11);
        sViewsWithIds.put(R.id.btnWhatsapp, 12);
        sViewsWithIds.put(R.id.ivWhatsapp, 13);
        sViewsWithIds.put(R.id.tvWhatsapp, 14);
    }
    private final ScrollView mboundView0;

    public FragmentContattiBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is slot 0 for the root plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentContattiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the base parameter order. The first argument, btnFacebook,
        // comes from slot 3, and tvTitle, thirteenth in the list, comes from slot 1.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[12]
            , (ImageView) bindings[4]
            , (ImageView) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[14]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any state collapses to the single flag bit 1, which is enough for
                // hasPendingBindings to report true until executeBindings runs.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
