/*
 * Subclasses supply only getText; this base holds the list, inflates the platform's one-line text
 * layout per row and writes getText's string into it through SetViewUtils. refrshAdapter swaps the
 * list and redraws every row.
 */
package cn.fenritor.android.approval.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fenritor.android.commonly.utils.SetViewUtils;

import java.util.ArrayList;
import java.util.List;

/** A nested list of one expense group: a text row per entry, showing what getText gives. */
public abstract class TravelAndApprovalNEWTravelTextShdmAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

	List<T> list = new ArrayList<>();

	abstract String getText(T item);

	public void refrshAdapter(List<T> list){
		// Null becomes an empty list, so getItemCount never dereferences null; the caller's list
		// is kept by reference, so later changes to it show only after another notify.
		this.list = list != null ? list : new ArrayList<T>();
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Anonymous subclass because RecyclerView.ViewHolder is abstract; the row's root is the
		// TextView itself, which onBindViewHolder casts.
		return new RecyclerView.ViewHolder(View.inflate(parent.getContext(), android.R.layout.simple_list_item_1, null)){};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SetViewUtils.setView((TextView) holder.itemView, getText(list.get(position)));
	}

	@Override
	public int getItemCount() {
		return list.size();
	}
}
