/*
 * Hands out the app's API implementations from one shared factory: callers take the instance from
 * getInstance, then call a create method with a Context to get a new implementation bound to that
 * context.
 */
package com.zalrador.phonelive.api;

import android.content.Context;

import com.zalrador.phonelive.api.collection.CollectionApi;
import com.zalrador.phonelive.api.collection.CollectionApiImpl;
import com.zalrador.phonelive.api.group.GroupApi;
import com.zalrador.phonelive.api.group.GroupApiImpl;
import com.zalrador.phonelive.api.live.LiveApi;
import com.zalrador.phonelive.api.live.LiveApiImpl;
import com.zalrador.phonelive.api.teach.TeachApi;
import com.zalrador.phonelive.api.teach.TeachApiImpl;
import com.zalrador.phonelive.api.user.UserAPI;
import com.zalrador.phonelive.api.user.UserAPIImpl;
import com.zalrador.phonelive.api.video.VideoApi;
import com.zalrador.phonelive.api.video.VideoApiImpl;

public class DataApiFactory {
    /**
     * Created eagerly when the class loads. The field is public and not final, so getInstance
     * returns whatever it holds at the time of the call.
     */
    public static DataApiFactory dataApiFactory = new DataApiFactory();

    synchronized public static DataApiFactory getInstance() {
        return dataApiFactory;
    }

    /**
     * Each create method builds a new object on every call and caches nothing, so two calls yield
     * two separate instances.
     */
    public UserAPI createUserAPI(Context context) {

        return new UserAPIImpl(context);
    }

    public CollectionApi createCollectionAPI(Context context) {

        return new CollectionApiImpl(context);
    }

    public VideoApi createFindAPI(Context context) {

        return new VideoApiImpl(context);
    }

    public LiveApi createLiveAPI(Context context) {

        return new LiveApiImpl(context);
    }

    public GroupApi createGroupAPI(Context context) {

        return new GroupApiImpl(context);
    }

    public TeachApi createTeachAPI(Context context) {

        return new TeachApiImpl(context);
    }
}
