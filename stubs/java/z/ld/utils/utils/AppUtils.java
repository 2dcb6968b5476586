/*
 * Replacement of the maker's z.ld.utils library (not served by any registry): the stack of open
 * activities. The base activity adds each activity when it is created and removes it when it is
 * destroyed.
 */
package z.ld.utils.utils;

import android.app.Activity;

import java.util.ArrayList;

public class AppUtils {

    private static final AppManager APP_MANAGER = new AppManager();

    private AppUtils() {
    }

    public static AppManager getAppManager() {
        return APP_MANAGER;
    }

    /** The activity created last and not yet destroyed, or null. */
    public static Activity getCurrentActivity() {
        return APP_MANAGER.last();
    }

    /** Open activities, oldest first; activities are matched by their class's simple name. */
    public static class AppManager {

        private final ArrayList<Activity> activities = new ArrayList<>();

        AppManager() {
        }

        public synchronized void addActivity(Activity activity) {
            if (activity != null && !activities.contains(activity)) {
                activities.add(activity);
            }
        }

        public synchronized void removeActivity(Activity activity) {
            activities.remove(activity);
        }

        /** The open activity whose class has this simple name, or null. */
        public synchronized Activity ExistActivity(String simpleName) {
            for (Activity activity : activities) {
                if (activity.getClass().getSimpleName().equals(simpleName)) {
                    return activity;
                }
            }
            return null;
        }

        /** Finishes every open activity except those whose class has this simple name. */
        public void CleanExceptActivity(String simpleName) {
            for (Activity activity : snapshot()) {
                if (!activity.getClass().getSimpleName().equals(simpleName)) {
                    removeActivity(activity);
                    activity.finish();
                }
            }
        }

        /** Finishes the open activities whose class has this simple name. */
        public void finishExistActivity(String simpleName) {
            for (Activity activity : snapshot()) {
                if (activity.getClass().getSimpleName().equals(simpleName)) {
                    removeActivity(activity);
                    activity.finish();
                }
            }
        }

        synchronized Activity last() {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }

        private synchronized ArrayList<Activity> snapshot() {
            return new ArrayList<>(activities);
        }
    }
}
