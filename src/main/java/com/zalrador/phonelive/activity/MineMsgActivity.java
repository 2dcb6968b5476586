package com.zalrador.phonelive.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalrador.phonelive.R;
import com.zalrador.phonelive.base.BaseActivity;

import io.rong.imkit.fragment.ConversationListFragment;

/**
 * The message centre: the chat SDK's list of the user's conversations (private chats, groups,
 * system and public-service messages, the kinds whose unread count marks the "mine" tab). A tap
 * on a conversation opens it in the SDK.
 */
public class MineMsgActivity extends BaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, MineMsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_mine_msg;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState) {
        setBarTitle("消息");
        if (savedInstanceState == null) {
            // The list's uri names the conversation types it shows (the SDK's names of private,
            // group, system and public-service conversations); "false" lists each conversation on
            // its own instead of folding the type into one row.
            Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                    .appendPath("conversationlist")
                    .appendQueryParameter("private", "false")
                    .appendQueryParameter("group", "false")
                    .appendQueryParameter("system", "false")
                    .appendQueryParameter("public_service", "false")
                    .appendQueryParameter("app_public_service", "false")
                    .build();
            ConversationListFragment fragment = new ConversationListFragment();
            fragment.setUri(uri);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_msg_conversation, fragment)
                    .commit();
        }
    }
}
