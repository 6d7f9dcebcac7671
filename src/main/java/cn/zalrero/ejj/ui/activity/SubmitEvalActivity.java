/*
 * Lets the user rate a received order as good, average or bad, add a text and send it through
 * OrderApi, with this activity registered as the listener for the reply. Clicks on the three
 * options go through setEval, which stores the choice in mEvalId and redraws the marks; the submit
 * click reads mEvalId and the text box at that moment. On success the spinner closes, the static
 * refresh listener (if set) is called and the screen finishes. On failure the spinner closes and a
 * toast shows the reason, leaving the screen open so the user can send again.
 */
package cn.zalrero.ejj.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.http.api.OrderApi;
import cn.zalrero.ejj.http.model.BaseResult;
import cn.zalrero.ejj.ui.fragment.OrderFragment;
import cn.zalrero.ejj.ui.view.ProgressSpinDialog;

/**
 * Evaluates a received order: good, average or bad (EvalId 1, 2, 3; good at first), with a text.
 * Once sent, the order list is told to refresh.
 */
public class SubmitEvalActivity extends BaseActivity implements OrderApi.OnEvalOrdersResponseListener {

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

    /**
     * Static, so it is shared by every instance and outlives any one of them; it must be set
     * through setOnOrderRefreshListener before a successful reply arrives, or the order list is
     * not told to refresh.
     */
    private static OrderFragment.OnOrderRefreshListener sOnOrderRefreshListener;

    private long mOrderId;
    /**
     * Submitting without tapping any option sends 1, because setEval is the only place that
     * changes this value.
     */
    private int mEvalId = 1;
    private OrderApi mOrderApi;

    public static void setOnOrderRefreshListener(OrderFragment.OnOrderRefreshListener listener) {
        sOnOrderRefreshListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_eval);
        ButterKnife.bind(this);

        // A missing extra leaves the id at 0, and that 0 is passed unchanged to evalOrders on
        // submit.
        mOrderId = getIntent().getLongExtra("extra_key_order_id", 0);
        mImageLoader.displayImage(getIntent().getStringExtra("extra_key_goods_image_url"), imgGoods);
        mOrderApi = new OrderApi();
        // Registering here, before any click can reach the submit case, means the success or
        // failure callback comes back to this activity.
        mOrderApi.setOnEvalOrdersResponseListener(this);
    }

    @OnClick({R.id.layout_eval_good, R.id.layout_eval_average, R.id.layout_eval_bad, R.id.layout_submit, R.id.title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_eval_good:
                setEval(1);
                break;
            case R.id.layout_eval_average:
                setEval(2);
                break;
            case R.id.layout_eval_bad:
                setEval(3);
                break;
            case R.id.layout_submit:
                // The spinner is shown before the request starts; each of the two callbacks
                // dismisses it, whichever outcome arrives.
                ProgressSpinDialog.showProgressSpin(this);
                mOrderApi.evalOrders(mOrderId, mEvalId, edEval.getText().toString());
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    /**
     * Marks the chosen one of good (1), average (2) and bad (3).
     */
    private void setEval(int evalId) {
        mEvalId = evalId;
        // Index i of both arrays is option i + 1. For example, with evalId 2 only index 1
        // (average) gets check_mark and colorGreen, while indexes 0 and 2 get none_check and
        // colorTitle, so exactly one option stays marked.
        ImageView[] marks = {imgEvalGood, imgEvalAverage, imgEvalBad};
        TextView[] texts = {txtEvalGood, txtEvalAverage, txtEvalBad};
        for (int i = 0; i < marks.length; i++) {
            marks[i].setImageResource(i + 1 == evalId ? R.mipmap.check_mark : R.mipmap.none_check);
            texts[i].setTextColor(getResources().getColor(i + 1 == evalId ? R.color.colorGreen : R.color.colorTitle));
        }
    }

    @Override
    public void onEvalOrdersSuccess(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // The listener may never have been set, so the call is skipped when it is null.
        if (sOnOrderRefreshListener != null) {
            sOnOrderRefreshListener.onRefresh();
        }
        finish();
    }

    @Override
    public void onEvalOrdersFailure(BaseResult result) {
        ProgressSpinDialog.dismissProgressSpin();
        // Falls back to a fixed text when the result or its message is null, so the toast always
        // has something to show.
        Toast.makeText(this, result == null || result.getMessage() == null ? "EvalOrders api failure" : result.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
