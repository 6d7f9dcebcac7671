/*
 * Hosts a one-page pager that holds an EvalListFragment, and shows three rating counts above it,
 * each after its label. Callers reach it through the static instance and pass counts as strings,
 * and refresh is forwarded to the list page. setEval writes all three labels without changing
 * their visibility, while each single setter hides its label when the value is null or empty.
 */
package cn.zalrero.ejj.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zalrero.ejj.R;
import cn.zalrero.ejj.adapter.HomeMenuPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EvalFragment extends BaseFragment {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.txt_eval_good)
    TextView txtEvalGood;
    @BindView(R.id.txt_eval_average)
    TextView txtEvalAverage;
    @BindView(R.id.txt_eval_bad)
    TextView txtEvalBad;
    @BindView(R.id.layout_eval_kind)
    View layoutEvalKind;

    private HomeMenuPagerAdapter mHomeMenuPagerAdapter;
    private List<BaseFragment> mFragments;
    /**
     * Kept so refresh can reach the page directly instead of going through the adapter.
     */
    private EvalListFragment mEvalListFragment;

    /**
     * Set on each onCreateView, so it points at the instance whose view was created last.
     */
    public static EvalFragment instance;

    private int mPosition = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_eval, container, false);
        ButterKnife.bind(this, rootView);

        instance = this;

        init();

        return rootView;
    }

    private void init() {

        mEvalListFragment = new EvalListFragment();;

        mFragments = new ArrayList<>();

        mFragments.add(mEvalListFragment);

        // The child fragment manager is used because the page lives inside this fragment.
        mHomeMenuPagerAdapter = new HomeMenuPagerAdapter(getChildFragmentManager(), mFragments);

        viewPager.setAdapter(mHomeMenuPagerAdapter);
        viewPager.setCurrentItem(0);
    }

    public void refresh() {
        // Needs init to have run first; otherwise mEvalListFragment is null.
        mEvalListFragment.refresh();
    }

    public void setEval(String good, String average, String bad) {
        // For example, a good value of 12 shows the good label, a space, then 12.
        txtEvalGood.setText(getString(R.string.eval_good) + " " + good);
        txtEvalAverage.setText(getString(R.string.eval_average) + " " + average);
        txtEvalBad.setText(getString(R.string.eval_bad) + " " + bad);
    }

    public void setEvalGood(String good) {
        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
        // label.
        if (TextUtils.isEmpty(good)) {
            txtEvalGood.setVisibility(View.GONE);
        } else {
            txtEvalGood.setVisibility(View.VISIBLE);
            txtEvalGood.setText(getString(R.string.eval_good) + " " + good);
        }
    }

    public void setEvalAverage(String average) {
        if (TextUtils.isEmpty(average)) {
            txtEvalAverage.setVisibility(View.GONE);
        } else {
            txtEvalAverage.setVisibility(View.VISIBLE);
            txtEvalAverage.setText(getString(R.string.eval_average) + " " + average);
        }
    }

    public void setEvalBad(String bad) {
        if (TextUtils.isEmpty(bad)) {
            txtEvalBad.setVisibility(View.GONE);
        } else {
            txtEvalBad.setVisibility(View.VISIBLE);
            txtEvalBad.setText(getString(R.string.eval_bad) + " " + bad);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Shows or removes the rating-kind row; GONE also frees the space it took.
     */
    public void setVisibleLayoutEvalKind(boolean visible) {
        if (visible) {
            layoutEvalKind.setVisibility(View.VISIBLE);
        } else {
            layoutEvalKind.setVisibility(View.GONE);
        }
    }
}
