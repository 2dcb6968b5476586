/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): a list adapter
 * backed by an ArrayList, written from its callers.
 */
package z.ld.utils.adapter;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Base of the list adapters. The list stays null until setList or addList gives one, so callers
 * can tell "nothing loaded yet" from "loaded and empty". Subclasses write getView.
 */
public abstract class ArrayListAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected ArrayList<T> mList;

    public ArrayListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public T getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public Context getContext() {
        return mContext;
    }

    public ArrayList<T> getList() {
        return mList;
    }

    /** Shows the given list (kept by reference) in place of the current one. */
    public void setList(ArrayList<T> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /** Appends a page; with no list yet, the page becomes the list. */
    public void addList(ArrayList<T> list) {
        if (list == null) {
            return;
        }
        if (mList == null) {
            mList = list;
        } else {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** The last item, or null when there is none. */
    public T lastPosition() {
        if (mList == null || mList.isEmpty()) {
            return null;
        }
        return mList.get(mList.size() - 1);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(View convertView, int id) {
        return (V) convertView.findViewById(id);
    }
}
