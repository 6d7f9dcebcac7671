/*
 * Shows a sign-out confirmation with no title and a transparent window background that ignores
 * taps outside it. Confirm cancels the dialog and then calls the optional listener; the cancel
 * button only cancels it.
 */
package cn.zalrero.ejj.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;

import cn.zalrero.ejj.R;

public class SignoutDialog extends Dialog
{
	private Context mContext;
	private OnSignoutListener mOnSignoutListener;

	public interface OnSignoutListener
	{
		void onSignout();
	}

	public SignoutDialog(@NonNull Context context,  OnSignoutListener listener)
	{
		super(context);
		// Android requires window features to be requested before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE); // must request
		setContentView(R.layout.dlg_signout);
		// Context.getDrawable(int) exists from API 21 (LOLLIPOP); older versions go through
		// Resources.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			getWindow().setBackgroundDrawable(context.getDrawable(R.color.colorTransparent));
		}
		else
		{
			getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.color.colorTransparent));
		}
		mContext = context;
		mOnSignoutListener = listener;
		setCanceledOnTouchOutside(false);
		findViewById(R.id.txt_confirm).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The dialog is closed before the listener runs.
				SignoutDialog.this.cancel();
				if (mOnSignoutListener != null)
				{
					mOnSignoutListener.onSignout();
				}
			}
		});

		findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				SignoutDialog.this.cancel();
			}
		});
	}
}
