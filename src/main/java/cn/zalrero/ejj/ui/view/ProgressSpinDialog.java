/*
 * Manages one spinner dialog shared by the whole app and kept in a static field, so every static
 * show or dismiss call acts on the same window. showProgressSpin dismisses any current dialog and
 * builds a fresh one through the private show helper. That helper inflates the spinner layout,
 * hides or fills the message view, centers the window and dims the screen behind it lightly. A
 * counter on the instance lets nested callers share one dialog: showIncreaseProgressSpin raises it
 * and dismissDecreaseProgressSpin lowers it, closing the dialog only at zero. dismissProgressSpin
 * and initProgressSpin close it at once, whatever the count.
 */
package cn.zalrero.ejj.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalrero.ejj.R;

public class ProgressSpinDialog extends Dialog
{
	/**
	 * Reset to 0 for each new dialog, so a forced re-show drops any earlier count.
	 */
	private int mProgressCount; // 进度条层次
	/**
	 * The single dialog every static method reads and replaces; null when none is showing through
	 * them.
	 */
	private static ProgressSpinDialog instance;

	public ProgressSpinDialog(Context context)
	{
		super(context);
	}

	public ProgressSpinDialog(Context context, int theme)
	{
		super(context, theme);
	}

	/**
	 * Starts the spinner frame animation on each focus change; the cast requires the image
	 * background to be an AnimationDrawable.
	 */
	public void onWindowFocusChanged(boolean hasFocus)
	{
		ImageView imageView = findViewById(R.id.spinnerImageView);
		AnimationDrawable spinner = (AnimationDrawable) imageView.getBackground();
		spinner.start();
	}

	public void setMessage(CharSequence message)
	{
		// Null or empty text leaves the view untouched, so a message hidden by show stays hidden.
		if (message != null && message.length() > 0)
		{
			findViewById(R.id.message).setVisibility(View.VISIBLE);
			TextView txt = findViewById(R.id.message);
			txt.setText(message);
			txt.invalidate();
		}
	}

	/**
	 * Helper method to create & show a progress dialog.
	 */
	private static ProgressSpinDialog show(Context context, CharSequence message, boolean indeterminate, boolean cancelable)
	{
		ProgressSpinDialog dialog = new ProgressSpinDialog(context, R.style.progress_dialog);
		dialog.setTitle("");
		dialog.setContentView(R.layout.layout_progress_spinner);
		// A null or empty message collapses the text view with GONE so the spinner stands alone.
		if (message == null || message.length() == 0)
		{
			dialog.findViewById(R.id.message).setVisibility(View.GONE);
		}
		else
		{
			TextView txt = dialog.findViewById(R.id.message);
			txt.setText(message);
		}

		dialog.setCancelable(cancelable);
		dialog.getWindow().getAttributes().gravity = Gravity.CENTER;

		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// 0.2 dims the screen behind the dialog only lightly.
		lp.dimAmount = 0.2f;

		dialog.mProgressCount = 0;
		dialog.getWindow().setAttributes(lp);
		dialog.show();

		return dialog;
	}

	public void dialogDismiss()
	{
		this.dismiss();
	}

	/**
	 * 初始化进度条
	 */
	public static void initProgressSpin()
	{
		if (instance != null)
		{
			instance.dialogDismiss();
		}
		instance = null;
	}

	/**
	 * 显示进度条（只显示一层，中间会过滤重复的显示）
	 * 
	 * @param context
	 * @param cancelable
	 */
	public static void showProgressSpin(Context context, boolean cancelable)
	{
		if (instance != null)
		{
			instance.dialogDismiss();
		}
		// The text always comes from the loading string resource, never from the caller.
		instance = show(context, context.getResources().getString(R.string.loading), true, cancelable);
	}

	public static void showProgressSpin(Context context)
	{
		showProgressSpin(context, false);
	}

	/**
	 * 显示进度条（累加计数）
	 */
	public static void showIncreaseProgressSpin(Context context)
	{
		// Example: with no dialog, two calls give count 2; two dismissDecreaseProgressSpin calls
		// bring it back to 0 and close it.
		if (instance == null)
		{
			showProgressSpin(context);
		}
		instance.mProgressCount++;
	}

	/**
	 * 消隐进度条（累加计数还没减到0时不消隐进度条）
	 */
	public static void dismissDecreaseProgressSpin()
	{
		if (instance != null)
		{
			if (instance.mProgressCount > 0)
			{
				instance.mProgressCount--;
			}
			// Also true when the count was already 0, as after a plain showProgressSpin, so one
			// call then closes the dialog.
			if (instance.mProgressCount == 0)
			{
				dismissProgressSpin();
			}
		}
	}

	/**
	 * 消隐进度条
	 */
	public static void dismissProgressSpin()
	{
		if (instance != null)
		{
			instance.dialogDismiss();
		}
		// Cleared even when nothing was shown, so the next increase call creates a new dialog.
		instance = null;
	}

	/**
	 * @return the instance
	 */
	public static ProgressSpinDialog getInstance()
	{
		return instance;
	}

}
