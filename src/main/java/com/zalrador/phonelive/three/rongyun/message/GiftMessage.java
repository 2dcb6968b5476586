package com.zalrador.phonelive.three.rongyun.message;

import android.net.Uri;
import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * A like or a gift sent in a live room's chat room.
 * classify: the gift id; empty for a like.
 * giftCount: the sender's running combo count of that gift ("1" for a single gift).
 * type: "1" the first like of a viewer (shown in the chat with content), "2" a further like or a
 * gift.
 * content: the text shown for a type "1" like, for example "为主播点赞".
 * The sender travels with the message as its user info (id, name, portrait).
 */
@MessageTag(value = "app:gift", flag = MessageTag.ISPERSISTED)
public class GiftMessage extends MessageContent {

    private String classify;
    private String giftCount;
    private String type;
    private String content;

    public GiftMessage(String classify, String giftCount, String type, String content) {
        this.classify = classify;
        this.giftCount = giftCount;
        this.type = type;
        this.content = content;
    }

    /**
     * Decodes the JSON written by encode(). The chat SDK calls it for each received message.
     */
    public GiftMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, "UTF-8"));
            classify = json.optString("classify");
            giftCount = json.optString("giftCount");
            type = json.optString("type");
            content = json.optString("content");
            JSONObject user = json.optJSONObject("user");
            if (user != null) {
                setUserInfo(parseJsonToUserInfo(user));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    private GiftMessage(Parcel in) {
        classify = in.readString();
        giftCount = in.readString();
        type = in.readString();
        content = in.readString();
        if (in.readInt() == 1) {
            setUserInfo(toUserInfo(in.readString(), in.readString(), in.readString()));
        }
    }

    private static UserInfo toUserInfo(String id, String name, String portrait) {
        return new UserInfo(id, name, Uri.parse(portrait == null ? "" : portrait));
    }

    /**
     * The message as JSON, for example {"classify":"3","giftCount":"1","type":"2","content":"",
     * "user":{"id":"42","name":"小明","portrait":"http://..."}}.
     */
    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("classify", classify == null ? "" : classify);
            json.put("giftCount", giftCount == null ? "" : giftCount);
            json.put("type", type == null ? "" : type);
            json.put("content", content == null ? "" : content);
            JSONObject user = getJSONUserInfo();
            if (user != null) {
                json.put("user", user);
            }
            return json.toString().getBytes("UTF-8");
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(classify);
        dest.writeString(giftCount);
        dest.writeString(type);
        dest.writeString(content);
        UserInfo userInfo = getUserInfo();
        if (userInfo == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(userInfo.getUserId());
            dest.writeString(userInfo.getName());
            dest.writeString(userInfo.getPortraitUri() == null ? "" : userInfo.getPortraitUri().toString());
        }
    }

    public static final Creator<GiftMessage> CREATOR = new Creator<GiftMessage>() {
        @Override
        public GiftMessage createFromParcel(Parcel source) {
            return new GiftMessage(source);
        }

        @Override
        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };

    public String getClassify() {
        return classify;
    }

    public String getGiftCount() {
        return giftCount;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
