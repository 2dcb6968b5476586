/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): a grid of picked
 * pictures (local paths or addresses, drawn with Glide), each with a delete mark, followed by an
 * "add" cell while fewer than 8 pictures are shown. Taps go to the Operator. The grid is as tall
 * as all its rows, for use inside a scrolling page.
 */
package z.ld.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AddImageGridView extends GridView {

    private static final int MAX_IMAGES = 8;
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final ArrayList<String> mImages = new ArrayList<>();
    private final ImageAdapter mAdapter = new ImageAdapter();
    private Operator mOperator;

    public AddImageGridView(Context context) {
        super(context);
        setup(null);
    }

    public AddImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(attrs);
    }

    public AddImageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(attrs);
    }

    private void setup(AttributeSet attrs) {
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "numColumns") == null) {
            setNumColumns(4);
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "horizontalSpacing") == null) {
            setHorizontalSpacing(XRefreshHeader.dp(getContext(), 6));
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "verticalSpacing") == null) {
            setVerticalSpacing(XRefreshHeader.dp(getContext(), 6));
        }
    }

    /** Empties the grid; a non-empty img becomes its first picture. */
    public void init(String img) {
        mImages.clear();
        if (!TextUtils.isEmpty(img)) {
            mImages.add(img);
        }
        setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    /** Adds a picture while there are fewer than 8. */
    public void addImage(String path) {
        if (mImages.size() < MAX_IMAGES) {
            mImages.add(path);
        }
        refresh();
    }

    /** Adds the pictures, up to 8 in all. */
    public void addAllImage(ArrayList<String> paths) {
        for (String path : paths) {
            if (mImages.size() >= MAX_IMAGES) {
                break;
            }
            mImages.add(path);
        }
        refresh();
    }

    /** A copy of the pictures shown, in order. */
    public ArrayList<String> getImageList() {
        return new ArrayList<>(mImages);
    }

    public void setListener(Operator operator) {
        mOperator = operator;
    }

    private void refresh() {
        if (getAdapter() != mAdapter) {
            setAdapter(mAdapter);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    private class ImageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mImages.size() < MAX_IMAGES ? mImages.size() + 1 : mImages.size();
        }

        @Override
        public Object getItem(int position) {
            return position < mImages.size() ? mImages.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position < mImages.size() ? 0 : 1;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Context context = getContext();
            if (getItemViewType(position) == 1) {
                if (convertView == null) {
                    SquareLayout cell = new SquareLayout(context);
                    GradientDrawable border = new GradientDrawable();
                    border.setColor(Color.parseColor("#F5F5F5"));
                    border.setStroke(XRefreshHeader.dp(context, 1), Color.parseColor("#DDDDDD"));
                    cell.setBackground(border);
                    TextView plus = new TextView(context);
                    plus.setText("+");
                    plus.setTextColor(Color.parseColor("#BBBBBB"));
                    plus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
                    plus.setGravity(Gravity.CENTER);
                    cell.addView(plus, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT));
                    convertView = cell;
                }
                convertView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOperator != null) {
                            mOperator.onAddImage();
                        }
                    }
                });
                return convertView;
            }

            SquareLayout cell = (SquareLayout) convertView;
            if (cell == null) {
                cell = new SquareLayout(context);
                ImageView image = new ImageView(context);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT));
                TextView delete = new TextView(context);
                delete.setText("×");
                delete.setTextColor(Color.WHITE);
                delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                delete.setGravity(Gravity.CENTER);
                delete.setBackgroundColor(0x99000000);
                int size = XRefreshHeader.dp(context, 20);
                cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            }
            ImageView image = (ImageView) cell.getChildAt(0);
            TextView delete = (TextView) cell.getChildAt(1);
            Glide.with(context).load(mImages.get(position)).centerCrop().into(image);
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOperator != null) {
                        mOperator.onImageClick(position);
                    }
                }
            });
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position < mImages.size()) {
                        mImages.remove(position);
                        notifyDataSetChanged();
                        if (mOperator != null) {
                            mOperator.onDeleteImage(position);
                        }
                    }
                }
            });
            return cell;
        }
    }

    /** A cell as tall as it is wide. */
    private static class SquareLayout extends FrameLayout {

        SquareLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }

    /** What the grid's owner does on taps. */
    public interface Operator {
        void onAddImage();

        void onDeleteImage(int position);

        void onImageClick(int position);
    }
}
