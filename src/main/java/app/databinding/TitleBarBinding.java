/*
 * Abstract title bar binding that keeps the icon, left and right click callbacks, title, subtitle
 * and an enabled flag in public fields, which a subclass reads in executeBindings. Five abstract
 * setters record changes; enabled has none, so it is written directly.
 */
package app.databinding;

public abstract class TitleBarBinding extends androidx.databinding.ViewDataBinding {

    public android.graphics.drawable.Drawable icon;
    public kotlin.jvm.functions.Function0<kotlin.Unit> leftClickListener;
    public kotlin.jvm.functions.Function0<kotlin.Unit> rightClickListener;
    public String subtitle;
    public String title;
    public Boolean enabled;

    public TitleBarBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setIcon(android.graphics.drawable.Drawable icon);
    public abstract void setLeftClickListener(kotlin.jvm.functions.Function0<kotlin.Unit> leftClickListener);
    public abstract void setRightClickListener(kotlin.jvm.functions.Function0<kotlin.Unit> rightClickListener);
    public abstract void setSubtitle(String subtitle);
    public abstract void setTitle(String title);

}
