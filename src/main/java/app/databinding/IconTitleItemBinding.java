/*
 * Concrete title bar binding over a root ConstraintLayout, an image, a title text and a subtitle
 * text. Each setter stores its value in the inherited field, ORs in its own dirty bit, notifies
 * observers and requests a rebind. executeBindings later snapshots and clears the flags, then
 * updates only the views whose mask matches. Bit 0x80 from invalidateAll is part of every mask, so
 * a full invalidate reapplies all six values.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

public class IconTitleItemBinding extends TitleBarBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    public final android.widget.ImageView mboundView1;
    public final android.widget.TextView subtitletext;
    public final android.widget.TextView titletext;

    public IconTitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Collects four views, read back as root, image, title and subtitle from slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public IconTitleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titletext = (android.widget.TextView) bindings[2];
        this.titletext.setTag(null);
        this.subtitletext = (android.widget.TextView) bindings[3];
        this.subtitletext.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 matches all six masks in executeBindings, so the
                // next pass reapplies everything.
                mDirtyFlags = 0x80L;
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

    /**
     * Bit 0x1 feeds only the 0x81 check, which attaches this listener to the image view.
     */
    @Override
    public void setLeftClickListener(kotlin.jvm.functions.Function0<kotlin.Unit> LeftClickListener) {
        this.leftClickListener = LeftClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Bit 0x40 drives the 0xc0 check, where the icon becomes the root layout's background, not the
     * image view's source.
     */
    @Override
    public void setIcon(android.graphics.drawable.Drawable Icon) {
        this.icon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x10 attaches the right listener to the subtitle text, so tapping the subtitle invokes
     * it.
     */
    @Override
    public void setRightClickListener(kotlin.jvm.functions.Function0<kotlin.Unit> RightClickListener) {
        this.rightClickListener = RightClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(java.lang.String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets a fresh
        // bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied once, so every update in this pass works from the same set of values.
        kotlin.jvm.functions.Function0<kotlin.Unit> leftClickListener = this.leftClickListener;
        java.lang.String title = this.title;
        java.lang.Boolean enabled = this.enabled;
        kotlin.jvm.functions.Function0<kotlin.Unit> rightClickListener = this.rightClickListener;
        java.lang.String subtitle = this.subtitle;
        android.graphics.drawable.Drawable icon = this.icon;

        // Example: after only setTitle the flags are 0x2; 0x2 & 0x82 is nonzero while every other
        // mask gives zero, so just the title text changes.
        if ((dirtyFlags & 0x81L) != 0) {

            ui.extension.ViewUtilsKt.setOnClick(this.mboundView1, leftClickListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, icon);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // enabled has no setter in this class, so this update runs on a full invalidate, when
            // 0x80 matches the 0x84 mask.
            ui.extension.ViewUtilsKt.setEnabled(this.mboundView0, enabled);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titletext, title);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            ui.extension.ViewUtilsKt.setOnClick(this.subtitletext, rightClickListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitletext, subtitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): leftClickListener
        flag 1 (0x2L): title
        flag 2 (0x4L): enabled
        flag 3 (0x10L): rightClickListener
        flag 4 (0x20L): subtitle
        flag 5 (0x40L): icon
        flag 6 (0x80L): null
    finish flag mapping */


}
