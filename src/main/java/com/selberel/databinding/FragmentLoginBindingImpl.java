/*
 * Binds the login layout. It finds seven views with ids once and gives them to
 * FragmentLoginBinding, then tracks a single dirty flag. The public constructor fills a slot array
 * through mapBindings. The private one casts the slots, retags the root and invalidates. Because
 * no variables are bound, executeBindings just clears the flag, and hasPendingBindings is true
 * until it does.
 */
package com.selberel.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selberel.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 follow layout order; slot 0 is the root ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.etEmail, 2);
        sViewsWithIds.put(R.id.etPassword, 3);
        sViewsWithIds.put(R.id.tvPasswordDimenticata, 4);
        sViewsWithIds.put(R.id.btnAccedi, 5);
        sViewsWithIds.put(R.id.btnFacebookLogin, 6);
        sViewsWithIds.put(R.id.btnRegistrati, 7);
    }
    private final ScrollView mboundView0;

    public FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size of 8 is the root in slot 0 plus the seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in superclass parameter order, not slot order: bindings[5] (btnAccedi)
        // goes first and bindings[1] (tvTitle) goes last.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the root's inflation tag so setRootTag can mark the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets a dirty bit and requests a rebind, so executeBindings runs once after construction.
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
            // Non-zero from construction until executeBindings resets the flags.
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
        // Reads and resets the flags in one locked step, matching the lock in invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
