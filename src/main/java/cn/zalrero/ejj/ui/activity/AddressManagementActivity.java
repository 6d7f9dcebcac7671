package cn.zalrero.ejj.ui.activity;

import android.view.View;

/**
 * The member's addresses: set default, edit, delete and add.
 */
public class AddressManagementActivity extends BaseActivity {


    @Override
    public void onClick(View v) {
    }
}
