/*
 * Abstract base for a withdraw list row that keeps a WithdrawViewModel and the row's item bean in
 * public fields; subclasses implement the setters that store them and schedule a rebind.
 */
package app.databinding;

import app.withdraw.WithdrawViewModel;

public abstract class BaseWithdrawItemBinding extends androidx.databinding.ViewDataBinding {

    public WithdrawViewModel mViewModel;
    public com.prinovik.bighouse.common.data.bean.withdraw.WithdrawItemBean mWithdrawItem;

    public BaseWithdrawItemBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(WithdrawViewModel vm);
    public abstract void setWithdrawItem(com.prinovik.bighouse.common.data.bean.withdraw.WithdrawItemBean withdrawItem);

}
