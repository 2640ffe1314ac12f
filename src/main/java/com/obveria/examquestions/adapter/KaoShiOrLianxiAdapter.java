/*
 * Feeds a RecyclerView exam and practice records, one row per KaoShiOrLianXiEntity, or a single
 * placeholder row once an empty list has been set. It follows the exam list adapter's scheme:
 * setData sets a flag that getItemCount and getItemViewType read, and onCreateViewHolder inflates
 * either the record layout or the placeholder. onBindViewHolder fills progress and accuracy text
 * from the entity's test_list. Row clicks report the position stored in the view's tag.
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
import com.obveria.examquestions.entity.KaoShiOrLianXiEntity;

import java.util.List;

/**
 * Depiction:考试和练习记录
 */
public class KaoShiOrLianxiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private final int EMPTY_VIEW = 0;

    private final int NOT_EMPTY_VIEW = 1;

    // 无数据显示的布局样式
    private int mEmptyType = EMPTY_VIEW;
    private Context context;
    private OnItemClickListener mOnItemClickListener = null;
    private List<KaoShiOrLianXiEntity> data;

    public KaoShiOrLianxiAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemListener(OnItemClickListener onItemListener) {
        this.mOnItemClickListener = onItemListener;
    }

    /**
     * data must not be null. A non-empty list sets mEmptyType to EMPTY_VIEW (0), and an empty one
     * sets it to NOT_EMPTY_VIEW (1), which getItemCount then returns so that one placeholder row
     * appears.
     */
    public void setData(List<KaoShiOrLianXiEntity> data) {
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
        // Returns the record type only while the list has entries. The single row counted for an
        // empty list gets the placeholder type.
        if (getItemCount() > 0 && mEmptyType == EMPTY_VIEW) {
            return NOT_EMPTY_VIEW;
        }
        return EMPTY_VIEW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == NOT_EMPTY_VIEW) {
            view = LayoutInflater.from(context).inflate(R.layout.item_record_lianxi, parent, false);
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
        // When stu_id in test_list is non-empty, the count shows complete_num over the question
        // total and the bottom line shows accuracy and right/wrong counts. Otherwise the count
        // reads 0 over the total and the bottom line is hidden. add_time is shown unformatted in
        // both cases. getTest_list() must not return null.
        if (viewType == NOT_EMPTY_VIEW) {
            ((MyViewHolder) holder).itemRecordLianxiTitleTv.setText(data.get(position).getExamination_name());
            // Accuracy is success_rate times 10000, rounded, then divided by 100.0, which gives a
            // percentage with up to two decimals: "0.8567" gives 8567 and then 85.67%. Wrong
            // answers are complete_num minus right_num, e.g. 10 - 8 = 2. These strings must parse
            // as numbers, or the parse call throws.
            if (!TextUtils.isEmpty(data.get(position).getTest_list().getStu_id())) {
                ((MyViewHolder) holder).itemRecordLianxiBottomTv.setVisibility(View.VISIBLE);
                ((MyViewHolder) holder).itemRecordLianxiNumTv.setText(data.get(position).getTest_list().getComplete_num() +
                        "/" + data.get(position).getExamination_ques_total());
                ((MyViewHolder) holder).itemRecordLianxiBottomTv.setText("正确率：" +
                        (Math.round(Double.parseDouble(data.get(position).getTest_list().getSuccess_rate()) * 10000) / 100.0) + "% | 答对" +
                        data.get(position).getTest_list().getRight_num() + "道 | 答错" + (Integer.parseInt(data.get(position).getTest_list().getComplete_num()) -
                        Integer.parseInt(data.get(position).getTest_list().getRight_num())) + "道");
            } else {
                ((MyViewHolder) holder).itemRecordLianxiNumTv.setText("0" +
                        "/" + data.get(position).getExamination_ques_total());
                ((MyViewHolder) holder).itemRecordLianxiBottomTv.setVisibility(View.GONE);
            }
            ((MyViewHolder) holder).itemRecordLianxiTimeTv.setText(data.get(position).getAdd_time());
            // onClick reads this back as the position.
            holder.itemView.setTag(position);
        }
    }

    @Override
    public int getItemCount() {
        if (data != null && data.size() > 0) {
            return data.size();
        }
        // The count is 0 before any setData call and 1 after an empty list.
        return mEmptyType;
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            // Only record rows get this listener, and each carries an Integer tag.
            mOnItemClickListener.onItemClick((int) view.getTag());
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_record_lianxi_title_tv)
        TextView itemRecordLianxiTitleTv;
        @BindView(R.id.item_record_lianxi_num_tv)
        TextView itemRecordLianxiNumTv;
        @BindView(R.id.item_record_lianxi_time_tv)
        TextView itemRecordLianxiTimeTv;
        @BindView(R.id.item_record_lianxi_bottom_tv)
        TextView itemRecordLianxiBottomTv;

        public MyViewHolder(View view) {
            super(view);
            // Fills the four @BindView fields from the row view.
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Holds the placeholder layout; nothing is bound to it.
     */
    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
        }
    }
}
