/*
 * Lists the paths of all videos in the device's external media store as a grid of thumbnails.
 * initData reads every path into videoList and then passes that list to the adapter. getView
 * decodes each thumbnail directly from its path, sized at a quarter of mWidth. Tapping a cell only
 * logs its path.
 */
package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;

import java.util.ArrayList;

import z.ld.utils.adapter.ArrayListAdapter;
import z.ld.utils.utils.LogUtils;
import z.ld.utils.utils.MediaUtils;
import z.ld.utils.utils.MetricsUtils;

public class VideoSelectActivity extends BaseActivity
{
    private GridView mGridView;
    private String currentInputVideoPath = "";
    private String currentOutputVideoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/iwashai/out.mp4";
    String cmd = "-y" + " -i " + currentInputVideoPath + " -strict -2 -vcodec libx264 -preset ultrafast " + "-crf 24 -acodec aac -ar 44100 -ac 2 -b:a " + "96k -s 640x480 -aspect 16:9 " + currentOutputVideoPath;
    private ArrayList<String> videoList;
    private VideoAdapter adapter;
    /**
     * Set when the adapter is constructed and divided by 4 to give each thumbnail's side length.
     */
    private int mWidth;

    public static void launch(Context context)
    {
        Intent intent = new Intent(context, VideoSelectActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.activity_video_select;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState)
    {
        setBarTitle("选择视频");
        initViews();
        initData();
        initOnClick();
    }

    public void initViews()
    {
        mGridView = (GridView) findViewById(R.id.GridView);
    }

    private void initData()
    {
        videoList = new ArrayList<>();
        // The null projection, selection and sort order mean every column of every external video
        // is returned, in the provider's default order.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                null, null, null, null);
        // If the query returns null, no adapter is attached and the grid stays empty.
        if (cursor != null)
        {
            while (cursor.moveToNext())
            {
                // The DATA column holds the file path; getColumnIndexOrThrow throws if the
                // provider lacks it.
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                videoList.add(path);
            }
            // The cursor is closed before the adapter is built because only the copied path
            // strings are needed afterwards.
            cursor.close();

            adapter = new VideoAdapter(getActivity());
            mGridView.setAdapter(adapter);
            adapter.setList(videoList);
        }

    }

    private void initOnClick()
    {
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Writes the tapped path to the log under the tag "url"; no other action is taken.
                LogUtils.e("url", adapter.getItem(position));
            }
        });
    }


    private class VideoAdapter extends ArrayListAdapter<String>
    {


        public VideoAdapter(Context context)
        {
            super(context);
            // mWidth takes element 0 of the array returned by MetricsUtils.getScreenHight.
            mWidth = MetricsUtils.getScreenHight(getActivity())[0];
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            if (convertView == null)
            {
                convertView = (LayoutInflater.from(getActivity()).inflate(R.layout.item_video_select, null));
            }
            ImageView mIvThum = findViewById(convertView, R.id.iv_thum_video);
            // Example: an mWidth of 1080 gives 270 by 270 thumbnails.
            int width = mWidth / 4;
            // Reads videoList, the same list passed to setList. The thumbnail is decoded again on
            // every getView call, including for reused views.
            mIvThum.setImageBitmap(MediaUtils.getImageThumbnail(videoList.get(position), width, width));
            return convertView;
        }
    }

}
