/*
 * Wires the login screen's clicks to a WechatLoginViewModel and a LoginFragment; neither supplies
 * text or images to the views. setViewModel and setFragment store their argument, set bits 0x1 and
 * 0x2, and request a rebind. executeBindings then takes and clears the bits and rewires only what
 * they call for. The icon listener is built once in the constructor and looks up both objects on
 * each click, so a fragment change needs no rewiring.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.extension.ViewUtilsKt;
import app.client.main.generated.callback.ClickListeners;
import app.login.WechatLoginViewModel;

import com.prinovik.bighouse.R;
import com.prinovik.bighouse.main.login.LoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The icon click goes through one stored listener that reads the view model and fragment when
 * clicked. The button click goes through OpenGuideCallback, rebuilt when the view model changes.
 */
public class LoginBindingImpl extends LoginBaseBinding implements ClickListeners.ClickListener  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only tvLoginTip, slot 3, is found by id; the icon in slot 1 and the button in slot 2 are the
    // views whose tags the constructor clears.
    sViewsWithIds.put(R.id.tvLoginTip, 3);
  }
  public OpenGuideCallback mOpenGuideCallback;
  // views
  public final ConstraintLayout rootLayout;
  public final ImageView ivWechatIcon;
  public final Function0 wechatIconClickListener;

  public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The tip view, slot 3, goes first to match the base constructor's parameter order.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.ivWechatIcon = (ImageView) bindings[1];
    this.ivWechatIcon.setTag(null);
    this.btnLogin.setTag(null);
    setRootTag(root);
    // Built before invalidateAll so the listener exists when the first pass attaches it; 1 is the
    // only listener id used in this class.
    wechatIconClickListener = new ClickListeners(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Bit 0x4 passes both masks in executeBindings, 0x5 and 0x4, so a full pass wires both
          // clicks.
          mDirtyFlags = 0x4L;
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

  @Override
  public void setViewModel(WechatLoginViewModel viewModel) {
    mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 passes only mask 0x5, so a new view model re-points the button callback and leaves
      // the icon listener alone.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setFragment(LoginFragment fragment) {
    mFragment = fragment;
    synchronized(this) {
      // Bit 0x2 matches no mask in executeBindings; the icon listener reads mFragment when clicked
      // instead.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    WechatLoginViewModel viewModel = mViewModel;
    Function0<Unit> viewModelOpenGuide = null;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // setValue runs even for a null view model: the shared callback's value becomes null, and the
    // button receives null instead of the callback.
    if ((dirtyFlags & 0x5L) != 0) {


        // read viewModel::openGuide
        viewModelOpenGuide = (((mOpenGuideCallback == null) ? (mOpenGuideCallback = new OpenGuideCallback()) : mOpenGuideCallback).setValue(viewModel));
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Attached only on a full pass, since the one listener object serves every later view
        // model and fragment.
        ViewUtilsKt.setOnClick(this.ivWechatIcon, wechatIconClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        ViewUtilsKt.setOnClick(this.btnLogin, viewModelOpenGuide);
    }
  }
  // Listener Stub Implementations
  @Override
  public final Unit _internalCallbackOnClick(int sourceId ) {
    // fragment
    LoginFragment fragment = mFragment;
    // fragment.getWxApi()
    com.tencent.mm.opensdk.openapi.IWXAPI fragmentGetWxApi = null;
    // viewModel
    WechatLoginViewModel viewModel = mViewModel;
    // fragment != null
    boolean fragmentNotNull = false;
    // viewModel != null
    boolean viewModelNotNull = false;



    // sourceId is not checked, because this class creates only one listener.
    viewModelNotNull = (viewModel) != (null);
    if (viewModelNotNull) {




        fragmentNotNull = (fragment) != (null);
        // The request is sent only when both the view model and the fragment are set; otherwise
        // the click does nothing.
        if (fragmentNotNull) {


            // read fragment.getWxApi()
            fragmentGetWxApi = fragment.getWxApi();

            // Whatever getWxApi returns, null included, is passed to sendAuthRequest unchanged.
            viewModel.sendAuthRequest(fragmentGetWxApi);
        }
    }
    return null;
  }
  // callback impls
  public static class OpenGuideCallback implements Function0<Unit> {
    public WechatLoginViewModel value;
    public OpenGuideCallback setValue(WechatLoginViewModel viewModel) {
      this.value = viewModel;
      return value == null ? null : this;
    }
    @Override
    public Unit invoke() {
      // value is read at click time, so re-pointing the shared object redirects the button.
      this.value.openGuide();
      return null;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): fragment
      flag 2 (0x4L): null
    flag mapping end*/
}
