/*
 * Lists languages, each with a name and a radio button, from an AsyncListDiffer, and forwards taps
 * through LanguageClickListener. Rows are matched by key and checked for changes with LanguageItem
 * equals. The adapter never changes the selection itself; the checked button moves only when a new
 * list with updated selected flags is given to the differ.
 */
package app.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.mw.hd.mobile.mirror.pro.R;

import java.util.Objects;

import bindings.LanguageItemBinding;
import listeners.LanguageListener;
import items.LanguageItem;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public final LanguageListener listener;

    public static final class LanguageDiffCallback extends DiffUtil.ItemCallback<LanguageItem> {
        @Override
        public boolean areItemsTheSame(LanguageItem languageItem, LanguageItem otherItem) {
            // Every comparison is logged under the tag "TAG", once for each pair the differ
            // checks.
            Log.d("TAG", "areItemsTheSame: " + languageItem + ", " + otherItem);
            // Rows with equal keys count as the same language; if those items are then unequal,
            // that row is rebound in place.
            return Objects.equals(languageItem.key, otherItem.key);
        }

        @Override
        public boolean areContentsTheSame(LanguageItem languageItem, LanguageItem otherItem) {
            Log.d("TAG", "areContentsTheSame: " + languageItem + ", " + otherItem);
            return Objects.equals(languageItem, otherItem);
        }
    }

    public final class LanguageViewHolder extends RecyclerView.ViewHolder {
        public final LanguageItemBinding binding;

        public LanguageViewHolder(LanguageItemBinding languageItemBinding) {
            super(languageItemBinding.rootView);
            this.binding = languageItemBinding;
        }
    }

    public LanguageAdapter(LanguageListener languageListener) {
        this.listener = languageListener;
        this.differ = new AsyncListDiffer<>(this, new LanguageDiffCallback());
    }

    public final AsyncListDiffer<LanguageItem> differ;

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LanguageItem languageItem = this.differ.getCurrentList().get(position);
        LanguageItemBinding languageItemBinding = ((LanguageViewHolder) holder).binding;
        languageItemBinding.langRvName.setText(languageItem.name);
        // The button only mirrors item.selected; it gets no listener of its own here.
        languageItemBinding.langRvCheckbox.setChecked(languageItem.selected);
        // The click target is the root layout, which the binding also exposes as itemLayout, so
        // the whole row responds to taps.
        languageItemBinding.itemLayout.setOnClickListener(new LanguageClickListener(languageItem, this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_language_item, viewGroup, false);
        // missingId follows the lookup in progress so the exception names the first missing view:
        // the checkbox, then the name.
        int missingId = R.id.lang_rv_checkbox;
        RadioButton radioButton = ViewBindings.findChildViewById(inflate, R.id.lang_rv_checkbox);
        if (radioButton != null) {
            missingId = R.id.lang_rv_name;
            TextView textView = ViewBindings.findChildViewById(inflate, R.id.lang_rv_name);
            if (textView != null) {
                return new LanguageViewHolder(new LanguageItemBinding((ConstraintLayout) inflate, (ConstraintLayout) inflate, radioButton, textView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
