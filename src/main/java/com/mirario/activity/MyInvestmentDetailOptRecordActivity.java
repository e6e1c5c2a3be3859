/*
 * Lists the operation history of one investment record. onCreate wires the refresh and error-retry
 * listeners, shows the loading scene, binds the adapter to the shared records list and reads the
 * record id and type from the intent, then calls loadRecords. The first load, pull-to-refresh and
 * error retry all go through ListRefreshTask, which receives the refresh layout, scene, adapter
 * and records list.
 */
package com.mirario.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.adapter.MyInvestmentDetailOptRecordAdapter;
import com.mirario.annotation.PageMeta;
import com.mirario.base.BaseActivity;
import com.mirario.net.BaseResponse;
import com.mirario.net.HttpUtils;
import com.mirario.task.ListRefreshTask;
import com.mirario.model.response.OperationLogListResult;
import com.mirario.model.OperationLog;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.SceneLayout;

import java.util.ArrayList;
import java.util.List;

@PageMeta
public class MyInvestmentDetailOptRecordActivity extends BaseActivity
    implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
  @Bind(R.id.swipeRefreshLayout) BlueSwipeRefreshLayout swipeRefreshLayout;
  @Bind(R.id.sceneLayout) SceneLayout sceneLayout;
  @Bind(R.id.listview) ListView listview;

  MyInvestmentDetailOptRecordAdapter adapter;
  /**
   * This same list instance is given to the adapter and to every ListRefreshTask, so it must not
   * be replaced.
   */
  List<OperationLog> records = new ArrayList<>();
  private int recordId;
  private String recordType;

  @Override
  protected void initView() {

    setContentView(R.layout.my_investment_detail_opt_record);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    swipeRefreshLayout.setOnRefreshListener(this);
    sceneLayout.setErrorContainerClickListener(this);
    sceneLayout.showLoading();
    adapter = new MyInvestmentDetailOptRecordAdapter(this, records);
    listview.setAdapter(adapter);
    //获取传递的ID和类型
    Intent intent= getIntent();
    // The id is -1 when the extra is missing, and it is still placed into the request path
    // unchanged.
    int agreementId= intent.getIntExtra("id", -1);
    String productType = intent.getStringExtra("type");
    //设置当前activity的参数，id , type
    this.recordId=agreementId;
    this.recordType=productType;
    loadRecords();
  }

  public void loadRecords() {
    new ListRefreshTask(this, swipeRefreshLayout, sceneLayout, adapter, records) {
      @Override
      public BaseResponse fetch() {
        return fetchRecords();
      }

      public OperationLogListResult fetchRecords() {
        // Type and id form the last two path segments. For example, type "A" and id 12 end the
        // path with /queryOpHistory/A/12, and a missing type is written as "null".
        return HttpUtils.getJson(String.format("https://m.invest.example/app/myAccount/queryOpHistory/%s/%s", recordType, recordId), OperationLogListResult.class);
      }
    }.start();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // Only the error view container is handled here. The scene is reset to loading before the
      // retry.
      case R.id.errorViewContainer: {
        sceneLayout.showLoading();
        loadRecords();
        break;
      }
    }
  }

  @Override
  public void onRefresh() {
    loadRecords();
  }
}
