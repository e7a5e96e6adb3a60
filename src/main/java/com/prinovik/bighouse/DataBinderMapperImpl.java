/*
 * Resolves the binding class for a view inflated from one of ten data-bound layouts. getLayoutId
 * turns a root tag of the form layout/<name>_0 into a layout id. getDataBinder finds the name
 * whose id matches, checks the view's tag against it and builds the binding. Both go through
 * layoutOf, so a name must be in TAGS and in layoutOf to be found.
 */
package com.prinovik.bighouse;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

import app.databinding.ActivityMainBindingImpl;
import app.databinding.ActivityWithdrawBindingImpl;
import app.databinding.DialogBinding;
import app.databinding.DlgPermissionBindingImpl;
import app.databinding.IconTitleItemBinding;
import app.databinding.LoadingBinding;
import app.databinding.LoginBindingImpl;
import app.databinding.WebPageBinding;
import app.databinding.WebViewBindingImpl;
import app.databinding.WithdrawItemBinding;

/**
 * Maps each data-bound layout of the app, by id and by its root tag, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Layout names in search order; getDataBinder compares each one's layout id with the requested
   * id.
   */
  private static final String[] TAGS = {
      "frag_home", "act_withdraw", "item_withdraw", "inc_app_title", "dlg_permission_description",
      "frag_login", "frag_home_game", "act_web", "frag_task", "frag_mine"};

  private static int layoutOf(String name) {
    switch (name) {
      case "frag_home": return R.layout.frag_home;
      case "act_withdraw": return R.layout.act_withdraw;
      case "item_withdraw": return R.layout.item_withdraw;
      case "inc_app_title": return R.layout.inc_app_title;
      case "dlg_permission_description": return R.layout.dlg_permission_description;
      case "frag_login": return R.layout.frag_login;
      case "frag_home_game": return R.layout.frag_home_game;
      case "act_web": return R.layout.act_web;
      case "frag_task": return R.layout.frag_task;
      case "frag_mine": return R.layout.frag_mine;
      // 0 means the name is not one of these layouts.
      default: return 0;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    // A view without a root tag cannot be matched and throws.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    for (String name : TAGS) {
      if (layoutOf(name) != layoutId) continue;
      // The view's tag must name the same layout: layoutId R.layout.act_web needs the tag
      // layout/act_web_0, and any other tag throws IllegalArgumentException.
      if (!tag.equals("layout/" + name + "_0")) {
        throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
      }
      switch (name) {
        case "frag_home": return new ActivityMainBindingImpl(component, view);
        case "act_withdraw": return new ActivityWithdrawBindingImpl(component, view);
        case "item_withdraw": return new WithdrawItemBinding(component, view);
        case "inc_app_title": return new IconTitleItemBinding(component, view);
        case "dlg_permission_description": return new DlgPermissionBindingImpl(component, view);
        case "frag_login": return new LoginBindingImpl(component, view);
        case "frag_home_game": return new WebViewBindingImpl(component, view);
        case "act_web": return new WebPageBinding(component, view);
        case "frag_task": return new LoadingBinding(component, view);
        // Every other name in TAGS has its own case, so only frag_mine reaches this branch.
        default: return new DialogBinding(component, view);
      }
    }
    // A layoutId that belongs to none of these layouts gives null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Views spanning several roots are never matched here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    // Strips the seven-character prefix and the two-character suffix, so layout/frag_task_0
    // becomes frag_task and its layout id; an unknown name yields 0.
    return layoutOf(tag.substring("layout/".length(), tag.length() - 2));
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding-variable ids are mapped, so every id gives null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the mapper of the data binding base adapters library, for the layouts it covers.
    return Collections.singletonList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
