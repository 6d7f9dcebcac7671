package cn.zalrero.ejj.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.ui.fragment.OrderFragment;

/**
 * Evaluates a received order: good, average or bad, with a text.
 */
public class SubmitEvalActivity extends BaseActivity {

    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.layout_eval_good)
    View layoutEvalGood;
    @BindView(R.id.layout_eval_average)
    View layoutEvalAverage;
    @BindView(R.id.layout_eval_bad)
    View layoutEvalBad;
    @BindView(R.id.img_eval_good)
    ImageView imgEvalGood;
    @BindView(R.id.img_eval_average)
    ImageView imgEvalAverage;
    @BindView(R.id.img_eval_bad)
    ImageView imgEvalBad;
    @BindView(R.id.txt_eval_good)
    TextView txtEvalGood;
    @BindView(R.id.txt_eval_average)
    TextView txtEvalAverage;
    @BindView(R.id.txt_eval_bad)
    TextView txtEvalBad;
    @BindView(R.id.ed_eval)
    EditText edEval;
    @BindView(R.id.layout_submit)
    View layoutSubmit;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_back)
    View titleBack;

    private static OrderFragment.OnOrderRefreshListener sOnOrderRefreshListener;

    public static void setOnOrderRefreshListener(OrderFragment.OnOrderRefreshListener listener) {
        sOnOrderRefreshListener = listener;
    }

    @OnClick({R.id.layout_eval_good, R.id.layout_eval_average, R.id.layout_eval_bad, R.id.layout_submit, R.id.title_back})
    public void onClick(View v) {
    }
}
