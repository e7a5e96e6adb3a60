/*
 * Declares the login screen's login button and tip text, plus WechatLoginViewModel and
 * LoginFragment fields that subclasses set through setViewModel and setFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.login.WechatLoginViewModel;

import com.prinovik.bighouse.main.login.LoginFragment;

public abstract class LoginBaseBinding extends ViewDataBinding {

  public WechatLoginViewModel mViewModel;

  public final TextView btnLogin;

  public final TextView tvLoginTip;

  public LoginFragment mFragment;

  /**
   * The tip view comes before the button in the parameters, the reverse of the field order.
   */
  public LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLoginTip, TextView btnLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.tvLoginTip = tvLoginTip;
  }

  public abstract void setViewModel(WechatLoginViewModel viewModel);

  public abstract void setFragment(LoginFragment fragment);

}
