/*
 * Shows the details of one fund record that arrives in the starting intent. The header shows the
 * record's type name and its signed amount. The list shows fixed label and value rows through
 * FundRecordDetailAdapter. If the intent has no record, the page stays empty.
 */
package com.mirario.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.FundRecordDetailAdapter;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.model.DetailItem;
import com.mirario.model.TransactionRecord;
import com.mirario.util.CommonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 资金记录详情
 */
@PageMeta
public class FundRecordDetailActivity extends BaseActivity {

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.title)
    TextView title;  //标题
    @Bind(R.id.tv_amount)
    TextView amount;  //金额

    FundRecordDetailAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.fund_record_detail);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The record is read from the "fund" extra; when it is absent none of the views below are
        // filled.
        TransactionRecord record = (TransactionRecord) getIntent().getSerializableExtra("fund");   //传过来的数据
        if (record != null) {
            title.setText(record.getBusiTypeName());
            // A positive income is shown as is. A null, zero or negative income falls back to the
            // expenses with a "-" prefix, so income 0 with expenses 50 shows as "-" followed by
            // the formatted 50.
            if (record.getIncome() != null && record.getIncome().compareTo(BigDecimal.ZERO) > 0) {
                amount.setText(CommonUtils.formatMoneyTwoDecimals(record.getIncome()));
            } else {
                amount.setText("-" + CommonUtils.formatMoneyTwoDecimals(record.getExpenses()));
            }
            // The rows are type, time (formatted as yyyy-MM-dd HH:mm:ss), available balance and
            // remark, always in that order.
            List<DetailItem> items = new ArrayList<DetailItem>();
            items.add(new DetailItem("类型", record.getBusiTypeName()));
            items.add(new DetailItem("时间", CommonUtils.formatDate(record.getBusiTime(), "yyyy-MM-dd HH:mm:ss")));
            items.add(new DetailItem("可用余额", CommonUtils.formatMoneyTwoDecimals(record.getBalance())));
            items.add(new DetailItem("备注", record.getRemark()));
            adapter = new FundRecordDetailAdapter(this, items);
            listview.setAdapter(adapter);
        }
    }

}
