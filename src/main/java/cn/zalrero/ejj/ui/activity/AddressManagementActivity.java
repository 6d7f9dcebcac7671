package cn.zalrero.ejj.ui.activity;

/**
 * The member's addresses: set default, edit, delete and add.
 */
public class AddressManagementActivity extends BaseActivity {

}
