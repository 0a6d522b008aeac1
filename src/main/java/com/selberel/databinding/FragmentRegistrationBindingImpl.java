/*
 * Connects the ScrollView-rooted fragment_registration layout to the nineteen view fields declared
 * by FragmentRegistrationBinding. sViewsWithIds assigns each child resource id a slot from 1 to
 * 19. mapBindings fills a 20-entry array from those slots, and the private constructor reads the
 * array in the base class's parameter order. Because no variables or expressions exist, the
 * dirty-flag cycle of invalidateAll, requestRebind and executeBindings only sets and clears
 * mDirtyFlags.
 */
package com.selberel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selberel.R;

public class FragmentRegistrationBindingImpl extends FragmentRegistrationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots are numbered 1 to 19 in the order listed here, and slot 0 is reserved for the
        // root. The numbers only have to be unique and match the reads in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etName, 1);
        sViewsWithIds.put(R.id.etSurname, 2);
        sViewsWithIds.put(R.id.layDataNascita, 3);
        sViewsWithIds.put(R.id.tvDataNascita, 4);
        sViewsWithIds.put(R.id.layMaschio, 5);
        sViewsWithIds.put(R.id.tvMaschio, 6);
        sViewsWithIds.put(R.id.layFemmina, 7);
        sViewsWithIds.put(R.id.tvFemmina, 8);
        sViewsWithIds.put(R.id.etEmail, 9);
        sViewsWithIds.put(R.id.etEmailRepeat, 10);
        sViewsWithIds.put(R.id.etPassword, 11);
        sViewsWithIds.put(R.id.etPasswordRepeat, 12);
        sViewsWithIds.put(R.id.etCap, 13);
        sViewsWithIds.put(R.id.etTelefono, 14);
        sViewsWithIds.put(R.id.layPrivacyAndTerms, 15);
        sViewsWithIds.put(R.id.cbDatiPersonali, 16);
        sViewsWithIds.put(R.id.tvDatiPersonali, 17);
        sViewsWithIds.put(R.id.btnRegisterNow, 18);
        sViewsWithIds.put(R.id.btnSaveChanges, 19);
    }
    private final ScrollView mboundView0;

    public FragmentRegistrationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 is the root plus 19 listed ids. It must exceed the highest slot, 19, or the last
        // button could not be stored.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so slots are read out of
        // sequence: btnRegisterNow is slot 18, cbDatiPersonali 16, etCap 13 and etName 1. Adding a
        // view means updating both this list and sViewsWithIds.
        super(bindingComponent, root, 0
            , (Button) bindings[18]
            , (Button) bindings[19]
            , (CheckBox) bindings[16]
            , (EditText) bindings[13]
            , (EditText) bindings[9]
            , (EditText) bindings[10]
            , (EditText) bindings[1]
            , (EditText) bindings[11]
            , (EditText) bindings[12]
            , (EditText) bindings[2]
            , (EditText) bindings[14]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[17]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        // Unlike the RelativeLayout or LinearLayout roots in the other screens, this root is a
        // ScrollView, and the cast fails if the layout's root element changes type.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and a rebind pending once construction ends.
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
            // Reports success for every variableId while storing nothing, because the layout has
            // no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock makes hasPendingBindings return false once
        // this pass has run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
