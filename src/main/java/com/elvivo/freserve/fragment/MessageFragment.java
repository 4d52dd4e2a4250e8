/*
 * Shows the user's chat conversations in a recycler view by joining the server's list of chat
 * partners with the conversations the Easemob SDK stores locally. refresh first snapshots local
 * non-empty conversations, newest first, caching each sender's profile, then asks the list
 * controller for server rows. onSuccess replaces mDataList, and setLastMessage copies each
 * matching local conversation's last message and unread count onto its row before refilling the
 * adapter. A tap opens the chat screen; a long press offers a server-side delete with an
 * asynchronous reply, or a local-only delete. The EventBus registration lasts from onCreate to
 * onDestroy.
 */
package com.elvivo.freserve.fragment;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.exceptions.EaseMobException;
import com.umeng.analytics.MobclickAgent;
import com.elvivo.freserve.R;
import com.elvivo.freserve.adapter.MessageAdapter;
import com.elvivo.freserve.base.BaseAbstractRecyclerViewFragment;
import com.elvivo.freserve.bean.HxConversationDelete;
import com.elvivo.freserve.bean.HxConversationsGet;
import com.elvivo.freserve.bean.HxUserList;
import com.elvivo.freserve.controller.HxConversationDeleteController;
import com.elvivo.freserve.controller.HxConversationsGetController;
import com.elvivo.freserve.listener.ApiCallBack;
import com.elvivo.freserve.listener.OnRecyclerViewClickItemListener;
import com.elvivo.freserve.listener.OnRecyclerViewLongClickItemListener;
import com.elvivo.freserve.param.MsgStatusParam;
import com.elvivo.freserve.param.PersonCenterLoadParam;
import com.elvivo.freserve.param.PushParam;
import com.elvivo.freserve.ui.AddFriendActivity;
import com.elvivo.freserve.ui.UserContactListActivity;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.ToastUtils;
import com.elvivo.freserve.util.Utils;

import easemob.chatuidemo.activity.ChatActivity;
import easemob.chatuidemo.db.InviteMessgeDao;
import easemob.chatuidemo.domain.User;
import easemob.chatuidemo.utils.UserUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Acts as the callback for the conversation-list controller, so server replies for the list arrive
 * in onSuccess and onFail below.
 */
public class MessageFragment extends BaseAbstractRecyclerViewFragment implements ApiCallBack<HxConversationsGet> {

    /**
     * Reused for every tap and cleared before each use, so no key from a previously opened chat is
     * carried into the next one.
     */
    private Bundle mBundle;
    private HxConversationsGetController mHxListController;
    private HxConversationDeleteController mHxDeleteController;
    /**
     * Local conversations, newest first, rebuilt on each refresh; it must be filled before the
     * server reply reaches setLastMessage or rows get no last message.
     */
    private List<EMConversation> conversationList = new ArrayList<>();
    /**
     * Server rows; after setLastMessage the adapter holds the same rows, so a data index is the
     * adapter position minus the two header rows.
     */
    private ArrayList<HxUserList> mDataList = new ArrayList<>();

