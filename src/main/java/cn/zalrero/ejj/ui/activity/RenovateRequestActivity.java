package cn.zalrero.ejj.ui.activity;

/**
 * Renovation request: automatic quotation and Q&A.
 */
public class RenovateRequestActivity extends BaseActivity {

}
