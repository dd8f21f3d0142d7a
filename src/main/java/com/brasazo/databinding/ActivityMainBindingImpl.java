/*
 * Concrete binding for activity_main. mapBindings walks the root once and fills an 11-slot array
 * using the id-to-slot table, and the private constructor casts each slot into the matching
 * base-class field. The DrawerLayout is the root, held in slot 0. No variables or observables
 * exist, so the dirty flag only tracks whether a rebind is pending.
 */
package com.brasazo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.brasazo.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts in the private constructor. For example, adView is put
        // at 5, and bindings[5] is the first view argument, cast to LinearLayout.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.menu, 2);
        sViewsWithIds.put(R.id.tablayout, 3);
        sViewsWithIds.put(R.id.pager, 4);
        sViewsWithIds.put(R.id.adView, 5);
        sViewsWithIds.put(R.id.profilepic, 6);
        sViewsWithIds.put(R.id.userName, 7);
        sViewsWithIds.put(R.id.userEmail, 8);
        sViewsWithIds.put(R.id.logoutBtn, 9);
        sViewsWithIds.put(R.id.drawerRecycler, 10);
    }

    /**
     * Starts with every bit set, so a rebind is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // userEmail is bindings[8] and userName is bindings[7], and they are passed second-to-last
        // and last.
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[5],
                (android.support.v4.widget.DrawerLayout) bindings[0], (android.support.v7.widget.RecyclerView) bindings[10],
                (android.widget.RelativeLayout) bindings[1], (android.widget.TextView) bindings[9],
                (android.widget.ImageView) bindings[2], (android.support.v4.view.ViewPager) bindings[4],
                (android.widget.ImageView) bindings[6], (android.support.design.widget.TabLayout) bindings[3],
                (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[7]);
        // drawerLayout is the root view from slot 0, so this clears the root's tag before
        // setRootTag stores the binding there.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything.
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
        synchronized (this) {
            // Reading and resetting under the lock pairs with invalidateAll, so no dirty flag is
            // lost between the two.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
