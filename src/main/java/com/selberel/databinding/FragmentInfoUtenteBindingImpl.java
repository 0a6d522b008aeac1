/*
 * Binds the user info layout. It looks up eight views with ids in one pass and gives them to
 * FragmentInfoUtenteBinding. mapBindings fills an array using sViewsWithIds, and the private
 * constructor casts the slots, clears and resets the root tag, and marks the binding dirty. With
 * no variables in the layout, executeBindings only consumes the dirty flag and hasPendingBindings
 * reports whether it is still set.
 */
package com.selberel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selberel.R;

public class FragmentInfoUtenteBindingImpl extends FragmentInfoUtenteBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id owns one slot from 1 to 8; slot 0 is the root ScrollView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivUserPicture, 1);
        sViewsWithIds.put(R.id.tvNameValue, 2);
        sViewsWithIds.put(R.id.tvMinAscoltoValue, 3);
        sViewsWithIds.put(R.id.btnEditAccount, 4);
        sViewsWithIds.put(R.id.btnDeleteAccount, 5);
        sViewsWithIds.put(R.id.btnLogout, 6);
        sViewsWithIds.put(R.id.tvPrivacy, 7);
        sViewsWithIds.put(R.id.tvTermsAndConditions, 8);
    }
    private final ScrollView mboundView0;

    public FragmentInfoUtenteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size is 9: eight views with ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentInfoUtenteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so slots are taken out of sequence: bindings[5]
        // is btnDeleteAccount and is passed first, while bindings[1], the picture, comes fourth.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Button) bindings[4]
            , (Button) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Replaces the inflation tag on the root so setRootTag can store this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures one executeBindings pass after construction by setting a dirty bit and
        // requesting a rebind.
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
            // This stays true from construction until executeBindings zeroes the flags.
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
        // The flags are copied and reset atomically under the lock; nothing else needs updating
        // for this layout.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
