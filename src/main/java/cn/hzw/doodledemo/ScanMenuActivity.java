/*
 * Hosts a bottom-navigation screen: onCreate inflates the layout, checks its three required
 * children, wraps them in a view binding, wires the navigation listener and the floating scan
 * button, then shows the home tab. Each tab selection goes through showFragment, which hides every
 * fragment added so far and shows the one of the chosen class, adding it to the content frame and
 * the fragments list only the first time. onActivityResult chains two screens: request 100 returns
 * chosen images and opens the doodle editor on the first one under request 101, whose outcome is
 * reported by toast.
 */
package cn.hzw.doodledemo;

import app.home.HomeFragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.BaseActivity;

import cn.hzw.doodle.DoodleActivity;
import cn.hzw.doodle.DoodleParams;

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.android.material.navigation.NavigationBarView;
import com.gyf.immersionbar.ImmersionBar;
import com.jiali.suishoudrawer.R;

import java.util.ArrayList;

import helper.NavHelper;


public final class ScanMenuActivity extends BaseActivity implements NavigationBarView.OnItemSelectedListener {

  public static final int INITIAL_TAB = 0;

  public NavHelper navHelper;

  public binding.ActivityMtTwoBinding viewBinding;

  /**
   * Holds one fragment per class in the order first shown; showFragment hides all of them and
   * reuses an entry instead of adding a second instance of the same class.
   */
  public ArrayList<Fragment> fragments = new ArrayList<>();

  public ValueAnimator contentAnimator;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ImmersionBar bar = ImmersionBar.with(this);
    bar.keyboardEnable(true);
    bar.init();
    View root = getLayoutInflater().inflate(R.layout.activity_mt_two, null, false);
    // id of the child that is looked up next, reported if it is missing
    int missingId = R.id.fab_add_scan;
    // Each successful lookup moves missingId to the next id, so if the fab is found but
    // main_content_layout is not, the exception names main_content_layout.
    LottieAnimationView fabAddScan = (LottieAnimationView) root.findViewById(R.id.fab_add_scan);
    if (fabAddScan != null) {
      missingId = R.id.main_content_layout;
      FrameLayout mainContentLayout = (FrameLayout) root.findViewById(R.id.main_content_layout);
      if (mainContentLayout != null) {
        missingId = R.id.nav_view;
        MyBottomNavView navView = (MyBottomNavView) root.findViewById(R.id.nav_view);
        if (navView != null) {
          // The layout's root must be a ConstraintLayout, or this cast throws.
          ConstraintLayout rootLayout = (ConstraintLayout) root;
          viewBinding = new binding.ActivityMtTwoBinding(rootLayout, fabAddScan, mainContentLayout, navView);
          setContentView(rootLayout);
          // 初始化底部菜单
          viewBinding.navView.setOnItemSelectedListener(this);
          // A null tint list lets the menu icons show their own colors instead of a shared tint.
          viewBinding.navView.setItemIconTintList(null);

          viewBinding.fabAddScan.setOnClickListener(
                  new listeners.ScanButtonClickListener(this, viewBinding, 0)
          );

          // The home tab is shown directly at start instead of through a navigation selection.
          showFragment(new HomeFragment());
          return;
        }
      }
    }
    String resourceName = root.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * 显示或添加Fragment
   *
   * @param tagFragment Fragment
   */
  public final void showFragment(Fragment tagFragment) {
    // 隐藏上一个
    if (this.fragments != null) {
      // 获取栈中所有的Fragment，隐藏
      for (Fragment fragment : this.fragments) {
        // Each fragment is hidden in its own transaction; commits run later but in order, before
        // the show transaction committed below.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // 隐藏上一个
        fragmentTransaction.hide(fragment);
        fragmentTransaction.commit();
      }
    }
    if (this.fragments == null) {
      this.fragments = new ArrayList<>();
    }
    // contains matches only the same instance, because Fragment.equals is identity. A tab added
    // before is shown again in place of the new instance, so each tab keeps one fragment.
    for (Fragment fragment : this.fragments) {
      // A stored fragment of the same class replaces the new instance; for example, choosing the
      // first tab again turns the fresh HomeFragment into the one added at start.
      if (fragment.getClass() == tagFragment.getClass()) {
        tagFragment = fragment;
      }
    }
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    // 如果存在fragment，显示一个
    if (this.fragments.contains(tagFragment)) {
      // 如果找到Fragment，显示它
      fragmentTransaction.show(tagFragment);
    } else {
      // 未找到创建并添加
      fragmentTransaction.add(R.id.main_content_layout, tagFragment);
      // Recording the fragment here is what lets the next call hide it.
      this.fragments.add(tagFragment);
    }
    fragmentTransaction.commit();
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    Fragment fragment = null;
    if (item.getItemId() == R.id.navigation_tab_1) {
      fragment = new HomeFragment();
    }else if (item.getItemId() == R.id.navigation_tab_2){
      fragment = new tab.TabTwoFragment();
    }else if (item.getItemId() == R.id.navigation_tab_3){
      fragment = new settings.SecondSettingsFragment();
    }else {
      // Other menu ids change nothing but still report the item as handled.
      return true;
    }
    showFragment(fragment);
    return true;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode){
      case 100:
        { if (data == null) {
            return;
          }
          // Only the first selected path is used; a null or empty list ends the case with nothing
          // opened.
          ArrayList<String> selectResult = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
          if (selectResult != null && selectResult.size() > 0) {
            String imgPath = selectResult.get(0);
            Log.d("Doodle", imgPath);
            // Editor settings: full screen, red paint, a paint unit size of 6 and scalable items.
            DoodleParams doodleParams = new DoodleParams();
            doodleParams.mIsFullScreen = true;
        doodleParams.mImagePath = imgPath;
        doodleParams.mPaintUnitSize = 6f;
        doodleParams.mPaintColor = Color.RED;
        doodleParams.mSupportScaleItem = true;
        // Request code 101 brings the editor's result back to the second case of this method.
        DoodleActivity.startActivityForResult(this, doodleParams, 101);
      }
      break;
    }case 101:{
      if (data == null) {
        return;
      }
      switch (resultCode) {
        case Activity.RESULT_OK:
          String path = data.getStringExtra(DoodleActivity.KEY_IMAGE_PATH);
          if (TextUtils.isEmpty(path)) {
            return;
          }
          Toast.makeText(this, "图片保存到: " + path, Toast.LENGTH_SHORT).show();
          return;
        // error result of the doodle screen
        case DoodleActivity.RESULT_ERROR:
          Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
          break;
        // Other result codes, such as a cancel, are ignored.
        default:
        }
      }
    }
  }
}
