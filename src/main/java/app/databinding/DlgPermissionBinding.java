/*
 * Declares the permission dialog's agree, disagree and protocol text views. It also offers two
 * static ways to get a binding for an existing view of the dlg_permission_description layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.prinovik.bighouse.R;

public abstract class DlgPermissionBinding extends ViewDataBinding {

  public final TextView btnAgree;

  public final TextView btnDisagree;

  public final TextView tvProtocol;

  public DlgPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAgree, TextView btnDisagree, TextView tvProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.tvProtocol = tvProtocol;
  }

  /**
   * Binds the given, already inflated root view by delegating to bind with the default binding
   * component.
   */
  public static DlgPermissionBinding inflate(View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DlgPermissionBinding bind(View root, Object _bindingComponent) {
    // The cast assumes the binding created for this layout is a DlgPermissionBinding.
    return (DlgPermissionBinding) ViewDataBinding.bind(_bindingComponent, root, R.layout.dlg_permission_description);
  }

}
