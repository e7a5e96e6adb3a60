/*
 * Binds the withdraw screen to a WithdrawViewModel. The view model's selectedItem, user and items
 * LiveData fill the title, the balance texts and the list, and its click handlers go to the
 * withdraw button, the list and the included title bar. Changes arrive by two routes:
 * setViewModel, and the LiveData slots registered during executeBindings, which report back
 * through onFieldChange. Both routes only set bits in mDirtyFlags. executeBindings later takes a
 * snapshot of those bits and refreshes only the views whose mask matches. The title bar is
 * invalidated, given the lifecycle owner and executed along with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import ui.extension.ViewUtilsKt;
import app.withdraw.WithdrawViewModel;

import com.prinovik.bighouse.R;
import com.prinovik.bighouse.common.data.bean.UserBean;
import com.prinovik.bighouse.common.data.bean.withdraw.WithdrawItemBean;
import com.prinovik.bighouse.common.widget.StringScrollPicker;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public class ActivityWithdrawBindingImpl extends ActivityWithdrawBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Twelve slots in all; the root in slot 0 holds the included title layout, whose binding lands
    // in slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, new String[]{"inc_app_title"}, new int[]{6}, new int[]{R.layout.inc_app_title});
    sViewsWithIds = new SparseIntArray();
    // Slots 7 to 11 are located by view id; slots 1 to 5 are not listed here.
    sViewsWithIds.put(R.id.sspNotice, 7);
    sViewsWithIds.put(R.id.ivWxIcon, 8);
    sViewsWithIds.put(R.id.gNeedHb, 9);
    sViewsWithIds.put(R.id.tvNeedHbTitle, 10);
    sViewsWithIds.put(R.id.ivConditionIcon, 11);
  }
  // views
  public final ConstraintLayout rootLayout;
  /**
   * The withdraw button, slot 5, not the inherited ivWxIcon in slot 8. Only this view gets the
   * onWithdrawClick listener.
   */
  public final ImageView ivWithdraw;
  // callbacks, created lazily in executeBindings
  public RecordClickCallback mRecordClickCallback;
  /**
   * After a callback object is first created it is kept, and later passes only re-point it with
   * setValue, so each view keeps receiving the same instance.
   */
  public BackClickCallback mBackClickCallback;
  public WithdrawClickCallback mWithdrawClickCallback;
  public ItemClickCallback mItemClickCallback;

  public ActivityWithdrawBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 12 covers slots 0 to 11: the root, texts 1, 2 and 4, the list 3, the withdraw
    // button 5, the title bar 6 and the five id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public ActivityWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange; the views
    // after it follow the base constructor's parameter order, where slot 10 comes last.
    super(bindingComponent, root, 4
        , (Group) bindings[9]
        , (ImageView) bindings[11]
        , (ImageView) bindings[8]
        , (RecyclerView) bindings[3]
        , (StringScrollPicker) bindings[7]
        , (TitleBarBinding) bindings[6]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[10]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Tags are reset to null for slots 0 to 5, the views not listed in sViewsWithIds; the
    // id-mapped views keep theirs.
    this.rootLayout.setTag(null);
    this.ivWithdraw = (ImageView) bindings[5];
    this.ivWithdraw.setTag(null);
    this.recyclerView.setTag(null);
    this.tvBalance.setTag(null);
    this.tvSubtitle.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Sets only bit 0x20, which every mask in executeBindings contains, so the first pass fills
    // every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Assignment rather than OR is enough, since bit 0x20 alone already passes every mask.
          mDirtyFlags = 0x20L;
      }
    includedTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includedTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setViewModel(WithdrawViewModel viewModel) {
    mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x10 is in masks 0x31, 0x32, 0x30 and 0x38, so a new view model reruns every read and
      // write except the title bar texts kept under 0x20 alone.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The owner is forwarded so the title bar observes with the same lifecycle as this binding.
    includedTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot number used at registration: 0 selectedItem, 1 user, 2 the title
    // bar, 3 items; any other slot returns false and sets no bit.
    switch (localFieldId) {
      case 0 :
        return onSelectedItemChanged((LiveData<WithdrawItemBean>) object, fieldId);
      case 1 :
        return onUserChanged((LiveData<UserBean>) object, fieldId);
      case 2 :
        return onIncludedTitleChanged((TitleBarBinding) object, fieldId);
      case 3 :
        return onItemsChanged((LiveData<List<WithdrawItemBean>>) object, fieldId);
    }
    return false;
  }
  /**
   * Bit 0x1 passes only masks 0x3b and 0x31, so a selected item change rewrites just tvTitle.
   */
  public final boolean onSelectedItemChanged(LiveData<WithdrawItemBean> SelectedItem, int fieldId) {
    // Only fieldId 0 marks the slot dirty; any other id returns false and leaves the flags as they
    // are.
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2 passes only masks 0x3b and 0x32, so a user change rewrites just tvBalance and
   * tvSubtitle.
   */
  public final boolean onUserChanged(LiveData<UserBean> User, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onIncludedTitleChanged(TitleBarBinding IncludedTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onItemsChanged(LiveData<List<WithdrawItemBean>> Items, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Every local starts at null or 0, and each write block below uses the same mask as the read
    // block that fills its locals, so no view is written from a read that was skipped.
    long dirtyFlags = 0;
    String userCashCoinYuanText = null;
    long userCashCoinDivide10000 = 0;
    WithdrawItemBean selectedItemGetValue = null;
    UserBean userGetValue = null;
    WithdrawViewModel viewModel = mViewModel;
    List<WithdrawItemBean> itemsGetValue = null;
    Function0<Unit> viewModelOnBackClick = null;
    Function0<Unit> viewModelOnRecordClick = null;
    String selectedItemGetMoney = null;
    LiveData<WithdrawItemBean> viewModelGetSelectedItem = null;
    LiveData<List<WithdrawItemBean>> viewModelGetItems = null;
    LiveData<UserBean> viewModelGetUser = null;
    Function0<Unit> viewModelOnWithdrawClick = null;
    Function3<Object, Object, Object, Unit> viewModelOnItemClick = null;
    String userCashCoinYuanPrefix = null;
    long userCashCoin = 0;
    String userCashCoinText = null;

    synchronized(this) {
      // The bits are copied and zeroed under one lock, so a change that lands during this pass
      // leaves fresh bits for a later pass instead of being wiped out.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x3b is every bit except the title bar's 0x4, so a pass caused only by the title bar skips
    // all reads.
    if ((dirtyFlags & 0x3bL) != 0) {



            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedItem
                        viewModelGetSelectedItem = viewModel.getSelectedItem();
                    }
                // Runs even when the view model is null, in which case null is passed; later
                // changes of this LiveData come back as onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelGetSelectedItem);


                if (viewModelGetSelectedItem != null) {
                    // read viewModel.selectedItem.value
                    selectedItemGetValue = viewModelGetSelectedItem.getValue();
                }


                // A missing view model, LiveData or value leaves selectedItemGetMoney null, and
                // that null is what tvTitle receives.
                if (selectedItemGetValue != null) {
                    // read viewModel.selectedItem.value.money
                    selectedItemGetMoney = selectedItemGetValue.getMoney();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelGetUser = viewModel.getUser();
                    }
                updateLiveDataRegistration(1, viewModelGetUser);


                if (viewModelGetUser != null) {
                    // read viewModel.user.value
                    userGetValue = viewModelGetUser.getValue();
                }


                if (userGetValue != null) {
                    // read viewModel.user.value.cash_coin
                    userCashCoin = userGetValue.getCash_coin();
                }


                // Long division truncates: cash_coin 25000 gives 2, so tvBalance gets "25000" and
                // tvSubtitle gets 2 between its two fixed text pieces; 9999 gives 0, and a missing
                // user gives 0 for both.
                userCashCoinDivide10000 = (userCashCoin) / (10000L);


                // read viewModel.user.value.cash_coin
                userCashCoinText = java.lang.String.valueOf(userCashCoin);
                // read ("约") + (viewModel.user.value.cash_coin / 10000)
                userCashCoinYuanPrefix = ("约") + (userCashCoinDivide10000);
                // read ("约") + (viewModel.user.value.cash_coin / 10000) + ("元")
                userCashCoinYuanText = (userCashCoinYuanPrefix) + ("元");
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // With a non-null view model, setValue always returns the callback itself; the
                    // four handlers are refreshed together.
                    viewModelOnWithdrawClick = (((mWithdrawClickCallback == null) ? (mWithdrawClickCallback = new WithdrawClickCallback()) : mWithdrawClickCallback).setValue(viewModel));
                    viewModelOnRecordClick = (((mRecordClickCallback == null) ? (mRecordClickCallback = new RecordClickCallback()) : mRecordClickCallback).setValue(viewModel));
                    viewModelOnBackClick = (((mBackClickCallback == null) ? (mBackClickCallback = new BackClickCallback()) : mBackClickCallback).setValue(viewModel));
                    viewModelOnItemClick = (((mItemClickCallback == null) ? (mItemClickCallback = new ItemClickCallback()) : mItemClickCallback).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelGetItems = viewModel.getItems();
                    }
                updateLiveDataRegistration(3, viewModelGetItems);


                if (viewModelGetItems != null) {
                    // read viewModel.items.value
                    itemsGetValue = viewModelGetItems.getValue();
                }
            }
    }
    // Under 0x30 with a null view model, all four handler locals are still null, and null is what
    // each view and title bar setter receives.
    if ((dirtyFlags & 0x30L) != 0) {

        // A click on the withdraw button calls onWithdrawClick through WithdrawClickCallback.
        ViewUtilsKt.setOnClick(this.ivWithdraw, viewModelOnWithdrawClick);
        ViewUtilsKt.setOnItemClickListener(this.recyclerView, viewModelOnItemClick);
        this.includedTitle.setRightClickListener(viewModelOnRecordClick);
        this.includedTitle.setLeftClickListener(viewModelOnBackClick);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        ViewUtilsKt.setItems(this.recyclerView, itemsGetValue);
    }
    // Only a full pass, started by invalidateAll, sets the title bar's icon, subtitle and title,
    // which come from resources and not from the view model.
    if ((dirtyFlags & 0x20L) != 0) {

        this.includedTitle.setIcon(Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(getRoot(), R.color.white)));
        this.includedTitle.setSubtitle(getRoot().getResources().getString(R.string.actWithdraw_withdrawRecord));
        this.includedTitle.setTitle(getRoot().getResources().getString(R.string.actWithdraw_title));
    }
    if ((dirtyFlags & 0x32L) != 0) {

        TextViewBindingAdapter.setText(tvBalance, userCashCoinText);
        TextViewBindingAdapter.setText(tvSubtitle, userCashCoinYuanText);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        TextViewBindingAdapter.setText(tvTitle, selectedItemGetMoney);
    }
    // Runs the title bar's own pending bindings on every pass, after this pass has set its values
    // and listeners.
    ViewDataBinding.executeBindingsOn(includedTitle);
  }
  // callback impls
  public static class RecordClickCallback implements Function0<Unit> {
    public WithdrawViewModel value;
    /**
     * Stores the view model and returns null instead of this when it is null, so the view gets
     * null instead of a callback whose invoke would dereference null.
     */
    public RecordClickCallback setValue(WithdrawViewModel viewModel) {
      this.value = viewModel;
      return value == null ? null : this;
    }
    @Override
    public Unit invoke() {
      // value is read at click time, so re-pointing the same object with setValue redirects clicks
      // without touching the view.
      this.value.onRecordClick();
      return null;
    }
  }
  public static class BackClickCallback implements Function0<Unit> {
    public WithdrawViewModel value;
    /**
     * Same null rule as RecordClickCallback.setValue.
     */
    public BackClickCallback setValue(WithdrawViewModel viewModel) {
      this.value = viewModel;
      return value == null ? null : this;
    }
    @Override
    public Unit invoke() {
      this.value.onBackClick();
      return null;
    }
  }
  public static class WithdrawClickCallback implements Function0<Unit> {
    public WithdrawViewModel value;
    /**
     * Same null rule as RecordClickCallback.setValue.
     */
    public WithdrawClickCallback setValue(WithdrawViewModel viewModel) {
      this.value = viewModel;
      return value == null ? null : this;
    }
    @Override
    public Unit invoke() {
      this.value.onWithdrawClick();
      return null;
    }
  }
  public static class ItemClickCallback implements Function3<Object, Object, Object, Unit> {
    public WithdrawViewModel value;
    /**
     * Same null rule as RecordClickCallback.setValue.
     */
    public ItemClickCallback setValue(WithdrawViewModel viewModel) {
      this.value = viewModel;
      return value == null ? null : this;
    }
    @Override
    public Unit invoke(Object arg0, Object arg1, Object arg2) {
      this.value.onItemClick(arg0, arg1, arg2);
      return null;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.selectedItem
      flag 1 (0x2L): viewModel.user
      flag 2 (0x4L): includedTitle
      flag 3 (0x8L): viewModel.items
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
