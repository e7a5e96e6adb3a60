/*
 * Maps the permission dialog layout into four slots, located by id: root 0, tv_protocol 1,
 * btn_disagree 2 and btn_agree 3. It passes the three text views to the base constructor. With no
 * variables, a bind pass only clears bit 0x1, which invalidateAll sets and hasPendingBindings
 * tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prinovik.bighouse.R;

public class DlgPermissionBindingImpl extends DlgPermissionBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_protocol, 1);
    sViewsWithIds.put(R.id.btn_disagree, 2);
    sViewsWithIds.put(R.id.btn_agree, 3);
  }
  // views
  public final LinearLayout rootLayout;

  public DlgPermissionBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 4 must exceed the highest mapped slot, which is 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public DlgPermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order is agree, disagree, protocol, so the slots go in reverse: 3, 2, 1.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
