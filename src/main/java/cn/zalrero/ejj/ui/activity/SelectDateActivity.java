/*
 * Static fields are shared by the caller and this screen. onCreate copies them into the two
 * pickers. Confirm writes the pickers back into the same fields, turns both into Dates for the
 * static listener, and closes the screen. The fields keep the last confirmed range, so the next
 * opening shows it again. The title back view closes the screen without writing the fields or
 * calling the listener.
 */
package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;

import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Chooses a date range. The caller seeds the pickers through the static fields (months count
 * from 0; a year of 0 leaves today) and gets the confirmed range through the static listener.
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

    /**
     * Static, so the listener stays set across openings until setListener replaces it.
     */
    private static OnSelectDateListener sListener;

    public static void setListener(OnSelectDateListener listener) {
        sListener = listener;
    }

    @BindView(R.id.dp_start)
    DatePicker dpStart;
    @BindView(R.id.dp_end)
    DatePicker dpEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_date);
        ButterKnife.bind(this);

        // Start and end are checked separately, so either can be seeded alone.
        if (mnStartYear > 0) {
            dpStart.updateDate(mnStartYear, mnStartMonth, mnStartDay);
        }
        if (mnEndYear > 0) {
            dpEnd.updateDate(mnEndYear, mnEndMonth, mnEndDay);
        }
    }

    @Override
    @OnClick({R.id.title_back, R.id.txt_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.txt_confirm:
                // The fields are written before the listener runs, so the listener sees the new
                // range in them too.
                mnStartYear = dpStart.getYear();
                mnStartMonth = dpStart.getMonth();
                mnStartDay = dpStart.getDayOfMonth();
                mnEndYear = dpEnd.getYear();
                mnEndMonth = dpEnd.getMonth();
                mnEndDay = dpEnd.getDayOfMonth();
                if (sListener != null) {
                    // GregorianCalendar counts months from 0 as DatePicker does, so month 2 means
                    // the same month in both; each Date is midnight of its day in the default time
                    // zone.
                    sListener.onSelectDate(new GregorianCalendar(mnStartYear, mnStartMonth, mnStartDay).getTime(),
                            new GregorianCalendar(mnEndYear, mnEndMonth, mnEndDay).getTime());
                }
                finish();
                break;
        }
    }
}
