/*
 * Declares a layout holding one WebView field, x5WebView, and an abstract setHandler that
 * subclasses implement for a WebViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.web.WebViewModel;

import com.tencent.smtt.sdk.WebView;

public abstract class WebViewBinding extends ViewDataBinding {

  public final WebView x5WebView;

  public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView x5WebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.x5WebView = x5WebView;
  }

  public abstract void setHandler(WebViewModel handler);

}
