/*
 * Shows a flat list of system messages, one Message per row with no header, so each position
 * indexes mDataList directly. Each row shows the message time, title and content. A tap is passed
 * to the adapter's onRecyclerViewClickItemListener when one is set.
 */
package com.elvivo.freserve.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseRecyclerViewAdapter;
import com.elvivo.freserve.bean.Message;
import com.elvivo.freserve.util.MyDateFormat;
import com.elvivo.freserve.util.StringUtils;

public class SystemMessageAdapter extends BaseRecyclerViewAdapter<Message>{

    public SystemMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // There is only one view type, so every row inflates item_new_official_msg and viewType is
        // not read.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_new_official_msg,parent,false),this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewHolder){
            // Empty fields are cleared rather than skipped because recycled holders would
            // otherwise keep the previous message's text.
            Message message = mDataList.get(position);
            // Time, title and content are each set only when non-empty, otherwise that view is
            // cleared.
            if(StringUtils.notEmpty(message.createTime)){

                ((ViewHolder)holder).mTvCreateTime.setText(MyDateFormat.TimeCalculation.getDemandCreateTime(message.createTime));
            }else{
                ((ViewHolder)holder).mTvCreateTime.setText("");
            }
            if(StringUtils.notEmpty(message.title)){
                ((ViewHolder)holder).mTvMsgTitle.setText(message.title);
            }else{
                ((ViewHolder)holder).mTvMsgTitle.setText("");
            }
            if(StringUtils.notEmpty(message.content)){
                ((ViewHolder)holder).mTvContent.setText(message.content);
            }else{
                ((ViewHolder)holder).mTvContent.setText("");
            }

        }
    }


    /**
     * Holder for one message row; its click listener is attached once, when the holder is created,
     * not on every bind.
     */
    protected static class ViewHolder extends  RecyclerView.ViewHolder {
        @Bind(R.id.iv_line)
        ImageView mIvLine;
        @Bind(R.id.tv_msg_title)
        TextView mTvMsgTitle;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.rl_order)
        RelativeLayout mRlOrder;
        @Bind(R.id.tv_create_time)
        TextView mTvCreateTime;

        public ViewHolder(View itemView, final SystemMessageAdapter adapter) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(adapter.onRecyclerViewClickItemListener!=null){
                        // getLayoutPosition gives the position as last laid out, which can differ
                        // from the adapter position while updates are pending. The id passed along
                        // is that of itemView, since only itemView has this listener.
                        adapter.onRecyclerViewClickItemListener.onItemClick(getLayoutPosition(),v.getId());
                    }

                }
            });

        }
    }

}
