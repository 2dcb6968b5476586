/*
 * Gives the process one database helper. getInstance returns a single DatabaseManager, built when
 * the Holder class first loads, and getDao creates the UserProfileDao on its first call from the
 * application context. The helper creates the user_profile table when the database file is first
 * made and writes rows with INSERT OR REPLACE, keyed on user_id.
 */
package com.zalrador.phonelive.magicmm.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalrador.phonelive.magiccore.app.Magic;

/**
 * The magic part's SQLite database (magic_mm.db) with its one table, user_profile.
 */
public final class DatabaseManager {

    private static final String DB_NAME = "magic_mm.db";
    private static final int DB_VERSION = 1;

    private UserProfileDao mDao = null;

    private DatabaseManager() {
    }

    /**
     * Holder loads only when getInstance first runs, so class initialization builds INSTANCE
     * exactly once without explicit locking.
     */
    private static final class Holder {
        private static final DatabaseManager INSTANCE = new DatabaseManager();
    }

    public static DatabaseManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * synchronized so that two threads making the first call at the same moment cannot each build
     * a helper.
     */
    public synchronized UserProfileDao getDao() {
        if (mDao == null) {
            mDao = new UserProfileDao(Magic.getApplicationContext());
        }
        return mDao;
    }

    public static final class UserProfileDao extends SQLiteOpenHelper {

        private UserProfileDao(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE user_profile (user_id TEXT PRIMARY KEY, session_id TEXT, create_time TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only version 1 exists.
        }

        /**
         * Stores the profile; a row with the same user id is replaced.
         */
        public void insertOrReplace(UserProfile profile) {
            // Values go in as bound arguments, not as SQL text. Because user_id is the primary
            // key, a second insert for the same id replaces the whole row, session_id and
            // create_time included.
            getWritableDatabase().execSQL(
                    "INSERT OR REPLACE INTO user_profile (user_id, session_id, create_time) VALUES (?, ?, ?)",
                    new Object[]{profile.getUserId(), profile.getSessionId(), profile.getCreateTime()});
        }
    }
}
