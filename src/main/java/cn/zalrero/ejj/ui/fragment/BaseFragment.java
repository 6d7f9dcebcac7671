/*
 * Abstract base for the app's fragments that, once created, caches the host activity, the app's
 * image loader, a progress dialog and the input method manager for subclasses. Subclasses must
 * supply onClick because the class declares View.OnClickListener.
 */
package cn.zalrero.ejj.ui.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zalrero.ejj.EjjApp;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Activity mActivity;
    protected Fragment mFragment;

    protected ProgressDialog mProgressDialog;

    protected ImageLoader mImageLoader;
    protected EjjApp mApplication;

    protected InputMethodManager imm;

    /**
     * Runs once the fragment is attached, so getActivity() returns the host here; the application
     * must be an EjjApp or the cast throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mFragment = this;
        mActivity = this.getActivity();
        mApplication = (EjjApp) getActivity().getApplication();
        mImageLoader = mApplication.getImageLoader();
        mProgressDialog = new ProgressDialog(mActivity);
        imm = (InputMethodManager) mActivity.getSystemService(mActivity.INPUT_METHOD_SERVICE);
        // Called on every creation of any subclass.
        ProgressSpinDialog.initProgressSpin();
    }
}
