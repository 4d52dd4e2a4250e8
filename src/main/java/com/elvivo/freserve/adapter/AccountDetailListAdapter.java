/*
 * Shows account entries in a RecyclerView, one row per CapitalAccountDetail taken from the base
 * adapter's mDataList at the bound position. Each row shows the note, the creation time
 * reformatted from the server pattern to a display pattern, and an amount whose sign and color
 * depend on the entry's type. The holder's three text views are filled in its constructor by
 * ButterKnife.bind.
 */
package com.elvivo.freserve.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvivo.freserve.R;
import com.elvivo.freserve.base.BaseRecyclerViewAdapter;
import com.elvivo.freserve.bean.CapitalAccountDetail;
import com.elvivo.freserve.util.StringUtils;
import com.elvivo.freserve.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class AccountDetailListAdapter extends BaseRecyclerViewAdapter<CapitalAccountDetail> {

    /**
     * Display pattern with Chinese year, month and day markers followed by hour and minute, so
     * seconds from the input are dropped.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm");

    /**
     * Pattern that createTime must match. Any other shape throws ParseException in
     * onBindViewHolder.
     */
    private SimpleDateFormat sdfParse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public AccountDetailListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_account_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            CapitalAccountDetail detail = mDataList.get(position);
            // An empty note still sets "" so that a recycled holder does not keep an earlier row's
            // note.
            if (StringUtils.notEmpty(detail.note)){
                ((ViewHolder)holder).mTvNote.setText(detail.note);
            } else {
                ((ViewHolder)holder).mTvNote.setText("");
            }
            // On a parse failure the trace is printed and the time view keeps its old text, which
            // on a recycled holder is the previous row's time.
            try {
                String createTime = sdf.format(sdfParse.parse(detail.createTime));
                ((ViewHolder)holder).mTvCreateTime.setText(createTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // amount is passed to moneyFenToYuan as a decimal string. "IN" gets a leading plus and
            // the main color, and "OUT" a leading minus and the input text color. Any other type
            // leaves the amount view untouched, and a null type throws because equals is called on
            // it.
            if (detail.type.equals("IN")){
                ((ViewHolder)holder).mTvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.app_main_color));
                ((ViewHolder)holder).mTvAmount.setText("+"+ Utils.moneyFenToYuan(String.valueOf(detail.amount))+"元");
            } else if (detail.type.equals("OUT")){
                ((ViewHolder)holder).mTvAmount.setTextColor(ContextCompat.getColor(mContext,R.color.input_text_color));
                ((ViewHolder)holder).mTvAmount.setText("-"+Utils.moneyFenToYuan(String.valueOf(detail.amount))+"元");
            }
        }
    }

    /**
     * Static, so it holds no reference to the adapter. It only carries the three bound text views.
     */
    protected static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_note)
        TextView mTvNote;
        @Bind(R.id.tv_create_time)
        TextView mTvCreateTime;
        @Bind(R.id.tv_amount)
        TextView mTvAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