    /**
     * Adapter position of the most recent long press; the asynchronous delete reply removes the
     * row at this position.
     */
    private int mDeletePos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Needed for the two Subscriber methods below; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);

        setUpViewComponent();
        setAdapterData();
    }

    private void setUpViewComponent() {
        // Controllers are created once and kept, so later calls reuse them and their callbacks;
        // the adapter below is rebuilt on each call.
        if (mHxListController == null) {
            mHxListController = new HxConversationsGetController();
            mHxListController.setApiCallBack(this);
        }

        if (mHxDeleteController == null) {
            mHxDeleteController = new HxConversationDeleteController();
            mHxDeleteController.setApiCallBack(mHxDelete);
        }

        mBaseRecyclerViewAdapter = new MessageAdapter(getActivity());
        // Two header rows come before the data, so adapter position 2 shows mDataList index 0,
        // position 3 shows index 1, and so on.
        mBaseRecyclerViewAdapter.setHeadCount(2);
        // Paging is off; the list is loaded in one request, which is why onDataMore is empty.
        isCanLoadMore(false);
        mRecycleView.setAdapter(mBaseRecyclerViewAdapter);

        mBaseRecyclerViewAdapter.setOnRecyclerViewClickItemListener(new OnRecyclerViewClickItemListener() {
            @Override
            public void onItemClick(int position, Object... objects) {
                // Only a row with unread messages posts MsgStatusParam and clears its count; the
                // row is then redrawn at its adapter position, not its data index.
                if (((HxUserList) mBaseRecyclerViewAdapter.mDataList.get(position - 2)).unreadCount != 0) {
                    MsgStatusParam param = new MsgStatusParam();
                    EventBus.getDefault().post(param);
                    ((HxUserList) mBaseRecyclerViewAdapter.mDataList.get(position - 2)).unreadCount = 0;
                    mBaseRecyclerViewAdapter.notifyItemChanged(position);
                }

                if (mBundle == null) {
                    mBundle = new Bundle();
                }

                mBundle.clear();

                // Position minus two gives the data index, e.g. a tap on position 4 opens the user
                // at mDataList index 2.
                HxUserList user = mDataList.get(position - 2);

                mBundle.putString("userId", user.hxUsername);
                mBundle.putString("name", user.nickName);
                mBundle.putString("avatar", user.headImageUrl);
                mBundle.putInt("id", user.id);

                Utils.getInstance().startNewActivity(ChatActivity.class, mBundle);
            }
        });

        mBaseRecyclerViewAdapter.setOnRecyclerViewLongClickItemListener(new OnRecyclerViewLongClickItemListener() {
            @Override
            public void onItemClick(final int position, Object... objects) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                View view = View.inflate(getActivity(), R.layout.dialog_delete_msg, null);
                builder.setView(view);

                final AlertDialog dialog = builder.create();

                TextView tvDeleteConversation = (TextView) view.findViewById(R.id.delete_conversation);
                TextView tvDeleteMsg = (TextView) view.findViewById(R.id.delete_message);

                // The row is captured as an object for the two buttons, while mDeletePos keeps the
                // raw position for the server reply.
                final HxUserList user = mDataList.get(position - 2);
                mDeletePos = position;

                tvDeleteConversation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (mHxDeleteController != null) {
                            // Hands the server id and chat username to the delete controller; the
                            // reply goes to mHxDelete, which removes the row only when the
                            // response reports isSuccess.
                            mHxDeleteController.setParams(user.id, user.hxUsername);
                        }

                        dialog.dismiss();

                    }
                });

                tvDeleteMsg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 删除会话
                        EMConversation tobeDeleteCons = null;
                        // Walks the whole list without stopping, so with several matches the last
                        // one wins; with none, no SDK conversation is deleted but the row is still
                        // removed.
                        for (EMConversation conversation : conversationList) {
                            if (user.hxUsername.equals(conversation.getUserName())) {
                                tobeDeleteCons = conversation;
                            }
                        }
                        // This path works only on local data: it drops the local conversation and
                        // its invite messages, then removes the row from mDataList and the adapter.
                        // The server is left alone.
                        if (tobeDeleteCons != null) {
                            // The final true argument is passed to the SDK's deleteConversation
                            // along with the name and group flag.
                            EMChatManager.getInstance().deleteConversation(tobeDeleteCons.getUserName(),
                                    tobeDeleteCons.isGroup(), true);
                        }
                        // 删除邀请信息
                        InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(getActivity());
                        inviteMessgeDao.deleteMessage(user.hxUsername);

                        // mDataList loses the row by identity and the adapter list by index,
                        // keeping both lists aligned.
                        mDataList.remove(user);
                        mBaseRecyclerViewAdapter.mDataList.remove(position - 2);
                        mBaseRecyclerViewAdapter.notifyDataSetChanged();

                        dialog.dismiss();
                    }
                });

                dialog.show();
            }
        });
    }

    public void setAdapterData() {
        refresh();
    }

    public void refresh() {
        // Local data is rebuilt before the server request so setLastMessage can match rows against
        // it when the reply arrives.
        conversationList.clear();
        conversationList.addAll(loadConversationsWithRecentChat());
        // The swipe spinner stops at once, not when the server replies.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (mHxListController != null) {
            mHxListController.loadData();
        }
    }

    @Override
    public void onDataRefresh() {
        refresh();
    }

    @Override
    public void onDataMore() {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_msg, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_mail_list) {
            Utils.getInstance().startNewActivity(UserContactListActivity.class);
        } else if (item.getItemId() == R.id.menu_add_friend) {
            Utils.getInstance().startNewActivity(AddFriendActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 获取会话列表
     */
    public List<EMConversation> loadConversationsWithRecentChat() {
        // 获取所有会话，包括陌生人
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        // 过滤掉messages size为0的conversation
        /**
         * 如果在排序过程中有新消息收到，lastMsgTime会发生变化
         * 影响排序过程，Collection.sort会产生异常
         * 保证Conversation在Sort过程中最后一条消息的时间不变
         * 避免并发问题
         */
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        // Hashtable methods synchronize on the table itself, so holding its lock while iterating
        // keeps other synchronized calls from changing it mid-loop.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations with no messages are left out of both the profile cache and the
                // sorted list.
                if (conversation.getAllMessages().size() != 0) {
                    addHxConversationList(conversation);
                    // The last-message time is read once here, so the comparator sees fixed keys
                    // even if a new message arrives during sorting.
                    sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If sorting throws, the error is printed and the list keeps the order taken from the
        // table.
        try {
            sortConversationByLastChatTime(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    private void addHxConversationList(EMConversation conversation) {
        List<EMMessage> messages = new ArrayList<>();
        List<EMMessage> allMessages = conversation.getAllMessages();

        if (allMessages != null && allMessages.size() > 0) {
            messages.addAll(allMessages);

            // One User is saved for every message, so the same sender may be saved once per
            // message they sent.
            for (int i = 0; i < messages.size(); i++) {
                User user = new User();
                user.setUsername(messages.get(i).getFrom());
                user.setNick(messages.get(i).getStringAttribute("nickName", ""));
                user.setAvatar(messages.get(i).getStringAttribute("headImageUrl", ""));

                try {
                    // Reading userId can throw EaseMobException; that message's user is then
                    // skipped and the loop continues.
                    user.setUserId(Integer.parseInt(messages.get(i).getStringAttribute("userId")));
                    UserUtils.saveUserInfo(user);
                } catch (EaseMobException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 根据最后一条消息的时间排序
     */
    private void sortConversationByLastChatTime(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new Comparator<Pair<Long, EMConversation>>() {
            @Override
            public int compare(final Pair<Long, EMConversation> con1, final Pair<Long, EMConversation> con2) {
                // Sorts newest first: with times 100 and 200, compare(100, 200) returns 1, so the
                // pair with time 200 comes first; equal times return 0.
                return con1.first.equals(con2.first) ? 0 : con2.first > con1.first ? 1 : -1;
            }
        });
    }

    @Subscriber
    void notifySuccess(PushParam param) {
        // Only rebinds the rows; no data is reloaded.
        mBaseRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Subscriber
    void personCenter(PersonCenterLoadParam param) {
        mBaseRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the first display requests the list twice, once here and
        // once from onActivityCreated.
        setAdapterData();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onSuccess(HxConversationsGet hxConversationsGet) {
        // A null reply means the body could not be read and shows the generic load-failure
        // message.
        if (hxConversationsGet != null) {
            isCanLoadMore(false);

            if (hxConversationsGet.hxConversationsGetResponse != null) {
                // A response with no targetUsers keeps the current list and shows no message.
                if (hxConversationsGet.hxConversationsGetResponse.targetUsers != null) {
                    // Each reply replaces the list; refreshes can overlap (onActivityCreated, onResume).
                    mDataList.clear();
                    mDataList.addAll(hxConversationsGet.hxConversationsGetResponse.targetUsers);
                    setLastMessage();
                }
            } else if (hxConversationsGet.errorResponse != null) {
                if (StringUtils.notEmpty(hxConversationsGet.errorResponse.subMsg)) {
                    ToastUtils.getInstance().showInfo(mLlSearch, hxConversationsGet.errorResponse.subMsg);
                }
            }
        } else {
            ToastUtils.getInstance().showInfo(mLlSearch, R.string.failed_to_load_data);
        }
    }

    @Override
    public void onFail(String error) {
        ToastUtils.getInstance().showInfo(mLlSearch, R.string.network_error);
    }

    /**
     * Handles replies from the delete controller; it reads mDeletePos, set by the most recent long
     * press.
     */
    private ApiCallBack<HxConversationDelete> mHxDelete = new ApiCallBack<HxConversationDelete>() {
        @Override
        public void onSuccess(HxConversationDelete hxConversationDelete) {
            if (hxConversationDelete != null) {
                if (hxConversationDelete.hxConversationDeleteResponse != null) {
                    if (hxConversationDelete.hxConversationDeleteResponse.isSuccess) {
                        // Data index is position minus two, adapter index is the position itself,
                        // e.g. position 5 removes mDataList index 3 and adapter row 5.
                        mDataList.remove(mDeletePos - 2);
                        mBaseRecyclerViewAdapter.removeItem(mDeletePos);
                    }
                } else if (hxConversationDelete.errorResponse != null) {
                    if (StringUtils.notEmpty(hxConversationDelete.errorResponse.subMsg)) {
                        ToastUtils.getInstance().showInfo(mLlSearch, hxConversationDelete.errorResponse.subMsg);
                    }
                }
            } else {
                ToastUtils.getInstance().showInfo(mLlSearch, R.string.failed_to_load_data);
            }
        }

        @Override
        public void onFail(String error) {
            ToastUtils.getInstance().showInfo(mLlSearch, R.string.network_error);
        }
    };

    private void setLastMessage() {
        // Joins server rows to local conversations by username; a row with no local match keeps
        // the last message and unread count it already has.
        for (int i = 0; i < mDataList.size(); i++) {
            for (int j = 0; j < conversationList.size(); j++) {
                if (mDataList.get(i).hxUsername.equals(conversationList.get(j).getUserName())) {
                    mDataList.get(i).mLastMessage = conversationList.get(j).getLastMessage();
                    mDataList.get(i).unreadCount = conversationList.get(j).getUnreadMsgCount();
                }
            }
        }

        // The adapter is emptied and refilled from mDataList, which makes the two lists hold the
        // same rows in the same order.
        mBaseRecyclerViewAdapter.clearItems();
        mBaseRecyclerViewAdapter.addItems(mDataList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so the bus no longer delivers events to this
        // fragment.
        EventBus.getDefault().unregister(this);

        // Pending requests are cancelled so their callbacks do not run for a destroyed fragment.
        if (mHxListController != null) {
            mHxListController.cancelRequest();
        }

        if (mHxDeleteController != null) {
            mHxDeleteController.cancelRequest();
        }
    }
}
