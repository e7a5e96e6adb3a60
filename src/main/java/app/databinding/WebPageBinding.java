/*
 * Concrete binding for a web page layout: a root ConstraintLayout holding an included title bar, a
 * WebView and a progress bar. It watches the view model's config LiveData and the title binding.
 * On each pass it derives the title from the config value and a back callback from the view model,
 * pushes both into the title binding, then runs that binding's own pass.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.guide.WebViewModel;

import com.prinovik.bighouse.R;

public class WebPageBinding extends BaseWebPageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The root at index 0 includes the title layout, whose binding lands in slot 1 of four.
        sIncludes.setIncludes(0, 
            new String[] {"inc_app_title"},
            new int[] {1},
            new int[] {R.layout.inc_app_title});
        sViewsWithIds = new SparseIntArray();
        // The WebView and progress bar are found by id into slots 2 and 3.
        sViewsWithIds.put(R.id.x5WebView, 2);
        sViewsWithIds.put(R.id.progressbar, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // cached back click callback
    public WebPageBinding.GoBackCallback mGoBackCallback;

    public WebPageBinding(DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WebPageBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[3]
            , (app.databinding.TitleBarBinding) bindings[1]
            , (com.tencent.smtt.sdk.WebView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Its dirty flags are separate from these, so it must be invalidated on its own.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Variables are set through the typed setters.
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return false;
    }

    @Override
    public void setViewModel(app.guide.WebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside both 0xd and 0xc, so a new view model refreshes the config
            // registration, the title and the back callback.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases match the two observed slots, config LiveData and title binding; returning true
        // marks this binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConfig((androidx.lifecycle.LiveData<com.prinovik.bighouse.main.guide.WebConfig>) object, fieldId);
            case 1 :
                return onChangeTitleBinding((app.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelConfig(androidx.lifecycle.LiveData<com.prinovik.bighouse.main.guide.WebConfig> ViewModelConfig, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    public final boolean onChangeTitleBinding(app.databinding.TitleBarBinding TitleBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings, so a title bar change makes this binding
            // pending but updates nothing here.
            mDirtyFlags |= 0x2L;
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
        java.lang.String viewModelConfigValueTitle = null;
        app.guide.WebViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.prinovik.bighouse.main.guide.WebConfig> viewModelConfig = null;
        WebPageBinding.GoBackCallback viewModelGoBack = null;
        com.prinovik.bighouse.main.guide.WebConfig viewModelConfigValue = null;

        // Mask 0xd covers config, view model and full invalidate: it follows view model to config
        // to value to title, leaving the title null if any link is null.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    viewModelConfig = viewModel.getConfig();
                }
                // Runs even when viewModelConfig is null, so slot 0 follows the current view
                // model's LiveData.
                updateLiveDataRegistration(0, viewModelConfig);

                if (viewModelConfig != null) {
                    viewModelConfigValue = viewModelConfig.getValue();
                }

                if (viewModelConfigValue != null) {
                    viewModelConfigValueTitle = viewModelConfigValue.getTitle();
                }
        }
        // Mask 0xc leaves out the config bit, so a new config value alone keeps the existing
        // callback.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // One GoBackCallback is created on first use and then retargeted at whichever
                    // view model is current.
                    viewModelGoBack = (((mGoBackCallback == null) ? (mGoBackCallback = new GoBackCallback()) : mGoBackCallback).withViewModel(viewModel));
                }
        }

        if ((dirtyFlags & 0x8L) != 0) {

            // Only on a full invalidate: the title bar's icon is a drawable built from the white
            // color resource.
            this.titleBinding.setIcon(androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(getRoot(), R.color.white)));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.titleBinding.setLeftClickListener(viewModelGoBack);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.titleBinding.setTitle(viewModelConfigValueTitle);
        }
        // Runs the title bar's pending bindings now so the values set above reach its views in
        // this same pass.
        executeBindingsOn(titleBinding);
    }
    // callback impls
    public static class GoBackCallback implements kotlin.jvm.functions.Function0<kotlin.Unit>  {
        public WebViewModel value;
        public GoBackCallback() {
        }
        public GoBackCallback withViewModel(WebViewModel vm) {
            this.value = vm;
            // A null vm yields null, so no callback is installed for a missing view model.
            return (vm == null) ? null : this;
        }
        @Override
        public kotlin.Unit invoke() {
        // Uses the view model stored by the last withViewModel call; null is returned in place of
        // a Unit instance.
        value.goBack();
        return null;
        }
        }
        // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.config
        flag 1 (0x2L): titleBinding
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    finish flag mapping */

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
    }
}
