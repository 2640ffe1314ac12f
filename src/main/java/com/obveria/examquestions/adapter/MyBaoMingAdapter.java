/*
 * Feeds a RecyclerView list of exam entries, turning each KaoShiEntity into a row with title, time
 * span, total score, time limit, status label and message. setData stores the list and records
 * whether it is empty. getItemCount and getItemViewType read that flag, so an empty list shows one
 * placeholder row and a list with data shows one row per entry. onCreateViewHolder inflates the
 * matching layout, onBindViewHolder fills data rows and tags each with its position, and onClick
 * reads that tag back to report the tapped position to the registered listener.
 */
package com.obveria.examquestions.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveria.examquestions.R;
import com.obveria.examquestions.entity.KaoShiEntity;
import com.obveria.examquestions.utils.Utils;

import java.util.List;

public class MyBaoMingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private final int EMPTY_VIEW = 0;
    private final int NOT_EMPTY_VIEW = 1;
    /**
     * 0 when the last list given had entries, 1 when it was empty, and getItemCount uses that 1 as
     * the placeholder's row count; starting at 0 with no list set gives a count of 0, so nothing
     * shows before setData.
     */
    private int mEmptyType = EMPTY_VIEW;
    private OnItemClickListener mOnItemClickListener = null;
    private List<KaoShiEntity> data;
    private Context context;

    public MyBaoMingAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemClickListener {
        public void onItemClick(int postion);
    }

    public void setOnItemListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * The list must not be null, since its size is read at once; the whole list is then redrawn.
     */
    public void setData(List<KaoShiEntity> data) {
        this.data = data;
        if (data.size() > 0) {
            mEmptyType = 0;
        } else {
            mEmptyType = 1;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Data rows appear only while the flag says there are entries; with an empty list the
        // count is 1 but the flag is also 1, so the single row is the placeholder.
        if (getItemCount() > 0 && mEmptyType == 0) {
            viewType = NOT_EMPTY_VIEW;
        } else {
            viewType = EMPTY_VIEW;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        if (viewType == NOT_EMPTY_VIEW) {
            //绑定正常视图
            View notEmptyView = LayoutInflater.from(context).inflate(R.layout.item_kaoshi_list, parent, false);
            // Only data rows get the click listener, so tapping the placeholder reports nothing.
            notEmptyView.setOnClickListener(this);
            holder = new MyViewHolder(notEmptyView);
        } else if (viewType == EMPTY_VIEW) {
            //绑定空数据视图
            View emptyView = LayoutInflater.from(context).inflate(R.layout.item_data_empty_view, parent, false);
            holder = new EmptyViewHolder(emptyView);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //普通的bindview操作
        int type = getItemViewType(position);
        if (type == NOT_EMPTY_VIEW) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            myHolder.itemKaoshiTitleTv.setText(data.get(position).getExamination_name());
            // Appending "000" scales each stored stamp by 1000 as text, e.g. 1600000000 becomes
            // 1600000000000, before Utils.stampToDate formats it; start and end are joined into
            // one range.
            myHolder.itemKaoshiTimeTv.setText(Utils.stampToDate(data.get(position).getStart_time() + "000") + " 至 " + Utils.stampToDate(data.get(position).getEnd_time() + "000"));
            myHolder.itemKaoshiFenshuTv.setText("总计" + data.get(position).getExamination_fraction() + "分");
            myHolder.itemKaoshiStatusTv.setText(data.get(position).getMassage());

            // Long_type "1" shows the whole-exam limit from formatTime, any other non-empty value
            // shows a per-question notice, and an empty one clears the text so a recycled row
            // keeps no old value.
            if (!TextUtils.isEmpty(data.get(position).getLong_type())) {
                if (data.get(position).getLong_type().equals("1")) {
                    myHolder.itemKaoshiXianshiTv.setText(Utils.formatTime(data.get(position).getLong_exam()));
                } else {
                    myHolder.itemKaoshiXianshiTv.setText("单题限制时长");
                }
            } else {
                myHolder.itemKaoshiXianshiTv.setText("");
            }

            // Types "0" to "3" each set their own label, background and text colour; any other
            // value leaves what a recycled holder last showed.
            if (!TextUtils.isEmpty(data.get(position).getType())) {
                String type_num = data.get(position).getType();
                switch (type_num) {
                    case "0"://未开始
                        myHolder.itemKaoshiTimeStatus.setText("未开始");
                        myHolder.itemKaoshiTimeStatus.setBackgroundResource(R.drawable.shape_kaoshi_status_blue);
                        myHolder.itemKaoshiTimeStatus.setTextColor(context.getResources().getColor(R.color.blue));
                        break;

                    case "1"://进行中
                        myHolder.itemKaoshiTimeStatus.setText("进行中");
                        myHolder.itemKaoshiTimeStatus.setBackgroundResource(R.drawable.shape_kaoshi_status_green);
                        myHolder.itemKaoshiTimeStatus.setTextColor(context.getResources().getColor(R.color.green));
                        break;

                    case "2"://已结束
                        myHolder.itemKaoshiTimeStatus.setText("已结束");
                        myHolder.itemKaoshiTimeStatus.setBackgroundResource(R.drawable.shape_kaoshi_status_gray);
                        myHolder.itemKaoshiTimeStatus.setTextColor(context.getResources().getColor(R.color.loginColor));
                        break;

                    case "3"://已停考
                        myHolder.itemKaoshiTimeStatus.setText("已停考");
                        myHolder.itemKaoshiTimeStatus.setBackgroundResource(R.drawable.shape_kaoshi_status_red);
                        myHolder.itemKaoshiTimeStatus.setTextColor(context.getResources().getColor(R.color.red));
                        break;
                }
            }

            if (!TextUtils.isEmpty(data.get(position).getType())) {
                if (data.get(position).getType().equals("2") || data.get(position).getType().equals("3")) {
                    myHolder.itemKaoshiStatusTv.setVisibility(View.GONE);
                } else {
                    myHolder.itemKaoshiStatusTv.setVisibility(View.VISIBLE);
                }
            }

            // This check sets the message's visibility in every case: it is shown only when the
            // message is non-empty and the type is neither "2" nor "3".
            if (!TextUtils.isEmpty(data.get(position).getMassage()) && !"2".equals(data.get(position).getType()) && !"3".equals(data.get(position).getType())) {
                myHolder.itemKaoshiStatusTv.setVisibility(View.VISIBLE);
            } else {
                myHolder.itemKaoshiStatusTv.setVisibility(View.GONE);
            }

            // onClick reads this tag back, so it is set on every bind to match the row's current
            // position.
            holder.itemView.setTag(position);//存储进去是 方便我们取出来使用
        }
    }

    @Override
    public int getItemCount() {
        // With no list or an empty one, returns the flag: 0 before any setData, 1 after an empty
        // list.
        if (data != null && data.size() > 0) {
            return data.size();
        } else {
            return mEmptyType;
        }
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is the boxed position stored in onBindViewHolder; with no listener set the
            // tap is ignored.
            mOnItemClickListener.onItemClick((Integer) v.getTag());
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through
     * MyBaoMingAdapter$MyViewHolder_ViewBinding.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_kaoshi_title_tv)
        TextView itemKaoshiTitleTv;
        @BindView(R.id.item_kaoshi_time_tv)
        TextView itemKaoshiTimeTv;
        @BindView(R.id.item_kaoshi_fenshu_tv)
        TextView itemKaoshiFenshuTv;
        @BindView(R.id.item_kaoshi_xianshi_tv)
        TextView itemKaoshiXianshiTv;
        @BindView(R.id.item_kaoshi_status_tv)
        TextView itemKaoshiStatusTv;
        @BindView(R.id.item_kaoshi_time_status)
        TextView itemKaoshiTimeStatus;
        @BindView(R.id.item_kaoshi_view)
        View itemKaoshiView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
