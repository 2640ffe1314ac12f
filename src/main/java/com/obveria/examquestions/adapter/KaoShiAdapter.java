/*
 * Feeds a RecyclerView a list of exams, one row per KaoShiEntity, or a single placeholder row once
 * an empty list has been set. setData stores the list and a flag, and getItemCount and
 * getItemViewType read that flag to choose the row count and the layout. onCreateViewHolder
 * inflates the layout for the chosen type, and onBindViewHolder fills the exam row's text views.
 * Each exam row stores its position as a view tag, and the shared click handler passes that
 * position to the registered OnItemClickListener.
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

/**
 * Depiction:考试列表
 */
public class KaoShiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * These are the type codes returned by getItemViewType: EMPTY_VIEW selects the placeholder
     * layout and NOT_EMPTY_VIEW selects the exam row.
     */
    private final int EMPTY_VIEW = 0;

    private final int NOT_EMPTY_VIEW = 1;

    // 无数据显示的布局样式
    private int mEmptyType = EMPTY_VIEW;
    private Context context;
    private OnItemClickListener mOnItemClickListener = null;
    private List<KaoShiEntity> data;

    public KaoShiAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemListener(OnItemClickListener onItemListener) {
        this.mOnItemClickListener = onItemListener;
    }

    /**
     * The list must not be null, because size() is called on it directly. mEmptyType becomes
     * EMPTY_VIEW (0) for a non-empty list and NOT_EMPTY_VIEW (1) for an empty one. When there is
     * no data, getItemCount returns mEmptyType as the row count, so an empty list gives one
     * placeholder row, while before any setData call the count is 0.
     */
    public void setData(List<KaoShiEntity> data) {
        this.data = data;
        if (data.size() > 0) {
            this.mEmptyType = EMPTY_VIEW;
        } else {
            this.mEmptyType = NOT_EMPTY_VIEW;
        }
        notifyDataSetChanged();
    }

    /**
     * 通过设置Item的类型(这里是正常的还是空数据的)加载不同的布局文件
     */
    @Override
    public int getItemViewType(int position) {
        // With a non-empty list mEmptyType is EMPTY_VIEW, so every row is an exam row. After an
        // empty list mEmptyType is 1, and the single counted row gets the placeholder type.
        if (getItemCount() > 0 && mEmptyType == EMPTY_VIEW) {
            return NOT_EMPTY_VIEW;
        }
        return EMPTY_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder viewHolder = null;

        // Only exam rows get the click listener. A type other than the two codes leaves viewHolder
        // null.
        if (viewType == NOT_EMPTY_VIEW) {
            view = LayoutInflater.from(context).inflate(R.layout.item_kaoshi_list, parent, false);
            view.setOnClickListener(this);
            viewHolder = new MyViewHolder(view);
        } else if (viewType == EMPTY_VIEW) {
            view = LayoutInflater.from(context).inflate(R.layout.item_data_empty_view, parent, false);
            viewHolder = new EmptyViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Before formatting, "000" is appended to each timestamp as text, e.g. a start_time of
        // 1600000000 becomes "1600000000000", a thousand times larger. The start and end dates are
        // joined with "至" (to).
        if (viewType == NOT_EMPTY_VIEW) {
            ((MyViewHolder) holder).itemKaoshiTitleTv.setText(data.get(position).getExamination_name());
            ((MyViewHolder) holder).itemKaoshiTimeTv.setText(Utils.stampToDate(data.get(position).getStart_time() + "000") + " 至 " + Utils.stampToDate(data.get(position).getEnd_time() + "000"));
            ((MyViewHolder) holder).itemKaoshiFenshuTv.setText("总计" + data.get(position).getExamination_fraction() + "分");
            // A long_type of "1" shows the overall duration formatted from getLong_exam. Any other
            // non-empty value shows a per-question time limit label. An empty value sets blank
            // text, so a recycled row does not keep the previous exam's text.
            if (!TextUtils.isEmpty(data.get(position).getLong_type())) {
                if (data.get(position).getLong_type().equals("1")) {
                    ((MyViewHolder) holder).itemKaoshiXianshiTv.setText(Utils.formatTime(data.get(position).getLong_exam()));
                } else {
                    ((MyViewHolder) holder).itemKaoshiXianshiTv.setText("单题限制时长");
                }
            } else {
                ((MyViewHolder) holder).itemKaoshiXianshiTv.setText("");
            }

            // The message view is hidden when the message is empty and shown with its text
            // otherwise.
            if (TextUtils.isEmpty(data.get(position).getMassage())) {
                ((MyViewHolder) holder).itemKaoshiStatusTv.setVisibility(View.GONE);
            } else {
                ((MyViewHolder) holder).itemKaoshiStatusTv.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).itemKaoshiStatusTv.setText(data.get(position).getMassage());
            }

            if (!TextUtils.isEmpty(data.get(position).getType())) {
                // Types "0" to "3" map to not started (blue), in progress (green), ended (gray)
                // and stopped (red). Any other value, or an empty type, leaves the label as it was
                // last bound.
                switch (data.get(position).getType()) {
                    case "0":
                        ((MyViewHolder) holder).itemKaoshiTimeStatus.setText("未开始");
                        ((MyViewHolder) holder).itemKaoshiTimeStatus.setBackgroundResource(R.drawable.shape_kaoshi_status_blue);
                        ((MyViewHolder) holder).itemKaoshiTimeStatus.setTextColor(context.getResources().getColor(R.color.blue));
                        break;
                    case "1":
                        ((MyViewHolder) holder).itemKaoshiTimeStatus.setText("进行中");
                        ((MyViewHolder) holder).itemKaoshiTimeStatus.setBackgroundResource(R.drawable.shape_kaoshi_status_green);
                        ((MyViewHolder) holder).itemKaoshiTimeStatus.setTextColor(context.getResources().getColor(R.color.green));
                        break;
                    case "2":
                        ((MyViewHolder) holder).itemKaoshiTimeStatus.setText("已结束");
                        ((MyViewHolder) holder).itemKaoshiTimeStatus.setBackgroundResource(R.drawable.shape_kaoshi_status_gray);
                        ((MyViewHolder) holder).itemKaoshiTimeStatus.setTextColor(context.getResources().getColor(R.color.loginColor));
                        break;
                    case "3":
                        ((MyViewHolder) holder).itemKaoshiTimeStatus.setText("已停考");
                        ((MyViewHolder) holder).itemKaoshiTimeStatus.setBackgroundResource(R.drawable.shape_kaoshi_status_red);
                        ((MyViewHolder) holder).itemKaoshiTimeStatus.setTextColor(context.getResources().getColor(R.color.red));
                        break;
                }
            }
            // onClick reads this tag back as the item position.
            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        if (data != null && data.size() > 0) {
            return data.size();
        }
        // When data is null or empty, the count is 0 before any setData call and 1 after an empty
        // list.
        return mEmptyType;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // Only exam rows get this listener, and they always carry an Integer position tag.
            mOnItemClickListener.onItemClick((int) view.getTag());
        }
    }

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

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view. The fields are package-private so the
            // binding class can assign them.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds the placeholder layout; onBindViewHolder binds nothing to it.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }
}
