/*
 * Abstract base for a web page layout that exposes a progress bar, an included title bar binding
 * and a WebView, plus the view model field a subclass fills in setViewModel. The constructor
 * registers the title bar as a contained binding, so its rebind requests are routed through this
 * one.
 */
package app.databinding;

import app.guide.WebViewModel;

public abstract class BaseWebPageBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ProgressBar progressbar;
    public final app.databinding.TitleBarBinding titleBinding;
    public final com.tencent.smtt.sdk.WebView x5WebView;
    public WebViewModel mViewModel;

    public BaseWebPageBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ProgressBar progressbar, app.databinding.TitleBarBinding titleBinding, com.tencent.smtt.sdk.WebView x5WebView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressbar = progressbar;
        this.titleBinding = titleBinding;
        setContainedBinding(this.titleBinding);
        this.x5WebView = x5WebView;
    }

    public abstract void setViewModel(WebViewModel vm);

}
