/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): a dialog built
 * around a given view or a list of texts, optionally as a sheet along the bottom of the screen.
 */
package z.ld.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class GearCustomDialog extends Dialog {

    public GearCustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        private final Context context;
        private View contentView;
        private boolean bottomUp;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View view) {
            this.contentView = view;
            return this;
        }

        /** True shows the dialog full width at the bottom, sliding up. */
        public Builder setBottomUp(boolean bottomUp) {
            this.bottomUp = bottomUp;
            return this;
        }

        /**
         * Makes the content a list of the given texts: each row is inflated from itemLayout and
         * its text goes into the row's TextView (the root or the first one inside); style is the
         * list's style. A tap on a row calls listener with the row's position.
         */
        public Builder addListView(final String[] items, final int itemLayout, int style,
                                   AdapterView.OnItemClickListener listener) {
            ListView listView = new ListView(context, null, 0, style);
            if (listView.getBackground() == null) {
                listView.setBackgroundColor(Color.WHITE);
            }
            listView.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return items.length;
                }

                @Override
                public Object getItem(int position) {
                    return items[position];
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    if (convertView == null) {
                        convertView = LayoutInflater.from(context).inflate(itemLayout, parent, false);
                    }
                    TextView text = findText(convertView);
                    if (text != null) {
                        text.setText(items[position]);
                    }
                    return convertView;
                }
            });
            listView.setOnItemClickListener(listener);
            this.contentView = listView;
            return this;
        }

        public GearCustomDialog create() {
            GearCustomDialog dialog = new GearCustomDialog(context,
                    android.R.style.Theme_Material_Light_Dialog_NoActionBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (contentView != null) {
                if (contentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                dialog.setContentView(contentView);
            }
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                if (bottomUp) {
                    window.setGravity(Gravity.BOTTOM);
                    window.setWindowAnimations(android.R.style.Animation_InputMethod);
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.width = WindowManager.LayoutParams.MATCH_PARENT;
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(params);
                }
            }
            return dialog;
        }

        private static TextView findText(View view) {
            if (view instanceof TextView) {
                return (TextView) view;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    TextView found = findText(group.getChildAt(i));
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
    }
}
