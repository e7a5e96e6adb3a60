/*
 * Declares the withdraw screen's views, an included title bar binding and a WithdrawViewModel
 * field that subclasses set through setViewModel. The constructor takes the views by position and
 * registers the title bar as a contained binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.withdraw.WithdrawViewModel;

import com.prinovik.bighouse.common.widget.StringScrollPicker;

public abstract class ActivityWithdrawBinding extends ViewDataBinding {

  public WithdrawViewModel mViewModel;

  public final Group gNeedHb;

  public final ImageView ivConditionIcon;

  public final ImageView ivWxIcon;

  public final RecyclerView recyclerView;

  public final StringScrollPicker sspNotice;

  public final TitleBarBinding includedTitle;

  public final TextView tvBalance;

  public final TextView tvNeedHbTitle;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  /**
   * tvNeedHbTitle comes last in the parameter list, after tvTitle, unlike the field order, so
   * callers must pass the views in exactly this order.
   */
  public ActivityWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group gNeedHb, ImageView ivConditionIcon, ImageView ivWxIcon, RecyclerView recyclerView,
      StringScrollPicker sspNotice, TitleBarBinding includedTitle, TextView tvBalance,
      TextView tvSubtitle, TextView tvTitle, TextView tvNeedHbTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gNeedHb = gNeedHb;
    this.ivConditionIcon = ivConditionIcon;
    this.ivWxIcon = ivWxIcon;
    this.recyclerView = recyclerView;
    this.sspNotice = sspNotice;
    this.includedTitle = includedTitle;
    // The title bar is registered as contained right after its field is set, so this binding knows
    // it before any rebind.
    setContainedBinding(this.includedTitle);
    this.tvBalance = tvBalance;
    this.tvNeedHbTitle = tvNeedHbTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(WithdrawViewModel viewModel);

}
