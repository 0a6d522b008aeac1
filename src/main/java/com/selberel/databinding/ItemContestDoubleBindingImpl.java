/*
 * Concrete binding for item_contest_double that gets its two child card bindings from the include
 * table during one mapBindings walk. It then forwards its lifecycle calls to them. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each deal with this binding's own
 * state first, then with layContest1, then with layContest2. As a result, refreshing the parent
 * refreshes both cards. The parent binds no values of its own; its flag word only records whether
 * a pass is due.
 */
package com.selberel.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.selberel.R;

public class ItemContestDoubleBindingImpl extends ItemContestDoubleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both includes are direct children of the root (index 0), in slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The IncludedLayouts size of 3 matches the array length given to mapBindings. The names,
        // slot numbers and layout ids line up by position, so entry 0 of each array describes the
        // first card and entry 1 the second.
        sIncludes.setIncludes(0,
            new String[] {"item_contest", "item_contest"},
            new int[] {1, 2},
            new int[] {R.layout.item_contest, R.layout.item_contest});
        // Apart from the two includes, no view in this layout is looked up by id.
        sViewsWithIds = null;
    }
    private final LinearLayout mboundView0;

    public ItemContestDoubleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemContestDoubleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings has placed ItemContestBinding objects, not views, in slots 1 and 2. Passing
        // them to the base constructor registers both as contained bindings before invalidateAll
        // below calls into them.
        super(bindingComponent, root, 0
            , (ItemContestBinding) bindings[1]
            , (ItemContestBinding) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, after which setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Both children are invalidated before requestRebind, so the scheduled pass finds all
        // three bindings flagged.
        layContest1.invalidateAll();
        layContest2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent reports pending work if either card has any, even when its own word is zero.
        if (layContest1.hasPendingBindings()) {
            return true;
        }
        if (layContest2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner so both cards follow the same lifecycle as the parent.
        super.setLifecycleOwner(lifecycleOwner);
        layContest1.setLifecycleOwner(lifecycleOwner);
        layContest2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The parent's own flags are cleared under the lock first. Then executeBindingsOn runs
            // each child's pending bindings, layContest1 before layContest2.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(layContest1);
        executeBindingsOn(layContest2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
