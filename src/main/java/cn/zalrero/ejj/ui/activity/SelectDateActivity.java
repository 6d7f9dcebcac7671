package cn.zalrero.ejj.ui.activity;

import android.view.View;
import java.util.Date;

/**
 * Chooses a date range.
 */
public class SelectDateActivity extends BaseActivity {

    public static int mnStartYear;
    public static int mnStartMonth;
    public static int mnStartDay;
    public static int mnEndYear;
    public static int mnEndMonth;
    public static int mnEndDay;

    public interface OnSelectDateListener {
        void onSelectDate(Date start, Date end);
    }

    private static OnSelectDateListener sListener;

    public static void setListener(OnSelectDateListener listener) {
        sListener = listener;
    }

    @Override
    public void onClick(View v) {
    }
}
