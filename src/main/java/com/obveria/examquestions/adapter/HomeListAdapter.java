/*
 * Feeds a RecyclerView one row per HomeListEntity.ListBean, or a single placeholder once an empty
 * list arrives. Each row shows the name, a formatted start-to-end time range, the total score, a
 * time label, and either a formatted duration or a fixed label. A LinearLayout is hidden or shown
 * depending on is_stop. setData sets mEmptyType, and getItemCount, getItemViewType and
 * onBindViewHolder read it to choose the row kind. Clicks reach the listener with the position
 * stored in each row's tag.
 */
package com.obveria.examquestions.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveria.examquestions.R;
import com.obveria.examquestions.entity.HomeListEntity;
import com.obveria.examquestions.utils.Utils;

import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private final int EMPTY_VIEW = 0;
    private final int NOT_EMPTY_VIEW = 1;
    /**
     * A value of 0 means data rows and 1 means one placeholder row; it is also the count when data
     * is null or empty. Before the first setData it is 0, so the list stays blank.
     */
    private int mEmptyType = 0;
    private Context context;
    private OnItemClickListener mOnItemClickListener = null;
    private List<HomeListEntity.ListBean> data;

    public HomeListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemListener(OnItemClickListener onItemListener) {
        this.mOnItemClickListener = onItemListener;
    }

    /**
     * Expects a non-null list. An empty list gives mEmptyType 1 and one placeholder row, while 5
     * entries give 0 and five data rows.
     */
    public void setData(List<HomeListEntity.ListBean> data) {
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
        // The result is the same for every position, because the list never mixes data rows with
        // the placeholder.
        if (getItemCount() > 0 && mEmptyType == 0) {
            return NOT_EMPTY_VIEW;
        } else {
            return EMPTY_VIEW;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == NOT_EMPTY_VIEW) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_home_list, parent, false);
            // Only data rows receive the click listener, so the placeholder ignores taps.
            view.setOnClickListener(this);
            holder = new MyViewHolder(view);
        } else if (viewType == EMPTY_VIEW) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_data_empty_view, parent, false);
            holder = new EmptyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == NOT_EMPTY_VIEW) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;

            myViewHolder.itemHomeListTitle.setText(data.get(position).getExamination_name());
            // Both ends get three zeros appended to the stamp text before reaching
            // Utils.stampToDate. For example, a start of 1600000000 is passed as 1600000000000.
            // The two formatted dates are then joined by a separator.
            myViewHolder.itemHomeListTime.setText(Utils.stampToDate(data.get(position).getStart_time() + "000") + " 至 " + Utils.stampToDate(data.get(position).getEnd_time() + "000"));
            myViewHolder.itemHomeListZongfen.setText("总计" + data.get(position).getExamination_fraction() + "分");

            myViewHolder.itemHomeListTimeMsg.setText(data.get(position).getTime_massage() + "： ");
            //判断测试结束与否
            if (data.get(position).getIs_stop().equals("1")) {
                // Reached when getIs_stop() is "1", which hides the LinearLayout holding
                // itemHomeListDaojishi. Any other value shows it with the getMassage text. Both
                // branches set visibility because a recycled row may arrive in either state.
                myViewHolder.itemHomeListLl.setVisibility(View.GONE);
            } else {
                myViewHolder.itemHomeListLl.setVisibility(View.VISIBLE);
                myViewHolder.itemHomeListDaojishi.setText(data.get(position).getMassage());
            }
            //判断时长显示
            if (!TextUtils.isEmpty(data.get(position).getLong_type())) {
                //1为显示时长，否则为单题限时
                if (data.get(position).getLong_type().equals("1")) {
                    // A long_type of "1" shows getLong_exam passed through Utils.formatTime. Any
                    // other non-empty value shows a fixed label instead.
                    myViewHolder.itemHomeListXianshi.setText(Utils.formatTime(data.get(position).getLong_exam()));
                } else {
                    myViewHolder.itemHomeListXianshi.setText("单题限制时长");
                }
            } else {
                // The text is cleared so a recycled row does not keep the previous item's
                // duration.
                myViewHolder.itemHomeListXianshi.setText("");
            }

            // Rewritten on each bind, since recycled rows change position; onClick expects an
            // Integer here.
            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        return (data != null && data.size() > 0) ? data.size() : mEmptyType;
    }


    @Override
    public void onClick(View v) {

        if (mOnItemClickListener != null) {
            // Passes the position stored at bind time, which matches the list only while changes
            // are announced through setData.
            mOnItemClickListener.onItemClick((Integer) v.getTag());
        }
    }


    class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

/**
 * Holds the seven views of a data row. ButterKnife.bind fills the annotated fields from itemView
 * when the holder is built, so they are ready before the first onBindViewHolder.
 */
class MyViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.item_home_list_title)
    TextView itemHomeListTitle;
    @BindView(R.id.item_home_list_time)
    TextView itemHomeListTime;
    @BindView(R.id.item_home_list_zongfen)
    TextView itemHomeListZongfen;
    @BindView(R.id.item_home_list_xianshi)
    TextView itemHomeListXianshi;
    @BindView(R.id.item_home_list_daojishi)
    TextView itemHomeListDaojishi;
    @BindView(R.id.item_home_list_time_msg)
    TextView itemHomeListTimeMsg;
    @BindView(R.id.item_home_list_ll)
    LinearLayout itemHomeListLl;
    public MyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}


    /**
     * Receives data-row clicks as the adapter position read from the row's tag.
     */
    public interface OnItemClickListener {
        /**
         * Item点击事件
         *
         * @param position
         */
        void onItemClick(int position);
    }
}
