/*
 * Holds the two views of the main screen layout, a PageNavigationView and a NoScrollViewPager, as
 * final fields that a subclass fills through the constructor once it has mapped the layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.prinovik.bighouse.common.widget.NoScrollViewPager;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {

  public final PageNavigationView navigationView;

  public final NoScrollViewPager viewPager;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageNavigationView navigationView, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationView = navigationView;
    this.viewPager = viewPager;
  }

}
