/*
 * Binds one withdraw list row: its check mark image is visible only when the view model's selected
 * item is the very same bean instance as the row's item. Setting the view model or the item, or a
 * new selection value, sets a dirty bit. executeBindings then re-resolves the selected-item
 * LiveData, re-registers on it and recomputes the single visibility flag.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.withdraw.WithdrawViewModel;

public class WithdrawItemBinding extends BaseWithdrawItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.ImageView mboundView1;

    public WithdrawItemBinding(DataBindingComponent bindingComponent, android.view.View root) {
        // Collects two views, the root and the check mark image, read from slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public WithdrawItemBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One observed field: slot 0, the view model's selectedItem LiveData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xf mask, so the first pass computes the check mark's
                // visibility.
                mDirtyFlags = 0x8L;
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

    // Variables are set through the typed setters.
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    public void setViewModel(WithdrawViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass look up selectedItem on the new view model and observe
            // it instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setWithdrawItem(com.prinovik.bighouse.common.data.bean.withdraw.WithdrawItemBean WithdrawItem) {
        this.mWithdrawItem = WithdrawItem;
        synchronized(this) {
            // Bit 0x4 triggers a fresh comparison with the new item.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedItem((androidx.lifecycle.LiveData<com.prinovik.bighouse.common.data.bean.withdraw.WithdrawItemBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSelectedItem(androidx.lifecycle.LiveData<com.prinovik.bighouse.common.data.bean.withdraw.WithdrawItemBean> ViewModelSelectedItem, int fieldId) {
        // Only fieldId 0 counts as the selected value changing.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x1 falls in 0xf, so each bound row observing this LiveData recomputes its check
            // mark.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.prinovik.bighouse.common.data.bean.withdraw.WithdrawItemBean> viewModelSelectedItem = null;
        WithdrawViewModel viewModel = mViewModel;
        com.prinovik.bighouse.common.data.bean.withdraw.WithdrawItemBean viewModelSelectedItemValue = null;
        com.prinovik.bighouse.common.data.bean.withdraw.WithdrawItemBean withdrawItem = mWithdrawItem;
        boolean viewModelSelectedItemValueWithdrawItem = false;

        // All four bits feed one boolean, so any of them reruns the whole lookup.
        if ((dirtyFlags & 0xfL) != 0) {

                if (viewModel != null) {
                    viewModelSelectedItem = viewModel.getSelectedItem();
                }
                // Called even when viewModelSelectedItem is null, keeping slot 0 in step with the
                // current view model.
                updateLiveDataRegistration(0, viewModelSelectedItem);

                if (viewModelSelectedItem != null) {
                    viewModelSelectedItemValue = viewModelSelectedItem.getValue();
                }

                // the check mark is shown on the currently selected item
                viewModelSelectedItemValueWithdrawItem = (viewModelSelectedItemValue) == (withdrawItem);
        }

        // The boolean compares by reference: an equal bean in another instance hides the mark, and
        // with no view model a null item gives null == null, which shows it.
        if ((dirtyFlags & 0xfL) != 0) {

            ui.extension.ViewUtilsKt.setVisible(this.mboundView1, viewModelSelectedItemValueWithdrawItem);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): withdrawItem
        flag 3 (0x8L): null
    finish flag mapping */


}
