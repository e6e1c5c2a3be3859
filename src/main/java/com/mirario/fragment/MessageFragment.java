/*
 * Shows the user's letters in a paged, swipeable list and deletes letters by ID through a swipe
 * menu. Each load runs a PagedListTask that shares the messages list, the adapter and pager with
 * this fragment. Pull-to-refresh resets the page to 1, load-more adds one, and the error view
 * retries the current page. A successful delete counts how many of the removed letters were
 * unread, broadcasts that count and reloads from page 1. A receiver, registered from onCreate to
 * onDestroy, marks a letter read when its ID arrives and broadcasts a decrease of one.
 */
package com.mirario.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import butterknife.Bind;

import com.mirario.R;
import com.mirario.activity.MessageNoticeActivity;
import com.mirario.activity.MessageNoticeDetailActivity;
import com.mirario.adapter.MessageAdapter;
import com.mirario.enums.YesNoFlag;
import com.mirario.net.HttpUtils;
import com.mirario.util.AppHelper;
import com.mirario.util.CommonUtils;
import com.mirario.util.Logger;
import com.mirario.util.ToastUtil;
import com.mirario.task.NetworkTask;
import com.mirario.task.PagedListTask;
import com.mirario.task.PageInfo;
import com.mirario.model.response.Message2ListResult;
import com.mirario.model.response.ObjectResult;
import com.mirario.model.Message2;
import com.mirario.widget.BlueSwipeRefreshLayout;
import com.mirario.widget.RefreshListView;
import com.mirario.widget.SceneLayout;
import com.mirario.widget.swipemenu.SwipeMenuCreator;
import com.mirario.widget.swipemenu.SwipeMenu;
import com.mirario.widget.swipemenu.SwipeMenuItem;
import com.mirario.widget.swipemenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment
        extends SwipeListFragment
        implements
        SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener,
        RefreshListView.OnRefreshListener
{
  @Bind({R.id.swipeRefreshLayout})BlueSwipeRefreshLayout swipeRefreshLayout;
  @Bind({R.id.listview})public SwipeMenuListView listview;
  @Bind({R.id.sceneLayout})SceneLayout sceneLayout;
  /**
   * The adapter and every paging task work on this same list instance, so it has to be changed in
   * place rather than replaced.
   */
  public List<Message2> messages = new ArrayList<>();
  public MessageAdapter messageAdapter;
  /**
   * Current page number: onRefresh sets it to 1, onLoadMore adds one, and each request reads it
   * when it builds its URL.
   */
  PageInfo pager = new PageInfo();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // unreadReceiver is set by its field initializer when the fragment is constructed, so it
    // exists here; it is registered on the host activity and onDestroy unregisters it from that
    // same activity.
    super.onCreate(savedInstanceState);
    //注册未读信息接收者
    getActivity().registerReceiver(unreadReceiver, new IntentFilter("MSG_STATE_CHANGE"));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    //注销未读信息接收者
    getActivity().unregisterReceiver(unreadReceiver);
  }


  @Override
  public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.message_notice_fragment, container, false);
  }

  @Override
  public void afterViewCreated() {
      // Both refresh sources route to this fragment: a pull on the container calls onRefresh, and
      // the list's own callbacks call onRefresh or onLoadMore.
      swipeRefreshLayout.setOnRefreshListener(this);
      listview.setOnRefreshListener(this);
      sceneLayout.setErrorContainerClickListener(this);
      sceneLayout.showLoading();
      // Each paging task is handed messageAdapter, so this field has to be set before loadMessages
      // first runs.
      messageAdapter = new MessageAdapter(context, messages);
      listview.setAdapter(messageAdapter);
      ToastUtil.bindListView(listview, swipeRefreshLayout);

      //创建 滑动菜单
      SwipeMenuCreator creator = new SwipeMenuCreator() {
          @Override
          public void create(SwipeMenu menu) {
              // This is the only menu item, so the click listener below sees it as index 0.
              SwipeMenuItem openItem = new SwipeMenuItem(context);
              openItem.setBackground(new ColorDrawable(0xFFE73F3F));
              openItem.setWidth(ToastUtil.dpToPx(context, 80f));
              openItem.setTitle("删除");
              openItem.setTitleSize(18);
              openItem.setTitleColor(0xFFFFFFFF);
              menu.addMenuItem(openItem);
          }
      };
      // set creator
      listview.setMenuCreator(creator);
      //设置菜单点击监听器
      listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
          @Override
          public void onMenuItemClick(int position, SwipeMenu menu, int index) {
              // Index 0 is the delete item: the message at the swiped position is deleted on the
              // server by its ID through onProgressUpdate.
              switch (index) {
                  case 0:
                      Message2 message = messages.get(position);
                      if (message != null) {
                          onProgressUpdate(message.getId());
                      }
                      break;
              }
          }
      });

      listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
              // The row is taken from the adapter at position i, so the message used is the one
              // the adapter shows there.
              Message2 lists = (Message2) adapterView.getAdapter().getItem(i);
              final MessageNoticeActivity parent = (MessageNoticeActivity) getActivity();
              // In edit mode a tap flips the row's checkbox and copies the new state onto the
              // message's select flag instead of opening the letter.
              if (parent.editMode) {
                  CheckBox cbx = (CheckBox) view.findViewById(R.id.cbx_select);
                  cbx.setChecked(!cbx.isChecked());
                  lists.setSelect(cbx.isChecked());
              } else {
                  Bundle bundle = new Bundle();
                  bundle.putInt("type", 0);
                  bundle.putInt("id", lists.getId());
                  // The read flag is passed in its string form and the send time as a formatted
                  // string, since the bundle carries strings for both.
                  bundle.putString("isReaded", lists.getIsReaded().toString());
                  bundle.putString("title", lists.getTitle());
                  bundle.putString("content", lists.getContent());
                  //需要把long变为string
                  bundle.putString("time", CommonUtils.formatDate(lists.getSendTime(), "yyyy-MM-dd HH:mm"));
                  AppHelper.startActivity(context, MessageNoticeDetailActivity.class, bundle, false);
              }
          }
      });
  }


  @Override
  public void lazyLoad() {
    loadMessages();
  }

  public void loadMessages(){
    // Each call starts a new task for the page currently in pager; the task is given the views,
    // adapter and list it works on.
    new PagedListTask<Message2, Message2ListResult>(context, swipeRefreshLayout, sceneLayout, listview, messageAdapter, messages, pager) {
      @Override
      public Message2ListResult fetch(PageInfo pager) {
        return requestMessages(pager);
      }

      @Override
      public void onResult(Message2ListResult result) {
        // super.onResult runs first so the task's own handling of the page happens before the
        // flag is set. loaded3 only becomes true on a non-empty page and is never reset here.
        super.onResult(result);
        if(result != null) {
          if(result.getData() != null && result.getData().size() > 0){
            loaded3 = true;
          }
        }
      }

      private Message2ListResult requestMessages(PageInfo pager){
        // Page number and page size are the last two path segments; page 2 with size 10 ends the
        // path with /2/10.
        String url = String.format("https://mportal.example/portal/base/getAllLettersByUserId/%s/%s", pager.getPage(), pager.getPageSize());
        return HttpUtils.getJson(url,Message2ListResult.class);
      }
    }.start();
  }


  @Override
  public void onProgressUpdate(final Integer... messageIds) {
    new NetworkTask<ObjectResult>(context, true) {
      @Override
      public ObjectResult work() {
        return requestDelete();
      }

      @Override
      public void onResult(ObjectResult result) {
        handleDeleteResult(result);
      }

      private ObjectResult requestDelete(){
        // IDs are joined with commas into one path segment, so deleting 3, 7 and 9 sends 3,7,9.
        String url = String.format("https://mportal.example/portal/base/batchDeleteSysLetter/%s", CommonUtils.join(",", messageIds));
        return HttpUtils.getJson(url, ObjectResult.class);
      }

      private void handleDeleteResult(ObjectResult result){
        if (result != null) {
          // 2000 is the success code; any other code shows the server's message, and a null result
          // shows a network error toast.
          if(result.getResultCode() == 2000) {
            // The count is taken from the letters still loaded, before onRefresh reloads them. The
            // inner loop stops at the first unread match, so each ID counts at most once: deleting
            // IDs 4 and 6 where only 4 is unread gives 1.
            int unreadNumber = 0;
            for(Integer id:messageIds){
              for(Message2 message:messages) {
                if (message.getId() == id && message.getIsReaded() == YesNoFlag.N) {
                  unreadNumber++;//因为被删的不一定全部来自未读,所以要根据messageIds来比对messages
                  break;
                }
               }
            }
            // The count is broadcast even when it is zero, which happens when only read letters
            // were deleted.
            getActivity().sendBroadcast(new Intent("ACTION_REDUCE_UNREAD_MSD").putExtra("MSG_STATE_CHANGE_NUM", unreadNumber));
            // Reloads from page 1, so the deleted letters drop out of the list.
            onRefresh();
          } else {
            ToastUtil.showToast(context, result.getMsg());
          }
        } else {
          ToastUtil.showToast(context, "网络错误");
        }
      }


    }.start();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      // Retrying from the error view reloads the page now in pager without resetting it.
      case R.id.errorViewContainer:
        sceneLayout.showLoading();
        loadMessages();
        break;
    }
  }

  @Override
  public void onRefresh() {
    // A pull restarts paging from the top; after two load-mores the page goes from 3 back to 1.
    pager.setPage(1);//注意页码的恢复
    loadMessages();
  }

  @Override
  public void onLoadMore() {
    //page+1来获取下一页的内容
    pager.setPage(pager.getPage() + 1);//注意页码的递增
    // loadMessages reads the page just incremented, so page 1 becomes page 2 for this request.
    loadMessages();

  }

  /**
   * These three overrides give SwipeListFragment the adapter, list view and backing list that this
   * fragment fills.
   */
  @Override
  public BaseAdapter getAdapter() {
    return messageAdapter;
  }

  @Override
  public SwipeMenuListView getListView() {
    return listview;
  }

  @Override
  public List<Message2> getItems() {
    return messages;
  }

  //未读消息状态变化的广播接收者
  BroadcastReceiver unreadReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // An intent without the ID extra reads as -1.
      Logger.logInfo("收到广播：未读消息数状态改变："+intent.getIntExtra("MSG_STATE_CHANGE_ID", -1));
      // The decrease of one is broadcast before the list is searched, so it goes out even when the
      // ID is not among the loaded letters.
      getActivity().sendBroadcast(new Intent("ACTION_REDUCE_UNREAD_MSD")
              .putExtra("MSG_STATE_CHANGE_NUM", 1));
      //具体adapter部分的修改
      for (Message2 m : messages) {
        // Only the first letter with that ID is marked read and redrawn; the loop stops there.
        if (m.getId() == intent.getIntExtra("MSG_STATE_CHANGE_ID", -1)) {
          m.setIsReaded(YesNoFlag.Y);
          messageAdapter.notifyDataSetChanged();
          break;
        }
      }
    }
  };
}
