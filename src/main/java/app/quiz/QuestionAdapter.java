/*
 * A RecyclerView adapter that shows question-and-answer pairs. Each row is inflated from
 * adapter_naojin_jizhuan_wan. The question goes into wenti_tv prefixed with "问题：", and the answer
 * goes into daan_tv prefixed with "答案：". The item list is stored as given and sets the item count.
 * The context argument is not kept.
 */
package app.quiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jiali.suishoudrawer.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

import model.QuestionItem;

/**
 * @Description: 脑筋急转弯详情
 */
public final class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {
    public final List<QuestionItem> items;

    public QuestionAdapter(final Context context, final List<QuestionItem> items) {
        this.items = items;
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false for attachToRoot lets RecyclerView attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_naojin_jizhuan_wan, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new QuestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must be between 0 and size-1, or List.get throws.
        QuestionItem item = items.get(position);
        TextView questionText = holder.questionText;
        // A null item is rejected before its fields are read.
        Objects.requireNonNull(item);
        // stringPlus joins the two as string concatenation, so a null question would show as
        // "问题：null".
        questionText.setText(Intrinsics.stringPlus("问题：", item.question));
        holder.answerText.setText(Intrinsics.stringPlus("答案：", item.answer));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * An inner class that looks up both text views once, so binding only sets text.
     */
    public final class QuestionViewHolder extends RecyclerView.ViewHolder {
        public final TextView questionText;
        public final TextView answerText;

        public QuestionViewHolder(View view) {
            super(view);
            // Both wenti_tv and daan_tv must exist in the row layout. The checks throw if either
            // is missing.
            View questionView = view.findViewById(R.id.wenti_tv);
            Intrinsics.checkNotNullExpressionValue(questionView, "itemView.findViewById(R.id.wenti_tv)");
            this.questionText = (TextView) questionView;
            View answerView = view.findViewById(R.id.daan_tv);
            Intrinsics.checkNotNullExpressionValue(answerView, "itemView.findViewById(R.id.daan_tv)");
            this.answerText = (TextView) answerView;
        }
    }

}
