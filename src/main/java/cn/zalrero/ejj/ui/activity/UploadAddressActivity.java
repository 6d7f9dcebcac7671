/*
 * Hosts an UploadAddressFragment in a common container layout and exposes itself and the intent's
 * address id through static fields.
 */
package cn.zalrero.ejj.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.ui.fragment.UploadAddressFragment;

/**
 * @File: UploadAddressActivity.java
 * @description: 收货地址管理 页面
 */
public class UploadAddressActivity extends BaseFragmentActivity {
  public static UploadAddressActivity instance = null;
  public static long addressId = 0;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_common);

    instance =UploadAddressActivity.this;
    Intent intent = getIntent();
    // Reset on each creation from the intent extra; 0 when the extra is absent.
    addressId = intent.getLongExtra("extra_key_address_id", 0);
    Fragment fragment = new UploadAddressFragment();
    showFragment(fragment, false, false);
  }

  @Override
  public void onBackPressed() {
    // Back first hides the fragment's popup, passing 400, and only leaves the screen when no popup
    // is visible.
    if (UploadAddressFragment.instance.isPopupVisible())
    {
      UploadAddressFragment.instance.hidePopup(400);
    }
    else {
      super.onBackPressed();
    }
  }
}
